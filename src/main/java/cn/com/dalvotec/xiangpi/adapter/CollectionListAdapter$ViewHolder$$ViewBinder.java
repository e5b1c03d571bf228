/*
 * Looks up the five views of one collection list row by resource id, checks each one's type and
 * stores it in the matching field of the row holder, then clears those fields again when unbound.
 */
package cn.com.dalvotec.xiangpi.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.dalvotec.xiangpi.R;

@SuppressWarnings("unchecked")
public class CollectionListAdapter$ViewHolder$$ViewBinder<T extends cn.com.dalvotec.xiangpi.adapter.CollectionListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_num, "field 'mTvNum'");
        target.mTvNum = (TextView) finder.castView(view, R.id.tv_num, "field 'mTvNum'");
        view = finder.findRequiredView(source, R.id.content, "field 'mContent'");
        target.mContent = (TextView) finder.castView(view, R.id.content, "field 'mContent'");
        view = finder.findRequiredView(source, R.id.tv_edu, "field 'mTvEdu'");
        target.mTvEdu = (TextView) finder.castView(view, R.id.tv_edu, "field 'mTvEdu'");
        view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
        target.mTvTime = (TextView) finder.castView(view, R.id.tv_time, "field 'mTvTime'");
        view = finder.findRequiredView(source, R.id.layout, "field 'mLayout'");
        target.mLayout = (RelativeLayout) finder.castView(view, R.id.layout, "field 'mLayout'");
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
