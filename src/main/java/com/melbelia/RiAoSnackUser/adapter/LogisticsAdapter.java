/*
 * Lists shipment tracking entries as a vertical timeline for a ListView. Each entry shows its
 * text, its full time, and two pieces cut out of that time at fixed indices. getView reuses rows
 * through a tagged ViewHolder and restyles the connecting lines, the dot and the text colours
 * according to the row's place in the list. The list is held as given, so getCount and getItem
 * always read the caller's current contents.
 */
package com.melbelia.RiAoSnackUser.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.melbelia.RiAoSnackUser.R;
import com.melbelia.RiAoSnackUser.dto.ShippingDto;

import java.util.List;

public class LogisticsAdapter extends BaseAdapter {

    private List<ShippingDto.DataDto> list;
    private LayoutInflater layoutInflater;
    private Context context;

    public LogisticsAdapter(Context context,List<ShippingDto.DataDto> list) {
        this.list = list;
        this.context = context;
        layoutInflater= LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    /**
     * A null convertView means a new row: it is inflated, its views are looked up once, and the
     * holder is stored in the tag. A recycled row gets its holder back from that tag.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if(convertView == null){
            viewHolder = new ViewHolder();
            convertView = layoutInflater.inflate(R.layout.item_logistics, null);
            viewHolder.viewTopLine=convertView.findViewById(R.id.view_top_line);
            viewHolder.viewBottomLine=convertView.findViewById(R.id.view_bottom_line);
            viewHolder.ivExpresSpot=(ImageView)convertView.findViewById(R.id.iv_expres_spot);
            viewHolder.tvExpressText=(TextView)convertView.findViewById(R.id.tv_express_text);
            viewHolder.tvExpressTime=(TextView)convertView.findViewById(R.id.tv_express_time);
            viewHolder.leftDate= (TextView)convertView.findViewById(R.id.left_date);
            viewHolder.leftTime= (TextView)convertView.findViewById(R.id.left_time);
            convertView.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Every branch sets the same five properties, so a recycled row never keeps the styling of
        // the place it held before. With several entries, the first row gets a white top line and
        // darker text, the last row hides its bottom line, and middle rows use the grey dot.
        if (list.size()>1){
            if(position == 0){
                viewHolder.viewTopLine.setBackgroundColor(context.getResources().getColor(R.color.white));
                viewHolder.viewBottomLine.setVisibility(View.VISIBLE);
                viewHolder.ivExpresSpot.setBackgroundResource(R.mipmap.e_ic_circle);
                viewHolder.tvExpressText.setTextColor(context.getResources().getColor(R.color.color_333333));
                viewHolder.tvExpressTime.setTextColor(context.getResources().getColor(R.color.color_999999));
            }else if((list.size()-1) == position){
                viewHolder.viewTopLine.setBackgroundColor(context.getResources().getColor(R.color.color_cccccc));
                viewHolder.viewBottomLine.setVisibility(View.GONE);
                viewHolder.ivExpresSpot.setBackgroundResource(R.mipmap.e_ic_circle);
                viewHolder.tvExpressText.setTextColor(context.getResources().getColor(R.color.color_999999));
                viewHolder.tvExpressTime.setTextColor(context.getResources().getColor(R.color.color_999999));
            }else{
                viewHolder.viewTopLine.setBackgroundColor(context.getResources().getColor(R.color.color_cccccc));
                viewHolder.viewBottomLine.setVisibility(View.VISIBLE);
                viewHolder.ivExpresSpot.setBackgroundResource(R.drawable.ic_dot_gray);
                viewHolder.tvExpressText.setTextColor(context.getResources().getColor(R.color.color_999999));
                viewHolder.tvExpressTime.setTextColor(context.getResources().getColor(R.color.color_999999));
            }
        }else{
            // A single entry has no neighbours. It gets a white top line, no bottom line, the
            // circle icon and grey text.
            viewHolder.viewTopLine.setBackgroundColor(context.getResources().getColor(R.color.white));
            viewHolder.viewBottomLine.setVisibility(View.GONE);
            viewHolder.ivExpresSpot.setBackgroundResource(R.mipmap.e_ic_circle);
            viewHolder.tvExpressText.setTextColor(context.getResources().getColor(R.color.color_999999));
            viewHolder.tvExpressTime.setTextColor(context.getResources().getColor(R.color.color_999999));
        }
        viewHolder.tvExpressText.setText(list.get(position).getContext());
        viewHolder.tvExpressTime.setText(list.get(position).getFtime());
        // ftime must be at least 11 characters long, or substring throws. Indices 5 to 9 go to
        // leftDate and everything from index 11 to leftTime, so the character at index 10 is
        // skipped.
        viewHolder.leftDate.setText(list.get(position).getFtime().substring(5,10));
        viewHolder.leftTime.setText(list.get(position).getFtime().substring(11,list.get(position).getFtime().length()));
        return convertView;
    }

    /**
     * Caches the row's line views, dot, text views and the two left-hand time labels, so a
     * recycled row skips the findViewById calls.
     */
    public class ViewHolder{
        public View viewTopLine, viewBottomLine;
        private ImageView ivExpresSpot;
        private TextView tvExpressText;//物流信息
        private TextView tvExpressTime;//时间
        private TextView leftDate;
        private TextView leftTime;


    }
}
