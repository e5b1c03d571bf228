/*
 * Connects the five views of a search-record row to a SearchRecordAdapter.ViewHolder and clears
 * them on unbind. bind finds each required id in the row view and casts it into the holder's
 * field, and it fails if the row layout lacks any of them.
 */
package cn.com.dalvotec.xiangpi.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.com.dalvotec.xiangpi.R;

public class SearchRecordAdapter$ViewHolder$$ViewBinder<T extends SearchRecordAdapter.ViewHolder>
                implements ButterKnife.ViewBinder<T>
{
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source)
	{
		View view;
		view = finder.findRequiredView(source, R.id.img, "field 'mImg'");
		target.mImg = finder.castView(view, R.id.img, "field 'mImg'");
		view = finder.findRequiredView(source, R.id.tips, "field 'mTips'");
		target.mTips = finder.castView(view, R.id.tips, "field 'mTips'");
		view = finder.findRequiredView(source, R.id.time, "field 'mTime'");
		target.mTime = finder.castView(view, R.id.time, "field 'mTime'");
		view = finder.findRequiredView(source, R.id.tv_num, "field 'mTvNum'");
		target.mTvNum = finder.castView(view, R.id.tv_num, "field 'mTvNum'");
		view = finder.findRequiredView(source, R.id.layout, "field 'mLayout'");
		target.mLayout = finder.castView(view, R.id.layout, "field 'mLayout'");
	}

	/**
	 * Clears the same five fields that bind filled, so the holder no longer refers to the row's
	 * views.
	 */
	@Override
	public void unbind(T target)
	{
		target.mImg = null;
		target.mTips = null;
		target.mTime = null;
		target.mTvNum = null;
		target.mLayout = null;
	}
}
