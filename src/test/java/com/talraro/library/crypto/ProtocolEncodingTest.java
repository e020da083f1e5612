/*
 * Checks the request encoding that the app's API calls use, with the JDK's own crypto as the
 * reference. AesUtils output is decrypted with AES/ECB/PKCS5Padding, SignUtils output is verified
 * with SHA1withRSA, and both must throw on a null key. The last test starts the server from
 * JobTestSupport and registers a probe endpoint that echoes, lists or fails according to the
 * request's what field. It sends through RequestUtil.sendPost with a main-looper handler, and post
 * waits for the handler's first message and returns a copy of it. tearDown stops the server after
 * every test.
 */
package com.talraro.library.crypto;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.dorlavo.appleinvest.JobTestSupport;
import com.dorlavo.appleinvest.tools.RequestUtil;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.talraro.library.tools.JsonResultUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.SecureRandom;
import java.security.Signature;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import standin.ApiError;
import standin.ApiServer;

import static com.dorlavo.appleinvest.JobTestSupport.*;
import static org.junit.Assert.*;

/**
 * The API protocol: P is the request JSON, AES-encrypted when the app has its key, and sign is
 * its SHA1withRSA signature; without keys (as here) P goes plain and no sign. Replies come in the
 * envelope JsonResultUtils turns into handler messages.
 */
@RunWith(RobolectricTestRunner.class)
public class ProtocolEncodingTest {
    /**
     * The non-ASCII name makes the tests fail under any character encoding other than UTF-8.
     */
    private static final String JSON = "{\"phonenum\":\"13800000000\",\"realname\":\"张三\"}";

    @After
    public void tearDown() {
        stopServer();
    }

    @Test
    public void aesIsEcbPkcs5OfUtf8InOneLineOfBase64() throws Exception {
        SecureRandom random = new SecureRandom();
        // Each printable ASCII character is one UTF-8 byte, so 16 and 32 characters give 128-bit
        // and 256-bit AES keys.
        for (int length : new int[]{16, 32}) {
            StringBuilder key = new StringBuilder();
            while (key.length() < length) {
                // '!' plus 0 to 93 spans the printable characters '!' through '~', which keeps the
                // length in characters equal to the length in bytes.
                key.append((char) ('!' + random.nextInt(94)));
            }
            String p = AesUtils.encrypt(JSON, key.toString());
            // Base64.getDecoder rejects line breaks, so the decode below also needs the output on
            // one line.
            assertFalse(p.contains("\n"));
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            // The UTF-8 bytes of the key string are used directly as the AES key, with no
            // derivation.
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.toString().getBytes(StandardCharsets.UTF_8), "AES"));
            assertEquals(JSON, new String(cipher.doFinal(Base64.getDecoder().decode(p)), StandardCharsets.UTF_8));
        }
        try {
            AesUtils.encrypt(JSON, null);
            fail("a missing key must throw so RequestUtil sends the plain JSON");
        } catch (Exception expected) {
            // RequestUtil's fallback
        }
    }

    @Test
    public void signIsSha1WithRsaOverTheUtf8Json() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(1024);
        KeyPair pair = generator.generateKeyPair();
        // The key as a PEM body: PKCS#8 in Base64 with line breaks.
        String privateKey = Base64.getMimeEncoder().encodeToString(pair.getPrivate().getEncoded());
        // getMimeEncoder inserts a line break every 76 characters, so SignUtils must accept a key
        // body that spans several lines.
        String sign = SignUtils.sign(JSON, privateKey);
        assertFalse(sign.contains("\n"));
        Signature verify = Signature.getInstance("SHA1withRSA");
        verify.initVerify(pair.getPublic());
        verify.update(JSON.getBytes(StandardCharsets.UTF_8));
        assertTrue(verify.verify(Base64.getDecoder().decode(sign)));
        // initVerify resets the Signature object, so the second check starts fresh.
        verify.initVerify(pair.getPublic());
        verify.update(JSON.replace("张三", "李四").getBytes(StandardCharsets.UTF_8));
        // Changing one name must break verification, which shows the signature covers the text
        // itself.
        assertFalse(verify.verify(Base64.getDecoder().decode(sign)));
        try {
            SignUtils.sign(JSON, null);
            fail("a missing key must throw so RequestUtil sends no sign");
        } catch (Exception expected) {
            // RequestUtil's fallback
        }
    }

    @Test
    public void requestGoesPlainWithoutSignAndEachEnvelopeBranchReachesTheHandler() throws Exception {
        final Map<String, String> received = new HashMap<String, String>();
        // tearDown stops this server even when an assertion below fails.
        ApiServer server = JobTestSupport.startServer();
        server.on("libprobe", new ApiServer.Call() {
            @Override
            public Object handle(JsonObject p, ApiServer.Request request) throws ApiError {
                // Clearing first means received holds only the latest request's form fields.
                received.clear();
                received.putAll(request.fields);
                String what = p.get("what").getAsString();
                // refuse and relogin take the envelope's two error branches, list returns an
                // array, and anything else echoes the phone number back as an object.
                if (what.equals("refuse")) {
                    throw ApiError.refuse("交易密码错误");
                } else if (what.equals("relogin")) {
                    throw new ApiError(202, "登录失效");
                } else if (what.equals("list")) {
                    JsonArray list = new JsonArray();
                    list.add("a");
                    list.add("b");
                    return list;
                }
                JsonObject data = new JsonObject();
                data.addProperty("echo", p.get("phonenum").getAsString());
                return data;
            }
        });

        Message reply = post("object");
        // Without a key, P arrives as plain JSON and parses directly. RequestUtil has added
        // phonetype and apiversion to the params it was given.
        JsonObject sent = JsonParser.parseString(received.get("P")).getAsJsonObject();
        assertEquals("13800000000", sent.get("phonenum").getAsString());
        assertEquals(1, sent.get("phonetype").getAsInt());
        assertEquals("v2", sent.get("apiversion").getAsString());
        assertFalse("no key, no sign", received.containsKey("sign"));
        // An object reply arrives with what set to the 7 passed to sendPost, and with its data as
        // a JSON string in obj.
        assertEquals(7, reply.what);
        assertEquals("13800000000", JsonParser.parseString((String) reply.obj).getAsJsonObject().get("echo").getAsString());

        reply = post("list");
        assertEquals(7, reply.what);
        // parseData turns the reply's obj into the type that the TypeToken names.
        List<String> list = JsonResultUtils.parseData(new TypeToken<List<String>>() {
        }, reply);
        assertEquals("[a, b]", list.toString());

        reply = post("refuse");
        // A refusal arrives as WHAT_ERROR, carrying the request's 7 in arg1 and the message in
        // obj. The same message is also shown as a toast.
        assertEquals(JsonResultUtils.WHAT_ERROR, reply.what);
        assertEquals(7, reply.arg1);
        assertEquals("交易密码错误", reply.obj);
        assertEquals("交易密码错误", lastToast());

        reply = post("relogin");
        // Code 202 comes through as what itself rather than as an error that carries 7.
        assertEquals(202, reply.what);
    }

    private static Message post(String what) throws Exception {
        // The one-element array lets the anonymous handler store a message into a final local.
        final Message[] got = new Message[1];
        Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // Message.obtain(msg) takes a copy, because the looper recycles msg once
                // handleMessage returns.
                got[0] = Message.obtain(msg);
            }
        };
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("phonenum", "13800000000");
        params.put("what", what);
        RequestUtil.sendPost("libprobe", params, handler, 7);
        waitFor("reply to " + what, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return got[0] != null;
            }
        });
        return got[0];
    }
}
