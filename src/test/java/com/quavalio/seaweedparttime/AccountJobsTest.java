/*
 * Robolectric tests that drive the account screens by typing into and clicking real activities,
 * while the app talks to SERVER from TestSupport. The tests read that server's user records and
 * last-sent codes to check what each step did. Each job is followed across screens with next(),
 * which builds the activity the previous screen started, and waitFor polls for results that depend
 * on network replies. The check-order tests walk each form from empty to almost valid and assert
 * the toast at every step, which pins which check comes first.
 */
package com.quavalio.seaweedparttime;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.GridView;
import android.widget.TextView;

import com.quavalio.seaweedparttime.activity.ForgetActivity;
import com.quavalio.seaweedparttime.activity.InfoActivity;
import com.quavalio.seaweedparttime.activity.LoginActivity;
import com.quavalio.seaweedparttime.activity.NameActivity;
import com.quavalio.seaweedparttime.activity.RegisterActivity;
import com.quavalio.seaweedparttime.activity.RlActivity;
import com.quavalio.seaweedparttime.activity.SettingActivity;
import com.quavalio.seaweedparttime.activity.SettingPsdActivity;
import com.quavalio.seaweedparttime.selectphoto.activity.PhotoCropActivity;
import com.quavalio.seaweedparttime.selectphoto.activity.PhotoSelectActivity;
import com.quavalio.seaweedparttime.utils.CacheUtils;
import com.quavalio.seaweedparttime.utils.SharedPreferencesHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.Objects;

