/*
 * Robolectric tests that drive the account screens through their views. Each starts at
 * MainActivity or SigninActivity, types into fields, taps buttons and follows each started
 * activity, while a server fixture answers the API calls and exposes its state such as user ids,
 * SMS codes and VIP types. The assertions check the screen reached, the toast shown, the data the
 * server then holds and the values left in AppConfig. After a login, retryCount holds the login
 * type, and pendingUpdate is true after each successful login, registration or binding. The
 * helpers at the bottom build on the base class.
 */
package cn.com.dalvotec.xiangpi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import cn.com.dalvotec.xiangpi.activity.AboutActivity;
import cn.com.dalvotec.xiangpi.activity.AreaListActivity;
import cn.com.dalvotec.xiangpi.activity.FindPassStep1Activity;
import cn.com.dalvotec.xiangpi.activity.FindPassStep2Activity;
import cn.com.dalvotec.xiangpi.activity.MainActivity;
import cn.com.dalvotec.xiangpi.activity.RegSuccessActivity;
import cn.com.dalvotec.xiangpi.activity.RegisterActivity;
import cn.com.dalvotec.xiangpi.activity.SetNickNameActivity;
import cn.com.dalvotec.xiangpi.activity.SetPhoneActivity;
import cn.com.dalvotec.xiangpi.activity.SetRealNameActivity;
import cn.com.dalvotec.xiangpi.activity.SigninActivity;
import cn.com.dalvotec.xiangpi.activity.UserInfoActivity;
import cn.com.dalvotec.xiangpi.app.ApiClient;
import cn.com.dalvotec.xiangpi.app.AppConfig;
import cn.com.dalvotec.xiangpi.bean.UserInfoBean;
import cn.com.dalvotec.xiangpi.fragment.UserFragment;
import cn.com.dalvotec.xiangpi.util.CaptchaManager;

/** The account jobs: log in, register, reset the password, bind a phone, the profile. */
public class AccountJobsTest extends AppTestBase {

    /**
     * An ID card and an email that are two login names of the same server account. The binding
     * test looks the account up by one and logs in with the other.
     */
    private static final String LIHUA_ID_CARD = "110101200601010022";
    private static final String LIHUA_EMAIL = "lihua@example.com";

    /** From the "me" tab's sign-in entry. */
    @Test
    public void logInFromTheMeTab() {
        MainActivity main = start(MainActivity.class);
        meTab(main).getView().findViewById(R.id.tvSignin).performClick();
        SigninActivity signin = next(main, SigninActivity.class);
        submitLogin(signin, DEMO_PHONE, DEMO_PASSWORD);
        awaitNext(signin, MainActivity.class);
        // A phone login leaves retryCount at 1, pendingUpdate set and syncing off for this non-VIP
        // account.
        assertTrue(AppConfig.pendingUpdate);
        assertFalse(AppConfig.syncing);
        assertEquals(1, AppConfig.retryCount);
        assertTrue(signin.isFinishing());
    }

