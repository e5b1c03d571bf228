/*
 * Connects the phone-binding screen's views to the activity's fields and routes taps on the back
 * icon, save button and code button to the activity's handler methods. bind looks up each id with
 * findRequiredView, which throws if the layout lacks that view and uses the description string in
 * the message. It then casts the view into the matching field and, for the three clickable views,
 * attaches a listener. unbind nulls all six fields so the activity stops holding the views.
 */
package cn.com.dalvotec.xiangpi.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.dalvotec.xiangpi.R;

public class SetPhoneActivity$$ViewBinder<T extends SetPhoneActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.itvLeft, "field 'itvLeft' and method 'itvLeftClicked'");
    target.itvLeft = finder.castView(view, R.id.itvLeft, "field 'itvLeft'");
    // A DebouncingOnClickListener drops a second tap that arrives before the first has settled, so
    // a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.itvLeftClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.et_phone, "field 'et_phone'");
    target.et_phone = finder.castView(view, R.id.et_phone, "field 'et_phone'");
    view = finder.findRequiredView(source, R.id.et_verify, "field 'et_verify'");
    target.et_verify = finder.castView(view, R.id.et_verify, "field 'et_verify'");
    view = finder.findRequiredView(source, R.id.btn_save, "field 'btn_save' and method 'btn_saveClicked'");
    target.btn_save = finder.castView(view, R.id.btn_save, "field 'btn_save'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.btn_saveClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_get_verify_code, "field 'btn_get_verify_code' and method 'btn_get_verify_codeClicked'");
    target.btn_get_verify_code = finder.castView(view, R.id.btn_get_verify_code, "field 'btn_get_verify_code'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.btn_get_verify_codeClicked();
      }
    });
  }

  /**
   * The click listeners stay attached to the views; only the activity's references are cleared.
   */
  @Override public void unbind(T target) {
    target.itvLeft = null;
    target.tvTitle = null;
    target.et_phone = null;
    target.et_verify = null;
    target.btn_save = null;
    target.btn_get_verify_code = null;
  }
}
