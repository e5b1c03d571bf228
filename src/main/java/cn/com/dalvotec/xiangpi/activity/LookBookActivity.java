/*
 * Shows a book as a swipeable series of page images, with a catalog drawer beside it. onCreate
 * binds the views and calls loadBook, which reads the subject from the intent, fetches the book
 * data on a worker thread and wires the pager and catalog listeners. The fetched URL template and
 * page count go to buildPageUrls, and the catalog goes to setupCatalog; both post their work to
 * the main-thread handler. buildPageUrls fills pageUrls and then calls setupPager, which installs
 * an adapter that loads each page image with Glide. Tapping a page toggles the header through
 * headHidden, which itvRight also resets when it toggles the drawer.
 */
package cn.com.dalvotec.xiangpi.activity;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.dalvotec.xiangpi.R;
import cn.com.dalvotec.xiangpi.adapter.CatalogListAdapter;
import cn.com.dalvotec.xiangpi.app.BaseActivity;
import cn.com.dalvotec.xiangpi.app.ApiClient;
import cn.com.dalvotec.xiangpi.app.AppPrefs;
import cn.com.dalvotec.xiangpi.app.AppConfig;
import cn.com.dalvotec.xiangpi.bean.BookBean;
import cn.com.dalvotec.xiangpi.bean.CatalogBean;
import cn.com.dalvotec.xiangpi.util.CommonUtils;
import cn.com.dalvotec.xiangpi.view.BuyVipDialog;
import cn.com.dalvotec.xiangpi.view.IconView;

import com.baidu.mobstat.StatService;
import com.bm.library.PhotoView;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.List;

public class LookBookActivity extends BaseActivity {

