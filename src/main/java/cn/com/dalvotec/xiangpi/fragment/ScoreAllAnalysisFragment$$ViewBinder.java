/*
 * Connects the nineteen annotated fields of ScoreAllAnalysisFragment to views in its inflated
 * layout, and later disconnects them. ButterKnife.bind(this, view) in the fragment reaches bind,
 * which looks up each view by resource id and assigns it. ButterKnife.unbind reaches unbind, which
 * nulls the same fields. Both methods must cover the same set of fields, because the fragment's
 * posted callbacks test mCivAvatar and groupLevelText for null to detect that the view is gone.
 */
package cn.com.dalvotec.xiangpi.fragment;

import android.view.View;

import butterknife.ButterKnife;

import cn.com.dalvotec.xiangpi.R;

public class ScoreAllAnalysisFragment$$ViewBinder<T extends ScoreAllAnalysisFragment> implements ButterKnife.ViewBinder<T> {
    /**
     * For each field, findRequiredView looks the id up under source (the fragment's root view) and
     * fails with an error naming the field if the layout lacks that id. castView then converts the
     * View to the field's declared type, so R.id.chart3 becomes a RadarChart, and reuses the same
     * field text in its error. No lookup depends on another, so the assignment order does not
     * matter.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.mCivAvatar = finder.castView((View) finder.findRequiredView(source, R.id.civAvatar, "field 'mCivAvatar'"), R.id.civAvatar, "field 'mCivAvatar'");
        target.mTvUserLevel = finder.castView((View) finder.findRequiredView(source, R.id.tv_user_level, "field 'mTvUserLevel'"), R.id.tv_user_level, "field 'mTvUserLevel'");
        target.mTvNickName = finder.castView((View) finder.findRequiredView(source, R.id.tv_nick_name, "field 'mTvNickName'"), R.id.tv_nick_name, "field 'mTvNickName'");
        target.examName = finder.castView((View) finder.findRequiredView(source, R.id.examName, "field 'examName'"), R.id.examName, "field 'examName'");
        target.kszj = finder.castView((View) finder.findRequiredView(source, R.id.kszj, "field 'kszj'"), R.id.kszj, "field 'kszj'");
        target.kldsfLayout = finder.castView((View) finder.findRequiredView(source, R.id.kldsfLayout, "field 'kldsfLayout'"), R.id.kldsfLayout, "field 'kldsfLayout'");
        target.kldsf = finder.castView((View) finder.findRequiredView(source, R.id.kldsf, "field 'kldsf'"), R.id.kldsf, "field 'kldsf'");
        target.chart1 = finder.castView((View) finder.findRequiredView(source, R.id.chart1, "field 'chart1'"), R.id.chart1, "field 'chart1'");
        target.chart2 = finder.castView((View) finder.findRequiredView(source, R.id.chart2, "field 'chart2'"), R.id.chart2, "field 'chart2'");
        target.chart3 = finder.castView((View) finder.findRequiredView(source, R.id.chart3, "field 'chart3'"), R.id.chart3, "field 'chart3'");
        target.chart4 = finder.castView((View) finder.findRequiredView(source, R.id.chart4, "field 'chart4'"), R.id.chart4, "field 'chart4'");
        target.yourScore = finder.castView((View) finder.findRequiredView(source, R.id.yourScore, "field 'yourScore'"), R.id.yourScore, "field 'yourScore'");
        target.evaluationLayout = finder.castView((View) finder.findRequiredView(source, R.id.evaluationLayout, "field 'evaluationLayout'"), R.id.evaluationLayout, "field 'evaluationLayout'");
        target.totalScoreBeatRate = finder.castView((View) finder.findRequiredView(source, R.id.totalScoreBeatRate, "field 'totalScoreBeatRate'"), R.id.totalScoreBeatRate, "field 'totalScoreBeatRate'");
        target.scoreLevel = finder.castView((View) finder.findRequiredView(source, R.id.scoreLevel, "field 'scoreLevel'"), R.id.scoreLevel, "field 'scoreLevel'");
        target.groupLevelText = finder.castView((View) finder.findRequiredView(source, R.id.groupLevelText, "field 'groupLevelText'"), R.id.groupLevelText, "field 'groupLevelText'");
        target.groupBeatRateText = finder.castView((View) finder.findRequiredView(source, R.id.groupBeatRateText, "field 'groupBeatRateText'"), R.id.groupBeatRateText, "field 'groupBeatRateText'");
        target.evaluationText1 = finder.castView((View) finder.findRequiredView(source, R.id.evaluationText1, "field 'evaluationText1'"), R.id.evaluationText1, "field 'evaluationText1'");
        target.evaluationText2 = finder.castView((View) finder.findRequiredView(source, R.id.evaluationText2, "field 'evaluationText2'"), R.id.evaluationText2, "field 'evaluationText2'");
    }

    /**
     * Nulls every field that bind set, so the fragment holds no views after onDestroyView. It also
     * lets the fragment's asynchronous callbacks see, through a null check, that there is no view
     * left to update.
     */
    @Override
    public void unbind(T target) {
        target.mCivAvatar = null;
        target.mTvUserLevel = null;
        target.mTvNickName = null;
        target.examName = null;
        target.kszj = null;
        target.kldsfLayout = null;
        target.kldsf = null;
        target.chart1 = null;
        target.chart2 = null;
        target.chart3 = null;
        target.chart4 = null;
        target.yourScore = null;
        target.evaluationLayout = null;
        target.totalScoreBeatRate = null;
        target.scoreLevel = null;
        target.groupLevelText = null;
        target.groupBeatRateText = null;
        target.evaluationText1 = null;
        target.evaluationText2 = null;
    }
}
