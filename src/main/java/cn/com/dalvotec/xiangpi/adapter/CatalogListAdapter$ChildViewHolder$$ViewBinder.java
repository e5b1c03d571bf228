/*
 * Connects the catalog child row holder to its views: bind finds the layout and tv_title views by
 * id in the source, casts each to its field's type and stores it in the holder, and unbind clears
 * both fields.
 */
package cn.com.dalvotec.xiangpi.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.dalvotec.xiangpi.R;

public class CatalogListAdapter$ChildViewHolder$$ViewBinder<T extends CatalogListAdapter.ChildViewHolder>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with an error naming the field if the id is absent, so any row
        // layout bound here must contain both ids.
        target.mLayout = finder.castView((View) finder.findRequiredView(source, R.id.layout, "field 'mLayout'"),
                R.id.layout, "field 'mLayout'");
        target.mTvTitle = finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"),
                R.id.tv_title, "field 'mTvTitle'");
    }

    @Override
    public void unbind(T target) {
        target.mLayout = null;
        target.mTvTitle = null;
    }
}
