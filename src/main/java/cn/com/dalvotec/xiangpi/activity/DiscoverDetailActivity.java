/*
 * Shows one discovery article in a WebView and lets the user share it to WeChat or QQ. onCreate
 * binds the views and calls init, which registers the share SDKs and starts loadArticle with the
 * id from the intent. loadArticle fetches the article and a thumbnail on a worker thread and
 * stores them in article and thumbData. It then fills an HTML asset template on the UI thread. The
 * share methods read those two fields, so sharing does nothing until a load has succeeded.
 */
package cn.com.dalvotec.xiangpi.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.dalvotec.xiangpi.R;
import cn.com.dalvotec.xiangpi.app.ApiClient;
import cn.com.dalvotec.xiangpi.app.BaseActivity;
import cn.com.dalvotec.xiangpi.app.JsBridge;
import cn.com.dalvotec.xiangpi.bean.ArticleBean;
import cn.com.dalvotec.xiangpi.bean.DiscoveryBean;
import cn.com.dalvotec.xiangpi.util.CommonUtils;
import cn.com.dalvotec.xiangpi.view.ChooseShareDialog;
import cn.com.dalvotec.xiangpi.view.IconView;

import com.baidu.mobstat.StatService;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;

import java.io.ByteArrayOutputStream;
import java.net.URL;

/**
 * @ClassName DiscoverDetailActivity
 * @Description 发现文章详情
 */

public class DiscoverDetailActivity extends BaseActivity {

