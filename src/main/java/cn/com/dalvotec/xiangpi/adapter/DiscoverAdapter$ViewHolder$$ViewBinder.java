/*
 * Looks up the seven views of one discovery list row by resource id. It casts each view to its
 * declared type, including the IconView for the new marker, and stores it in the matching holder
 * field; unbinding sets the same fields back to null.
 */
package cn.com.dalvotec.xiangpi.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.dalvotec.xiangpi.R;
import cn.com.dalvotec.xiangpi.view.IconView;

@SuppressWarnings("unchecked")
public class DiscoverAdapter$ViewHolder$$ViewBinder<T extends cn.com.dalvotec.xiangpi.adapter.DiscoverAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_img, "field 'ivImg'");
        target.ivImg = (ImageView) finder.castView(view, R.id.iv_img, "field 'ivImg'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.time, "field 'time'");
        target.time = (TextView) finder.castView(view, R.id.time, "field 'time'");
        view = finder.findRequiredView(source, R.id.layout, "field 'layout'");
        target.layout = (RelativeLayout) finder.castView(view, R.id.layout, "field 'layout'");
        view = finder.findRequiredView(source, R.id.typeName, "field 'typeName'");
        target.typeName = (TextView) finder.castView(view, R.id.typeName, "field 'typeName'");
        view = finder.findRequiredView(source, R.id.tv_new, "field 'tvNew'");
        target.tvNew = (IconView) finder.castView(view, R.id.tv_new, "field 'tvNew'");
        view = finder.findRequiredView(source, R.id.topLayout, "field 'topLayout'");
        target.topLayout = (LinearLayout) finder.castView(view, R.id.topLayout, "field 'topLayout'");
    }

    @Override
    public void unbind(T target) {
        target.ivImg = null;
        target.tvTitle = null;
        target.time = null;
        target.layout = null;
        target.typeName = null;
        target.tvNew = null;
        target.topLayout = null;
    }
}
