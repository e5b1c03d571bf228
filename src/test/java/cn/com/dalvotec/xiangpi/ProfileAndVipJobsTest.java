/*
 * Covers the account flows reached from the me tab: profile rows saved to the server, password
 * change, sign-out, card binding and VIP payment through Alipay and WeChat. Each test signs in,
 * usually through logInToMain, then taps through screens and checks the screen text along with the
 * server, AppPrefs and the AppConfig flags. Finished child screens hand their result back through
 * returnResult before the profile is checked. The payment tests steer the SDKs from outside: a
 * PayTask switch makes Alipay report success, and weChatAnswer builds the intent WeChat would
 * send. In both cases the app's outcome follows the server's order status.
 */
package cn.com.dalvotec.xiangpi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelpay.PayResp;

import cn.com.dalvotec.xiangpi.activity.AreaListActivity;
import cn.com.dalvotec.xiangpi.activity.ChangePassActivity;
import cn.com.dalvotec.xiangpi.activity.MainActivity;
import cn.com.dalvotec.xiangpi.activity.PayActivity;
import cn.com.dalvotec.xiangpi.activity.PayResultActivity;
import cn.com.dalvotec.xiangpi.activity.SetGradeActivity;
import cn.com.dalvotec.xiangpi.activity.SetSchoolActivity;
import cn.com.dalvotec.xiangpi.activity.SigninActivity;
import cn.com.dalvotec.xiangpi.activity.UserCardBindActivity;
import cn.com.dalvotec.xiangpi.activity.UserInfoActivity;
import cn.com.dalvotec.xiangpi.app.ApiClient;
import cn.com.dalvotec.xiangpi.app.AppConfig;
import cn.com.dalvotec.xiangpi.app.AppPrefs;
import cn.com.dalvotec.xiangpi.fragment.UserFragment;
import cn.com.dalvotec.xiangpi.util.Md5Utils;
import cn.com.dalvotec.xiangpi.wxapi.WXPayEntryActivity;

/** Account jobs from the "me" tab: profile rows, password, sign-out, VIP card, payment. */
public class ProfileAndVipJobsTest extends AppTestBase {

