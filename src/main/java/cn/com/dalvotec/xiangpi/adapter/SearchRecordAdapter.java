/*
 * Fills a list with search records fetched page by page from ApiClient. loadRecords requests a
 * page of 10 on a worker thread and posts the reply to the main thread, where page 1 replaces the
 * list and later pages extend it, and the refresh layout's refreshing, loading and more-data flags
 * and the fragment's empty state are updated. pageIndex, searchType and requestSerial carry state
 * between calls, and the serial lets a newer load cancel the result of an older one. getView
 * recycles rows through ViewHolder, which draws one record and opens a detail screen on tap or a
 * delete dialog on a long press.
 */
package cn.com.dalvotec.xiangpi.adapter;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.dalvotec.xiangpi.R;
import cn.com.dalvotec.xiangpi.activity.RecognizeDetailActivity;
import cn.com.dalvotec.xiangpi.app.ApiClient;
import cn.com.dalvotec.xiangpi.app.AppPrefs;
import cn.com.dalvotec.xiangpi.bean.SearchRecordBean;
import cn.com.dalvotec.xiangpi.bean.SearchRecordListBean;
import cn.com.dalvotec.xiangpi.fragment.SearchRecordListFragment;
import cn.com.dalvotec.xiangpi.util.CommonUtils;
import cn.com.dalvotec.xiangpi.view.DeleteSearchDialog;
import cn.com.dalvotec.xiangpi.view.MyRefreshLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.List;

public class SearchRecordAdapter extends BaseAdapter{


    private List<SearchRecordBean> records = new ArrayList<>();
    private SearchRecordListFragment fragment;
    private MyRefreshLayout refreshLayout;
    /**
     * Next page to request; it starts at 1, is reset by a flushing load and advances only after a
     * successful reply.
     */
    private int pageIndex = 1;
    private Handler uiHandler = new Handler();
    /**
     * The last type loaded, reused when removeRecord reloads and passed to the delete dialog.
     */
    private int searchType;
    /**
     * Increased by each loadRecords call; a posted reply is applied only if its serial is still
     * the latest.
     */
    private int requestSerial;


    public SearchRecordAdapter(SearchRecordListFragment fragment, MyRefreshLayout refreshLayout) {
        this.fragment = fragment;
        this.refreshLayout = refreshLayout;
    }

    public SearchRecordBean getRecord(int position) {
        return records.get(position);
    }

    public void clearRecords() {
        records.clear();
        fragment.setEmptyState(true);
        notifyDataSetChanged();
    }

