/*
 * Connects SetGradeActivity to its layout. The title text and back icon go into target fields, and
 * taps on the back icon call itvLeftClicked. Twelve grade rows are looked up only to attach click
 * listeners: three high-school, three middle-school and six primary-school ids. Each listener
 * forwards the tapped view to onItemClicked, which tells the rows apart by id. All fourteen
 * lookups are required, so the layout must contain every one of these ids.
 */
package cn.com.dalvotec.xiangpi.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.dalvotec.xiangpi.R;
import cn.com.dalvotec.xiangpi.view.IconView;

public class SetGradeActivity$$ViewBinder<T extends SetGradeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The title is bound as a field only; it has no click handler.
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    // castView checks the found view against the itvLeft field type and fails with the given
    // description if it does not match.
    view = finder.findRequiredView(source, R.id.itvLeft, "field 'itvLeft' and method 'itvLeftClicked'");
    target.itvLeft = finder.castView(view, R.id.itvLeft, "field 'itvLeft'");
    // The debouncing listener suppresses quick repeat taps, so a fast double tap runs the handler
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itvLeftClicked();
      }
    });
    // No field stores the grade rows. The listener passes p0, the tapped row, so one handler
    // method serves all twelve.
    view = finder.findRequiredView(source, R.id.item_high_school1, "method 'onItemClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.item_high_school2, "method 'onItemClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.item_high_school3, "method 'onItemClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.item_middle_school1, "method 'onItemClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.item_middle_school2, "method 'onItemClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.item_middle_school3, "method 'onItemClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.item_primary_school1, "method 'onItemClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.item_primary_school2, "method 'onItemClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClicked(p0);
      }
    });
    // Every row gets its own listener instance, but all of them call the same onItemClicked with
    // the row view. Adding a row therefore needs a new id here and a new case there.
    view = finder.findRequiredView(source, R.id.item_primary_school3, "method 'onItemClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.item_primary_school4, "method 'onItemClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.item_primary_school5, "method 'onItemClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.item_primary_school6, "method 'onItemClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only tvTitle and itvLeft are fields, so only they are cleared. The row listeners stay
    // attached to their views.
    target.tvTitle = null;
    target.itvLeft = null;
  }
}
