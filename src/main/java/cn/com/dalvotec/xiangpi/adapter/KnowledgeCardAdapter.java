/*
 * Displays a list of knowledge cards, each row showing a name, a test count and two rows of five
 * icons coloured by two ratings. getView inflates or recycles a row, keeps a ViewHolder in the
 * row's tag, and calls bindPosition to apply the card at that position. bindPosition treats a card
 * id of -1 as a row without a card: it hides the icons, removes the click listener and paints the
 * row white. For a real card it restores the row's original background, colours the icons and sets
 * a click that either shows BuyVipDialog or starts TestActivity and finishes the host activity,
 * depending on AppConfig.syncing.
 */
package cn.com.dalvotec.xiangpi.adapter;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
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
import cn.com.dalvotec.xiangpi.activity.KnowledgeCardActivity;
import cn.com.dalvotec.xiangpi.activity.TestActivity;
import cn.com.dalvotec.xiangpi.app.AppConfig;
import cn.com.dalvotec.xiangpi.bean.KnowledgeCardChildBean;
import cn.com.dalvotec.xiangpi.view.BuyVipDialog;
import cn.com.dalvotec.xiangpi.view.IconView;

import java.util.List;

public class KnowledgeCardAdapter extends BaseAdapter {
    /**
     * Kept by reference from the constructor and read on every getCount and bind, so the row count
     * and contents follow whatever list the caller passed in.
     */
    private List<KnowledgeCardChildBean> cards;
    private KnowledgeCardActivity activity;
    /**
     * subjectId and eduLevel are not used for display; they are only passed on as extras when a
     * card opens TestActivity.
     */
    private int subjectId;
    private int eduLevel;

    public KnowledgeCardAdapter(KnowledgeCardActivity activity, List<KnowledgeCardChildBean> cards, int subjectId, int eduLevel) {
        this.activity = activity;
        this.cards = cards;
        this.subjectId = subjectId;
        this.eduLevel = eduLevel;
    }

    /**
     * Uses List.get directly, so a position outside 0 to size-1 throws instead of returning null.
     */
    public KnowledgeCardChildBean getCard(int position) {
        return cards.get(position);
    }

    @Override
    public int getCount() {
        return cards.size();
    }

