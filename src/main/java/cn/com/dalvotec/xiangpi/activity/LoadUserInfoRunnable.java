/*
 * Fetches the profile on a worker thread and posts the view updates only when both the profile and
 * its user info exist; nothing is posted otherwise, so a failed fetch is silent. The user info is
 * kept in a final local so the posted Runnable sees the value read here.
 */
package cn.com.dalvotec.xiangpi.activity;

import android.text.TextUtils;

import cn.com.dalvotec.xiangpi.R;
import cn.com.dalvotec.xiangpi.app.ApiClient;
import cn.com.dalvotec.xiangpi.bean.ProfileBean;
import cn.com.dalvotec.xiangpi.bean.UserInfoBean;
import cn.com.dalvotec.xiangpi.util.CommonUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * Loads the profile off the UI thread and fills the avatar, name and user level of the score
 * home on the activity's handler. A null profile leaves them as they are.
 */
class LoadUserInfoRunnable implements Runnable {
    private final ScoreMainActivity activity;

    LoadUserInfoRunnable(ScoreMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ProfileBean profileBean = ApiClient.getInstance().getProfile();
        if (profileBean != null && profileBean.getUserInfoBean() != null) {
            final UserInfoBean userInfoBean = profileBean.getUserInfoBean();
            activity.handler.post(new Runnable() {
                @Override
                public void run() {
                    // Gender 1 picks the male avatar and any other value the female one; that
                    // drawable shows while the image loads.
                    int imgId = userInfoBean.getGender() == 1 ? R.drawable.avatar_male : R.drawable.avatar_female;
                    // Disk caching is off, so an avatar changed on the server is fetched again
                    // rather than served from disk.
                    Glide.with(activity).load("http://www.host.example" + userInfoBean.getAvatar())
                            .placeholder(imgId)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .centerCrop()
                            .into(activity.mCivAvatar);
                    // A null or empty name becomes an empty string, so the label is cleared
                    // instead of keeping old text.
                    activity.mTvNickName.setText(TextUtils.isEmpty(userInfoBean.getStuName()) ? "" : userInfoBean.getStuName());
                    activity.mTvUserLevel.setText(CommonUtils.getUserTypeName(userInfoBean.getVipType()));
                }
            });
        }
    }
}
