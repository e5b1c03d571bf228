/*
 * Connects the catalog group row holder to its three views: bind looks up the layout, tv_title and
 * iv_icon views by id in the source, casts each to its field's declared type and stores it, and
 * unbind sets every field back to null.
 */
package cn.com.dalvotec.xiangpi.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.dalvotec.xiangpi.R;
import cn.com.dalvotec.xiangpi.view.IconView;

public class CatalogListAdapter$GroupViewHolder$$ViewBinder<T extends CatalogListAdapter.GroupViewHolder>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.mLayout = finder.castView((View) finder.findRequiredView(source, R.id.layout, "field 'mLayout'"),
                R.id.layout, "field 'mLayout'");
        target.mTvTitle = finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"),
                R.id.tv_title, "field 'mTvTitle'");
        // If the bound layout lacks iv_icon, or it is not the field's type, the lookup fails with
        // an error that names mIcon.
        target.mIcon = finder.castView((View) finder.findRequiredView(source, R.id.iv_icon, "field 'mIcon'"),
                R.id.iv_icon, "field 'mIcon'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields drops the holder's references to the row views.
        target.mLayout = null;
        target.mTvTitle = null;
        target.mIcon = null;
    }
}
