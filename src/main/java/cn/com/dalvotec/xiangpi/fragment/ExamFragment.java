/*
 * Shows the practice menu and turns each of its four entries into an activity launch. Three of
 * them open SelectSubjectActivity with a type, a page title and comma-separated tab titles. Views
 * are inflated in onCreateView and only bound in onActivityCreated, where the title is set.
 */
package cn.com.dalvotec.xiangpi.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.dalvotec.xiangpi.R;
import cn.com.dalvotec.xiangpi.activity.NewTestActivity;
import cn.com.dalvotec.xiangpi.activity.SelectSubjectActivity;
import cn.com.dalvotec.xiangpi.app.AppConfig;
import cn.com.dalvotec.xiangpi.util.CommonUtils;

/*
 * 刷题系统
 */
public class ExamFragment extends Fragment {
	@Bind(R.id.tvTitle)
	TextView tvTitle;

	private void initTitle() {
		tvTitle.setText("刷题系统");
	}

	@OnClick({ R.id.zsdlxLayout, R.id.tv_zsdlx })
	void zsdlx() {
		Intent intent = new Intent(getActivity(), SelectSubjectActivity.class);
		intent.putExtra("type", 2);
		intent.putExtra("pageTitle", "知识点练习");
		intent.putExtra("tabTitle", "高中,初中,小学");
		startActivity(intent);
	}

	@OnClick({ R.id.kdlxLayout, R.id.tv_kdlx })
	void kdlx() {
		Intent intent = new Intent(getActivity(), SelectSubjectActivity.class);
		intent.putExtra("type", 6);
		intent.putExtra("pageTitle", "考点练习");
		intent.putExtra("tabTitle", "高中,初中");
		startActivity(intent);
	}

	@OnClick({ R.id.sjlxLayout, R.id.tv_sjlx })
	void sjlx() {
		startActivity(new Intent(getActivity(), NewTestActivity.class));
	}

	@OnClick({ R.id.zjlxLayout, R.id.tv_zjlx })
	void zjlx() {

		// Tab titles follow AppConfig.defaultIds, so "3,1" becomes getSchoolStage(3) + "," +
		// getSchoolStage(1). Only the whole string is trimmed, so each id must be a bare integer
		// or parseInt throws NumberFormatException. A null or empty value falls back to the fixed
		// three-stage list.
		String gid = AppConfig.defaultIds;
		String tabTitle;
		if (!TextUtils.isEmpty(gid)) {
			String[] gids = gid.trim().split(",");
			tabTitle = "";
			for (int i = 0; i < gids.length; i++) {
				// The last id gets no trailing comma.
				if (i == gids.length - 1) {
					tabTitle += CommonUtils.getSchoolStage(Integer
							.parseInt(gids[i]));
				} else {
					tabTitle += CommonUtils.getSchoolStage(Integer
							.parseInt(gids[i]))
							+ ",";
				}
			}
		} else {
			tabTitle = "高中,初中,小学";
		}

		Intent intent = new Intent(getActivity(), SelectSubjectActivity.class);
		intent.putExtra("type", 1);
		intent.putExtra("pageTitle", "按章节练习");
		intent.putExtra("tabTitle", tabTitle);
		startActivity(intent);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// 绑定视图
		ButterKnife.bind(this, getView());
		// 初始化标题
		initTitle();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Binding is left to onActivityCreated.
		return inflater.inflate(R.layout.fragment_exam, container, false);
	}
}
