/*
 * RecyclerView adapter that shows one editable row per AddBinDto, with a tappable title, a name
 * field and a delete button. It holds the caller's list directly rather than a copy of it. All
 * three user actions go to one optional OnItemClickListener, and each callback reports the row
 * position captured when that row was bound. Deleting removes the item from that shared list and
 * then passes the list to delBin. Rows are recycled, so each bind first detaches the TextWatcher
 * stored in the field's tag before it sets new text.
 */
package com.melbelia.RiAoSnackUser.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.melbelia.RiAoSnackUser.R;
import com.melbelia.RiAoSnackUser.bin_dto.AddBinDto;
import com.library.utils.StringUtil;

import java.util.List;

public class AddBinAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The caller's own list object; removals in the delete handler change it for the caller too.
     */
    private List<AddBinDto> list;

    private Context context;


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Every callback checks this for null, so with no listener set, edits, title taps and deletes
     * all do nothing.
     */
    private OnItemClickListener onItemClickListener;

    public AddBinAdapter(Context context, List<AddBinDto> list){
        this.context = context;
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_add_bin, parent, false);
        return new ListItemViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ListItemViewHolder listItemViewHolder = (ListItemViewHolder) holder;
        listItemViewHolder.item_title.setText(list.get(position).getTitle());
        // The old watcher must come off before setText below; otherwise setting this row's text
        // would fire a watcher from an earlier binding and report it under that binding's
        // position.
        if (listItemViewHolder.et_name.getTag() instanceof TextWatcher) {
            listItemViewHolder.et_name.removeTextChangedListener((TextWatcher) listItemViewHolder.et_name.getTag());
        }
        // A null or empty bin name is shown as an empty field.
        listItemViewHolder.et_name.setText((StringUtil.isEmpty(list.get(position).getBinName())?"":list.get(position).getBinName()));
        // The watcher captures this bind's position and reports the whole current text after each
        // edit.
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (onItemClickListener != null) {
                    onItemClickListener.contentChage(position,listItemViewHolder.et_name.getText().toString());
                }
            }
        };
        listItemViewHolder.et_name.addTextChangedListener(textWatcher);
        // The watcher is kept in the tag so that the next bind of this recycled view can find and
        // remove it.
        listItemViewHolder.et_name.setTag(textWatcher);
        // Only the final row takes focus; with three items that is position 2.
        if(list.size()-1==position){
            showSoftInputFromWindow(listItemViewHolder.et_name);
        }
        listItemViewHolder.item_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.toAddGoods(position);
                }
            }
        });
        listItemViewHolder.btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // Removal happens only inside the listener check; the position used is the one
                    // captured at bind time.
                    list.remove(position);
                    onItemClickListener.delBin(list);
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * This makes the field focusable and requests focus; it makes no input-method call of its own.
     */
    public static void showSoftInputFromWindow(EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
    }

    public class ListItemViewHolder extends RecyclerView.ViewHolder {
        public TextView item_title;
        public EditText et_name;
        public Button btnDelete;

        public ListItemViewHolder(View itemView) {
            super(itemView);
            item_title = (TextView) itemView.findViewById(R.id.item_title);
            et_name = (EditText) itemView.findViewById(R.id.et_name);
            btnDelete = (Button) itemView.findViewById(R.id.btnDelete);
        }
    }

    /**
     * Callbacks for deleting a row, tapping a title, and edits to a row's name.
     */
    public interface OnItemClickListener {
        void delBin(List<AddBinDto> beans);

        void toAddGoods(int position);

        void contentChage(int position,String content);
    }
}
