/*
 * Maps the scroll view's direction callback onto the fragment's hiding and showing of the parse
 * layout.
 */
package cn.com.dalvotec.xiangpi.fragment;

import cn.com.dalvotec.xiangpi.view.MyScrollView;

/**
 * Scrolling down (0) slides ScoreSubjectAnalysisFragment's parse button away, scrolling up (1)
 * brings it back.
 */
class ScrollChangeListener implements MyScrollView.ScrollDirectionListener {
    /**
     * Kept so each callback reaches the same fragment's parse layout.
     */
    private final ScoreSubjectAnalysisFragment fragment;

    ScrollChangeListener(ScoreSubjectAnalysisFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollDirection(int scrollDirection) {
        // Only 0 hides the layout; any other value, not just 1, shows it.
        if (scrollDirection == 0) {
            fragment.hideParseLayout();
        } else {
            fragment.showParseLayout();
        }
    }
}
