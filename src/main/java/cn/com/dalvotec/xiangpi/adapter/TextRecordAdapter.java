/*
 * Supplies the rows of a paged list of test records. loadTests fetches one page on a worker thread
 * and posts the result back through a Handler; the posted code replaces or extends the shared
 * tests list and updates the refresh layout and the activity. getView reuses one tagged ViewHolder
 * per row, and tapping a row opens the detail screen for that record. The page counter persists
 * between calls: a reset call restarts at page 1, and each successful response moves it forward by
 * one.
 */
package cn.com.dalvotec.xiangpi.adapter;

import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.dalvotec.xiangpi.R;
import cn.com.dalvotec.xiangpi.activity.TestDetailActivity;
import cn.com.dalvotec.xiangpi.activity.TextRecordActivity;
import cn.com.dalvotec.xiangpi.app.ApiClient;
import cn.com.dalvotec.xiangpi.bean.TestBean;
import cn.com.dalvotec.xiangpi.bean.TextSearchBean;
import cn.com.dalvotec.xiangpi.util.CommonUtils;
import cn.com.dalvotec.xiangpi.view.MyRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Description：给用户 检测单列表的适配器
 */
public class TextRecordAdapter extends BaseAdapter {

    /**
     * Rows shown by the list. They change only inside the Runnable posted to handler, so getCount
     * and getView see the same size until notifyDataSetChanged runs.
     */
    private List<TestBean> tests = new ArrayList<>();
    /**
     * Next page to request, starting at 1. When the result is for page 1, the list is replaced
     * rather than appended to.
     */
    private int page = 1;

    private TextRecordActivity activity;
    /**
     * Bound to the looper of the thread that builds the adapter, so search results are applied on
     * that thread rather than on the worker.
     */
    private Handler handler = new Handler();
    private MyRefreshLayout refreshLayout;

    public TextRecordAdapter(TextRecordActivity activity, MyRefreshLayout refreshLayout) {
        this.activity = activity;
        this.refreshLayout = refreshLayout;
    }

    public TestBean getTest(int position) {
        return tests.get(position);
    }

    /**
     * reset only rewinds page to 1. keyWord and content go straight to searchTestText together
     * with the current page.
     */
    public void loadTests(final boolean reset, final String keyWord,final String content) {
        if (reset) {
            this.page = 1;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                final TextSearchBean bean = ApiClient.getInstance().searchTestText(keyWord,content,page);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // A page-1 result ends a pull-to-refresh and drops the old rows; a later
                        // page ends a load-more.
                        if (page == 1) {
                            tests.clear();
                            refreshLayout.setRefreshing(false);
                        } else {
                            refreshLayout.setLoading(false);
                        }
                        if (bean != null && bean.isSucceed()) {
                            activity.setCount(bean.getCount());
                            List<TestBean> testList = bean.getTestList();
                            if (testList != null && testList.size() > 0) {
                                tests.addAll(testList);
                                refreshLayout.setHasMoreData(true);
                                activity.setEmptyState(false);
                            } else {
                                Toast.makeText(activity, bean.getMessage(), Toast.LENGTH_SHORT).show();
                                activity.setEmptyState(true);
                            }
                            // Any successful response advances page, even an empty one. A page
                            // shorter than 10 rows, for example 7, turns off more-data so
                            // load-more stops; exactly 10 rows leaves it on.
                            page++;
                            if (testList == null || testList.size() < 10) {
                                refreshLayout.setHasMoreData(false);
                            }
                        } else {
                            // A null or failed response shows the empty state but keeps the rows
                            // already present. On page 1 those rows were cleared above.
                            activity.setEmptyState(true);
                        }
                        notifyDataSetChanged();
                    }
                });
            }
        }).start();
    }

    @Override
    public int getCount() {
        return tests.size();
    }

    @Override
    public Object getItem(int i) {
        return getTest(i);
    }

    @Override
    public long getItemId(int i) {
        // The id comes from the record itself, not from its position.
        return tests.get(i).gettId();
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (view == null) {
            view = LayoutInflater.from(activity).inflate(R.layout.text_record_item, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        viewHolder.bindItem(i);
        return view;
    }

    class ViewHolder {
        @Bind(R.id.content)
        TextView mContent;
        @Bind(R.id.layout)
        RelativeLayout layout;
        @Bind(R.id.tv_edu)
        TextView mTvEdu;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        public void bindItem(int i) {
            final TestBean test = tests.get(i);
            //去除content中的HTML标签 用于以标签形式显示出来
            mContent.setText(CommonUtils.cleanHtml(test.getHtmlTitle()));
            // Joins the school stage and subject name with no separator.
            String edu = CommonUtils.getSchoolStage(test.getEduLevel()) + CommonUtils.getSubjectName(test.getSubjects());
            mTvEdu.setText(edu);
            //点击 跳转 查看这次检测单的结果
            layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(activity, TestDetailActivity.class);
                    // The whole TestBean is passed as the "bean" extra, so it must be Serializable
                    // or Parcelable for this putExtra call to compile.
                    intent.putExtra("bean", test);
                    activity.startActivity(intent);
                }
            });
        }
    }
}
