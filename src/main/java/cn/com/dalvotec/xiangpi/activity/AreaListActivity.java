/*
 * Hosts a list of areas whose contents and navigation live in AreaListAdapter. The activity loads
 * the first level with loadAreas(0), and both the back icon and the system back key call the
 * adapter's goBack instead of finishing. It also remembers whether it was opened with the
 * isFormBindStuId flag, and shows or hides a loading overlay through showLoading and hideLoading.
 */
package cn.com.dalvotec.xiangpi.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.dalvotec.xiangpi.R;
import cn.com.dalvotec.xiangpi.adapter.AreaListAdapter;
import cn.com.dalvotec.xiangpi.app.BaseActivity;
import cn.com.dalvotec.xiangpi.view.IconView;

import com.baidu.mobstat.StatService;

public class AreaListActivity extends BaseActivity {

    @Bind(R.id.itvLeft)
    IconView itvLeft;
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.list)
    ListView mList;
    @Bind(R.id.loadingLayout)
    LinearLayout loadLayout;

    private boolean formBindStuId;
    private AreaListAdapter adapter;

    private void initViews(){
        // False when the intent has no such extra; read back through isFromBindStuId.
        formBindStuId = getIntent().getBooleanExtra("isFormBindStuId", false);
        tvTitle.setText(R.string.title_activity_area);
        itvLeft.setVisibility(View.VISIBLE);
        adapter = new AreaListAdapter(this);
        mList.setAdapter(adapter);
        adapter.loadAreas(0);
    }

    public void showLoading(){
        loadLayout.setVisibility(View.VISIBLE);
    }

    public void hideLoading(){
        loadLayout.setVisibility(View.GONE);
    }

    @OnClick(R.id.itvLeft)
    void itvLeftClicked(){
        adapter.goBack();
    }

    /**
     * Replaces the default back behaviour entirely, so the adapter's goBack decides whether the
     * screen ever closes.
     */
    @Override
    public void onBackPressed() {
        adapter.goBack();
    }

    public boolean isFromBindStuId() {
        return formBindStuId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_area_list);
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Each pause is reported to the statistics service, pairing with the resume report below.
        StatService.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.onResume(this);
    }
}
