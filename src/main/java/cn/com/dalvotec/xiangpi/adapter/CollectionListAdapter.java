/*
 * Backs the collection list by loading pages of ten favourites from ApiClient on a background
 * thread and applying each result on the handler's thread, where the page counter, the item list
 * and the refresh layout's state change. A refresh restarts at page 1, and a page-1 result
 * replaces the list while later pages append to it. Each row shows a two-digit number, the cleaned
 * content, the subject and the time. A tap opens a screen chosen by clickType, and a long press
 * offers deletion through a dialog. Removing the last row starts a fresh load of the same type.
 */
package cn.com.dalvotec.xiangpi.adapter;

import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.dalvotec.xiangpi.R;
import cn.com.dalvotec.xiangpi.activity.TestActivity;
import cn.com.dalvotec.xiangpi.activity.TestDetailActivity;
import cn.com.dalvotec.xiangpi.activity.VideoListActivity;
import cn.com.dalvotec.xiangpi.app.ApiClient;
import cn.com.dalvotec.xiangpi.bean.CollectionBean;
import cn.com.dalvotec.xiangpi.bean.CollectionListBean;
import cn.com.dalvotec.xiangpi.bean.TestBean;
import cn.com.dalvotec.xiangpi.fragment.BaseCollectionFragment;
import cn.com.dalvotec.xiangpi.util.CommonUtils;
import cn.com.dalvotec.xiangpi.view.DeleteCollectionDialog;
import cn.com.dalvotec.xiangpi.view.MyRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class CollectionListAdapter extends BaseAdapter {

    /**
     * Next page to request; a refresh resets it to 1, and it advances only when a response
     * succeeds, even an empty one.
     */
    private int page = 1;
    private MyRefreshLayout refreshLayout;
    /**
     * Built with the no-argument constructor, so results are posted to the looper of the thread
     * that created the adapter.
     */
    private Handler handler = new Handler();
    private BaseCollectionFragment fragment;
    /**
     * Remembered from the last load so removeItem can reload the same collection type.
     */
    private int requestType;
    private List<CollectionBean> items = new ArrayList<>();
    /**
     * Selects the tap action in ViewHolder.bind: 1, 2 and 3 open different screens, and any other
     * value does nothing.
     */
    private int clickType;

    public CollectionListAdapter(BaseCollectionFragment fragment, MyRefreshLayout refreshLayout, int clickType) {
        this.fragment = fragment;
        this.refreshLayout = refreshLayout;
        this.clickType = clickType;
    }

    public CollectionBean getCollectionBean(int position) {
        return items.get(position);
    }

    /**
     * Passes true to setEditable, the same value the load path uses when the list ends up empty.
     */
    public void clearItems() {
        items.clear();
        fragment.setEditable(true);
        notifyDataSetChanged();
    }

    public void loadCollections(boolean refresh, final int type) {
        this.requestType = type;

        if (refresh) {
            page = 1;
        }
        // Captured so the response can be matched against page later; a refresh started in the
        // meantime resets page and makes this response stale.
        final int requestPage = page;

        new Thread(new Runnable() {
            @Override
            public void run() {

                // This blocking call runs off the handler's thread; it uses the page captured when
                // the load was started.
                final CollectionListBean bean = ApiClient.getInstance().getFavoriteList(requestPage, 10, type);

                handler.post(new Runnable() {
                    @Override
                    public void run() {

                        // A response for a page that is no longer the next one is dropped. A
                        // load-more on an emptied list also asks for page 1, so the load-more
                        // footer is released whichever request this was.
                        if (requestPage != page) {
                            refreshLayout.setLoading(false);
                            return;
                        }

                        // Old rows are cleared only now, when the first page arrives, so they stay
                        // visible during a refresh.
                        if (page == 1) {
                            items.clear();
                            refreshLayout.setRefreshing(false);
                        } else {
                            refreshLayout.setLoading(false);
                        }

                        // A null or failed bean leaves page unchanged; on the first page the list
                        // has already been cleared, so setEditable gets true, otherwise false.
                        if (bean == null || !bean.isSuccess()) {
                            if (bean != null)
                                Toast.makeText(fragment.getActivity(), bean.getMessage(), Toast.LENGTH_SHORT).show();
                            if (page == 1) {
                                fragment.setEditable(true);
                            } else {
                                fragment.setEditable(false);
                            }
                        } else {
                            // Page advances before the list is checked, so even an empty success
                            // moves the next load-more on.
                            page++;
                            List<CollectionBean> itms = bean.getCollectionBeanList();
                            if (itms!=null && itms.size() > 0) {
                                items.addAll(itms);
                                refreshLayout.setHasMoreData(true);
                                fragment.setEditable(false);
                            }else if(items.size() <= 0) {
                                fragment.setEditable(true);
                            }else{
                                fragment.setEditable(false);
                            }
                            // A short page marks the end and overrides the earlier true: 7 items
                            // of 10 turn load-more off, while exactly 10 leave it on.
                            if (itms==null||itms.size() < 10)
                                refreshLayout.setHasMoreData(false);

                        }

                        notifyDataSetChanged();
                    }
                });
            }
        }).start();
    }

    /**
     * Positions outside the list are ignored, but the empty check still runs, so calling this on
     * an empty list also reloads page 1.
     */
    public void removeItem(int position) {
        if (position >= 0 && position < items.size()) {
            items.remove(position);
            notifyDataSetChanged();
        }
        if (items.size() <= 0) {
            loadCollections(true, requestType);
        }
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return getCollectionBean(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(fragment.getContext()).inflate(R.layout.error_test_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.bind(position);
        return convertView;
    }

    @SuppressWarnings("WeakerAccess")
    class ViewHolder {
        @Bind(R.id.tv_num)
        TextView mTvNum;
        @Bind(R.id.content)
        TextView mContent;
        @Bind(R.id.tv_edu)
        TextView mTvEdu;
        @Bind(R.id.tv_time)
        TextView mTvTime;
        @Bind(R.id.layout)
        RelativeLayout mLayout;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        public void bind(final int position) {
            String num;
            // Numbers are one-based and padded to two digits: position 0 shows 01, position 8
            // shows 09 and position 9 shows 10.
            if (position + 1 < 10) {
                num = "0" + (position + 1);
            } else {
                num = (position + 1) + "";
            }
            mTvNum.setText(num);
            // The item is captured for the listeners below, which are replaced on each bind so a
            // recycled row acts on its current item.
            final CollectionBean item = items.get(position);
            mContent.setText(CommonUtils.cleanHtml(item.getCollectContent()));
            mTvTime.setText(item.getCollectCreattimeStr());
            mTvEdu.setText(CommonUtils.getSubjectName(item.getSubject()));
            mLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    switch (clickType) {
                        case 1:
                            // Builds a TestBean from the collected content, answer and explanation
                            // and passes it as the bean extra to the detail screen.
                            TestBean bean = new TestBean();
                            bean.setHtmlTitle(item.getCollectContent());
                            bean.setAnswer(item.getAnswer());
                            bean.setExplain(item.getExplain());
                            Intent intent = new Intent(fragment.getActivity(), TestDetailActivity.class);
                            intent.putExtra("bean", bean);
                            fragment.getActivity().startActivity(intent);
                            break;

                        // 最新试题
                        case 2:
                            // Opens the test screen in mode 3 with the collected id as the test id
                            // and flags it as coming from collections.
                            Intent intent1 = new Intent(fragment.getActivity(), TestActivity.class);
                            intent1.putExtra("type", 3);
                            intent1.putExtra("title", "最新试题");
                            intent1.putExtra("newTestId", item.getCollectId());
                            intent1.putExtra("isCollection", true);
                            fragment.getActivity().startActivity(intent1);
                            break;

                        case 3:
                            // Opens the video list with the collected id as objId and type 1,
                            // started through the fragment rather than its activity.
                            Intent intent2 = new Intent(fragment.getActivity(), VideoListActivity.class);
                            intent2.putExtra("objId", item.getCollectId());
                            intent2.putExtra("type", 1);
                            intent2.putExtra("isCollection", true);
                            fragment.startActivity(intent2);
                            break;
                        default:
                            break;
                    }
                }

            });

            mLayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // The dialog receives the item's id, its list position and clickType;
                    // returning true consumes the long press.
                    DeleteCollectionDialog deleteCollectionDialog = new DeleteCollectionDialog(fragment.getContext(), item.getId(), position, clickType);
                    deleteCollectionDialog.show();
                    return true;

                }
            });
        }
    }

}
