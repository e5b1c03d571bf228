/*
 * Loads the lesson list for one class and shows it row by row. loadLessons turns on the activity's
 * loading state and fetches on a new thread. It then posts the result, half a second later,
 * through a Handler created with the adapter; that step appends the items or, on failure, shows a
 * toast and finishes the activity. getView reuses rows through ViewHolder, whose bindData loads
 * two images with Glide, fills the texts and opens VideoListActivity on tap.
 */
package cn.com.dalvotec.xiangpi.adapter;

import android.content.Intent;
import android.os.Handler;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.dalvotec.xiangpi.R;
import cn.com.dalvotec.xiangpi.activity.FirstLessonActivity;
import cn.com.dalvotec.xiangpi.activity.VideoListActivity;
import cn.com.dalvotec.xiangpi.app.ApiClient;
import cn.com.dalvotec.xiangpi.bean.FirstLessonBean;
import cn.com.dalvotec.xiangpi.bean.FirstLessonListBean;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class FirstLessonAdapter extends BaseAdapter {
    private List<FirstLessonBean> items = new ArrayList<>();

    private FirstLessonActivity activity;
    private Handler handler = new Handler();
    private int classId;

    public FirstLessonAdapter(FirstLessonActivity activity) {
        this.activity = activity;
    }

    /**
     * 根据位置返回元素
     */
    public FirstLessonBean getLesson(int position) {
        // No bounds check: an out-of-range position throws from the list.
        return items.get(position);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return getLesson(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * 加载课程列表
     */
    public void loadLessons(final int classId) {
        this.classId = classId;

        // Set before the thread starts and cleared only in the posted runnable, on success and
        // failure alike.
        activity.setLoading(true);

        new Thread(new Runnable() {
            @Override
            public void run() {
                final FirstLessonListBean bean = ApiClient.getInstance().getFirstLessons(classId);
                // The 500 ms delay starts after the request returns, so the loading state lasts at
                // least that long beyond the network call.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (bean != null && bean.isSuccess()) {
                            if (bean.getList() != null && bean.getList().size() > 0) {
                                // Items are appended rather than replaced, so a second call adds
                                // its lessons after those already shown.
                                items.addAll(bean.getList());
                            }
                        } else {
                            Toast.makeText(activity,
                                    "请求数据失败，请稍后再试！", Toast.LENGTH_SHORT).show();
                            // Also reached when bean is null; notifyDataSetChanged and
                            // setLoading(false) still run after finish.
                            activity.finish();
                        }
                        notifyDataSetChanged();
                        activity.setLoading(false);

                    }
                }, 500);
            }
        }).start();


    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        if (convertView == null) {
            // Rows are inflated with the parent's context, while the images load with the
            // activity.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_first_lesson, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.bindData(position);
        return convertView;
    }

    class ViewHolder {
        @Bind(R.id.layout)
        LinearLayout layout;
        @Bind(R.id.civ_avatar)
        CircleImageView circleImageView;
        @Bind(R.id.iv_centerImg)
        ImageView centerImg;
        @Bind(R.id.tv_schoolName)
        TextView schoolName;
        @Bind(R.id.tv_subjectName)
        TextView subjectName;
        @Bind(R.id.tv_desc)
        TextView desc;
        @Bind(R.id.tv_num)
        TextView num;
        @Bind(R.id.tv_date)
        TextView date;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        public void bindData(int position) {
            final FirstLessonBean lesson = items.get(position);
            if (lesson != null) {
                // Glide caches the transformed image on disk, skips the memory cache, centre-crops
                // and uses a zero-length fade; the same settings apply to the centre image.
                Glide.with(activity).load(lesson.getHeadImg()).diskCacheStrategy(DiskCacheStrategy.RESULT).skipMemoryCache(true).centerCrop().crossFade(0).into(circleImageView);
                Glide.with(activity).load(lesson.getCenterImg()).diskCacheStrategy(DiskCacheStrategy.RESULT).skipMemoryCache(true).centerCrop().crossFade(0).into(centerImg);
                // Shows the school name, a full-width colon, then the teacher name.
                schoolName.setText(String.format("%s：%s", lesson.getSchoolName(), lesson.getTeacherName()));
                subjectName.setText(lesson.getSubjectName());
                // The description is parsed as HTML so its markup renders as formatted text.
                desc.setText(Html.fromHtml(lesson.getDesc()));
                num.setText(String.valueOf(lesson.getNum()));
                date.setText(lesson.getDate());
                layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Bumps only the displayed count, so "12" becomes "13"; lesson's own
                        // number is unchanged, so rebinding the row shows the original value
                        // again. Text that isn't an integer prints a stack trace and leaves the
                        // count as it is.
                        try {
                            num.setText(String.valueOf(Integer.parseInt(num.getText().toString()) + 1));
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                        Intent intent = new Intent(activity, VideoListActivity.class);
                        // VideoListActivity receives type 0, the lesson id as objId and the
                        // subject name.
                        intent.putExtra("type", 0);
                        intent.putExtra("objId", lesson.getId());
                        intent.putExtra("subjectName", lesson.getSubjectName());
                        activity.startActivity(intent);
                    }
                });
            }
        }
    }
}
