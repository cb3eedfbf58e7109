/*
 * Shows an editable list of goods rows, each with its code, name, standard, unit and a count
 * field, and reports every count change and deletion through OnItemClickListener. The list is the
 * caller's own object, held without copying, so a confirmed delete removes the row from it before
 * the shortened list goes to delItem. Each bind swaps the count field's TextWatcher: the old one
 * is removed, the stored count is written, and only then is a new watcher added that reports edits
 * for this position. The minus and plus buttons and the delete link do nothing until a listener is
 * set.
 */
package com.melbelia.RiAoSnackUser.adapter;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melbelia.RiAoSnackUser.R;
import com.melbelia.RiAoSnackUser.bin_dto.BinAddGoodsDto;
import com.melbelia.RiAoSnackUser.dialog.CommomDialog;
import com.library.utils.StringUtil;

import java.util.List;

public class BinAddGoodsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<BinAddGoodsDto> list;


    private OnItemClickListener onItemClickListener;


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * contentChage gets the bind-time row position and the count as text; delItem gets the whole
     * list after the row has already been removed from it.
     */
    public interface OnItemClickListener {
        void contentChage(int position, String content);
        void delItem(List<BinAddGoodsDto> list);
    }

    public BinAddGoodsAdapter(Context context, List<BinAddGoodsDto> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_bin_goods_add, parent, false);
        return new ListItemViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final ListItemViewHolder listItemViewHolder = (ListItemViewHolder) holder;
        // The goods code is shown after a fixed label, while name, standard and unit are shown as
        // they are.
        listItemViewHolder.txt_barCode.setText("条形编码："+list.get(position).getGoodsCode());
        listItemViewHolder.txt_goodsName.setText(list.get(position).getGoodsName());
        listItemViewHolder.txt_goodsInfo.setText(list.get(position).getGoodsStandard());
        listItemViewHolder.txt_goodsUnit.setText(list.get(position).getGoodsUnit());

        // The watcher from an earlier bind is kept in the field's tag. It is removed here, because
        // it still holds its old position and would otherwise report the next setText against that
        // row.
        if (listItemViewHolder.et_goodsNum.getTag() instanceof TextWatcher) {
            listItemViewHolder.et_goodsNum.removeTextChangedListener((TextWatcher) listItemViewHolder.et_goodsNum.getTag());
        }
        // A null or empty count shows as a blank field. This setText runs while no watcher of this
        // bind is attached, so binding a row reports no change.
        listItemViewHolder.et_goodsNum.setText(StringUtil.isEmpty(list.get(position).getGoodsNum())?"":list.get(position).getGoodsNum());
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                if (onItemClickListener != null) {
                    onItemClickListener.contentChage(position,listItemViewHolder.et_goodsNum.getText().toString());
                }
            }
        };
        listItemViewHolder.et_goodsNum.addTextChangedListener(watcher);
        // The tag lets the next bind of this holder find and remove this watcher before it writes
        // new text.
        listItemViewHolder.et_goodsNum.setTag(watcher);

        // Only the last row, usually the one just appended, gets focus. The helper makes the field
        // focusable and asks for focus, and it makes no keyboard call of its own.
        if ((list.size()-1)  == position) {
            showSoftInputFromWindow(listItemViewHolder.et_goodsNum);
        }


        //减
        listItemViewHolder.btnLow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // Stepping below 1 is refused, so the button never takes the count below 1.
                    // For example, "1" gives 0 and an empty field -1, and nothing changes.
                    Integer low= StringUtil.toInt(listItemViewHolder.et_goodsNum.getText().toString()) - 1;
                    if(low < 1){
                        return;
                    }
                    // setText also fires this row's watcher. So a press reports the new count
                    // twice, once through afterTextChanged and once through the direct call below,
                    // both with the same value.
                    listItemViewHolder.et_goodsNum.setText(""+low);
                    onItemClickListener.contentChage(position,""+low);
                }

            }
        });
        //加
        listItemViewHolder.btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // Plus only refuses a count that equals oldGoodsNum. With old 5, 4 goes to 5,
                    // but 5 stays 5. Counts already above old keep rising.
                    Integer goodsNum=StringUtil.toInt(listItemViewHolder.et_goodsNum.getText().toString());
                    if(goodsNum == StringUtil.toInt(list.get(position).getOldGoodsNum())){
                        return;
                    }
                    Integer high= goodsNum + 1;
                    listItemViewHolder.et_goodsNum.setText(""+high);
                    onItemClickListener.contentChage(position,""+high);
                }

            }
        });


        listItemViewHolder.ll_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (onItemClickListener != null) {
                    CommomDialog dialog = new CommomDialog(context, R.style.dialog, "确定删除该商品吗？",
                            new CommomDialog.OnCloseListener() {
                                @Override
                                public void onClick(Dialog dialog, boolean confirm) {
                                    // The dialog closes on either button. Only a confirm changes
                                    // the list.
                                    dialog.dismiss();
                                    if (confirm) {
                                        // The removal uses the position captured at bind time and
                                        // changes the caller's list in place. No notify call is
                                        // made here, so redrawing rests with the code behind
                                        // delItem.
                                        list.remove(position);
                                        onItemClickListener.delItem(list);
                                    }
                                }
                            });
                    dialog.setPositiveButton("确定");
                    dialog.setNegativeButton("取消");
                    dialog.show();
                }

            }
        });



    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Sets both focusable flags and then requests focus, so the request works even when the layout
     * left the field unfocusable.
     */
    public static void showSoftInputFromWindow(EditText editText)
    {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
    }


    /**
     * Holds the views of one row layout, looked up once per inflated row so that rebinding does
     * not search the view tree again.
     */
    public class ListItemViewHolder extends RecyclerView.ViewHolder {

        public TextView txt_barCode;
        public TextView txt_goodsName;
        public TextView txt_goodsInfo;
        public TextView txt_goodsUnit;
        public EditText et_goodsNum;
        public LinearLayout ll_del;
        public TextView btnLow;
        public TextView btnAdd;

        public ListItemViewHolder(View v) {
            super(v);
            txt_barCode=(TextView) v.findViewById(R.id.txt_barCode);
            txt_goodsName=(TextView) v.findViewById(R.id.txt_goodsName);
            txt_goodsInfo=(TextView) v.findViewById(R.id.txt_goodsInfo);
            txt_goodsUnit=(TextView) v.findViewById(R.id.txt_goodsUnit);
            et_goodsNum=(EditText) v.findViewById(R.id.et_goodsNum);
            ll_del=(LinearLayout) v.findViewById(R.id.ll_del);
            btnLow=(TextView) v.findViewById(R.id.btn_low);
            btnAdd=(TextView) v.findViewById(R.id.btn_add);

        }
    }

}