    /** A gated entry's target, each account kind, a wrong password, no consent. */
    @Test
    public void logInBranches() {
        MainActivity main = start(MainActivity.class);
        UserFragment me = meTab(main);
        // The avatar is a gated entry, so after logging in the user lands on UserInfoActivity, the
        // screen the tap asked for, instead of MainActivity.
        me.getView().findViewById(R.id.civ_avatar).performClick();
        SigninActivity signin = next(main, SigninActivity.class);
        // A plain account name is the third login kind and is answered with login type 3.
        submitLogin(signin, "demo", DEMO_PASSWORD);
        awaitNext(signin, UserInfoActivity.class);
        assertEquals(3, AppConfig.retryCount);
        // The tab that launched the login refreshes itself and shows the account's nickname.
        waitUntil("the me tab reloaded", () -> "小明同学".equals(text(me.getView(), R.id.tv_nick_name)));

        // each account kind goes to its own endpoint, which answers with its login type
        String[][] kinds = {{"demo@example.com", "2"}, {"110101200501010011", "6"}};
        for (String[] kind : kinds) {
            logInToMain(kind[0]);
            assertEquals(kind[0], Integer.parseInt(kind[1]), AppConfig.retryCount);
        }

        // Cleared first so the assertion below proves that a wrong password does not set it.
        AppConfig.pendingUpdate = false;
        signin = start(SigninActivity.class);
        submitLogin(signin, DEMO_PHONE, "654321");
        awaitToast("密码错误");
        assertFalse(AppConfig.pendingUpdate);

        signin = start(SigninActivity.class);
        // Both fields are filled but the consent box is left unticked, so the button only shows
        // the consent toast and starts nothing.
        type(signin, R.id.et_name, DEMO_PHONE);
        type(signin, R.id.et_pass, DEMO_PASSWORD);
        tap(signin.findViewById(R.id.btn_sign_in));
        assertTrue(latestToast().startsWith("请勾选同意"));
        assertEquals(null, shadowOf(signin).getNextStartedActivity());

        // The agreement link opens AboutActivity, whose WebView content must contain the app name;
        // sign-in is finished once it opens.
        tap(signin.findViewById(R.id.tv_sign_text2));
        AboutActivity about = next(signin, AboutActivity.class);
        assertTrue(shadowOf((WebView) about.findViewById(R.id.content)).getLastLoadDataWithBaseURL().data
                .contains(about.getString(R.string.app_name)));
        assertTrue(signin.isFinishing());
    }

    @Test
    public void registerWithPhoneAndSmsCode() {
        SigninActivity signin = signinFromMeTab();
        signin.findViewById(R.id.tv_sign_up).performClick();
        RegisterActivity register = next(signin, RegisterActivity.class);
        String phone = "13900000002";
        type(register, R.id.et_phone, phone);
        register.findViewById(R.id.btn_get_verify_code).performClick();
        String code = smsCode(phone);
        // Types a code that surely differs from the real one: 111111 when the server sent 000000,
        // and 000000 otherwise.
        type(register, R.id.et_verify, code.equals("000000") ? "111111" : "000000");
        type(register, R.id.et_pass, "abc123");
        // The confirmation differs in one character, which is rejected on the device before any
        // request.
        type(register, R.id.et_confirm_pass, "abc124");
        register.findViewById(R.id.btn_sign_up).performClick();
        awaitToast("两次输入的密码不一致");
        // No progress dialog stays up, because the mismatch is caught before anything is
        // submitted.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        type(register, R.id.et_confirm_pass, "abc123");
        assertTrue(register.findViewById(R.id.btn_sign_up).isEnabled());
        register.findViewById(R.id.btn_sign_up).performClick();
        awaitToast("验证码错误");
        // A wrong SMS code must not count as a successful registration.
        assertFalse(AppConfig.pendingUpdate);

        type(register, R.id.et_verify, code);
        register.findViewById(R.id.btn_sign_up).performClick();
        RegSuccessActivity done = awaitNext(register, RegSuccessActivity.class);
        assertTrue(AppConfig.pendingUpdate);
        // A positive id shows that the server now knows the new phone.
        assertTrue(server.userId(phone) > 0);

        // the new account has no school yet, so it may set its area
        tap(done.findViewById(R.id.btn_reg_success));
        MainActivity main = next(done, MainActivity.class);
        tap(meTab(main).getView().findViewById(R.id.settingLayout));
        UserInfoActivity info = next(main, UserInfoActivity.class);
        tap(info.findViewById(R.id.areaLayout));
        AreaListActivity areas = next(info, AreaListActivity.class);
        // Province, city and district are tapped in turn in the same list, each tap moving one
        // level down. The screen finishes once the last level is saved.
        for (String place : new String[]{"浙江省", "杭州市", "西湖区"}) {
            tapItem((AdapterView<?>) areas.findViewById(R.id.list), place, R.id.layout);
        }
        waitFor("the area saved", areas::isFinishing);
        assertEquals("修改成功", latestToast());
    }

