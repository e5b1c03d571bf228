/*
 * Called by ButterKnife.bind for a HomeFragment. bind looks up five required views by id and
 * stores them in the fragment's fields. It then sets a debounced click listener on each menu
 * button, and that listener calls the matching fragment method. unbind clears the five fields and
 * nothing else.
 */
package cn.com.dalvotec.xiangpi.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.dalvotec.xiangpi.R;

/**
 * Binds HomeFragment's five fields and wires each menu button to its click method (annotation
 * processing is off, so this binder is written by hand like the others).
 */
public class HomeFragment$$ViewBinder<T extends HomeFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each find overwrites it before use.
    View view;
    // findRequiredView throws when the id is missing from source, and the quoted text names the
    // field in the error. A layout change that drops one of these ids therefore fails at bind time
    // rather than later.
    view = finder.findRequiredView(source, R.id.move, "field 'moveCircle'");
    // castView casts to the field's declared type; a view of another class fails here, with the
    // same description in the error.
    target.moveCircle = finder.castView(view, R.id.move, "field 'moveCircle'");
    view = finder.findRequiredView(source, R.id.txtSearch, "field 'mTxtSearch'");
    target.mTxtSearch = finder.castView(view, R.id.txtSearch, "field 'mTxtSearch'");
    view = finder.findRequiredView(source, R.id.menuLayout1, "field 'menuLayout1'");
    target.menuLayout1 = finder.castView(view, R.id.menuLayout1, "field 'menuLayout1'");
    view = finder.findRequiredView(source, R.id.menuLayout2, "field 'menuLayout2'");
    target.menuLayout2 = finder.castView(view, R.id.menuLayout2, "field 'menuLayout2'");
    // The last field lookup; each lookup from here on binds a click method instead of a field.
    view = finder.findRequiredView(source, R.id.topPager, "field 'topPager'");
    target.topPager = finder.castView(view, R.id.topPager, "field 'topPager'");
    // The description now starts with "method", so an error names the handler whose button is
    // missing.
    view = finder.findRequiredView(source, R.id.btnMenu, "method 'showMenu'");
    // ButterKnife's DebouncingOnClickListener shares one enabled flag across all its instances, so
    // a second tap on any of these buttons before the next frame is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showMenu();
      }
    });
    // hintMenu closes what showMenu opened. Both need their buttons in the layout, or bind throws.
    view = finder.findRequiredView(source, R.id.btnReturn, "method 'hintMenu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.hintMenu();
      }
    });
    // Most features have a second button, with the same id plus 1, wired to the same method, so
    // either button of a pair has the same effect.
    view = finder.findRequiredView(source, R.id.btnZjlx, "method 'openChapterPractice'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openChapterPractice();
      }
    });
    view = finder.findRequiredView(source, R.id.btnZjlx1, "method 'openChapterPractice'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openChapterPractice();
      }
    });
    view = finder.findRequiredView(source, R.id.btnZsdlx, "method 'openKnowledgePractice'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openKnowledgePractice();
      }
    });
    view = finder.findRequiredView(source, R.id.btnZsdlx1, "method 'openKnowledgePractice'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openKnowledgePractice();
      }
    });
    view = finder.findRequiredView(source, R.id.btnKdlx, "method 'openPointPractice'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openPointPractice();
      }
    });
    view = finder.findRequiredView(source, R.id.btnKdlx1, "method 'openPointPractice'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openPointPractice();
      }
    });
    view = finder.findRequiredView(source, R.id.btnYxxt, "method 'openPreview'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openPreview();
      }
    });
    view = finder.findRequiredView(source, R.id.btnYxxt1, "method 'openPreview'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openPreview();
      }
    });
    view = finder.findRequiredView(source, R.id.btnZnss, "method 'openSearchTest'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openSearchTest();
      }
    });
    view = finder.findRequiredView(source, R.id.btnZnss1, "method 'openSearchTest'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openSearchTest();
      }
    });
    // Not every feature is paired: btnTdzj, btnClct, btnZx, btnCamera, btnXct and btnZy each have
    // one button.
    view = finder.findRequiredView(source, R.id.btnTdzj, "method 'openMedicalCenter'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openMedicalCenter();
      }
    });
    view = finder.findRequiredView(source, R.id.btnClct, "method 'openCollection'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openCollection();
      }
    });
    view = finder.findRequiredView(source, R.id.btnZx, "method 'openDownloadRecord'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openDownloadRecord();
      }
    });
    view = finder.findRequiredView(source, R.id.btnCcll, "method 'openErrorTest'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openErrorTest();
      }
    });
    view = finder.findRequiredView(source, R.id.btnCcll1, "method 'openErrorTest'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openErrorTest();
      }
    });
    // pzst is bound like the others; the camera button is its only trigger here.
    view = finder.findRequiredView(source, R.id.btnCamera, "method 'pzst'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pzst();
      }
    });
    view = finder.findRequiredView(source, R.id.btnXct, "method 'openNewTest'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openNewTest();
      }
    });
    view = finder.findRequiredView(source, R.id.btnZy, "method 'openWork'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openWork();
      }
    });
    view = finder.findRequiredView(source, R.id.btnKc, "method 'openCourse'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openCourse();
      }
    });
    view = finder.findRequiredView(source, R.id.btnKc1, "method 'openCourse'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openCourse();
      }
    });
  }

  /**
   * Only fields are cleared. The click listeners set in bind stay on the views and keep the
   * fragment reachable until the views themselves are released.
   */
  @Override
  public void unbind(T target) {
    target.moveCircle = null;
    target.mTxtSearch = null;
    target.menuLayout1 = null;
    target.menuLayout2 = null;
    target.topPager = null;
  }
}
