/*
 * Connects UserFragment's annotated fields and click handlers to the views of its inflated layout.
 * bind looks up each id in source through the Finder and stores the seven views that have fields
 * on the target. It then attaches click listeners that call back into the target's handler
 * methods. unbind clears those seven fields again.
 */
package cn.com.dalvotec.xiangpi.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.dalvotec.xiangpi.R;

public class UserFragment$$ViewBinder<T extends UserFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, which fails with the quoted description when an id is
   * absent, so the layout passed as source must contain all fourteen ids below. target and finder
   * are final so the anonymous listeners can capture them.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.civ_avatar, "field 'mCivAvatar' and method 'civ_avatar'");
    // castView converts the found view to the field's declared type, here CircleImageView, and
    // reports the quoted description if the view has another type.
    target.mCivAvatar = finder.castView(view, R.id.civ_avatar, "field 'mCivAvatar'");
    // The same view serves as both field and click target. DebouncingOnClickListener drops taps
    // that arrive while an earlier tap is still pending, so a fast double tap runs the handler
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.civ_avatar();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_nick_name, "field 'mTvNickName'");
    target.mTvNickName = finder.castView(view, R.id.tv_nick_name, "field 'mTvNickName'");
    view = finder.findRequiredView(source, R.id.itv_gender, "field 'mItvGender'");
    target.mItvGender = finder.castView(view, R.id.itv_gender, "field 'mItvGender'");
    view = finder.findRequiredView(source, R.id.tv_user_level, "field 'mTvUserLevel'");
    target.mTvUserLevel = finder.castView(view, R.id.tv_user_level, "field 'mTvUserLevel'");
    view = finder.findRequiredView(source, R.id.vs_signin, "field 'mVsSignin'");
    target.mVsSignin = finder.castView(view, R.id.vs_signin, "field 'mVsSignin'");
    // As with the avatar, this view is stored in a field and also gets a click listener.
    view = finder.findRequiredView(source, R.id.bindLayout, "field 'bindLayout' and method 'bind'");
    target.bindLayout = finder.castView(view, R.id.bindLayout, "field 'bindLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.bind();
      }
    });
    view = finder.findRequiredView(source, R.id.vipLayout, "field 'vipLayout' and method 'vip'");
    target.vipLayout = finder.castView(view, R.id.vipLayout, "field 'vipLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.vip();
      }
    });
    // From here on the ids have no field on the target, only a handler, so each view is looked up
    // and given a listener but never stored.
    view = finder.findRequiredView(source, R.id.tvSignin, "method 'sign'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.sign();
      }
    });
    view = finder.findRequiredView(source, R.id.avatarLayout, "method 'empty'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.empty();
      }
    });
    view = finder.findRequiredView(source, R.id.myCollectionLayout, "method 'myCollection'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.myCollection();
      }
    });
    view = finder.findRequiredView(source, R.id.workLayout, "method 'myWork'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.myWork();
      }
    });
    view = finder.findRequiredView(source, R.id.settingLayout, "method 'setting'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.setting();
      }
    });
    view = finder.findRequiredView(source, R.id.downloadLayout, "method 'download'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.download();
      }
    });
    view = finder.findRequiredView(source, R.id.feedbackLayout, "method 'feedback'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.feedback();
      }
    });
  }

  /**
   * Only the seven stored views are released; the listeners attached in bind stay on their views.
   */
  @Override public void unbind(T target) {
    target.mCivAvatar = null;
    target.mTvNickName = null;
    target.mItvGender = null;
    target.mTvUserLevel = null;
    target.mVsSignin = null;
    target.bindLayout = null;
    target.vipLayout = null;
  }
}
