/*
 * Backs the discovery article list by fetching pages of ten articles from ApiClient on a
 * background thread. On the handler's thread it then replaces or extends the list, updates the
 * refresh layout and tells the fragment whether to show its empty mode. Each row shows an optional
 * image loaded with Glide, the type name, the new and top markers, the title and the part of the
 * creation time before its first space. A tap opens the article's detail screen by id.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.dalvotec.xiangpi.R;
import cn.com.dalvotec.xiangpi.activity.DiscoverDetailActivity;
import cn.com.dalvotec.xiangpi.app.ApiClient;
import cn.com.dalvotec.xiangpi.bean.DiscoveryBean;
import cn.com.dalvotec.xiangpi.fragment.DiscoveryFragment;
import cn.com.dalvotec.xiangpi.view.IconView;
import cn.com.dalvotec.xiangpi.view.MyRefreshLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.List;

public class DiscoverAdapter extends BaseAdapter {

    private List<DiscoveryBean> items = new ArrayList<>();
    private Handler handler = new Handler();
    /**
     * Next page to request; a refresh resets it, and it advances only when a response brings at
     * least one article.
     */
    private int page = 1;
    private MyRefreshLayout refreshLayout;
    private DiscoveryFragment fragment;

    public DiscoverAdapter(DiscoveryFragment fragment, MyRefreshLayout refreshLayout) {
        this.fragment = fragment;
        this.refreshLayout = refreshLayout;
    }

    public DiscoveryBean getDiscoveryBean(int position) {
        return items.get(position);
    }

    public void load(boolean refresh) {
        if (refresh) {
            page = 1;
        }
        // Kept so the response can tell whether a refresh reset page while the request was
        // running.
        final int requestPage = page;
        new Thread(new Runnable() {
            @Override
            public void run() {
                // This blocking call runs off the handler's thread; it uses the page captured when
                // the load was started.
                final List<DiscoveryBean> discoverList = ApiClient.getInstance().getArticles(requestPage, 10, 0);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // A response for a page that is no longer the next one is dropped.
                        if (requestPage != page) {
                            refreshLayout.setLoading(false);
                            return;
                        }
                        // The current rows are removed only when page 1 arrives, so they stay on
                        // screen during a refresh.
                        if (page == 1) {
                            items.clear();
                            refreshLayout.setRefreshing(false);
                        } else {
                            refreshLayout.setLoading(false);
                        }
                        // Only a non-empty list advances page; a null result and an empty one are
                        // both treated as no data and leave page as it was.
                        if (discoverList != null&&discoverList.size()>0) {
                            page++;
                            items.addAll(discoverList);
                            refreshLayout.setHasMoreData(true);
                            fragment.setEmptyMode(false);
                        } else {
                            // The toast text differs for the first page and a later one, and only
                            // an empty first page switches the fragment to empty mode.
                            Toast.makeText(fragment.getActivity(),page==1?"暂无数据!":"没有更多数据了!",Toast.LENGTH_SHORT).show();
                            if(page==1){
                                fragment.setEmptyMode(true);
                            }else {
                                fragment.setEmptyMode(false);
                            }
                        }
                        // Fewer than ten articles means the last page: with 4 of 10, load-more is
                        // turned off right after being turned on above.
                        if (discoverList==null||discoverList.size() < 10) {
                            refreshLayout.setHasMoreData(false);
                        }
                        notifyDataSetChanged();
                    }
                });
            }
        }).start();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return getDiscoveryBean(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids come from the article ids.
        return items.get(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(fragment.getContext()).inflate(R.layout.discover_list_item, parent, false);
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
        @Bind(R.id.iv_img)
        ImageView ivImg;
        @Bind(R.id.tv_title)
        TextView tvTitle;
        @Bind(R.id.time)
        TextView time;
        @Bind(R.id.layout)
        RelativeLayout layout;
        @Bind(R.id.typeName)
        TextView typeName;
        @Bind(R.id.tv_new)
        IconView tvNew;
        @Bind(R.id.topLayout)
        LinearLayout topLayout;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        public void bind(int position) {
            final DiscoveryBean discovery = items.get(position);

            // The image view is shown only for a non-empty URL; Glide ties the request to the
            // fragment's lifecycle and caches the cropped result on disk.
            if (!TextUtils.isEmpty(discovery.getImgUrl())) {
                Glide.with(fragment)
                        .load(discovery.getImgUrl())
                        .diskCacheStrategy(DiskCacheStrategy.RESULT)
                        .centerCrop()
                        .crossFade().into(ivImg);
                ivImg.setVisibility(View.VISIBLE);
            } else {
                ivImg.setVisibility(View.GONE);
            }

            typeName.setText(discovery.getTypeName());

            // Both markers are set on every bind, so a recycled row never keeps the previous
            // article's state.
            if(discovery.isIsNew()){
                tvNew.setVisibility(View.VISIBLE);
            }else{
                tvNew.setVisibility(View.GONE);
            }

            if(discovery.isIsTop()){
                topLayout.setVisibility(View.VISIBLE);
            }else{
                topLayout.setVisibility(View.GONE);
            }

            tvTitle.setText(discovery.getTitle());
            String t = discovery.getCreateTime();
            // Shows the creation time up to its first space: a value like "A B" becomes "A", a
            // value with no space is shown whole, and a null or empty value shows nothing.
            time.setText(TextUtils.isEmpty(t) ? "" : (t.indexOf(" ") < 0 ? t : t.substring(0, t.indexOf(" "))));

            // The listener is replaced on each bind and captures this row's article, whose id is
            // passed as the id extra.
            layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(fragment.getActivity(), DiscoverDetailActivity.class);
                    intent.putExtra("id", discovery.getId());
                    fragment.getActivity().startActivity(intent);
                }
            });

        }
    }
}
