/*
 * Binds the eight views of a first-lesson row to FirstLessonAdapter.ViewHolder and releases them.
 * bind, reached through ButterKnife.bind in the holder's constructor, finds each required view by
 * id in the source and casts it to its field's declared type, such as LinearLayout for layout and
 * CircleImageView for civ_avatar. A missing id fails with the quoted field name. unbind sets the
 * same eight fields to null so the holder stops referring to the row's views.
 */
package cn.com.dalvotec.xiangpi.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.com.dalvotec.xiangpi.R;

public class FirstLessonAdapter$ViewHolder$$ViewBinder<T extends FirstLessonAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for each lookup; the order of lookups does not affect the result,
        // since every view is found independently in the same source.
        View view;
        view = finder.findRequiredView(source, R.id.layout, "field 'layout'");
        target.layout = finder.castView(view, R.id.layout, "field 'layout'");
        view = finder.findRequiredView(source, R.id.civ_avatar, "field 'circleImageView'");
        target.circleImageView = finder.castView(view, R.id.civ_avatar, "field 'circleImageView'");
        view = finder.findRequiredView(source, R.id.iv_centerImg, "field 'centerImg'");
        target.centerImg = finder.castView(view, R.id.iv_centerImg, "field 'centerImg'");
        view = finder.findRequiredView(source, R.id.tv_schoolName, "field 'schoolName'");
        target.schoolName = finder.castView(view, R.id.tv_schoolName, "field 'schoolName'");
        view = finder.findRequiredView(source, R.id.tv_subjectName, "field 'subjectName'");
        target.subjectName = finder.castView(view, R.id.tv_subjectName, "field 'subjectName'");
        view = finder.findRequiredView(source, R.id.tv_desc, "field 'desc'");
        target.desc = finder.castView(view, R.id.tv_desc, "field 'desc'");
        view = finder.findRequiredView(source, R.id.tv_num, "field 'num'");
        target.num = finder.castView(view, R.id.tv_num, "field 'num'");
        view = finder.findRequiredView(source, R.id.tv_date, "field 'date'");
        target.date = finder.castView(view, R.id.tv_date, "field 'date'");
    }

    @Override
    public void unbind(T target) {
        target.layout = null;
        target.circleImageView = null;
        target.centerImg = null;
        target.schoolName = null;
        target.subjectName = null;
        target.desc = null;
        target.num = null;
        target.date = null;
    }
}
