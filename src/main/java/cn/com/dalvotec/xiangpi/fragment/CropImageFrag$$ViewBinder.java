/*
 * Binds CropImageFrag's crop view and tip label to its fields and forwards debounced clicks on the
 * cancel and OK buttons to btn_cancelClicked and btn_okClicked. unbind clears only the two fields.
 */
package cn.com.dalvotec.xiangpi.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.dalvotec.xiangpi.R;
import com.edmodo.cropper.CropImageView;

public class CropImageFrag$$ViewBinder<T extends CropImageFrag> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each field is cast to its declared type, and a missing id makes findRequiredView fail at
    // bind time.
    target.crop_view = finder.castView(finder.findRequiredView(source, R.id.crop_view, "field 'crop_view'"), R.id.crop_view, "field 'crop_view'");
    target.tv_tip = finder.castView(finder.findRequiredView(source, R.id.tv_tip, "field 'tv_tip'"), R.id.tv_tip, "field 'tv_tip'");
    view = finder.findRequiredView(source, R.id.btn_cancel, "method 'btn_cancelClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.btn_cancelClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_ok, "method 'btn_okClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.btn_okClicked();
      }
    });
  }

  /**
   * Listeners stay on their views; only the field references are dropped.
   */
  @Override public void unbind(T target) {
    target.crop_view = null;
    target.tv_tip = null;
  }
}
