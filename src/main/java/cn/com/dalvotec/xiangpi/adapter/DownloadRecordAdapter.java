/*
 * Lists downloaded files. Each row shows the file name, a size scaled to bytes, KB, MB or GB, the
 * modification date, and an icon glyph and colour chosen from the name's extension. A tap hands
 * the file path to FileOpener, and a long press opens a delete dialog with the name and position.
 */
package cn.com.dalvotec.xiangpi.adapter;

import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.dalvotec.xiangpi.R;
import cn.com.dalvotec.xiangpi.activity.DownloadRecordActivity;
import cn.com.dalvotec.xiangpi.util.FileOpener;
import cn.com.dalvotec.xiangpi.view.DeleteDownRecordDialog;
import cn.com.dalvotec.xiangpi.view.IconView;

import java.io.File;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DownloadRecordAdapter extends BaseAdapter {

    /**
     * Replaced by the constructor argument, so the adapter works on the caller's list itself and
     * changes made here show there too.
     */
    private List<File> files = new ArrayList<>();
    private DownloadRecordActivity activity;

    public DownloadRecordAdapter(DownloadRecordActivity activity, List<File> files) {
        this.files = files;
        this.activity = activity;
    }

    /**
     * 格式化文件大小
     *
     * @param size 文件原始大小
     * @return 格式化字符串
     */
    public static String formatSize(long size) {

        // Each step divides by the next power of 1024 and prints one decimal: 1536 gives 1.5KB and
        // 500 gives 500.0BT. The limits are strict, so exactly 1024 bytes already shows as 1.0KB.
        // Zero bytes prints .0BT because the pattern has no leading zero.
        DecimalFormat format = new DecimalFormat("#.0");

        if (size < 1024) {
            return format.format((double) size) + "BT";
        } else if (size < 1024 * 1024) {
            return format.format(size / 1024.0) + "KB";
        } else if (size < (1024 * 1024 * 1024)) {
            return format.format(size / 1048576.0) + "MB";
        } else {
            return format.format(size / 1073741824.0) + "GB";
        }
    }

    /**
     *  格式化日期
     */
    public static String formatDate(long d) {
        // Takes milliseconds since the epoch and formats the day in the device's default time zone
        // and locale.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(new Date(d));
    }

    public File getFile(int position) {
        return files.get(position);
    }

    /**
     * Empties the shared list and asks the activity to show its empty view.
     */
    public void clear() {
        files.clear();
        activity.setEmptyVisible(true);
        notifyDataSetChanged();
    }

    public void removeFile(int position){
        // Out-of-range positions are ignored without error.
        if(position >= 0 && position < files.size()){
            files.remove(position);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return files.size();
    }

    @Override
    public Object getItem(int position) {
        return getFile(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Inflates and binds a new holder only when there is no row to recycle; otherwise the
        // holder stored in the row's tag is reused.
        if (convertView == null) {

            convertView = LayoutInflater.from(activity).inflate(R.layout.download_record_item, parent, false);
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
        @Bind(R.id.icon)
        IconView icon;
        @Bind(R.id.title)
        TextView title;
        @Bind(R.id.size)
        TextView size;
        @Bind(R.id.date)
        TextView date;
        @Bind(R.id.layout)
        LinearLayout layout;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        public void bind(final int position) {

            final File file = files.get(position);
            String path = file.getName();
            title.setText(path);
            size.setText(formatSize(file.length()));
            date.setText(formatDate(file.lastModified()));

            // lastIndexOf gives -1 when the name has no dot, so the suffix is then the whole name;
            // a name ending in a dot gives an empty suffix and leaves the icon as it was.
            String suffix = path.substring(path.lastIndexOf(".")+1);
            if(!TextUtils.isEmpty(suffix)){
                // Matching is by substring in this order, so docx matches doc; a suffix matching
                // none of these gets the same glyph and colour as doc.
                if(suffix.contains("doc")){
                    icon.setText(R.string.E651);
                    icon.setTextColor(ContextCompat.getColor(activity, R.color.blue));
                }else if(suffix.contains("ppt")){
                    icon.setText(R.string.E627);
                    icon.setTextColor(ContextCompat.getColor(activity, R.color.knowledge_point_train));
                }else if(suffix.contains("txt")){
                    icon.setText(R.string.E62F);
                    icon.setTextColor(ContextCompat.getColor(activity, R.color.Chemistry));
                }else if(suffix.contains("pdf")){
                    icon.setText(R.string.E62E);
                    icon.setTextColor(ContextCompat.getColor(activity, R.color.red));
                }else if(suffix.contains("mp3")){
                    icon.setText(R.string.E62A);
                    icon.setTextColor(ContextCompat.getColor(activity, R.color.purple));
                }else {
                    icon.setText(R.string.E651);
                    icon.setTextColor(ContextCompat.getColor(activity, R.color.blue));
                }
            }

            layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Listeners are replaced on each bind and capture this row's file, so recycled
                    // rows open and delete the right one.
                    FileOpener.openFile(file.getPath(),activity);
                }
            });

            layout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // The dialog receives the file name and list position; returning true consumes
                    // the long press.
                    DeleteDownRecordDialog dialog = new DeleteDownRecordDialog(activity,file.getName(),position);
                    dialog.show();
                    return true;
                }
            });
        }
    }

}
