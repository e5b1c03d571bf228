/*
 * Binds the report screen's views to the fields of a MedicalReportActivity and wires its click
 * handlers, by resource id. bind looks up each view in source, casts it to the field's type and
 * stores it on target; the four clickable views also get a listener that calls the matching method
 * on target. unbind clears the same fields again. bind must run after the layout is inflated,
 * because each lookup is required and fails if its id is absent.
 */
package cn.com.dalvotec.xiangpi.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.dalvotec.xiangpi.R;

/**
 * T is bounded by MedicalReportActivity so this binder can write that activity's package-private
 * fields and call its package-private click methods.
 */
public class MedicalReportActivity$$ViewBinder<T extends MedicalReportActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // view is reused for every view that needs both a field and a listener, or a listener alone;
    // the other lookups are single chained expressions.
    View view;
    // findRequiredView throws when no view has this id, and the quoted description names the field
    // and method in that error, so a layout without itvLeft fails here rather than later with a
    // null field.
    view = finder.findRequiredView(source, R.id.itvLeft, "field 'itvLeft' and method 'itvLeft'");
    target.itvLeft = finder.castView(view, R.id.itvLeft, "field 'itvLeft'");
    // The debouncing listener drops a second click that arrives before the first one has been
    // handled, so a double tap calls itvLeft() only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itvLeft();
      }
    });
    // castView checks the found view against the field's declared type, so a layout view of
    // another class fails at bind time with the field named in the message.
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'"), R.id.tvTitle, "field 'tvTitle'");
    target.ivOutCircle = finder.castView(finder.findRequiredView(source, R.id.iv_out_circle, "field 'ivOutCircle'"), R.id.iv_out_circle, "field 'ivOutCircle'");
    target.loadingLayout = finder.castView(finder.findRequiredView(source, R.id.loadingLayout, "field 'loadingLayout'"), R.id.loadingLayout, "field 'loadingLayout'");
    target.centerLayout = finder.castView(finder.findRequiredView(source, R.id.centerLayout, "field 'centerLayout'"), R.id.centerLayout, "field 'centerLayout'");
    target.tvNum = finder.castView(finder.findRequiredView(source, R.id.tv_num, "field 'tvNum'"), R.id.tv_num, "field 'tvNum'");
    target.tvNum1 = finder.castView(finder.findRequiredView(source, R.id.tv_num1, "field 'tvNum1'"), R.id.tv_num1, "field 'tvNum1'");
    target.infoLayout = finder.castView(finder.findRequiredView(source, R.id.infoLayout, "field 'infoLayout'"), R.id.infoLayout, "field 'infoLayout'");
    target.mIvIcon1 = finder.castView(finder.findRequiredView(source, R.id.iv_icon1, "field 'mIvIcon1'"), R.id.iv_icon1, "field 'mIvIcon1'");
    target.mIvIcon2 = finder.castView(finder.findRequiredView(source, R.id.iv_icon2, "field 'mIvIcon2'"), R.id.iv_icon2, "field 'mIvIcon2'");
    target.mIvIcon3 = finder.castView(finder.findRequiredView(source, R.id.iv_icon3, "field 'mIvIcon3'"), R.id.iv_icon3, "field 'mIvIcon3'");
    target.mIvIcon4 = finder.castView(finder.findRequiredView(source, R.id.iv_icon4, "field 'mIvIcon4'"), R.id.iv_icon4, "field 'mIvIcon4'");
    target.mIvIcon5 = finder.castView(finder.findRequiredView(source, R.id.iv_icon5, "field 'mIvIcon5'"), R.id.iv_icon5, "field 'mIvIcon5'");
    target.tvName = finder.castView(finder.findRequiredView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'");
    target.tvEduLevel = finder.castView(finder.findRequiredView(source, R.id.tv_eduLevel, "field 'tvEduLevel'"), R.id.tv_eduLevel, "field 'tvEduLevel'");
    target.tvSubject = finder.castView(finder.findRequiredView(source, R.id.tv_subject, "field 'tvSubject'"), R.id.tv_subject, "field 'tvSubject'");
    target.tvTestCount = finder.castView(finder.findRequiredView(source, R.id.tv_testCount, "field 'tvTestCount'"), R.id.tv_testCount, "field 'tvTestCount'");
    target.tvSchoolName = finder.castView(finder.findRequiredView(source, R.id.tv_schoolName, "field 'tvSchoolName'"), R.id.tv_schoolName, "field 'tvSchoolName'");
    target.tvMedicalNode = finder.castView(finder.findRequiredView(source, R.id.tv_medicalNode, "field 'tvMedicalNode'"), R.id.tv_medicalNode, "field 'tvMedicalNode'");
    target.tvDataTime = finder.castView(finder.findRequiredView(source, R.id.tv_data_time, "field 'tvDataTime'"), R.id.tv_data_time, "field 'tvDataTime'");
    target.tvChartTime = finder.castView(finder.findRequiredView(source, R.id.tv_chart_time, "field 'tvChartTime'"), R.id.tv_chart_time, "field 'tvChartTime'");
    target.chart = finder.castView(finder.findRequiredView(source, R.id.chart, "field 'chart'"), R.id.chart, "field 'chart'");
    target.tvTitle1 = finder.castView(finder.findRequiredView(source, R.id.tv_title1, "field 'tvTitle1'"), R.id.tv_title1, "field 'tvTitle1'");
    target.tvTip = finder.castView(finder.findRequiredView(source, R.id.tv_tip, "field 'tvTip'"), R.id.tv_tip, "field 'tvTip'");
    // The field is named submit while its id is tf_btn and its handler is tfBtn, so the
    // description string lists both names.
    view = finder.findRequiredView(source, R.id.tf_btn, "field 'submit' and method 'tfBtn'");
    target.submit = finder.castView(view, R.id.tf_btn, "field 'submit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tfBtn();
      }
    });
    // line1 and line2 are declared as plain View, so no cast is needed and the found view is
    // stored directly.
    target.line1 = finder.findRequiredView(source, R.id.line1, "field 'line1'");
    target.tvTitle2 = finder.castView(finder.findRequiredView(source, R.id.tv_title2, "field 'tvTitle2'"), R.id.tv_title2, "field 'tvTitle2'");
    target.line2 = finder.findRequiredView(source, R.id.line2, "field 'line2'");
    target.dataLayout = finder.castView(finder.findRequiredView(source, R.id.dataLayout, "field 'dataLayout'"), R.id.dataLayout, "field 'dataLayout'");
    target.chartLayout = finder.castView(finder.findRequiredView(source, R.id.chartLayout, "field 'chartLayout'"), R.id.chartLayout, "field 'chartLayout'");
    // tab1 and tab2 only get listeners and have no field on target, which is why unbind does not
    // touch them.
    view = finder.findRequiredView(source, R.id.tab1, "method 'tab1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tab1();
      }
    });
    view = finder.findRequiredView(source, R.id.tab2, "method 'tab2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tab2();
      }
    });
  }

  /**
   * unbind only nulls the fields bound above; the click listeners stay attached to their views.
   */
  @Override
  public void unbind(T target) {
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
    target.tvTip = null;
    target.submit = null;
    target.line1 = null;
    target.tvTitle2 = null;
    target.line2 = null;
    target.dataLayout = null;
    target.chartLayout = null;
  }
}
