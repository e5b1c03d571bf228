/*
 * Shows one subject's homework list filtered by month, with pull-to-refresh and load-more. On
 * creation it reads the subject from the intent, seeds the month list with the current month and
 * starts a worker thread. That thread fetches the months that have homework, then posts back to
 * the main thread to build one tab per month, but only when more than one month exists. Every
 * reload turns the selected month into a "year-month" string and passes it with subjectId to the
 * adapter's loadWorks. A reload comes from the first load, a pull, a tab tap, a subject change in
 * the popup or an EmptyMarkerH event. monthDataList and selectedMonthIndex are the state all these
 * paths read.
 */
package cn.com.dalvotec.xiangpi.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.dalvotec.xiangpi.R;
import cn.com.dalvotec.xiangpi.adapter.WorkListAdapter;
import cn.com.dalvotec.xiangpi.app.ApiClient;
import cn.com.dalvotec.xiangpi.app.BaseActivity;
import cn.com.dalvotec.xiangpi.event.EmptyMarkerH;
import cn.com.dalvotec.xiangpi.bean.WorkMonthBean;
import cn.com.dalvotec.xiangpi.bean.WorkMonthDataBean;
import cn.com.dalvotec.xiangpi.bean.WorkMonthListBean;
import cn.com.dalvotec.xiangpi.util.CommonUtils;
import cn.com.dalvotec.xiangpi.view.IconView;
import cn.com.dalvotec.xiangpi.view.MyRefreshLayout;
import cn.com.dalvotec.xiangpi.view.PopupMenu;

