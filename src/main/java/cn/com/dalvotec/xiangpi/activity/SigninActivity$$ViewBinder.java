/*
 * Connects SigninActivity to its layout: bind looks up each view by id, stores the seven fields
 * the activity reads, and routes taps on the back icon, the sign-in button and three text links to
 * the matching activity methods. unbind clears only the fields; the click listeners stay on the
 * views.
 */
package cn.com.dalvotec.xiangpi.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.dalvotec.xiangpi.R;
import cn.com.dalvotec.xiangpi.view.IconView;

public class SigninActivity$$ViewBinder<T extends SigninActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    // Every lookup is required, so a layout missing any of these ids fails at bind time with the
    // quoted description; each listener is debounced, so a tap that comes too soon after another
    // is dropped.
    view = finder.findRequiredView(source, R.id.itvLeft, "field 'itvLeft' and method 'itvLeftClicked'");
    target.itvLeft = finder.castView(view, R.id.itvLeft, "field 'itvLeft'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.itvLeftClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.et_name, "field 'et_name'");
    target.et_name = finder.castView(view, R.id.et_name, "field 'et_name'");
    view = finder.findRequiredView(source, R.id.et_pass, "field 'et_pass'");
    target.et_pass = finder.castView(view, R.id.et_pass, "field 'et_pass'");
    // The activity also calls btn_sign_inClicked from the password field's Done key, so both paths
    // run the same checks.
    view = finder.findRequiredView(source, R.id.btn_sign_in, "field 'btn_sign_in' and method 'btn_sign_inClicked'");
    target.btn_sign_in = finder.castView(view, R.id.btn_sign_in, "field 'btn_sign_in'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.btn_sign_inClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.isAgree, "field 'isAgree'");
    target.isAgree = finder.castView(view, R.id.isAgree, "field 'isAgree'");
    view = finder.findRequiredView(source, R.id.tv_sign_text1, "field 'tv_sign_text1'");
    target.tv_sign_text1 = finder.castView(view, R.id.tv_sign_text1, "field 'tv_sign_text1'");
    // tv_sign_text2, tv_sign_up and tv_forget_pass are only click targets: no field holds them, so
    // unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.tv_sign_text2, "method 'tv_sign_inClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.tv_sign_inClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_sign_up, "method 'tv_sign_upClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.tv_sign_upClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_forget_pass, "method 'tv_forget_passClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.tv_forget_passClicked();
      }
    });
  }

  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.itvLeft = null;
    target.et_name = null;
    target.et_pass = null;
    target.btn_sign_in = null;
    target.isAgree = null;
    target.tv_sign_text1 = null;
  }
}
