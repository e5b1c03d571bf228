/*
 * Connects the views of PaperWorkActivity's layout to the activity's fields and attaches its click
 * handlers. In bind, each view is looked up by id in source through the Finder and cast to its
 * field's type. The views itvLeft, btn_submit and deleteLayout also get a debouncing listener that
 * calls left, submit and delete on the target. unbind sets the same sixteen fields back to null,
 * so bind must run before the activity touches any of these views.
 */
package cn.com.dalvotec.xiangpi.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.dalvotec.xiangpi.R;

public class PaperWorkActivity$$ViewBinder<T extends PaperWorkActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The view is kept in a local because it also needs a listener. The description names both
        // the field and the method, so if the id is missing from the layout, the failure says
        // which binding needs it.
        view = finder.findRequiredView(source, R.id.itvLeft, "field 'itvLeft' and method 'left'");
        target.itvLeft = finder.castView(view, R.id.itvLeft, "field 'itvLeft'");
        // DebouncingOnClickListener drops a second tap that arrives before the first has been
        // handled, so a quick double tap calls left once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.left();
            }
        });
        // Views with no click handler are found and cast in one expression. A required view that
        // the layout lacks stops binding with an error that names the field.
        target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'"), R.id.tvTitle, "field 'tvTitle'");
        target.mTitle = finder.castView(finder.findRequiredView(source, R.id.title, "field 'mTitle'"), R.id.title, "field 'mTitle'");
        target.mImgOverdue = finder.castView(finder.findRequiredView(source, R.id.img_overdue, "field 'mImgOverdue'"), R.id.img_overdue, "field 'mImgOverdue'");
        target.mUnfinished = finder.castView(finder.findRequiredView(source, R.id.unfinished, "field 'mUnfinished'"), R.id.unfinished, "field 'mUnfinished'");
        target.mFinish = finder.castView(finder.findRequiredView(source, R.id.finish, "field 'mFinish'"), R.id.finish, "field 'mFinish'");
        target.mCorrecting = finder.castView(finder.findRequiredView(source, R.id.correcting, "field 'mCorrecting'"), R.id.correcting, "field 'mCorrecting'");
        target.mTvTipTime = finder.castView(finder.findRequiredView(source, R.id.tv_tip_time, "field 'mTvTipTime'"), R.id.tv_tip_time, "field 'mTvTipTime'");
        target.tvTip = finder.castView(finder.findRequiredView(source, R.id.tv_tip, "field 'tvTip'"), R.id.tv_tip, "field 'tvTip'");
        target.mGridView = finder.castView(finder.findRequiredView(source, R.id.gridView, "field 'mGridView'"), R.id.gridView, "field 'mGridView'");
        target.loadingLayout = finder.castView(finder.findRequiredView(source, R.id.loadingLayout, "field 'loadingLayout'"), R.id.loadingLayout, "field 'loadingLayout'");
        view = finder.findRequiredView(source, R.id.btn_submit, "field 'submit' and method 'submit'");
        target.submit = finder.castView(view, R.id.btn_submit, "field 'submit'");
        // Debouncing keeps a double tap on submit from starting two upload requests at the same
        // time.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.submit();
            }
        });
        target.submitLayout = finder.castView(finder.findRequiredView(source, R.id.submitLayout, "field 'submitLayout'"), R.id.submitLayout, "field 'submitLayout'");
        target.descLayout = finder.castView(finder.findRequiredView(source, R.id.descLayout, "field 'descLayout'"), R.id.descLayout, "field 'descLayout'");
        target.desc = finder.castView(finder.findRequiredView(source, R.id.desc, "field 'desc'"), R.id.desc, "field 'desc'");
        view = finder.findRequiredView(source, R.id.deleteLayout, "field 'deleteLayout' and method 'delete'");
        target.deleteLayout = finder.castView(view, R.id.deleteLayout, "field 'deleteLayout'");
        // The same debouncing applies to delete, which also starts a network request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.delete();
            }
        });
    }

    /**
     * Clears every field that bind assigned, so the activity no longer points at views from a
     * layout it has left. The listeners set on those views are not removed here.
     */
    @Override
    public void unbind(T target) {
        target.itvLeft = null;
        target.tvTitle = null;
        target.mTitle = null;
        target.mImgOverdue = null;
        target.mUnfinished = null;
        target.mFinish = null;
        target.mCorrecting = null;
        target.mTvTipTime = null;
        target.tvTip = null;
        target.mGridView = null;
        target.loadingLayout = null;
        target.submit = null;
        target.submitLayout = null;
        target.descLayout = null;
        target.desc = null;
        target.deleteLayout = null;
    }
}