    @Test
    public void resetForgottenPassword() {
        SigninActivity signin = signinFromMeTab();
        signin.findViewById(R.id.tv_forget_pass).performClick();
        FindPassStep1Activity step1 = next(signin, FindPassStep1Activity.class);
        assertFalse(step1.findViewById(R.id.btn_next).isEnabled());
        type(step1, R.id.et_account, DEMO_PHONE);
        type(step1, R.id.et_code, "x");
        assertFalse(step1.findViewById(R.id.btn_next).isEnabled());
        // The correct answer is whatever the CaptchaManager singleton drew for this screen, read
        // back with getCode.
        type(step1, R.id.et_code, CaptchaManager.getInstance().getCode());
        assertTrue(step1.findViewById(R.id.btn_next).isEnabled());
        step1.findViewById(R.id.btn_next).performClick();
        FindPassStep2Activity step2 = awaitNext(step1, FindPassStep2Activity.class);
        // The latest SMS code the server holds for this phone.
        type(step2, R.id.et_code, server.lastSmsCode(DEMO_PHONE));
        type(step2, R.id.et_new_pass, "newpass1");
        type(step2, R.id.et_validate_pass, "newpass1");
        step2.findViewById(R.id.btn_next).performClick();
        awaitToast("密码重置成功，请重新登录");
        assertTrue(step2.isFinishing());

        // The old password now fails, and the new one logs in.
        signin = start(SigninActivity.class);
        submitLogin(signin, DEMO_PHONE, DEMO_PASSWORD);
        awaitToast("密码错误");
        signin = start(SigninActivity.class);
        submitLogin(signin, DEMO_PHONE, "newpass1");
        awaitNext(signin, MainActivity.class);
        assertTrue(AppConfig.pendingUpdate);
    }

    /** Forced after a VIP login without a phone, and from the profile. */
    @Test
    public void bindPhoneWhenForcedAndFromTheProfile() {
        int lihua = server.userId(LIHUA_ID_CARD);
        // VIP type 2 sends a login without a bound phone to SetPhoneActivity first; login type 2
        // shows the email was used.
        server.setVipType(lihua, 2);
        SigninActivity signin = start(SigninActivity.class);
        submitLogin(signin, LIHUA_EMAIL, DEMO_PASSWORD);
        SetPhoneActivity setPhone = awaitNext(signin, SetPhoneActivity.class);
        // The forced binding is still open, so no successful change is flagged yet.
        assertFalse(AppConfig.pendingUpdate);
        assertEquals(2, AppConfig.retryCount);
        sendCode(setPhone, "13900000003");
        type(setPhone, R.id.et_verify, "000000".equals(server.lastSmsCode("13900000003")) ? "111111" : "000000");
        setPhone.findViewById(R.id.btn_save).performClick();
        awaitToast("验证码错误");
        // userId answers -1 for an unknown name, which proves the rejected code bound nothing.
        assertEquals(-1, server.userId("13900000003"));

        // With VIP type 1 the same account logs in straight to MainActivity, here by ID card,
        // which is login type 6.
        server.setVipType(lihua, 1);
        MainActivity main = logInToMain(LIHUA_ID_CARD);
        assertEquals(6, AppConfig.retryCount);
        meTab(main).getView().findViewById(R.id.settingLayout).performClick();
        UserInfoActivity info = next(main, UserInfoActivity.class);
        waitUntil("the profile", () -> "李华".equals(text(info, R.id.tv_nick_name)));
        info.findViewById(R.id.phoneLayout).performClick();
        setPhone = next(info, SetPhoneActivity.class);
        sendCode(setPhone, "13900000004");
        type(setPhone, R.id.et_verify, server.lastSmsCode("13900000004"));
        setPhone.findViewById(R.id.btn_save).performClick();
        awaitToast("绑定成功");
        // The new phone now resolves to the same account id.
        assertEquals(lihua, server.userId("13900000004"));
        assertTrue(AppConfig.pendingUpdate);
    }

