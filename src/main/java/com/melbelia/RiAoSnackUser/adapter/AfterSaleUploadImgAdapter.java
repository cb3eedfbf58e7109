/*
 * RecyclerView adapter for the images picked for an after-sale request, plus one trailing add
 * tile. getItemCount reserves the extra tile while fewer than five images exist, and
 * onBindViewHolder treats any position at or past the list's end as that tile. An image tile loads
 * the compressed file and shows a delete icon, which removes the image from the shared list and
 * hands the list to onItemDelClick. Tapping an image previews it alone, with no download button.
 * Tapping the add tile calls onItemAddClick.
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

public class AfterSaleUploadImgAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<LocalMedia> list;

    private Context context;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private OnItemClickListener onItemClickListener;

    public AfterSaleUploadImgAdapter(Context context, List<LocalMedia> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_upload_img_after_sale, parent, false);
        return new ListItemViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ListItemViewHolder listItemViewHolder = (ListItemViewHolder) holder;
        // Positions inside the list are real images; with three images the count is 4, and
        // position 3 falls to the add tile.
        if (position < list.size()) {
            // A failed load shows the banner drawable instead.
            Glide.with(context).load(list.get(position).getCompressPath()).apply(new RequestOptions().error(R.drawable.bg_banner)).into(listItemViewHolder.item_img);
            // Visibility is reset here because a recycled view may have been the add tile, which
            // hides this icon.
            listItemViewHolder.img_delete.setVisibility(View.VISIBLE);
            listItemViewHolder.img_delete.setImageResource(R.mipmap.e_ic_slip_bonus);
            listItemViewHolder.img_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        // The image is dropped from the shared list only when a listener is set,
                        // using the position captured at bind time.
                        list.remove(position);
                        onItemClickListener.onItemDelClick(list);
                    }
                }
            });
            listItemViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only this one image is handed to the preview, so index 0 is the image that
                    // was tapped.
                    ImagePreview.getInstance()
                            .setContext(context)
                            .setIndex(0)
                            .setImage(list.get(position).getCompressPath())
                            .setShowDownButton(false)
                            .start();
                }
            });
        } else {
            // Trailing "add" slot shown while fewer than five images are selected
            listItemViewHolder.item_img.setImageResource(R.mipmap.a_ic_add);
            listItemViewHolder.img_delete.setVisibility(View.GONE);
            listItemViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemAddClick();
                    }
                }
            });
        }

    }


    @Override
    public int getItemCount() {
        // Adds one slot for the add tile below five images: 2 images give 3 rows, while 5 images
        // give 5 rows and no add tile.
        return list.size() < 5 ? list.size() + 1 : list.size();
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
     * Callbacks for removing an image and for asking to add one.
     */
    public interface OnItemClickListener {
        void onItemDelClick(List<LocalMedia> beans);

        void onItemAddClick();
    }
}
