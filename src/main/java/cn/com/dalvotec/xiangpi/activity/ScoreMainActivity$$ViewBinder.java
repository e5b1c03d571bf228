/*
 * Binds ScoreMainActivity's views by looking up each id in the source and casting it into a field
 * of the target. It fills 22 fields and attaches 7 click listeners. Four of those listeners sit on
 * views that have no field: the view-score, error-test, test-parse and score layouts. Each
 * listener gets this binder and the target. Every step reuses the single local view, so each
 * listener is attached before view is reassigned. unbind clears the 22 fields in the same order.
 */
package cn.com.dalvotec.xiangpi.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.com.dalvotec.xiangpi.R;

public class ScoreMainActivity$$ViewBinder<T extends ScoreMainActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    // The description names both the field and the method 'left'. Any lookup failure here is
    // reported under both.
    view = finder.findRequiredView(source, R.id.itvLeft, "field 'itvLeft' and method 'left'");
    target.itvLeft = finder.castView(view, R.id.itvLeft, "field 'itvLeft'");
    // This must run before the next findRequiredView overwrites view, or the listener would land
    // on the title instead.
    view.setOnClickListener(
      new ScoreMainBackClickListener(
                this, target));
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    // The trend chart. The activity later registers a dot click listener on it in its own init.
    view = finder.findRequiredView(source, R.id.scoreline, "field 'scoreline'");
    target.scoreline = finder.castView(view, R.id.scoreline, "field 'scoreline'");
    // The loading and content layouts are swapped by the activity once a score is shown.
    view = finder.findRequiredView(source, R.id.loadingLayout, "field 'loadingLayout'");
    target.loadingLayout = finder.castView(view, R.id.loadingLayout, "field 'loadingLayout'");
    view = finder.findRequiredView(source, R.id.contentLayout, "field 'contentLayout'");
    target.contentLayout = finder.castView(view, R.id.contentLayout, "field 'contentLayout'");
    view = finder.findRequiredView(source, R.id.examName, "field 'examName'");
    target.examName = finder.castView(view, R.id.examName, "field 'examName'");
    view = finder.findRequiredView(source, R.id.scoreLevel, "field 'scoreLevel'");
    target.scoreLevel = finder.castView(view, R.id.scoreLevel, "field 'scoreLevel'");
    view = finder.findRequiredView(source, R.id.totalScore, "field 'totalScore'");
    target.totalScore = finder.castView(view, R.id.totalScore, "field 'totalScore'");
    view = finder.findRequiredView(source, R.id.examNameReport, "field 'examNameReport'");
    target.examNameReport = finder.castView(view, R.id.examNameReport, "field 'examNameReport'");
    view = finder.findRequiredView(source, R.id.myScore, "field 'myScore'");
    target.myScore = finder.castView(view, R.id.myScore, "field 'myScore'");
    view = finder.findRequiredView(source, R.id.classAvgScore, "field 'classAvgScore'");
    target.classAvgScore = finder.castView(view, R.id.classAvgScore, "field 'classAvgScore'");
    view = finder.findRequiredView(source, R.id.classMaxScore, "field 'classMaxScore'");
    target.classMaxScore = finder.castView(view, R.id.classMaxScore, "field 'classMaxScore'");
    view = finder.findRequiredView(source, R.id.classBeatRate, "field 'classBeatRate'");
    target.classBeatRate = finder.castView(view, R.id.classBeatRate, "field 'classBeatRate'");
    view = finder.findRequiredView(source, R.id.gradeAvgScore, "field 'gradeAvgScore'");
    target.gradeAvgScore = finder.castView(view, R.id.gradeAvgScore, "field 'gradeAvgScore'");
    view = finder.findRequiredView(source, R.id.gradeMaxScore, "field 'gradeMaxScore'");
    target.gradeMaxScore = finder.castView(view, R.id.gradeMaxScore, "field 'gradeMaxScore'");
    view = finder.findRequiredView(source, R.id.gradeBeatRate, "field 'gradeBeatRate'");
    target.gradeBeatRate = finder.castView(view, R.id.gradeBeatRate, "field 'gradeBeatRate'");
    // The arrow ids use underscores (left_arrow, right_arrow), while the fields are leftArrow and
    // rightArrow. The castView descriptions name the fields.
    view = finder.findRequiredView(source, R.id.left_arrow, "field 'leftArrow' and method 'leftArrow'");
    target.leftArrow = finder.castView(view, R.id.left_arrow, "field 'leftArrow'");
    view.setOnClickListener(
      new LeftArrowClickListener(
                this, target));
    view = finder.findRequiredView(source, R.id.right_arrow, "field 'rightArrow' and method 'right_arrow'");
    target.rightArrow = finder.castView(view, R.id.right_arrow, "field 'rightArrow'");
    // Attached before view moves on to the avatar, for the same shared-local reason as the back
    // icon.
    view.setOnClickListener(
      new RightArrowClickListener(
                this, target));
    view = finder.findRequiredView(source, R.id.civAvatar, "field 'mCivAvatar'");
    target.mCivAvatar = finder.castView(view, R.id.civAvatar, "field 'mCivAvatar'");
    view = finder.findRequiredView(source, R.id.tv_user_level, "field 'mTvUserLevel'");
    target.mTvUserLevel = finder.castView(view, R.id.tv_user_level, "field 'mTvUserLevel'");
    view = finder.findRequiredView(source, R.id.tv_nick_name, "field 'mTvNickName'");
    target.mTvNickName = finder.castView(view, R.id.tv_nick_name, "field 'mTvNickName'");
    view = finder.findRequiredView(source, R.id.iv_score_level, "field 'mScoreLevel'");
    target.mScoreLevel = finder.castView(view, R.id.iv_score_level, "field 'mScoreLevel'");
    // This view is looked up only to receive a click listener. No field is assigned, so unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.viewScoreLayout, "method 'viewScore'");
    view.setOnClickListener(
      new ViewScoreClickListener(
                this, target));
    // Like viewScoreLayout, this is only a click target with no stored field.
    view = finder.findRequiredView(source, R.id.errorTestLayout, "method 'errorTest'");
    view.setOnClickListener(
      new ErrorTestClickListener(
                this, target));
    view = finder.findRequiredView(source, R.id.testParseLayout, "method 'testParse'");
    view.setOnClickListener(
      new TestParseClickListener(
                this, target));
    // This is the last lookup, so view is not reused after this listener is attached.
    view = finder.findRequiredView(source, R.id.scoreLayout, "method 'scoreLayout'");
    view.setOnClickListener(
      new ScoreLayoutClickListener(
                this, target));
  }

  /**
   * Only the 22 bound fields are nulled. The 7 click listeners stay on their views, including the
   * four layouts that never had fields.
   */
  @Override
  public void unbind(T target) {
    target.itvLeft = null;
    target.tvTitle = null;
    target.scoreline = null;
    target.loadingLayout = null;
    target.contentLayout = null;
    target.examName = null;
    target.scoreLevel = null;
    target.totalScore = null;
    target.examNameReport = null;
    target.myScore = null;
    target.classAvgScore = null;
    target.classMaxScore = null;
    target.classBeatRate = null;
    target.gradeAvgScore = null;
    target.gradeMaxScore = null;
    target.gradeBeatRate = null;
    target.leftArrow = null;
    target.rightArrow = null;
    target.mCivAvatar = null;
    target.mTvUserLevel = null;
    target.mTvNickName = null;
    target.mScoreLevel = null;
  }
}
