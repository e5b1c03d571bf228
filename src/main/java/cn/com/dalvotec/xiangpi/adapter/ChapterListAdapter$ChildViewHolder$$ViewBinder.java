/*
 * Binds the child-row view holder to its row layout: bind looks up seven views by resource id in
 * the source, casts each one to its field's type and stores it on the target, and unbind sets the
 * same seven fields back to null so the holder stops referencing that row's views.
 */
package cn.com.dalvotec.xiangpi.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.dalvotec.xiangpi.R;
import cn.com.dalvotec.xiangpi.view.IconView;

public class ChapterListAdapter$ChildViewHolder$$ViewBinder<T extends ChapterListAdapter.ChildViewHolder>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Each lookup goes through findRequiredView, so a row layout without one of these ids
        // fails here instead of leaving a null field; the field-name string is what the failure
        // message reports.
        target.mLayout = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.layout, "field 'mLayout'"), R.id.layout, "field 'mLayout'");
        target.mTvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'");
        target.mIvIcon1 = (IconView) finder.castView((View) finder.findRequiredView(source, R.id.iv_icon1, "field 'mIvIcon1'"), R.id.iv_icon1, "field 'mIvIcon1'");
        target.mIvIcon2 = (IconView) finder.castView((View) finder.findRequiredView(source, R.id.iv_icon2, "field 'mIvIcon2'"), R.id.iv_icon2, "field 'mIvIcon2'");
        target.mIvIcon3 = (IconView) finder.castView((View) finder.findRequiredView(source, R.id.iv_icon3, "field 'mIvIcon3'"), R.id.iv_icon3, "field 'mIvIcon3'");
        target.mIvIcon4 = (IconView) finder.castView((View) finder.findRequiredView(source, R.id.iv_icon4, "field 'mIvIcon4'"), R.id.iv_icon4, "field 'mIvIcon4'");
        target.mIvIcon5 = (IconView) finder.castView((View) finder.findRequiredView(source, R.id.iv_icon5, "field 'mIvIcon5'"), R.id.iv_icon5, "field 'mIvIcon5'");
    }

    @Override
    public void unbind(T target) {
        target.mLayout = null;
        target.mTvTitle = null;
        target.mIvIcon1 = null;
        target.mIvIcon2 = null;
        target.mIvIcon3 = null;
        target.mIvIcon4 = null;
        target.mIvIcon5 = null;
    }
}
