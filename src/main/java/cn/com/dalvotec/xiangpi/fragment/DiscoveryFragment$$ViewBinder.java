/*
 * Wires DiscoveryFragment's four view fields to their views when ButterKnife.bind runs, and clears
 * them again on unbind. Each lookup is required, so a layout that lacks any of these ids makes
 * binding throw instead of leaving a field null.
 */
package cn.com.dalvotec.xiangpi.fragment;

import android.view.View;

import butterknife.ButterKnife;

import cn.com.dalvotec.xiangpi.R;

public class DiscoveryFragment$$ViewBinder<T extends DiscoveryFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
    	target.tvTitle = finder.castView((View) finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'"), R.id.tvTitle, "field 'tvTitle'");
        target.mListView = finder.castView((View) finder.findRequiredView(source, R.id.listView, "field 'mListView'"), R.id.listView, "field 'mListView'");
        target.mRefreshLayout = finder.castView((View) finder.findRequiredView(source, R.id.srLayout, "field 'mRefreshLayout'"), R.id.srLayout, "field 'mRefreshLayout'");
        target.emptyLayout = finder.castView((View) finder.findRequiredView(source, R.id.emptyLayout, "field 'emptyLayout'"), R.id.emptyLayout, "field 'emptyLayout'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields is what lets DiscoveryFragment.setEmptyMode detect a destroyed view
        // by checking emptyLayout.
        target.tvTitle = null;
        target.mListView = null;
        target.mRefreshLayout = null;
        target.emptyLayout = null;
    }
}