    @Bind(R.id.pager)
    ViewPager pager;
    @Bind(R.id.head_layout)
    RelativeLayout headLayout;
    @Bind(R.id.itvLeft)
    IconView itvLeft;
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.drawerLayout)
    DrawerLayout drawerLayout;
    @Bind(R.id.loadingLayout)
    LinearLayout loadLayout;
    @Bind(R.id.itv_bookmark)
    IconView itvBookmark;
    @Bind(R.id.itvRight)
    IconView itvRight;
    @Bind(R.id.left_list)
    ExpandableListView leftList;

    private PagerAdapter pagerAdapter;
    private int subjectId;
    private CatalogListAdapter catalogAdapter;
    /**
     * Created while the activity is constructed on the main thread, so every runnable posted to it
     * runs on the UI thread; the worker thread in loadBook relies on this whenever it touches
     * views.
     */
    private Handler handler = new Handler();

    /**
     * One URL per page, in page order; the adapter's getCount is its size, and the last-page check
     * compares against size - 1.
     */
    private List<String> pageUrls = new ArrayList<>();
    /**
     * True while the header is slid away by hideHead; flipped by page taps and forced back to
     * false by itvRight.
     */
    private boolean headHidden = false;
    /**
     * Set from the fetched book data; each page URL is made by replacing {0} in it with the page
     * number.
     */
    private String imageUrlTemplate = "";

    //创建每页图片的url
    private void buildPageUrls(final int count) {
        // Posted so that pageUrls is filled and the adapter is created on the main thread, where
        // the pager later reads the list.
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (int index = 0; index < count; index++) {
                    String purl = "";
                    if (AppConfig.pendingUpdate && AppConfig.syncing) {
                        // Page numbers are 1-based: with count 3, the placeholder becomes 1, 2 and
                        // 3 in turn.
                        purl = imageUrlTemplate.replace("{0}", (index + 1) + "");
                    } else {
                        purl = imageUrlTemplate.replace("{0}", (index + 1) + "");
                    }
                    pageUrls.add(purl);
                }
                // Runs only after the loop, so the adapter sees the full list from its first
                // getCount call.
                setupPager();
            }
        });
    }

    //绑定目录面板
    private void setupCatalog(final List<CatalogBean> catalogList) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                catalogAdapter = new CatalogListAdapter(LookBookActivity.this, catalogList);
                leftList.setAdapter(catalogAdapter);
                //控制只有一个groupView展开
                leftList.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
                    @Override
                    public void onGroupExpand(int groupPosition) {
                        // For example, with four groups, expanding group 2 calls collapseGroup on
                        // 0, 1 and 3; collapsing a group that is already closed changes nothing.
                        for (int x = 0; x < catalogAdapter.getGroupCount(); x++) {
                            if (groupPosition != x) {
                                leftList.collapseGroup(x);
                            }
                        }
                    }
                });
            }
        });
    }

    private void loadBook() {
        // Defaults to 0 when the intent has no subjectId extra, and that value is what the catalog
        // request receives.
        subjectId = getIntent().getIntExtra("subjectId", 0);
        String subjectName = getIntent().getStringExtra("subjectName");
        tvTitle.setText("" + subjectName);

        // Unless both AppConfig flags are set and a non-empty token is stored, the bookmark and
        // right icons are hidden and the drawer is locked shut. The catalog then cannot be opened
        // by swipe or by button.
        if (!AppConfig.pendingUpdate || !AppConfig.syncing || TextUtils.isEmpty(AppPrefs.getInstance().getToken())) {
            itvBookmark.setVisibility(View.GONE);
            itvRight.setVisibility(View.GONE);
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        }

        //获取书籍目录
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Runs the catalog request on this worker thread so the UI is not blocked. A null
                // result is reported by a toast, while a result whose isSuccess is false is
                // ignored.
                BookBean bookBean = ApiClient.getInstance().getCatalog(subjectId, 1);
                if (bookBean != null) {
                    if (bookBean.isSuccess()) {
                        // Written here on the worker thread and read later by the runnable that
                        // buildPageUrls posts, which is why the template is set before that call.
                        imageUrlTemplate = bookBean.getImgUrl();
                        CommonUtils.log(imageUrlTemplate);
                        CommonUtils.log(bookBean.getTotal() + "");
                        buildPageUrls(bookBean.getTotal());
                        // A missing catalog list becomes an empty one, so the adapter always
                        // receives a list.
                        setupCatalog(bookBean.getCatalogList() == null ? new ArrayList<CatalogBean>() : bookBean.getCatalogList());
                    }
                } else {
                    //Toast只能在主线程显示
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(LookBookActivity.this, "", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }
        }).start();

        //页面滚动监听
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // Once set, it is never cleared, so after any drag past 0.6 of a page the idle check
            // below depends only on the position.
            boolean reachedEnd = false;//是否已滑动超过0.6页

            int position = 0;//当前滚动页位置

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // position is the leftmost visible page, and positionOffset is how far the next
                // page has moved in, from 0 up to just below 1.
                if (positionOffset >= 0.6) reachedEnd = true;
                this.position = position;
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Fires when scrolling settles on the last page after a far enough drag; with 30
                // URLs that means position 29. An empty list gives -1, which no page position
                // matches.
                if (position == pageUrls.size() - 1 && state == ViewPager.SCROLL_STATE_IDLE && reachedEnd) {
                    //滑到最后一页时提示
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // Three outcomes: pendingUpdate with syncing shows the last-page
                            // toast, pendingUpdate without syncing opens the BuyVipDialog, and no
                            // pendingUpdate shows the trial-ended toast.
                            if (AppConfig.pendingUpdate) {
                                if (AppConfig.syncing) {
                                    Toast.makeText(LookBookActivity.this, "已经是最后一页啦!", Toast.LENGTH_SHORT).show();
                                } else {
                                    new BuyVipDialog(LookBookActivity.this).show();
                                }
                            } else {
                                Toast.makeText(LookBookActivity.this, "试看结束，查看完整版请登录VIP账号。", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                }
            }
        });

        //一级目录项单击
        leftList.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                CatalogBean groupBean = catalogAdapter.getGroupBean(groupPosition);
                //这里对章节列表中没有子菜单的特殊处理
                if (groupBean.getChildList().size() <= 0) {
                    // Catalog page indices are offset by 2 from pager items, so a pageIndex of 5
                    // selects item 3. Passing false jumps straight there with no scroll animation.
                    pager.setCurrentItem(groupBean.getPageIndex() - 2, false);
                    // itvRight toggles the drawer, closing it when it is open, and brings the
                    // header back.
                    itvRight();
                    // Returning true consumes the click so the group does not expand. Groups with
                    // children return false and expand normally, which triggers the listener that
                    // keeps only one group open.
                    return true;
                } else {
                    return false;
                }
            }
        });

        //二级目录项单击事件
        leftList.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                CatalogBean.CBean childBean = catalogAdapter.getChildBean(groupPosition, childPosition);
                // Uses the same 2-page offset as for groups without children, then toggles the
                // drawer and restores the header.
                pager.setCurrentItem(childBean.getPageIndex() - 2, false);
                itvRight();
                return true;
            }
        });

        // Called while loadBook still runs on the main thread, before setupPager installs the
        // adapter. That step is posted to the same handler and can only run after this method
        // returns.
        pager.setCurrentItem(1);
    }

    //pageUrls构造完成后在handler中触发,加载图书分页显示
    private void setupPager() {
        // Each page view is built on demand and returned as the page key itself, so
        // isViewFromObject is an identity check and destroyItem removes that same view.
        pagerAdapter = new PagerAdapter() {
            @Override
            public int getCount() {
                return pageUrls.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public Object instantiateItem(final ViewGroup container, int position) {
                // Every tenth page created (positions 0, 10, 20 and so on) clears Glide's memory
                // cache, dropping the decoded images held there.
                if (position % 10 == 0)
                    Glide.get((Context) LookBookActivity.this).clearMemory();
                View v = LayoutInflater.from(LookBookActivity.this).inflate(R.layout.item_book, null);
                final LinearLayout loadingLayout = (LinearLayout) v.findViewById(R.id.loadingLayout);
                final PhotoView pvImg = (PhotoView) v.findViewById(R.id.pv_img);
                pvImg.enable();
                Animation animIn = AnimationUtils.loadAnimation(LookBookActivity.this, R.anim.fade_in);
                pvImg.startAnimation(animIn);
                // Tapping a page toggles the header; the flag is flipped right after the animation
                // starts, so it records the state just requested.
                pvImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (headHidden) {
                            showHead();
                        } else {
                            hideHead();
                        }
                        headHidden = !headHidden;
                    }
                });

                CommonUtils.log(pageUrls.get(position));
                // Each image loads asynchronously into its PhotoView. The per-page loading view is
                // hidden only once the image is ready, and it stays visible if loading fails.
                Glide.with(LookBookActivity.this).load(pageUrls.get(position))
                        .listener(new RequestListener<String, com.bumptech.glide.load.resource.drawable.GlideDrawable>() {
                            @Override
                            public boolean onException(Exception e, String model, Target<com.bumptech.glide.load.resource.drawable.GlideDrawable> target, boolean isFirstResource) {
                                // Returning false in both callbacks leaves Glide's own handling in
                                // place, so on success the image is still set on the view.
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(com.bumptech.glide.load.resource.drawable.GlideDrawable resource, String model, Target<com.bumptech.glide.load.resource.drawable.GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                                loadingLayout.setVisibility(View.GONE);
                                return false;
                            }
                        })
                        .diskCacheStrategy(DiskCacheStrategy.RESULT).fitCenter()
                        .crossFade(0)
                        .into(pvImg);
                // The view must be added to the container before it is returned, because the pager
                // only keeps the returned key.
                container.addView(v);
                return v;
            }
        };
        pager.setAdapter(pagerAdapter);
        Animation animIn = AnimationUtils.loadAnimation(this, R.anim.fade_in);
        pager.startAnimation(animIn);
        // The full-screen loading layout is hidden 1000 ms after the adapter is set, whether or
        // not any page image has loaded yet.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                loadLayout.setVisibility(View.GONE);
            }
        }, 1000);
    }

    public void hideHead() {
        // Slides the header down over 300 ms by one pixel less than its height, for example to 119
        // px for a 120 px header.
        ObjectAnimator animator = ObjectAnimator.ofFloat(headLayout, "translationY", 0, headLayout.getHeight() - 1);
        animator.setDuration(300);
        animator.start();
    }

    public void showHead() {
        // Animates from one full header height back to 0 over 300 ms, whatever the current offset
        // is.
        ObjectAnimator animator = ObjectAnimator.ofFloat(headLayout, "translationY", headLayout.getHeight(), 0);
        animator.setDuration(300);
        animator.start();
    }

    @OnClick(R.id.itvLeft)
    void itvLeft() {
        // Closes this screen and returns to whatever started it.
        this.finish();
    }

    @OnClick(R.id.itvRight)
    void itvRight() {
        // Toggles the catalog drawer at the left edge. It then always restores the header and
        // resets headHidden, so the next page tap hides it again.
        if (drawerLayout.isDrawerOpen(Gravity.LEFT)) {
            drawerLayout.closeDrawer(Gravity.LEFT);
        } else {
            drawerLayout.openDrawer(Gravity.LEFT);
        }
        showHead();
        headHidden = false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book);

        // Binding must come before loadBook, which uses the bound views at once; without it those
        // fields would still be null.
        ButterKnife.bind(this);
        loadBook();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page-visit statistics are reported on resume and on pause.
        StatService.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPause(this);
    }
}
