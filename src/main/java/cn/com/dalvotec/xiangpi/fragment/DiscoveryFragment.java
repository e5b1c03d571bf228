/*
 * Shows a discovery list whose header is a banner carousel, filled by two separate loads.
 * initViews, run from onActivityCreated, connects the list to a DiscoverAdapter that drives
 * pull-to-refresh and load-more. It also starts a background banner fetch whose results come back
 * through the shared handler. Banner views collect in pageViews, which backs the pager adapter,
 * the dot indicator and autoScrollTask, which moves back and forth across the pages. onDestroyView
 * cancels every queued handler task and clears pageViews before unbinding, so late callbacks have
 * nothing to touch.
 */
package cn.com.dalvotec.xiangpi.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.dalvotec.xiangpi.R;
import cn.com.dalvotec.xiangpi.activity.DiscoverDetailActivity;
import cn.com.dalvotec.xiangpi.adapter.DiscoverAdapter;
import cn.com.dalvotec.xiangpi.app.ApiClient;
import cn.com.dalvotec.xiangpi.bean.DiscoveryBean;
import cn.com.dalvotec.xiangpi.util.CommonUtils;
import cn.com.dalvotec.xiangpi.view.MoveCircle;
import cn.com.dalvotec.xiangpi.view.MyRefreshLayout;

import com.baidu.mobstat.StatService;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.List;

public class DiscoveryFragment extends Fragment {

	@Bind(R.id.tvTitle)
	TextView tvTitle;
	@Bind(R.id.listView)
	ListView mListView;
	@Bind(R.id.srLayout)
	MyRefreshLayout mRefreshLayout;

	@Bind(R.id.emptyLayout)
	LinearLayout emptyLayout;

	private View headerView;

	private DiscoverAdapter adapter;

	private ImageView imageView;

	private TextView titleView;

	private ViewPager viewPager;

	private PagerAdapter pagerAdapter;

	/**
	 * The indicator is drawn under the pager, and dotSpacing and dotSize are pixel values
	 * converted from 10dp and 6dp in initViews.
	 */
	private MoveCircle moveCircle;
	private float dotSpacing;
	private float dotSize;

	/**
	 * Banner pages in display order; the pager adapter, the indicator and autoScrollTask all index
	 * into this list.
	 */
	private List<View> pageViews = new ArrayList<View>();
	/**
	 * Index of the page on screen, updated by user swipes through onPageSelected and by
	 * autoScrollTask.
	 */
	private int currentPage = 0;
	// 4: auto-scroll forward, 3: auto-scroll backward
	private int scrollDirection = 4;

	/**
	 * Runs banner results and auto-scroll steps on the looper of the thread that built the
	 * fragment; onDestroyView drops everything queued here.
	 */
	private Handler handler = new Handler();
	/**
	 * True from the start of a drag or settle until the pager is idle again; autoScrollTask skips
	 * its step while it is set.
	 */
	private boolean pageScrolling = false;

