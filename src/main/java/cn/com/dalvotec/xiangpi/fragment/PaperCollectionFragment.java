/*
 * Lists saved collection entries in a pull-to-refresh list backed by CollectionListAdapter, with 2
 * passed to the adapter and to every load. onActivityCreated binds the views, registers with
 * EventBus and then calls initList, which starts the first load. The results of delete requests
 * arrive as BeanQuantity events. Each event clears the list, removes one item or reports a server
 * error, through a single reused Toast.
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
import cn.com.dalvotec.xiangpi.bean.BaseBean;
import cn.com.dalvotec.xiangpi.event.BeanQuantity;
import cn.com.dalvotec.xiangpi.view.MyRefreshLayout;

import com.baidu.mobstat.StatService;

import de.greenrobot.event.EventBus;

public class PaperCollectionFragment extends BaseCollectionFragment {
    @Bind(R.id.emptyLayout)
    LinearLayout emptyLayout;

    @Bind(R.id.srLayout)
    MyRefreshLayout mRefreshLayout;

    @Bind(R.id.listView)
    ListView mListView;

    private CollectionListAdapter adapter;
    /**
     * Handler() attaches to the looper of the thread that creates the fragment; event results are
     * posted through it.
     */
    private Handler handler = new Handler();
    private Toast toast;

    private void initList() {
        mRefreshLayout.setColorSchemeResources(R.color.green);
        // Load-more starts switched off.
        mRefreshLayout.setHasMoreData(false);
        SwipeRefreshLayout.OnRefreshListener listener = new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A swipe reloads with true; the load-more listener below uses false for the next
                // page.
                adapter.loadCollections(true, 2);
            }
        };
        mRefreshLayout.setOnRefreshListener(listener);
        mRefreshLayout.setOnLoadListener(new MyRefreshLayout.OnLoadListener() {
            @Override
            public void onLoad() {
                adapter.loadCollections(false, 2);
            }
        });
        adapter = new CollectionListAdapter(this, mRefreshLayout, 2);
        mListView.setAdapter(adapter);
        // Posting sets the spinner once the layout is attached. setRefreshing does not call the
        // refresh listener, so onRefresh is called directly below to start the first load.
        mRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mRefreshLayout.setRefreshing(true);
            }
        });
        listener.onRefresh();
    }

    /**
     * Reuses one Toast and only changes its text, so quick messages replace each other instead of
     * queueing. The app context keeps it independent of the activity.
     */
    private void showToast(String text) {
        if (toast != null) {
            toast.setText(text);
        } else {
            toast = Toast.makeText(App.getAppContext(), text, Toast.LENGTH_SHORT);
        }
        toast.show();
    }

    @Override
    public void setEditable(boolean editable) {
        emptyLayout.setVisibility(editable ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ButterKnife.bind(this, getView());
        // The guard skips a second registration, which EventBus rejects with an exception, if
        // onActivityCreated runs again for this instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initList();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_collection_list, container, false);
    }

    /**
     * The MainThread suffix makes EventBus call this on the main thread. A quantity of -1 means
     * all items were cleared; any other value is the index of the removed item. A null or
     * unsuccessful bean only shows the busy message and leaves the list unchanged.
     */
    public void onEventMainThread(BeanQuantity msg) {
        final BaseBean b = msg.getBean();
        final int q = msg.getQuantity();
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (b != null && b.isSuccess()) {
                    if (q == -1) {
                        adapter.clearItems();
                        showToast("清空成功!");
                    } else {
                        adapter.removeItem(q);
                        showToast("删除成功!");
                    }
                } else {
                    showToast("服务器繁忙，请稍后再试!");
                }
            }
        });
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
}
