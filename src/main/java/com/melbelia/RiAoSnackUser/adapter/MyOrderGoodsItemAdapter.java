/*
 * Turns a list of order item records into ListView rows showing each item's thumbnail, name,
 * specification, count, formatted price and, for some after-sales states, a status label. getView
 * reuses recycled rows through a ViewHolder stored as the view's tag, so child views are looked up
 * by id only when a row is first inflated.
 */
package com.melbelia.RiAoSnackUser.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.melbelia.RiAoSnackUser.R;
import com.melbelia.RiAoSnackUser.dto.OrderItemDto;
import com.melbelia.RiAoSnackUser.utils.ToolUtils;

import java.util.List;

public class MyOrderGoodsItemAdapter extends BaseAdapter {
	private List<OrderItemDto> list;
	private Context mContext;
	private LayoutInflater inflater;


	public MyOrderGoodsItemAdapter(Context context, List<OrderItemDto> list) {
		this.list = list;
		mContext = context;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		// A null list counts as zero rows, so the list shows nothing instead of failing; getItem
		// still reads the list directly.
		return list != null ? list.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}


	@Override
	public View getView(final int position, View convertview, ViewGroup arg2) {
		ViewHolder holder = null;
		if (convertview == null) {
			holder = new ViewHolder();
			convertview = inflater.inflate(R.layout.item_my_order_goods, null);
			holder.imggoods = (ImageView) convertview.findViewById(R.id.img_goods);
			holder.txtName = (TextView) convertview.findViewById(R.id.txt_goodsName);
			holder.txtInfo = (TextView) convertview.findViewById(R.id.txt_goodsInfo);
			holder.txtNum = (TextView) convertview.findViewById(R.id.txt_goodsNum);
			holder.txtPrice = (TextView) convertview.findViewById(R.id.txt_price);
			holder.txtStatus = (TextView) convertview.findViewById(R.id.txt_status);
			convertview.setTag(holder);
		} else {
			holder = (ViewHolder) convertview.getTag();
		}

		// If the thumbnail fails to load, Glide shows the logistics fallback image instead.
		Glide.with(mContext).load(list.get(position).getThumbnailPic()).apply(new RequestOptions().error(R.mipmap.e_ic_logistics)).into(holder.imggoods);
		holder.txtName.setText(list.get(position).getGoodsName());
		holder.txtInfo.setText(list.get(position).getSpecificationValue());
		// The count gets a leading asterisk, e.g. 3 is shown as "*3".
		holder.txtNum.setText("*" + list.get(position).getGoodsCount());
		holder.txtPrice.setText("￥" + ToolUtils.formatDecimal(list.get(position).getPrice()));
		// Status "1" and "2" show the same in-progress label and "3" shows the success label. Any
		// other value hides the label, which also clears a label left visible on a recycled row.
		if(list.get(position).getAfterStatus().equals("1")){
			holder.txtStatus.setVisibility(View.VISIBLE);
			holder.txtStatus.setText("售后中");
		}else if(list.get(position).getAfterStatus().equals("2")){
			holder.txtStatus.setVisibility(View.VISIBLE);
			holder.txtStatus.setText("售后中");
		} else if(list.get(position).getAfterStatus().equals("3")){
			holder.txtStatus.setVisibility(View.VISIBLE);
			holder.txtStatus.setText("售后成功");
		}else{
			holder.txtStatus.setVisibility(View.GONE);
		}
		return convertview;
	}

	/**
	 * Caches a row's child views so a recycled row skips the findViewById calls.
	 */
	public static class ViewHolder {
		public TextView txtName, txtInfo, txtNum, txtPrice, txtStatus;
		public ImageView imggoods;
	}


}
