/*
 * Binds CameraPreviewFrag's layout views to its fields and connects click handlers, then clears
 * those fields on unbind. bind finds each required view by id, casts it where the field type needs
 * that, and attaches a DebouncingOnClickListener that forwards the click to the matching target
 * method. The camera surface and flash button get both a field and a listener. The back,
 * take-picture and gallery buttons get only a listener.
 */
package cn.com.dalvotec.xiangpi.fragment;

import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.dalvotec.xiangpi.R;
import cn.com.dalvotec.xiangpi.view.IconView;

public class CameraPreviewFrag$$ViewBinder<T extends CameraPreviewFrag> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names both the field and the method, so the error for a missing view shows
    // everything that depends on it.
    view = finder.findRequiredView(source, R.id.camera, "field 'cameraView' and method 'cameraClicked'");
    target.cameraView = finder.castView(view, R.id.camera, "field 'cameraView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.cameraClicked();
      }
    });
    // auto_focus_circle is declared as a plain View, so it is assigned without a cast.
    target.auto_focus_circle = finder.findRequiredView(source, R.id.auto_focus_circle, "field 'auto_focus_circle'");
    target.auto_focus = finder.castView(finder.findRequiredView(source, R.id.auto_focus, "field 'auto_focus'"), R.id.auto_focus, "field 'auto_focus'");
    view = finder.findRequiredView(source, R.id.btn_flash_light, "field 'btn_flash_light' and method 'btn_flash_lightClicked'");
    target.btn_flash_light = finder.castView(view, R.id.btn_flash_light, "field 'btn_flash_light'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.btn_flash_lightClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_back, "method 'btn_backClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.btn_backClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_take_picture, "method 'btn_take_pictureClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.btn_take_pictureClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_select_gallery, "method 'btn_select_galleryClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.btn_select_galleryClicked();
      }
    });
  }

  /**
   * Only the four bound fields are cleared; the listeners set in bind stay attached to their
   * views.
   */
  @Override public void unbind(T target) {
    target.cameraView = null;
    target.auto_focus_circle = null;
    target.auto_focus = null;
    target.btn_flash_light = null;
  }
}
