/*
 * Binds the report screen's layout to its activity: bind looks up each view by id in the given
 * source, casts it to the declared field type and stores it on the target, and wires click
 * handlers. Some ids are both stored and clickable, some are stored only, and six are clickable
 * only. unbind clears the stored fields after the screen is done with them. bind must run before
 * the target touches any bound field, and that happens once setContentView has inflated the
 * layout.
 */
package cn.com.dalvotec.xiangpi.activity;

import android.view.View;

import butterknife.ButterKnife;

import cn.com.dalvotec.xiangpi.R;

public class UpScoreReportActivity$$ViewBinder<T extends cn.com.dalvotec.xiangpi.activity.UpScoreReportActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs once per bind. Each lookup is required, so an id missing from the inflated layout stops
   * binding at that lookup. Fields earlier in the order are already set by then, and later ones
   * stay null. The quoted description is the text used in that failure message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The same view is reused for the field and for the click listener, so the back icon needs
    // only one lookup.
    view = finder.findRequiredView(source, R.id.itvLeft, "field 'itvLeft' and method 'itvLeft'");
    target.itvLeft = finder.castView(view, R.id.itvLeft, "field 'itvLeft'");
    // The debouncing listener forwards a click to the target and ignores repeat clicks that arrive
    // before it re-enables itself, so a double tap does not run the handler twice.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.itvLeft();
      }
    });
    // From here to the divider views, each view is stored with a cast checked against the field's
    // declared type. The id is passed so that a type mismatch can be reported against it.
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.iv_out_circle, "field 'ivOutCircle'");
    target.ivOutCircle = finder.castView(view, R.id.iv_out_circle, "field 'ivOutCircle'");
    view = finder.findRequiredView(source, R.id.loadingLayout, "field 'loadingLayout'");
    target.loadingLayout = finder.castView(view, R.id.loadingLayout, "field 'loadingLayout'");
    view = finder.findRequiredView(source, R.id.centerLayout, "field 'centerLayout'");
    target.centerLayout = finder.castView(view, R.id.centerLayout, "field 'centerLayout'");
    view = finder.findRequiredView(source, R.id.tv_num, "field 'tvNum'");
    target.tvNum = finder.castView(view, R.id.tv_num, "field 'tvNum'");
    view = finder.findRequiredView(source, R.id.tv_num1, "field 'tvNum1'");
    target.tvNum1 = finder.castView(view, R.id.tv_num1, "field 'tvNum1'");
    view = finder.findRequiredView(source, R.id.infoLayout, "field 'infoLayout'");
    target.infoLayout = finder.castView(view, R.id.infoLayout, "field 'infoLayout'");
    view = finder.findRequiredView(source, R.id.iv_icon1, "field 'mIvIcon1'");
    target.mIvIcon1 = finder.castView(view, R.id.iv_icon1, "field 'mIvIcon1'");
    view = finder.findRequiredView(source, R.id.iv_icon2, "field 'mIvIcon2'");
    target.mIvIcon2 = finder.castView(view, R.id.iv_icon2, "field 'mIvIcon2'");
    view = finder.findRequiredView(source, R.id.iv_icon3, "field 'mIvIcon3'");
    target.mIvIcon3 = finder.castView(view, R.id.iv_icon3, "field 'mIvIcon3'");
    view = finder.findRequiredView(source, R.id.iv_icon4, "field 'mIvIcon4'");
    target.mIvIcon4 = finder.castView(view, R.id.iv_icon4, "field 'mIvIcon4'");
    view = finder.findRequiredView(source, R.id.iv_icon5, "field 'mIvIcon5'");
    target.mIvIcon5 = finder.castView(view, R.id.iv_icon5, "field 'mIvIcon5'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_eduLevel, "field 'tvEduLevel'");
    target.tvEduLevel = finder.castView(view, R.id.tv_eduLevel, "field 'tvEduLevel'");
    view = finder.findRequiredView(source, R.id.tv_subject, "field 'tvSubject'");
    target.tvSubject = finder.castView(view, R.id.tv_subject, "field 'tvSubject'");
    view = finder.findRequiredView(source, R.id.tv_testCount, "field 'tvTestCount'");
    target.tvTestCount = finder.castView(view, R.id.tv_testCount, "field 'tvTestCount'");
    view = finder.findRequiredView(source, R.id.tv_schoolName, "field 'tvSchoolName'");
    target.tvSchoolName = finder.castView(view, R.id.tv_schoolName, "field 'tvSchoolName'");
    view = finder.findRequiredView(source, R.id.tv_medicalNode, "field 'tvMedicalNode'");
    target.tvMedicalNode = finder.castView(view, R.id.tv_medicalNode, "field 'tvMedicalNode'");
    view = finder.findRequiredView(source, R.id.tv_data_time, "field 'tvDataTime'");
    target.tvDataTime = finder.castView(view, R.id.tv_data_time, "field 'tvDataTime'");
    view = finder.findRequiredView(source, R.id.tv_chart_time, "field 'tvChartTime'");
    target.tvChartTime = finder.castView(view, R.id.tv_chart_time, "field 'tvChartTime'");
    view = finder.findRequiredView(source, R.id.chart, "field 'chart'");
    target.chart = finder.castView(view, R.id.chart, "field 'chart'");
    view = finder.findRequiredView(source, R.id.tv_title1, "field 'tvTitle1'");
    target.tvTitle1 = finder.castView(view, R.id.tv_title1, "field 'tvTitle1'");
    // The line1 field is declared as a plain View, so it is assigned directly without a cast;
    // line2 below works the same way.
    view = finder.findRequiredView(source, R.id.line1, "field 'line1'");
    target.line1 = view;
    view = finder.findRequiredView(source, R.id.tv_title2, "field 'tvTitle2'");
    target.tvTitle2 = finder.castView(view, R.id.tv_title2, "field 'tvTitle2'");
    view = finder.findRequiredView(source, R.id.line2, "field 'line2'");
    target.line2 = view;
    view = finder.findRequiredView(source, R.id.dataLayout, "field 'dataLayout'");
    target.dataLayout = finder.castView(view, R.id.dataLayout, "field 'dataLayout'");
    view = finder.findRequiredView(source, R.id.chartLayout, "field 'chartLayout'");
    target.chartLayout = finder.castView(view, R.id.chartLayout, "field 'chartLayout'");
    view = finder.findRequiredView(source, R.id.signLayout, "field 'signLayout'");
    target.signLayout = finder.castView(view, R.id.signLayout, "field 'signLayout'");
    view = finder.findRequiredView(source, R.id.btnLayout1, "field 'btnLayout1'");
    target.btnLayout1 = finder.castView(view, R.id.btnLayout1, "field 'btnLayout1'");
    view = finder.findRequiredView(source, R.id.btnLayout2, "field 'btnLayout2'");
    target.btnLayout2 = finder.castView(view, R.id.btnLayout2, "field 'btnLayout2'");
    // The tab, action-button and sign-in views are never stored. Their lookups exist only to
    // attach click handlers, which is why unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.tab1, "method 'tab1'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.tab1();
      }
    });
    view = finder.findRequiredView(source, R.id.tab2, "method 'tab2'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.tab2();
      }
    });
    // tf_btn and gg_btn are separate views that call separate target methods. Their lookups follow
    // the same required-view rule as the fields above.
    view = finder.findRequiredView(source, R.id.tf_btn, "method 'tfBtn'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.tfBtn();
      }
    });
    view = finder.findRequiredView(source, R.id.gg_btn, "method 'ggBtn'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.ggBtn();
      }
    });
    view = finder.findRequiredView(source, R.id.cx_btn, "method 'cxBtn'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.cxBtn();
      }
    });
    // The sign-in button is the last lookup, so a layout without it fails only after every field
    // has already been assigned.
    view = finder.findRequiredView(source, R.id.btn_sign_in, "method 'sign'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.sign();
      }
    });
  }

  /**
   * Sets every field that bind stored to null, in the same order, so the activity stops holding
   * view references. The click listeners stay attached to their views, and the clicks-only ids
   * have no fields to clear.
   */
  @Override public void unbind(T target) {
    target.itvLeft = null;
    target.tvTitle = null;
    target.ivOutCircle = null;
    target.loadingLayout = null;
    target.centerLayout = null;
    target.tvNum = null;
    target.tvNum1 = null;
    target.infoLayout = null;
    target.mIvIcon1 = null;
    target.mIvIcon2 = null;
    target.mIvIcon3 = null;
    target.mIvIcon4 = null;
    target.mIvIcon5 = null;
    target.tvName = null;
    target.tvEduLevel = null;
    target.tvSubject = null;
    target.tvTestCount = null;
    target.tvSchoolName = null;
    target.tvMedicalNode = null;
    target.tvDataTime = null;
    target.tvChartTime = null;
    target.chart = null;
    target.tvTitle1 = null;
    target.line1 = null;
    target.tvTitle2 = null;
    target.line2 = null;
    target.dataLayout = null;
    target.chartLayout = null;
    target.signLayout = null;
    target.btnLayout1 = null;
    target.btnLayout2 = null;
  }
}
