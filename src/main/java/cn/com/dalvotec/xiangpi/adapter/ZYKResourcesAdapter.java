/*
 * Feeds a paged list of resources for one chapter on ZYKResourcesListActivity, asking for 10 items
 * per page. loadResources fetches on a new thread and applies the page on the handler's thread. A
 * refresh restarts at page 1 and advances a generation counter, so results from older requests are
 * dropped. Each result updates the refresh layout's refreshing, loading and has-more flags and the
 * activity's empty view. Tapping a row opens ReadOfficeActivity for that resource.
 */
package cn.com.dalvotec.xiangpi.adapter;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.dalvotec.xiangpi.R;
import cn.com.dalvotec.xiangpi.activity.ZYKResourcesListActivity;
import cn.com.dalvotec.xiangpi.app.ApiClient;
import cn.com.dalvotec.xiangpi.bean.ZYKResourcesBean;
import cn.com.dalvotec.xiangpi.view.MyRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class ZYKResourcesAdapter extends BaseAdapter {

    private ZYKResourcesListActivity activity;
    private MyRefreshLayout refreshLayout;
    private List<ZYKResourcesBean> resources = new ArrayList<>();
    /**
     * The 1-based number of the next page to request. It is reset by a refresh and advanced only
     * when a page returns items.
     */
    private int page = 1;
    /**
     * Advanced by every refresh so results of requests started before it are dropped.
     */
    private int generation;
    /**
     * The level from the latest loadResources call; it is passed on when a row is opened.
     */
    private int eduLevel;
    private Handler handler = new Handler();

    public ZYKResourcesAdapter(ZYKResourcesListActivity activity, MyRefreshLayout refreshLayout) {
        this.activity = activity;
        this.refreshLayout = refreshLayout;
    }

    public ZYKResourcesBean getResource(int position) {
        return resources.get(position);
    }

    /**
     * With refresh false, this asks for the page after the last non-empty one; with refresh true,
     * it restarts at page 1 and invalidates any request still in flight.
     */
    public void loadResources(boolean refresh, final int eduLevel, final int subjectId, final int chapterId) {
        this.eduLevel = eduLevel;
        if (refresh) {
            page = 1;
            ++generation;
        }
        // The generation and page are captured now so the callback can tell whether its request is
        // still current.
        final int requestGeneration = generation;
        final int requestPage = page;
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<ZYKResourcesBean> list = ApiClient.getInstance().getResourcesByChapter(eduLevel, subjectId, chapterId, requestPage, 10, 0);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Example: a refresh during a page 3 load moves the generation from 1 to
                        // 2. The page 3 result then sees 1 != 2, only stops the loading indicator
                        // and is dropped. A stale page 1 result returns silently and leaves the
                        // spinner to the newer request.
                        if (requestGeneration != generation) {
                            if (requestPage != 1) {
                                refreshLayout.setLoading(false);
                            }
                            return;
                        }
                        // A page 1 result replaces the list and ends the pull-to-refresh; a later
                        // page is appended and ends the load-more indicator.
                        if (page == 1) {
                            resources.clear();
                            refreshLayout.setRefreshing(false);
                        } else {
                            refreshLayout.setLoading(false);
                        }
                        // An empty first page shows the empty view; an empty later page only
                        // reports that no more data exists.
                        if (list == null || list.size() <= 0) {
                            Toast.makeText(activity, page == 1 ? "暂无数据!" : "没有更多数据了!", Toast.LENGTH_SHORT).show();
                            if (page == 1) {
                                activity.setEmptyVisible(true);
                            }
                        } else {
                            // The page advances only when items arrived, so retrying after an
                            // empty page asks for the same page again.
                            ++page;
                            resources.addAll(list);
                            // Set true here and possibly cleared just below. Example: a page of 7
                            // items is added, then 7 < 10 turns has-more off.
                            refreshLayout.setHasMoreData(true);
                            activity.setEmptyVisible(false);
                        }
                        // A page shorter than the page size means the end was reached
                        if (list == null || list.size() < 10) {
                            refreshLayout.setHasMoreData(false);
                        }
                        notifyDataSetChanged();
                    }
                });
            }
        }).start();
    }

    @Override
    public int getCount() {
        return resources.size();
    }

    @Override
    public Object getItem(int position) {
        return getResource(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.new_test_item, parent, false);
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
        @Bind(R.id.tv_content)
        TextView mTvContent;
        @Bind(R.id.tv_time)
        TextView mTvTime;
        @Bind(R.id.new_test_layout)
        LinearLayout mNewTestLayout;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        public void bindData(int position) {
            // Numbers are 1-based and padded to two digits. Example: position 4 shows "05" and
            // position 11 shows "12"; from position 99 on they show three digits.
            String num = (position + 1) < 10 ? ("0" + (position + 1)) : ("" + (position + 1));
            mTvNum.setText(num);
            final ZYKResourcesBean resource = resources.get(position);
            mTvContent.setText(resource.getTitle());
            String time = resource.getTime();
            // Only the text before the first space is shown, or the whole text when it has no
            // space.
            mTvTime.setText(TextUtils.isEmpty(time) ? "" : (time.indexOf(" ") < 0 ? time : time.substring(0, time.indexOf(" "))));
            // The listener is replaced on each bind so it opens the resource at this position,
            // along with the adapter's current level.
            mNewTestLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(activity, ReadOfficeActivity.class);
                    intent.putExtra("title", resource.getTitle());
                    intent.putExtra("id", resource.getId());
                    intent.putExtra("eduLevel", eduLevel);
                    intent.putExtra("ext", resource.getFileExt());
                    activity.startActivity(intent);
                }
            });
        }
    }
}
