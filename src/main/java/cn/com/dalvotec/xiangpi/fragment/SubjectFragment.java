/*
 * Shows a grid of subjects for one school level and one subject type, both taken from the fragment
 * arguments, and opens a follow-on screen when a subject is tapped. onActivityCreated binds the
 * views and calls initFromArguments, which derives eduLevel from the pager position, clears the
 * list and calls loadSubjects. That starts a worker thread which hands each subject to the UI
 * thread through handler, where addSubject appends it and showSubjects rebuilds the grid adapter.
 * The loader, the adapter, the ViewHolder and the click handlers all share subjects, subjectType,
 * position and eduLevel.
 */
package cn.com.dalvotec.xiangpi.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.dalvotec.xiangpi.R;
import cn.com.dalvotec.xiangpi.activity.ClassInfoActivity;
import cn.com.dalvotec.xiangpi.activity.KnowledgeListActivity;
import cn.com.dalvotec.xiangpi.activity.MedicalListActivity;
import cn.com.dalvotec.xiangpi.activity.MedicalVersionActivity;
import cn.com.dalvotec.xiangpi.activity.UpScoreListActivity;
import cn.com.dalvotec.xiangpi.activity.VersionListActivity;
import cn.com.dalvotec.xiangpi.activity.WorkListActivity;
import cn.com.dalvotec.xiangpi.activity.ZYKEditionListActivity;
import cn.com.dalvotec.xiangpi.app.ApiClient;
import cn.com.dalvotec.xiangpi.bean.BaseSubjectBean;
import cn.com.dalvotec.xiangpi.bean.SubjectBean;
import cn.com.dalvotec.xiangpi.bean.SubjectListBean;
import cn.com.dalvotec.xiangpi.bean.UpScoreSubBean;
import cn.com.dalvotec.xiangpi.bean.UpScoreSubListBean;
import cn.com.dalvotec.xiangpi.bean.WorkCountBean;
import cn.com.dalvotec.xiangpi.bean.ZYKSubjectBean;
import cn.com.dalvotec.xiangpi.view.IconView;

import com.baidu.mobstat.StatService;

import java.util.ArrayList;
import java.util.List;

public class SubjectFragment extends Fragment {

    /**
     * position is the pager page this fragment stands for. initFromArguments derives eduLevel from
     * it, and eduLevel is sent to the API and to the next screens. If position is outside 0 to 2,
     * eduLevel keeps its previous value, which is 0 on a new fragment.
     */
    private int position, eduLevel;
    // 1 versions, 2 knowledge, 4 homework, 6 up-score, 7 resources, 8 medical
    private int subjectType;
    /**
     * Cleared on each load and appended to on the UI thread. It is also sent with putParcelableArrayListExtra, so
     * BaseSubjectBean must stay Parcelable.
     */
    private ArrayList<BaseSubjectBean> subjects = new ArrayList<>();
    /**
     * Bound to the Looper of the thread that constructs the fragment. showSubjects re-posts itself
     * through this handler until it runs on the main Looper, so the fragment has to be constructed
     * on the main thread. Posts run in order, which keeps each add ahead of the redraw queued
     * after it.
     */
    private Handler handler = new Handler();

    @Bind(R.id.itvLeft)
    IconView mLeft;

    @Bind(R.id.gv_subject)
    GridView gv_subject;

    @Bind(R.id.titleLayout)
    LinearLayout titleLayout;

    @Bind(R.id.tvTitle)
    TextView mTitle;

    @Bind(R.id.itvRight)
    IconView mRight;

    @Bind(R.id.loadingLayout)
    LinearLayout mLoadingLayout;

    @Bind(R.id.contentLayout)
    LinearLayout contentLayout;

    /**
     * A page for the pager position and subject type that initFromArguments reads back.
     */
    public static SubjectFragment newInstance(int position, int type) {
        // Builds the same two-key bundle that SelectSubjectFragment builds by hand, so both routes
        // reach initFromArguments with identical arguments.
        SubjectFragment fragment = new SubjectFragment();
        Bundle args = new Bundle();
        args.putInt("position", position);
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_select_subject, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Views are bound before initFromArguments because it immediately changes visibility and
        // text on them.
        ButterKnife.bind(this, getView());

        initFromArguments();
    }

