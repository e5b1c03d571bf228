/*
 * Starts screens directly with the intent extras or fragment arguments their code reads, then
 * checks what they do: SMS-code login, student-id binding through chained pickers, homework
 * detail, QQ validation, subject choosers, tab fragments switched by EventBus posts, report charts
 * and the error-question fragment. Fragments are shown by host, which adds them to a bare
 * FragmentActivity and idles the main looper so their views exist. Multi-screen flows take the
 * started screen with next and pass its result back with returnResult, while nextIntent only
 * inspects the requested intent and starts nothing.
 */
package cn.com.dalvotec.xiangpi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;

import cn.com.dalvotec.xiangpi.activity.AreaListActivity;
import cn.com.dalvotec.xiangpi.activity.ChooseSchoolActivity;
import cn.com.dalvotec.xiangpi.activity.ChooseSubjectActivity;
import cn.com.dalvotec.xiangpi.activity.MainActivity;
import cn.com.dalvotec.xiangpi.activity.ReportChartFragment;
import cn.com.dalvotec.xiangpi.activity.ReportGraphFragment;
import cn.com.dalvotec.xiangpi.activity.SetGradeActivity;
import cn.com.dalvotec.xiangpi.activity.SetQQActivity;
import cn.com.dalvotec.xiangpi.activity.StuIdBindActivity;
import cn.com.dalvotec.xiangpi.activity.UpScoreListActivity;
import cn.com.dalvotec.xiangpi.activity.VerificationActivity;
import cn.com.dalvotec.xiangpi.activity.VersionListActivity;
import cn.com.dalvotec.xiangpi.activity.WorkDetailActivity;
import cn.com.dalvotec.xiangpi.activity.ZYKEditionListActivity;
import cn.com.dalvotec.xiangpi.activity.ZYKSubjectActivity;
import cn.com.dalvotec.xiangpi.app.ApiClient;
import cn.com.dalvotec.xiangpi.app.AppConfig;
import cn.com.dalvotec.xiangpi.app.AppPrefs;
import cn.com.dalvotec.xiangpi.app.JsBridge;
import cn.com.dalvotec.xiangpi.bean.MedicalChartBean;
import cn.com.dalvotec.xiangpi.bean.TestBean;
import cn.com.dalvotec.xiangpi.event.SubjectSelectEvent;
import cn.com.dalvotec.xiangpi.event.SwitchEvent;
import cn.com.dalvotec.xiangpi.fragment.ErrorTestFragment;
import cn.com.dalvotec.xiangpi.fragment.JoinClassFragment;
import cn.com.dalvotec.xiangpi.fragment.SelectSubjectFragment;
import cn.com.dalvotec.xiangpi.fragment.SubjectFragment;
import cn.com.dalvotec.xiangpi.fragment.WorkFragment;
import cn.com.dalvotec.xiangpi.fragment.ZYKSubjectFragment;
import cn.com.dalvotec.xiangpi.view.NoOpenDialog;
import de.greenrobot.event.EventBus;

/**
 * Screens that nothing in the app opens, started as the host starts them with the extras or
 * arguments their code reads. The score-query screens are in ScoreScreensTest.
 */
public class UnreachedScreensTest extends AppTestBase {

