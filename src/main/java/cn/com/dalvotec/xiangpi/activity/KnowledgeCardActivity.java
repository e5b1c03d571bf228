/*
 * Shows one knowledge card. onCreate binds the views and reads the intent extras, then
 * loadCardData fetches the card by scoreId on a background thread and posts the result to the main
 * thread through handler. On success the card is kept in cardBean, and showCardContent renders two
 * HTML texts with images fetched by Glide, colours five icons by the mastery level and fills the
 * grid with the child cards. The destroyed flag, set in onDestroy, stops a late response from
 * touching a closed screen, and upScore closes the screen if cardBean is still null.
 */
package cn.com.dalvotec.xiangpi.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.dalvotec.xiangpi.R;
import cn.com.dalvotec.xiangpi.adapter.KnowledgeCardAdapter;
import cn.com.dalvotec.xiangpi.app.ApiClient;
import cn.com.dalvotec.xiangpi.app.AppConfig;
import cn.com.dalvotec.xiangpi.app.BaseActivity;
import cn.com.dalvotec.xiangpi.bean.KnowledgeCardChildBean;
import cn.com.dalvotec.xiangpi.bean.KnowledgeCardListBean;
import cn.com.dalvotec.xiangpi.bean.KnowledgeCardParentBean;
import cn.com.dalvotec.xiangpi.util.CommonUtils;
import cn.com.dalvotec.xiangpi.view.BuyVipDialog;
import cn.com.dalvotec.xiangpi.view.IconView;
import cn.com.dalvotec.xiangpi.view.OverlayBitmapDrawable;
import cn.com.dalvotec.xiangpi.view.WrapHeightGridView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.ms.square.android.expandabletextview.ExpandableTextView;

import java.util.List;

/**
 * 知识卡片
 */