    public void loadRecords(boolean flush,final int type) {
        if (flush) {
            pageIndex = 1;
        }
        searchType = type;
        final int page = pageIndex;
        // If calls take serials 3 and then 4, requestSerial is 4 when reply 3 arrives, so reply 3
        // is dropped.
        final int serial = ++requestSerial;
        new Thread(new Runnable() {
            @Override
            public void run() {

                String geTuiId = AppPrefs.getInstance().getGeTuiId();
                if(TextUtils.isEmpty(geTuiId)){
                    geTuiId = AppPrefs.getInstance().getGeTuiId();
                    AppPrefs.getInstance().setGeTuiId(geTuiId);
                }

                // The page size of 10 here must match the size check below that decides whether
                // more pages exist.
                final SearchRecordListBean bean = ApiClient.getInstance().getTakePicList(page, 10, geTuiId, type);
                uiHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // A reply to a request that a later load has replaced is dropped.
                        if (serial != requestSerial) {
                            // A dropped load-more reply still clears the loading indicator so it
                            // does not stay shown.
                            if (page != 1) {
                                refreshLayout.setLoading(false);
                            }
                            return;
                        }
                        // Page 1 clears the old rows before adding new ones, so a refresh replaces
                        // the list rather than appending.
                        if (page == 1) {
                            records.clear();
                            refreshLayout.setRefreshing(false);
                        } else {
                            refreshLayout.setLoading(false);
                        }
                        if (bean != null && bean.isSuccess()) {
                            // Advancing only on success means a failed load-more asks for the same
                            // page again next time.
                            pageIndex = page + 1;
                            List<SearchRecordBean> data = bean.getList();
                            if (data != null && data.size() > 0) {
                                records.addAll(data);
                                refreshLayout.setHasMoreData(true);
                                fragment.setEmptyState(false);
                            } else {
                                // page 1 means the first page was loaded
                                if(records.size() <= 0 && page == 1 ){
                                    fragment.setEmptyState(true);
                                }else{
                                    fragment.setEmptyState(false);
                                }

                            }
                            // A short page ends paging: 7 rows, or none, turns off more-data even
                            // though the branch above turned it on.
                            if (data == null || data.size() < 10) {
                                refreshLayout.setHasMoreData(false);
                            }
                        } else {
                            // The server's message is shown only when a reply arrived and the
                            // fragment is still attached to an activity.
                            if (bean != null && fragment.getActivity() != null) {
                                Toast.makeText(fragment.getActivity(), bean.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                            if (page == 1) {
                                fragment.setEmptyState(true);
                            } else {
                                fragment.setEmptyState(false);
                            }
                        }
                        notifyDataSetChanged();
                    }
                });

            }
        }).start();

    }

    /**
     * 删除条目
     */
    public void removeRecord(int position){
        // An out-of-range position removes nothing.
        if(position >= 0 && position < records.size()){
            records.remove(position);
            notifyDataSetChanged();
        }
        // Once the last row is gone, the list reloads from page 1 with the last search type.
        if(records.size() <= 0){
            loadRecords(true,searchType);
        }
    }

    @Override
    public int getCount() {
        return records.size();
    }

    @Override
    public Object getItem(int position) {
        return getRecord(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated and given a holder only when there is no view to reuse; a reused
        // row keeps the holder in its tag.
        if(convertView == null){
            LayoutInflater inflater = LayoutInflater.from(fragment.getContext());
            convertView =  inflater.inflate(R.layout.item_pictures_record,parent,false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }
        holder.bindData(position);
        return convertView;
    }

    class ViewHolder {
        @Bind(R.id.img)
        ImageView mImg;
        @Bind(R.id.tips)
        TextView mTips;
        @Bind(R.id.time)
        TextView mTime;
        @Bind(R.id.tv_num)
        TextView mTvNum;
        @Bind(R.id.layout)
        RelativeLayout mLayout;

        ViewHolder(View convertView) {
            ButterKnife.bind(this, convertView);
        }

        public void bindData(final int position) {

            final SearchRecordBean record = records.get(position);
            int num = position + 1;
            // Numbers are 1-based and padded to two digits: position 2 shows 03 and position 11
            // shows 12.
            String numStr = (num < 10 ? "0" + num : "" + num);
            mTvNum.setText(numStr);

            Glide.with(fragment)
                           .load(record.getOsskeyUrl())
                           .diskCacheStrategy(DiskCacheStrategy.ALL)
                           .centerCrop()
                           .crossFade()
                           .into(mImg);

            mTime.setText(record.getCreateTime());
            // Records of type 0 show no stage and subject text.
            if(record.getType() == 0){
                mTips.setText("");
            }else{
                mTips.setText(CommonUtils.getSchoolStage(record.getEduLevel()) +
                                      CommonUtils.getSubjectName(record.getSubject()));
            }
            mLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent= new Intent(fragment.getActivity(), RecognizeDetailActivity.class);
                    intent.putExtra("filePath",record.getOsskeyUrl());
                    intent.putExtra("taskId",record.getId());
                    intent.putExtra("fileId",record.getFid());
                    intent.putExtra("time",record.getCreateTime());
                    fragment.getActivity().startActivity(intent);
                }
            });
            mLayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // The dialog gets the position captured when this row was bound, plus the
                    // current search type and the record's id.
                    new DeleteSearchDialog(fragment.getContext(),searchType,record.getId(),position).show();
                    return true;
                }
            });
        }
    }
}
