/*
 * Shows one tab of search records in a pull-to-refresh list. The tab index comes from the position
 * argument and goes to every SearchRecordAdapter load. Delete results arrive as SearchDeleteEvent
 * over EventBus and are applied only when the event's tab matches, so several tabs can share the
 * bus. The fragment registers in onActivityCreated, after binding and before initList, and
 * unregisters in onDestroy.
 */
package cn.com.dalvotec.xiangpi.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.dalvotec.xiangpi.R;
import cn.com.dalvotec.xiangpi.adapter.SearchRecordAdapter;
import cn.com.dalvotec.xiangpi.bean.BaseBean;
import cn.com.dalvotec.xiangpi.event.SearchDeleteEvent;
import cn.com.dalvotec.xiangpi.view.MyRefreshLayout;

import com.baidu.mobstat.StatService;

import de.greenrobot.event.EventBus;

public class SearchRecordListFragment extends Fragment {
    /**
     * Tab index, 0 if the argument is absent. It selects which records load and which delete
     * events apply.
     */
    private int position;
    private SearchRecordAdapter adapter;

    @Bind(R.id.emptyLayout)
    LinearLayout emptyLayout;

    @Bind(R.id.srLayout)
    MyRefreshLayout mRefreshLayout;

    @Bind(R.id.listView)
    ListView mListView;

    private Handler handler = new Handler();
    /**
     * Kept so initList can start the first load through the same listener that a swipe uses.
     */
    private SwipeRefreshLayout.OnRefreshListener refreshListener;

    private void initList() {
        position = getArguments().getInt("position");
        mRefreshLayout.setColorSchemeResources(R.color.green);
        mRefreshLayout.setHasMoreData(false);
        refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // true reloads from a swipe; the load-more listener passes false instead.
                adapter.loadRecords(true, position);
            }
        };
        mRefreshLayout.setOnRefreshListener(refreshListener);
        mRefreshLayout.setOnLoadListener(new MyRefreshLayout.OnLoadListener() {
            @Override
            public void onLoad() {
                adapter.loadRecords(false, position);
            }
        });
        adapter = new SearchRecordAdapter(this, mRefreshLayout);
        mListView.setAdapter(adapter);
        // Posting shows the spinner after layout. Because setRefreshing never calls the listener,
        // the initial load is started explicitly on the next line.
        mRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mRefreshLayout.setRefreshing(true);
            }
        });
        refreshListener.onRefresh();
    }

    /**
     * Shows the empty placeholder for true and sets it GONE for false, so it takes no space.
     */
    public void setEmptyState(boolean empty) {
        if (empty) {
            emptyLayout.setVisibility(View.VISIBLE);
        } else {
            emptyLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ButterKnife.bind(this, getView());
        // The check avoids the exception EventBus throws for a second registration of the same
        // subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initList();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_test_record_list, container, false);
    }

    /**
     * An index of -1 means all records were cleared; any other value is the position of the one
     * record to remove.
     */
    public void onEventMainThread(final SearchDeleteEvent event) {
        final BaseBean bean = event.getBean();
        final int q = event.getItemIndex();
        // only handle events meant for this tab
        if (event.getTabPosition() == position) {
            // Defers the update to a later message on the handler's looper, after the current
            // event dispatch returns.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // A null or unsuccessful bean leaves the records untouched and only shows the
                    // busy message.
                    if (bean != null && bean.isSuccess()) {
                        if (q == -1) {
                            adapter.clearRecords();
                            Toast.makeText(getActivity(), "清空成功!", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(getActivity(), "删除成功!", Toast.LENGTH_SHORT).show();
                            adapter.removeRecord(q);
                        }
                    } else {
                        Toast.makeText(getActivity(), "服务器繁忙，请稍后再试!", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        StatService.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPause(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops event delivery once the fragment is destroyed, balancing the guarded register in
        // onActivityCreated.
        EventBus.getDefault().unregister(this);
    }
}
