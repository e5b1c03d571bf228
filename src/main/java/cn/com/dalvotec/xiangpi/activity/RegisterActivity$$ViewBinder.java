/*
 * Looks up each view that RegisterActivity marks with @Bind in the given source, casts it to the
 * field's type and stores it on the target. It then attaches click listeners that forward to the
 * activity's click handlers. unbind clears the same eight fields so the activity no longer holds
 * the views. bind must run after the layout is set, because every lookup is required and fails
 * when an id is absent.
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

public class RegisterActivity$$ViewBinder<T extends cn.com.dalvotec.xiangpi.activity.RegisterActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names both the field and the method, so a missing view reports everything
    // that needed it.
    view = finder.findRequiredView(source, R.id.itvLeft, "field 'itvLeft' and method 'itvLeftClicked'");
    target.itvLeft = finder.castView(view, R.id.itvLeft, "field 'itvLeft'");
    // DebouncingOnClickListener ignores repeat clicks that arrive in quick succession, so a double
    // tap reaches itvLeftClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itvLeftClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.et_phone, "field 'et_phone'");
    target.et_phone = finder.castView(view, R.id.et_phone, "field 'et_phone'");
    view = finder.findRequiredView(source, R.id.et_pass, "field 'et_pass'");
    target.et_pass = finder.castView(view, R.id.et_pass, "field 'et_pass'");
    view = finder.findRequiredView(source, R.id.et_confirm_pass, "field 'et_confirm_pass'");
    target.et_confirm_pass = finder.castView(view, R.id.et_confirm_pass, "field 'et_confirm_pass'");
    view = finder.findRequiredView(source, R.id.et_verify, "field 'et_verify'");
    target.et_verify = finder.castView(view, R.id.et_verify, "field 'et_verify'");
    view = finder.findRequiredView(source, R.id.btn_get_verify_code, "field 'btn_get_verify_code' and method 'btn_get_verify_codeClicked'");
    target.btn_get_verify_code = finder.castView(view, R.id.btn_get_verify_code, "field 'btn_get_verify_code'");
    // Forwards to the handler that disables this button and starts the code request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_get_verify_codeClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_sign_up, "field 'btn_sign_up' and method 'btn_sign_upClicked'");
    target.btn_sign_up = finder.castView(view, R.id.btn_sign_up, "field 'btn_sign_up'");
    // Clicks reach btn_sign_upClicked. The keyboard's done action on et_verify uses the same
    // method when sign-up is enabled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_sign_upClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the listeners stay on the views themselves.
    target.itvLeft = null;
    target.tvTitle = null;
    target.et_phone = null;
    target.et_pass = null;
    target.et_confirm_pass = null;
    target.et_verify = null;
    target.btn_get_verify_code = null;
    target.btn_sign_up = null;
  }
}
