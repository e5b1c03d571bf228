package cn.com.dalvotec.xiangpi.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.com.dalvotec.xiangpi.R;

/**
 * Shown by WorkActivity and WorkFragment in place of the homework subjects when the user is in no
 * class: a message saying so.
 */
public class JoinClassFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_join_class, container, false);
    }
}
