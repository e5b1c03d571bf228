/*
 * Connects FindPassStep2Activity's fields to its layout: the header, masked phone label, code
 * input, countdown text, resend link, Next button and the two password inputs. Clicks on the back
 * icon, the resend link and Next are forwarded to itvLeft, reSend and next. Because every lookup
 * is required, bind throws on the first id absent from source, and unbind simply nulls each field.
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

public class FindPassStep2Activity$$ViewBinder<T extends FindPassStep2Activity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.itvLeft, "field 'itvLeft' and method 'itvLeft'");
    target.itvLeft = finder.castView(view, R.id.itvLeft, "field 'itvLeft'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.itvLeft();
      }
    });
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'mTvPhone'");
    target.mTvPhone = finder.castView(view, R.id.tv_phone, "field 'mTvPhone'");
    view = finder.findRequiredView(source, R.id.et_code, "field 'mEtCode'");
    target.mEtCode = finder.castView(view, R.id.et_code, "field 'mEtCode'");
    // The countdown label and the resend link are bound separately; the activity toggles their
    // visibility against each other.
    view = finder.findRequiredView(source, R.id.tv_reSendStr, "field 'mTvReSendStr'");
    target.mTvReSendStr = finder.castView(view, R.id.tv_reSendStr, "field 'mTvReSendStr'");
    view = finder.findRequiredView(source, R.id.tv_reSendBtn, "field 'mTvReSendBtn' and method 'reSend'");
    target.mTvReSendBtn = finder.castView(view, R.id.tv_reSendBtn, "field 'mTvReSendBtn'");
    // Debounced, so rapid repeat taps on the resend link are dropped before reSend runs.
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
    // The password fields are plain bindings with no listeners; next reads their text directly.
    view = finder.findRequiredView(source, R.id.et_new_pass, "field 'mEtNewPass'");
    target.mEtNewPass = finder.castView(view, R.id.et_new_pass, "field 'mEtNewPass'");
    view = finder.findRequiredView(source, R.id.et_validate_pass, "field 'mEtValidatePass'");
    target.mEtValidatePass = finder.castView(view, R.id.et_validate_pass, "field 'mEtValidatePass'");
  }

  /**
   * Nulling the fields leaves the click listeners on the views themselves.
   */
  @Override public void unbind(T target) {
    target.itvLeft = null;
    target.tvTitle = null;
    target.mTvPhone = null;
    target.mEtCode = null;
    target.mTvReSendStr = null;
    target.mTvReSendBtn = null;
    target.mBtnNext = null;
    target.mEtNewPass = null;
    target.mEtValidatePass = null;
  }
}
