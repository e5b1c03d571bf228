/*
 * Fills the group-row view holder's four fields from a row view: bind finds each view by resource
 * id, requires it to exist, casts it where needed and assigns it, and unbind nulls the same four
 * fields.
 */
package cn.com.dalvotec.xiangpi.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.dalvotec.xiangpi.R;
import cn.com.dalvotec.xiangpi.view.IconView;

public class ChapterListAdapter$GroupViewHolder$$ViewBinder<T extends ChapterListAdapter.GroupViewHolder>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.mLayout = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.layout, "field 'mLayout'"), R.id.layout, "field 'mLayout'");
        // The divider field is declared as a plain View, so the found view is assigned directly
        // with no castView step.
        target.line = (View) finder.findRequiredView(source, R.id.line, "field 'line'");
        target.mTvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'");
        target.mIcon = (IconView) finder.castView((View) finder.findRequiredView(source, R.id.iv_icon, "field 'mIcon'"), R.id.iv_icon, "field 'mIcon'");
    }

    @Override
    public void unbind(T target) {
        target.mLayout = null;
        target.line = null;
        target.mTvTitle = null;
        target.mIcon = null;
    }
}
