/*
 * Shows the user's profile header and a menu of entries, and sends each entry either to its screen
 * or through sign-in. On each onStart, loadUserInfo fetches the profile on a new thread, copies it
 * into the userInfo field and AppPrefs, and posts updateViews to the main thread, which switches
 * the header between its two states. Menu handlers open their screen directly when
 * AppConfig.pendingUpdate is true, and otherwise open SigninActivity with the screen class under
 * the "target" extra. Views are bound in onActivityCreated, which runs before onStart. EventBus
 * events trigger either a fresh fetch or just a redraw.
 */
package cn.com.dalvotec.xiangpi.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.dalvotec.xiangpi.R;
import cn.com.dalvotec.xiangpi.activity.CollectionActivity;
import cn.com.dalvotec.xiangpi.activity.DownloadRecordActivity;
import cn.com.dalvotec.xiangpi.activity.FeedBackActivity;
import cn.com.dalvotec.xiangpi.activity.PayActivity;
import cn.com.dalvotec.xiangpi.activity.SigninActivity;
import cn.com.dalvotec.xiangpi.activity.UserCardBindActivity;
import cn.com.dalvotec.xiangpi.activity.UserInfoActivity;
import cn.com.dalvotec.xiangpi.activity.WorkActivity;
import cn.com.dalvotec.xiangpi.app.ApiClient;
import cn.com.dalvotec.xiangpi.app.AppPrefs;
import cn.com.dalvotec.xiangpi.app.AppConfig;
import cn.com.dalvotec.xiangpi.event.EmptyMarkerB;
import cn.com.dalvotec.xiangpi.event.EmptyMarkerF;
import cn.com.dalvotec.xiangpi.event.BooleanWrapper;
import cn.com.dalvotec.xiangpi.bean.ProfileBean;
import cn.com.dalvotec.xiangpi.bean.UserInfoBean;
import cn.com.dalvotec.xiangpi.util.CommonUtils;
import cn.com.dalvotec.xiangpi.view.IconView;

import com.baidu.mobstat.StatService;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import de.greenrobot.event.EventBus;
import de.hdodenhof.circleimageview.CircleImageView;

public class UserFragment extends Fragment {
    // views injection
    @Bind(R.id.civ_avatar)
    CircleImageView mCivAvatar;
    @Bind(R.id.tv_nick_name)
    TextView mTvNickName;
    @Bind(R.id.itv_gender)
    IconView mItvGender;
    @Bind(R.id.tv_user_level)
    TextView mTvUserLevel;
    @Bind(R.id.vs_signin)
    ViewSwitcher mVsSignin;
    @Bind(R.id.bindLayout)
    RelativeLayout bindLayout;
    @Bind(R.id.vipLayout)
    RelativeLayout vipLayout;

    // member variables
    private UserInfoBean userInfo;
    /**
     * Created with no Looper argument, so it posts to the thread that constructs the fragment,
     * normally the main thread. The worker thread in loadUserInfo relies on this to get back to
     * the views.
     */
    private Handler handler = new Handler();

