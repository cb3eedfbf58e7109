/*
 * Shows a two-level category list in an ExpandableListView, with each GoodsSortDto as a group
 * whose sub-list supplies the children. Selection lives in the data, not in the adapter. While
 * drawing a group, getGroupView expands or collapses it to match its isChoose flag and colours it.
 * getChildView colours each child by its own chosen flag. Rows are recycled through holders whose
 * fields ButterKnife fills from the row layout.
 */
package com.melbelia.RiAoSnackUser.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melbelia.RiAoSnackUser.R;
import com.melbelia.RiAoSnackUser.dto.GoodsSortDto;

import java.util.List;

/**
 * 分类Adapter
 */

public class ShopClassAdapter extends BaseExpandableListAdapter {

	private Activity mContext;
	private List<GoodsSortDto> mDatas;
	private ExpandableListView mExpandableListView;

	public ShopClassAdapter(Activity context, ExpandableListView expandableListView,
							List<GoodsSortDto> mDatas) {
		this.mContext = context;
		this.mDatas = mDatas;
		this.mExpandableListView = expandableListView;
		// Passing null removes the default expand arrow, so coloured text and the underline are
		// the only selection cues.
		mExpandableListView.setGroupIndicator(null);
	}

	@Override
	public int getGroupCount() {
		// The data list must be non-null, and so must every group's sub-list, because
		// getChildrenCount reads its size.
		return mDatas.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		return mDatas.get(groupPosition).getSubList().size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return mDatas.get(groupPosition);
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return mDatas.get(groupPosition).getSubList().get(childPosition);
	}

	@Override
	public long getGroupId(int groupPosition) {
		// Ids are plain positions and hasStableIds reports false, so an id does not follow its
		// item when the data changes.
		return groupPosition;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		GroupViewHolder groupViewHolder;
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_goods_type_one, null);
			groupViewHolder = new GroupViewHolder(convertView);
			convertView.setTag(groupViewHolder);
		} else {
			groupViewHolder = (GroupViewHolder) convertView.getTag();
		}
		GoodsSortDto groupBean = mDatas.get(groupPosition);
		groupViewHolder.tvName.setText(groupBean.getName());
		if (groupBean.isChoose()) {
			// Groups are expanded or collapsed while they are drawn, so setting isChoose and
			// refreshing the adapter is what opens a group. A chosen group gets red text and a
			// visible line. The others get dark text and a hidden line.
			mExpandableListView.expandGroup(groupPosition);
			groupViewHolder.tvName.setTextColor(mContext.getResources().getColor(R.color.color_E6212A));
			groupViewHolder.viewLine.setVisibility(View.VISIBLE);
		} else {
			mExpandableListView.collapseGroup(groupPosition);
			groupViewHolder.tvName.setTextColor(mContext.getResources().getColor(R.color.color_333333));
			groupViewHolder.viewLine.setVisibility(View.GONE);
		}
		return convertView;
	}

	@Override
	public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild,
							 View convertView, ViewGroup parent) {
		ChildViewHolder childViewHolder;
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_category_child, null);
			childViewHolder = new ChildViewHolder(convertView);
			convertView.setTag(childViewHolder);
		} else {
			childViewHolder = (ChildViewHolder) convertView.getTag();
		}

		GoodsSortDto groupBean = mDatas.get(groupPosition);
		childViewHolder.tvName.setText(groupBean.getSubList().get(childPosition).getName());
		// A child is highlighted only by its own getChose flag, whether or not its group is
		// chosen.
		if (groupBean.getSubList().get(childPosition).getChose()) {
			childViewHolder.tvName.setTextColor(mContext.getResources().getColor(R.color.color_E6212A));
		} else {
			childViewHolder.tvName.setTextColor(mContext.getResources().getColor(R.color.color_333333));
		}

		return convertView;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		// Every child reports itself selectable, so the list delivers child click events.
		return true;
	}

	/**
	 * The constructor's ButterKnife.bind call fills tvName and viewLine from the group row.
	 */
	class GroupViewHolder {
		@Bind(R.id.tvName)
		TextView tvName;
		@Bind(R.id.view_line)
		View viewLine;

		GroupViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}

	/**
	 * Works like the group holder, but a child row has only a name view.
	 */
	class ChildViewHolder {
		@Bind(R.id.tvName)
		TextView tvName;

		ChildViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}
}
