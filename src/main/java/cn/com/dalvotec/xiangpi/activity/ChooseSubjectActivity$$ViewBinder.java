/*
 * Wires the choose-subject screen's views into the activity. bind looks up each required view by
 * id in the source, casts it into the matching activity field, and gives the back icon a listener
 * that calls itvBackClicked. unbind nulls the same four fields, so the fields are only usable
 * between bind and unbind.
 */
package cn.com.dalvotec.xiangpi.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import cn.com.dalvotec.xiangpi.R;

public class ChooseSubjectActivity$$ViewBinder<T extends ChooseSubjectActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // If the id is missing, the description string names the field and the method in the failure
    // message.
    view = finder.findRequiredView(source, R.id.itvLeft, "field 'mItvLeft' and method 'itvBackClicked'");
    target.mItvLeft = finder.castView(view, R.id.itvLeft, "field 'mItvLeft'");
    // The listener is attached to the back-icon view before `view` is reused for the next lookup.
    view.setOnClickListener(new BackClickListener(this,target));
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tvTitle, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tabs, "field 'mTabs'");
    target.mTabs = finder.castView(view, R.id.tabs, "field 'mTabs'");
    view = finder.findRequiredView(source, R.id.pager, "field 'mPager'");
    target.mPager = finder.castView(view, R.id.pager, "field 'mPager'");
  }

  @Override public void unbind(T target) {
    target.mItvLeft = null;
    target.mTvTitle = null;
    target.mTabs = null;
    target.mPager = null;
  }
    /**
     * Forwards each back-icon click to the activity's itvBackClicked. The binder reference is
     * stored, but onClick reads only target.
     */
    class BackClickListener implements View.OnClickListener {

        ChooseSubjectActivity$$ViewBinder binder;
        ChooseSubjectActivity target;

        public BackClickListener(ChooseSubjectActivity$$ViewBinder binder, ChooseSubjectActivity target) {
            this.binder = binder;
            this.target = target;
        }

        @Override
        public void onClick(View v) {
            target.itvBackClicked();
        }
    }
}
