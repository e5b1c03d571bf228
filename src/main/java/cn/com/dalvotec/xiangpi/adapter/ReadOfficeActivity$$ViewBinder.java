/*
 * Connects the views in ReadOfficeActivity's layout to the activity's fields and wires its two
 * title-bar buttons, then releases those fields on unbind. bind looks up each id in source through
 * the finder, casts it into the matching target field, and gives the left and right icons click
 * listeners that call left() and right(). unbind clears the same seven fields that bind fills.
 */
package cn.com.dalvotec.xiangpi.adapter;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.dalvotec.xiangpi.R;

public class ReadOfficeActivity$$ViewBinder<T extends cn.com.dalvotec.xiangpi.adapter.ReadOfficeActivity>
                implements ButterKnife.ViewBinder<T>
{
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source)
	{
		// The same local is reused for each lookup, and findRequiredView fails when an id is
		// absent, so every id bound here must exist in the inflated layout.
		View view;
		view = finder.findRequiredView(source, R.id.titleLayout, "field 'titleLayout'");
		target.titleLayout = finder.castView(view, R.id.titleLayout, "field 'titleLayout'");
		view = finder.findRequiredView(source, R.id.itvLeft, "field 'mLeft' and method 'left'");
		target.mLeft = finder.castView(view, R.id.itvLeft, "field 'mLeft'");
		// ButterKnife's DebouncingOnClickListener ignores a second click that arrives before the
		// first has been handled, so a fast double tap calls left() once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.left();
			}
		});
		view = finder.findRequiredView(source, R.id.itvRight, "field 'mRight' and method 'right'");
		target.mRight = finder.castView(view, R.id.itvRight, "field 'mRight'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.right();
			}
		});
		view = finder.findRequiredView(source, R.id.tvTitle, "field 'mTitle'");
		target.mTitle = finder.castView(view, R.id.tvTitle, "field 'mTitle'");
		view = finder.findRequiredView(source, R.id.pager, "field 'pager'");
		target.pager = finder.castView(view, R.id.pager, "field 'pager'");
		view = finder.findRequiredView(source, R.id.numberbar1, "field 'bnp'");
		target.bnp = finder.castView(view, R.id.numberbar1, "field 'bnp'");
		view = finder.findRequiredView(source, R.id.loadingLayout, "field 'loadLayout'");
		target.loadLayout = finder.castView(view, R.id.loadingLayout, "field 'loadLayout'");
	}

	@Override
	public void unbind(T target)
	{
		// These are the fields bind assigned; the click listeners it set stay on the views.
		target.titleLayout = null;
		target.mLeft = null;
		target.mRight = null;
		target.mTitle = null;
		target.pager = null;
		target.bnp = null;
		target.loadLayout = null;
	}
}
