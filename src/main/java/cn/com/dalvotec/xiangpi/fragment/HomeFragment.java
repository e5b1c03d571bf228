/*
 * Builds the home screen: a banner pager that scrolls itself back and forth with a moving dot
 * indicator, a search box, two interchangeable menu rows, and a vertical list of recommendation
 * cards. Banner and recommendation data are each fetched on a plain background thread through
 * ApiClient.getRecommend, and the results are handed back through the shared handler, which also
 * schedules the auto-scroll task. Fields are bound by ButterKnife in onActivityCreated, so
 * initViews and the click handlers depend on that having run first. onDestroyView unbinds the
 * fields, stops the auto-scroll and empties the banner list. An EmptyMarkerE event from EventBus
 * rebuilds the recommendation list, and the remaining methods map menu buttons to activity
 * launches, some gated on AppConfig.pendingUpdate.
 */
package cn.com.dalvotec.xiangpi.fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.dalvotec.xiangpi.R;
import cn.com.dalvotec.xiangpi.activity.CameraActivity;
import cn.com.dalvotec.xiangpi.activity.ChampionListActivity;
import cn.com.dalvotec.xiangpi.activity.CollectionActivity;
import cn.com.dalvotec.xiangpi.activity.CourseActivity;
import cn.com.dalvotec.xiangpi.activity.DownloadRecordActivity;
import cn.com.dalvotec.xiangpi.activity.ErrorTestListActivity;
import cn.com.dalvotec.xiangpi.activity.NewTestActivity;
import cn.com.dalvotec.xiangpi.activity.NewsActivity;
import cn.com.dalvotec.xiangpi.activity.SearchTestActivity;
import cn.com.dalvotec.xiangpi.activity.SelectSubjectActivity;
import cn.com.dalvotec.xiangpi.activity.SigninActivity;
import cn.com.dalvotec.xiangpi.activity.SpecialWebViewActivity;
import cn.com.dalvotec.xiangpi.activity.TestActivity;
import cn.com.dalvotec.xiangpi.activity.TextRecordActivity;
import cn.com.dalvotec.xiangpi.activity.VideoGroupActivity;
import cn.com.dalvotec.xiangpi.activity.VideoPlayActivity;
import cn.com.dalvotec.xiangpi.activity.WorkActivity;
import cn.com.dalvotec.xiangpi.app.ApiClient;
import cn.com.dalvotec.xiangpi.app.AppConfig;
import cn.com.dalvotec.xiangpi.bean.MainRecommendBean;
import cn.com.dalvotec.xiangpi.bean.MainRecommendListBean;
import cn.com.dalvotec.xiangpi.bean.RecommendDataBean;
import cn.com.dalvotec.xiangpi.event.EmptyMarkerE;
import cn.com.dalvotec.xiangpi.util.CommonUtils;
import cn.com.dalvotec.xiangpi.view.MoveCircle;

import com.baidu.mobstat.StatService;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Setup runs in a fixed order: onCreateView inflates the layout and finds recommendLayout,
 * onActivityCreated binds the annotated fields and registers for events, then initViews wires the
 * widgets and starts both loads, whose results come back later through handler.
 */
public class HomeFragment extends Fragment {

    /**
     * Dot indicator over the banner; loadBanners sizes it from the banner count, and
     * onPageScrolled passes it an offset in pixels, the count and the spacing.
     */
    @Bind(R.id.move)
    MoveCircle moveCircle;
    /**
     * Search box; the keyboard's search action opens TextRecordActivity with the typed text under
     * "keyWord".
     */
    @Bind(R.id.txtSearch)
    EditText mTxtSearch;
    @Bind(R.id.menuLayout1)
    LinearLayout menuLayout1;
    @Bind(R.id.menuLayout2)
    LinearLayout menuLayout2;
    /**
     * Banner pager whose pages are exactly the views held in bannerViews.
     */
    @Bind(R.id.topPager)
    ViewPager topPager;
    /**
     * Scratch variable used while building banners; after a load it refers only to the last banner
     * created.
     */
    private ImageView bannerImage;
    /**
     * Backing list for pagerAdapter, so its size is the page count; it is appended to only inside
     * the posted banner runnable and emptied in onDestroyView.
     */
    private List<View> bannerViews = new ArrayList<>();
    private PagerAdapter pagerAdapter;
    /**
     * Page the auto-scroll task moves from; onPageSelected keeps it in step with swipes, so
     * auto-scroll resumes from wherever the user left the pager.
     */
    private int currentPage = 0;
    // 4: 向后滚动, 3: 向前滚动
    private int scrollDirection = 4;
    /**
     * Bound to the looper of the thread that creates the fragment; the loader threads post their
     * view work through it so that work runs on that thread, and it also schedules autoScrollTask.
     */
    private Handler handler = new Handler();

