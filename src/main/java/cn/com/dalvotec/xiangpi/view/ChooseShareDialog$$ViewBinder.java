/*
 * Connects a ChooseShareDialog to its layout by attaching debounced click listeners: share_wx
 * calls wx, share_pyq calls pyq, share_qq calls qq and layout3 calls cancel. Each of the four ids
 * is required, so bind throws if source lacks one. No view fields are kept, so unbind is empty.
 */
package cn.com.dalvotec.xiangpi.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.dalvotec.xiangpi.R;

public class ChooseShareDialog$$ViewBinder<T extends ChooseShareDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The last argument only labels the target in findRequiredView's error message.
    view = finder.findRequiredView(source, R.id.share_wx, "method 'wx'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.wx();
      }
    });
    view = finder.findRequiredView(source, R.id.share_pyq, "method 'pyq'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.pyq();
      }
    });
    view = finder.findRequiredView(source, R.id.share_qq, "method 'qq'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.qq();
      }
    });
    view = finder.findRequiredView(source, R.id.layout3, "method 'cancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.cancel();
      }
    });
  }

  @Override public void unbind(T target) {
  }
}
