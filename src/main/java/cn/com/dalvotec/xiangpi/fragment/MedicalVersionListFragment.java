/*
 * Shows an expandable list filled by MedicalVersionListAdapter from four launch arguments.
 * onActivityCreated binds the list from the inflated layout and only then calls initList. initList
 * reads eduLevel, subject, isArtsMathNode and flag (each 0 when missing), builds the adapter and
 * calls loadVersions. No click listeners are set here, and only the list holds the adapter.
 */
package cn.com.dalvotec.xiangpi.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.dalvotec.xiangpi.R;
import cn.com.dalvotec.xiangpi.adapter.MedicalVersionListAdapter;

import com.baidu.mobstat.StatService;

public class MedicalVersionListFragment extends Fragment{
    @Bind(R.id.expandList)
    ExpandableListView mExpandList;

    private void initList() {
        Bundle bundle = getArguments();
        int eduLevel = bundle.getInt("eduLevel", 0);
        int subject = bundle.getInt("subject", 0);
        int isArtsMathNode = bundle.getInt("isArtsMathNode", 0);
        int flag = bundle.getInt("flag", 0);
        // Passing null removes the default expand arrow from each group row.
        mExpandList.setGroupIndicator(null);
        MedicalVersionListAdapter adapter = new MedicalVersionListAdapter(this);
        adapter.loadVersions(eduLevel, subject, isArtsMathNode, flag);
        mExpandList.setAdapter(adapter);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ButterKnife.bind(this, getView());
        initList();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_medical_list, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with StatService.onPause so the page visit is tracked from resume to pause.
        StatService.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPause(this);
    }
}