    /**
     * Pixel spacing between indicator dots and pixel diameter of one dot, set from 10 dp and 6 dp
     * in initViews.
     */
    private float dotSpacing;
    private float dotSize;

    // 轮播图来回自动滚动, 到两端时掉头
    Runnable autoScrollTask = new Runnable() {
        @Override
        public void run() {
            // Example with three banners going forward from page 0: it steps to 1, then to 2, each
            // step 5000 ms apart; at page 2 it flips to 3 and re-posts itself, and that run steps
            // back to 1.
            if (scrollDirection == 4) {
                if (currentPage < bannerViews.size() - 1) {
                    currentPage++;
                    topPager.setCurrentItem(currentPage);
                } else if (currentPage == bannerViews.size() - 1) {
                    scrollDirection = 3;
                    // Posting with no delay makes the turnaround free of waiting: the very next
                    // run already moves one page the other way.
                    handler.post(this);
                    return;
                }
            } else if (scrollDirection == 3) {
                if (currentPage > 0) {
                    currentPage--;
                    topPager.setCurrentItem(currentPage);
                } else if (currentPage == 0) {
                    scrollDirection = 4;
                    handler.post(this);
                    return;
                }
            }
            // With an empty banner list neither branch moves a page, and the task just re-queues
            // itself. It is only started once at least two banners exist, as with one the
            // turnarounds would re-post it at once forever.
            handler.postDelayed(this, 5000);
        }
    };
    /**
     * Container for recommendation cards, found by id in onCreateView rather than bound by
     * ButterKnife; loadRecommendations empties and refills it.
     */
    LinearLayout recommendLayout;
    View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_home, container, false);
        recommendLayout = (LinearLayout) rootView.findViewById(R.id.tjLayout);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Binding reads getView(), so it can only happen after onCreateView has returned the root;
        // until this line the @Bind fields are null and the @OnClick handlers are not wired.
        ButterKnife.bind(this, getView());
        // Registration lasts until onDestroy, but onActivityCreated runs again whenever the view
        // is recreated for the same instance; the check keeps a second register call from reaching
        // EventBus, which reports duplicate registration as an error.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initViews();
    }

    private void initViews() {
        // The indicator arithmetic in onPageScrolled and loadBanners works on these pixel values.
        dotSpacing = CommonUtils.dpToPx(getActivity(), 10);
        dotSize = CommonUtils.dpToPx(getActivity(), 6);
        // Runtime permission checks apply from API 23; below that the manifest grant is enough.
        // Request code 1 is matched in onRequestPermissionsResult, where it leads to no action.
        if (Build.VERSION.SDK_INT >= 23) {
            int permission = ContextCompat.checkSelfPermission(getActivity(), Manifest
                    .permission.WRITE_EXTERNAL_STORAGE);
            if (permission != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
            }
        }

        mTxtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Any other editor action returns false so the default handling carries on.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //隐藏软键盘
                    InputMethodManager imm = (InputMethodManager) mTxtSearch.getContext()
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    // The keyboard is hidden before the input is checked, so it closes even when
                    // the empty-query toast is shown.
                    imm.hideSoftInputFromWindow(
                            getActivity().getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);

                    // An empty query shows a toast and returns false, leaving the action
                    // unconsumed; any non-empty text, whitespace included since nothing is
                    // trimmed, opens the record screen.
                    if (TextUtils.isEmpty(mTxtSearch.getText().toString())) {
                        Toast.makeText(getActivity(), "请输入搜索关键字", Toast.LENGTH_SHORT).show();
                        return false;
                    } else {
                        Intent intent = new Intent(getActivity(), TextRecordActivity.class);
                        intent.putExtra("keyWord", mTxtSearch.getText().toString());
                        getActivity().startActivity(intent);
                    }
                    return true;
                }

                return false;
            }
        });

        // Only a thread is started here; its result is posted to handler and so cannot run until
        // initViews returns, by which time pagerAdapter below has been set.
        loadBanners();

        // Pages are the banner views themselves, so isViewFromObject compares by identity and
        // instantiateItem returns the same view it adds to the container.
        topPager.setAdapter(pagerAdapter = new PagerAdapter() {
            @Override
            public int getCount() {
                return bannerViews.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                container.addView(bannerViews.get(position));
                return bannerViews.get(position);
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView(bannerViews.get(position));
            }
        });

        topPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {
                // The size check prevents a modulo by zero, which would throw ArithmeticException,
                // and the null check covers moveCircle after ButterKnife has unbound it.
                if (bannerViews != null && bannerViews.size() > 0 && moveCircle != null) {
                    // total is the indicator offset in pixels: one dotSpacing per whole page plus
                    // the dragged fraction of the next. With dotSpacing 30 px, position 1 and
                    // offset 0.5 give 30 + 15 = 45.
                    float total = dotSpacing * (position % bannerViews.size())
                            + dotSpacing * positionOffset;
                    moveCircle.update(total, bannerViews.size(), dotSpacing);
                }
            }

            @Override
            public void onPageSelected(int position) {
                // Fires for both swipes and autoScrollTask's own setCurrentItem calls, keeping
                // currentPage in step either way.
                currentPage = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        loadRecommendations();
    }

    private void loadBanners() {
        // The network call runs off the main thread; its result touches views only through
        // handler.post.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // getRecommend is called with 1 here and with 2 in loadRecommendations.
                final MainRecommendListBean listBean = ApiClient.getInstance().getRecommend(1);
                // A null reply or an empty list leaves the pager with no pages, and auto-scroll is
                // never started.
                if (listBean != null && listBean.getDataList() != null && listBean.getDataList().size() > 0) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // getView() is null once the view has been destroyed; the reply is
                            // then dropped so no banners are built for a screen that is gone.
                            if (getView() == null) return;

                            // Items with no image path are skipped and get no page, so the page
                            // count can be smaller than the list size.
                            for (final MainRecommendBean bean : listBean.getDataList()) {
                                if (!TextUtils.isEmpty(bean.getDataImg())) {
                                    bannerImage = new ImageView(getActivity());
                                    CommonUtils.log("加载图片:http://old.examhub.example" +
                                            bean.getDataImg());
                                    // The image address is a fixed host prefix plus the relative
                                    // path from the bean; SOURCE keeps the original download in
                                    // Glide's disk cache.
                                    Glide.with(HomeFragment.this).load("http://old.examhub.example" +
                                            bean.getDataImg())
                                            .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                                            .centerCrop()
                                            .crossFade().into(bannerImage);
                                    // Each listener captures its own bean, so every banner opens
                                    // its own target.
                                    bannerImage.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            // getDateType selects the action: 5 opens a web page
                                            // titled from the bean's JSON, 7 opens the champion
                                            // list, and any other value does nothing on tap.
                                            switch (bean.getDateType()) {
                                                case 5:
                                                    Intent intent = new Intent(getActivity(),
                                                            SpecialWebViewActivity.class);
                                                    intent.putExtra("url", bean.getDataSource());
                                                    String title = "";
                                                    // If parsing fails or the "Title" key is missing,
                                                    // the exception is printed and the page still opens
                                                    // with an empty title.
                                                    try {
                                                        JSONObject jsonObject = new JSONObject(bean
                                                                .getDataJson());
                                                        title = jsonObject.getString("Title");
                                                    } catch (JSONException e) {
                                                        e.printStackTrace();
                                                    }
                                                    intent.putExtra("title", title);
                                                    startActivity(intent);
                                                    break;
                                                case 7:
                                                    startActivity(new Intent(getActivity(), ChampionListActivity
                                                            .class));
                                                    break;
                                            }
                                        }
                                    });
                                    bannerViews.add(bannerImage);
                                }
                            }

                            if (bannerViews.size() > 0) {
                                if(moveCircle != null){
                                    RelativeLayout.LayoutParams params =
                                            (RelativeLayout.LayoutParams) moveCircle
                                                    .getLayoutParams();
                                    // Width runs from the first dot's left edge to the last dot's
                                    // right edge: one spacing per gap plus one dot. With 4
                                    // banners, 10 dp spacing and 6 dp dots that is 3 × 10 + 6 = 36
                                    // dp.
                                    params.width = (int) ((bannerViews.size() - 1) * dotSpacing + dotSize);
                                    params.height = (int) dotSize;
                                }
                                // ViewPager throws an IllegalStateException if the adapter's count
                                // changes without this call.
                                pagerAdapter.notifyDataSetChanged();
                                // Auto-scroll starts only after a load of two or more banners,
                                // with a 3000 ms first delay. Later steps use 5000 ms.
                                if (topPager != null && bannerViews.size() > 1) handler.postDelayed(autoScrollTask, 3000);
                            }
                        }
                    });
                }
            }
        }).start();
    }

    private void loadRecommendations() {
        // Clearing happens on the calling thread before the fetch, so a reload from EmptyMarkerE
        // removes the old cards at once; if the fetch fails the list stays empty.
        recommendLayout.removeAllViews();
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Fetched on its own thread, independent of the banner load; either may finish
                // first.
                final MainRecommendListBean recList = ApiClient.getInstance().getRecommend(2);
                // A null reply, or one whose isSuccess() is false, adds no cards.
                if (recList != null && recList.isSuccess()) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // A reply that comes after the view has gone is not shown, as with
                            // the banners.
                            if (getView() == null) return;
                            // Cards are added in list order; each item's getDataJson is parsed
                            // into a RecommendDataBean, and getDateType then picks the card
                            // layout.
                            for (final MainRecommendBean bean : recList.getDataList()) {
                                final RecommendDataBean dataBean =
                                        ApiClient.fromJson(bean.getDataJson(),
                                                RecommendDataBean.class);
                                if(dataBean == null) return;
                                // Types 1, 2, 3, 4 and 6 build cards; any other value, including 5
                                // and 7 which banners use, adds nothing.
                                switch (bean.getDateType()){
                                    case 1:
                                        // Type 1 is a paper card that opens TestActivity.
                                        // Inflating with a null parent drops the root's layout_
                                        // attributes, so addView supplies the container's default
                                        // layout params.
                                        View itemTest = LayoutInflater.from(getActivity())
                                                .inflate(R.layout.item_recommended_paper,
                                                        null);
                                        TextView tvTitle = (TextView) itemTest.findViewById(R.id
                                                .tv_title);
                                        TextView tvType = (TextView) itemTest.findViewById(R.id
                                                .tv_type);
                                        TextView tvSubject = (TextView) itemTest.findViewById(R.id
                                                .tv_subject);
                                        final TextView tvNum = (TextView) itemTest.findViewById(R
                                                .id.tv_num);
                                        TextView tvDate = (TextView) itemTest.findViewById(R.id
                                                .tv_date);
                                        // Missing title, type or subject values are shown as empty
                                        // text.
                                        tvTitle.setText(TextUtils.isEmpty(dataBean.getTitle()) ?
                                                "" : dataBean.getTitle());
                                        tvType.setText(TextUtils.isEmpty(dataBean.getTypeStr()) ?
                                                "" : dataBean.getTypeStr());
                                        tvSubject.setText(TextUtils.isEmpty(dataBean.getSubject
                                                ()) ? "" : dataBean.getSubject());
                                        tvNum.setText(String.valueOf(dataBean.getViewCount()));
                                        tvDate.setText(TextUtils.isEmpty(bean.getUpdTime()) ? ""
                                                : bean.getUpdTime());
                                        // A tap bumps the view count on the server from a
                                        // background thread and in the card at the same time,
                                        // without waiting for the server's answer.
                                        itemTest.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                new Thread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        ApiClient.getInstance()
                                                                .updateRecIndexViewCount
                                                                        (bean.getId());
                                                    }
                                                }).start();
                                                // The local count is the displayed number plus one,
                                                // for example "41" becomes "42"; if the text is not
                                                // an integer it is left as it is and the card still
                                                // opens.
                                                try {
                                                    tvNum.setText(String.valueOf(Integer.parseInt
                                                            (tvNum.getText().toString()) + 1));
                                                } catch (NumberFormatException e) {
                                                    e.printStackTrace();
                                                }
                                                Intent intent = new Intent(getActivity(),
                                                        TestActivity.class);
                                                // The same fixed type 3, eduLevel 1 and isCollection
                                                // false extras are sent for every paper card; only
                                                // the title and the getIds value vary.
                                                intent.putExtra("type", 3);
                                                intent.putExtra("title", dataBean.getTitle());
                                                intent.putExtra("newTestId", dataBean.getIds());
                                                intent.putExtra("eduLevel", 1);
                                                intent.putExtra("isCollection", false);
                                                getActivity().startActivity(intent);
                                            }
                                        });
                                        recommendLayout.addView(itemTest);
                                        break;
                                    // Type 2 is a video card; its tap counts a view the same way
                                    // and plays getUrl in VideoPlayActivity.
                                    case 2:
                                        View itemVideo = LayoutInflater.from(getActivity())
                                                .inflate(R.layout.item_recommended_video,
                                                        null);
                                        ImageView videoIcon = (ImageView) itemVideo.findViewById
                                                (R.id.iv_img);
                                        TextView videoTitle = (TextView) itemVideo.findViewById(R
                                                .id.tv_title);
                                        TextView tvVideoSchool = (TextView) itemVideo.findViewById
                                                (R.id.tv_school);
                                        TextView tvVideoTeacher = (TextView) itemVideo
                                                .findViewById(R.id.tv_name);
                                        TextView videoType = (TextView) itemVideo.findViewById(R
                                                .id.tv_type);
                                        TextView videoSubject = (TextView) itemVideo.findViewById
                                                (R.id.tv_subject);
                                        final TextView videoNum = (TextView) itemVideo.findViewById
                                                (R.id.tv_num);
                                        TextView videoDate = (TextView) itemVideo.findViewById(R
                                                .id.tv_date);

                                        videoTitle.setText(TextUtils.isEmpty(dataBean.getTitle()) ? "" : dataBean.getTitle());
                                        tvVideoSchool.setText(TextUtils.isEmpty(dataBean
                                                .getSchoolName()) ? "" : dataBean.getSchoolName());
                                        tvVideoTeacher.setText(TextUtils.isEmpty(dataBean
                                                .getTeacherName()) ? "" : dataBean.getTeacherName());
                                        videoType.setText(TextUtils.isEmpty(dataBean.getTypeStr())
                                                ? "" : dataBean.getTypeStr());
                                        videoSubject.setText(TextUtils.isEmpty(dataBean
                                                .getSubject()) ? "" : dataBean.getSubject());
                                        videoNum.setText(String.valueOf(dataBean.getViewCount()));
                                        videoDate.setText(TextUtils.isEmpty(bean.getUpdTime()) ?
                                                "" : bean.getUpdTime());

                                        // Thumbnail address is the host prefix plus getPriceUrl;
                                        // disk and memory caching are both turned off and the fade
                                        // lasts 0 ms, so each load fetches the image anew and
                                        // shows it with no animation.
                                        Glide.with(HomeFragment.this).load("http://old.examhub.example"
                                                + dataBean.getPriceUrl())
                                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                                .skipMemoryCache(true)
                                                .centerCrop()
                                                .crossFade(0)
                                                .into(videoIcon);
                                        itemVideo.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                new Thread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        ApiClient.getInstance()
                                                                .updateRecIndexViewCount
                                                                        (bean.getId());
                                                    }
                                                }).start();
                                                try {
                                                    videoNum.setText(String.valueOf(Integer
                                                            .parseInt(videoNum.getText()
                                                                    .toString()) + 1));
                                                } catch (NumberFormatException e) {
                                                    e.printStackTrace();
                                                }
                                                Intent intent = new Intent(getActivity(),
                                                        VideoPlayActivity.class);
                                                intent.putExtra("title", dataBean.getTitle());
                                                intent.putExtra("videoUrl", dataBean.getUrl());
                                                getActivity().startActivity(intent);
                                            }
                                        });
                                        recommendLayout.addView(itemVideo);
                                        break;
                                    // Type 3 reuses the news layout but loads its image from a
                                    // different fixed host prefix than the other card types.
                                    case 3:
                                        View itemRank = LayoutInflater.from(getActivity())
                                                .inflate(R.layout.item_recommended_news,
                                                        null);
                                        final ImageView ivImgRank = (ImageView) itemRank.findViewById(R.id.iv_img);
                                        final TextView tvTitleRank = (TextView) itemRank.findViewById(R.id.tv_title);
                                        TextView tvTypeRank = (TextView) itemRank
                                                .findViewById(R.id.tv_type);
                                        TextView tvDateRank = (TextView) itemRank
                                                .findViewById(R.id.tv_date);
                                        tvTitleRank.setText(TextUtils.isEmpty(dataBean.getTitle()) ?
                                                "" : dataBean.getTitle());
                                        tvTypeRank.setText(TextUtils.isEmpty(dataBean.getTypeStr())
                                                ? "" : dataBean.getTypeStr());
                                        tvDateRank.setText(TextUtils.isEmpty(bean.getUpdTime()) ?
                                                "" : bean.getUpdTime());
                                        Glide.with(HomeFragment.this)
                                                .load("http://www.examhub.example" +
                                                        dataBean.getPriceUrl())
                                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                                .skipMemoryCache(true)
                                                .centerCrop()
                                                .crossFade(0)
                                                .into(ivImgRank);
                                        itemRank.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                            }
                                        });
                                        recommendLayout.addView(itemRank);
                                        break;

                                    // Type 4 is a news card; unlike the other types it loads
                                    // getDataImg from the outer bean as a complete address with no
                                    // prefix, and a tap opens getDataSource in NewsActivity.
                                    case 4:
                                        View itemNews = LayoutInflater.from(getActivity())
                                                .inflate(R.layout.item_recommended_news, null);
                                        ImageView ivImg = (ImageView) itemNews.findViewById(R.id
                                                .iv_img);
                                        TextView tvTitleNews = (TextView) itemNews.findViewById(R
                                                .id.tv_title);
                                        TextView tvTypeNews = (TextView) itemNews.findViewById(R.id
                                                .tv_type);
                                        TextView tvDateNews = (TextView) itemNews.findViewById(R.id
                                                .tv_date);
                                        tvTitleNews.setText(TextUtils.isEmpty(dataBean.getTitle())
                                                ? "" : dataBean.getTitle());
                                        tvTypeNews.setText(TextUtils.isEmpty(dataBean.getTypeStr()) ?
                                                "" : dataBean.getTypeStr());
                                        tvDateNews.setText(TextUtils.isEmpty(bean.getUpdTime()) ? ""
                                                : bean.getUpdTime());
                                        Glide.with(HomeFragment.this).load(bean.getDataImg())
                                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                                .skipMemoryCache(true)
                                                .centerCrop()
                                                .crossFade(0)
                                                .into(ivImg);
                                        itemNews.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                Intent intent = new Intent(getActivity(),
                                                        NewsActivity.class);
                                                intent.putExtra("url", bean.getDataSource());
                                                startActivity(intent);
                                            }
                                        });
                                        recommendLayout.addView(itemNews);
                                        break;

                                    // Type 6 uses the video layout, but a tap opens a video group
                                    // rather than playing a single video.
                                    case 6:
                                        View itemClassVideo = LayoutInflater.from(getActivity())
                                                .inflate(R.layout.item_recommended_video,
                                                        null);
                                        ImageView classVideoIcon = (ImageView) itemClassVideo
                                                .findViewById(R.id.iv_img);
                                        TextView classVideoTitle = (TextView) itemClassVideo
                                                .findViewById(R.id.tv_title);
                                        TextView classVideoSchool = (TextView) itemClassVideo
                                                .findViewById(R.id.tv_school);
                                        TextView classVideoTeacher = (TextView) itemClassVideo
                                                .findViewById(R.id.tv_name);
                                        TextView classVideoType = (TextView) itemClassVideo
                                                .findViewById(R.id.tv_type);
                                        TextView classVideoSubject = (TextView) itemClassVideo
                                                .findViewById(R.id.tv_subject);
                                        final TextView classVideoNum = (TextView) itemClassVideo
                                                .findViewById(R.id.tv_num);
                                        TextView classVideoDate = (TextView) itemClassVideo
                                                .findViewById(R.id.tv_date);

                                        classVideoTitle.setText(TextUtils.isEmpty(dataBean.getTitle
                                                ()) ? "" : dataBean.getTitle());
                                        classVideoSchool.setText(TextUtils.isEmpty(dataBean
                                                .getSchoolName()) ? "" : dataBean
                                                .getSchoolName());
                                        classVideoTeacher.setText(TextUtils.isEmpty(dataBean
                                                .getTeacherName()) ? "" : dataBean
                                                .getTeacherName());
                                        classVideoType.setText(TextUtils.isEmpty(dataBean.getTypeStr
                                                ()) ? "" : dataBean.getTypeStr());
                                        classVideoSubject.setText(TextUtils.isEmpty(dataBean
                                                .getSubject()) ? "" : dataBean.getSubject());
                                        classVideoNum.setText(String.valueOf(dataBean.getViewCount
                                                ()));
                                        classVideoDate.setText(TextUtils.isEmpty(bean.getUpdTime())
                                                ? "" : bean.getUpdTime());

                                        Glide.with(HomeFragment.this).load("http://old.examhub.example"
                                                + dataBean.getPriceUrl())
                                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                                .skipMemoryCache(true)
                                                .centerCrop()
                                                .crossFade(0)
                                                .into(classVideoIcon);

                                        itemClassVideo.setOnClickListener(new View
                                                .OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                new Thread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        ApiClient.getInstance()
                                                                .updateRecIndexViewCount
                                                                        (bean.getId());
                                                    }
                                                }).start();
                                                try {
                                                    classVideoNum.setText(String.valueOf
                                                            (Integer.parseInt(classVideoNum.getText
                                                                    ().toString()) + 1));
                                                } catch (NumberFormatException e) {
                                                    e.printStackTrace();
                                                }
                                                // When AppConfig.pendingUpdate is false the tap
                                                // opens SigninActivity with no "target" extra;
                                                // otherwise VideoGroupActivity gets getUrl as
                                                // "dataJson", getIds as "parentId" and the title as
                                                // "videoDesc". The view count is bumped in both
                                                // cases.
                                                if (!AppConfig.pendingUpdate) {
                                                    Intent intent = new Intent(getActivity(),
                                                            SigninActivity.class);
                                                    startActivity(intent);
                                                } else {
                                                    Intent intent = new Intent(getActivity(),
                                                            VideoGroupActivity.class);
                                                    intent.putExtra("dataJson", dataBean.getUrl());
                                                    intent.putExtra("parentId", dataBean.getIds());
                                                    intent.putExtra("videoDesc",
                                                            dataBean.getTitle());
                                                    getActivity().startActivity(intent);
                                                }
                                            }
                                        });
                                        recommendLayout.addView(itemClassVideo);
                                        break;

                                    default:
                                        break;
                                }


                            }
                        }
                    });
                }
            }
        }).start();
    }

    /**
     * EventBus calls onEventMainThread methods on the main thread for each posted EmptyMarkerE,
     * which lets the reload clear recommendLayout directly.
     */
    public void onEventMainThread(EmptyMarkerE marker){
        loadRecommendations();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the @Bind fields are null, which is why onPageScrolled and loadBanners test
        // moveCircle and topPager before using them.
        ButterKnife.unbind(this);
        // Without this the task would keep re-posting itself and call setCurrentItem on a pager
        // that is no longer on screen.
        handler.removeCallbacks(autoScrollTask);
        // A recreated view reuses this fragment instance, so clearing makes the next loadBanners
        // start from an empty list instead of appending a second set of pages.
        bannerViews.clear();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The registration made in onActivityCreated lasts for the whole fragment instance and
        // ends only here.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // StatService page start and end are reported as a pair from onResume and onPause.
        StatService.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPause(this);
    }

    @OnClick(R.id.btnMenu)
    void showMenu() {
        // menuLayout1 and menuLayout2 are shown one at a time; showMenu switches to the second row
        // and hintMenu back to the first.
        menuLayout1.setVisibility(View.GONE);
        menuLayout2.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.btnReturn)
    void hintMenu() {
        menuLayout1.setVisibility(View.VISIBLE);
        menuLayout2.setVisibility(View.GONE);
    }

    /**
     * Handlers bound to two ids, one per menu row, behave the same for either button.
     */
    @OnClick({R.id.btnZjlx, R.id.btnZjlx1})
    void openChapterPractice() {
        String defaultIds = AppConfig.defaultIds;
        String tabTitle = "";
        // Tab titles come from the comma-separated AppConfig.defaultIds, each id mapped through
        // CommonUtils.getSchoolStage and joined with commas, none after the last. "3,2" gives
        // getSchoolStage(3) + "," + getSchoolStage(2); only the whole string is trimmed, so "3, 2"
        // makes parseInt throw NumberFormatException.
        if (!TextUtils.isEmpty(defaultIds)) {
            String[] stages = defaultIds.trim().split(",");
            for (int i = 0; i < stages.length; i++) {
                if (i == stages.length - 1) {
                    tabTitle += CommonUtils.getSchoolStage(Integer.parseInt(stages[i]));
                } else {
                    tabTitle += CommonUtils.getSchoolStage(Integer.parseInt(stages[i])) + ",";
                }
            }
        } else {
            // With no saved ids all three stages are offered.
            tabTitle = "高中,初中,小学";
        }
        Intent intent = new Intent(getActivity(), SelectSubjectActivity.class);
        // The practice buttons differ only in the type, pageTitle and tabTitle extras they send to
        // SelectSubjectActivity; openChapterPractice alone derives its tabs from saved settings.
        intent.putExtra("type", 1);
        intent.putExtra("pageTitle", "按章节练习");
        intent.putExtra("tabTitle", tabTitle);
        startActivity(intent);
    }

    @OnClick({R.id.btnZsdlx, R.id.btnZsdlx1})
    void openKnowledgePractice() {
        Intent intent = new Intent(getActivity(), SelectSubjectActivity.class);
        intent.putExtra("type", 2);
        intent.putExtra("pageTitle", "知识点练习");
        intent.putExtra("tabTitle", "高中,初中,小学");
        startActivity(intent);
    }

    @OnClick({R.id.btnKdlx, R.id.btnKdlx1})
    void openPointPractice() {
        Intent intent = new Intent(getActivity(), SelectSubjectActivity.class);
        intent.putExtra("type", 6);
        intent.putExtra("pageTitle", "考点练习");
        intent.putExtra("tabTitle", "高中,初中");
        startActivity(intent);
    }

    @OnClick({R.id.btnYxxt, R.id.btnYxxt1})
    void openPreview() {
        Intent intent = new Intent(getActivity(), SelectSubjectActivity.class);
        intent.putExtra("type", 7);
        intent.putExtra("pageTitle", "预习系统");
        intent.putExtra("tabTitle", "高中,初中,小学");
        startActivity(intent);
    }

    @OnClick({R.id.btnZnss, R.id.btnZnss1})
    void openSearchTest() {
        Intent intent = new Intent(getActivity(), SearchTestActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.btnTdzj)
    void openMedicalCenter() {
        Intent intent = new Intent(getActivity(), SelectSubjectActivity.class);
        intent.putExtra("type", 8);
        intent.putExtra("pageTitle", "体检中心");
        intent.putExtra("tabTitle", "高考,高中同步,中考");
        startActivity(intent);
    }

    @OnClick(R.id.btnClct)
    void openCollection() {
        // When AppConfig.pendingUpdate is false, SigninActivity is opened with the wanted activity
        // class stored under "target" as a Serializable, which Class implements.
        if (AppConfig.pendingUpdate) {
            Intent intent = new Intent(getActivity(), CollectionActivity.class);
            startActivity(intent);
        } else {
            Intent intent = new Intent(getActivity(), SigninActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("target", CollectionActivity.class);
            intent.putExtras(bundle);
            startActivity(intent);
        }

    }

    @OnClick(R.id.btnZx)
    void openDownloadRecord() {
        // Opens with no extras and no gate.
        Intent intent = new Intent(getActivity(), DownloadRecordActivity.class);
        startActivity(intent);
    }

    @OnClick({R.id.btnCcll, R.id.btnCcll1})
    void openErrorTest() {
        // Same gate as openCollection, with ErrorTestListActivity as the target.
        if (AppConfig.pendingUpdate) {
            Intent intent = new Intent(getActivity(), ErrorTestListActivity.class);
            startActivity(intent);
        } else {
            Intent intent = new Intent(getActivity(), SigninActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("target", ErrorTestListActivity.class);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    @OnClick(R.id.btnCamera)
    public void pzst() {
        // Below API 23 the camera opens at once; from 23 on it opens only if CAMERA is already
        // granted, otherwise request code 0 asks for it and onRequestPermissionsResult opens the
        // camera once it is granted.
        if (Build.VERSION.SDK_INT >= 23) {
            int permission = ContextCompat.checkSelfPermission(getActivity(), Manifest
                    .permission.CAMERA);
            if (permission != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.CAMERA}, 0);
            } else {
                Intent intent = new Intent(getActivity(), CameraActivity.class);
                startActivity(intent);
                // Both camera paths use a fade in and fade out transition instead of the default
                // activity animation.
                getActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim
                        .fade_out);
            }
        } else {
            Intent intent = new Intent(getActivity(), CameraActivity.class);
            startActivity(intent);
            getActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim
                    .fade_out);
        }
    }

    @OnClick(R.id.btnXct)
    void openNewTest() {
        // Opens with no extras and no gate.
        Intent intent = new Intent(getActivity(), NewTestActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.btnZy)
    void openWork() {
        // Same gate as openCollection, with WorkActivity as the target.
        if (AppConfig.pendingUpdate) {
            Intent intent = new Intent(getActivity(), WorkActivity.class);
            startActivity(intent);
        } else {
            Intent intent = new Intent(getActivity(), SigninActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("target", WorkActivity.class);
            intent.putExtras(bundle);
            startActivity(intent);
        }

    }

    @OnClick({R.id.btnKc, R.id.btnKc1})
    void openCourse() {
        // Opens with no extras and no gate.
        Intent intent = new Intent(getActivity(), CourseActivity.class);
        startActivity(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[]
            grantResults) {
        // Request code 0 comes from the camera request in pzst and 1 from the storage request in
        // initViews.
        switch (requestCode) {
            case 0:
                // grantResults is empty when the request was interrupted; only a grant of the
                // first permission opens the camera.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Intent intent = new Intent(getActivity(), CameraActivity.class);
                    startActivity(intent);
                    getActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim
                            .fade_out);
                }
            case 1:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                }
                break;
        }
    }
}
