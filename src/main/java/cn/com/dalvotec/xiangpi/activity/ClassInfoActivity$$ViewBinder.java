/*
 * Connects the class-info screen's thirteen text views to ClassInfoActivity's fields and routes
 * clicks on the back icon and the exit button to itvBack and exit. Every lookup uses
 * findRequiredView, so the layout must contain each id, including the two views that only get
 * click handlers. unbind nulls the thirteen fields but leaves both listeners on their views.
 */
package cn.com.dalvotec.xiangpi.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.dalvotec.xiangpi.R;

public class ClassInfoActivity$$ViewBinder<T extends ClassInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_class_name, "field 'mTvClassName'");
    target.mTvClassName = finder.castView(view, R.id.tv_class_name, "field 'mTvClassName'");
    view = finder.findRequiredView(source, R.id.tv_class_id, "field 'mTvClassId'");
    target.mTvClassId = finder.castView(view, R.id.tv_class_id, "field 'mTvClassId'");
    // The nine subject rows are bound here in layout order; showClassInfo does not depend on this
    // order because it picks each field by the teacher's subject code.
    view = finder.findRequiredView(source, R.id.yw_name, "field 'mYwName'");
    target.mYwName = finder.castView(view, R.id.yw_name, "field 'mYwName'");
    view = finder.findRequiredView(source, R.id.sx_name, "field 'mSxName'");
    target.mSxName = finder.castView(view, R.id.sx_name, "field 'mSxName'");
    view = finder.findRequiredView(source, R.id.yy_name, "field 'mYyName'");
    target.mYyName = finder.castView(view, R.id.yy_name, "field 'mYyName'");
    view = finder.findRequiredView(source, R.id.wl_name, "field 'mWlName'");
    target.mWlName = finder.castView(view, R.id.wl_name, "field 'mWlName'");
    view = finder.findRequiredView(source, R.id.hx_name, "field 'mHxName'");
    target.mHxName = finder.castView(view, R.id.hx_name, "field 'mHxName'");
    view = finder.findRequiredView(source, R.id.ls_name, "field 'mLsName'");
    target.mLsName = finder.castView(view, R.id.ls_name, "field 'mLsName'");
    view = finder.findRequiredView(source, R.id.zz_name, "field 'mZzName'");
    target.mZzName = finder.castView(view, R.id.zz_name, "field 'mZzName'");
    view = finder.findRequiredView(source, R.id.dl_name, "field 'mDlName'");
    target.mDlName = finder.castView(view, R.id.dl_name, "field 'mDlName'");
    view = finder.findRequiredView(source, R.id.sw_name, "field 'mSwName'");
    target.mSwName = finder.castView(view, R.id.sw_name, "field 'mSwName'");
    view = finder.findRequiredView(source, R.id.tv_school, "field 'mTvSchool'");
    target.mTvSchool = finder.castView(view, R.id.tv_school, "field 'mTvSchool'");
    view = finder.findRequiredView(source, R.id.tv_eduLevel, "field 'mTvEduLevel'");
    target.mTvEduLevel = finder.castView(view, R.id.tv_eduLevel, "field 'mTvEduLevel'");
    // itvBack and btn_exit are looked up only to attach listeners; no field keeps them, so unbind
    // has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.itvBack, "method 'itvBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.itvBack();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_exit, "method 'exit'");
    // Debouncing drops a tap that arrives before the previous click is dispatched; it does not
    // wait for the exit request itself to finish.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.exit();
      }
    });
  }

  /**
   * Only fields are cleared; the activity must not touch these views after unbind.
   */
  @Override public void unbind(T target) {
    target.mTvClassName = null;
    target.mTvClassId = null;
    target.mYwName = null;
    target.mSxName = null;
    target.mYyName = null;
    target.mWlName = null;
    target.mHxName = null;
    target.mLsName = null;
    target.mZzName = null;
    target.mDlName = null;
    target.mSwName = null;
    target.mTvSchool = null;
    target.mTvEduLevel = null;
  }
}
