/*
 * A Runnable meant for a worker thread: it makes one synchronous profile call, then posts the view
 * updates to the fragment's handler so that they run on that handler's thread. The fragment's
 * handler and its three header views are shared with the fragment. Nothing is posted when the call
 * fails.
 */
package cn.com.dalvotec.xiangpi.fragment;

import android.text.TextUtils;

import cn.com.dalvotec.xiangpi.R;
import cn.com.dalvotec.xiangpi.app.ApiClient;
import cn.com.dalvotec.xiangpi.app.AppPrefs;
import cn.com.dalvotec.xiangpi.bean.ProfileBean;
import cn.com.dalvotec.xiangpi.bean.UserInfoBean;
import cn.com.dalvotec.xiangpi.util.CommonUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * Loads the profile off the UI thread and fills ScoreSubjectAnalysisFragment's header (avatar,
 * name, user level) on its handler, as ScoreAllAnalysisFragment does. A failed load leaves the
 * header as the layout has it.
 */
class InitDataTask implements Runnable {
    private final ScoreSubjectAnalysisFragment fragment;

    InitDataTask(ScoreSubjectAnalysisFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // The call returns its bean directly, so run() must not be called on the UI thread, which
        // would stall for the whole request.
        ProfileBean profileBean = ApiClient.getInstance().getProfile();
        // Both the profile and its user info must be non-null; otherwise the task ends quietly
        // without posting.
        if (profileBean != null && profileBean.getUserInfoBean() != null) {
            // Declared final so the posted Runnable can capture it.
            final UserInfoBean userInfoBean = profileBean.getUserInfoBean();
            fragment.handler.post(new Runnable() {
                @Override
                public void run() {
                    // The views are unbound once the fragment's view is gone.
                    if (fragment.getView() == null) {
                        return;
                    }
                    // Gender 1 picks the male placeholder; any other value, 0 included, picks the
                    // female one.
                    int imgId = userInfoBean.getGender() == 1 ? R.drawable.avatar_male : R.drawable.avatar_female;
                    // Disk and memory caching are both off, so a changed avatar shows on the next
                    // load instead of a cached copy. crossFade(0) swaps it in without a visible
                    // fade. The placeholder shows until the load ends.
                    Glide.with(fragment).load("http://www.host.example" + AppPrefs.getInstance().getAvatar())
                            .placeholder(imgId)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .skipMemoryCache(true)
                            .centerCrop()
                            .crossFade(0)
                            .into(fragment.mCivAvatar);
                    fragment.mTvNickName.setText(TextUtils.isEmpty(userInfoBean.getStuName()) ? "" : userInfoBean.getStuName());
                    // CommonUtils maps the vip type number to the level label shown in the header.
                    fragment.mTvUserLevel.setText(CommonUtils.getUserTypeName(userInfoBean.getVipType()));
                }
            });
        }
    }
}
