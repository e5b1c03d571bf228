/*
 * Backs the error-test list screen with paged data. requestPage fetches ten items per page from
 * ApiClient on a new thread, then posts the result to the thread that created the adapter, where
 * items, page, the empty view and the refresh layout's refreshing, loading and has-more flags are
 * updated together. A refresh resets page to 1 and bumps loadGeneration so that replies to older
 * requests are dropped. getView reuses rows through ViewHolder, whose bindData fills a row and
 * wires a tap that opens TestDetailActivity and a long press that opens DeleteErrorTestDialog.
 * removeItem drops a row and reloads page 1 once the list is empty.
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
import cn.com.dalvotec.xiangpi.activity.ErrorTestListActivity;
import cn.com.dalvotec.xiangpi.activity.TestDetailActivity;
import cn.com.dalvotec.xiangpi.app.ApiClient;
import cn.com.dalvotec.xiangpi.bean.ErrorTestBean;
import cn.com.dalvotec.xiangpi.bean.ErrorTestListBean;
import cn.com.dalvotec.xiangpi.bean.TestBean;
import cn.com.dalvotec.xiangpi.util.CommonUtils;
import cn.com.dalvotec.xiangpi.view.DeleteErrorTestDialog;
import cn.com.dalvotec.xiangpi.view.MyRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class ErrorTestListAdapter extends BaseAdapter {

    private ErrorTestListActivity activity; // 视图容器
    private List<ErrorTestBean> items = new ArrayList<>(); // 错题

    private MyRefreshLayout refreshLayout; // 刷新组件

    /**
     * Next page to request, starting at 1; it advances only after a successful reply.
     */
    private int page = 1;
    /**
     * Counts refreshes; each request captures it so that a reply begun before a later refresh can
     * be recognised as stale.
     */
    private int loadGeneration;
    /**
     * Last category passed to requestPage, reused when removeItem triggers a reload.
     */
    private int category;
    /**
     * Bound to the thread that constructs the adapter; replies are posted through it so that list
     * and view changes run there.
     */
    private Handler handler = new Handler();

    public ErrorTestListAdapter(ErrorTestListActivity activity, MyRefreshLayout refreshLayout) {
        this.activity = activity;
        this.refreshLayout = refreshLayout;
    }

    /**
     * 获得单个错题
     */
    public ErrorTestBean getTest(int position) {
        // No bounds check: an out-of-range position throws IndexOutOfBoundsException from the
        // list.
        return items.get(position);
    }


    /**
     * 删除所有元素
     */
    public void reset() {
        // page and loadGeneration are left as they are, so a later non-refresh request continues
        // from the current page.
        items.clear();
        activity.setEmptyVisible(true);
        notifyDataSetChanged();
    }

    /**
     * 向服务器请求错题数据
     */
    public void requestPage(final boolean refresh, final int category) {
        // Restarts from page 1 and increments the generation so that any request still in flight
        // is treated as stale when it returns.
        if (refresh) {
            page = 1;
            loadGeneration++;
        }
        this.category = category;
        // Copied into finals before the thread starts so that the fetch and the staleness check
        // use the values at call time; after two refreshes, for example, page 1 is fetched under
        // generation 2.
        final int requestPage = page;
        final int requestGeneration = loadGeneration;
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Blocking call made off the posting thread with page size 10; bean may be null,
                // and the posted code handles that.
                final ErrorTestListBean bean = ApiClient.getInstance().getErrorTests(requestPage, 10, category);

                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // A response from before the latest refresh is dropped.
                        if (requestGeneration != loadGeneration) {
                            // Only the load-more indicator is reset; items and page stay untouched
                            // for the current request's reply.
                            refreshLayout.setLoading(false);
                            return;
                        }

                        // page is still 1 only for a first-page reply, because it advances on
                        // success alone, so old items are cleared and the refresh spinner stops;
                        // other pages stop the load-more spinner instead. The clearing also
                        // happens on failure.
                        if (page == 1) {
                            items.clear();
                            refreshLayout.setRefreshing(false);
                        } else {
                            refreshLayout.setLoading(false);
                        }

                        if (bean != null && bean.isSuccess()) {// 服务器请求成功

                            // Advances even when the page comes back empty.
                            page++; // 请求页数自增

                            List<ErrorTestBean> articles = bean.getErrorTestBeanList();
                            if (articles != null && articles.size() > 0) // 服务器返回数据
                            {
                                items.addAll(articles);// 填充数据
                                refreshLayout.setHasMoreData(true);
                                activity.setEmptyVisible(false);
                            } else { // 服务器无数据返回
                                if (items.size() <= 0) { // 当前一条数据都还没有加载
                                    activity.setEmptyVisible(true);
                                } else { // 已有数据被加载
                                    activity.setEmptyVisible(false);
                                }
                            }

                            // A short page ends paging: 10 items keeps has-more true, while 7
                            // items, an empty list or null sets it false, overriding the true set
                            // just above.
                            if (articles == null || articles.size() < 10) {// 返回的数据少于每页条数
                                refreshLayout.setHasMoreData(false);
                            }

                        } else {// 服务器请求失败

                            // A null bean shows no toast; only the empty-view handling below
                            // applies.
                            if (bean != null)
                                Toast.makeText(activity, bean.getMessage(), Toast.LENGTH_SHORT).show();

                            // A failure on page 1 follows the clear above, so the empty view is
                            // shown; later pages keep the loaded rows visible.
                            if (page == 1) {// 当前请求失败的页数为开始页
                                activity.setEmptyVisible(true);
                            } else {
                                activity.setEmptyVisible(false);
                            }
                        }
                        // Runs for every non-stale reply, whether it succeeded or failed.
                        notifyDataSetChanged();

                    }
                });

            }
        }).start();
    }


    /**
     * 移除其中一个条目
     */
    public void removeItem(int position) {
        // An out-of-range position is ignored, yet the emptiness check still runs.
        if (position >= 0 && position < items.size()) {
            items.remove(position);
            notifyDataSetChanged();
        }
        // Removing the last row, or calling this on an empty list, starts a refresh of page 1 in
        // the same category.
        if (items.size() <= 0) {
            requestPage(true, category);
        }

    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return getTest(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated and its holder stored in the tag; a recycled row gets its holder
        // back from the tag, so view lookup happens once per inflated view.
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.error_test_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.bindData(position);
        return convertView;
    }

    class ViewHolder {


        @Bind(R.id.tv_num)
        TextView mTvNum;
        @Bind(R.id.content)
        TextView mContent;
        @Bind(R.id.tv_edu)
        TextView mTvEdu;
        @Bind(R.id.tv_time)
        TextView mTvTime;
        @Bind(R.id.layout)
        RelativeLayout mLayout;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        public void bindData(final int position) {
            final String text;
            // The row number is position + 1, padded to two digits: position 0 gives "01", 8 gives
            // "09" and 9 gives "10"; numbers past 99 simply grow longer.
            if (position + 1 < 10) {
                text = "0" + (position + 1);
            } else {
                text = "" + (position + 1);
            }
            mTvNum.setText(text);
            final ErrorTestBean item = items.get(position);
            mContent.setText(CommonUtils.cleanHtml(item.getTestTitle()));
            mTvTime.setText(item.getModifyTime());
            // School stage and subject names are concatenated with no separator.
            mTvEdu.setText(CommonUtils.getSchoolStage(item.getEduLevel()) + CommonUtils.getSubjectName(item.getSubject()));
            // Listeners are replaced on every bind because holders are reused; each captures the
            // item and position of this bind.
            mLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Copies the error item's test fields into a TestBean, which goes to
                    // TestDetailActivity as extra "bean" with "isShowExam" set to true.
                    TestBean bean = new TestBean();
                    bean.setId(item.getTestId());
                    bean.setHtmlTitle(item.getTestTitle());
                    bean.setAnswer(item.getAnswer());
                    bean.setExplain(item.getExplain());
                    bean.setSubjects(item.getSubject());
                    Intent intent = new Intent(activity, TestDetailActivity.class);
                    intent.putExtra("bean", bean);
                    intent.putExtra("isShowExam", true);
                    activity.startActivity(intent);
                }
            });

            mLayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Returning true consumes the long press, so the click listener does not also
                    // fire.
                    new DeleteErrorTestDialog(activity, item.getId(), item.getTestId(), position).show();
                    return true;
                }
            });
        }

    }
}
