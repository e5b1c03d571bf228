/*
 * Adds TestFragment to its container on the first creation only.
 */
package cn.com.dalvotec.xiangpi.activity;

import android.os.Bundle;

import cn.com.dalvotec.xiangpi.R;
import cn.com.dalvotec.xiangpi.app.BaseActivity;
import cn.com.dalvotec.xiangpi.fragment.TestFragment;

/**
 * 智能搜索 from the home screen: hosts TestFragment, the tabbed photo-search history.
 */
public class SearchTestActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_test);
        // On recreation the fragment manager restores the existing TestFragment, so adding one
        // again would stack a second copy on top.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.searchTestContainer, new TestFragment())
                    .commit();
        }
    }
}