	private void initViews() {
		tvTitle.setText("发现");
		headerView = LayoutInflater.from(getContext()).inflate(
				R.layout.discoery_list_header, null);
		viewPager = (ViewPager) headerView.findViewById(R.id.viewpager);
		// The header stays hidden and the empty layout stays shown until setEmptyMode reports
		// content.
		headerView.setVisibility(View.GONE);
		if (emptyLayout != null) {
			emptyLayout.setVisibility(View.VISIBLE);
		}

		mRefreshLayout.setColorSchemeResources(R.color.green);
		mRefreshLayout.setHasMoreData(false);

		// The listener is kept in a local so initViews can call it directly at the end; pull-down
		// passes true to adapter.load and load-more passes false.
		SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				adapter.load(true);
			}
		};
		mRefreshLayout.setOnRefreshListener(refreshListener);
		mRefreshLayout.setOnLoadListener(new MyRefreshLayout.OnLoadListener() {
			@Override
			public void onLoad() {
				adapter.load(false);// 加载数据
			}
		});
		headerView
				.setLayoutParams(new AbsListView.LayoutParams(
						AbsListView.LayoutParams.MATCH_PARENT, CommonUtils
								.dpToPx(getActivity(), 145)));

		moveCircle = (MoveCircle) headerView.findViewById(R.id.move);
		dotSpacing = CommonUtils.dpToPx(getActivity(), 10);
		dotSize = CommonUtils.dpToPx(getActivity(), 6);

		adapter = new DiscoverAdapter(this, mRefreshLayout);

		mListView.addHeaderView(headerView);
		mListView.setAdapter(adapter);
		loadBanners();
		viewPager.setAdapter(pagerAdapter = new PagerAdapter() {

			@Override
			public void destroyItem(ViewGroup container, int position,
					Object object) {
				container.removeView(pageViews.get(position));
			}

			@Override
			public int getCount() {
				return pageViews.size();
			}

			@Override
			public Object instantiateItem(ViewGroup container, int position) {
				container.addView(pageViews.get(position));
				return pageViews.get(position);
			}

			@Override
			public boolean isViewFromObject(View view, Object object) {
				return view == object;
			}
		});

		// While a finger moves over the banner, pull-to-refresh is turned off so a sideways swipe
		// is not read as a pull, and it is turned back on at lift or cancel. Returning false
		// leaves the event to the ViewPager.
		viewPager.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View view, MotionEvent motionEvent) {

				switch (motionEvent.getAction()) {
				case MotionEvent.ACTION_MOVE:
					mRefreshLayout.setEnabled(false);
					break;
				case MotionEvent.ACTION_UP:
				case MotionEvent.ACTION_CANCEL:
					mRefreshLayout.setEnabled(true);

				}
				return false;
			}
		});
		viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrollStateChanged(int state) {
				// State 0 is idle, so any drag or settle counts as scrolling.
				pageScrolling = state != 0;
			}

			@Override
			public void onPageScrolled(int position, float positionOffset,
					int positionOffsetPixels) {

				if (null != pageViews && pageViews.size() > 0) {

					// The offset grows by one dotSpacing per page plus the fraction in between:
					// with 3 pages and 10dp spacing, position 1 at offset 0.5 gives 15dp.
					final float offset = dotSpacing
							* (position % pageViews.size()) + dotSpacing
							* positionOffset;
					moveCircle.update(offset, pageViews.size(), dotSpacing);
				}
			}

			@Override
			public void onPageSelected(int position) {

				currentPage = position;
			}
		});

		// Showing the spinner is posted so it runs once the layout is attached, and setRefreshing
		// does not call the listener, so the first load is started directly.
		mRefreshLayout.post(new Runnable() {
			@Override
			public void run() {
				if (mRefreshLayout != null) {
					mRefreshLayout.setRefreshing(true);
				}
			}
		});
		refreshListener.onRefresh();
	}

	public void loadBanners() {
		new Thread(new Runnable() {
			@Override
			public void run() {
				// This network request for 5 recommended articles runs off the main thread, and a
				// null result adds no banners.
				final List<DiscoveryBean> banners = ApiClient.getInstance()
						.getRecommendArticles(5);
				if (null != banners) {
					handler.post(new Runnable() {
						@Override
						public void run() {
							// The view may have been destroyed while the request ran, and building
							// pages then would inflate into a dead fragment.
							if (getView() == null) return;
							for (final DiscoveryBean banner : banners) {
								if (!TextUtils.isEmpty(banner.getTopImg())) {
									View view = LayoutInflater.from(
											getActivity()).inflate(
											R.layout.item_image_pager, null);
									imageView = (ImageView) view
											.findViewById(R.id.iv_img);
									titleView = (TextView) view
											.findViewById(R.id.title);
									titleView.setText(banner.getTitle());
									Glide.with(DiscoveryFragment.this)
											.load(banner.getTopImg())
											.diskCacheStrategy(DiskCacheStrategy.SOURCE).centerCrop().crossFade()
											.into(imageView);
									// The id is copied to a final local so the click opens
									// DiscoverDetailActivity with this banner's id.
									final int id = banner.getId();
									imageView
											.setOnClickListener(new View.OnClickListener() {
												@Override
												public void onClick(View v) {
													Intent intent = new Intent(
															getActivity(),
															DiscoverDetailActivity.class);
													intent.putExtra("id", id);
													getActivity()
															.startActivity(
																	intent);
												}
											});
									pageViews.add(view);
								}
							}

							if (pageViews.size() > 0) {
								RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) moveCircle
										.getLayoutParams();
								// Sizes the indicator to span all the dots: with 3 pages, 10dp
								// spacing and 6dp dots this gives 2 × 10 + 6 = 26dp.
								lp.width = (int) ((pageViews.size() - 1)
										* dotSpacing + dotSize);
								lp.height = (int) (dotSize);
								pagerAdapter.notifyDataSetChanged();

								// The first auto-scroll runs 3s after two or more banners arrive.
								// After that it repeats every 5s.
								if (pageViews.size() > 1) handler.postDelayed(autoScrollTask, 3000);
							}
						}
					});
				}
			}
		}).start();
	}

	/**
	 * Moves one page per run and turns at the ends: with 3 pages it shows 0, 1, 2, then flips
	 * direction and goes 1, 0 before flipping again. Each move is followed by a 5s wait, and while
	 * the user is scrolling the step is skipped and only the 5s retry is queued.
	 */
	Runnable autoScrollTask = new Runnable() {
		public void run() {
			if (!pageScrolling) {
				if (scrollDirection == 4) {
					if (currentPage < pageViews.size() - 1) {
						currentPage += 1;
						viewPager.setCurrentItem(currentPage);
					} else if (currentPage == pageViews.size() - 1) {
						// At the last page the direction flips and the task reposts with no delay,
						// so turning around adds no extra 5s pause.
						scrollDirection = 3;
						handler.post(autoScrollTask);
						return;
					}
				} else if (scrollDirection == 3) {
					if (currentPage > 0) {
						currentPage -= 1;
						viewPager.setCurrentItem(currentPage);
					} else if (currentPage == 0) {
						scrollDirection = 4;
						handler.post(autoScrollTask);
						return;
					}
				}
			}
			handler.postDelayed(autoScrollTask, 5000);
		}
	};

	public void setEmptyMode(boolean isEmptyMode) {
		// A page that arrives after onDestroyView finds the views unbound.
		if (emptyLayout == null) return;
		headerView.setVisibility(isEmptyMode ? View.GONE : View.VISIBLE);
		emptyLayout.setVisibility(isEmptyMode ? View.VISIBLE : View.GONE);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// 绑定视图
		ButterKnife.bind(this, getView());
		// 初始化视图
		initViews();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_discoery, container,
				false);
		ButterKnife.bind(this, view);
		return view;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Removes the pending auto-scroll and any banner result still queued, then empties
		// pageViews so no page keeps views from this destroyed layout.
		handler.removeCallbacksAndMessages(null);
		pageViews.clear();
		// 解绑视图
		ButterKnife.unbind(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		// Pairs with onResume so StatService records the time this fragment is shown.
		StatService.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		StatService.onResume(this);
	}
}
