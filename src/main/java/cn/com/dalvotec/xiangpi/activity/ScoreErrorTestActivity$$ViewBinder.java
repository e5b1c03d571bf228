/*
 * Wires the wrong-question summary screen's views into the activity. bind fetches seven required
 * views by id and casts each into the matching activity field. It then gives the back icon a
 * listener that calls left. unbind nulls those same seven fields.
 */
package cn.com.dalvotec.xiangpi.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import cn.com.dalvotec.xiangpi.R;

public class ScoreErrorTestActivity$$ViewBinder<T extends ScoreErrorTestActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // The description names both the field and the click method, for the failure message if the id
    // is missing.
    view = finder.findRequiredView(source, R.id.itvLeft, "field 'itvLeft' and method 'left'");
    target.itvLeft = finder.castView(view, R.id.itvLeft, "field 'itvLeft'");
    // Set while `view` still refers to itvLeft; the next lookup reassigns it.
    view.setOnClickListener(new ScoreLeftClickListener(this,target));
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.gv_subject, "field 'gv_subject'");
    target.gv_subject = finder.castView(view, R.id.gv_subject, "field 'gv_subject'");
    view = finder.findRequiredView(source, R.id.examNum, "field 'examNum'");
    target.examNum = finder.castView(view, R.id.examNum, "field 'examNum'");
    view = finder.findRequiredView(source, R.id.subjectNum, "field 'subjectNum'");
    target.subjectNum = finder.castView(view, R.id.subjectNum, "field 'subjectNum'");
    view = finder.findRequiredView(source, R.id.allErrorTest, "field 'allErrorTest'");
    target.allErrorTest = finder.castView(view, R.id.allErrorTest, "field 'allErrorTest'");
    view = finder.findRequiredView(source, R.id.loadingLayout, "field 'loadingLayout'");
    target.loadingLayout = finder.castView(view, R.id.loadingLayout, "field 'loadingLayout'");
  }

  /**
   * Only the field references are dropped; the back icon keeps its listener.
   */
  @Override public void unbind(T target) {
    target.itvLeft = null;
    target.tvTitle = null;
    target.gv_subject = null;
    target.examNum = null;
    target.subjectNum = null;
    target.allErrorTest = null;
    target.loadingLayout = null;
  }

    /**
     * Forwards each back-icon click to left, which finishes the activity. The binder is stored,
     * but only target is used.
     */
    class ScoreLeftClickListener implements View.OnClickListener {

        ScoreErrorTestActivity$$ViewBinder binder;
        ScoreErrorTestActivity target;

        public ScoreLeftClickListener(ScoreErrorTestActivity$$ViewBinder binder, ScoreErrorTestActivity target) {
            this.binder = binder;
            this.target = target;
        }

        @Override
        public void onClick(View v) {
            target.left();
        }
    }
}