    /** An ID-card log-in of a VIP without a phone binds one, and the me tab then shows the profile. */
    @Test
    public void forcedBindingAfterAnIdCardLogInShowsTheProfile() {
        server.setVipType(server.userId(LIHUA_ID_CARD), 2);
        MainActivity main = start(MainActivity.class);
        UserFragment me = meTab(main);
        tap(me.getView().findViewById(R.id.tvSignin));
        SigninActivity signin = next(main, SigninActivity.class);
        submitLogin(signin, LIHUA_ID_CARD, DEMO_PASSWORD);
        SetPhoneActivity setPhone = awaitNext(signin, SetPhoneActivity.class);
        sendCode(setPhone, "13900000005");
        type(setPhone, R.id.et_verify, server.lastSmsCode("13900000005"));
        tap(setPhone.findViewById(R.id.btn_save));
        waitFor("the profile on the me tab", () -> "李华".equals(text(me.getView(), R.id.tv_nick_name)));
    }

    /** For a normal user and a diamond-card VIP (no card-binding row, no "buy VIP" row). */
    @Test
    public void meTabShowsTheProfileSummary() {
        UserFragment me = meTab(logInToMain(DEMO_PHONE));
        assertEquals("小明同学", text(me.getView(), R.id.tv_nick_name));
        assertEquals("普通用户", text(me.getView(), R.id.tv_user_level));
        assertEquals(View.VISIBLE, me.getView().findViewById(R.id.bindLayout).getVisibility());
        assertEquals(View.VISIBLE, me.getView().findViewById(R.id.vipLayout).getVisibility());

        // VIP type 19 shows as the diamond card, turns syncing on and hides the bind and buy rows.
        server.setVipType(server.userId(DEMO_PHONE), 19);
        me = meTab(logInToMain(DEMO_PHONE));
        assertTrue(AppConfig.syncing);
        assertEquals("钻石卡", text(me.getView(), R.id.tv_user_level));
        assertEquals(View.GONE, me.getView().findViewById(R.id.bindLayout).getVisibility());
        assertEquals(View.GONE, me.getView().findViewById(R.id.vipLayout).getVisibility());
    }

