/*
 * Connects TipDialog1's OK button to its ok method through a debouncing click listener;
 * findRequiredView fails if the button is missing. unbind has nothing to clear because no fields
 * are bound.
 */
package cn.com.dalvotec.xiangpi.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.dalvotec.xiangpi.R;

// Generated code from Butter Knife. Do not modify!
public class TipDialog1$$ViewBinder<T extends cn.com.dalvotec.xiangpi.view.TipDialog1> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_ok, "method 'ok'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.ok();
        }
      });
  }

  @Override public void unbind(T target) {
  }
}
