/*
 * Backs a paged list of exam questions for TestParseListFragment. loadTests fetches one page of 20
 * on a new thread, using the current auth, system code, user type and name, the chosen test type
 * and the fragment's examId. It then posts back through a Handler to merge the page into testList,
 * report success or no data to the fragment, advance page and stop the refresh layout's loading
 * indicator. TestParseViewHolder binds the rows, reading testList and refreshLayout directly.
 */
package cn.com.dalvotec.xiangpi.adapter;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.com.dalvotec.xiangpi.R;
import cn.com.dalvotec.xiangpi.app.App;
import cn.com.dalvotec.xiangpi.app.IConstants;
import cn.com.dalvotec.xiangpi.bean.ExamTestBean;
import cn.com.dalvotec.xiangpi.fragment.TestParseListFragment;
import cn.com.dalvotec.xiangpi.service.DataService;
import cn.com.dalvotec.xiangpi.util.AuthUtil;
import cn.com.dalvotec.xiangpi.view.MyRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class TestParseAdapter extends BaseAdapter {
    TestParseListFragment fragment;
    List<ExamTestBean> testList = new ArrayList<>();//试题列表
    /**
     * Page number for the next request; a fresh load resets it to 1, and each completed request
     * raises it, even one that returned nothing.
     */
    int page = 1;
    /**
     * Bound to the thread that builds the adapter, so posted results run there; the posted code
     * updates views, so that thread has to be the UI thread.
     */
    Handler handler = new Handler();
    MyRefreshLayout refreshLayout;
    int testType;

    public TestParseAdapter(TestParseListFragment fragment, MyRefreshLayout refreshLayout) {
        this.fragment = fragment;
        this.refreshLayout = refreshLayout;
    }

    public ExamTestBean getExamTest(int position) {
        return testList.get(position);
    }

    /**
     * method plays no part in the request; it is only handed to showNoData when the list ends up
     * empty.
     */
    public void loadTests(boolean isFresh, final int testType, final int method) {
        this.testType = testType;
        if (isFresh) {
            page = 1;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<ExamTestBean> _list = DataService.getExamTests(App.getInstance().getAuth(), IConstants.SYS_CODE, AuthUtil.getUserType(), testType, AuthUtil.getAuthInfo().getUser().getUserName(), fragment.examId, page, 20);
                handler.post(new Runnable() {

                    @Override
                    public void run() {
                        // Only a non-empty page changes testList: page 1 replaces the old rows,
                        // later pages append, and an empty response keeps whatever is already
                        // shown.
                        if (_list != null && !_list.isEmpty()) {
                            if (page == 1) {
                                testList.clear();
                            }
                            testList.addAll(_list);
                            fragment.showLoadingSuccess();
                        }
                        if (testList.size() == 0) {
                            fragment.showNoData(method);
                        }
                        // Example: after a fresh load of page 1, page is 2, so the following
                        // non-fresh call requests page 2.
                        page++;
                        refreshLayout.setLoading(false);
                    }
                });
            }
        }).start();


    }

    @Override
    public int getCount() {
        return testList.size();
    }

    @Override
    public Object getItem(int position) {
        return getExamTest(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        TestParseViewHolder viewHolder = null;
        // The row view is inflated and tagged with its holder once, then rebound on each reuse.
        if (convertView == null) {
            convertView = LayoutInflater.from(fragment.getContext()).inflate(R.layout.item_test_parse, parent, false);
            viewHolder = new TestParseViewHolder(this, convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (TestParseViewHolder) convertView.getTag();
        }
        viewHolder.bindData(position);


        return convertView;
    }


}
