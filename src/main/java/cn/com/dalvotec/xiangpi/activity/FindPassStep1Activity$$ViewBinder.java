/*
 * Binds FindPassStep1Activity's header, phone field, captcha input, captcha image and Next button
 * from source into target. Clicks on the back icon, the captcha image and Next are routed to the
 * activity's itvLeft, refreshCode and next methods. All views are required, so a layout lacking
 * one of these ids fails during bind; unbind only nulls the field references.
 */
package cn.com.dalvotec.xiangpi.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.dalvotec.xiangpi.R;
import cn.com.dalvotec.xiangpi.view.ClearEditText;
import cn.com.dalvotec.xiangpi.view.IconView;

public class FindPassStep1Activity$$ViewBinder<T extends FindPassStep1Activity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string is what appears in the failure message if R.id.itvLeft is missing
    // from source.
    view = finder.findRequiredView(source, R.id.itvLeft, "field 'itvLeft' and method 'itvLeft'");
    target.itvLeft = finder.castView(view, R.id.itvLeft, "field 'itvLeft'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.itvLeft();
      }
    });
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.et_account, "field 'mEtAccount'");
    target.mEtAccount = finder.castView(view, R.id.et_account, "field 'mEtAccount'");
    view = finder.findRequiredView(source, R.id.et_code, "field 'mEtCode'");
    target.mEtCode = finder.castView(view, R.id.et_code, "field 'mEtCode'");
    view = finder.findRequiredView(source, R.id.iv_code, "field 'mIvCode' and method 'refreshCode'");
    target.mIvCode = finder.castView(view, R.id.iv_code, "field 'mIvCode'");
    // Tapping the captcha image goes to refreshCode; debouncing drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.refreshCode();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_next, "field 'mBtnNext' and method 'next'");
    target.mBtnNext = finder.castView(view, R.id.btn_next, "field 'mBtnNext'");
    // Repeat taps arriving in quick succession are dropped before next runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.next();
      }
    });
  }

  @Override public void unbind(T target) {
    target.itvLeft = null;
    target.tvTitle = null;
    target.mEtAccount = null;
    target.mEtCode = null;
    target.mIvCode = null;
    target.mBtnNext = null;
  }
}
