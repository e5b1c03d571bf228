/*
 * Binds one exam question into a list row: its number, its score against the full score coloured
 * by whether the answer was wrong, and the question image or a placeholder. bindData loads the
 * image through Glide into a bitmap target that the holder keeps, clearing the previous request
 * first. It also sets a tap listener that opens the detail screen with the adapter's whole test
 * list.
 */
package cn.com.dalvotec.xiangpi.adapter;

import android.graphics.Bitmap;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.dalvotec.xiangpi.R;
import cn.com.dalvotec.xiangpi.activity.TestParseDetailActivity;
import cn.com.dalvotec.xiangpi.bean.ExamTestBean;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

class TestParseViewHolder {
    @Bind(R.id.layout)
    LinearLayout layout;
    @Bind(R.id.testNo)
    TextView testNo;
    @Bind(R.id.score)
    TextView score;
    @Bind(R.id.img)
    ImageView img;
    @Bind(R.id.noImg)
    RelativeLayout noImg;
    final TestParseAdapter adapter;
    /**
     * The pending image request for this row, kept so that the next bind can cancel it.
     */
    private SimpleTarget<Bitmap> imgTarget;

    TestParseViewHolder(TestParseAdapter adapter, View v) {
        this.adapter = adapter;
        ButterKnife.bind(this, v);
    }

    public void bindData(final int position) {
        final ExamTestBean bean = adapter.testList.get(position);
        testNo.setText(String.format("第%s题", bean.getQuestionNo()));
        score.setText(String.format("%s分/共%s分", bean.getScore(), bean.getFullScore()));
        // Only an isWrong value of 1 turns the score red; any other value shows it in gray.
        int color = bean.getIsWrong() == 1 ? R.color.redF96160 : R.color.gray88;
        score.setTextColor(ContextCompat.getColor(adapter.fragment.getActivity(), color));
        // A recycled row may still have a load in flight for its previous question; clearing it
        // stops that bitmap from landing after the new one, and the null bitmap removes the old
        // image at once.
        if (imgTarget != null) {
            Glide.clear(imgTarget);
            imgTarget = null;
        }
        img.setImageBitmap(null);
        // An empty or null URL hides the image and shows the noImg placeholder instead.
        if (TextUtils.isEmpty(bean.getQuestionsUrl())) {
            img.setVisibility(View.GONE);
            noImg.setVisibility(View.VISIBLE);
        } else {
            img.setVisibility(View.VISIBLE);
            noImg.setVisibility(View.GONE);
            // Glide.with(fragment) ties the request to the fragment's lifecycle; the MIN_VALUE
            // size asks Glide for the original image size, and the RESULT disk cache stores the
            // transformed bitmap.
            imgTarget = Glide.with(adapter.fragment).load(bean.getQuestionsUrl()).asBitmap().diskCacheStrategy(DiskCacheStrategy.RESULT).fitCenter().into(new SimpleTarget<Bitmap>(Integer.MIN_VALUE, Integer.MIN_VALUE) {
                @Override
                public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                    img.setImageBitmap(bitmap);
                }
            });
        }

        // Set again on every bind so the captured position matches this row.
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the whole list, the tapped position, and the first visible
                // list position minus one.
                TestParseDetailActivity.startAction(adapter.fragment.getActivity(), adapter.testList, position, adapter.refreshLayout.getmContentView().getFirstVisiblePosition() - 1);
            }
        });

    }


}
