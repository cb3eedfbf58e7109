/*
 * Shows picked images in a RecyclerView, followed by one extra add cell while fewer than five
 * images are present. An image cell loads the compressed file, opens a full-screen preview on tap,
 * and removes itself through its delete icon. The add cell forwards taps to the listener. The
 * adapter never calls notify methods, so the listener must refresh the view after onItemDelClick.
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
import com.melbelia.RiAoSnackUser.widget.RoundAngleImageView;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

/**
 * 图片上传显示
 */
public class UploadImgAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private OnItemClickListener onItemClickListener;
    private List<LocalMedia> list;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public UploadImgAdapter(Context context, List<LocalMedia> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false applies the XML layout params while
        // leaving attachment to the RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.item_upload_img, parent, false);
        return new ListItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final ListItemViewHolder itemHolder = (ListItemViewHolder) holder;
        // Positions below the list size are images, and the single position past the end is the
        // add cell.
        if (position < list.size()) {//正常显示图片
            Glide.with(context).load(list.get(position).getCompressPath()).apply(new RequestOptions().error(R.drawable.bg_banner)).into(itemHolder.item_img);
            itemHolder.img_delete.setVisibility(View.VISIBLE);
            itemHolder.img_delete.setImageResource(R.mipmap.e_ic_slip_bonus);
            itemHolder.img_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemClickListener != null) {
                        // The item is removed only when a listener is set. The list is shared with
                        // the caller, so the listener receives that same list object, already
                        // shortened.
                        list.remove(position);
                        onItemClickListener.onItemDelClick(list);
                    }
                }
            });

            itemHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only the tapped image is passed, so the preview opens at index 0 of a
                    // one-image set.
                    ImagePreview
                            .getInstance()
                            .setContext(context)
                            .setIndex(0)
                            .setImage(list.get(position).getCompressPath())
                            .setShowDownButton(false)
                            .start();
                }
            });
        } else {
            // The add cell resets the image and hides the delete icon, undoing what a recycled
            // image cell had shown.
            itemHolder.item_img.setImageResource(R.mipmap.a_ic_add);
            itemHolder.img_delete.setVisibility(View.GONE);
            itemHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemAddClick();
                    }
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        // Caps the grid at five images. With 3 images there are 4 cells, the last being the add
        // cell. With 5 images there are exactly 5 cells and no add cell.
        return list.size()<5 ? list.size() + 1 : list.size();
    }

    private class ListItemViewHolder extends RecyclerView.ViewHolder {
        RoundAngleImageView item_img;
        ImageView img_delete;

        public ListItemViewHolder(View itemView) {
            super(itemView);
            item_img = (RoundAngleImageView) itemView.findViewById(R.id.item_img);
            img_delete = (ImageView) itemView.findViewById(R.id.img_delete);
        }
    }

    /**
     * Callbacks for a tap on the add cell and for a delete whose item has already been removed
     * from the list.
     */
    public interface OnItemClickListener {
        void onItemAddClick();

        void onItemDelClick(List<LocalMedia> list);
    }
}
