/*
 * Connects the champion row holder to its six views: bind looks up each by id in the source, casts
 * it to the field's declared type (ImageView, TextView or RelativeLayout) and stores it, and
 * unbind clears every field. findRequiredView fails with an error naming the field if any id is
 * missing, so a layout bound here must contain all six.
 */
package cn.com.dalvotec.xiangpi.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.dalvotec.xiangpi.R;

public class ChampionAdapter$ViewHolder$$ViewBinder<T extends ChampionAdapter.ViewHolder>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.ivHead = finder.castView((View) finder.findRequiredView(source, R.id.iv_head, "field 'ivHead'"),
                R.id.iv_head, "field 'ivHead'");
        // The description string passed with each lookup serves only as the field name in that
        // lookup's error message.
        target.highSchool = finder.castView((View) finder.findRequiredView(source, R.id.high_school,
                "field 'highSchool'"), R.id.high_school, "field 'highSchool'");
        target.tvName = finder.castView((View) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'"),
                R.id.tv_name, "field 'tvName'");
        target.tvUniversity = finder.castView((View) finder.findRequiredView(source, R.id.tv_university,
                "field 'tvUniversity'"), R.id.tv_university, "field 'tvUniversity'");
        target.tvScore = finder.castView((View) finder.findRequiredView(source, R.id.tv_score, "field 'tvScore'"),
                R.id.tv_score, "field 'tvScore'");
        target.layout = finder.castView((View) finder.findRequiredView(source, R.id.layout, "field 'layout'"),
                R.id.layout, "field 'layout'");
    }

    /**
     * Clearing the fields drops the holder's references to the row views.
     */
    @Override
    public void unbind(T target) {
        target.ivHead = null;
        target.highSchool = null;
        target.tvName = null;
        target.tvUniversity = null;
        target.tvScore = null;
        target.layout = null;
    }
}
