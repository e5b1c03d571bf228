/*
 * Lists the first-lesson items for one subject: onCreate inflates the layout and binds the views,
 * then setupViews reads the subject id and name from the intent, sets the title, and gives a new
 * adapter to the list before asking it to load that subject's lessons.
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
import cn.com.dalvotec.xiangpi.adapter.FirstLessonAdapter;
import cn.com.dalvotec.xiangpi.app.BaseActivity;
import cn.com.dalvotec.xiangpi.view.IconView;

/**
 * 开学第一课
 */
public class FirstLessonActivity extends BaseActivity {
    @Bind(R.id.itvLeft) IconView itvLeft;
    @Bind(R.id.tvTitle) TextView tvTitle;
    @Bind(R.id.listView) ListView listView;
    @Bind(R.id.loadingLayout) LinearLayout loadLayout;

    @OnClick(R.id.itvLeft) void left() {
        finish();
    }

    private void setupViews() {
        // A missing subjectId extra gives 0; a missing subjectName gives null, which String.format
        // prints as the text null in the title.
        int subjectId = getIntent().getIntExtra("subjectId", 0);
        String subjectName = getIntent().getStringExtra("subjectName");
        itvLeft.setVisibility(View.VISIBLE);

        tvTitle.setText(String.format("开学第一课 · %s", subjectName));

        FirstLessonAdapter adapter = new FirstLessonAdapter(this);
        listView.setAdapter(adapter);
        adapter.loadLessons(subjectId);
    }

    // 显示或隐藏加载动画
    public void setLoading(boolean isLoading) {
        if (isLoading) {
            loadLayout.setVisibility(View.VISIBLE);
        }
        else {
            // GONE, unlike INVISIBLE, also frees the space the loading layout took.
            loadLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first_lesson);
        // Binding must follow setContentView so the views exist, and setupViews must follow
        // binding because it uses the bound fields.
        ButterKnife.bind(this);
        setupViews();
    }
}
