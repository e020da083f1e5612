/*
 * Robolectric tests for the profile screens: changing the avatar, the user name and the bound
 * phone, and the certification check on the security screen. For the avatar, the tests play the
 * part of the camera, the gallery and the crop activity. MediaStoreProvider answers the media
 * store call that turns a file path into a content uri, and writePhoto() writes a real JPEG where
 * the app expects the photo. started() and answer() take the app's pending activity requests and
 * send back their results. waitForIcon() then checks that the bytes the server serves equal the
 * cropped photo and that the screen shows a decoded bitmap. The other tests change the server's
 * user records directly and follow each screen's checks and messages to their toasts.
 */
package com.dorlavo.appleinvest.profile;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.dorlavo.appleinvest.App;
import com.dorlavo.appleinvest.JobTestSupport;
import com.dorlavo.appleinvest.R;
import com.dorlavo.appleinvest.ui.activity.AccountSecurityActivity;
import com.dorlavo.appleinvest.ui.activity.BindingMobileChangeAuthActivity;
import com.dorlavo.appleinvest.ui.activity.BindingMobileCheckActivity;
import com.dorlavo.appleinvest.ui.activity.CertificationAuthActivity;
import com.dorlavo.appleinvest.ui.activity.FindBackPasswordActivity;
import com.dorlavo.appleinvest.ui.activity.MainActivity;
import com.dorlavo.appleinvest.ui.activity.UserInfoActivity;
import com.dorlavo.appleinvest.ui.activity.UsernameModifyActivity;
import com.google.gson.JsonObject;
import com.talraro.library.customview.FloatLabelEditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import javax.imageio.ImageIO;

