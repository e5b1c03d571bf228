/*
 * Connects SubmitErrorDialog to its layout: it fills the id, title and description fields from
 * views looked up by id and routes clicks on the submit button to the dialog's submit method.
 * findRequiredView fails with the quoted field or method name when a view is missing. unbind
 * clears the three fields but leaves the click listener in place.
 */
package cn.com.dalvotec.xiangpi.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.dalvotec.xiangpi.R;

// Generated code from Butter Knife. Do not modify!
public class SubmitErrorDialog$$ViewBinder<T extends cn.com.dalvotec.xiangpi.view.SubmitErrorDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_test_id, "field 'mTvTestId'");
    target.mTvTestId = finder.castView(view, R.id.tv_test_id, "field 'mTvTestId'");
    view = finder.findRequiredView(source, R.id.tv_test_title, "field 'mTvTestTitle'");
    target.mTvTestTitle = finder.castView(view, R.id.tv_test_title, "field 'mTvTestTitle'");
    view = finder.findRequiredView(source, R.id.et_desc, "field 'mEtDesc'");
    target.mEtDesc = finder.castView(view, R.id.et_desc, "field 'mEtDesc'");
    view = finder.findRequiredView(source, R.id.btn_submit, "method 'submit'");
    // The debouncing listener ignores further clicks until the main thread has handled the first
    // one.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.submit();
        }
      });
  }

  @Override public void unbind(T target) {
    target.mTvTestId = null;
    target.mTvTestTitle = null;
    target.mEtDesc = null;
  }
}
