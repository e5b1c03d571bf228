/*
 * Collects one view per question image URL and passes both to the host's animateIn, starting at
 * image 0. The host activity must be a BaseScanActivity, or the cast throws.
 */
package cn.com.dalvotec.xiangpi.fragment;

import android.view.View;

import cn.com.dalvotec.xiangpi.activity.BaseScanActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * A tap on TestParseDetailFragment's question image opens it full screen in the hosting
 * BaseScanActivity's image pager, growing out of the tapped view.
 */
class QuestionImageClickListener implements View.OnClickListener {
    /**
     * Read at click time, so the question URLs in use are whatever the fragment holds when tapped.
     */
    private final TestParseDetailFragment fragment;

    QuestionImageClickListener(TestParseDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // animateIn wants one thumbnail view per image; all of them are this view.
        List<View> views = new ArrayList<>();
        // With no URLs, the view list is empty too; the bound comes from the fragment's list on
        // each pass.
        for (int i = 0; i < fragment.questionImageUrls.size(); i++) {
            views.add(v);
        }
        ((BaseScanActivity) fragment.getActivity()).animateIn(v, fragment.questionImageUrls, 0, views);
    }
}
