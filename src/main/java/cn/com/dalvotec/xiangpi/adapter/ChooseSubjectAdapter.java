/*
 * Supplies pager pages for choosing a subject, with one SubjectFragment per title. Each fragment
 * is built from its page index and the subject type given at construction, and the titles array
 * sets both the page count and the tab labels.
 */
package cn.com.dalvotec.xiangpi.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import cn.com.dalvotec.xiangpi.fragment.SubjectFragment;

public class ChooseSubjectAdapter extends FragmentPagerAdapter {
  private String[] titles;
  private int subjectType;

  public ChooseSubjectAdapter(FragmentManager fm, int subjectType, String[] titles) {
    super(fm);
    this.subjectType = subjectType;
    this.titles = titles;
  }

  @Override
  public int getCount() {
    return titles.length;
  }

  @Override
  public Fragment getItem(int position) {
    // FragmentPagerAdapter calls this only when no fragment for the position is already held by
    // the manager.
    return SubjectFragment.newInstance(position, subjectType);
  }

  // 重点： 此方法用来显示tab上的名字
  @Override
  public CharSequence getPageTitle(int position) {
    return titles[position];

  }
}
