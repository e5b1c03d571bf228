/*
 * Lets the user pick a chapter for one subject. Editions for eduLevel and parentId form the
 * groups, and a group's chapters are requested from the adapter only when a collapsed group is
 * clicked. Only one group stays expanded at a time. The clicked group's index is remembered, so
 * expandCurrentGroup can expand it later. A chapter click opens ZYKResourcesListActivity with that
 * chapter's name, id and eduLevel.
 */
package cn.com.dalvotec.xiangpi.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.dalvotec.xiangpi.R;
import cn.com.dalvotec.xiangpi.adapter.ZYKChapterListAdapter;
import cn.com.dalvotec.xiangpi.app.BaseActivity;
import cn.com.dalvotec.xiangpi.bean.ZYKEditionBean;
import cn.com.dalvotec.xiangpi.view.IconView;

import com.baidu.mobstat.StatService;

public class ZYKChapterListActivity extends BaseActivity {

	@Bind(R.id.itvLeft) IconView itvLeft;
	@Bind(R.id.tvTitle) TextView tvTitle;
	@Bind(R.id.tvTitle1) TextView tvTitle1;
	@Bind(R.id.expanList) ExpandableListView mExpanList;
	ZYKChapterListAdapter adapter;
	private String parentName;
	private String childName;
	private String subjectName;
	private int parentId;
	/**
	 * The group index from the most recent group click. It stays 0 until one happens, and
	 * expandCurrentGroup expands it.
	 */
	private int groupPosition;
	private int eduLevel;

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_chapter_list);
		ButterKnife.bind(this);
		initView();
	}

	private void initView() {
		Intent intent = getIntent();
		parentName = intent.getStringExtra("parentName");
		childName = intent.getStringExtra("childName");
		subjectName = intent.getStringExtra("subjectName");
		// Missing int extras default to 0 for both parentId and eduLevel.
		parentId = intent.getIntExtra("parentId", 0);
		eduLevel = intent.getIntExtra("eduLevel", 0);
		itvLeft.setVisibility(View.VISIBLE);
		tvTitle.setText(String.format("同步预习:%s", subjectName));
		tvTitle1.setText(parentName + " - " + childName);
		// Passing null removes the list's default expand arrow.
		mExpanList.setGroupIndicator(null);  
		adapter = new ZYKChapterListAdapter(this);
		adapter.loadEditions(eduLevel, parentId);
		mExpanList.setAdapter(adapter);
		mExpanList.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
			
			@Override
			public void onGroupExpand(int groupPosition) {
				// Collapses every group except the one just expanded, so at most one stays open.
				for (int index = 0; index < adapter.getGroupCount() ; index++) {
					if (groupPosition!=index) {
						mExpanList.collapseGroup(index);
					}
		        }
			}
		});
		mExpanList.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
			
			@Override
			public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
				ZYKChapterListActivity.this.groupPosition = groupPosition;
				boolean shouldExpand = false;
				ZYKEditionBean edition = adapter.getEdition(groupPosition);
				// For a collapsed group this returns true, which consumes the click so the list
				// does not expand the group itself; the chapter load starts instead. Clicking an
				// expanded group returns false, which lets the list collapse it normally.
				if (!parent.isGroupExpanded(groupPosition)) {
					shouldExpand = true;
					adapter.loadChapters(eduLevel, edition.getId());
				}
				return shouldExpand;
			}
		});
		mExpanList.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
			
			@Override
			public boolean onChildClick(ExpandableListView parent, View v, int groupPosition,
					int childPosition, long id) {
				// Any exception from getChapter or the launch is printed and swallowed. The method
				// still returns false.
				try {
					ZYKEditionBean chapter = adapter.getChapter(groupPosition, childPosition);
					Intent intent = new Intent(ZYKChapterListActivity.this, ZYKResourcesListActivity.class);
				    intent.putExtra("childName", chapter.getName());
				    intent.putExtra("chapterId", chapter.getId());
				    intent.putExtra("eduLevel", eduLevel);
				    ZYKChapterListActivity.this.startActivity(intent);
				} catch (Exception e) {
					e.printStackTrace();
				}
				return false;
			}
		});
	}
	
	
	@OnClick(R.id.itvLeft) void itvLeftClicked(){
		finish();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		StatService.onResume(this);
	}
	@Override
	protected void onPause() {
		super.onPause();
		StatService.onPause(this);
	}

	/**
	 * Public so that code outside this activity can expand the remembered group, for example once
	 * its chapters are ready.
	 */
	public void expandCurrentGroup(){
		mExpanList.expandGroup(groupPosition);
	}
}
