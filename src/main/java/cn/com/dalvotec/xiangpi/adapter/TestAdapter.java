/*
 * Pages through a list of question beans, building one fragment per position from each bean's
 * internal type. An empty type gives TestNFragment, and a type longer than one character gives
 * TestXFragment. Of the single letters, A, B and C give their matching fragment, D gives
 * TestDFragment only when the bean is all objective and TestNFragment otherwise, and any other
 * letter gives TestNFragment. Each fragment receives the bean under "bean" and its 0-based
 * position under "index".
 */
package cn.com.dalvotec.xiangpi.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.text.TextUtils;

import cn.com.dalvotec.xiangpi.bean.BaseTestBean;
import cn.com.dalvotec.xiangpi.bean.TestABean;
import cn.com.dalvotec.xiangpi.bean.TestBBean;
import cn.com.dalvotec.xiangpi.bean.TestCBean;
import cn.com.dalvotec.xiangpi.bean.TestDBean;
import cn.com.dalvotec.xiangpi.bean.TestXBean;
import cn.com.dalvotec.xiangpi.fragment.TestAFragment;
import cn.com.dalvotec.xiangpi.fragment.TestBFragment;
import cn.com.dalvotec.xiangpi.fragment.TestCFragment;
import cn.com.dalvotec.xiangpi.fragment.TestDFragment;
import cn.com.dalvotec.xiangpi.fragment.TestNFragment;
import cn.com.dalvotec.xiangpi.fragment.TestXFragment;

import java.util.List;

public class TestAdapter extends FragmentPagerAdapter {

	/**
	 * The caller's list is stored as given, so the page count follows its current size.
	 */
	private List<BaseTestBean> beans;

	public TestAdapter(FragmentManager fm, List<BaseTestBean> beans) {
		super(fm);
		this.beans = beans;
	}

	public String getObjIdAt(int position) {
		return beans.get(position).getObjId();
	}

	@Override
	public int getCount() {
		return beans.size();
	}

	// Picks the fragment from the question's internal type
	@Override
	public Fragment getItem(int position) {

		Fragment fragment = null;
		BaseTestBean bean = beans.get(position);
		String type = bean.getInternalType();
		// TextUtils.isEmpty treats both null and "" as empty, so a bean without a type never
		// reaches the switch.
		if (TextUtils.isEmpty(type)) {
			fragment = new TestNFragment();
			Bundle bundle = new Bundle();
			bundle.putSerializable("bean", bean);
			// The index passed here is 0-based, so the first question gets 0.
			bundle.putInt("index", position);
			fragment.setArguments(bundle);
		}else if (type.length() == 1) {
			switch (bean.getInternalType()) {
				case "A":
					fragment = new TestAFragment();
					Bundle bundle1 = new Bundle();
					// The cast throws ClassCastException if a bean of type A is not a TestABean;
					// the same holds for B, C, D and the TestXBean cast below.
					bundle1.putSerializable("bean", (TestABean) bean);
					bundle1.putInt("index", position);
					fragment.setArguments(bundle1);
					break;
				case "B":
					fragment = new TestBFragment();
					Bundle bundle2 = new Bundle();
					bundle2.putSerializable("bean", (TestBBean) bean);
					bundle2.putInt("index", position);
					fragment.setArguments(bundle2);
					break;
				case "C":
					fragment = new TestCFragment();
					Bundle bundle3 = new Bundle();
					bundle3.putSerializable("bean", (TestCBean) bean);
					bundle3.putInt("index", position);
					fragment.setArguments(bundle3);
					break;
				case "D":
					// A D question that is not all objective falls back to the generic fragment
					// with the uncast bean.
					if(bean.isAllObjective()){
						fragment = new TestDFragment();
						Bundle bundle4 = new Bundle();
						bundle4.putSerializable("bean", (TestDBean) bean);
						bundle4.putInt("index", position);
						fragment.setArguments(bundle4);
					}else{
						fragment = new TestNFragment();
						Bundle bundle4 = new Bundle();
						bundle4.putSerializable("bean", bean);
						bundle4.putInt("index", position);
						fragment.setArguments(bundle4);
					}
					break;
				default:
					fragment = new TestNFragment();
					Bundle bundle5 = new Bundle();
					bundle5.putSerializable("bean", bean);
					bundle5.putInt("index", position);
					fragment.setArguments(bundle5);
			}

		}else{
			// Any type of two or more characters lands here and is cast to TestXBean.
			fragment = new TestXFragment();
			Bundle bundle6 = new Bundle();
			bundle6.putSerializable("bean", (TestXBean)bean);
			bundle6.putInt("index", position);
			fragment.setArguments(bundle6);
		}

		return fragment;

	}

}
