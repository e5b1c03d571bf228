/*
 * Shows one level of an area tree and lets the user drill down. loadAreas fetches the children of
 * a parent id on a worker thread and swaps them into areaList half a second later on the handler's
 * thread. Each tapped area is pushed onto parentStack, and goBack pops it to reload the level it
 * was listed in, finishing the activity once the stack is empty. Tapping a leaf either posts its
 * code on EventBus and closes, or first sends the code to the server through modifyArea, depending
 * on isFromBindStuId.
 */
package cn.com.dalvotec.xiangpi.adapter;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.dalvotec.xiangpi.R;
import cn.com.dalvotec.xiangpi.activity.AreaListActivity;
import cn.com.dalvotec.xiangpi.app.ApiClient;
import cn.com.dalvotec.xiangpi.bean.AreaBean;
import cn.com.dalvotec.xiangpi.bean.AreaListBean;
import cn.com.dalvotec.xiangpi.bean.BaseBean;
import cn.com.dalvotec.xiangpi.event.StringWrapper;
import cn.com.dalvotec.xiangpi.view.IconView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

public class AreaListAdapter extends BaseAdapter {
    private AreaListActivity activity;
    private Handler handler = new Handler();
    private List<AreaBean> areaList = new ArrayList<>();
    // 保存父区域
    private Stack<AreaBean> parentStack = new Stack<>();

    public AreaListAdapter(AreaListActivity activity) {
        this.activity = activity;
    }

    /**
     * The result is posted after 500 ms, and hideLoading runs whatever the outcome.
     */
    private void modifyArea(final String areaCode) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final BaseBean bean = ApiClient.getInstance().locateUser(areaCode);
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        activity.hideLoading();
                        // On success the area code is posted and the activity finishes. The server
                        // message is toasted in both the success and failure cases, and a null
                        // response gets a fixed failure toast.
                        if (bean != null) {
                            if (bean.isSuccess()) {
                                EventBus.getDefault().post(new StringWrapper(areaCode));
                                activity.finish();
                            }
                            Toast.makeText(activity, bean.getMessage(), Toast.LENGTH_SHORT).show();

                        } else {
                            Toast.makeText(activity, "修改失败，请稍后再试!", Toast.LENGTH_SHORT).show();
                        }
                    }
                }, 500);
            }
        }).start();
    }

    @Override
    public int getCount() {
        return areaList.size();
    }

    public AreaBean getArea(int position) {
        return areaList.get(position);
    }

    @Override
    public Object getItem(int position) {
        return getArea(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is the area's own id.
        return areaList.get(position).getAreaId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_area, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.bindData(position);
        return convertView;
    }

    /**
     * Worked trace: on the level with parent 0, tap A (id 5) and then B (id 9, parent 5), so the
     * stack is [A, B]. goBack pops B and loads 5, then pops A and loads 0, and with the stack
     * empty it finishes.
     */
    public void goBack() {
        if (parentStack.size() > 0) {
            loadAreas(parentStack.pop().getParentId());
        } else {
            activity.finish();
        }
    }

    public void loadAreas(final int parentId) {
        activity.showLoading();
        new Thread(new Runnable() {
            @Override
            public void run() {
                final AreaListBean bean = ApiClient.getInstance().getAreasByParentId(parentId);
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // On a null or failed response the old list stays, but the redraw and
                        // hideLoading still run, so the loading indicator always closes.
                        if (bean != null && bean.isSucceed()) {
                            areaList.clear();
                            areaList.addAll(bean.getAreaList());
                        }
                        notifyDataSetChanged();
                        activity.hideLoading();
                    }
                }, 500);
            }
        }).start();
    }

    class ViewHolder {
        @Bind(R.id.layout)
        LinearLayout mLayout;
        @Bind(R.id.tv_name)
        TextView mTvName;
        @Bind(R.id.itv_right_arrow)
        IconView mItvRightArrow;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        public void bindData(int position) {
            final AreaBean area = areaList.get(position);
            mTvName.setText(area.getAreaName());
            if (area.isHaveChild()) {
                // 有子区域
                mItvRightArrow.setVisibility(View.VISIBLE);
            } else {
                // 没有子区域
                mItvRightArrow.setVisibility(View.GONE);
            }
            mLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Pushed before the branch, so leaves are pushed as well as areas with
                    // children.
                    parentStack.push(area);
                    if(area.isHaveChild()){
                        loadAreas(area.getAreaId());
                    }else{
                        // In the bind flow the code goes straight back over EventBus without a
                        // server call.
                        if(activity.isFromBindStuId()){
                            EventBus.getDefault().post(new StringWrapper(area.getAreaCode()));
                            activity.finish();
                        }else{
                            modifyArea(area.getAreaCode());
                        }
                    }
                }
            });
        }
    }
}
