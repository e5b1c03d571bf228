/*
 * Chooses which fragment fills the work screen from the user's class id. loadClassInfo fetches the
 * profile on a worker thread, stores the class id in AppPrefs, and posts showFragment back to the
 * main thread. showFragment shows a SubjectFragment when the id is positive and
 * AppConfig.pendingUpdate is set, and a JoinClassFragment otherwise. Class events from EventBus,
 * delivered on the main thread, repeat the same swap with a new or stored id. currentFragment
 * records which fragment to remove next time.
 */
package cn.com.dalvotec.xiangpi.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import butterknife.ButterKnife;

import cn.com.dalvotec.xiangpi.R;
import cn.com.dalvotec.xiangpi.app.ApiClient;
import cn.com.dalvotec.xiangpi.app.AppConfig;
import cn.com.dalvotec.xiangpi.app.AppPrefs;
import cn.com.dalvotec.xiangpi.app.BaseActivity;
import cn.com.dalvotec.xiangpi.bean.ProfileBean;
import cn.com.dalvotec.xiangpi.bean.UserInfoBean;
import cn.com.dalvotec.xiangpi.event.ClassIdEvent;
import cn.com.dalvotec.xiangpi.event.ClassRefreshEvent;
import cn.com.dalvotec.xiangpi.event.ClassReloadEvent;
import cn.com.dalvotec.xiangpi.event.ClassExitEvent;
import cn.com.dalvotec.xiangpi.fragment.JoinClassFragment;
import cn.com.dalvotec.xiangpi.fragment.SubjectFragment;

import com.baidu.mobstat.StatService;

import de.greenrobot.event.EventBus;

public class WorkActivity extends BaseActivity {

	private Fragment currentFragment;

	/**
	 * Created on the main thread during field initialisation, so its posts run there; the worker
	 * thread uses it to get back to the UI.
	 */
	private Handler handler = new Handler();

	private void loadClassInfo() {

		new Thread(new Runnable() {
			@Override
			public void run() {

				final ProfileBean profileBean = ApiClient.getInstance()
						.getProfile();

				// If the fetch fails or has no user info, the id stored by an earlier run is kept
				// and used below.
				if (profileBean != null && profileBean.getUserInfoBean() != null) {

					final UserInfoBean userInfo = profileBean.getUserInfoBean();
					AppPrefs.getInstance().setClassId(userInfo.getClassId());
				}

				handler.post(new Runnable() {
					@Override
					public void run() {
						showFragment(AppPrefs.getInstance().getClassId());
					}
				});
			}
		}).start();
	}

	private void showFragment(int classId) {

		Fragment fragment;

		if (classId > 0 && AppConfig.pendingUpdate) {

			fragment = new SubjectFragment();
			Bundle args = new Bundle();
			// Edu level counts from 1 while position counts from 0, so level 3 gives position 2;
			// the unset value -1 maps to position 0.
			args.putInt("position", AppPrefs.getInstance().getEduLevel() == -1 ? 0 : AppPrefs.getInstance().getEduLevel() - 1);
			args.putInt("type", 4);
			fragment.setArguments(args);
		} else {

			fragment = new JoinClassFragment();
		}

		FragmentManager manager = getSupportFragmentManager();
		FragmentTransaction transaction = manager.beginTransaction();
		// The old fragment is removed, so only the shown one stays in the fragment manager.
		if (currentFragment != null) {

			transaction.remove(currentFragment);
		}

		currentFragment = fragment;
		if (fragment.isAdded()) {

			transaction.show(fragment);
		} else {

			transaction.add(R.id.fragmentLayout, fragment);
		}

		// Allows the commit after onSaveInstanceState, which the posted callback or an event may
		// reach, at the cost of the change not being restored.
		transaction.commitAllowingStateLoss();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_work);

		ButterKnife.bind(this);

		// EventBus throws if the same subscriber registers twice, so the check guards against
		// that.
		if (!EventBus.getDefault().isRegistered(this)) {

			EventBus.getDefault().register(this);
		}

		loadClassInfo();
	}

	@Override
	protected void onDestroy() {
		EventBus.getDefault().unregister(this);
		super.onDestroy();

		ButterKnife.unbind(this);
	}

	/**
	 * Id 0 fails the classId > 0 test, so leaving a class always shows JoinClassFragment.
	 */
	public void onEventMainThread(ClassExitEvent event) {
		showFragment(0);
	}

	public void onEventMainThread(ClassIdEvent event) {
		showFragment(event.getValue());
	}

	public void onEventMainThread(ClassRefreshEvent event) {

		showFragment(AppPrefs.getInstance().getClassId());
	}

	public void onEventMainThread(ClassReloadEvent event) {

		showFragment(AppPrefs.getInstance().getClassId());
	}

	@Override
	public void onPause() {
		super.onPause();
		StatService.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		StatService.onResume(this);
	}
}