    @Test
    public void smsCodeLogsInAndOpensTheMainScreen() {
        VerificationActivity verify = start(VerificationActivity.class, new Intent().putExtra("phone", DEMO_PHONE));
        // The phone extra is shown with its middle four digits masked.
        assertEquals("138****0001", text(verify, R.id.tv_phone));
        View resend = verify.findViewById(R.id.tv_reSendBtn);
        // The resend button stays hidden while the countdown runs.
        assertEquals(View.GONE, resend.getVisibility());
        // the countdown reads the wall clock: the code was sent long enough ago
        AppConfig.lastSyncTime -= (AppConfig.timeoutSeconds + 2) * 1000L;
        later(1000);
        tap(resend);
        // After the resend, the code sent for the phone is read back so the test can type it.
        String code = smsCode(DEMO_PHONE);

        // Five digits fail the six-digit length check locally, so an error is set on the field
        // without any request.
        type(verify, R.id.et_code, "12345");
        tap(verify.findViewById(R.id.btn_next));
        assertEquals("请输入6位验证码!", ((EditText) verify.findViewById(R.id.et_code)).getError().toString());
        // Flipping the last digit always yields a six-digit wrong code: "123450" becomes "123451"
        // and any other ending becomes "…0".
        type(verify, R.id.et_code, code.substring(0, 5) + (code.charAt(5) == '0' ? '1' : '0'));
        tap(verify.findViewById(R.id.btn_next));
        awaitToast("验证码错误");
        // A failed code must not set pendingUpdate; only the successful login below sets it.
        assertFalse(AppConfig.pendingUpdate);

        type(verify, R.id.et_code, code);
        tap(verify.findViewById(R.id.btn_next));
        awaitNext(verify, MainActivity.class);
        assertTrue(AppConfig.pendingUpdate);
        // The stored user id must equal the server's id for the phone.
        assertEquals(server.userId(DEMO_PHONE), AppPrefs.getInstance().getUserId());
        assertTrue(verify.isFinishing());
    }

    @Test
    public void studentIdBindingRefusesAClosedSchoolAndAnUnknownNumberAndBindsARegisteredOne() {
        logIn();
        StuIdBindActivity bind = start(StuIdBindActivity.class);
        tap(bind.findViewById(R.id.schoolLayout));
        // Choosing a school before a grade only toasts.
        assertEquals("请先设置年级", latestToast());
        chooseGrade(bind, R.id.item_middle_school1);
        assertEquals("初一", text(bind, R.id.tv_eduLevel));
        chooseArea(bind, "浙江省", "杭州市", "上城区");
        chooseSchool(bind, "杭州市上城初级中学");
        Dialog closed = ShadowDialog.getLatestDialog();
        // A school that is not open brings up a NoOpenDialog naming it, and the school field stays
        // empty.
        assertTrue(closed instanceof NoOpenDialog && closed.isShowing());
        assertEquals("杭州市上城初级中学", text(closed.findViewById(R.id.schoolName)));
        closed.dismiss();
        assertEquals("", text(bind, R.id.tv_school));
        type(bind, R.id.tv_stu_id, "1001");
        // The next button stays disabled with an id typed, because no school is set.
        assertFalse(bind.findViewById(R.id.btn_next).isEnabled());

        // A high-school grade in another district gives a school that can be chosen.
        chooseGrade(bind, R.id.item_high_school1);
        chooseArea(bind, "浙江省", "杭州市", "西湖区");
        chooseSchool(bind, "杭州市西湖高级中学");
        assertEquals("杭州市西湖高级中学", text(bind, R.id.tv_school));
        assertTrue(bind.findViewById(R.id.btn_next).isEnabled());
        tap(bind.findViewById(R.id.btn_next));
        // An id with no record only toasts; the screen stays open for another try.
        awaitToast("未找到该学生的学籍信息");
        assertFalse(bind.isFinishing());

        // The third area and school are chosen on top of the earlier choices, and the registered
        // id is typed there.
        chooseArea(bind, "北京市", "北京市", "东城区");
        chooseSchool(bind, "北京市第一中学");
        type(bind, R.id.tv_stu_id, "20230303");
        tap(bind.findViewById(R.id.btn_next));
        awaitToast("查询成功");
        assertTrue(bind.isFinishing());
        // Success stores the bound student's id, 1003, in the preferences before the profile
        // catches up.
        assertEquals(1003, AppPrefs.getInstance().getStuId());
        // The profile is refreshed asynchronously, so its stuId is waited for before the name is
        // checked.
        waitUntil("the binding", () -> ApiClient.getInstance().getProfile().getUserInfoBean().getStuId() == 1003);
        assertEquals("张伟", ApiClient.getInstance().getProfile().getUserInfoBean().getStuName());
    }

