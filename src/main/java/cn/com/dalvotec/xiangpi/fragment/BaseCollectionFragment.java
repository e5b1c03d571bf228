/*
 * Base fragment whose setEditable does nothing by default and which unregisters itself from the
 * default EventBus when destroyed.
 */
package cn.com.dalvotec.xiangpi.fragment;

import android.support.v4.app.Fragment;

import de.greenrobot.event.EventBus;

public class BaseCollectionFragment extends Fragment {
    public void setEditable(boolean editable){

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
