/*
 * Hosts either a join-class page or a subject page as a child fragment, swapping them whenever the
 * subject changes. The choice is made when the activity is created and again on every SwitchEvent,
 * SubjectSelectEvent, NewWorkEvent or RefreshEvent delivered by EventBus. The fragment stays
 * registered from onActivityCreated until onDestroyView. currentFragment keeps the child on screen
 * so that each switch can remove it before adding the new one.
 */
package cn.com.dalvotec.xiangpi.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import cn.com.dalvotec.xiangpi.R;
import cn.com.dalvotec.xiangpi.app.AppConfig;
import cn.com.dalvotec.xiangpi.app.AppSession;
import cn.com.dalvotec.xiangpi.event.NewWorkEvent;
import cn.com.dalvotec.xiangpi.event.RefreshEvent;
import cn.com.dalvotec.xiangpi.event.SubjectSelectEvent;
import cn.com.dalvotec.xiangpi.event.SwitchEvent;
import cn.com.dalvotec.xiangpi.util.CommonUtils;

import com.baidu.mobstat.StatService;

import de.greenrobot.event.EventBus;

public class WorkFragment extends Fragment {

    private Fragment currentFragment;

    /**
     * 刷新页面
     */
    private void refreshFragment() {
        switchFragment(AppSession.getInstance().getSubject());
    }

    /**
     * 切换Fragment
     *
     * @param subject 大于0且允许显示科目时显示科目页面，否则显示加入班级页面
     */
    private void switchFragment(int subject) {
        Fragment fragment;
        // A subject of 0 or below, or subject display turned off in AppConfig, yields
        // JoinClassFragment.
        if (subject <= 0 || !AppConfig.showSubject) {
            fragment = new JoinClassFragment();
        } else {
            fragment = new SubjectFragment();
            Bundle args = new Bundle();
            // Position is the session subject index minus one, except that -1 maps to 0; for
            // example, index 3 gives position 2.
            args.putInt("position", AppSession.getInstance().getSubjectIndex() == -1 ? 0 : AppSession.getInstance().getSubjectIndex() - 1);
            args.putInt("flag", 2);
            fragment.setArguments(args);
        }

        // Removal of the old child and addition of the new one share one transaction, so both
        // happen in the same commit.
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        if (null != currentFragment) {
            ft.remove(currentFragment);
        }
        currentFragment = fragment;
        if (fragment.isAdded()) {
            ft.show(fragment);
        } else {
            ft.add(R.id.fragmentLayout, fragment);
        }

        // commitAllowingStateLoss lets a switch run even after the activity has saved its state,
        // at the cost that such a switch may be lost on restore.
        ft.commitAllowingStateLoss();

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        View root = getView();
        ButterKnife.bind(this, root);
        // The check avoids registering twice when onActivityCreated runs again for a recreated
        // view.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        refreshFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_work, container, false);
        ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        ButterKnife.unbind(this);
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

    /**
     * 切换Fragment到加入班级页面
     */
    public void onEventMainThread(SwitchEvent event) {
        // SwitchEvent forces the join-class page by passing 0.
        switchFragment(0);
    }

    /**
     * 切换Fragment
     */
    public void onEventMainThread(SubjectSelectEvent event) {
        // Uses the subject carried by the event instead of the session value.
        switchFragment(event.getSubject());
    }

    public void onEventMainThread(NewWorkEvent event) {
        CommonUtils.log("----> newWork");
        // NewWorkEvent and RefreshEvent both rebuild from the session subject, just as
        // refreshFragment does.
        switchFragment(AppSession.getInstance().getSubject());
    }

    public void onEventMainThread(RefreshEvent event) {
        switchFragment(AppSession.getInstance().getSubject());
    }

}
