/*
 * Shows a titled grid of champions. onCreate inflates the layout and binds the views, then
 * setupViews hides the grid behind a loading layout and starts the adapter's load. showContent is
 * public and swaps the loading layout for the grid; nothing in this class calls it. The left icon
 * simply finishes the activity.
 */
package cn.com.dalvotec.xiangpi.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.dalvotec.xiangpi.R;
import cn.com.dalvotec.xiangpi.adapter.ChampionAdapter;
import cn.com.dalvotec.xiangpi.app.BaseActivity;
import cn.com.dalvotec.xiangpi.view.IconView;
import cn.com.dalvotec.xiangpi.view.WrapHeightGridView;

import com.baidu.mobstat.StatService;

/**
 * 状元指路
 *
 */
public class ChampionListActivity extends BaseActivity {

    private ChampionAdapter adapter;

    @Bind(R.id.loadingLayout)
    LinearLayout loadingLayout;

    @Bind(R.id.itvLeft)
    IconView itvLeft;

    @Bind(R.id.tvTitle)
    TextView tvTitle;

    @Bind(R.id.gridView)
    WrapHeightGridView gridView;

    private void setupViews() {
        itvLeft.setVisibility(View.VISIBLE);
        tvTitle.setText("状元指路");

        // INVISIBLE rather than GONE keeps the grid's layout space while data loads.
        gridView.setVisibility(View.INVISIBLE);

        adapter = new ChampionAdapter(this);
        // The load starts before the adapter is attached to the grid.
        adapter.loadChampions();

        gridView.setAdapter(adapter);
    }

    public void showContent() {
        gridView.setVisibility(View.VISIBLE);
        loadingLayout.setVisibility(View.GONE);
    }

    @OnClick(R.id.itvLeft)
    void itvLeft() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_champion_list);
        // Must run after setContentView, because the views have to exist, and before setupViews,
        // which uses the bound fields.
        ButterKnife.bind(this);

        setupViews();
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.onResume(this);
    }
}
