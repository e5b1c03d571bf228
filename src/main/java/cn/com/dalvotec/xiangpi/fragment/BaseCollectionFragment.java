package cn.com.dalvotec.xiangpi.fragment;

import android.support.v4.app.Fragment;

public class BaseCollectionFragment extends Fragment {
    /**
     * Does nothing here. Subclasses override it to switch their own edit mode.
     */
    public void setEditable(boolean editable){

    }
}