    @Test
    public void changeAvatarFromTheGallery() throws Exception {
        UserInfoActivity info = userInfoFromMeTab();
        info.findViewById(R.id.fl_avatar).performClick();
        // Runs the main looper so the picture-source dialog is showing before its gallery row is
        // clicked.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.layout2).performClick();
        // Request code 7003 is the gallery pick; 7002 below is the crop.
        Intent pick = startedForResult(info, 7003);
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // the gallery hands back an image of the media store
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "picked.jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        // A media store row is inserted and the photo bytes are written to its DATA path, so the
        // screen's path lookup finds a real file.
        Uri picked = info.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        byte[] image = photo();
        Cursor row = info.getContentResolver().query(picked, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        assertTrue(row.moveToFirst());
        write(new File(row.getString(0)), image);
        row.close();
        shadowOf(info).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        Intent crop = startedForResult(info, 7002);
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        Uri output = crop.getParcelableExtra("output");
        // The crop is simulated by writing the photo to the output Uri the screen asked the
        // cropper to fill.
        write(new File(output.getPath()), image);
        shadowOf(info).receiveResult(crop, Activity.RESULT_OK, new Intent());
        awaitToast("上传成功");

        // The profile is fetched again from the server so the stored avatar can be compared with
        // what was uploaded.
        UserInfoBean profile = ApiClient.getInstance().getProfile().getUserInfoBean();
        assertNotNull(profile.getAvatar());
        // The first character of the avatar path is dropped before it is appended to serverUrl.
        // The downloaded bytes must equal the photo exactly.
        InputStream in = new URL(AppConfig.serverUrl + profile.getAvatar().substring(1)).openStream();
        ByteArrayOutputStream stored = new ByteArrayOutputStream();
        for (int b; (b = in.read()) >= 0; ) {
            stored.write(b);
        }
        in.close();
        assertTrue(Arrays.equals(image, stored.toByteArray()));
    }

    @Test
    public void changeNickName() {
        UserInfoActivity info = userInfoFromMeTab();
        info.findViewById(R.id.tv_nick_name).performClick();
        SetNickNameActivity edit = next(info, SetNickNameActivity.class);
        assertEquals("小明同学", text(edit, R.id.et_nick_name));
        // One character keeps save disabled; a long nickname is then accepted and saved on the
        // server.
        type(edit, R.id.et_nick_name, "明");
        assertFalse(edit.findViewById(R.id.btn_save).isEnabled());
        type(edit, R.id.et_nick_name, "爱学习的小明同学今天也在努力刷题中哦");
        edit.findViewById(R.id.btn_save).performClick();
        awaitToast("修改成功");
        assertTrue(edit.isFinishing());
        // Robolectric does not pass results between activities, so the edit screen's result is
        // handed to the profile under its request code 8007.
        shadowOf(info).receiveResult(startedForResult(info, 8007), shadowOf(edit).getResultCode(),
                shadowOf(edit).getResultIntent());
        assertEquals("爱学习的小明同学今天也在努力刷题中哦", text(info, R.id.tv_nick_name));
        assertEquals("爱学习的小明同学今天也在努力刷题中哦", ApiClient.getInstance().getProfile().getUserInfoBean().getNickName());
    }

    @Test
    public void changeRealName() {
        UserInfoActivity info = userInfoFromMeTab();
        info.findViewById(R.id.nameLayout).performClick();
        SetRealNameActivity edit = next(info, SetRealNameActivity.class);
        assertEquals("王小明", text(edit, R.id.et_nick_name));
        // A long name with middle dots must come back from the server unchanged.
        type(edit, R.id.et_nick_name, "买买提·艾力·阿布都热合曼·吐尔逊江");
        edit.findViewById(R.id.btn_save).performClick();
        awaitToast("修改成功");
        // The same hand-over as in the nickname test, under request code 8011.
        shadowOf(info).receiveResult(startedForResult(info, 8011), shadowOf(edit).getResultCode(),
                shadowOf(edit).getResultIntent());
        assertEquals("买买提·艾力·阿布都热合曼·吐尔逊江", text(info, R.id.tv_name));
        assertEquals("买买提·艾力·阿布都热合曼·吐尔逊江", ApiClient.getInstance().getProfile().getUserInfoBean().getRealName());
    }

    private static SigninActivity signinFromMeTab() {
        MainActivity main = start(MainActivity.class);
        meTab(main).getView().findViewById(R.id.tvSignin).performClick();
        return next(main, SigninActivity.class);
    }

    /** Logs in, opens the "me" tab and its profile screen, and waits for the profile. */
    private static UserInfoActivity userInfoFromMeTab() {
        MainActivity main = logInToMain(DEMO_PHONE);
        meTab(main).getView().findViewById(R.id.settingLayout).performClick();
        UserInfoActivity info = next(main, UserInfoActivity.class);
        // A non-empty nickname shows that the profile request has finished.
        waitUntil("the profile", () -> text(info, R.id.tv_nick_name).length() > 0);
        return info;
    }

    private void sendCode(SetPhoneActivity setPhone, String phone) {
        type(setPhone, R.id.et_phone, phone);
        setPhone.findViewById(R.id.btn_get_verify_code).performClick();
        // The returned code is not used here; the tests that need it read server.lastSmsCode.
        smsCode(phone);
    }

    /** The intent the screen started for this request code (the host's record of it). */
    private static Intent startedForResult(Activity screen, int requestCode) {
        ShadowActivity.IntentForResult started;
        // Started-for-result intents are taken in order, and those with other request codes are
        // discarded, so a later lookup cannot find them. An AssertionError means none matched.
        while ((started = shadowOf(screen).getNextStartedActivityForResult()) != null) {
            if (started.requestCode == requestCode) {
                return started.intent;
            }
        }
        throw new AssertionError("nothing started for request " + requestCode);
    }
}
