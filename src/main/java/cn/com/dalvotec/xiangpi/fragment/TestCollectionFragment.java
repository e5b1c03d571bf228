/*
 * Lists collected questions with pull-to-refresh and load-more, both delegating to
 * CollectionListAdapter with the argument 1. Views are bound in onActivityCreated before
 * initRefreshList, since the listeners and adapter use them. Delete and clear results arrive as
 * BeanSequence events from EventBus and update the adapter and a shared toast.
 */
package cn.com.dalvotec.xiangpi.fragment;

import android.os.Bundle;
import android.os.Handler;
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
import cn.com.dalvotec.xiangpi.adapter.CollectionListAdapter;
import cn.com.dalvotec.xiangpi.event.BeanSequence;
import cn.com.dalvotec.xiangpi.bean.BaseBean;
import cn.com.dalvotec.xiangpi.view.MyRefreshLayout;

import com.baidu.mobstat.StatService;

import de.greenrobot.event.EventBus;

public class TestCollectionFragment extends BaseCollectionFragment {

    private CollectionListAdapter adapter;

    private Handler handler = new Handler();
    private Toast toast;

    @Bind(R.id.listView) ListView mListView;
    @Bind(R.id.srLayout) MyRefreshLayout mRefreshLayout;
    @Bind(R.id.emptyLayout) LinearLayout emptyLayout;

    /**
     * The refresh listener reads the adapter field only when it runs, so the adapter must exist
     * before the direct onRefresh call at the end. That call starts the first load without a user
     * gesture.
     */
    private void initRefreshList() {
        mRefreshLayout.setColorSchemeResources(R.color.green);
        // Load-more starts disabled.
        mRefreshLayout.setHasMoreData(false);
        SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                adapter.loadCollections(true, 1);
            }
        };
        mRefreshLayout.setOnRefreshListener(refreshListener);
        mRefreshLayout.setOnLoadListener(new MyRefreshLayout.OnLoadListener() {
            @Override
            public void onLoad() {
                adapter.loadCollections(false, 1);
            }
        });
        adapter = new CollectionListAdapter(this, mRefreshLayout, 1);
        mListView.setAdapter(adapter);
        // Posted so the spinner is set once the layout is attached and shows during the first
        // load.
        mRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mRefreshLayout.setRefreshing(true);
            }
        });
        refreshListener.onRefresh();
    }

    @Override
    public void setEditable(boolean editable) {
        emptyLayout.setVisibility(editable ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ButterKnife.bind(this, getView());
        // EventBus register throws if the subscriber is already registered, and onActivityCreated
        // can run again for the same fragment.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        initRefreshList();
    }

    /**
     * Reuses one Toast, so quick successive messages replace its text instead of queueing.
     */
    private void showToast(String message) {
        if (toast != null) {
            toast.setText(message);
        } else {
            toast = Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT);
        }
        toast.show();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_collection_list, container, false);
    }

    /**
     * EventBus delivers this on the main thread, and the work is posted again through the handler.
     * A successful bean with sequence -1 clears the list, and any other sequence, such as 3, is
     * passed to removeItem. A null or failed bean shows the busy message.
     */
    public void onEventMainThread(BeanSequence beanSequence) {
        final BaseBean bean = beanSequence.getBean();
        final int sequence = beanSequence.getSequence();
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (bean != null && bean.isSuccess()) {
                    // A sequence of -1 means the whole list was cleared
                    if (sequence == -1) {
                        adapter.clearItems();
                        showToast("清空成功!");
                    } else {
                        adapter.removeItem(sequence);
                        showToast("删除成功!");
                    }

                } else {
                    showToast("服务器繁忙，请稍后再试!");
                }
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        StatService.onResume(this);
    }
}
