/*
 * Connects UserInfoActivity's layout to the activity. bind looks up each required view in source
 * through the finder, casts it into one of the activity's ten view fields, and attaches debouncing
 * click listeners that call the activity's handler methods. unbind later nulls those fields. The
 * finder and source decide where views are searched, so the same code works for whatever the
 * activity passes to ButterKnife.bind. Every lookup is required, so a layout lacking any of these
 * ids makes bind throw instead of leaving a field null.
 */
package cn.com.dalvotec.xiangpi.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.dalvotec.xiangpi.R;
import cn.com.dalvotec.xiangpi.view.IconView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * T is bounded by UserInfoActivity so bind can assign its package-private fields and call its
 * package-private click handlers directly.
 */
public class UserInfoActivity$$ViewBinder<T extends UserInfoActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView throws when the id is absent, and castView throws when the view is not
        // the expected class. The quoted description names the field in either error message.
        target.civAvatar = (CircleImageView) finder.castView((View) finder.findRequiredView(source, R.id.civAvatar, "field 'civAvatar'"), R.id.civAvatar, "field 'civAvatar'");
        // The nickname text view is fetched once because it serves two bindings: the tvNickName
        // field and the setNickName click handler, as the description string records.
        View view = (View) finder.findRequiredView(source, R.id.tv_nick_name, "field 'tvNickName' and method 'setNickName'");
        target.tvNickName = (TextView) finder.castView(view, R.id.tv_nick_name, "field 'tvNickName'");
        // ButterKnife's DebouncingOnClickListener shares one enabled flag across all its listeners
        // and re-enables it on the next posted frame, so a second click arriving before then is
        // dropped instead of opening a second screen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // target is captured by the anonymous listener, which is why bind declares it
                // final.
                target.setNickName();
            }
        });
        target.tvUserLevel = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_user_level, "field 'tvUserLevel'"), R.id.tv_user_level, "field 'tvUserLevel'");
        target.tvPhone = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'"), R.id.tv_phone, "field 'tvPhone'");
        target.tvGender = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_gender, "field 'tvGender'"), R.id.tv_gender, "field 'tvGender'");
        target.tvArea = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_area, "field 'tvArea'"), R.id.tv_area, "field 'tvArea'");
        target.tvSchool = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_school, "field 'tvSchool'"), R.id.tv_school, "field 'tvSchool'");
        target.tvEdu = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_edu, "field 'tvEdu'"), R.id.tv_edu, "field 'tvEdu'");
        target.tvName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'");
        target.itvGender = (IconView) finder.castView((View) finder.findRequiredView(source, R.id.itv_gender, "field 'itvGender'"), R.id.itv_gender, "field 'itvGender'");
        ((View) finder.findRequiredView(source, R.id.itvBack, "method 'itvBackClicked'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.itvBackClicked();
            }
        });
        ((View) finder.findRequiredView(source, R.id.fl_avatar, "method 'civAvatarClicked'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.civAvatarClicked();
            }
        });
        ((View) finder.findRequiredView(source, R.id.phoneLayout, "method 'setPhone'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setPhone();
            }
        });
        ((View) finder.findRequiredView(source, R.id.genderLayout, "method 'setGender'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setGender();
            }
        });
        ((View) finder.findRequiredView(source, R.id.areaLayout, "method 'itemAreaClicked'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.itemAreaClicked();
            }
        });
        ((View) finder.findRequiredView(source, R.id.eduLayout, "method 'itemGradeClicked'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.itemGradeClicked();
            }
        });
        ((View) finder.findRequiredView(source, R.id.schoolLayout, "method 'itemSchoolClicked'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.itemSchoolClicked();
            }
        });
        ((View) finder.findRequiredView(source, R.id.nameLayout, "method 'setRealName'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setRealName();
            }
        });
        ((View) finder.findRequiredView(source, R.id.passLayout, "method 'updatePassword'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.updatePassword();
            }
        });
        ((View) finder.findRequiredView(source, R.id.exitLayout, "method 'itemSignOutClicked'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.itemSignOutClicked();
            }
        });
    }

    /**
     * Only the ten view fields are nulled so the activity stops referencing its views; the click
     * listeners set in bind stay on the views themselves.
     */
    @Override
    public void unbind(T target) {
        target.civAvatar = null;
        target.tvNickName = null;
        target.tvUserLevel = null;
        target.tvPhone = null;
        target.tvGender = null;
        target.tvArea = null;
        target.tvSchool = null;
        target.tvEdu = null;
        target.tvName = null;
        target.itvGender = null;
    }
}
