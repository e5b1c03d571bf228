/*
 * Shows the analysis of a list of exam questions one per pager page, opened at a chosen index.
 * startAction packs the list, index and exam details from the calling screen into an intent.
 * onCreate binds views and then initData unpacks those extras to fill the title bar, pager and
 * "current / total" counters. The previous and next handlers step the pager by one page.
 */
package cn.com.dalvotec.xiangpi.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.dalvotec.xiangpi.R;
import cn.com.dalvotec.xiangpi.bean.ExamTestBean;
import cn.com.dalvotec.xiangpi.view.IconView;

import com.baidu.mobstat.StatService;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public class TestParseDetailActivity extends BaseScanActivity {
	@Bind(R.id.itvLeft)
	IconView itvLeft;
	@Bind(R.id.tvTitle)
	TextView tvTitle;
	@Bind(R.id.tvTitle1)
	TextView tvTitle1;
	@Bind(R.id.pager)
	ViewPager pager;
	@Bind(R.id.currentIndex)
	TextView currentIndex;
	@Bind(R.id.totalNum)
	TextView totalNum;

	/**
	 * The empty list is only a placeholder. initData replaces it with the list carried in the
	 * intent.
	 */
	List<ExamTestBean> examTestList = new ArrayList<>();
	private int position;
	int examId;

	@OnClick(R.id.itvLeft)
	void left() {
		this.finish();
	}

	@OnClick(R.id.previousLayout)
	void previous() {
		// At page 0 the guard leaves the pager where it is.
		if (pager.getCurrentItem() > 0) {
			pager.setCurrentItem(pager.getCurrentItem() - 1);
		}
	}
	@OnClick(R.id.nextLayout)
	void next() {
		if (pager.getCurrentItem() < examTestList.size()) {
			pager.setCurrentItem(pager.getCurrentItem() + 1);
		}
	}

	/**
	 * Opens the analysis pager on the question at position of list. The exam id, exam name and
	 * subject come from the extras of the launching screen (ShowParseTestActivity gets them under
	 * the same keys). firstVisible, the list's first visible row, is not used by this screen.
	 */
	public static void startAction(FragmentActivity activity, List<ExamTestBean> list, int position, int firstVisible) {
		Intent from = activity.getIntent();
		Intent intent = new Intent(activity, TestParseDetailActivity.class);
		// Copying into an ArrayList selects the Serializable overload of putExtra, because List
		// itself is not Serializable. The ExamTestBean elements must also be serializable for the
		// extra to be written.
		intent.putExtra("examTestList", new ArrayList<ExamTestBean>(list));
		intent.putExtra("position", position);
		// If the launching intent has no examId, 0 is passed on.
		intent.putExtra("examId", from.getIntExtra("examId", 0));
		intent.putExtra("examName", from.getStringExtra("examName"));
		intent.putExtra("subject", from.getStringExtra("subject"));
		activity.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		setContentView(R.layout.activity_test_parse_detail);
		// Binding must come before initData, because initData dereferences every bound field.
		ButterKnife.bind(this);
		initData();
	}

	private void initData() {
		Intent intent = getIntent();
		// The cast is unchecked, hence the class-level SuppressWarnings. The extra must be
		// present, since the size calls below use the list directly.
		examTestList = (List<ExamTestBean>) intent
				.getSerializableExtra("examTestList");
		position = intent.getIntExtra("position", 0);
		examId = intent.getIntExtra("examId", 0);
		
		itvLeft.setVisibility(View.VISIBLE);
		tvTitle.setText(intent.getStringExtra("examName"));
		tvTitle1.setText(intent.getStringExtra("subject"));
		
		pager.setAdapter(new ParseDetailPagerAdapter(this, getSupportFragmentManager()));

		pager.addOnPageChangeListener(new ParseDetailPageChangeListener(this));

		// The jump to the start index happens after the adapter is set, so the pager has pages to
		// move to.
		pager.setCurrentItem(position);
		// Counts below 10 get a leading zero: 7 questions show "07", 12 show "12".
		totalNum.setText(examTestList.size() < 10 ? ("0" + examTestList.size())
				: ("" + examTestList.size()));
		// Position is zero-based, so the first question (position 0) shows "01".
		currentIndex
				.setText(position + 1 < 10 ? ("0" + (position + 1))
						: ("" + (position + 1)));
	}

	@Override
	protected void onPause() {
		super.onPause();
		// The statistics service is told of the pause after the superclass handles it. onResume
		// below reports the matching resume.
		StatService.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		StatService.onResume(this);
	}
}
