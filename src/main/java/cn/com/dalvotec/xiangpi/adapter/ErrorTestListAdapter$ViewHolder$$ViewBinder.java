/*
 * Binds the five views of an error-test list row to ErrorTestListAdapter.ViewHolder and releases
 * them again. bind, reached through ButterKnife.bind in the holder's constructor, finds each
 * required view by id in the source and casts it to the type of its field. unbind nulls the same
 * five fields so the holder stops referring to the row's views.
 */
package cn.com.dalvotec.xiangpi.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.com.dalvotec.xiangpi.R;

public class ErrorTestListAdapter$ViewHolder$$ViewBinder<T extends ErrorTestListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup; a missing id makes findRequiredView fail with the
        // quoted field name as its description.
        View view;
        view = finder.findRequiredView(source, R.id.tv_num, "field 'mTvNum'");
        target.mTvNum = finder.castView(view, R.id.tv_num, "field 'mTvNum'");
        view = finder.findRequiredView(source, R.id.content, "field 'mContent'");
        target.mContent = finder.castView(view, R.id.content, "field 'mContent'");
        view = finder.findRequiredView(source, R.id.tv_edu, "field 'mTvEdu'");
        target.mTvEdu = finder.castView(view, R.id.tv_edu, "field 'mTvEdu'");
        view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
        target.mTvTime = finder.castView(view, R.id.tv_time, "field 'mTvTime'");
        view = finder.findRequiredView(source, R.id.layout, "field 'mLayout'");
        target.mLayout = finder.castView(view, R.id.layout, "field 'mLayout'");
    }

    @Override
    public void unbind(T target) {
        target.mTvNum = null;
        target.mContent = null;
        target.mTvEdu = null;
        target.mTvTime = null;
        target.mLayout = null;
    }
}