    @Override
    public Object getItem(int position) {
        return getCard(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so item ids cannot tell cards apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A row is inflated only when there is no view to recycle; attachToRoot is false because
        // the list adds the returned view itself. The holder goes into the tag so recycled rows
        // skip the view lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_knowledge_card, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // A recycled view still shows its previous card, so bindPosition must set every piece of
        // state that varies between cards.
        holder.bindPosition(position);
        return convertView;
    }

    /**
     * Non-static inner class, so it reads the adapter's cards, activity, subjectId and eduLevel
     * directly.
     */
    class ViewHolder {
        @Bind(R.id.title)
        TextView title;
        @Bind(R.id.testNum)
        TextView testNum;
        @Bind(R.id.iv_icon1)
        IconView mIvIcon1;
        @Bind(R.id.iv_icon2)
        IconView mIvIcon2;
        @Bind(R.id.iv_icon3)
        IconView mIvIcon3;
        @Bind(R.id.iv_icon4)
        IconView mIvIcon4;
        @Bind(R.id.iv_icon5)
        IconView mIvIcon5;
        @Bind(R.id.iv_icon6)
        IconView mIvIcon6;
        @Bind(R.id.iv_icon7)
        IconView mIvIcon7;
        @Bind(R.id.iv_icon8)
        IconView mIvIcon8;
        @Bind(R.id.iv_icon9)
        IconView mIvIcon9;
        @Bind(R.id.iv_icon10)
        IconView mIvIcon10;
        @Bind(R.id.layout)
        RelativeLayout layout;
        @Bind(R.id.starLayout)
        LinearLayout starLayout;
        /**
         * The layout's background as inflated, saved so it can be put back after the row has been
         * painted white for a card with id -1.
         */
        Drawable layoutBackground;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
            // Must be read right after binding, before any bindPosition call; a recycled row may
            // already have a white ColorDrawable, and reading it then would lose the original.
            layoutBackground = layout.getBackground();
        }

        public void bindPosition(int position) {
            final KnowledgeCardChildBean card = cards.get(position);
            title.setText(card.getCardName());
            testNum.setText(card.getTestNum());
            // A card id of -1 marks a row that has no card behind it; any other id gets icons and
            // a click action.
            if (card.getCardId() != -1) {
                starLayout.setVisibility(View.VISIBLE);
                // Undoes the white background that the else branch may have set when this view
                // last showed a card with id -1.
                ViewCompat.setBackground(layout, layoutBackground);
                // getStar1 lights icons 1 to 5 from the left: a value of 3 gives icons 1 to 3
                // orange and 4 and 5 gray. Any value outside 1 to 5, such as 0 or 6, leaves all
                // five gray. Every branch sets all five colours, so no colour carries over from a
                // recycled row.
                switch (card.getStar1()) {
                    case 1:
                        mIvIcon1.setTextColor(ContextCompat.getColor(activity, R.color.orange_f37a54));
                        mIvIcon2.setTextColor(ContextCompat.getColor(activity, R.color.gray99));
                        mIvIcon3.setTextColor(ContextCompat.getColor(activity, R.color.gray99));
                        mIvIcon4.setTextColor(ContextCompat.getColor(activity, R.color.gray99));
                        mIvIcon5.setTextColor(ContextCompat.getColor(activity, R.color.gray99));
                        break;
                    case 2:
                        mIvIcon1.setTextColor(ContextCompat.getColor(activity, R.color.orange_f37a54));
                        mIvIcon2.setTextColor(ContextCompat.getColor(activity, R.color.orange_f37a54));
                        mIvIcon3.setTextColor(ContextCompat.getColor(activity, R.color.gray99));
                        mIvIcon4.setTextColor(ContextCompat.getColor(activity, R.color.gray99));
                        mIvIcon5.setTextColor(ContextCompat.getColor(activity, R.color.gray99));
                        break;
                    case 3:
                        mIvIcon1.setTextColor(ContextCompat.getColor(activity, R.color.orange_f37a54));
                        mIvIcon2.setTextColor(ContextCompat.getColor(activity, R.color.orange_f37a54));
                        mIvIcon3.setTextColor(ContextCompat.getColor(activity, R.color.orange_f37a54));
                        mIvIcon4.setTextColor(ContextCompat.getColor(activity, R.color.gray99));
                        mIvIcon5.setTextColor(ContextCompat.getColor(activity, R.color.gray99));
                        break;
                    case 4:
                        mIvIcon1.setTextColor(ContextCompat.getColor(activity, R.color.orange_f37a54));
                        mIvIcon2.setTextColor(ContextCompat.getColor(activity, R.color.orange_f37a54));
                        mIvIcon3.setTextColor(ContextCompat.getColor(activity, R.color.orange_f37a54));
                        mIvIcon4.setTextColor(ContextCompat.getColor(activity, R.color.orange_f37a54));
                        mIvIcon5.setTextColor(ContextCompat.getColor(activity, R.color.gray99));
                        break;
                    case 5:
                        mIvIcon1.setTextColor(ContextCompat.getColor(activity, R.color.orange_f37a54));
                        mIvIcon2.setTextColor(ContextCompat.getColor(activity, R.color.orange_f37a54));
                        mIvIcon3.setTextColor(ContextCompat.getColor(activity, R.color.orange_f37a54));
                        mIvIcon4.setTextColor(ContextCompat.getColor(activity, R.color.orange_f37a54));
                        mIvIcon5.setTextColor(ContextCompat.getColor(activity, R.color.orange_f37a54));
                        break;
                    default:
                        mIvIcon1.setTextColor(ContextCompat.getColor(activity, R.color.gray99));
                        mIvIcon2.setTextColor(ContextCompat.getColor(activity, R.color.gray99));
                        mIvIcon3.setTextColor(ContextCompat.getColor(activity, R.color.gray99));
                        mIvIcon4.setTextColor(ContextCompat.getColor(activity, R.color.gray99));
                        mIvIcon5.setTextColor(ContextCompat.getColor(activity, R.color.gray99));
                        break;

                }
                // Same scheme for getStar2 on icons 6 to 10: a value of 2 gives icons 6 and 7
                // orange and 8 to 10 gray, and values outside 1 to 5 give all gray.
                switch (card.getStar2()) {
                    case 1:
                        mIvIcon6.setTextColor(ContextCompat.getColor(activity, R.color.orange_f37a54));
                        mIvIcon7.setTextColor(ContextCompat.getColor(activity, R.color.gray99));
                        mIvIcon8.setTextColor(ContextCompat.getColor(activity, R.color.gray99));
                        mIvIcon9.setTextColor(ContextCompat.getColor(activity, R.color.gray99));
                        mIvIcon10.setTextColor(ContextCompat.getColor(activity, R.color.gray99));
                        break;
                    case 2:
                        mIvIcon6.setTextColor(ContextCompat.getColor(activity, R.color.orange_f37a54));
                        mIvIcon7.setTextColor(ContextCompat.getColor(activity, R.color.orange_f37a54));
                        mIvIcon8.setTextColor(ContextCompat.getColor(activity, R.color.gray99));
                        mIvIcon9.setTextColor(ContextCompat.getColor(activity, R.color.gray99));
                        mIvIcon10.setTextColor(ContextCompat.getColor(activity, R.color.gray99));
                        break;
                    case 3:
                        mIvIcon6.setTextColor(ContextCompat.getColor(activity, R.color.orange_f37a54));
                        mIvIcon7.setTextColor(ContextCompat.getColor(activity, R.color.orange_f37a54));
                        mIvIcon8.setTextColor(ContextCompat.getColor(activity, R.color.orange_f37a54));
                        mIvIcon9.setTextColor(ContextCompat.getColor(activity, R.color.gray99));
                        mIvIcon10.setTextColor(ContextCompat.getColor(activity, R.color.gray99));
                        break;
                    case 4:
                        mIvIcon6.setTextColor(ContextCompat.getColor(activity, R.color.orange_f37a54));
                        mIvIcon7.setTextColor(ContextCompat.getColor(activity, R.color.orange_f37a54));
                        mIvIcon8.setTextColor(ContextCompat.getColor(activity, R.color.orange_f37a54));
                        mIvIcon9.setTextColor(ContextCompat.getColor(activity, R.color.orange_f37a54));
                        mIvIcon10.setTextColor(ContextCompat.getColor(activity, R.color.gray99));
                        break;
                    case 5:
                        mIvIcon6.setTextColor(ContextCompat.getColor(activity, R.color.orange_f37a54));
                        mIvIcon7.setTextColor(ContextCompat.getColor(activity, R.color.orange_f37a54));
                        mIvIcon8.setTextColor(ContextCompat.getColor(activity, R.color.orange_f37a54));
                        mIvIcon9.setTextColor(ContextCompat.getColor(activity, R.color.orange_f37a54));
                        mIvIcon10.setTextColor(ContextCompat.getColor(activity, R.color.orange_f37a54));
                        break;
                    default:
                        mIvIcon6.setTextColor(ContextCompat.getColor(activity, R.color.gray99));
                        mIvIcon7.setTextColor(ContextCompat.getColor(activity, R.color.gray99));
                        mIvIcon8.setTextColor(ContextCompat.getColor(activity, R.color.gray99));
                        mIvIcon9.setTextColor(ContextCompat.getColor(activity, R.color.gray99));
                        mIvIcon10.setTextColor(ContextCompat.getColor(activity, R.color.gray99));
                        break;

                }
                // A new listener on each bind replaces the one from the row's previous card; it
                // captures the final card, so the click acts on the card shown at bind time.
                layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The flag is read at click time, not at bind time, so its value when the
                        // user taps decides which branch runs.
                        if (!AppConfig.syncing) {
                            BuyVipDialog buyVipDialog = new BuyVipDialog(activity);
                            buyVipDialog.show();
                        } else {
                            Intent intent = new Intent(activity, TestActivity.class);
                            // type 6 and scoreType 2 are fixed for every card; only scoreId and
                            // title change per card, taken from the captured card.
                            intent.putExtra("type", 6);
                            intent.putExtra("scoreId", card.getCardId());
                            intent.putExtra("subjectId", subjectId);
                            intent.putExtra("scoreType", 2);
                            intent.putExtra("eduLevel",eduLevel);
                            intent.putExtra("title", card.getCardName());
                            activity.startActivity(intent);
                            // The card list activity is finished right after the start call, so
                            // going back from TestActivity does not return to this list.
                            activity.finish();
                        }
                    }
                });
            } else {
                starLayout.setVisibility(View.GONE);
                // Clearing the listener stops a recycled row from still opening the previous card
                // when tapped.
                layout.setOnClickListener(null);
                // This white background is the state that the setBackground call in the card
                // branch reverses using layoutBackground.
                ViewCompat.setBackground(layout, new ColorDrawable(ContextCompat.getColor(activity, R.color.white)));
            }

        }
    }
}