    @Bind(R.id.itvLeft)
    IconView itvLeft;
    @Bind(R.id.itvRight)
    IconView itvRight;
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.content)
    WebView mContent;
    @Bind(R.id.loadingLayout)
    LinearLayout loadLayout;

    /**
     * Created during construction on the main thread, so runnables posted to it run on the UI
     * thread, where views and the WebView may be touched.
     */
    private Handler handler = new Handler();
    private ArticleBean article;
    private IWXAPI wxApi;
    private Tencent tencent;
    /**
     * PNG bytes of a 100x100 thumbnail. Set only when the article has an image URL that downloads
     * and decodes; while it is null, WeChat shares go out without a thumbnail.
     */
    private byte[] thumbData;

    /**
     * Encodes the bitmap as lossless PNG in memory and optionally recycles it. The bytes are taken
     * before the stream is closed, and a close failure is only logged.
     */
    public static byte[] toPngBytes(Bitmap bitmap, boolean recycle) {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);
        if (recycle) {
            bitmap.recycle();
        }
        byte[] bytes = bos.toByteArray();
        try {
            bos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bytes;
    }

    private void init() {
        itvLeft.setVisibility(View.VISIBLE);
        itvRight.setVisibility(View.VISIBLE);
        itvRight.setText(R.string.E652);
        tvTitle.setText("发现");

        int articleId = getIntent().getIntExtra("id", 0);
        tencent = Tencent.createInstance("YOUR_QQ_APP_ID",getApplicationContext());
        registerWxApi();
        loadArticle(articleId);
    }

    private void registerWxApi() {
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
    }

    private void loadArticle(final int articleId) {
        // The loading overlay is shown first and hidden only by onPageFinished, so it stays up
        // until the rendered page has finished loading.
        handler.post(new Runnable() {
            @Override
            public void run() {
                loadLayout.setVisibility(View.VISIBLE);
            }
        });
        (new Thread(new Runnable() {
            @Override
            public void run() {
                // Network calls run on this worker thread. The view count is recorded whether or
                // not the article came back, and a null article leaves the screen untouched.
                final ArticleBean bean = ApiClient.getInstance().getArticle(articleId);
                ApiClient.getInstance().addArticleView(articleId);
                if (bean != null) {
                    article = bean;
                    if (!TextUtils.isEmpty(article.getImgUrl())) {
                        try {
                            URL url = new URL(article.getImgUrl());
                            Bitmap bitmap = BitmapFactory.decodeStream(url.openStream());
                            // The source image is scaled to 100x100 with filtering, whatever its
                            // aspect ratio. toPngBytes recycles the scaled copy and the original
                            // is recycled next. Any download or decode exception is logged and
                            // skips the thumbnail.
                            Bitmap thumb = Bitmap.createScaledBitmap(bitmap, 100, 100, true);
                            thumbData = toPngBytes(thumb, true);
                            bitmap.recycle();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // Template filling and WebView setup are posted back to the UI thread.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            String time = bean.getCreateTime();

                            String content = CommonUtils.readAssetFile(DiscoverDetailActivity.this,
                                    "discovery.html");
                            // Title, type name and time are HTML-escaped, the read count is
                            // inserted as a number, and the content is inserted as-is as HTML. The
                            // time keeps only the text before its first space, so "abc def"
                            // becomes "abc"; a null or empty time becomes an empty string.
                            content = content.replace("<!--TITLE-->", TextUtils.htmlEncode(bean.getTitle()))
                                    .replace("<!--TYPE-->", TextUtils.htmlEncode(bean.getTypeName()))
                                    .replace("<!--TIME-->", TextUtils.isEmpty(time) ? "" : TextUtils.htmlEncode(time.indexOf(" ") < 0 ? time : time.substring(0, time.indexOf(" "))))
                                    .replace("<!--READ-->", bean.getReadCount() + "")
                                    .replace("<!--CONTENT-->", bean.getContent());

                            // The TOP and NEW markers are replaced only when their flag is set;
                            // otherwise the comment placeholders stay in the page and render
                            // nothing.
                            if (bean.isTop()) {
                                content = content.replace("<!--TOP-->",
                                        "<i class=\"mui-icon color-danger\">&#xe657;</i>"
                                                + "<i class=\"mui-icon color-danger\">&#xe61f;</i>");
                            }

                            if (bean.isNew()) {
                                content = content.replace("<!--NEW-->",
                                        "<i class=\"mui-icon color-green\">&#xe667;</i>");
                            }

                            // Each recommendation becomes a dd entry whose onclick calls the
                            // page's recommend function with the item id. A null list replaces the
                            // placeholder with nothing.
                            StringBuffer buffer = new StringBuffer();
                            if (bean.getRecommendList() != null) {
                                for (DiscoveryBean rec : bean.getRecommendList()) {
                                    buffer.append("<dd>");
                                    buffer.append("<a onclick=\"recommend(" + rec.getId() + ");\">"
                                            + TextUtils.htmlEncode(String.valueOf(rec.getTitle())) + "</a>");
                                    buffer.append("</dd>");
                                }
                            }
                            content = content.replace("<!--RECOMMEND-->", buffer.toString());

                            mContent.getSettings().setJavaScriptEnabled(true);
                            // Returning true consumes long presses, so the WebView's default
                            // long-press handling never runs.
                            mContent.setOnLongClickListener(new View.OnLongClickListener() {
                                @Override
                                public boolean onLongClick(View v) {
                                    return true;
                                }
                            });
                            mContent.setWebViewClient(new WebViewClient() {
                                @Override
                                public void onPageFinished(WebView view, String url) {
                                    loadLayout.setVisibility(View.GONE);
                                }
                            });
                            // Exposes a JsBridge for this activity to page scripts under the name
                            // Android; JavaScript was enabled above so the page can reach it.
                            mContent.addJavascriptInterface(new JsBridge(DiscoverDetailActivity.this), "Android");
                            // The asset base URL lets relative links in the template resolve
                            // against the app's assets.
                            mContent.loadDataWithBaseURL("file:///android_asset/discovery.html", content,
                                    "text/html", "UTF-8", null);
                        }
                    });
                }
            }
        })).start();
    }

    public void shareToQq() {
        if (article != null) {
            // The summary is the article text with tags stripped, cut to its first 50 characters;
            // a 120-character text keeps characters 0 to 49.
            String content = CommonUtils.stripTags(article.getContent());
            if (content.length() > 50) {
                content = content.substring(0, 50);
            }
            Bundle bundle = new Bundle();
            // Keys follow the Tencent QQ share bundle, and no listener receives the result.
            bundle.putInt("req_type", 1);
            bundle.putString("title", article.getTitle());
            bundle.putString("summary", content);
            bundle.putString("targetUrl", article.getShareUrl());
            bundle.putString("imageUrl", article.getImgUrl());
            tencent.shareToQQ(this, bundle, null);
        }
    }

    /**
     * Public entry point that reruns loadArticle for another id, replacing article and, when a new
     * thumbnail decodes, thumbData.
     */
    public void reloadArticle(int id) {
        loadArticle(id);
    }

    public void shareToWeChat(boolean toTimeline) {
        if (article != null) {
            String content = CommonUtils.stripTags(article.getContent());
            if (content.length() > 50) {
                content = content.substring(0, 50);
            }
            WXWebpageObject webpage = new WXWebpageObject();
            webpage.webpageUrl = article.getShareUrl();
            WXMediaMessage msg = new WXMediaMessage(webpage);
            msg.title = article.getTitle();
            msg.description = content;
            if (thumbData != null) {
                msg.thumbData = thumbData;
            }
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            // The current time in milliseconds serves as this request's transaction string.
            req.transaction = String.valueOf(System.currentTimeMillis());
            req.message = msg;
            // When toTimeline is true the share goes to the WeChat timeline; otherwise it goes to
            // a chat session.
            req.scene = toTimeline ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
            wxApi.sendReq(req);
        }
    }

    /**
     * Maps a share choice to a target: 1 sends to a WeChat chat, 2 to the WeChat timeline and 3 to
     * QQ; any other value does nothing.
     */
    public void share(int type) {
        switch (type) {
            case 1:
                shareToWeChat(false);
                break;
            case 2:
                shareToWeChat(true);
                break;
            case 3:
                shareToQq();
                break;
        }
    }

    @OnClick(R.id.itvLeft)
    void back() {
        finish();
    }

    @OnClick(R.id.itvRight)
    void right() {
        new ChooseShareDialog(this).show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_discoery_detail);
        // Views must be bound before init, which writes to them.
        ButterKnife.bind(this);
        init();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Reports pause and resume to Baidu Mobile Statistics page tracking.
        StatService.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.onResume(this);
    }
}
