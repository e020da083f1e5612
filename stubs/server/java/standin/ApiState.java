package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;

/**
 * The stand-in API server's in-memory state: the seed data (stubs/server/seed.json) and what the
 * requests change - users (each a JSON object in the shape of the app's UserInfo, plus the
 * password and trade password hashes the app sends), their sessions and the SMS codes sent.
 */
public class ApiState {
    public static final String SEED = "stubs/server/seed.json";

    public final JsonObject seed;
    /** Users by phone number. */
    public final Map<String, JsonObject> users = new LinkedHashMap<String, JsonObject>();
    /** The last SMS code sent to each phone number. */
    public final Map<String, String> authCodes = new HashMap<String, String>();
    private final Random random = new Random();
    private int nextId = 1000;

    public ApiState() {
        try {
            seed = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(SEED)), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("seed data " + SEED, e);
        }
        for (JsonElement user : seed.getAsJsonArray("users")) {
            JsonObject copy = user.getAsJsonObject().deepCopy();
            users.put(copy.get("phonenum").getAsString(), copy);
        }
    }

    public JsonArray seedList(String name) {
        return seed.getAsJsonArray(name);
    }

    public synchronized String newId() {
        return String.valueOf(++nextId);
    }

    public String newToken() {
        return Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
    }

    /** Makes and records a six-digit SMS code for the phone. */
    public String sendAuthCode(String phone) {
        // The code is only recorded in authCodes and returned, and no SMS is sent. The app's
        // server delivers the code to the phone, so a caller here gets it from authCodes or from
        // this return value instead.
        String code = String.valueOf(100000 + random.nextInt(900000));
        authCodes.put(phone, code);
        return code;
    }

    /** Checks and uses up the SMS code sent to the phone. */
    public void checkAuthCode(String phone, String code) throws ApiError {
        if (code == null || !code.equals(authCodes.get(phone))) {
            throw ApiError.refuse("验证码错误");
        }
        authCodes.remove(phone);
    }

    public JsonObject userById(String userid) {
        for (JsonObject user : users.values()) {
            if (user.get("userid").getAsString().equals(userid)) {
                return user;
            }
        }
        return null;
    }

    /** The user whose live session the request names (token and userid), else 202. */
    public JsonObject user(JsonObject p) throws ApiError {
        JsonObject user = p.has("userid") ? userById(p.get("userid").getAsString()) : null;
        if (user == null || !user.has("token") || !p.has("token")
                || !user.get("token").getAsString().equals(p.get("token").getAsString())) {
            throw new ApiError(202, "登录失效，请重新登录");
        }
        return user;
    }

    public static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    public static double num(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() || e.getAsString().isEmpty() ? 0 : e.getAsDouble();
    }
}
