/*
 * Binds the title, card-number field, password field and the two buttons of UserCardBindActivity.
 * Clicks on the back icon go to the method itvLeft, and clicks on the next button go to next.
 * unbind clears all five fields.
 */
package cn.com.dalvotec.xiangpi.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.dalvotec.xiangpi.R;
import cn.com.dalvotec.xiangpi.view.ClearEditText;
import cn.com.dalvotec.xiangpi.view.IconView;

public class UserCardBindActivity$$ViewBinder<T extends UserCardBindActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The click method has the same name as the field, itvLeft, which is why the description
    // repeats the name.
    view = finder.findRequiredView(source, R.id.itvLeft, "field 'itvLeft' and method 'itvLeft'");
    target.itvLeft = finder.castView(view, R.id.itvLeft, "field 'itvLeft'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.itvLeft();
      }
    });
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.et_account, "field 'etAccount'");
    target.etAccount = finder.castView(view, R.id.et_account, "field 'etAccount'");
    view = finder.findRequiredView(source, R.id.et_password, "field 'etPassword'");
    target.etPassword = finder.castView(view, R.id.et_password, "field 'etPassword'");
    // This view is both stored in btnNext and wired to next(), so the button the text watcher
    // enables is the one that submits.
    view = finder.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'next'");
    target.btnNext = finder.castView(view, R.id.btn_next, "field 'btnNext'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.next();
      }
    });
  }

  /**
   * Nulls the fields only; the click listeners remain attached to the views.
   */
  @Override public void unbind(T target) {
    target.itvLeft = null;
    target.tvTitle = null;
    target.etAccount = null;
    target.etPassword = null;
    target.btnNext = null;
  }
}