    @Test
    public void genderChangeReachesProfileAndMeTab() throws InterruptedException {
        MainActivity main = logInToMain(DEMO_PHONE);
        UserFragment me = meTab(main);
        UserInfoActivity info = openProfile(main, me);
        assertEquals("男", text(info, R.id.tv_gender));

        // genderLayout opens a dialog whose layout2 row picks the other gender and sends it to the
        // server.
        tap(info.findViewById(R.id.genderLayout));
        Dialog dialog = ShadowDialog.getLatestDialog();
        tap(dialog.findViewById(R.id.layout2));
        waitFor("the gender event", () -> "女".equals(text(info, R.id.tv_gender)));
        assertEquals("修改成功", latestToast());
        assertFalse(dialog.isShowing());

        tap(info.findViewById(R.id.itvBack));
        // The me tab shows the gender as a glyph from the app's strings, and it changes only after
        // the server's profile reply arrives.
        waitFor("the me tab shows the server's gender",
                () -> app().getString(R.string.E612).equals(text(me.getView(), R.id.itv_gender)));

        // The app is closed, after a visit to the me tab, before the profile and home's
        // recommendations come back: the late replies are dropped.
        ActivityController<MainActivity> closed = Robolectric.buildActivity(MainActivity.class).setup();
        // Visits the me tab, then home. Running the pending transactions makes each fragment start
        // its requests now.
        for (int tab : new int[] {3, 0}) {
            closed.get().selectTab(tab);
            closed.get().getSupportFragmentManager().executePendingTransactions();
        }
        joinWorkers();
        // The screen is destroyed after the workers finish and before the main looper runs their
        // posted replies.
        closed.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void gradeAndStageAreSaved() {
        MainActivity main = logInToMain(DEMO_PHONE);
        UserFragment me = meTab(main);
        UserInfoActivity info = openProfile(main, me);
        assertEquals("高一", text(info, R.id.tv_edu));

        tap(info.findViewById(R.id.eduLayout));
        SetGradeActivity grade = next(info, SetGradeActivity.class);
        // The current grade, 高一, comes up preselected.
        assertTrue(grade.findViewById(R.id.item_high_school1).findViewById(R.id.tv_name).isSelected());
        tap(grade.findViewById(R.id.item_middle_school2));
        waitFor("the grade saved", grade::isFinishing);
        assertEquals("修改成功", latestToast());
        // Once the grade screen's result is handed back, the profile shows the new grade. The
        // saved prefs hold it as code C2 and level 2.
        returnResult(grade, info);
        assertEquals("初二", text(info, R.id.tv_edu));
        assertEquals("C2", AppPrefs.getInstance().getGradeStr());
        assertEquals(2, AppPrefs.getInstance().getEduLevel());
        // A fresh profile screen reads from the server, so it proves the grade was stored there.
        assertEquals("初二", text(openProfile(main, me), R.id.tv_edu));
    }

    @Test
    public void areaIsChosenByDrillingDownAndShownByName() {
        MainActivity main = logInToMain(DEMO_PHONE);
        UserInfoActivity info = openProfile(main, meTab(main));
        // The area row first shows ids, then names once they are resolved, hence the wait.
        waitFor("the area names", () -> "北京市/北京市/东城区".equals(text(info, R.id.tv_area)));

        tap(info.findViewById(R.id.areaLayout));
        AreaListActivity areas = next(info, AreaListActivity.class);
        tapRow(areas, "浙江省");
        tapRow(areas, "杭州市");
        tapRow(areas, "西湖区");
        waitFor("the area saved", areas::isFinishing);
        assertEquals("修改成功", latestToast());
        waitFor("the new area's names", () -> "浙江省/杭州市/西湖区".equals(text(info, R.id.tv_area)));
    }

    @Test
    public void schoolNeedsAreaAndGradeThenListsThatAreaAndStage() throws Exception {
        // A new account is registered through the API with the SMS code the server last sent, so
        // it starts with neither area nor grade.
        String phone = "13900000009";
        ApiClient.getInstance().requestVerifyCode(phone);
        assertTrue(ApiClient.getInstance().registerByPhone(phone, Md5Utils.md5Hex("abcdef"), 1, "", 0,
                server.lastSmsCode(phone)).isSucceed());
        SigninActivity signin = start(SigninActivity.class);
        submitLogin(signin, phone, "abcdef");
        MainActivity main = awaitNext(signin, MainActivity.class);
        UserFragment me = meTab(main);
        UserInfoActivity info = openProfile(main, me);

        // The school row checks area first, then grade. Each gap gives its own toast and opens
        // nothing.
        tap(info.findViewById(R.id.schoolLayout));
        assertEquals("请先设置地区", latestToast());
        tap(info.findViewById(R.id.areaLayout));
        AreaListActivity areas = next(info, AreaListActivity.class);
        tapRow(areas, "浙江省");
        tapRow(areas, "宁波市");
        tapRow(areas, "海曙区");
        waitFor("the area names", () -> "浙江省/宁波市/海曙区".equals(text(info, R.id.tv_area)));
        tap(info.findViewById(R.id.schoolLayout));
        assertEquals("请先设置年级", latestToast());
        tap(info.findViewById(R.id.eduLayout));
        SetGradeActivity grade = next(info, SetGradeActivity.class);
        tap(grade.findViewById(R.id.item_primary_school3));
        waitFor("the grade saved", grade::isFinishing);
        returnResult(grade, info);

        tap(info.findViewById(R.id.schoolLayout));
        SetSchoolActivity schools = next(info, SetSchoolActivity.class);
        tapRow(schools, "宁波市海曙实验小学");
        // Only one school is listed, the one matching the chosen district and primary-school
        // stage.
        assertEquals(1, ((ListView) schools.findViewById(R.id.list)).getAdapter().getCount());
        waitFor("the school saved", schools::isFinishing);
        returnResult(schools, info);
        assertEquals("宁波市海曙实验小学", text(info, R.id.tv_school));
        assertEquals("宁波市海曙实验小学", text(openProfile(main, me), R.id.tv_school));
    }

    @Test
    public void accountBoundToSchoolCanChangeNeitherAreaNorSchool() {
        SigninActivity signin = start(SigninActivity.class);
        // This account is bound to a school, which blocks both rows below.
        submitLogin(signin, "lihua", DEMO_PASSWORD);
        MainActivity main = awaitNext(signin, MainActivity.class);
        UserInfoActivity info = openProfile(main, meTab(main));

        tap(info.findViewById(R.id.areaLayout));
        assertEquals("该账号已绑定学校，不能修改地区!", latestToast());
        tap(info.findViewById(R.id.schoolLayout));
        assertEquals("该账号已绑定学校，不能修改学校!", latestToast());
        assertNull(shadowOf(info).getNextStartedActivity());
    }

    @Test
    public void passwordChangeNeedsTheOldOneAndTheNewOneSignsIn() {
        MainActivity main = logInToMain(DEMO_PHONE);
        UserInfoActivity info = openProfile(main, meTab(main));
        tap(info.findViewById(R.id.passLayout));
        ChangePassActivity change = next(info, ChangePassActivity.class);
        View save = change.findViewById(R.id.btn_save);
        // Save stays disabled until all three fields are filled.
        assertFalse(save.isEnabled());

        type(change, R.id.et_org_pass, "654321");
        type(change, R.id.et_new_pass, "abcdef");
        type(change, R.id.et_validate_pass, "abcdeg");
        tap(save);
        // The mismatch shows as an error on the confirm field before any request is sent.
        assertEquals("两次输入的密码不一致", ((EditText) change.findViewById(R.id.et_validate_pass)).getError());
        type(change, R.id.et_validate_pass, "abcdef");
        tap(save);
        // The server rejects the wrong old password, and the screen stays open.
        awaitToast("原密码错误");
        assertFalse(change.isFinishing());

        type(change, R.id.et_org_pass, DEMO_PASSWORD);
        // Retyping the old password refires the field checks, and save becomes enabled again.
        waitFor("the save button", save::isEnabled);
        tap(save);
        waitFor("the change", change::isFinishing);
        assertEquals("密码修改成功", latestToast());
        // Only the find-password path of this screen signs the user out (ChangePassActivity:142).
        assertTrue(AppConfig.pendingUpdate);

        SigninActivity signin = start(SigninActivity.class);
        submitLogin(signin, DEMO_PHONE, DEMO_PASSWORD);
        // After the change, the old password is refused and the new one signs in.
        awaitToast("密码错误");
        submitLogin(signin, DEMO_PHONE, "abcdef");
        awaitNext(signin, MainActivity.class);
    }

    @Test
    public void signOutClearsTheAccountAndTheMeTabOffersSignIn() {
        MainActivity main = logInToMain(DEMO_PHONE);
        UserFragment me = meTab(main);
        View signedIn = me.getView().findViewById(R.id.tv_nick_name);
        assertTrue(signedIn.isShown());
        UserInfoActivity info = openProfile(main, me);

        tap(info.findViewById(R.id.exitLayout));
        // Exit finishes the profile, clears both AppConfig flags and empties the stored token.
        assertTrue(info.isFinishing());
        assertFalse(AppConfig.pendingUpdate);
        assertFalse(AppConfig.syncing);
        assertEquals("", AppPrefs.getInstance().getToken());
        // Idling lets the me tab rebuild for the signed-out state.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(signedIn.isShown());
        tap(me.getView().findViewById(R.id.tvSignin));
        next(main, SigninActivity.class);
    }

    @Test
    public void cardNeedsNineAndSixDigitsAndTheServerRefusesIt() {
        MainActivity main = logInToMain(DEMO_PHONE);
        UserFragment me = meTab(main);
        View bindRow = me.getView().findViewById(R.id.bindLayout);
        tap(bindRow);
        UserCardBindActivity bind = next(main, UserCardBindActivity.class);
        View submit = bind.findViewById(R.id.btn_next);

        // Each pair breaks one rule: an 8-digit account, a 5-digit password, or a letter in the
        // account. Each leaves submit disabled.
        String[][] refused = {{"12345678", "123456"}, {"123456789", "12345"}, {"12345678a", "123456"}};
        for (String[] input : refused) {
            type(bind, R.id.et_account, input[0]);
            type(bind, R.id.et_password, input[1]);
            assertFalse(input[0] + "/" + input[1], submit.isEnabled());
        }
        // Nine digits and six digits enable submit, but the server refuses the card.
        type(bind, R.id.et_account, "123456789");
        type(bind, R.id.et_password, "123456");
        tap(submit);
        awaitToast("卡号或密码错误");
        assertFalse(bind.isFinishing());
        // A refused card starts no sync, and the bind row is still shown.
        assertFalse(AppConfig.syncing);
        assertTrue(bindRow.isShown());
    }

    @Test
    public void alipayLeavesTheUserUnpaidUnlessTheServerConfirms() {
        // A signed-out tap on the VIP row goes through sign-in and then on to the pay screen.
        MainActivity main = start(MainActivity.class);
        tap(meTab(main).getView().findViewById(R.id.vipLayout));
        SigninActivity signin = next(main, SigninActivity.class);
        submitLogin(signin, DEMO_PHONE, DEMO_PASSWORD);
        PayActivity pay = awaitNext(signin, PayActivity.class);
        // The products load from the server, and the VIP card at 98.00 is selected first.
        waitFor("the products", () -> "98.00".equals(text(pay, R.id.tv_total)));
        assertEquals("VIP会员", text(pay, R.id.tv_vip));
        assertEquals("钻石卡", text(pay, R.id.tv_zs));

        tap(pay.findViewById(R.id.btn_submit));
        // Without the success switch, Alipay ends in a cancel toast and no result screen opens.
        // The server still reports status "1" for the order.
        awaitToast("取消支付!");
        assertNull(shadowOf(pay).getNextStartedActivity());
        String order = server.orders().get(0);
        assertEquals("1", ApiClient.getInstance().queryPayStatus(order));

        // the stand-in claims success: the server, not the SDK, decides
        PayTask.setPaidForTests(true);
        // The switch is static, so finally turns it off again even when an assertion fails.
        try {
            tap(pay.findViewById(R.id.btn_submit));
            PayResultActivity unpaid = awaitNext(pay, PayResultActivity.class);
            // The result screen asks the server, hears the order is not paid, and closes with a
            // failure toast.
            waitFor("the server's answer", unpaid::isFinishing);
            assertEquals("支付失败!", latestToast());
            assertFalse(AppConfig.syncing);

            // Once the second order is marked paid, a new result screen built from a copy of the
            // same intent shows success and starts a sync.
            server.markPaid(server.orders().get(1));
            PayResultActivity paid = start(PayResultActivity.class, new Intent(unpaid.getIntent()));
            waitFor("the paid order", () -> paid.findViewById(R.id.successLayout).isShown());
            assertTrue(AppConfig.syncing);
        } finally {
            PayTask.setPaidForTests(false);
        }
    }

    @Test
    public void weChatPayMakesAnUnpaidOrderAndAFailedAnswerGivesNoVip() {
        MainActivity main = logInToMain(DEMO_PHONE);
        tap(meTab(main).getView().findViewById(R.id.vipLayout));
        PayActivity pay = next(main, PayActivity.class);
        waitFor("the products", () -> "98.00".equals(text(pay, R.id.tv_total)));
        tap(pay.findViewById(R.id.btn_zs));
        tap(pay.findViewById(R.id.wx_layout));
        tap(pay.findViewById(R.id.btn_submit));
        // Submitting with WeChat chosen creates one order on the server, still in status "1".
        waitFor("the order", () -> server.orders().size() == 1);
        assertEquals("1", ApiClient.getInstance().queryPayStatus(server.orders().get(0)));

        String[] toasts = {"取消支付！", "支付失败！"};
        int[] codes = {-2, -1};
        // Codes -2 and -1 give the cancel and failure toasts, with full-width marks. The entry
        // screen finishes after each.
        for (int i = 0; i < codes.length; i++) {
            WXPayEntryActivity entry = start(WXPayEntryActivity.class, weChatAnswer(codes[i]));
            assertTrue(entry.isFinishing());
            assertEquals(toasts[i], latestToast());
        }
        assertFalse(AppConfig.syncing);

        // a year-card holder (level 16) is offered the diamond card alone, and both ways to pay
        server.setVipType(server.userId(DEMO_PHONE), 16);
        // Signing in again loads the new VIP level, so the pay screen offers only the diamond card
        // at 268.00.
        MainActivity holder = logInToMain(DEMO_PHONE);
        tap(meTab(holder).getView().findViewById(R.id.vipLayout));
        PayActivity card = next(holder, PayActivity.class);
        waitFor("the diamond card chosen", () -> "268.00".equals(text(card, R.id.tv_total)));
        assertFalse(card.findViewById(R.id.btn_vip).isShown());
        assertTrue(card.findViewById(R.id.zfb_layout).isShown() && card.findViewById(R.id.wx_layout).isShown());

        // the card bought elsewhere meanwhile: the server refuses the order, and the screen says so
        server.setVipType(server.userId(DEMO_PHONE), 19);
        // The level changed to 19 on the server just before submit, so the order is refused. The
        // failure toast follows and no dialog is left showing.
        tap(card.findViewById(R.id.wx_layout));
        tap(card.findViewById(R.id.btn_submit));
        awaitToast("支付失败!");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /** The intent WeChat sends back to the app's entry screen, made with the WeChat SDK's sender. */
    private static Intent weChatAnswer(int errCode) {
        // The response is written into a bundle the way the WeChat SDK sends it.
        // MMessageActV2.send starts the entry screen, and the intent is taken from the
        // application's started activities.
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app().getPackageName();
        args.targetClassName = app().getPackageName() + ".wxapi.WXPayEntryActivity";
        args.content = "weixin://sendresp";
        args.bundle = bundle;
        assertTrue(MMessageActV2.send(app(), args));
        return shadowOf(app()).getNextStartedActivity();
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    private static UserInfoActivity openProfile(MainActivity main, UserFragment me) {
        tap(me.getView().findViewById(R.id.settingLayout));
        UserInfoActivity info = next(main, UserInfoActivity.class);
        // The profile is ready once the server's nickname fills tv_nick_name.
        waitFor("the profile", () -> text(info, R.id.tv_nick_name).length() > 0);
        return info;
    }

    private static void tapRow(Activity screen, String name) {
        // Rows of these lists are matched by name, and the tap goes to each row's R.id.layout.
        tapItem((AdapterView<?>) screen.findViewById(R.id.list), name, R.id.layout);
    }
}
