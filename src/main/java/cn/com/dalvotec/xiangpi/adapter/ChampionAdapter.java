/*
 * Supplies the champion list rows: loadChampions fetches champion data on a background thread, and
 * the results are merged into the adapter's list through a Handler, so list changes and
 * notifyDataSetChanged run on the Handler's thread. Each row shows a head image loaded with Glide
 * plus school, name, university and score text, and a tap on the row opens VideoListActivity for
 * that champion. The activity is told to show its content half a second after the fetch returns,
 * whether the fetch succeeded or not.
 */
package cn.com.dalvotec.xiangpi.adapter;

import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.dalvotec.xiangpi.R;
import cn.com.dalvotec.xiangpi.activity.ChampionListActivity;
import cn.com.dalvotec.xiangpi.activity.VideoListActivity;
import cn.com.dalvotec.xiangpi.app.ApiClient;
import cn.com.dalvotec.xiangpi.bean.ChampionBean;
import cn.com.dalvotec.xiangpi.bean.ChampionListBean;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.List;

public class ChampionAdapter extends BaseAdapter {

    private ChampionListActivity activity;

    private List<ChampionBean> championList = new ArrayList<>();
    /**
     * Created on the thread that constructs the adapter, which must have a Looper; work posted
     * from the loader thread runs there.
     */
    private Handler handler = new Handler();

    public ChampionAdapter(ChampionListActivity activity) {
        this.activity = activity;
    }

    public ChampionBean getChampion(int position) {
        return championList.get(position);
    }

    /**
     * Each call starts a new thread and appends the results to the list rather than replacing
     * them.
     */
    public void loadChampions() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Runs on the worker thread; a null result is handled in the posted update below.
                final ChampionListBean listBean = ApiClient.getInstance().getChampionVideos();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // A null or unsuccessful response adds nothing, but notifyDataSetChanged
                        // still runs so the list redraws.
                        if (listBean != null && listBean.isSuccess()) {
                            championList.addAll(listBean.getChampions());
                        }
                        notifyDataSetChanged();
                    }
                });
                // Posted after the update on the same queue, so showContent runs about 500 ms
                // later, after the rows are refreshed, even when the load failed.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        activity.showContent();
                    }
                }, 500);
            }
        }).start();
    }

    @Override
    public int getCount() {
        // The field is assigned once and never set to null here, so this returns 0 only before any
        // champions are loaded.
        return championList == null ? 0 : championList.size();
    }

    @Override
    public Object getItem(int position) {
        return getChampion(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, final ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_champion, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Rebinding runs on every call because a recycled row still holds the previous champion's
        // data.
        holder.bindData(position);
        return convertView;
    }

    class ViewHolder {
        @Bind(R.id.iv_head)
        ImageView ivHead;
        @Bind(R.id.high_school)
        TextView highSchool;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_university)
        TextView tvUniversity;
        @Bind(R.id.tv_score)
        TextView tvScore;
        @Bind(R.id.layout)
        RelativeLayout layout;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        private void bindData(int position) {
            final ChampionBean bean = championList.get(position);
            if (bean != null) {
                // Glide caches the head image on disk in both its source and transformed forms,
                // scales it with fitCenter and fades it in.
                Glide.with(activity)
                        .load(bean.getHeadUrl())
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .fitCenter()
                        .crossFade()
                        .into(ivHead);
                highSchool.setText(bean.getHighSchool());
                tvName.setText(bean.getName());
                tvUniversity.setText(bean.getUniversity());
                tvScore.setText(bean.getScore());

                // A new listener replaces the old one on each bind, so a recycled row opens the
                // champion it now shows.
                layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(activity, VideoListActivity.class);
                        // Passes type 1 and this champion's id as extras under the keys "type" and
                        // "objId".
                        intent.putExtra("type", 1);
                        intent.putExtra("objId", bean.getId());
                        activity.startActivity(intent);
                    }
                });
            }
        }
    }
}
