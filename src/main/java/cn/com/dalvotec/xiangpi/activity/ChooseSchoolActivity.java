/*
 * Lists the schools that match an education level and region passed in the launching Intent.
 * onCreate binds the views and calls init, which reads the four filter extras, attaches the
 * adapter, shows the loading view and starts loadSchools. loadSchools queries ApiClient on a
 * background thread and hands work back to the main thread through the shared Handler. showResult
 * then either fades the list in or reveals the empty view, and it hides the loading view in both
 * cases.
 */
package cn.com.dalvotec.xiangpi.activity;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.dalvotec.xiangpi.R;
import cn.com.dalvotec.xiangpi.adapter.ChooseSchoolAdapter;
import cn.com.dalvotec.xiangpi.app.ApiClient;
import cn.com.dalvotec.xiangpi.app.BaseActivity;
import cn.com.dalvotec.xiangpi.bean.ScoreSchoolListBean;
import cn.com.dalvotec.xiangpi.view.IconView;

import com.baidu.mobstat.StatService;

public class ChooseSchoolActivity extends BaseActivity {

    /**
     * Filter values set in init from the Intent, 0 when an extra is absent, and passed unchanged
     * to getSchools.
     */
    private int eduLevel = 0;
    private int province = 0;
    private int city = 0;
    private int county = 0;

    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.itvLeft)
    IconView itvLeft;

    @Bind(R.id.empty_view)
    View empty_view;
    @Bind(R.id.loading_view)
    View loading_view;
    @Bind(R.id.list)
    ListView mListView;

    private ChooseSchoolAdapter adapter;

    void init() {
        tvTitle.setText(R.string.title_activity_set_school);

        itvLeft.setVisibility(View.VISIBLE);

        empty_view.setVisibility(View.GONE);
        loading_view.setVisibility(View.VISIBLE);

        Intent intent = getIntent();
        eduLevel = intent.getIntExtra("eduLevel", 0);
        province = intent.getIntExtra("province", 0);
        city = intent.getIntExtra("city", 0);
        county = intent.getIntExtra("county", 0);

        adapter = new ChooseSchoolAdapter(this);
        mListView.setAdapter(adapter);

        loadSchools();
    }

    /**
     * Created while the activity is constructed on the main thread, so every runnable posted to it
     * runs where views and the adapter may be touched.
     */
    private Handler handler = new Handler();

    /**
     * Called from the worker thread, so it posts its view changes instead of touching them
     * directly.
     */
    void showResult(final boolean show) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (show) {
                    adapter.notifyDataSetChanged();
                    Animator animator = AnimatorInflater.loadAnimator(ChooseSchoolActivity.this, R.animator.fade_in);
                    animator.setTarget(mListView);
                    animator.start();
                } else {
                    empty_view.setVisibility(View.VISIBLE);
                }
                loading_view.setVisibility(View.GONE);
            }
        });
    }

    void loadSchools() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final ScoreSchoolListBean result = ApiClient.getInstance().getSchools(eduLevel, province, city, county);
                // A null response and an empty school list both take the empty-view path.
                if (result != null && result.getSchoolList().size() > 0) {
                    // The adapter update is posted before showResult posts its own runnable, and
                    // both share one Handler queue, so the schools are in the adapter before the
                    // list fades in.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            adapter.addSchools(result.getSchoolList());
                            adapter.notifyDataSetChanged();
                        }
                    });
                    showResult(true);
                } else {
                    showResult(false);
                }
            }
        }).start();
    }

    @OnClick(R.id.itvLeft)
    void itvLeftClicked() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_school);
        ButterKnife.bind(this);
        // init must follow ButterKnife.bind because it writes to the bound views at once.
        init();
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
