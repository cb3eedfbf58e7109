/*
 * ListView adapter that lists the goods of an after-sale item, showing a thumbnail, the name, the
 * specification and the quantity. It follows the view-holder pattern: when no recycled view is
 * supplied it inflates the row, looks up the child views once, and stores them in a ViewHolder in
 * the view's tag. Later calls reuse that holder and simply overwrite its contents for the new
 * position. Thumbnails load through Glide with a fallback image for failed loads.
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
import com.melbelia.RiAoSnackUser.dto.AfterSaleItemDto;

import java.util.List;

public class AfterSaleGoodsItemAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private List<AfterSaleItemDto> list;
    private Context mContext;


    public AfterSaleGoodsItemAdapter(Context context, List<AfterSaleItemDto> list) {
        super();
        this.list = list;
        this.mContext = context;
        inflater = LayoutInflater.from(context);

    }

    @Override
    public int getCount() {
        // A null list is treated as having no rows.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int index) {
        return list.get(index);
    }

    @Override
    public long getItemId(int index) {
        // The position itself serves as the row id.
        return index;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup arg2) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            // The row is inflated without a parent, so it takes no layout params from the list.
            convertView = inflater.inflate(R.layout.item_after_sale_list_goods, null);
            holder.imggoods = (ImageView) convertView.findViewById(R.id.img_goods);
            holder.txtName = (TextView) convertView.findViewById(R.id.txt_goodsName);
            holder.txtInfo = (TextView) convertView.findViewById(R.id.txt_info);
            holder.txtNum = (TextView) convertView.findViewById(R.id.txt_num);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // If the thumbnail fails to load, Glide shows the fallback mipmap instead.
        Glide.with(mContext).load(list.get(position).getThumbnailPic()).apply(new RequestOptions().error(R.mipmap.e_ic_logistics)).into(holder.imggoods);
        holder.txtName.setText(list.get(position).getGoodsName());
        holder.txtInfo.setText(list.get(position).getSpecification());
        // The quantity is prefixed with an asterisk; for example, num 3 shows as "*3".
        holder.txtNum.setText("*" + list.get(position).getNum());
        return convertView;
    }

    public static class ViewHolder {
        public ImageView imggoods;
        public TextView txtName;
        public TextView txtInfo;
        public TextView txtNum;

    }
}