    /**
     * Requires arguments set through newInstance or setArguments, since both values are read from
     * getArguments(). Content and title start hidden, and the content layout becomes visible only
     * after showSubjects runs for at least one subject.
     */
    void initFromArguments() {
        contentLayout.setVisibility(View.GONE);
        titleLayout.setVisibility(View.GONE);
        position = getArguments().getInt("position");
        subjectType = getArguments().getInt("type");
        // Only type 4 shows the title bar, with a left icon that finishes the activity and a right
        // icon that opens ClassInfoActivity.
        if (subjectType == 4) {
            titleLayout.setVisibility(View.VISIBLE);
            mLeft.setVisibility(View.VISIBLE);
            mRight.setVisibility(View.VISIBLE);
            mRight.setText(R.string.E625);
            mTitle.setText("我的作业");
        } else {
            titleLayout.setVisibility(View.GONE);
        }

        // The position-to-level table depends on the type. For type 7 the order is reversed
        // (position 0 gives 3, position 2 gives 1). For type 8, positions 1 and 2 both give 2.
        // Every other type uses position + 1, so the second tab of SelectSubjectFragment gives 2.
        if (subjectType == 7) {
            switch (position) {
                case 0:
                    eduLevel = 3;
                    break;
                case 1:
                    eduLevel = 2;
                    break;
                case 2:
                    eduLevel = 1;
                    break;
            }
        } else if (subjectType == 8) {
            switch (position) {
                case 0:
                    eduLevel = 1;
                    break;
                case 1:
                case 2:
                    eduLevel = 2;
                    break;
            }
        } else {
            switch (position) {
                case 0:
                    eduLevel = 1;
                    break;
                case 1:
                    eduLevel = 2;
                    break;
                case 2:
                    eduLevel = 3;
                    break;
            }
        }

        // Cleared before loading so that a repeated call does not keep the previous level's
        // subjects; the worker thread appends to the list afterwards.
        subjects.clear();
        loadSubjects();
    }

    @OnClick(R.id.itvLeft)
    void itvLeft() {
        // Finishes the whole hosting activity, not just this fragment.
        getActivity().finish();
    }

    @OnClick(R.id.itvRight)
    void itvRight() {
        getActivity().startActivity(new Intent(getActivity(), ClassInfoActivity.class));
    }