import static com.quavalio.seaweedparttime.TestSupport.SERVER;
import static com.quavalio.seaweedparttime.TestSupport.freshMobile;
import static com.quavalio.seaweedparttime.TestSupport.screenText;
import static com.quavalio.seaweedparttime.TestSupport.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Account jobs from their screens against the server stand-in: register, log in, reset, profile, settings. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    static {
        SERVER.baseUrl(); // sets seaweed.server before any screen makes its client
    }

    @Test
    public void registerThenPasswordLoginShowsTheUserOnTheMineTab() {
        // Registration goes through the UI with a new mobile, so the account starts with the
        // default nickname and no avatar.
        String mobile = register("123456");
        LoginActivity login = logIn(mobile, "123456");
        // Preferences hold strings, so the server's id is compared as its string form.
        assertEquals(String.valueOf(SERVER.user(mobile).get("id")), SharedPreferencesHelper.getString("UserId", ""));
        assertEquals(mobile, SharedPreferencesHelper.getString("Mobile", ""));
        assertFalse(SharedPreferencesHelper.getString("Token", "").isEmpty());
        // A successful login stores is_app_first_open as false; logout and a password change set
        // it back to true.
        assertFalse(CacheUtils.getBoolean(login, "is_app_first_open", true));
        MainActivity main = next(login, MainActivity.class);
        // tv_bottom3 is the Mine tab. The default nickname is 用户 plus the mobile's last four
        // digits, so 13812345678 shows 用户5678.
        click(main, R.id.tv_bottom3);
        waitFor(() -> screenText(main.getWindow().getDecorView()).contains("用户" + mobile.substring(7)));
    }

    @Test
    public void smsCodeLoginStoresTheTokenAndOpensMain() {
        // before is the last code sent to this fixed mobile, or null, so the wait below only
        // passes on a code sent during this test.
        String mobile = "13800000002", before = SERVER.lastCode(mobile);
        LoginActivity login = start(LoginActivity.class);
        // tv_two switches the login screen to SMS code mode, which the code field and the
        // code-request button belong to.
        click(login, R.id.tv_two);
        type(login, R.id.ed_phone, mobile);
        click(login, R.id.tv_login_gain_code);
        waitFor(() -> !Objects.equals(before, SERVER.lastCode(mobile)));
        type(login, R.id.et_login_code, SERVER.lastCode(mobile));
        click(login, R.id.tv_login);
        // Waits for the screen to finish before checking what it started and stored.
        waitFor(login::isFinishing);
        next(login, MainActivity.class);
        assertFalse(SharedPreferencesHelper.getString("Token", "").isEmpty());
    }

    @Test
    public void forgottenPasswordIsResetWithTheCodeSentToTheMobile() {
        String mobile = register("123456");
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.tv_forget);
        ForgetActivity forget = next(login, ForgetActivity.class);
        // Read before the request, so a code sent to this mobile earlier cannot satisfy the wait.
        String before = SERVER.lastCode(mobile);
        type(forget, R.id.et_forget_phone, mobile);
        click(forget, R.id.tv_gain_code);
        waitFor(() -> !Objects.equals(before, SERVER.lastCode(mobile)));
        type(forget, R.id.et_forget_code, SERVER.lastCode(mobile));
        type(forget, R.id.et_forget_new_password, "abcdef");
        type(forget, R.id.et_forget_ok_password, "abcdef");
        click(forget, R.id.tv_forget_ok);
        waitFor(forget::isFinishing);
        // The success toast must show before the password is checked on the server's record.
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
        // The record holds the password exactly as typed, so the reset is checked directly.
        assertEquals("abcdef", SERVER.user(mobile).get("password"));
        // Logging in with the new password proves the change end to end.
        logIn(mobile, "abcdef");
    }

    @Test
    public void avatarPickedFromTheAlbumIsCroppedUploadedAndSaved() throws Exception {
        String mobile = register("123456");
        InfoActivity info = openInfo(mobile);
        // Puts a photo in the gallery so the album picker has a first item to select.
        TestSupport.galleryPhoto("album.jpg");
        assertUploaded(mobile, pickFromAlbum(info));
    }

    @Test
    public void codeRequestAndAvatarUploadShowTheNetworkErrorWhenTheServerFailsOrStalls() throws Exception {
        InfoActivity info = openInfo(register("123456"));
        TestSupport.galleryPhoto("album.jpg");
        // Repeats both actions against two failing servers: one that answers status 500 with an
        // empty body, and one that stalls. Each action must end in the network-error toast.
        for (String server : new String[]{TestSupport.answering(500, ""), TestSupport.stalled()}) {
            LoginActivity login = start(LoginActivity.class);
            click(login, R.id.tv_two);
            type(login, R.id.ed_phone, "13800000002");
            // Reset before each action so an earlier toast cannot satisfy the wait.
            ShadowToast.reset();
            TestSupport.against(server, () -> click(login, R.id.tv_login_gain_code));
            waitFor(() -> "网络异常".equals(ShadowToast.getTextOfLatestToast()));
            ShadowToast.reset();
            TestSupport.against(server, () -> pickFromAlbum(info));
            waitFor(() -> "网络异常".equals(ShadowToast.getTextOfLatestToast()));
            // The latest dialog must be closed after the failure as well.
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
        }
    }

    @Test
    public void avatarTakenWithTheCameraIsCroppedUploadedAndSaved() throws Exception {
        TestSupport.forgetFileProviderRoots();
        String mobile = register("123456");
        InfoActivity info = openInfo(mobile);
        click(info, R.id.ll_photo);
        clickDialog(R.id.tv_gaode);
        // tv_gaode takes the camera path. The started intent must be an image capture whose
        // EXTRA_OUTPUT names the file the app expects.
        Intent capture = shadowOf(info).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        Uri out = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Writes a JPEG where the camera would have saved it, under DCIM/Camera with the output
        // Uri's file name, since no camera app runs here.
        TestSupport.jpeg(new File(Environment.getExternalStorageDirectory(), "DCIM/Camera/" + out.getLastPathSegment()));
        // Activity results are delivered by hand, here the camera's, so the app moves on to
        // cropping.
        shadowOf(info).receiveResult(capture, Activity.RESULT_OK, null);
        PhotoCropActivity crop = next(info, PhotoCropActivity.class);
        click(crop, R.id.tvRight);
        // Passes the crop's result back to InfoActivity, which then uploads the cropped file.
        shadowOf(info).receiveResult(crop.getIntent(), shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        // already_crop_path is the cropped file whose bytes the server must end up holding.
        assertUploaded(mobile, shadowOf(crop).getResultIntent().getStringExtra("already_crop_path"));
        // The whole camera path must show no toast at all.
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void newNicknameIsSavedAndShownOnTheInfoScreen() {
        String mobile = register("123456");
        InfoActivity info = openInfo(mobile);
        // Before any change, the info screen shows the default nickname.
        assertEquals("用户" + mobile.substring(7), text(info, R.id.tv_name));
        click(info, R.id.ll_settingName);
        NameActivity name = next(info, NameActivity.class);
        assertEquals("用户" + mobile.substring(7), text(name, R.id.et_name));
        type(name, R.id.et_name, "海草达人");
        click(name, R.id.tvRight);
        waitFor(name::isFinishing);
        // Hands NameActivity's result to InfoActivity so that its label updates.
        shadowOf(info).receiveResult(name.getIntent(), shadowOf(name).getResultCode(), shadowOf(name).getResultIntent());
        assertEquals("海草达人", text(info, R.id.tv_name));
        // The new nickname must also be on the server's record, not only on screen.
        assertEquals("海草达人", SERVER.user(mobile).get("nickName"));
    }

    @Test
    public void settingsShowTheMaskedMobileClearTheCacheAndShowTheVersion() throws Exception {
        // Setting Mobile directly lets the settings screen open without a login.
        SharedPreferencesHelper.putString("Mobile", "13800000001");
        // 2048 bytes in the cache folder format as 2048 / 1024 = 2.00KB, assuming the cache
        // folders hold nothing else.
        Files.write(new File(RuntimeEnvironment.getApplication().getCacheDir(), "junk").toPath(), new byte[2048]);
        SettingActivity setting = start(SettingActivity.class);
        assertEquals("138****0001", text(setting, R.id.tv_setting_phone));
        assertEquals("2.00KB", text(setting, R.id.tv_catch));
        click(setting, R.id.rl_catch);
        clickDialog(R.id.btn_sure);
        // Lets half a second of posted main-thread work run before the cleared size is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // An empty cache formats as 0.00KB.
        assertEquals("0.00KB", text(setting, R.id.tv_catch));
        click(setting, R.id.rl1);
        // rl1 opens the screen with the version text.
        assertEquals("版本号：1.0", text(next(setting, RlActivity.class), R.id.tv_bb));
    }

    @Test
    public void logoutClosesTheKeptScreensAndOpensLogin() {
        // Opening SettingPsdActivity first checks that logout also finishes screens started from
        // settings.
        SettingActivity setting = start(SettingActivity.class);
        click(setting, R.id.rl_alter_password);
        SettingPsdActivity psd = next(setting, SettingPsdActivity.class);
        click(setting, R.id.tv_exit);
        clickDialog(R.id.btn_sure);
        // Logout stores is_app_first_open as true, the reverse of what login stores.
        assertTrue(CacheUtils.getBoolean(setting, "is_app_first_open", false));
        assertTrue(setting.isFinishing() && psd.isFinishing());
        next(setting, LoginActivity.class);
    }

    @Test
    public void loginPasswordChangesWithTheRightOldPassword() {
        String mobile = register("123456");
        logIn(mobile, "123456");
        SettingActivity setting = start(SettingActivity.class);
        click(setting, R.id.rl_alter_password);
        SettingPsdActivity psd = next(setting, SettingPsdActivity.class);
        type(psd, R.id.et_oldPassword, "123456");
        type(psd, R.id.et_newPassword, "abc123");
        click(psd, R.id.tv_trade_commint);
        waitFor(psd::isFinishing);
        assertEquals("密码修改成功!请从新登录", ShadowToast.getTextOfLatestToast());
        // A password change also logs out: settings closes, and the flag is set as it is on
        // logout.
        assertTrue(setting.isFinishing() && CacheUtils.getBoolean(psd, "is_app_first_open", false));
        next(psd, LoginActivity.class);
        assertEquals("abc123", SERVER.user(mobile).get("password"));
        logIn(mobile, "abc123");
    }

    @Test
    public void registerChecksInOrderAndShowsWrongCodeAndTakenMobile() {
        // freshMobile gives a number with no user on the server, so the final assertNull proves
        // nothing was created.
        String mobile = freshMobile();
        RegisterActivity register = start(RegisterActivity.class);
        // Each step fixes only the previous problem so that the next check shows. The order is
        // empty mobile, bad format on either button, empty code and short password, then the
        // server's wrong-code and taken-mobile answers.
        clickToasts(register, R.id.tv_gain_code, "手机号码不能为空");
        type(register, R.id.et_register_phone, "1234");
        clickToasts(register, R.id.tv_gain_code, "手机号码格式联正确");
        clickToasts(register, R.id.tv_register_go, "手机号码格式联正确");
        type(register, R.id.et_register_phone, mobile);
        clickToasts(register, R.id.tv_register_go, "验证码不能为空");
        type(register, R.id.et_register_code, "000000");
        type(register, R.id.et_register_password, "12345");
        clickToasts(register, R.id.tv_register_go, "密码不少于6位数字或字符");
        type(register, R.id.et_register_password, "123456");
        clickToasts(register, R.id.tv_register_go, "验证码错误");
        // 13800000001 already has an account, so the otherwise valid form gets the taken-mobile
        // answer.
        type(register, R.id.et_register_phone, "13800000001");
        clickToasts(register, R.id.tv_register_go, "该手机号已注册");
        assertFalse(register.isFinishing());
        assertNull(SERVER.user(mobile));
    }

    @Test
    public void loginChecksInOrderAndShowsWrongPasswordAndWrongCode() {
        LoginActivity login = start(LoginActivity.class);
        // Same walk for login: empty mobile, format, empty password, then the server's wrong
        // password for 13800000003. Code mode then shows the empty-code check and the server's
        // wrong-code answer.
        clickToasts(login, R.id.tv_login, "手机号码不能为空");
        type(login, R.id.ed_phone, "1234");
        clickToasts(login, R.id.tv_login, "请填写正确的手机号码");
        type(login, R.id.ed_phone, "13800000003");
        clickToasts(login, R.id.tv_login, "密码不能为空");
        type(login, R.id.ed_password, "123456");
        clickToasts(login, R.id.tv_login, "密码错误");
        click(login, R.id.tv_two);
        clickToasts(login, R.id.tv_login, "验证码不能为空");
        type(login, R.id.et_login_code, "x");
        clickToasts(login, R.id.tv_login, "验证码错误");
        assertFalse(login.isFinishing());
    }

    @Test
    public void forgetChecksInOrderAndShowsWrongCodeAndUnknownMobile() {
        ForgetActivity forget = start(ForgetActivity.class);
        type(forget, R.id.et_forget_phone, freshMobile());
        // An unregistered mobile is refused as soon as a code is requested.
        clickToasts(forget, R.id.tv_gain_code, "该手机号未注册");
        type(forget, R.id.et_forget_phone, "13800000003");
        clickToasts(forget, R.id.tv_forget_ok, "验证码不能为空");
        type(forget, R.id.et_forget_code, "x");
        clickToasts(forget, R.id.tv_forget_ok, "新密码不能为空");
        type(forget, R.id.et_forget_new_password, "abcdef");
        clickToasts(forget, R.id.tv_forget_ok, "确认新密码不能为空");
        type(forget, R.id.et_forget_ok_password, "abcdeg");
        clickToasts(forget, R.id.tv_forget_ok, "两次输入的密码不一致");
        type(forget, R.id.et_forget_ok_password, "abcdef");
        clickToasts(forget, R.id.tv_forget_ok, "验证码错误");
        assertFalse(forget.isFinishing());
        // None of the failed attempts changed the account's password.
        assertEquals("654321", SERVER.user("13800000003").get("password"));
    }

    @Test
    public void passwordChangeChecksInOrderAndRefusesAWrongOldPasswordAndAnEmptyName() {
        // The password screen takes the user from the stored UserId, so setting it here replaces a
        // login.
        SharedPreferencesHelper.putString("UserId", String.valueOf(SERVER.user("13800000003").get("id")));
        SettingPsdActivity psd = start(SettingPsdActivity.class);
        clickToasts(psd, R.id.tv_trade_commint, "密码不能为空");
        type(psd, R.id.et_oldPassword, "000000");
        clickToasts(psd, R.id.tv_trade_commint, "新密码不能为空");
        // A new password with a space fails the format check before the server is asked.
        type(psd, R.id.et_newPassword, "ab cd");
        clickToasts(psd, R.id.tv_trade_commint, "新密码格式不正确");
        type(psd, R.id.et_newPassword, "abcdef");
        clickToasts(psd, R.id.tv_trade_commint, "原密码错误");
        assertFalse(psd.isFinishing());
        assertEquals("654321", SERVER.user("13800000003").get("password"));
        NameActivity name = start(NameActivity.class);
        // A name of only spaces counts as empty.
        type(name, R.id.et_name, "  ");
        clickToasts(name, R.id.tvRight, "名字不能为空");
        assertFalse(name.isFinishing());
    }

    /** Registers a fresh mobile from LoginActivity through RegisterActivity, with the code the stand-in sent. */
    private static String register(String password) {
        String mobile = freshMobile();
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.tv_register);
        RegisterActivity register = next(login, RegisterActivity.class);
        type(register, R.id.et_register_phone, mobile);
        click(register, R.id.tv_gain_code);
        // Waits until the server has sent any code to the new mobile, then types that code.
        waitFor(() -> SERVER.lastCode(mobile) != null);
        type(register, R.id.et_register_code, SERVER.lastCode(mobile));
        type(register, R.id.et_register_password, password);
        click(register, R.id.tv_register_go);
        waitFor(register::isFinishing);
        // Registration gives the default nickname of 用户 plus the last four digits.
        assertEquals("用户" + mobile.substring(7), SERVER.user(mobile).get("nickName"));
        return mobile;
    }

    private static LoginActivity logIn(String mobile, String password) {
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.ed_phone, mobile);
        type(login, R.id.ed_password, password);
        click(login, R.id.tv_login);
        // Waiting for the screen to finish means the login reply has been handled.
        waitFor(login::isFinishing);
        return login;
    }

    /** Mine tab > the avatar row > InfoActivity, as the logged-in user. */
    private static InfoActivity openInfo(String mobile) {
        // Always logs in with 123456, so callers must have registered with that password.
        MainActivity main = next(logIn(mobile, "123456"), MainActivity.class);
        click(main, R.id.tv_bottom3);
        waitFor(() -> screenText(main.getWindow().getDecorView()).contains("用户" + mobile.substring(7)));
        click(main, R.id.ll_alter_photo);
        // Storage and camera permissions are granted before InfoActivity starts, so the photo
        // dialog is not stopped by a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        return next(main, InfoActivity.class);
    }

    /** Picks the album's first photo on the info screen and crops it; the path of the crop. */
    private static String pickFromAlbum(InfoActivity info) {
        click(info, R.id.ll_photo);
        clickDialog(R.id.tv_baidu);
        PhotoSelectActivity select = next(info, PhotoSelectActivity.class);
        ((GridView) select.findViewById(R.id.photo_select_grid)).performItemClick(null, 0, 0);
        // Clicking the grid's first photo above starts the crop screen.
        PhotoCropActivity crop = next(select, PhotoCropActivity.class);
        click(crop, R.id.tvRight);
        // Results are relayed by hand, from crop to select and then from select to info; select
        // finishing shows that it passed the crop on.
        shadowOf(select).receiveResult(crop.getIntent(), shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        assertTrue(select.isFinishing());
        shadowOf(info).receiveResult(select.getIntent(), shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        // The cropped file's path, read from the crop screen's result.
        return shadowOf(crop).getResultIntent().getStringExtra("already_crop_path");
    }

    private static void assertUploaded(String mobile, String cropped) throws Exception {
        // Polls until the upload has set an avatar on the server's record.
        waitFor(() -> SERVER.user(mobile).get("avatar") != null);
        String avatar = (String) SERVER.user(mobile).get("avatar");
        // The avatar must be a URL under the server's imageUpload/ path; on failure the assertion
        // message shows the value.
        assertTrue(avatar, avatar.startsWith(SERVER.baseUrl() + "imageUpload/"));
        try (InputStream in = new URL(avatar).openStream()) {
            // The bytes served at that URL must match the cropped file byte for byte.
            assertArrayEquals(Files.readAllBytes(new File(cropped).toPath()), readAll(in));
        }
    }

    private static byte[] readAll(InputStream in) throws Exception {
        byte[] all = new byte[0], buf = new byte[8192];
        // Appends each chunk read until the stream reports no more bytes.
        for (int n; (n = in.read(buf)) > 0; ) {
            all = Arrays.copyOf(all, all.length + n);
            System.arraycopy(buf, 0, all, all.length - n, n);
        }
        return all;
    }

    private static <T extends Activity> T start(Class<T> type) {
        // setup() takes the activity through create, start and resume, so its views and listeners
        // are ready.
        return Robolectric.buildActivity(type).setup().get();
    }

    /** Builds the activity that the last one started, as Android would. */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Checks the class of the activity the last screen started before building it.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Building from the same intent passes its extras on to the new screen.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * setText skips key events, but text watchers on the field still run.
     */
    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Clicks and lets the looper run, so the bound views take the next click. */
    private static void click(Activity activity, int id) {
        TestSupport.click(activity.findViewById(id));
    }

    private static void clickDialog(int id) {
        // Clicks a view in the most recent dialog, then runs pending main-thread work so its
        // effect shows.
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks and waits for the toast (the screen's own, or the stand-in's msg). */
    private static void clickToasts(Activity activity, int id, String toast) {
        ShadowToast.reset();
        click(activity, id);
        // Polls because the toast may only come after a server reply.
        waitFor(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }
}