    /**
     * When AppConfig.pendingUpdate is false, it only hides bindLayout and fetches nothing, leaving
     * the rest of the header as it was. Otherwise each call starts a separate thread with no
     * cancellation, and overlapping calls each write userInfo and post their own redraw.
     */
    void loadUserInfo() {
        if (!AppConfig.pendingUpdate) {
            bindLayout.setVisibility(View.GONE);
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                // A null profile, or a profile without a user bean, ends the thread with no change
                // to userInfo, AppPrefs or the views.
                ProfileBean profile = ApiClient.getInstance().getProfile();
                if (profile != null) {
                    if (profile.getUserInfoBean() != null) {
                        userInfo = profile.getUserInfoBean();
                        // AppPrefs is written before the post below, so updateViews reads the new
                        // level through getUserLevel, which is stored by setUserLevel from
                        // getVipType.
                        AppPrefs.getInstance().setPhone(userInfo.getPhone());
                        AppPrefs.getInstance().setNickName(userInfo.getNickName());
                        AppPrefs.getInstance().setRealName(userInfo.getRealName());
                        AppPrefs.getInstance().setGender(userInfo.getGender());
                        AppPrefs.getInstance().setClassId(userInfo.getClassId());
                        AppPrefs.getInstance().setAvatar(userInfo.getAvatar());
                        AppPrefs.getInstance().setUserLevel(userInfo.getVipType());
                        AppPrefs.getInstance().setSchoolName(userInfo.getSchoolName());
                        AppPrefs.getInstance().setEduLevel(userInfo.getEduLevel());
                        AppPrefs.getInstance().setGradeStr(userInfo.getGrade());
                        // stuName is stored only when non-empty, so an empty or null reply keeps
                        // the name saved earlier. The other fields are overwritten
                        // unconditionally.
                        if (!TextUtils.isEmpty(userInfo.getStuName())) {
                            AppPrefs.getInstance().setStuName(userInfo.getStuName());
                        }
                        // Views must not be touched from the worker thread, so the refresh is
                        // posted to the handler created with the fragment. A reply that comes
                        // after the fragment has left its activity is not shown.
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (getActivity() == null) {
                                    return;
                                }
                                updateViews();
                            }
                        });
                    }
                }
            }
        }).start();
    }

    /**
     * Redraws the header from the AppConfig flags, AppPrefs and userInfo without any network call.
     * In the pendingUpdate branch it reads userInfo, so it depends on a successful loadUserInfo
     * having run first. It is reached from that load's post and from the EmptyMarkerB event.
     */
    void updateViews() {
        if (AppConfig.syncing) {
            bindLayout.setVisibility(View.GONE);
        } else {
            bindLayout.setVisibility(View.VISIBLE);
        }

        // The vip row is hidden only for a stored level of exactly 19; any other value shows it.
        if (AppPrefs.getInstance().getUserLevel() == 19) {
            vipLayout.setVisibility(View.GONE);
        } else {
            vipLayout.setVisibility(View.VISIBLE);
        }

        // Signed-out state: the ViewSwitcher shows child 0. The avatar request sets the male
        // placeholder with both Glide caches disabled, so no earlier picture is reused.
        if (!AppConfig.pendingUpdate) {
            mVsSignin.setDisplayedChild(0);
            Glide.with(this)
                    .load("")
                    .placeholder(R.drawable.avatar_male)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .centerCrop()
                    .crossFade(0)
                    .into(mCivAvatar);
        } else {
            mVsSignin.setDisplayedChild(1);
            // Gender 1 selects the male placeholder, yellow icon colour and yellow level badge.
            // Any other value, for example 0 or 2, selects the female placeholder and pink
            // styling.
            int gender = userInfo.getGender();
            int resId = R.drawable.avatar_male;
            if (gender != 1) {
                resId = R.drawable.avatar_female;
            }
            // The avatar path from the profile is appended to a fixed host. With both caches off,
            // each redraw downloads it again, so a changed avatar appears on the next load.
            // crossFade(0) swaps the image in without animation.
            Glide.with(this)
                .load("http://www.host.example" + userInfo.getAvatar())
                .placeholder(resId)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .centerCrop()
                .crossFade(0)
                .into(mCivAvatar);
            mTvNickName.setText(userInfo.getNickName());
            if (gender == 1) {
                mItvGender.setTextColor(ContextCompat.getColor(getContext(), R.color.yellowFFCC00));
                mItvGender.setText(R.string.E613);
                mTvUserLevel.setBackgroundResource(R.drawable.bg_yellow_radius);
            } else {
                mItvGender.setTextColor(ContextCompat.getColor(getContext(), R.color.pinkFFBBE2));
                mItvGender.setText(R.string.E612);
                mTvUserLevel.setBackgroundResource(R.drawable.bg_pink_radius);
            }
            // The level label comes from CommonUtils.getUserTypeName on the profile's vip type,
            // while the vip row above uses the copy stored in AppPrefs.
            mTvUserLevel.setText(CommonUtils.getUserTypeName(userInfo.getVipType()));
        }
     }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Only inflates the layout, with attachToRoot false because the fragment manager adds the
        // view. Binding waits for onActivityCreated, when getView() returns this view.
        View view = inflater.inflate(R.layout.fragment_user, container, false);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Binding here, before onStart, is what gives loadUserInfo a non-null bindLayout. The
        // isRegistered check matters because this callback can run again for the same instance,
        // and EventBus rejects a second registration of the same subscriber.
        ButterKnife.bind(this, getView());
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so returning to this screen fetches the profile again.
        loadUserInfo();
    }

    @OnClick(R.id.tvSignin)
    void sign() {
        // Reacts only while pendingUpdate is false; otherwise the tap does nothing.
        if (!AppConfig.pendingUpdate) {
            Intent intent = new Intent(getActivity(), SigninActivity.class);
            startActivity(intent);
        }
    }

    @OnClick(R.id.bindLayout)
    void bind() {
        // vip, civ_avatar, myCollection, myWork and setting share this pattern. When pendingUpdate
        // is true, the destination opens directly. Otherwise SigninActivity opens with the
        // destination's Class stored as a Serializable under "target".
        if (AppConfig.pendingUpdate) {
            Intent intent = new Intent(getActivity(), UserCardBindActivity.class);
            startActivity(intent);
        } else {
            Intent intent = new Intent(getActivity(), SigninActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("target", UserCardBindActivity.class);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    @OnClick(R.id.vipLayout)
    void vip() {
        if (AppConfig.pendingUpdate) {
            Intent intent = new Intent(getActivity(), PayActivity.class);
            startActivity(intent);
        } else {
            Intent intent = new Intent(getActivity(), SigninActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("target", PayActivity.class);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    /**
     * Registering even an empty handler makes avatarLayout clickable, so taps on it are taken
     * there and do nothing.
     */
    @OnClick(R.id.avatarLayout)
    void empty() {
    }

    @OnClick(R.id.civ_avatar)
    public void civ_avatar() {
        // Unlike the other sign-in detours, this one also puts signEvent true into the extras.
        if (AppConfig.pendingUpdate) {
            Intent intent = new Intent(getActivity(), UserInfoActivity.class);
            startActivity(intent);
        } else {
            Intent intent = new Intent(getActivity(), SigninActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("target", UserInfoActivity.class);
            bundle.putBoolean("signEvent", true);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    @OnClick(R.id.myCollectionLayout)
    void myCollection() {
        if (AppConfig.pendingUpdate) {
            Intent intent = new Intent(getActivity(), CollectionActivity.class);
            startActivity(intent);
        } else {
            Intent intent = new Intent(getActivity(), SigninActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("target", CollectionActivity.class);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    @OnClick(R.id.workLayout)
    void myWork() {
        if (AppConfig.pendingUpdate) {
            Intent intent = new Intent(getActivity(), WorkActivity.class);
            startActivity(intent);
        } else {
            Intent intent = new Intent(getActivity(), SigninActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("target", WorkActivity.class);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    @OnClick(R.id.settingLayout)
    void setting() {
        // Opens UserInfoActivity, the same destination as the avatar, but without the signEvent
        // extra.
        if (AppConfig.pendingUpdate) {
            Intent intent = new Intent(getActivity(), UserInfoActivity.class);
            startActivity(intent);
        } else {
            Intent intent = new Intent(getActivity(), SigninActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("target", UserInfoActivity.class);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    @OnClick(R.id.downloadLayout)
    void download() {
        // Opens its screen whatever the pendingUpdate state, as feedback also does.
        Intent intent = new Intent(getActivity(), DownloadRecordActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.feedbackLayout)
    void feedback() {
        Intent intent = new Intent(getActivity(), FeedBackActivity.class);
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // StatService.onResume here and StatService.onPause below are paired, so the statistics
        // library can time this page.
        StatService.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPause(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onActivityCreated; no events are delivered to this
        // fragment after it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    // event handlers
    public void onEventMainThread(EmptyMarkerB marker) {
        // EventBus calls onEventMainThread handlers on the main thread, so they can touch views
        // directly. This one redraws from stored state without fetching.
        updateViews();
    }

    public void onEventMainThread(EmptyMarkerF marker) {
        // Forces a new profile fetch.
        loadUserInfo();
    }

    public void onEventMainThread(BooleanWrapper wrapper) {
        // Only a true flag fetches again; a false one is ignored.
        if (wrapper.isFlag()) {
            loadUserInfo();
        }
    }
}