public class KnowledgeCardActivity extends BaseActivity {
    @Bind(R.id.itvLeft)
    IconView itvLeft;
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.title)
    TextView tv_title;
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
    @Bind(R.id.tv_expand1)
    LinearLayout tvExpand1;
    @Bind(R.id.tv_expand2)
    LinearLayout tvExpand2;
    @Bind(R.id.loadingLayout)
    LinearLayout loadingLayout;


    /**
     * Server id of the card to fetch; it is the only argument passed to getExamPointDescription.
     */
    private int scoreId;
    private int subjectId;
    private int eduLevel;

    private String subjectCode;
    /**
     * Set on the main thread once a successful response arrives; it stays null before that or when
     * the response carried no card, and both showCardContent and upScore check it.
     */
    private KnowledgeCardParentBean cardBean;
    /**
     * Created when the activity is constructed on the main thread, so runnables posted to it from
     * the loader thread run on the main thread, where views may be touched.
     */
    private Handler handler = new Handler();
    /**
     * Written in onDestroy and read by the posted result runnable; both run on the main thread, so
     * the flag is read and written on one thread.
     */
    private boolean destroyed;
    @Bind(R.id.gridView)
    WrapHeightGridView gridView;

    /**
     * Runs from onCreate after binding, since it writes to bound views, and ends by starting the
     * card request.
     */
    private void initIntentData() {
        Intent intent = getIntent();
        scoreId = intent.getIntExtra("scoreId", 0);
        subjectId = intent.getIntExtra("subjectId", 0);
        eduLevel = intent.getIntExtra("eduLevel", 0);
        subjectCode = intent.getStringExtra("subjectCode");
        String title = intent.getStringExtra("title");
        // An empty or absent subjectCode titles the screen by subject id; codes 2 and 3 give fixed
        // titles, and any other code leaves the title as the layout set it.
        if (TextUtils.isEmpty(subjectCode)) {
            String subjectName = CommonUtils.getSubjectName(subjectId);
            tvTitle.setText(subjectName);
        } else if (subjectCode.equals("2")) {
            tvTitle.setText("理数");
        } else if (subjectCode.equals("3")) {
            tvTitle.setText("文数");
        }
        itvLeft.setVisibility(View.VISIBLE);
        tv_title.setText(TextUtils.isEmpty(title) ? "" : title);
        loadCardData();
    }

    @OnClick(R.id.itvLeft)
    void itvLeft() {
        finish();
    }

    /**
     * 获取加载数据
     */
    private void loadCardData() {
        // The request runs on a plain thread so the network call does not block the main thread;
        // the thread is not cancelled on destroy, so its result is filtered by destroyed instead.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final KnowledgeCardListBean result = ApiClient.getInstance().getExamPointDescription(scoreId);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // If the activity was destroyed while the request ran, the result is
                        // dropped so that no toast, finish or view update reaches a closed screen.
                        if (destroyed) {
                            return;
                        }
                        // A null result, or one not marked successful, shows a busy message and
                        // closes the screen.
                        if (result == null || !result.isSuccess()) {
                            Toast.makeText(KnowledgeCardActivity.this, "服务器繁忙，请稍后再试!", Toast.LENGTH_SHORT).show();
                            finish();
                        } else {
                            // A successful response may still lack a card; showCardContent treats
                            // a null cardBean the same way as a failed request.
                            cardBean = result.getCardParentBean();
                            showCardContent();
                        }
                    }
                });
            }
        }).start();

    }

    /**
     * 显示或者加载内容
     */
    private void showCardContent() {
        if (cardBean == null) {
            Toast.makeText(KnowledgeCardActivity.this, "服务器繁忙，请稍后再试!", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        // Both expand layouts hold a child with the same id, so each lookup is scoped to its own
        // layout to reach two different text views.
        final ExpandableTextView expandTextView1 = (ExpandableTextView) this.tvExpand1.findViewById(R.id.expand_text_view);
        final ExpandableTextView expandTextView2 = (ExpandableTextView) this.tvExpand2.findViewById(R.id.expand_text_view);
        // Html.fromHtml calls getDrawable for each img tag while parsing, so it cannot wait for
        // the download. It returns a placeholder of the image's own now, and Glide loads the image
        // at its original size. The text is set again once the image is in, so that its line is
        // laid out at the image's size.
        Html.ImageGetter imageGetter = new Html.ImageGetter() {
            @Override
            public Drawable getDrawable(String source) {
                // A new drawable is returned at once for each img tag; its bitmap and bounds are
                // set only when Glide delivers the image.
                final OverlayBitmapDrawable text1Drawable = new OverlayBitmapDrawable();
                Glide.with(KnowledgeCardActivity.this)
                        .load(source)
                        .asBitmap()
                        .into(new SimpleTarget<Bitmap>(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL) {
                            @Override
                            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                text1Drawable.bitmap = resource;
                                // Bounds equal the bitmap's pixel size, so a 120 by 40 image takes
                                // 120 by 40 in the first text.
                                text1Drawable.setBounds(0, 0, resource.getWidth(), resource.getHeight());
                                expandTextView1.setText(expandTextView1.getText());
                            }
                        });
                return text1Drawable;
            }
        };
        // getText1 is parsed as HTML, and the image getter above is called during this parse for
        // each img tag, which starts each download.
        expandTextView1.setText(Html.fromHtml(cardBean.getText1(), imageGetter, null));
        Html.ImageGetter imageGetter2 = new Html.ImageGetter() {
            @Override
            public Drawable getDrawable(String source) {
                final OverlayBitmapDrawable text2Drawable = new OverlayBitmapDrawable();
                Glide.with(KnowledgeCardActivity.this)
                        .load(source)
                        .asBitmap()
                        .into(new SimpleTarget<Bitmap>(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL) {
                            @Override
                            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                text2Drawable.bitmap = resource;
                                // Unlike the first text, images in the second text are drawn at
                                // twice their pixel size: a 120 by 40 bitmap gets bounds of 240 by
                                // 80.
                                text2Drawable.setBounds(0, 0, resource.getWidth() * 2, resource.getHeight() * 2);
                                expandTextView2.setText(expandTextView2.getText());
                            }
                        });
                return text2Drawable;

            }
        };
        expandTextView2.setText(Html.fromHtml(cardBean.getText2(), imageGetter2, null));
        // The mastery level lights that many icons from the left: 3 makes the first three orange
        // and the last two gray, and any value outside 1 to 5 leaves all five gray.
        switch (cardBean.getMaster()) {
            case 1:
                mIvIcon1.setTextColor(ContextCompat.getColor(this, R.color.orange_f37a54));
                mIvIcon2.setTextColor(ContextCompat.getColor(this, R.color.gray99));
                mIvIcon3.setTextColor(ContextCompat.getColor(this, R.color.gray99));
                mIvIcon4.setTextColor(ContextCompat.getColor(this, R.color.gray99));
                mIvIcon5.setTextColor(ContextCompat.getColor(this, R.color.gray99));
                break;
            case 2:
                mIvIcon1.setTextColor(ContextCompat.getColor(this, R.color.orange_f37a54));
                mIvIcon2.setTextColor(ContextCompat.getColor(this, R.color.orange_f37a54));
                mIvIcon3.setTextColor(ContextCompat.getColor(this, R.color.gray99));
                mIvIcon4.setTextColor(ContextCompat.getColor(this, R.color.gray99));
                mIvIcon5.setTextColor(ContextCompat.getColor(this, R.color.gray99));
                break;
            case 3:
                mIvIcon1.setTextColor(ContextCompat.getColor(this, R.color.orange_f37a54));
                mIvIcon2.setTextColor(ContextCompat.getColor(this, R.color.orange_f37a54));
                mIvIcon3.setTextColor(ContextCompat.getColor(this, R.color.orange_f37a54));
                mIvIcon4.setTextColor(ContextCompat.getColor(this, R.color.gray99));
                mIvIcon5.setTextColor(ContextCompat.getColor(this, R.color.gray99));
                break;
            case 4:
                mIvIcon1.setTextColor(ContextCompat.getColor(this, R.color.orange_f37a54));
                mIvIcon2.setTextColor(ContextCompat.getColor(this, R.color.orange_f37a54));
                mIvIcon3.setTextColor(ContextCompat.getColor(this, R.color.orange_f37a54));
                mIvIcon4.setTextColor(ContextCompat.getColor(this, R.color.orange_f37a54));
                mIvIcon5.setTextColor(ContextCompat.getColor(this, R.color.gray99));
                break;
            case 5:
                mIvIcon1.setTextColor(ContextCompat.getColor(this, R.color.orange_f37a54));
                mIvIcon2.setTextColor(ContextCompat.getColor(this, R.color.orange_f37a54));
                mIvIcon3.setTextColor(ContextCompat.getColor(this, R.color.orange_f37a54));
                mIvIcon4.setTextColor(ContextCompat.getColor(this, R.color.orange_f37a54));
                mIvIcon5.setTextColor(ContextCompat.getColor(this, R.color.orange_f37a54));
                break;
            default:
                mIvIcon1.setTextColor(ContextCompat.getColor(this, R.color.gray99));
                mIvIcon2.setTextColor(ContextCompat.getColor(this, R.color.gray99));
                mIvIcon3.setTextColor(ContextCompat.getColor(this, R.color.gray99));
                mIvIcon4.setTextColor(ContextCompat.getColor(this, R.color.gray99));
                mIvIcon5.setTextColor(ContextCompat.getColor(this, R.color.gray99));
                break;
        }
        List<KnowledgeCardChildBean> cardBeen = cardBean.getCardList();
        // pad the list with placeholder cards so the grid rows of three are full
        int mod = cardBeen.size() % 3;
        // For example, seven cards give a remainder of 1, so two placeholders are added to make
        // nine; a multiple of three adds none. The list returned by getCardList is changed in
        // place.
        if (mod > 0) {
            for (int i = 0, count = 3 - mod; i < count; i++) {
                KnowledgeCardChildBean bean = new KnowledgeCardChildBean();
                // A card id of -1 marks a placeholder rather than a real card.
                bean.setCardId(-1);
                cardBeen.add(bean);
            }
        }
        gridView.setAdapter(new KnowledgeCardAdapter(this, cardBeen, subjectId, eduLevel));
        // The loading layout is hidden only here, after the content is set; the failure paths
        // close the screen instead.
        loadingLayout.setVisibility(View.GONE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_knowledge_card);
        ButterKnife.bind(this);
        initIntentData();

    }

    @Override
    protected void onDestroy() {
        // Tells a pending result runnable to do nothing once the screen is gone.
        destroyed = true;
        super.onDestroy();
    }

    // 升级提分
    @OnClick(R.id.btn_up_score)
    void upScore() {
        // Pressing the button before the card has loaded, or after a load that returned no card,
        // closes the screen with the busy message.
        if (cardBean == null) {
            Toast.makeText(KnowledgeCardActivity.this, "服务器繁忙，请稍后再试!", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        // When AppConfig.syncing is false, a BuyVipDialog is shown instead of the test.
        if (AppConfig.syncing == false) {
            new BuyVipDialog(this).show();
        } else {
            Intent intent = new Intent(this, TestActivity.class);
            // Opens TestActivity with type 6 and scoreType 1, passing the loaded card's own id as
            // scoreId along with the subject fields read from the intent; this screen then
            // finishes, so leaving the test does not return to it.
            intent.putExtra("type", 6);
            intent.putExtra("scoreId", cardBean.getCardId());
            intent.putExtra("subjectId", subjectId);
            intent.putExtra("subjectCode", subjectCode);
            intent.putExtra("scoreType", 1);
            intent.putExtra("eduLevel", eduLevel);
            intent.putExtra("title", cardBean.getCardName());
            startActivity(intent);
            finish();
        }
    }

}