    /**
     * Each case starts one thread that calls the ApiClient method, which keeps the network work
     * off the UI thread. A subjectType other than 1, 2, 4, 6, 7 or 8 starts nothing. A null or
     * empty result never reaches showSubjects. In both cases the content layout stays hidden.
     */
    private void loadSubjects() {
        switch (subjectType) {
            case 1:
            case 2:
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        SubjectListBean subjectListBean = ApiClient.getInstance().getSubjectsByEduLevel(eduLevel);
                        if (subjectListBean != null && subjectListBean.getSubjectList() != null) {
                            for (SubjectBean bean : subjectListBean.getSubjectList()) {
                                // Entries with id 0 are skipped. Each kept entry queues its own
                                // addSubject and then showSubjects, and each rebuild runs right
                                // behind its add, so the grid fills one subject at a time.
                                if (bean.getId() != 0) {
                                    BaseSubjectBean item = new BaseSubjectBean();
                                    item.setId(bean.getId());
                                    item.setName(bean.getName());
                                    item.setEnName(bean.geteName());
                                    addSubject(item);
                                    showSubjects();
                                }
                            }
                        }
                    }
                }).start();
                break;
            case 4:
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        SubjectListBean subjectListBean = ApiClient.getInstance().getSubjectsByEduLevel(eduLevel);
                        // The incomplete-work counts are fetched once, before the loop, and
                        // matched to each subject by id. The first matching entry sets the count,
                        // and a subject with no match gets no count set here.
                        WorkCountBean incompleteWorkCount = ApiClient.getInstance().getIncompleteWorkCount();
                        if (subjectListBean != null && subjectListBean.getSubjectList() != null) {
                            for (SubjectBean bean : subjectListBean.getSubjectList()) {
                                if (bean.getId() != 0) {
                                    BaseSubjectBean item = new BaseSubjectBean();
                                    item.setId(bean.getId());
                                    item.setName(bean.getName());
                                    item.setEnName(bean.geteName());
                                    if (incompleteWorkCount != null && incompleteWorkCount.getList() != null) {
                                        for (WorkCountBean.GEntity entity : incompleteWorkCount.getList()) {
                                            if (entity.getSubject() == bean.getId()) {
                                                item.setCount(entity.getCount());
                                                break;
                                            }
                                        }
                                    }
                                    addSubject(item);
                                    showSubjects();
                                }
                            }
                        }
                    }
                }).start();
                break;
            case 6:
            case 8:
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // Types 6 and 8 share one API call. They differ only in how
                        // initFromArguments maps position to eduLevel and in what a tap opens.
                        // Only a response that reports success is used.
                        UpScoreSubListBean subListBean = ApiClient.getInstance().getSubjects(eduLevel);
                        if (subListBean != null && subListBean.isSuccess()) {
                            List<UpScoreSubBean> list = subListBean.getSubjectList();
                            if (list != null && list.size() > 0) {
                                for (UpScoreSubBean bean : list) {
                                    BaseSubjectBean item = new BaseSubjectBean();
                                    // The string subject id is kept twice: parsed to an int for
                                    // the icon choice and the id extras, and unchanged in sId.
                                    item.setId(Integer.parseInt(bean.getSubjectId()));
                                    item.setsId(bean.getSubjectId());
                                    item.setsCode(bean.getSubjectCode());
                                    item.setName(bean.getName());
                                    addSubject(item);
                                    showSubjects();
                                }
                            }
                        }
                    }
                }).start();
                break;
            case 7:
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // Unlike the other cases there is no id-0 filter here, so every returned
                        // subject is shown.
                        List<ZYKSubjectBean> list = ApiClient.getInstance().getZykSubjects(eduLevel);
                        if (list != null && list.size() > 0) {
                            for (ZYKSubjectBean bean : list) {
                                BaseSubjectBean item = new BaseSubjectBean();
                                item.setId(bean.getId());
                                item.setName(bean.getName());
                                item.setEnName(bean.getEnName());
                                addSubject(item);
                                showSubjects();
                            }
                        }
                    }
                }).start();
                break;
        }
    }

    /**
     * Appends on the handler's thread rather than the worker thread, so the list is only changed
     * on the thread where the adapter reads it.
     */
    private void addSubject(final BaseSubjectBean item) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                subjects.add(item);
            }
        });
    }

    /**
     * Replaces the grid adapter with one reading the current subjects list on every call.
     * Called from the worker threads, it hands itself to the UI thread first, where views may be
     * touched.
     */
    private void showSubjects() {
        // Off the main thread, the call is re-posted behind the addSubject post that just preceded
        // it, so the rebuilt adapter already sees that item.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    showSubjects();
                }
            });
            return;
        }

        // A new adapter is built on each call and reads the shared list directly, so getCount
        // follows subjects.size() as items are appended.
        gv_subject.setAdapter(new BaseAdapter() {
            public BaseSubjectBean getSubject(int position) {
                return subjects.get(position);
            }

            @Override
            public int getCount() {
                return subjects.size();
            }

            @Override
            public Object getItem(int position) {
                return getSubject(position);
            }

            @Override
            public long getItemId(int position) {
                // Every row reports id 0, and nothing in this fragment looks items up by id.
                return 0;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ViewHolder holder;
                // Cells are recycled: a new cell is inflated and given a ViewHolder in its tag
                // only when the grid has none to reuse. Otherwise the stored holder is fetched and
                // rebound to the new position.
                if (convertView == null) {
                    convertView = LayoutInflater.from(getActivity()).inflate(R.layout.item_select_subject, parent, false);
                    holder = new ViewHolder(convertView);
                    convertView.setTag(holder);
                } else {
                    holder = (ViewHolder) convertView.getTag();
                }

                holder.bindItem(position);
                return convertView;
            }
        });

        // Posted rather than run directly, so the loading panel is swapped for the grid only after
        // the adapter change above has been handled. Later rebuilds post this again and leave the
        // same state.
        handler.post(new Runnable() {
            @Override
            public void run() {
                mLoadingLayout.setVisibility(View.GONE);
                contentLayout.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Holds one grid cell's views and fills them from the subject at a given position. It is an
     * inner class so it can read subjects, subjectType and eduLevel.
     */
    class ViewHolder {

        @Bind(R.id.layout)
        RelativeLayout layout;

        @Bind(R.id.icon)
        IconView icon;

        @Bind(R.id.tv_count)
        TextView count;

        @Bind(R.id.tv_name)
        TextView name;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        public void bindItem(final int position) {
            // Looks the subject up in the shared list at bind time, so the cell shows whatever
            // item sits at that index now.
            final BaseSubjectBean subject = subjects.get(position);
            name.setText(subject.getName());
            // A positive count is shown as text, for example a count of 3 shows "3"; zero or less
            // hides the badge.
            if (subject.getCount() > 0) {
                count.setText(String.valueOf(subject.getCount()));
            } else {
                count.setVisibility(View.GONE);
            }

            // The subject id picks the icon glyph and background. For type 7, ids 6, 8 and 9 use
            // different glyph and background pairs than for the other types. Id 2 with subject
            // code "3" gets the third background. Ids not listed here leave the icon as inflated
            // or as the reused cell last had it.
            switch (subject.getId()) {
                case 1:
                    icon.setText(R.string.E623);
                    icon.setBackgroundResource(R.drawable.bg_subject_icon1);
                    break;
                case 2:
                    icon.setText(R.string.E65A);
                    if ("3".equals(subject.getsCode())) {
                        icon.setBackgroundResource(R.drawable.bg_subject_icon3);
                    } else {
                        icon.setBackgroundResource(R.drawable.bg_subject_icon2);
                    }
                    break;
                case 3:
                    icon.setText(R.string.E65E);
                    icon.setBackgroundResource(R.drawable.bg_subject_icon4);
                    break;
                case 4:
                    icon.setText(R.string.E666);
                    icon.setBackgroundResource(R.drawable.bg_subject_icon5);
                    break;
                case 5:
                    icon.setText(R.string.E673);
                    icon.setBackgroundResource(R.drawable.bg_subject_icon6);
                    break;
                case 6:
                    if (subjectType == 7) {
                        icon.setText(R.string.E674);
                        icon.setBackgroundResource(R.drawable.bg_subject_icon7);
                    } else {
                        icon.setText(R.string.E677);
                        icon.setBackgroundResource(R.drawable.bg_subject_icon5);
                    }
                    break;
                case 7:
                    icon.setText(R.string.E676);
                    icon.setBackgroundResource(R.drawable.bg_subject_icon4);
                    break;
                case 8:
                    if (subjectType == 7) {
                        icon.setText(R.string.E677);
                        icon.setBackgroundResource(R.drawable.bg_subject_icon5);
                    } else {
                        icon.setText(R.string.E675);
                        icon.setBackgroundResource(R.drawable.bg_subject_icon2);
                    }
                    break;
                case 9:
                    if (subjectType == 7) {
                        icon.setText(R.string.E675);
                        icon.setBackgroundResource(R.drawable.bg_subject_icon2);
                    } else {
                        icon.setText(R.string.E674);
                        icon.setBackgroundResource(R.drawable.bg_subject_icon7);
                    }
                    break;
                case 10:
                    icon.setText(R.string.E659);
                    icon.setBackgroundResource(R.drawable.bg_subject_icon1);
                    break;
                case 20:
                    icon.setText(R.string.E6E7);
                    icon.setBackgroundResource(R.drawable.bg_subject_icon5);
                    break;
                case 30:
                    icon.setText(R.string.E6E8);
                    icon.setBackgroundResource(R.drawable.bg_subject_icon1);
                    break;
            }

            // A new listener is set on every bind, so a reused cell always opens the subject it
            // currently shows. The target screen and extras depend on subjectType, and types with
            // no case here do nothing on tap.
            layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (subjectType) {
                        case 1:
                            Intent intent = new Intent(getActivity(), VersionListActivity.class);
                            intent.putExtra("eduLevel", eduLevel);
                            intent.putExtra("subjectId", subject.getId());
                            intent.putExtra("subjectName", subject.getName());
                            getActivity().startActivity(intent);
                            break;
                        case 2:
                            Intent intent2 = new Intent(getActivity(), KnowledgeListActivity.class);
                            intent2.putExtra("eduLevel", eduLevel);
                            intent2.putExtra("subjectId", subject.getId());
                            intent2.putExtra("subjectName", subject.getName());
                            getActivity().startActivity(intent2);
                            break;
                        case 4:
                            Intent intent3 = new Intent(getActivity(), WorkListActivity.class);
                            intent3.putExtra("subjectId", subject.getId());
                            intent3.putExtra("subjectName", subject.getName());
                            getActivity().startActivity(intent3);
                            break;
                        case 6:
                            Intent intent4 = new Intent(getActivity(), UpScoreListActivity.class);
                            intent4.putExtra("eduLevel", eduLevel);
                            intent4.putExtra("subjectId", subject.getId());
                            intent4.putExtra("subjectCode", subject.getsCode());
                            getActivity().startActivity(intent4);
                            break;
                        case 7:
                            Intent intent5 = new Intent(getActivity(), ZYKEditionListActivity.class);
                            intent5.putExtra("eduLevel", eduLevel);
                            intent5.putExtra("subjectId", subject.getId());
                            intent5.putExtra("subjectName", subject.getName());
                            getActivity().startActivity(intent5);
                            break;
                        case 8:
                            // The fragment's position (the pager page) must be qualified here
                            // because the position parameter, the grid index, hides it. The second
                            // page opens the version screen with a fixed eduLevel of 1, the grid
                            // index and the full subject list. For example, tapping the third
                            // subject on that page sends flag 2 and index 2.
                            if (SubjectFragment.this.position == 1) {
                                Intent intent6 = new Intent(getActivity(), MedicalVersionActivity.class);
                                intent6.putExtra("eduLevel", 1);
                                intent6.putExtra("subjectId", subject.getId());
                                // isArtsMathNode is 1 only for subject id 2 with code "3",
                                // otherwise 0.
                                intent6.putExtra("isArtsMathNode", subject.getId() == 2 && "3".equals(subject.getsCode()) ? 1 : 0);
                                intent6.putExtra("flag", SubjectFragment.this.position + 1);
                                intent6.putExtra("index", position);
                                // The same list goes out under two keys: putExtra takes the
                                // ArrayList through its Serializable overload, and
                                // putParcelableArrayListExtra through the Parcelable one.
                                intent6.putExtra("subjects", subjects);
                                intent6.putParcelableArrayListExtra("subjectList", subjects);
                                getActivity().startActivity(intent6);
                            } else {
                                // Pages other than the second open the list screen with the
                                // derived eduLevel; flag is the page number counted from 1.
                                Intent intent7 = new Intent(getActivity(), MedicalListActivity.class);
                                intent7.putExtra("eduLevel", eduLevel);
                                intent7.putExtra("subjectId", subject.getId());
                                intent7.putExtra("isArtsMathNode", subject.getId() == 2 && "3".equals(subject.getsCode()) ? 1 : 0);
                                intent7.putExtra("flag", SubjectFragment.this.position + 1);
                                getActivity().startActivity(intent7);
                            }
                            break;
                    }
                }
            });
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pause and resume are reported to Baidu's statistics service in pairs that follow the
        // fragment's own lifecycle.
        StatService.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        StatService.onResume(this);
    }
}
