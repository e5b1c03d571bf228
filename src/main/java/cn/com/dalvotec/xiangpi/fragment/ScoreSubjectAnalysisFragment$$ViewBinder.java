/*
 * Wires the score-analysis fragment's fields to views in a given layout root and clears them
 * again. bind is called with a finder that knows how to search the source object (such as an
 * inflated view); each view is looked up by id, checked, cast to the field's declared type and
 * stored on the target. The showParseLayout view also gets a click listener. unbind sets the same
 * 27 fields back to null, so bind must run before the fragment uses any of them, and nothing may
 * touch them after unbind.
 */
package cn.com.dalvotec.xiangpi.fragment;

import android.view.View;

import butterknife.ButterKnife;

import cn.com.dalvotec.xiangpi.R;

/**
 * Binder for ScoreSubjectAnalysisFragment; the type bound lets it write the fragment's
 * package-private fields directly.
 */
public class ScoreSubjectAnalysisFragment$$ViewBinder<T extends ScoreSubjectAnalysisFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Holds the one view that needs both a field and a click listener, so it is looked up only
        // once.
        View view;
        // findRequiredView throws when the id is missing from source. The quoted text only names
        // the field in that error. castView then casts the view to the field's type, and the same
        // text describes a failed cast.
        target.lineChart = finder.castView((View) finder.findRequiredView(source, R.id.lineChart, "field 'lineChart'"), R.id.lineChart, "field 'lineChart'");
        target.barChart = finder.castView((View) finder.findRequiredView(source, R.id.barChart, "field 'barChart'"), R.id.barChart, "field 'barChart'");
        target.mCivAvatar = finder.castView((View) finder.findRequiredView(source, R.id.civAvatar, "field 'mCivAvatar'"), R.id.civAvatar, "field 'mCivAvatar'");
        target.mTvUserLevel = finder.castView((View) finder.findRequiredView(source, R.id.tv_user_level, "field 'mTvUserLevel'"), R.id.tv_user_level, "field 'mTvUserLevel'");
        target.mTvNickName = finder.castView((View) finder.findRequiredView(source, R.id.tv_nick_name, "field 'mTvNickName'"), R.id.tv_nick_name, "field 'mTvNickName'");
        target.examName = finder.castView((View) finder.findRequiredView(source, R.id.examName, "field 'examName'"), R.id.examName, "field 'examName'");
        target.myScore = finder.castView((View) finder.findRequiredView(source, R.id.myScore, "field 'myScore'"), R.id.myScore, "field 'myScore'");
        target.classAvgScore = finder.castView((View) finder.findRequiredView(source, R.id.classAvgScore, "field 'classAvgScore'"), R.id.classAvgScore, "field 'classAvgScore'");
        target.classMaxScore = finder.castView((View) finder.findRequiredView(source, R.id.classMaxScore, "field 'classMaxScore'"), R.id.classMaxScore, "field 'classMaxScore'");
        target.classBeatRate = finder.castView((View) finder.findRequiredView(source, R.id.classBeatRate, "field 'classBeatRate'"), R.id.classBeatRate, "field 'classBeatRate'");
        target.gradeAvgScore = finder.castView((View) finder.findRequiredView(source, R.id.gradeAvgScore, "field 'gradeAvgScore'"), R.id.gradeAvgScore, "field 'gradeAvgScore'");
        target.gradeMaxScore = finder.castView((View) finder.findRequiredView(source, R.id.gradeMaxScore, "field 'gradeMaxScore'"), R.id.gradeMaxScore, "field 'gradeMaxScore'");
        target.gradeBeatRate = finder.castView((View) finder.findRequiredView(source, R.id.gradeBeatRate, "field 'gradeBeatRate'"), R.id.gradeBeatRate, "field 'gradeBeatRate'");
        target.dsfLayout = finder.castView((View) finder.findRequiredView(source, R.id.dsfLayout, "field 'dsfLayout'"), R.id.dsfLayout, "field 'dsfLayout'");
        target.allTotalScore = finder.castView((View) finder.findRequiredView(source, R.id.allTotalScore, "field 'allTotalScore'"), R.id.allTotalScore, "field 'allTotalScore'");
        target.allLossScore = finder.castView((View) finder.findRequiredView(source, R.id.allLossScore, "field 'allLossScore'"), R.id.allLossScore, "field 'allLossScore'");
        target.allGainScore = finder.castView((View) finder.findRequiredView(source, R.id.allGainScore, "field 'allGainScore'"), R.id.allGainScore, "field 'allGainScore'");
        target.tvSimple = finder.castView((View) finder.findRequiredView(source, R.id.tv_simple, "field 'tvSimple'"), R.id.tv_simple, "field 'tvSimple'");
        target.tvMedium = finder.castView((View) finder.findRequiredView(source, R.id.tv_medium, "field 'tvMedium'"), R.id.tv_medium, "field 'tvMedium'");
        target.tvDifficult = finder.castView((View) finder.findRequiredView(source, R.id.tv_difficult, "field 'tvDifficult'"), R.id.tv_difficult, "field 'tvDifficult'");
        target.mScoreLevel = finder.castView((View) finder.findRequiredView(source, R.id.iv_score_level, "field 'mScoreLevel'"), R.id.iv_score_level, "field 'mScoreLevel'");
        target.scoreLevel = finder.castView((View) finder.findRequiredView(source, R.id.scoreLevel, "field 'scoreLevel'"), R.id.scoreLevel, "field 'scoreLevel'");
        target.scrollView = finder.castView((View) finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'"), R.id.scrollView, "field 'scrollView'");
        // The text names both the field and the click method, so an error for a missing view
        // mentions both uses.
        view = (View) finder.findRequiredView(source, R.id.showParseLayout, "field 'parseLayout' and method 'showParse'");
        // The same view object receives the field value and, on the next line, the listener.
        target.parseLayout = finder.castView(view, R.id.showParseLayout, "field 'parseLayout'");
        // The listener gets this binder and the target. unbind does not remove it; only the fields
        // are cleared.
        view.setOnClickListener(new ParseLayoutClickListener(this, target));
        target.subjectTextDesc = finder.castView((View) finder.findRequiredView(source, R.id.subjectTextDesc, "field 'subjectTextDesc'"), R.id.subjectTextDesc, "field 'subjectTextDesc'");
        target.jzlText = finder.castView((View) finder.findRequiredView(source, R.id.jzlText, "field 'jzlText'"), R.id.jzlText, "field 'jzlText'");
        target.sffxText = finder.castView((View) finder.findRequiredView(source, R.id.sffxText, "field 'sffxText'"), R.id.sffxText, "field 'sffxText'");
    }

    /**
     * Clears exactly the fields that bind set, so no destroyed view hierarchy stays reachable
     * through the fragment.
     */
    @Override
    public void unbind(T target) {
        target.lineChart = null;
        target.barChart = null;
        target.mCivAvatar = null;
        target.mTvUserLevel = null;
        target.mTvNickName = null;
        target.examName = null;
        target.myScore = null;
        target.classAvgScore = null;
        target.classMaxScore = null;
        target.classBeatRate = null;
        target.gradeAvgScore = null;
        target.gradeMaxScore = null;
        target.gradeBeatRate = null;
        target.dsfLayout = null;
        target.allTotalScore = null;
        target.allLossScore = null;
        target.allGainScore = null;
        target.tvSimple = null;
        target.tvMedium = null;
        target.tvDifficult = null;
        target.mScoreLevel = null;
        target.scoreLevel = null;
        target.scrollView = null;
        target.parseLayout = null;
        target.subjectTextDesc = null;
        target.jzlText = null;
        target.sffxText = null;
    }
}
