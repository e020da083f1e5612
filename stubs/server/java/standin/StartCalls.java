package standin;

import com.google.gson.JsonObject;

/** The start of the app: the version check, and the APK file an update downloads. */
final class StartCalls {
    private StartCalls() {
    }

    static void register(final ApiServer server) {
        server.on("checkversion", new ApiServer.Call() {
            @Override
            public Object handle(JsonObject p, ApiServer.Request request) {
                JsonObject latest = server.state.seed.getAsJsonObject("version");
                JsonObject data = new JsonObject();
                int version = p.has("version") ? p.get("version").getAsInt() : 0;
                if (latest.get("versioncode").getAsInt() <= version) {
                    data.addProperty("state", 0);
                    return data;
                }
                String apk = latest.get("apkname").getAsString();
                data.addProperty("state", 1);
                data.addProperty("newversion", latest.get("newversion").getAsString());
                data.addProperty("summary", latest.get("summary").getAsString());
                data.addProperty("forceupdateversion", latest.get("forceupdateversion").getAsInt());
                data.addProperty("downloadurl", server.serveFile(apk, apkBytes(apk)));
                return data;
            }
        });
    }

    /** The bytes the stand-in serves as the new APK: a named placeholder of a fixed size. */
    static byte[] apkBytes(String name) {
        byte[] bytes = new byte[64 * 1024];
        byte[] head = ("stand-in apk " + name).getBytes();
        System.arraycopy(head, 0, bytes, 0, head.length);
        return bytes;
    }
}
