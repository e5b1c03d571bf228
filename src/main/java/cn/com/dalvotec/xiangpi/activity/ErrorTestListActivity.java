/*
 * Shows the error-question list with pull-to-refresh, load-more paging and a type filter. initView
 * wires the refresh layout to ErrorTestListAdapter.requestPage, passing true for a refresh and
 * false for loading more, always with the current selectedType, and then triggers a first refresh.
 * Choosing a popup menu item changes selectedType and refreshes again. Delete and clear results
 * arrive as BeanPosition events, which update the adapter and show a toast.
 */
package cn.com.dalvotec.xiangpi.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.dalvotec.xiangpi.R;
import cn.com.dalvotec.xiangpi.adapter.ErrorTestListAdapter;
import cn.com.dalvotec.xiangpi.app.BaseActivity;
import cn.com.dalvotec.xiangpi.bean.BaseBean;
import cn.com.dalvotec.xiangpi.event.BeanPosition;
import cn.com.dalvotec.xiangpi.view.IconView;
import cn.com.dalvotec.xiangpi.view.MyRefreshLayout;
import cn.com.dalvotec.xiangpi.view.PopupMenu;

import com.baidu.mobstat.StatService;

import de.greenrobot.event.EventBus;

/**
 * @ClassName ErrorTestListActivity
 * @Description 错题本
 */

public class ErrorTestListActivity extends BaseActivity {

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

    Handler handler = new Handler();
    ErrorTestListAdapter adapter;
    SwipeRefreshLayout.OnRefreshListener refreshListener;
    private PopupMenu dialog2;
    /**
     * Popup menu position of the chosen filter. It is 0 until the user picks one and is passed to
     * every page request.
     */
    private int selectedType = 0;
    /**
     * One Toast is reused with its text replaced, so rapid messages replace each other instead of
     * queuing.
     */
    private Toast toast = null;

    private void initView() {
        mLeft.setVisibility(View.VISIBLE);
        mRight.setText(R.string.E60F);
        mRight.setVisibility(View.VISIBLE);
        mTitle.setText("错题本");

        dialog2 = new PopupMenu(this);

        adapter = new ErrorTestListAdapter(this, mRefreshLayout);
        mListView.setAdapter(adapter);
        mRefreshLayout.setColorSchemeResources(R.color.green);
        mRefreshLayout.setHasMoreData(false);

        refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                adapter.requestPage(true, selectedType);
            }
        };
        mRefreshLayout.setOnRefreshListener(refreshListener);
        mRefreshLayout.setOnLoadListener(new MyRefreshLayout.OnLoadListener() {
            @Override
            public void onLoad() {
                adapter.requestPage(false, selectedType);
            }
        });
        // setRefreshing is posted so the spinner is shown after the layout has been laid out.
        // onRefresh is called directly because setRefreshing does not invoke the listener.
        mRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mRefreshLayout.setRefreshing(true);
            }
        });
        refreshListener.onRefresh();
    }

    private void showToast(String text) {
        if (toast == null) {
            toast = Toast.makeText(this, text, Toast.LENGTH_SHORT);
        } else {
            toast.setText(text);
        }
        toast.show();
    }

    public void setEmptyVisible(boolean isVisible) {
        emptyLayout.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    @OnClick(R.id.itvLeft)
    void itvLeft() {
        finish();
    }

    @OnClick(R.id.itvRight)
    void itvRight() {
        // The selection listener is registered on every tap, after the menu is shown.
        dialog2.showAtAnchor(R.id.itvRight);
        dialog2.setOnMenuItemSelectedListener(new PopupMenu.OnMenuItemSelectedListener() {
            @Override
            public void onItemSelected(PopupMenu.MenuItem item, int position) {
                // The chosen position becomes the filter, then the same spinner-and-refresh
                // sequence as in initView requests the list again.
                selectedType = position;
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

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_error_test_list);
        ButterKnife.bind(this);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * A position of -1 means the whole list was cleared and resets the adapter; any other position
     * removes that row. A null or unsuccessful bean only shows a server-busy toast. The work is
     * posted through handler, so it runs in a later main-thread message.
     */
    public void onEventMainThread(final BeanPosition beanPosition) {
        final BaseBean bean = beanPosition.getBean();
        final int position = beanPosition.getPosition();
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (bean != null && bean.isSuccess()) {
                    if (position == -1) {
                        adapter.reset();
                        showToast("清空成功!");
                    } else {
                        showToast("删除成功！");
                        adapter.removeItem(position);
                    }
                } else {
                    showToast("服务器繁忙，请稍后再试!");
                }
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.onResume(this);
    }
}
