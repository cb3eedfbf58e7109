/*
 * Shows up to five image paths in a grid, plus one trailing "add" tile while there are fewer than
 * five. An image tile loads its path with Glide and shows a black drawable if loading fails.
 * Tapping it opens a single-image preview, and its delete icon removes that path from the caller's
 * list. Adding and deleting are reported through OnItemClickListener, and the list is the caller's
 * own object, held without copying.
 */
package com.melbelia.RiAoSnackUser.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cc.shinichi.library.ImagePreview;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.melbelia.RiAoSnackUser.R;

import java.util.List;

public class EvaluateUploadImgAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private Context context;
    private List<String> list;

    private OnItemClickListener onItemClickListener;


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * onItemAddClick and onItemDelClick both receive the adapter's own list. For a delete, that
     * list has already lost the removed path.
     */
    public interface OnItemClickListener {
        void onItemAddClick(List<String> list);

        void onItemDelClick(List<String> imgs);
    }

    public EvaluateUploadImgAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_evaluate_upload_img, parent, false);
        return new ListItemViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final ListItemViewHolder itemViewHolder = (ListItemViewHolder) holder;

        // Positions below the list size are images, and the one position past the end is the add
        // tile that getItemCount adds.
        if (position < list.size()) {

            Glide.with(context).load(list.get(position)).apply(new RequestOptions().error(R.drawable.bg_black)).into(itemViewHolder.item_img);
            itemViewHolder.img_delete.setVisibility(View.VISIBLE);
            itemViewHolder.img_delete.setImageResource(R.mipmap.e_ic_slip_bonus);
            itemViewHolder.img_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (onItemClickListener != null) {
                        // Removal happens only when a listener is set, and it uses the bind-time
                        // position. No notify call is made here, so the tiles keep their old
                        // layout until something rebinds them.
                        list.remove(position);
                        onItemClickListener.onItemDelClick(list);
                    }

                }
            });
            itemViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ImagePreview
                            .getInstance()
                            .setContext(context)

                                    // 设置从第几张开始看（索引从0开始）
                            .setIndex(0)

                                    // 只预览当前这一张图片
                            .setImage(list.get(position))
                            .setShowDownButton(false)

                                    // 开启预览
                            .start();
                }
            });

        } else {
            // The add tile hides the delete icon and shows the add icon. Every branch sets
            // visibility and the click listener, so a recycled holder does not keep an image
            // tile's state.
            itemViewHolder.item_img.setImageResource(R.mipmap.a_ic_add);
            itemViewHolder.img_delete.setVisibility(View.GONE);
            itemViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (onItemClickListener != null) {
                        onItemClickListener.onItemAddClick(list);
                    }

                }
            });
        }


    }

    @Override
    public int getItemCount() {
        // Three paths give 4 items, with the add tile at position 3. Five or more paths give
        // exactly that count and no add tile.
        return list.size() < 5 ? list.size() + 1 : list.size();
    }

    private class ListItemViewHolder extends RecyclerView.ViewHolder {
        ImageView item_img;
        ImageView img_delete;

        public ListItemViewHolder(View v) {
            super(v);
            item_img = (ImageView) v.findViewById(R.id.item_img);
            img_delete = (ImageView) v.findViewById(R.id.img_delete);
        }
    }
}
