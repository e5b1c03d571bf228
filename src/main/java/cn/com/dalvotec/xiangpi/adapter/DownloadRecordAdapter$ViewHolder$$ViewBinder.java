/*
 * Looks up the five views of one download record row by resource id, casts them into the holder's
 * fields (the icon as an IconView), and sets those fields back to null on unbind.
 */
package cn.com.dalvotec.xiangpi.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.dalvotec.xiangpi.R;
import cn.com.dalvotec.xiangpi.view.IconView;

@SuppressWarnings("unchecked")
public class DownloadRecordAdapter$ViewHolder$$ViewBinder<T extends cn.com.dalvotec.xiangpi.adapter.DownloadRecordAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.icon, "field 'icon'");
        target.icon = (IconView) finder.castView(view, R.id.icon, "field 'icon'");
        view = finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = (TextView) finder.castView(view, R.id.title, "field 'title'");
        view = finder.findRequiredView(source, R.id.size, "field 'size'");
        target.size = (TextView) finder.castView(view, R.id.size, "field 'size'");
        view = finder.findRequiredView(source, R.id.date, "field 'date'");
        target.date = (TextView) finder.castView(view, R.id.date, "field 'date'");
        view = finder.findRequiredView(source, R.id.layout, "field 'layout'");
        target.layout = (LinearLayout) finder.castView(view, R.id.layout, "field 'layout'");
    }

    @Override
    public void unbind(T target) {
        target.icon = null;
        target.title = null;
        target.size = null;
        target.date = null;
        target.layout = null;
    }
}
