/*
 * Builds a view list as long as the fragment's answer image URL list and passes both to the
 * activity's animateIn, starting at image 0. The cast means the host activity must be a
 * BaseScanActivity.
 */
package cn.com.dalvotec.xiangpi.fragment;

import android.view.View;

import cn.com.dalvotec.xiangpi.activity.BaseScanActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * A tap on TestParseDetailFragment's student's answer image opens it full screen in the hosting
 * BaseScanActivity's image pager, growing out of the tapped view.
 */
class AnswerImageClickListener implements View.OnClickListener {
    /**
     * Read on every click, so the URLs used are whatever the fragment holds at the moment of the
     * tap.
     */
    private final TestParseDetailFragment fragment;

    AnswerImageClickListener(TestParseDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // animateIn wants one thumbnail view per image; all of them are this view.
        List<View> views = new ArrayList<>();
        // An empty URL list yields an empty view list; the size is read from the fragment's field
        // on each pass.
        for (int i = 0; i < fragment.answerImageUrls.size(); i++) {
            views.add(v);
        }
        ((BaseScanActivity) fragment.getActivity()).animateIn(v, fragment.answerImageUrls, 0, views);
    }
}
