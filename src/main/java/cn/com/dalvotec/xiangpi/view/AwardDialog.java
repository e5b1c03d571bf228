/*
 * Shows a reward dialog whose tip text is picked by a 1-based index and animated in when the
 * dialog is created. The constructor stores the context and index. onCreate inflates the layout
 * and binds the view fields through ButterKnife. It then runs playAnimations, which reads those
 * fields and so must come after the bind. Tapping R.id.layout dismisses the dialog.
 */
package cn.com.dalvotec.xiangpi.view;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.dalvotec.xiangpi.R;
import cn.com.dalvotec.xiangpi.util.CommonUtils;

public class AwardDialog extends Dialog {

    @Bind(R.id.iv_light)
    ImageView mIvLight;
    @Bind(R.id.tv_tip_text)
    TextView mTvTipText;
    @Bind(R.id.iv_big_star)
    ImageView mIvBigStar;
    @Bind(R.id.iv_small_star)
    ImageView mIvSmallStar;
    /**
     * 1-based position into tips. Valid values are 1 to 5; 0 or 6 make playAnimations throw
     * ArrayIndexOutOfBoundsException.
     */
    private int tipIndex = 1;

    private void playAnimations() {
        // Turns the 1-based index into an array slot, e.g. index 2 shows tips[1].
        mTvTipText.setText(tips[tipIndex - 1]);
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.circle_rotate);
        mIvLight.setAnimation(animation);
        Animation animation1 = AnimationUtils.loadAnimation(getContext(), R.anim.zoom_out);
        mIvBigStar.setAnimation(animation1);
        Animation animation2 = AnimationUtils.loadAnimation(getContext(), R.anim.zoom_in);
        mIvSmallStar.setAnimation(animation2);

        // The fade and the slide play together for 2000 ms. translationY runs from the text's
        // current height down by the value CommonUtils.dpToPx returns for 20. For example, a
        // height of 60 and a returned value of 60 move it from 60 to 0.
        ObjectAnimator showAnim = ObjectAnimator.ofFloat(mTvTipText, "alpha", 0, 1);
        ObjectAnimator layoutAnim = ObjectAnimator.ofFloat(mTvTipText, "translationY", mTvTipText.getHeight(), mTvTipText.getHeight() - CommonUtils.dpToPx(context, 20));
        AnimatorSet set = new AnimatorSet();
        set.play(showAnim).with(layoutAnim);
        set.setDuration(2000).start();
    }

    Context context;

    private final String tips[] = {"获得一块橡皮喽，继续努力！", "好事成双，再接再厉！", "练习难度要增加喽！", "再加把劲，胜利在眼前！", "God like."};

    public AwardDialog(Context context, int index) {
        super(context, R.style.TipDialog);
        this.context = context;
        this.tipIndex = index;
    }

    @OnClick(R.id.layout)
    void layout() {
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.award_dialog);
        ButterKnife.bind(this);
        playAnimations();
    }
}
