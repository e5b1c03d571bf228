/*
 * Holds the widgets of one wrong-question row and fills them from the adapter's shared groupList.
 * bindItem takes the ExamTestBean at the given group and child, then sets the number text, the
 * three icons, the image or placeholder, and the click listener. Each branch sets every widget it
 * touches, so a recycled row keeps nothing from its last item.
 */
package cn.com.dalvotec.xiangpi.adapter;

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
import cn.com.dalvotec.xiangpi.bean.ExamTestBean;
import cn.com.dalvotec.xiangpi.view.IconView;

import com.bumptech.glide.Glide;

class ScoreErrorTestListAdapter$ItemViewHolder {
    @Bind(R.id.layout)
    LinearLayout layout;
    @Bind(R.id.testNo)
    TextView testNo;
    @Bind(R.id.img)
    ImageView img;
    @Bind(R.id.noImg)
    RelativeLayout noImg;
    @Bind(R.id.icon1)
    IconView icon1;
    @Bind(R.id.icon2)
    IconView icon2;
    @Bind(R.id.icon3)
    IconView icon3;
    final ScoreErrorTestListAdapter adapter;

    ScoreErrorTestListAdapter$ItemViewHolder(ScoreErrorTestListAdapter adapter, View view) {
        this.adapter = adapter;
        // This must run before bindItem, since it fills the @Bind fields from the row view and
        // throws if any id is absent.
        ButterKnife.bind(this, view);
    }

    public void bindItem(int groupPosition, int childPosition) {
        ExamTestBean item = adapter.groupList.get(groupPosition).getItemList().get(childPosition);
        // With a question number of 5, the %s pattern shows 第5题.
        testNo.setText(String.format("第%s题", item.getQuestionNo()));

        if (!TextUtils.isEmpty(item.getDifficultyDegree())) {
            // The difficulty decides how many of the three icons get E656 in yellow90, and the
            // rest get E655 in gray88: A gives three, B gives two and C gives one. Any other
            // value, such as D, falls to default and gives one, the same as C.
            switch (item.getDifficultyDegree()) {
                case "A":
                    icon1.setText(R.string.E656);
                    icon1.setTextColor(ContextCompat.getColor(adapter.activity, R.color.yellow90));
                    icon2.setText(R.string.E656);
                    icon2.setTextColor(ContextCompat.getColor(adapter.activity, R.color.yellow90));
                    icon3.setText(R.string.E656);
                    icon3.setTextColor(ContextCompat.getColor(adapter.activity, R.color.yellow90));
                    break;
                case "B":
                    icon1.setText(R.string.E656);
                    icon1.setTextColor(ContextCompat.getColor(adapter.activity, R.color.yellow90));
                    icon2.setText(R.string.E656);
                    icon2.setTextColor(ContextCompat.getColor(adapter.activity, R.color.yellow90));
                    icon3.setText(R.string.E655);
                    icon3.setTextColor(ContextCompat.getColor(adapter.activity, R.color.gray88));
                    break;
                case "C":
                    icon1.setText(R.string.E656);
                    icon1.setTextColor(ContextCompat.getColor(adapter.activity, R.color.yellow90));
                    icon2.setText(R.string.E655);
                    icon2.setTextColor(ContextCompat.getColor(adapter.activity, R.color.gray88));
                    icon3.setText(R.string.E655);
                    icon3.setTextColor(ContextCompat.getColor(adapter.activity, R.color.gray88));
                    break;
                default:
                    icon1.setText(R.string.E656);
                    icon1.setTextColor(ContextCompat.getColor(adapter.activity, R.color.yellow90));
                    icon2.setText(R.string.E655);
                    icon2.setTextColor(ContextCompat.getColor(adapter.activity, R.color.gray88));
                    icon3.setText(R.string.E655);
                    icon3.setTextColor(ContextCompat.getColor(adapter.activity, R.color.gray88));
                    break;
            }
        } else {
            // A null or empty difficulty is handled like C, so only icon1 is highlighted.
            icon1.setText(R.string.E656);
            icon1.setTextColor(ContextCompat.getColor(adapter.activity, R.color.yellow90));
            icon2.setText(R.string.E655);
            icon2.setTextColor(ContextCompat.getColor(adapter.activity, R.color.gray88));
            icon3.setText(R.string.E655);
            icon3.setTextColor(ContextCompat.getColor(adapter.activity, R.color.gray88));
        }

        // Without a question URL the image is hidden and noImg is shown; both visibilities are set
        // in each branch, so a recycled row never shows both.
        if (TextUtils.isEmpty(item.getQuestionsUrl())) {
            img.setVisibility(View.GONE);
            noImg.setVisibility(View.VISIBLE);
        } else {
            img.setVisibility(View.VISIBLE);
            noImg.setVisibility(View.GONE);

            // Glide decodes the image to a bitmap, caches the fitted result on disk, and hands it
            // to ImageLoadTarget along with this holder and Integer.MIN_VALUE for both sizes.
            Glide
                    .with(adapter.activity)
                    .load(item.getQuestionsUrl())
                    .asBitmap()
                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.RESULT)
                    .fitCenter()
                    .into(new ImageLoadTarget(this, Integer.MIN_VALUE, Integer.MIN_VALUE));
        }

        // A new listener replaces the old one on each bind, so a click reports this row's
        // positions and item, not those of the item the view held before.
        layout.setOnClickListener(new QuestionClickListener(this, groupPosition, childPosition, item));
    }
}