import com.baidu.mobstat.StatService;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class WorkListActivity extends BaseActivity {

    @Bind(R.id.itvLeft)
    IconView mLeft;

    @Bind(R.id.itvRight)
    IconView mRight;

    @Bind(R.id.tvTitle)
    TextView mTitle;

    @Bind(R.id.emptyLayout)
    LinearLayout emptyLayout;

    @Bind(R.id.srLayout)
    MyRefreshLayout mRefreshLayout;

    @Bind(R.id.listView)
    ListView mListView;

    @Bind(R.id.monthLayout)
    LinearLayout monthLayout;

    @Bind(R.id.h_layout)
    HorizontalScrollView hLayout;

    /**
     * Subject sent with each load: it comes from the intent extra (0 if the extra is absent) and
     * is replaced by the position picked in the popup.
     */
    private int subjectId;

    private PopupMenu subjectPicker;

    /**
     * Created during field initialisation on the main thread, so runnables posted from the worker
     * thread run on the UI thread.
     */
    Handler handler = new Handler();

    private int currentYear;

    /**
     * Index into monthDataList used by every load. It starts at 0, the current month, and only a
     * tab tap changes it.
     */
    private int selectedMonthIndex;

    WorkListAdapter adapter;

    /**
     * Entry 0 is always the current month, added before the worker thread starts; the thread
     * appends the server's other months after it.
     */
    private List<WorkMonthDataBean> monthDataList = new ArrayList<>();
    /**
     * Tabs in the same order as monthDataList, so a tab's position equals its month index, which
     * updateMonthTabs relies on.
     */
    private List<TextView> monthViews = new ArrayList<>();

    /**
     * Kept in a field so taps, the subject popup and the first load can start the same reload a
     * swipe does.
     */
    SwipeRefreshLayout.OnRefreshListener refreshListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_home_work_list);
        ButterKnife.bind(this);
        // EventBus throws if an object is registered twice, so registration is checked first;
        // registering enables onEventMainThread.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        initView();
    }

    private void initView() {
        Intent it = getIntent();
        subjectId = it.getIntExtra("subjectId", 0);
        String subjectName = it.getStringExtra("subjectName");

        mLeft.setVisibility(View.VISIBLE);

        mTitle.setText("我的" + subjectName + "作业");

        mRight.setText(R.string.E60F);
        mRight.setVisibility(View.VISIBLE);

        subjectPicker = new PopupMenu(this);

        Calendar ca = Calendar.getInstance();
        currentYear = ca.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so adding 1 gives 1 to 12, the same numbering as the
        // server's month data compared below.
        int month = ca.get(Calendar.MONTH) +1;

        // Seeded before the thread starts so index 0 exists for the first refresh at the end of
        // this method, even if the request fails.
        WorkMonthDataBean monthData = new WorkMonthDataBean();
        monthData.setYear(currentYear);
        monthData.setMonth(month);
        monthDataList.add(monthData);

        // Load the other months that have homework and build a tab for each month
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Runs off the main thread. A null or empty result builds no tabs and leaves
                // hLayout as the layout declares it.
                WorkMonthListBean workMonthListBean = ApiClient.getInstance().getHomeWorkMonth(subjectId);
                if (workMonthListBean != null) {
                    if (workMonthListBean.getList() != null && workMonthListBean.getList().size() > 0) {
                        for (WorkMonthBean bean : workMonthListBean.getList()) {
                            WorkMonthDataBean mDataBean = bean.getData();
                            if (mDataBean != null) {
                                // Skips the server's entry for the current month, already held at
                                // index 0. For example, if the current month is 5 and the server
                                // returns 5, 3, 4 of the same year, the list becomes current 5,
                                // then 3, then 4.
                                if (mDataBean.getYear() != monthDataList.get(0).getYear()
                                        || mDataBean.getMonth() != monthDataList.get(0).getMonth()) {
                                    monthDataList.add(bean.getData());
                                }
                            }
                        }

                        // Views may only be changed on the UI thread, so tab building is posted to
                        // the handler.
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                // A single month needs no tabs, so the strip is hidden.
                                if (monthDataList.size() > 1) {
                                    hLayout.setVisibility(View.VISIBLE);
                                    for (int i = 0; i < monthDataList.size(); i++) {
                                        View v = LayoutInflater.from(WorkListActivity.this).inflate(R.layout.work_month, null);
                                        final TextView monthText = (TextView) v.findViewById(R.id.tv_month);
                                        final WorkMonthDataBean mDataBean = monthDataList.get(i);

                                        // Only the current month matches here. It gets the recent
                                        // label and starts highlighted, which agrees with
                                        // selectedMonthIndex being 0.
                                        if ((currentYear + "-" + month).equals(mDataBean.getYear() + "-" + mDataBean.getMonth())) {
                                            monthText.setText("最近");
                                            monthText.setBackgroundResource(R.drawable.bg_green_button);
                                            monthText.setTextColor(ContextCompat.getColor(WorkListActivity.this, R.color.white));

                                        } else {
                                            // Single-digit months are padded: month 3 shows as 03
                                            // plus the month suffix, and month 11 shows as 11.
                                            monthText.setText(String.format("%s月", mDataBean.getMonth() < 10 ? "0" + mDataBean.getMonth() : mDataBean.getMonth()));
                                            monthText.setBackgroundResource(R.drawable.bg_gray_text);
                                            monthText.setTextColor(ContextCompat.getColor(WorkListActivity.this, R.color.gray666666));
                                        }

                                        // The listener captures this fixed copy, because the loop
                                        // variable i changes.
                                        final int index = i;
                                        monthText.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                selectedMonthIndex = index;
                                                updateMonthTabs();

                                                // setRefreshing only shows the spinner and does not
                                                // call the listener, so onRefresh is invoked by hand
                                                // below.
                                                mRefreshLayout.post(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        mRefreshLayout.setRefreshing(true);
                                                    }
                                                });

                                                refreshListener.onRefresh();
                                            }
                                        });

                                        monthViews.add(monthText);
                                        monthLayout.addView(v);
                                    }
                                } else {
                                    hLayout.setVisibility(View.GONE);
                                }

                            }
                        });
                    }

                }
            }
        }).start();

        mRefreshLayout.setColorSchemeResources(R.color.green);
        mRefreshLayout.setHasMoreData(false);

        // Refresh always passes true and the selected month, unpadded. For example, month 3
        // becomes the year, a dash and 3.
        refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                WorkMonthDataBean monthDataBean = monthDataList.get(selectedMonthIndex);
                String monthStr = monthDataBean.getYear() + "-" + monthDataBean.getMonth();
                adapter.loadWorks(true, monthStr, subjectId);
            }
        };
        mRefreshLayout.setOnRefreshListener(refreshListener);

        // Load-more passes false with the same month and subject.
        mRefreshLayout.setOnLoadListener(new MyRefreshLayout.OnLoadListener() {
            @Override
            public void onLoad() {
                WorkMonthDataBean monthDataBean = monthDataList.get(selectedMonthIndex);
                String monthStr = monthDataBean.getYear() + "-" + monthDataBean.getMonth();
                adapter.loadWorks(false, monthStr, subjectId);
            }
        });

        // adapter must exist before the first onRefresh call below. The listeners above reference
        // it but are not run until then.
        adapter = new WorkListAdapter(WorkListActivity.this, mRefreshLayout);
        mListView.setAdapter(adapter);

        // Posted so the spinner is set after the view has been laid out; the load itself starts
        // right away.
        mRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mRefreshLayout.setRefreshing(true);
            }
        });

        // The first load always uses index 0, the current month, because the worker thread's
        // result is not awaited.
        refreshListener.onRefresh();
    }

    /**
     * Restyles every tab: the one at selectedMonthIndex gets the green background and white text,
     * the rest gray; labels are left unchanged.
     */
    private void updateMonthTabs() {
        for (int i = 0; i < monthViews.size(); i++) {
            TextView tv = monthViews.get(i);
            if (i == selectedMonthIndex) {
                tv.setBackgroundResource(R.drawable.bg_green_button);
                tv.setTextColor(ContextCompat.getColor(this, R.color.white));
            } else {
                tv.setBackgroundResource(R.drawable.bg_gray_text);
                tv.setTextColor(ContextCompat.getColor(this, R.color.gray666666));
            }
        }
    }

    public void setEmptyVisible(boolean emptyVisible) {
        // GONE rather than INVISIBLE, so the hidden empty state takes no space.
        emptyLayout.setVisibility(emptyVisible ? View.VISIBLE : View.GONE);
    }

    @OnClick(R.id.itvLeft)
    void itvLeft() {
        finish();
    }

    @OnClick(R.id.itvRight)
    void itvRight() {
        // The popup is shown first, and its selection listener is set again on every tap.
        subjectPicker.showAtAnchor(R.id.itvRight);

        subjectPicker.setOnMenuItemSelectedListener(new PopupMenu.OnMenuItemSelectedListener() {
            @Override
            public void onItemSelected(PopupMenu.MenuItem item, int position) {
                // The item's position is used directly as the new subjectId and as the key for the
                // subject name. The month tabs are not rebuilt; only the title and the list
                // reload.
                subjectId = position;
                mTitle.setText("我的" + CommonUtils.getSubjectName(subjectId) + "作业");

                mRefreshLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        mRefreshLayout.setRefreshing(true);
                    }
                });

                refreshListener.onRefresh();
            }
        });
    }

    /**
     * EventBus delivers this on the main thread. It reloads the selected month from the start,
     * like a pull, but without showing the spinner.
     */
    public void onEventMainThread(EmptyMarkerH h) {
        WorkMonthDataBean monthDataBean = monthDataList.get(selectedMonthIndex);
        String monthStr = monthDataBean.getYear() + "-" + monthDataBean.getMonth();
        adapter.loadWorks(true, monthStr, subjectId);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Baidu Mobile Statistics page tracking; the onResume and onPause calls are paired.
        StatService.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPause(this);
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy so no events are delivered during teardown.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
