/*
 * Wires VerificationActivity's seven view fields to the views in its layout and attaches click
 * handlers to three of them. bind looks up each view by id and casts it to the field's type. For
 * the back icon, the resend text and the next button, it also sets a debouncing listener that
 * calls itvLeft, reSend or next on the target. unbind clears the same fields so the activity stops
 * holding the views.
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

public class VerificationActivity$$ViewBinder<T extends VerificationActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing from the layout, and the description string
    // names the field and method in that error; the one looked-up view is then reused for both the
    // cast and the listener.
    view = finder.findRequiredView(source, R.id.itvLeft, "field 'itvLeft' and method 'itvLeft'");
    target.itvLeft = finder.castView(view, R.id.itvLeft, "field 'itvLeft'");
    // DebouncingOnClickListener drops further clicks that arrive before the first one has been
    // handled, so a double tap calls the target method once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.itvLeft();
      }
    });
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'"), R.id.tvTitle, "field 'tvTitle'");
    target.mTvPhone = finder.castView(finder.findRequiredView(source, R.id.tv_phone, "field 'mTvPhone'"), R.id.tv_phone, "field 'mTvPhone'");
    target.mEtCode = finder.castView(finder.findRequiredView(source, R.id.et_code, "field 'mEtCode'"), R.id.et_code, "field 'mEtCode'");
    target.mTvReSendStr = finder.castView(finder.findRequiredView(source, R.id.tv_reSendStr, "field 'mTvReSendStr'"), R.id.tv_reSendStr, "field 'mTvReSendStr'");
    view = finder.findRequiredView(source, R.id.tv_reSendBtn, "field 'mTvReSendBtn' and method 'reSend'");
    target.mTvReSendBtn = finder.castView(view, R.id.tv_reSendBtn, "field 'mTvReSendBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.reSend();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_next, "field 'mBtnNext' and method 'next'");
    target.mBtnNext = finder.castView(view, R.id.btn_next, "field 'mBtnNext'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.next();
      }
    });
  }

  /**
   * Only the fields are set to null; the click listeners stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.itvLeft = null;
    target.tvTitle = null;
    target.mTvPhone = null;
    target.mEtCode = null;
    target.mTvReSendStr = null;
    target.mTvReSendBtn = null;
    target.mBtnNext = null;
  }
}
