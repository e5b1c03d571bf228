/*
 * Shows an expandable list from MedicalListAdapter where expanding a group selects it and
 * collapsing it deselects it, with at most two groups at a time. The group and child click
 * listeners keep selectedIds (the ids sent onward) and selectedBeans (the expanded groups) in
 * step. After each change they slide the submit bar in or out, depending on whether any id is
 * selected. submit() either shows a BuyVipDialog or joins the ids into a comma list and starts
 * TestActivity. onActivityCreated must bind the views before initList runs, because initList uses
 * both bound fields.
 */
package cn.com.dalvotec.xiangpi.fragment;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.dalvotec.xiangpi.R;
import cn.com.dalvotec.xiangpi.activity.TestActivity;
import cn.com.dalvotec.xiangpi.adapter.MedicalListAdapter;
import cn.com.dalvotec.xiangpi.app.AppConfig;
import cn.com.dalvotec.xiangpi.bean.MedicalBean;
import cn.com.dalvotec.xiangpi.bean.MedicalChildBean;
import cn.com.dalvotec.xiangpi.view.BuyVipDialog;

import com.baidu.mobstat.StatService;

import java.util.ArrayList;
import java.util.List;

/**
 * 体检考点列表
 */
public class MedicalListFragment extends Fragment{
    @Bind(R.id.expandList)
    ExpandableListView mExpandList;

    @Bind(R.id.submitBtn)
    RelativeLayout submitLayout;

    private int eduLevel;
    private int subject;
    private int flag;
    private int tjType; //体检方式  0：非VIP，1：VIP
    private int nodeId;//节点id
    private int isArtsMathNode;
    private MedicalListAdapter adapter;
    /**
     * Tells whether the submit bar is slid in, so showSubmit and hideSubmit animate only when the
     * state really changes.
     */
    private boolean submitVisible = false;
    /**
     * Ids passed to TestActivity as medicalIds. It holds child ids, or the group's own id for a
     * group without a child list.
     */
    private List<Integer> selectedIds = new ArrayList<>();
    /**
     * Groups expanded through this fragment; its size enforces the two-group limit.
     */
    private List<MedicalBean> selectedBeans = new ArrayList<>();

