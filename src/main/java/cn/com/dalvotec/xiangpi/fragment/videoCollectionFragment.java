/*
 * Shows a pull-to-refresh list of collected items backed by CollectionListAdapter, which is built
 * with the value 3 that is passed again on every load. onActivityCreated binds the views and
 * registers for EventBus. setupRefreshLayout then wires refresh and load-more to the adapter and
 * starts the first load. Deletion results arrive as BeanOrder events and either clear the list,
 * drop one item or report a failure in a reused toast.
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
import cn.com.dalvotec.xiangpi.app.App;
import cn.com.dalvotec.xiangpi.event.BeanOrder;
import cn.com.dalvotec.xiangpi.bean.BaseBean;
import cn.com.dalvotec.xiangpi.view.MyRefreshLayout;

import com.baidu.mobstat.StatService;

import de.greenrobot.event.EventBus;

public class videoCollectionFragment extends BaseCollectionFragment {
    // views injection
    @Bind(R.id.srLayout)
    MyRefreshLayout mRefreshLayout;
    @Bind(R.id.listView)
    ListView mListView;
    @Bind(R.id.emptyLayout)
    LinearLayout emptyLayout;

    private CollectionListAdapter adapter;
    private Toast toast;
    private Handler handler = new Handler();

    @Override
    public void setEditable(boolean editable) {
        // Overrides the base class hook. Here the flag only decides whether emptyLayout is shown;
        // the list itself is left as is.
        emptyLayout.setVisibility(editable ? View.VISIBLE : View.GONE);
    }

    private void setupRefreshLayout() {
        // 设置刷新时动画的颜色
        mRefreshLayout.setColorSchemeResources(R.color.green);
        mRefreshLayout.setHasMoreData(false);
        SwipeRefreshLayout.OnRefreshListener listener = new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                // Pull-to-refresh passes true and load-more passes false, both with the same 3 the
                // adapter is built with.
                adapter.loadCollections(true, 3);
            }
        };
        mRefreshLayout.setOnRefreshListener(listener);
        mRefreshLayout.setOnLoadListener(new MyRefreshLayout.OnLoadListener() {

            @Override
            public void onLoad() {
                adapter.loadCollections(false, 3);
            }
        });
        // The adapter is created before the direct onRefresh call below, which dereferences it.
        // The listeners above read adapter only when they fire, so registering them first works.
        adapter = new CollectionListAdapter(this, mRefreshLayout, 3);
        mListView.setAdapter(adapter);
        // setRefreshing is posted rather than called directly, so it runs after the layout has
        // been attached and the spinner can show.
        mRefreshLayout.post(new Runnable() {

            @Override
            public void run() {
                mRefreshLayout.setRefreshing(true);
            }
        });
        // Setting the refreshing state does not invoke the listener, so the first load is started
        // by calling it directly.
        listener.onRefresh();
    }

    private void showToast(String msg) {
        // One Toast is reused, so a new message replaces the current text instead of queueing
        // behind it. The application context keeps the toast from holding the activity.
        if (toast != null) {
            toast.setText(msg);
        } else {
            toast = Toast.makeText(App.getAppContext(), msg, Toast.LENGTH_SHORT);
        }
        toast.show();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_collection_list, container, false);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ButterKnife.bind(this, getView());
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        setupRefreshLayout();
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

    // event handlers
    public void onEventMainThread(final BeanOrder beanOrder) {
        // EventBus already delivers this on the main thread; the extra post defers the work to a
        // later message. An order of -1 clears every item, and any other order goes to removeItem,
        // so 2 becomes removeItem(2). A null bean, or one that is not successful, leaves the list
        // unchanged and shows the failure message.
        final BaseBean bean = beanOrder.getBean();
        final int order = beanOrder.getOrder();
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (bean != null && bean.isSuccess()) {
                    if (order == -1) {
                        adapter.clearItems();
                        showToast("清空成功!");
                    } else {
                        adapter.removeItem(order);
                        showToast("删除成功!");
                    }
                } else {
                    showToast("服务器繁忙，请稍后再试!");
                }
            }
        });

    }
}
