/*
 * Turns the goods lines of a bin detail record into ListView rows showing barcode, name, standard
 * and quantity with unit. Rows are recycled through a ViewHolder kept in the view tag, so child
 * views are looked up only on first inflation.
 */
package com.melbelia.RiAoSnackUser.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melbelia.RiAoSnackUser.R;
import com.melbelia.RiAoSnackUser.dto.BinDetailDto;

import java.util.List;

public class OrderBinDetailItemAdapter extends BaseAdapter {
    private List<BinDetailDto.BoxGoodsResultsBean> list;
    private Context mContext;
    private LayoutInflater inflater;

    public OrderBinDetailItemAdapter(Context context, List<BinDetailDto.BoxGoodsResultsBean> list) {
        this.list = list;
        mContext = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list yields zero rows rather than an exception.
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
            convertview = inflater.inflate(R.layout.item_bin_detail, null);
            holder.txtBarCode = (TextView) convertview.findViewById(R.id.txt_barCode);
            holder.txtName = (TextView) convertview.findViewById(R.id.txt_goodsName);
            holder.txtInfo = (TextView) convertview.findViewById(R.id.txt_goodsInfo);
            holder.txtNum = (TextView) convertview.findViewById(R.id.txt_goodsNum);
            convertview.setTag(holder);
        } else {
            holder = (ViewHolder) convertview.getTag();
        }
        // The barcode is shown after a fixed label prefix in the same text view.
        holder.txtBarCode.setText("条形编码："+list.get(position).getGoodsCode());
        holder.txtName.setText(list.get(position).getGoodsName());
        holder.txtInfo.setText(list.get(position).getGoodsStandard());
        // Quantity and unit are joined with no separator, so the unit text directly follows the
        // number.
        holder.txtNum.setText(list.get(position).getGoodsNum()+list.get(position).getGoodsUnit());
        return convertview;
    }

    /**
     * Holds the four text views of a row so that recycled rows skip the id lookups.
     */
    public static class ViewHolder {
        public TextView txtBarCode,txtName, txtInfo, txtNum;

    }
}