import static com.dorlavo.appleinvest.JobTestSupport.*;
import static com.dorlavo.appleinvest.profile.ProfileSteps.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Profile - avatar by camera or gallery, crop and upload; user name; bound phone; security. */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobTest extends JobTestSupport {
    /**
     * The host's media store: for an app built for SDK 23 the host turns the camera's file uri
     * into a media content uri (MediaStore.scanFile) before the camera gets it.
     */
    public static class MediaStoreProvider extends ContentProvider {
        /**
         * Shared between the provider and writePhoto(): maps each content uri it hands out to its
         * file. It is never cleared, so numbering goes on from its current size.
         */
        static final Map<Uri, File> files = new HashMap<Uri, File>();

        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            // Numbers each new uri by the map's size plus one, so the first path becomes media/1
            // and the next media/2. The path in arg is kept in the map, and the uri goes back
            // under EXTRA_STREAM.
            Uri uri = Uri.parse("content://media/external/images/media/" + (files.size() + 1));
            files.put(uri, new File(arg));
            Bundle out = new Bundle();
            out.putParcelable(Intent.EXTRA_STREAM, uri);
            return out;
        }

        @Override
        public boolean onCreate() {
            // Only call() is used by these tests; the other methods return null or 0.
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String s, String[] a) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String s, String[] a) {
            return 0;
        }
    }

    /** A real JPEG photo of the given size, as a camera or the crop writes it to the uri. */
    static byte[] writePhoto(Uri uri, int size) throws Exception {
        // A content uri is turned into the file that call() registered for it; any other uri is
        // read as a file path.
        File file = "content".equals(uri.getScheme()) ? MediaStoreProvider.files.get(uri) : new File(uri.getPath());
        // The parent folder is created because the app's output path may not exist yet.
        file.getParentFile().mkdirs();
        BufferedImage image = new BufferedImage(size, size, BufferedImage.TYPE_INT_RGB);
        for (int i = 0; i < size; i++) {
            // The orange diagonal keeps the picture from being a single colour, so the JPEG holds
            // real image data.
            image.setRGB(i, i, 0xff8800);
        }
        ImageIO.write(image, "jpg", file);
        // The bytes are read back from disk, because these are exactly what the app should upload.
        return Files.readAllBytes(file.toPath());
    }

    /** The activity with this action that the app started for a result; null if none. */
    static Intent started(Activity screen, String action) {
        // Each getNextStartedActivityForResult() call removes one request from the queue. Requests
        // with other actions are dropped along the way, so a second call for the same action only
        // finds a later request.
        ShadowActivity.IntentForResult next;
        while ((next = shadowOf(screen).getNextStartedActivityForResult()) != null) {
            if (action.equals(next.intent.getAction())) {
                return next.intent;
            }
        }
        return null;
    }

    /** The host hands back the result of the started activity, the photo written. */
    static byte[] answer(Activity screen, String action, int result, Intent data, int size) throws Exception {
        Intent started = started(screen, action);
        Uri out = started.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // A photo is written only for RESULT_OK when the request carried EXTRA_OUTPUT. A cancelled
        // request, or a gallery pick with no output uri, gives null.
        byte[] photo = out == null || result != Activity.RESULT_OK ? null : writePhoto(out, size);
        // The result is delivered after the file is complete, so the app reads a finished photo.
        shadowOf(screen).receiveResult(started, result, data);
        return photo;
    }

    static void waitForIcon(final byte[] cropped, final ImageView icon) throws Exception {
        waitFor("new icon", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Both signs are needed: the success toast, and an icon URL that now points into
                // the test server's root.
                return ShadowToast.showedToast("头像更换成功") && App.getUserInfo().getIconurl().startsWith(server.root());
            }
        });
        // The URL stored in the server's user record must be the one the app keeps.
        String url = server.state.users.get(DEMO_PHONE).get("iconurl").getAsString();
        assertEquals(url, App.getUserInfo().getIconurl());
        InputStream in = new URL(url).openStream();
        // The buffer is one byte larger than the expected size, so extra bytes from the server
        // would push n past cropped.length. The read loop stops when read returns 0 or −1; for a
        // 5000-byte crop it reads into 5001 bytes and must stop at 5000.
        byte[] served = new byte[cropped.length + 1];
        int n = 0;
        for (int r; (r = in.read(served, n, served.length - n)) > 0; ) {
            n += r;
        }
        in.close();
        assertEquals(cropped.length, n);
        assertArrayEquals(cropped, java.util.Arrays.copyOf(served, n));
        // The screen loads it from the stand-in and shows it (not the image for a failed load).
        waitFor("new icon shown", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // A created-from resource id of −1 means the drawable was decoded from the loaded
                // image and not taken from a resource, which is what a placeholder or failure
                // image would be.
                return icon.getDrawable() instanceof BitmapDrawable && shadowOf(icon.getDrawable()).getCreatedFromResId() == -1;
            }
        });
    }

    @Test
    public void avatarFromCameraCroppedAndUploaded() throws Exception {
        // The provider is registered under the media store authority before the app runs, so the
        // call that turns the camera's file into a content uri reaches it.
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
        login();
        MainActivity main = launch(MainActivity.class);
        click(main.findViewById(R.id.ll_user_info));
        UserInfoActivity info = waitForStart(UserInfoActivity.class);
        click(info.findViewById(R.id.rl_user_info));
        // In this dialog btn_camera is hidden, so the capture is started by the visible bt_first.
        assertFalse(ShadowDialog.getLatestDialog().findViewById(R.id.btn_camera).isShown());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.bt_first));
        // A 640-pixel photo comes back from the camera, and the 200-pixel crop result is the one
        // whose bytes must reach the server.
        answer(info, MediaStore.ACTION_IMAGE_CAPTURE, Activity.RESULT_OK, null, 640);
        byte[] cropped = answer(info, "com.android.camera.action.CROP", Activity.RESULT_OK, new Intent(), 200);
        waitForIcon(cropped, (ImageView) info.findViewById(R.id.iv_item_icon));
    }

    @Test
    public void avatarFromGalleryOnAccountHead() throws Exception {
        MainActivity main = mineTab();
        click(main.findViewById(R.id.iv_user_logo));
        // The dialog from the account head is the other layout: bt_second is hidden, and
        // btn_gallery starts the pick.
        assertFalse(ShadowDialog.getLatestDialog().findViewById(R.id.bt_second).isShown());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_gallery));
        // a cancelled pick goes no further
        answer(main, Intent.ACTION_PICK, Activity.RESULT_CANCELED, null, 0);
        // After the cancel, no crop request was made; started() also clears the queue on its way.
        assertNull(started(main, "com.android.camera.action.CROP"));

        click(main.findViewById(R.id.iv_user_logo));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_gallery));
        // The gallery answers with a content uri in the result data. The pick request has no
        // output uri, so the size of 0 is never used.
        answer(main, Intent.ACTION_PICK, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/media/7")), 0);
        byte[] cropped = answer(main, "com.android.camera.action.CROP", Activity.RESULT_OK, new Intent(), 120);
        waitForIcon(cropped, (ImageView) main.findViewById(R.id.iv_user_logo));
    }

    @Test
    public void userNameIsChosenOnce() throws Exception {
        // a user who registered by phone has the phone number as user name
        server.state.users.get(DEMO_PHONE).addProperty("username", DEMO_PHONE);
        // deepCopy() makes the second user independent of the demo user's object; it is stored
        // under its own phone number, with the name "taken".
        JsonObject other = server.state.users.get(DEMO_PHONE).deepCopy();
        other.addProperty("userid", "1093");
        other.addProperty("phonenum", "13900000093");
        other.addProperty("username", "taken");
        server.state.users.put("13900000093", other);

        MainActivity main = mineTab();
        click(main.findViewById(R.id.item_account_security));
        final AccountSecurityActivity security = waitForStart(AccountSecurityActivity.class);
        View row = security.findViewById(R.id.item_username);
        assertEquals(security.getString(2131230849), text(row.findViewById(R.id.tv_right)));
        click(row);
        UsernameModifyActivity modify = waitForStart(UsernameModifyActivity.class);
        Button save = (Button) modify.findViewById(R.id.btn_save);
        // Save is enabled even while the field is empty, so each check runs on click. The order is
        // empty, same as the current name, taken on the server (hence waitForToast), and then
        // success.
        assertTrue(save.isEnabled());
        click(save);
        assertEquals("用户名不能为空", lastToast());
        type(modify.findViewById(R.id.et_user_name), DEMO_PHONE);
        click(save);
        assertEquals("新用户名与原用户名不能相同", lastToast());
        type(modify.findViewById(R.id.et_user_name), "taken");
        click(save);
        waitForToast("该用户名已被使用");
        // A refused change leaves the name held by App as it was.
        assertEquals(DEMO_PHONE, App.getUserInfo().getUsername());

        type(modify.findViewById(R.id.et_user_name), "apple2024");
        click(save);
        waitForToast("修改成功！");
        // Success closes the modify screen and writes the new name both into the server's user
        // record and into App.
        assertTrue(modify.isFinishing());
        assertEquals("apple2024", server.state.users.get(DEMO_PHONE).get("username").getAsString());
        assertEquals("apple2024", App.getUserInfo().getUsername());
        // back on the security screen the name is shown and can't be changed again
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnResume(security);
        assertEquals("apple2024", text(row.findViewById(R.id.tv_right)));
        assertFalse(row.isClickable());
    }

    @Test
    public void boundPhoneChangedAfterIdentityAndCode() throws Exception {
        // The server's user object is changed in place, so later requests see isauth 0 and,
        // further down, 1.
        final JsonObject user = server.state.users.get(DEMO_PHONE);
        user.addProperty("isauth", 0);
        MainActivity main = mineTab();
        click(main.findViewById(R.id.item_account_security));
        AccountSecurityActivity security = waitForStart(AccountSecurityActivity.class);
        final View binding = security.findViewById(R.id.item_binding_mobile);
        // The click listener is set only once the security settings have loaded; a click before
        // that would do nothing.
        waitFor("security settings", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return binding.hasOnClickListeners();
            }
        });
        // not certified: certification first
        assertEquals(View.VISIBLE, security.findViewById(R.id.rl_tip).getVisibility());
        // Without certification the click shows the toast and opens the certification screen
        // instead of the phone change.
        click(binding);
        assertEquals("请先完成安全认证才能更改绑定手机哦", lastToast());
        assertNotNull(waitForStart(CertificationAuthActivity.class));

        // Setting the same record to certified and opening the screen again makes the security
        // screen read the new state.
        user.addProperty("isauth", 1);
        click(main.findViewById(R.id.item_account_security));
        security = waitForStart(AccountSecurityActivity.class);
        final View binding2 = security.findViewById(R.id.item_binding_mobile);
        waitFor("security settings", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return binding2.hasOnClickListeners();
            }
        });
        assertEquals(View.GONE, security.findViewById(R.id.rl_tip).getVisibility());
        click(binding2);
        BindingMobileCheckActivity check = waitForStart(BindingMobileCheckActivity.class);
        final View shown = check.findViewById(R.id.item_binding_mobile).findViewById(R.id.tv_right);
        // The bound number is masked, with the first three and the last four digits kept.
        assertEquals("138****0000", text(shown));
        click(check.findViewById(R.id.item_binding_mobile_change));
        BindingMobileChangeAuthActivity auth = waitForStart(BindingMobileChangeAuthActivity.class);
        // The identity step asks for an id number and the trade password; the hint confirms the
        // field is the trade-password one.
        type(auth.findViewById(R.id.et_id), "110101199001011234");
        // the field asks for the password that it is checked as
        assertEquals(auth.getString(R.string.hint_trade_psw), ((FloatLabelEditText) auth.findViewById(R.id.et_password)).getEditText().getHint().toString());
        // A wrong trade password is refused by the server, so the test waits for the toast.
        type(auth.findViewById(R.id.et_password), "654321");
        click(auth.findViewById(R.id.btn_next_step));
        waitForToast("交易密码错误");
        type(auth.findViewById(R.id.et_password), DEMO_TRADE_PASSWORD);
        click(auth.findViewById(R.id.btn_next_step));
        FindBackPasswordActivity change = waitForStart(FindBackPasswordActivity.class);

        final String phone = "13900000001";
        type(change.findViewById(R.id.et_mobile), phone);
        click(change.findViewById(R.id.btn_resend_auth_code));
        // smsCode() gives the code issued for this number after the resend button.
        String code = smsCode(phone);
        // The wrong code is chosen so that it always differs from the real one: if the real code
        // is 111111, then 222222 is typed.
        type(change.findViewById(R.id.et_auth_code), code.equals("111111") ? "222222" : "111111");
        click(change.findViewById(R.id.btn_next_step));
        waitForToast("验证码错误");
        type(change.findViewById(R.id.et_auth_code), code);
        click(change.findViewById(R.id.btn_next_step));
        // After the change, App holds the new number. The server keeps the same JsonObject under
        // the new number, and the check screen's row now shows the masked new number.
        waitForToast("更换绑定手机成功");
        assertEquals(phone, App.getUserInfo().getPhonenum());
        assertSame(user, server.state.users.get(phone));
        assertEquals("139****0001", text(shown));
    }
}
