/*
 * Backs a list of exam total scores that loads in pages of 20. loadScores fetches one page from
 * DataService on a new thread. It then posts back through a Handler to update scoreList, tell
 * ScoreQueryActivity whether there is data, advance page and end the refresh layout's loading
 * state. getView recycles rows through ScoreQueryViewHolder, which reads scoreList directly and
 * binds one exam per row.
 */
package cn.com.dalvotec.xiangpi.adapter;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.com.dalvotec.xiangpi.R;
import cn.com.dalvotec.xiangpi.activity.ScoreQueryActivity;
import cn.com.dalvotec.xiangpi.app.App;
import cn.com.dalvotec.xiangpi.bean.StuSubjectScoreBean;
import cn.com.dalvotec.xiangpi.bean.StuTotalScoreBean;
import cn.com.dalvotec.xiangpi.service.DataService;
import cn.com.dalvotec.xiangpi.view.MyRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class ScoreQueryGirdAdapter extends BaseAdapter {
    ScoreQueryActivity activity;
    /**
     * Next page to request, starting at 1; a fresh load sets it back to 1, and every finished
     * request raises it by one, whatever that request returned.
     */
    int page = 1;
    MyRefreshLayout refreshLayout;
    /**
     * Created with no Looper argument, so it posts to the thread that builds the adapter; the
     * posted results touch views, so that thread has to be the UI thread.
     */
    Handler handler = new Handler();

    public ScoreQueryGirdAdapter(ScoreQueryActivity activity, MyRefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
        this.activity = activity;
    }

    List<StuTotalScoreBean> scoreList = new ArrayList<>();//考试列表

    /**
     * Joins subject names with commas after a leading "全部,"; subjects A and B give "全部,A,B", and a
     * null bean or an empty subject list yields just "全部,". An out-of-range position throws, as
     * List.get does.
     */
    final String buildSubjectNames(int position) {
        StringBuffer sb = new StringBuffer("全部,");
        StuTotalScoreBean bean = scoreList.get(position);
        if (bean != null) {
            List<StuSubjectScoreBean> list = bean.getSubjectScoreList();
            if (list != null && list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    StuSubjectScoreBean b = list.get(i);
                    if (i == list.size() - 1) {
                        sb.append(b.getSubjectName());
                    } else {
                        sb.append(b.getSubjectName()).append(",");
                    }
                }
            }
        }
        return sb.toString();
    }

    public StuTotalScoreBean getTotalScore(int position) {
        return scoreList.get(position);
    }

    public void loadScores(boolean isFresh, final int start) {
        if (isFresh) {
            page = 1;
        }
        new Thread(new Runnable() {

            @Override
            public void run() {

                final List<StuTotalScoreBean> _list = DataService.getStuTotalScores(App.getInstance().getAuth(), page, 20);
                handler.post(new Runnable() {

                    @Override
                    public void run() {
                        // A null or empty page leaves scoreList untouched, so an empty refresh
                        // keeps the old rows; only a non-empty page 1 clears the list before
                        // appending.
                        if (!(_list == null || _list.size() == 0)) {
                            if (page == 1) {
                                scoreList.clear();
                            }
                            scoreList.addAll(_list);
                            activity.showLoadingSuccess();
                        }
                        if (scoreList.size() == 0) {
                            activity.showNoData(start);
                        }
                        // Example: a fresh load fetches page 1 and leaves page at 2, so the next
                        // non-fresh call asks DataService for page 2.
                        page++;
                        refreshLayout.setLoading(false);
                    }
                });


            }
        }).start();
    }

    @Override
    public int getCount() {
        return scoreList.size();
    }

    @Override
    public Object getItem(int position) {
        return getTotalScore(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ScoreQueryViewHolder holder = null;
        // A row is inflated only when there is no recycled view; the holder kept in the tag lets
        // reused rows skip view lookup and simply be rebound.
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.score_query_grid_item, parent, false);
            holder = new ScoreQueryViewHolder(this, convertView);
            convertView.setTag(holder);
        } else
            holder = (ScoreQueryViewHolder) convertView.getTag();
        holder.bindData(position);
        return convertView;
    }
}