    /**
     * Reads the launch arguments, where a missing key gives 0, builds the adapter and installs
     * both listeners. It needs an arguments bundle and the bound views.
     */
    private void initList() {
        Bundle bundle = getArguments();
        eduLevel = bundle.getInt("eduLevel", 0);
        subject = bundle.getInt("subject", 0);
        flag = bundle.getInt("flag", 0);
        tjType = bundle.getInt("tjType", 0);
        nodeId = bundle.getInt("nodeId", 0);
        isArtsMathNode = bundle.getInt("isArtsMathNode", 0);
        mExpandList.setGroupIndicator(null);
        adapter = new MedicalListAdapter(this, tjType);
        // Flag 2 loads groups under nodeId; any other flag loads by eduLevel, subject,
        // isArtsMathNode and flag.
        if (flag == 2) {
            adapter.loadGroups(nodeId);
        } else {
            adapter.loadChildren(eduLevel, subject, isArtsMathNode, flag);
        }
        mExpandList.setAdapter(adapter);
        mExpandList.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView expandableListView, View view, int groupPosition, long l) {
                // State before the click: a collapsed group is about to expand and is selected, an
                // expanded group is about to collapse and is deselected.
                boolean isExpanded = expandableListView.isGroupExpanded(groupPosition);
                MedicalBean medicalBean = adapter.getGroupBean(groupPosition);
                List<MedicalChildBean> beanList = medicalBean.getChildList();
                if (!isExpanded) {
                    if (selectedBeans.size() >= 2) {
                        Toast.makeText(getActivity(), "最多只能选择两个节点!", Toast.LENGTH_SHORT).show();
                        // Returning true consumes the click, so a third group stays collapsed and
                        // nothing is added.
                        return true;
                    } else {
                        // In non-VIP mode, or for a group whose getIsHaveChild is 0, expanding
                        // selects ids directly. For a VIP group with children, ids come only from
                        // child clicks. Example: a non-VIP group with children 5 and 6 adds 5 and
                        // 6; a group with no child list adds its own id.
                        if (tjType == 0 || medicalBean.getIsHaveChild() == 0) {
                            if (beanList != null && beanList.size() > 0) {
                                for (MedicalChildBean cBean : beanList) {
                                    selectedIds.add(cBean.getId());
                                }
                            } else {
                                selectedIds.add(medicalBean.getId());
                            }
                        }
                        // The group counts toward the limit even when it added no ids.
                        selectedBeans.add(medicalBean);
                    }
                } else {
                    // Collapsing removes every id the group could have added and clears the
                    // children's selected flags, which covers both the expand path and VIP child
                    // picks.
                    if (beanList != null && beanList.size() > 0) {
                        for (MedicalChildBean cBean : beanList) {
                            // Boxing with Integer.valueOf makes this List.remove(Object);
                            // remove(int) would treat the id as an index.
                            selectedIds.remove(Integer.valueOf(cBean.getId()));
                            cBean.setSelected(false);
                        }
                    } else {
                        selectedIds.remove(Integer.valueOf(medicalBean.getId()));
                    }
                    selectedBeans.remove(medicalBean);
                }
                if (selectedIds.size() <= 0) {
                    hideSubmit();
                } else {
                    showSubmit();
                }
                // Returning false lets the list expand or collapse the group as usual after the
                // selection update.
                return false;
            }
        });

        mExpandList.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView expandableListView, View view, int groupPosition, int childPosition, long l) {
                // Only VIP mode toggles single children. In non-VIP mode a child click changes no
                // selection but still refreshes the bar and the rows.
                if (tjType == 1) {
                    MedicalChildBean childBean = adapter.getChildBean(groupPosition, childPosition);
                    if (selectedIds.contains(childBean.getId())) {
                        // The cast picks remove(Object), so the id is not taken as a list index.
                        selectedIds.remove((Integer) childBean.getId());
                        childBean.setSelected(false);
                    } else {
                        selectedIds.add(childBean.getId());
                        childBean.setSelected(true);
                    }
                }
                if (selectedIds.size() <= 0) {
                    hideSubmit();
                } else {
                    showSubmit();
                }
                // Redraws the rows so the changed selected flag becomes visible.
                adapter.notifyDataSetChanged();
                return false;
            }
        });
    }

    @OnClick(R.id.submitBtn)
    void submit() {
        // In VIP mode the test starts only while AppConfig.syncing is true. Otherwise a
        // BuyVipDialog is shown and the selection is kept.
        if (tjType == 1 && !AppConfig.syncing) {
            BuyVipDialog dialog = new BuyVipDialog(getActivity());
            dialog.show();
        } else {
            // Joins the ids with commas and no trailing comma: [5, 6, 9] gives "5,6,9", one id
            // gives just that id, and an empty list gives "".
            StringBuilder ids = new StringBuilder();
            for (int i = 0; i < selectedIds.size(); i ++) {
                if (i < selectedIds.size() - 1) {
                    ids.append(selectedIds.get(i)).append(",");
                } else {
                    ids.append(selectedIds.get(i));
                }
            }
            Intent intent = new Intent(getActivity(), TestActivity.class);
            intent.putExtra("type", 8);
            intent.putExtra("flag", flag);
            // tjType is shifted by one for the test screen: 0 is sent as 1 and 1 as 2.
            intent.putExtra("tjType", tjType + 1);
            intent.putExtra("medicalIds", ids.toString());
            intent.putExtra("subjectId", subject);
            String subjectCode = "";
            // Only subject 2 gets a code: "3" when isArtsMathNode is 1 and "2" otherwise. Every
            // other subject sends an empty string.
            if (subject == 2) {
                subjectCode = isArtsMathNode == 1 ? "3" : "2";
            }
            intent.putExtra("subjectCode", subjectCode);
            intent.putExtra("eduLevel", eduLevel);
            intent.putExtra("title", "体检");
            intent.putExtra("nodeId", nodeId);
            startActivity(intent);
            // Finishing the host activity removes this screen from the back stack, so backing out
            // of TestActivity does not return here.
            getActivity().finish();
        }
    }

    /**
     * Slides the bar down by its own height over 500 ms. It stays VISIBLE and is only moved out of
     * view.
     */
    public void hideSubmit() {
        if (submitVisible) {
            final ObjectAnimator animator = ObjectAnimator.ofFloat(
                    submitLayout, "translationY", 0, submitLayout.getHeight());
            animator.setDuration(500);
            animator.start();
            submitVisible = false;
        }
    }

    /**
     * Sets the bar visible first, then slides it up from one height below into place over 500 ms.
     */
    public void showSubmit() {
        if (!submitVisible) {
            submitLayout.setVisibility(View.VISIBLE);
            final ObjectAnimator animator = ObjectAnimator.ofFloat(
                    submitLayout, "translationY", submitLayout.getHeight(), 0);
            animator.setDuration(500);
            animator.start();
            submitVisible = true;
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getView() exists only after onCreateView, and initList needs the bound fields, so
        // binding has to happen here and first.
        ButterKnife.bind(this, getView());
        initList();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_expandable_list, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // StatService.onResume and onPause are paired to track the time this page is shown.
        StatService.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPause(this);
    }
}
