/*
 * Wires the SetQQActivity layout to the activity's fields. bind looks up each required view by id,
 * casts it to the field's type and stores it on the target. It also attaches click listeners for
 * the back icon and the save button. unbind clears the same four fields so the activity no longer
 * holds those views.
 */
package cn.com.dalvotec.xiangpi.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.dalvotec.xiangpi.R;
import cn.com.dalvotec.xiangpi.view.ClearEditText;
import cn.com.dalvotec.xiangpi.view.IconView;

public class SetQQActivity$$ViewBinder<T extends cn.com.dalvotec.xiangpi.activity.SetQQActivity> implements ViewBinder<T>
{
	public void bind(final Finder finder, final T target, Object source)
	{
		View view;
		// findRequiredView fails if the id is absent, and its message names both the field and the
		// click method that depend on it.
		view = (View) finder.findRequiredView(source, R.id.itvLeft, "field 'itvLeft' and method 'itvLeftClicked'");
		target.itvLeft = (IconView) finder.castView(view, R.id.itvLeft, "field 'itvLeft'");
		// The debouncing listener drops rapid repeated taps before forwarding to the activity
		// method.
		view.setOnClickListener(new DebouncingOnClickListener() {

			@Override
			public void doClick(View p0) {
				target.itvLeftClicked();
			}
		});

		target.tvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'"), R.id.tvTitle, "field 'tvTitle'");

		target.etQq = (ClearEditText) finder.castView((View) finder.findRequiredView(source, R.id.et_qq, "field 'etQq'"), R.id.et_qq, "field 'etQq'");

		view = (View) finder.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'btn_saveClicked'");
		target.btnSave = (Button) finder.castView(view, R.id.btn_save, "field 'btnSave'");
		view.setOnClickListener(new DebouncingOnClickListener() {

			@Override
			public void doClick(View p0) {
				target.btn_saveClicked();
			}
		});
	}

	public void unbind(T target)
	{
		target.itvLeft = null;
		target.tvTitle = null;
		target.etQq = null;
		target.btnSave = null;
	}
}
