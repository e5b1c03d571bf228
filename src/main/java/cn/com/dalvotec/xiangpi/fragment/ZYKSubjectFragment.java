/*
 * Shows a grid of subjects whose column count depends on a position passed in the arguments.
 * newInstance stores that position, and onCreateView only inflates the layout. onActivityCreated
 * binds the views and runs initGrid, which hides the content and title areas and hands the grid a
 * SubjectGridAdapter built around this fragment. showLoading, hideLoading and showContent toggle
 * the layouts afterwards and need the views bound first.
 */
package cn.com.dalvotec.xiangpi.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.dalvotec.xiangpi.R;
import cn.com.dalvotec.xiangpi.adapter.SubjectGridAdapter;

import com.baidu.mobstat.StatService;

public class ZYKSubjectFragment extends Fragment {

    @Bind(R.id.gv_subject)
    GridView gv_subject;

    @Bind(R.id.loadingLayout)
    LinearLayout mLoadingLayout;

    @Bind(R.id.contentLayout)
    LinearLayout contentLayout;

    @Bind(R.id.titleLayout)
    LinearLayout titleLayout;

    /**
     * Use this factory so that initGrid finds "position" in the arguments; a fragment made with
     * the plain constructor has no arguments at all.
     */
    public static ZYKSubjectFragment newInstance(int position) {
        ZYKSubjectFragment fragment = new ZYKSubjectFragment();
        Bundle args = new Bundle();
        args.putInt("position", position);
        fragment.setArguments(args);
        return fragment;
    }

    void initGrid() {
        contentLayout.setVisibility(View.GONE);
        titleLayout.setVisibility(View.GONE);
        Bundle args = getArguments();
        int position = args.getInt("position");
        // Position 0 gives 3 columns, position 1 gives 2, and any other value keeps 1.
        int columns = 1;
        switch (position) {
            case 0:
                columns = 3;
                break;
            case 1:
                columns = 2;
                break;
        }
        // The adapter receives the column count through setColumns before it is attached to the
        // grid.
        SubjectGridAdapter subjectGridAdapter = new SubjectGridAdapter(this);
        subjectGridAdapter.setColumns(columns);
        gv_subject.setAdapter(subjectGridAdapter);
    }

    public void showLoading() {
        mLoadingLayout.setVisibility(View.VISIBLE);
    }

    public void hideLoading() {
        mLoadingLayout.setVisibility(View.GONE);
    }

    public void showContent() {
        contentLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        View root = getView();
        // Binding happens here rather than in onCreateView, so the view fields stay null until the
        // activity is created.
        ButterKnife.bind(this, root);
        initGrid();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_choose, container, false);
        return root;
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
