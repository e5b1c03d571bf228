/*
 * Backs a grid of homework answer images, where each entry is a server image, a local photo being
 * uploaded, or a trailing "add" tile. setImages fills the list from server file records. addImage
 * inserts a local photo, compresses and uploads it on a worker thread, and records the outcome as
 * a picture state. ViewHolder.bind turns that state into a loading overlay, a retry overlay or a
 * delete button, and runs retries and deletes the same way. Worker threads never touch the list or
 * the views; they post results through a shared Handler, which then calls notifyDataSetChanged.
 */
package cn.com.dalvotec.xiangpi.adapter;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v4.util.LruCache;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.dalvotec.xiangpi.R;
import cn.com.dalvotec.xiangpi.activity.PaperWorkActivity;
import cn.com.dalvotec.xiangpi.app.ApiClient;
import cn.com.dalvotec.xiangpi.app.AppConfig;
import cn.com.dalvotec.xiangpi.app.OnPositionClickListener;
import cn.com.dalvotec.xiangpi.bean.DelHomeWorkAnswerBean;
import cn.com.dalvotec.xiangpi.bean.HomeWorkFileBean;
import cn.com.dalvotec.xiangpi.bean.HomeWorkUploadBean;
import cn.com.dalvotec.xiangpi.bean.ImageBean;
import cn.com.dalvotec.xiangpi.util.BitmapUtil;
import cn.com.dalvotec.xiangpi.util.BitmapUtils;
import cn.com.dalvotec.xiangpi.util.CommonUtils;
import cn.com.dalvotec.xiangpi.view.ChoosePhotoDialog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class ImageAdapter extends BaseAdapter {
    /**
     * Holds decoded local photos keyed by file path, so scrolling does not decode the same file
     * twice. Server images bypass it and go through Glide.
     */
    private LruCache<String, Bitmap> bitmapCache;
    /**
     * Order matters: when the list is editable, the add tile is always the last entry, and
     * addImage inserts directly in front of it.
     */
    private LinkedList<ImageBean> images = new LinkedList<ImageBean>();
    /**
     * Created on the thread that builds the adapter and bound to its Looper. Worker threads post
     * list and state changes through it.
     */
    private Handler handler = new Handler();
    private Context context;
    private OnPositionClickListener photoSource;
    private PaperWorkActivity activity;
    /**
     * When true, setImages adds no add tile and bind hides every delete button.
     */
    private boolean readOnly;
    /**
     * True while a delete request is out. Deletes run one at a time, so the server counts each
     * index after the earlier deletes.
     */
    private boolean deleting;

    public ImageAdapter(Context context, OnPositionClickListener photoSource) {
        super();
        this.context = context;
        this.photoSource = photoSource;
        this.activity = (PaperWorkActivity) context;

        // The cache budget is in bytes and is a quarter of the maximum heap. For example, a 256 MB
        // heap gives a 64 MB cache.
        final int maxMemory = (int) Runtime.getRuntime().maxMemory();
        final int cacheSize = maxMemory / 4;

        bitmapCache = new LruCache<String, Bitmap>(cacheSize) {
            @Override
            protected int sizeOf(String key, Bitmap bitmap) {
                return sizeOfBitmap(key, bitmap);
            }

            // Counts a bitmap's real pixel memory so that it matches the byte budget. For example,
            // 1080 row bytes times 270 rows counts as 291,600 bytes.
            protected int sizeOfBitmap(String key, Bitmap bitmap) {
                return bitmap.getRowBytes() * bitmap.getHeight();
            }
        };
    }

    /**
     * Shows the image at position and sets its click to open the full-screen viewer over every
     * non-add image.
     */
    private void loadImage(final ImageView mEnPicIV, final int position) {
        final ImageBean imageBean = images.get(position);
        String path = imageBean.getPicUrl();
        switch (imageBean.getUrlType()) {
            // Type 2 marks a file that is already on the server. Its stored path is appended to
            // the fixed upload base URL, and Glide loads a centre-cropped image with a
            // one-tenth-size thumbnail first.
            case 2:
                Glide.with(context).load("http://www.homework-host.example/upfile/HomeWork/" + path)
                        .diskCacheStrategy(DiskCacheStrategy.RESULT).centerCrop()
                        .crossFade(0)
                        .thumbnail(0.1f)
                        .into(mEnPicIV);
                break;
            // Any other type is a local file path. It is decoded down toward a square a quarter of
            // the screen wide, so a 1080 px screen targets 270 by 270. A null decode leaves the
            // view unchanged and caches nothing.
            default:
                if (bitmapCache.get(path) != null) {
                    mEnPicIV.setImageBitmap(bitmapCache.get(path));
                } else {
                    final int imageViewSize = CommonUtils.getScreenWidth(activity) / 4;
                    Bitmap bitmap = BitmapUtils.decodeSampledBitmap(path, imageViewSize, imageViewSize);
                    if (bitmap != null) {
                        mEnPicIV.setImageBitmap(bitmap);
                        bitmapCache.put(path, bitmap);
                    }
                }
                break;
        }
        mEnPicIV.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                ArrayList<String> urls = new ArrayList<String>();
                List<View> viewList = new ArrayList<View>();
                // Builds matching lists of URLs and views for every image except the add tile.
                // Server entries get the same base URL prefix used for loading.
                for (int i = 0; i < images.size(); i++) {
                    if (!images.get(i).isAdd()) {
                        ImageBean imageBean1 = images.get(i);
                        switch (imageBean1.getUrlType()) {
                            default:
                                urls.add(imageBean1.getPicUrl());
                                break;
                            case 2:
                                urls.add("http://www.homework-host.example/upfile/HomeWork/" + imageBean1.getPicUrl());
                                break;
                        }
                        viewList.add(images.get(i).getView());
                    }
                }
                // The add tile is always last, so position in the full list is also this image's
                // index in urls and viewList.
                activity.animateIn(view, urls, position, viewList);
            }
        });
    }

    /**
     * Requires the trailing add tile to be present, because the new entry is inserted just before
     * the last element. It starts as a local file in state 1, which means uploading.
     */
    public void addImage(final String path) {
        final ImageBean imageBean = new ImageBean();
        imageBean.setPicUrl(path);
        imageBean.setUrlType(1);
        imageBean.setAdd(false);
        imageBean.setPicState(1);
        images.add(images.size() - 1, imageBean);
        // This caps the list at 25 entries. For example, 24 photos plus the add tile become 26
        // after an insert, and removeLast then drops the add tile, leaving 25 photos and no add
        // tile.
        if (images.size() > 25) {
            images.removeLast();
        }
        notifyDataSetChanged();
        // More than one entry means at least one real image sits beside the add tile, so the
        // activity's delete control is shown.
        if (images.size() > 1) {
            activity.setDeleteVisible(true);
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The photo is re-encoded at quality 50 into a timestamp-named JPEG under the
                // app's external root. The compressed copy is what gets uploaded.
                final String destPath = AppConfig.externalRootDir + "/" + System.currentTimeMillis() + ".jpg";
                String scalePath = BitmapUtil.compressToFile(path, destPath, 50);
                final HomeWorkUploadBean uploadBean = ApiClient.getInstance().uploadHomeWorkAnswer(activity.getObjectId(), scalePath);
                // Back on the Handler's thread, the state becomes 0 (done) on success or 2
                // (failed) otherwise. The temporary compressed file is then removed either way.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (uploadBean != null && uploadBean.isSuccess()) {
                            imageBean.setPicState(0);
                        } else {
                            imageBean.setPicState(2);
                        }
                        // A failure while deleting the temporary file is only printed, so the
                        // state update and refresh still happen.
                        try {
                            File file = new File(destPath);
                            if (file.exists()) {
                                //noinspection ResultOfMethodCallIgnored
                                file.delete();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        notifyDataSetChanged();
                    }
                });
            }
        }).start();
    }

    /**
     * Replaces the whole list with server files, each marked type 2 with no upload state set. An
     * add tile is appended only when editing is allowed. A null or empty input leaves just the add
     * tile, or nothing at all when readOnly is true.
     */
    @SuppressWarnings("ObjectAllocationInLoop")
    public void setImages(List<HomeWorkFileBean> imagesPath, boolean readOnly) {
        this.readOnly = readOnly;
        images.clear();
        if (imagesPath != null && imagesPath.size() > 0) {
            for (int i = 0; i < imagesPath.size(); i++) {
                HomeWorkFileBean fileBean = imagesPath.get(i);
                ImageBean imageBean = new ImageBean();
                imageBean.setPicUrl(fileBean.getPath());
                imageBean.setUrlType(2);
                imageBean.setAdd(false);
                images.add(imageBean);
            }
        }
        if (!readOnly) {
            ImageBean bean = new ImageBean();
            bean.setAdd(true);
            images.add(bean);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public Object getItem(int position) {
        return images.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * Reuses a recycled row's holder from its tag when one exists. Otherwise it inflates the item
     * layout and stores a new holder as the tag. Either way, the holder is re-bound for this
     * position.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_upload_image, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.bind(position);
        return convertView;
    }

    /**
     * Holds one row's views. They are injected by ButterKnife through the generated binder.
     */
    class ViewHolder {
        @Bind(R.id.enPicIV)
        ImageView mEnPicIV;
        @Bind(R.id.deleteIV)
        ImageView mDeleteIV;
        @Bind(R.id.loadingLayout)
        RelativeLayout loadingLayout;
        @Bind(R.id.reTryLayout)
        RelativeLayout reTryLayout;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        public void bind(final int position) {
            // Records the row's ImageView on the bean, so the full-screen viewer can animate from
            // the correct view.
            images.get(position).setView(mEnPicIV);
            final ImageBean imageBean = images.get(position);
            if (imageBean.isAdd()) {
                mDeleteIV.setVisibility(View.GONE);
                loadingLayout.setVisibility(View.GONE);
                reTryLayout.setVisibility(View.GONE);
                // Shows the first-add icon when the add tile is the only entry, and the add-again
                // icon once images exist.
                mEnPicIV.setImageResource(images.size() == 1 ? R.drawable.ic_add : R.drawable.ic_again_add);
                mEnPicIV.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        /**
                         * Android 6.0 动态获取权限
                         */
                        if (Build.VERSION.SDK_INT >= 23) {
                            // If the camera permission is missing, the code only requests it with
                            // request code 0 and does not open the dialog. The user has to tap
                            // again after granting it.
                            int w = ContextCompat.checkSelfPermission(
                                    activity, Manifest.permission.CAMERA);
                            if (w != PackageManager.PERMISSION_GRANTED) {
                                activity.requestPermissions(new String[]{Manifest.permission.CAMERA}, 0);
                            } else {
                                new ChoosePhotoDialog(context, photoSource).show();
                            }
                        } else {
                            new ChoosePhotoDialog(context, photoSource).show();
                        }
                    }
                });
            } else {
                loadImage(mEnPicIV, position);
                // Picture state 1 shows the loading overlay and state 2 the retry overlay. Every
                // other state, including 0 after a successful upload, counts as done.
                switch (imageBean.getPicState()) {
                    // Finished images get a delete button unless the adapter is read-only.
                    default:
                        loadingLayout.setVisibility(View.GONE);
                        reTryLayout.setVisibility(View.GONE);
                        mDeleteIV.setVisibility(readOnly ? View.GONE : View.VISIBLE);
                        mDeleteIV.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // A tap while another delete is still pending is ignored rather
                                // than queued.
                                if (deleting) {
                                    return;
                                }
                                deleting = true;
                                // The index comes from the bean's current place in the list, not
                                // from the row position, because the list may have shifted since
                                // this row was bound.
                                final int index = images.indexOf(imageBean);
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The server delete is identified by the object id and the
                                        // list index captured at click time.
                                        final DelHomeWorkAnswerBean deleteBean = ApiClient.getInstance().deleteHomeWorkAnswer(activity.getObjectId(), index);
                                        handler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                // The flag is cleared before the result is checked,
                                                // so a failed delete can be tried again straight
                                                // away.
                                                deleting = false;
                                                if (deleteBean != null && deleteBean.isSuccess()) {
                                                    // Removes this bean rather than the captured index,
                                                    // because the list can have changed while the
                                                    // request was out.
                                                    images.remove(imageBean);
                                                    notifyDataSetChanged();
                                                    // One entry or fewer means only the add tile is
                                                    // left, so the activity's delete control is hidden.
                                                    if (images.size() <= 1) {
                                                        activity.setDeleteVisible(false);
                                                    } else {
                                                        activity.setDeleteVisible(true);
                                                    }
                                                } else {
                                                    Toast.makeText(activity, "删除失败！请确认网络状态后重试！", Toast.LENGTH_SHORT).show();
                                                }
                                            }
                                        });
                                    }
                                }).start();
                            }
                        });
                        break;
                    case 1:
                        mDeleteIV.setVisibility(View.GONE);
                        reTryLayout.setVisibility(View.GONE);
                        loadingLayout.setVisibility(View.VISIBLE);
                        // The overlay is a translucent white layer over the thumbnail while the
                        // upload runs.
                        loadingLayout.setBackgroundColor(ContextCompat.getColor(activity, R.color.white70));
                        break;
                    // A failed upload hides the delete button and offers only a retry.
                    case 2:
                        mDeleteIV.setVisibility(View.GONE);
                        reTryLayout.setVisibility(View.VISIBLE);
                        loadingLayout.setVisibility(View.GONE);
                        reTryLayout.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // 重试
                                final ImageBean bean = images.get(position);
                                // The entry returns to state 1 before the request is sent, so the
                                // loading overlay appears at once.
                                bean.setPicState(1);
                                notifyDataSetChanged();
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The retry uploads the file at the bean's stored path
                                        // directly, without the compression step that addImage
                                        // uses.
                                        final HomeWorkUploadBean uploadBean = ApiClient.getInstance().uploadHomeWorkAnswer(activity.getObjectId(), imageBean.getPicUrl());
                                        handler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (uploadBean != null && uploadBean.isSuccess()) {
                                                    bean.setPicState(0);
                                                } else {
                                                    bean.setPicState(2);
                                                }
                                                notifyDataSetChanged();
                                            }
                                        });
                                    }
                                }).start();
                            }
                        });
                        break;
                }
            }
        }
    }
}
