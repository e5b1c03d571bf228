/*
 * Dialog that shows a list of subject scores in a grid, padding the list so its size is a multiple
 * of four before attaching the adapter. onCreate sets the layout, binds the views, then pads and
 * sets the adapter, in that order because the grid field is null until binding. Each cell's
 * ViewHolder reads the dialog's shared list and context. Padding entries, marked by exam id -1,
 * render as blank white cells with no click listener.
 */
package cn.com.dalvotec.xiangpi.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.dalvotec.xiangpi.R;
import cn.com.dalvotec.xiangpi.bean.StuSubjectScoreBean;

import java.util.List;

public class ChooseSubjectDialog extends Dialog {
    Context context;
    List<StuSubjectScoreBean> subjects;

    LayoutInflater inflater;

    @Bind(R.id.gv_subject) GridView gv_subject;

    public ChooseSubjectDialog(Context context, List<StuSubjectScoreBean> subjects) {
        super(context, R.style.ChoosePhotoDialogStyle);

        this.context = context;
        this.subjects = subjects;

        inflater = LayoutInflater.from(this.context);
    }

    /**
     * Taps on R.id.layout and Dialog's own cancel paths, such as the back key, all end here and
     * simply dismiss.
     */
    @Override @OnClick(R.id.layout) public void cancel() {
        dismiss();
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_choose_subject);
        ButterKnife.bind(this);

        padGridAndSetAdapter();
    }

    /**
     * 填充GridView的数量为4的倍数
     */
    private void padGridAndSetAdapter() {
        // Example: 6 subjects give 6 % 4 = 2, so 4 - 2 = 2 pads make 8, while 8 or 0 subjects add
        // none. Pads are appended to the list passed to the constructor, so that list must be
        // mutable and the caller sees them.
        int diff = subjects.size() % 4;
        if (diff > 0) {
            diff = 4 - diff;
        } else {
            diff = 0;
        }

        for (int i = 0; i < diff; i++) {
            StuSubjectScoreBean pad = new StuSubjectScoreBean();
            pad.setExamId(-1);
            subjects.add(pad);
        }

        gv_subject.setAdapter(new GridAdapter(this));
    }

    public static class ViewHolder {
        final ChooseSubjectDialog dialog;

        @Bind(R.id.subject) TextView subject;
        @Bind(R.id.score) TextView score;
        @Bind(R.id.bg_layout) RelativeLayout bgLayout;
        @Bind(R.id.layout) RelativeLayout layout;

        ViewHolder(ChooseSubjectDialog dialog, View view) {
            this.dialog = dialog;

            ButterKnife.bind(this, view);
        }

        public void bindItem(int position) {
            StuSubjectScoreBean subjectScoreBean = dialog.subjects.get(position);

            if (subjectScoreBean.getExamId() == -1) {
                bgLayout.setBackgroundColor(ContextCompat.getColor(dialog.context, R.color.white));
                layout.setBackgroundColor(ContextCompat.getColor(dialog.context, R.color.white));
            } else {
                subject.setText(subjectScoreBean.getSubjectName());
                score.setText(String.valueOf(subjectScoreBean.getScore()));

                bgLayout.setOnClickListener(new SubjectClickListener(this, subjectScoreBean));
            }
        }
    }

}
