/*
 * Shows a flat, numbered list of video group entries for VideoGroupActivity and highlights the row
 * at selectedPosition. On every bind the row holder resets the number, colors, title, tag
 * visibility and click listener. A tap asks the activity to play that entry and, only if it
 * returns true, moves the highlight there and redraws the list. The list passed in is stored as
 * given, so the caller's later changes to it appear only after a notifyDataSetChanged.
 */
package cn.com.dalvotec.xiangpi.adapter;

import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.dalvotec.xiangpi.R;
import cn.com.dalvotec.xiangpi.activity.VideoGroupActivity;
import cn.com.dalvotec.xiangpi.app.AppConfig;
import cn.com.dalvotec.xiangpi.bean.VideoGroupInfoBean;

import java.util.List;

public class VideoGroupAdapter extends BaseAdapter {

    private List<VideoGroupInfoBean> videoGroups;
    private VideoGroupActivity activity;
    /**
     * The row to highlight; it starts at the first row and changes only when playEpisode accepts a
     * tapped row.
     */
    private int selectedPosition = 0;

    public VideoGroupAdapter(VideoGroupActivity activity, List<VideoGroupInfoBean> videos) {
        this.activity = activity;
        this.videoGroups = videos;
    }

    public VideoGroupInfoBean getVideoGroup(int position) {
        return videoGroups.get(position);
    }

    @Override
    public int getCount() {
        return videoGroups.size();
    }

    @Override
    public Object getItem(int position) {
        return getVideoGroup(position);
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
            convertView = LayoutInflater.from(activity).inflate(R.layout.video_play_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.bind(position);
        return convertView;
    }

    class ViewHolder {

        @Bind(R.id.tv_num) TextView mTvNum;
        @Bind(R.id.tv_title) TextView mTvTitle;
        @Bind(R.id.layout) RelativeLayout layout;
        @Bind(R.id.play_layout) LinearLayout playLayout;
        @Bind(R.id.tv_type)
        TextView type;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        public void bind(final int position) {
            // One-based numbering padded to two digits: position 0 shows "01", position 8 shows
            // "09" and position 9 shows "10"; from position 99 on, the number grows to three
            // digits.
            String number = position + 1 < 10 ? "0" + (position + 1) : (position + 1) + "";
            mTvNum.setText(number);
            // Both branches set every color, background and visibility, since a recycled row may
            // still carry the other state.
            if (position == selectedPosition) {
                mTvNum.setTextColor(ContextCompat.getColor(activity, R.color.white));
                mTvNum.setBackgroundResource(R.drawable.bg_green_text);
                mTvTitle.setTextColor(ContextCompat.getColor(activity, R.color.green));
                playLayout.setVisibility(View.VISIBLE);
            } else {
                mTvNum.setTextColor(ContextCompat.getColor(activity, R.color.grayAf));
                mTvNum.setBackgroundResource(R.drawable.bg_gray_text);
                mTvTitle.setTextColor(ContextCompat.getColor(activity, R.color.gray333333));
                playLayout.setVisibility(View.GONE);
            }
            // A null entry keeps the recycled row's old title and tag visibility, and is passed on
            // as null if tapped.
            final VideoGroupInfoBean videoGroup = videoGroups.get(position);
            if (videoGroup != null) {
                mTvTitle.setText(videoGroup.getTitle());
                // The type tag is hidden only when AppConfig.pendingUpdate and AppConfig.syncing
                // are both true.
                type.setVisibility(!AppConfig.pendingUpdate || !AppConfig.syncing ? View.VISIBLE : View.GONE);
            }
            // The listener captures this position and entry and is replaced on each bind, so a
            // recycled row acts on its current entry.
            layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The highlight moves only if the activity accepts the request; a false result
                    // leaves selectedPosition and the list unchanged.
                    boolean bool = activity.playEpisode(videoGroup);
                    if (bool) {
                        selectedPosition = position;
                        notifyDataSetChanged();
                    }
                }
            });
        }
    }
}