    @Test
    public void homeworkDetailShowsTheTaskOfTheUsersClassOnly() {
        logIn();
        WorkDetailActivity detail = start(WorkDetailActivity.class, new Intent().putExtra("objectId", "hw3"));
        // The title is set only when the homework has loaded.
        waitFor("the homework", () -> text(detail, R.id.tvTitle).length() > 0);
        assertEquals("函数的概念 书面作业", text(detail, R.id.tvTitle));
        WebView page = (WebView) detail.findViewById(R.id.web_test);
        // The homework body is loaded with loadDataWithBaseURL, so its HTML can be read back from
        // the shadow.
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("课本第 67 页练习 1-4 题"));
        WorkDetailActivity online = start(WorkDetailActivity.class, new Intent().putExtra("objectId", "hw1"));
        WebView onlinePage = (WebView) online.findViewById(R.id.web_test);
        waitFor("the online homework", () -> shadowOf(onlinePage).getLastLoadDataWithBaseURL() != null);
        assertEquals("集合的运算 课后练习", text(online, R.id.tvTitle));

        // hw6 is not a task of the user's class: the server refuses it, a toast appears and the
        // title stays empty.
        WorkDetailActivity other = start(WorkDetailActivity.class, new Intent().putExtra("objectId", "hw6"));
        awaitToast("服务器繁忙，请稍后再试!");
        assertEquals("", text(other, R.id.tvTitle));
    }

    @Test
    public void qqNumberIsCheckedAndHandedBack() {
        SetQQActivity qq = start(SetQQActivity.class, new Intent().putExtra("qq", "1234"));
        EditText field = (EditText) qq.findViewById(R.id.et_qq);
        View save = qq.findViewById(R.id.btn_save);
        assertEquals("1234", field.getText().toString());
        // Save starts disabled on the prefilled number and is enabled once the text changes.
        assertFalse(save.isEnabled());
        // Each pair is an input and the error expected on the field; none of them may close the
        // screen.
        String[][] refused = {{"10086", "此号不是您的风格"}, {"0123456", "QQ号格式不正确"}, {"12345a", "QQ号格式不正确"}};
        for (String[] r : refused) {
            field.setText(r[0]);
            assertTrue(save.isEnabled());
            tap(save);
            waitFor(r[0], () -> field.getError() != null && r[1].equals(field.getError().toString()));
            assertFalse(qq.isFinishing());
        }
        field.setText("123456789");
        // The IME done action submits the number just like the save button.
        field.onEditorAction(EditorInfo.IME_ACTION_DONE);
        waitFor("the number handed back", qq::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(qq).getResultCode());
        // The accepted number is returned as the qq extra with RESULT_OK.
        assertEquals("123456789", shadowOf(qq).getResultIntent().getStringExtra("qq"));
    }

    @Test
    public void olderSubjectChooserPagesOpenTheChosenSubject() {
        ChooseSubjectActivity choose = start(ChooseSubjectActivity.class, new Intent().putExtra("flag", 1));
        // On the chooser opened with flag 1, tab 0 is the first school level.
        tapItem(gridOf(tab(choose, 0, SubjectFragment.class)), "数学", R.id.layout);
        Intent versions = nextIntent(choose, VersionListActivity.class);
        // Maths on tab 0 gives eduLevel 1 and subjectId 2.
        assertEquals(1, versions.getIntExtra("eduLevel", 0));
        assertEquals(2, versions.getIntExtra("subjectId", 0));

        ZYKSubjectActivity zyk = start(ZYKSubjectActivity.class);
        assertEquals("同步预习", text(zyk, R.id.tvTitle));
        assertEquals(3, pager(zyk).getAdapter().getCount());
        tapItem(gridOf(tab(zyk, 1, ZYKSubjectFragment.class)), "物理", R.id.layout);
        Intent editions = nextIntent(zyk, ZYKEditionListActivity.class);
        // Physics on tab 1 gives subjectId 4 and eduLevel 2, so tab index n maps to eduLevel n + 1
        // here.
        assertEquals(4, editions.getIntExtra("subjectId", 0));
        assertEquals(2, editions.getIntExtra("eduLevel", 0));
    }

    @Test
    public void tabFragmentsShowUpScoreSubjectsAndSwitchTheHomeworkPage() {
        // SelectSubjectFragment reads no arguments, so none are given.
        FragmentActivity host = host(new SelectSubjectFragment(), null);
        assertEquals("提分系统", text(host, R.id.tvTitle));
        tapItem(gridOf(tab(host, 1, SubjectFragment.class)), "物理", R.id.layout);
        Intent upScore = nextIntent(host, UpScoreListActivity.class);
        assertEquals(2, upScore.getIntExtra("eduLevel", 0));
        // The same tab-to-level mapping holds here: physics on tab 1 is eduLevel 2, subjectId 4.
        assertEquals(4, upScore.getIntExtra("subjectId", 0));

        WorkFragment work = new WorkFragment();
        host(work, null);
        // WorkFragment first shows JoinClassFragment. A SubjectSelectEvent swaps it for
        // SubjectFragment and a SwitchEvent swaps it back, both through the default EventBus.
        assertTrue(shown(work) instanceof JoinClassFragment);
        EventBus.getDefault().post(new SubjectSelectEvent(2));
        waitFor("the subject page", () -> shown(work) instanceof SubjectFragment);
        EventBus.getDefault().post(new SwitchEvent());
        waitFor("the join-class page", () -> shown(work) instanceof JoinClassFragment);
    }

    @Test
    public void reportChartsHoldTheBeansData() {
        ArrayList<MedicalChartBean> beans = new ArrayList<>();
        String[] nodes = {"集合", "函数"};
        float[] rates = {80f, 45.5f};
        for (int i = 0; i < nodes.length; i++) {
            MedicalChartBean bean = new MedicalChartBean();
            bean.setNodeName(nodes[i]);
            bean.setAccuracy(rates[i]);
            // The dates become "04-01" and "04-02".
            bean.setDate("04-0" + (i + 1));
            beans.add(bean);
        }
        Bundle args = new Bundle();
        args.putSerializable("chart", beans);
        ReportChartFragment bars = new ReportChartFragment();
        ReportGraphFragment line = new ReportGraphFragment();
        host(bars, args);
        host(line, args);
        for (Fragment f : new Fragment[]{bars, line}) {
            com.github.mikephil.charting.charts.Chart<?> chart =
                    (com.github.mikephil.charting.charts.Chart<?>) f.getView().findViewById(R.id.chart);
            // The bar fragment must hold a BarChart and the line fragment a LineChart, never the
            // other way round.
            assertEquals(f == bars, chart instanceof BarChart);
            assertEquals(f == line, chart instanceof LineChart);
            assertEquals(2, chart.getData().getXVals().size());
            // The bar chart labels its x values with node names and the line chart with dates.
            assertEquals(f == bars ? "函数" : "04-02", chart.getData().getXVals().get(1));
            List<?> entries = chart.getData().getDataSets().get(0).getEntries();
            // Entry 1 holds the second bean's accuracy, 45.5, in both charts.
            assertEquals(45.5f, ((Entry) entries.get(1)).getVal(), 0.01f);
            // Only the length of the time text is checked: ten characters.
            assertEquals(10, text(f.getView().findViewById(R.id.tv_time)).length());
        }
    }

    @Test
    public void errorTestFragmentRendersTheQuestionItIsGiven() {
        // The JSON is parsed into a TestBean through ApiClient.fromJson, the same parser the app's
        // responses use.
        TestBean question = ApiClient.fromJson("{\"a\":\"1001\",\"e\":\"<p>集合 A={1,2} 的子集个数是</p>\","
                + "\"h\":\"4\",\"j\":\"含空集与自身\",\"k\":2}", TestBean.class);
        Bundle args = new Bundle();
        args.putSerializable("testBean", question);
        ErrorTestFragment shown = new ErrorTestFragment();
        host(shown, args);
        WebView web = web(shown);
        String html = shadowOf(web).getLastLoadDataWithBaseURL().data;
        assertTrue(html.contains("集合 A={1,2} 的子集个数是"));
        assertTrue(html.contains("含空集与自身"));
        // The web view stays invisible after loading until the page's script calls back.
        assertEquals(View.INVISIBLE, web.getVisibility());
        // Calling showContent directly stands in for the page's own JavaScript call, which
        // Robolectric's WebView never runs.
        new JsBridge(shown).showContent();
        waitFor("the page shown", () -> web.getVisibility() == View.VISIBLE);
        // Showing the content also hides loadingLayout.
        assertEquals(View.GONE, shown.getView().findViewById(R.id.loadingLayout).getVisibility());
    }

    /** A plain host activity showing the fragment, as an activity that hosts fragments does. */
    private static FragmentActivity host(Fragment fragment, Bundle args) {
        // Arguments are set only when given, so fragments that read none keep their defaults.
        if (args != null) {
            fragment.setArguments(args);
        }
        // setup runs the create, start and resume steps, so the host can take fragments at once.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow adds the fragment synchronously into the window's content view, so its view
        // exists on return.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // Idling the main looper runs work the fragment posted while being created.
        shadowOf(Looper.getMainLooper()).idle();
        return host;
    }

    /**
     * Returns the first child fragment that is not hidden, or null when there is none.
     */
    private static Fragment shown(WorkFragment work) {
        for (Fragment f : work.getChildFragmentManager().getFragments()) {
            if (!f.isHidden()) {
                return f;
            }
        }
        return null;
    }

    private static AdapterView<?> gridOf(Fragment page) {
        return (AdapterView<?>) page.getView().findViewById(R.id.gv_subject);
    }

    private static void chooseGrade(StuIdBindActivity bind, int item) {
        tap(bind.findViewById(R.id.eduLevelLayout));
        // Tapping the grade layout starts SetGradeActivity, and the item tap must finish it.
        SetGradeActivity grade = next(bind, SetGradeActivity.class);
        tap(grade.findViewById(item));
        assertTrue(grade.isFinishing());
        // The grade screen's result reaches the binding screen only through returnResult, since
        // nothing delivers it automatically.
        returnResult(grade, bind);
    }

    private static void chooseArea(StuIdBindActivity bind, String... names) {
        tap(bind.findViewById(R.id.areaLayout));
        AreaListActivity areas = next(bind, AreaListActivity.class);
        for (String name : names) {
            // Each tap loads the next level into the same list, so every level waits for
            // loadingLayout to go before tapping.
            waitFor("the areas", () -> areas.findViewById(R.id.loadingLayout).getVisibility() == View.GONE);
            tapItem((AdapterView<?>) areas.findViewById(R.id.list), name, R.id.layout);
        }
        // The area screen closes itself after the last level is chosen.
        assertTrue(areas.isFinishing());
        // The names joined with "/" give "浙江省/杭州市/上城区" for the first area chosen.
        String shown = String.join("/", names);
        waitFor("the area names", () -> shown.equals(text(bind, R.id.tv_area)));
    }

    private static void chooseSchool(StuIdBindActivity bind, String name) {
        tap(bind.findViewById(R.id.schoolLayout));
        ChooseSchoolActivity schools = next(bind, ChooseSchoolActivity.class);
        tapItem((AdapterView<?>) schools.findViewById(R.id.list), name, R.id.layout);
        assertTrue(schools.isFinishing());
        returnResult(schools, bind);
    }

    /** The intent of the screen `from` asked for last, checked for its class (not started). */
    private static Intent nextIntent(Activity from, Class<? extends Activity> expected) {
        // getNextStartedActivity removes the intent from the shadow's queue, so the null check
        // below sees whether a second screen was asked for.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        assertNull(shadowOf(from).getNextStartedActivity());
        return intent;
    }
}
