/*
 * Shows one evaluation row per ordered item: a goods picture, a star rating with its text label, a
 * comment field with a character counter, and a nested grid of images. Each bind builds a fresh
 * EvaluateUploadImgAdapter over the row's images. Star changes, comment edits, image add requests
 * and image deletions all go out through OnItemClickListener, tagged with the outer row position.
 * Listeners on the recycled rating bar and comment field are cleared before new state is written,
 * so old rows get no events while this row is bound.
 */
package com.melbelia.RiAoSnackUser.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.melbelia.RiAoSnackUser.R;
import com.melbelia.RiAoSnackUser.dto.CommentOrderDto;
import com.melbelia.RiAoSnackUser.dto.EvaluateEnum;
import com.melbelia.RiAoSnackUser.widget.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class GoodsEvaluateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<CommentOrderDto> list;
    private EvaluateUploadImgAdapter proofAdapter;

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * delImg gets the image list after the removal, together with the position of the row that
     * owns it.
     */
    public interface OnItemClickListener {
        void contentChage(int position, String content);
        void starChange(int position, int num);
        void uploadImg(int position, List<String> imgList);
        void delImg(List<String> imgList, int parentPosition);
    }

    public GoodsEvaluateAdapter(Context context, List<CommentOrderDto> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_goods_evaluate, parent, false);
        return new ListItemViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final ListItemViewHolder listItemViewHolder = (ListItemViewHolder) holder;

        Glide.with(context).load(list.get(position).getGoodsPic()).apply(new RequestOptions()
                .error(R.mipmap.e_ic_logistics)).into(listItemViewHolder.img_goods);
        // This is a reset only. The setText of the row's content further down runs through the new
        // watcher, which writes the real length, so a 12-character comment ends up showing
        // "12/100".
        listItemViewHolder.txt_num.setText("0/100");
        listItemViewHolder.txt_star_txt.setText(EvaluateEnum.of(list.get(position).getStar()));
        // getStar must hold a number in text form. Float.parseFloat throws on null or non-numeric
        // text. A recycled holder's listener still holds its previous row, so it is dropped first.
        listItemViewHolder.el_ratingBar.setOnRatingBarChangeListener(null);
        listItemViewHolder.el_ratingBar.setRating(Float.parseFloat(list.get(position).getStar()));

        // When the row has no image list, or an empty one, the inner adapter gets a separate new
        // list that is not stored back on the row.
        List<String> imgList = new ArrayList<>();
        if (list.get(position).getImgList()!=null&&list.get(position).getImgList().size()>0){
            imgList = list.get(position).getImgList();
        }

        GridLayoutManager gridLayoutManager = new GridLayoutManager(context,3);
        // A new inner adapter is made on each bind, so its delete and add callbacks always carry
        // this bind's position.
        final EvaluateUploadImgAdapter adapter = new EvaluateUploadImgAdapter(context,imgList);
        listItemViewHolder.atyImageRecycler.setLayoutManager(gridLayoutManager);
        listItemViewHolder.atyImageRecycler.setAdapter(adapter);

        GridSpacingItemDecoration decoration=new GridSpacingItemDecoration(3,10,true);
        // The inner RecyclerView is reused along with the holder. The spacing decoration is added
        // only the first time, because adding it on each bind would stack the spacing.
        if(listItemViewHolder.atyImageRecycler.getItemDecorationCount() == 0){
            listItemViewHolder.atyImageRecycler.addItemDecoration(decoration);
        }


        listItemViewHolder.el_ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                // The rating is cut to an int before use. A 3.5 becomes 3 both for the label and
                // for starChange.
                listItemViewHolder.txt_star_txt.setText(EvaluateEnum.of((int)rating+""));

                if (onItemClickListener!=null){
                    onItemClickListener.starChange(position,(int)rating);
                }


            }
        });

        // A recycled holder's watcher still holds its previous row: it is removed before this
        // row's watcher is added, and the field then shows this row's own text.
        listItemViewHolder.et_content.removeTextChangedListener(listItemViewHolder.watcher);
        listItemViewHolder.et_content.addTextChangedListener(listItemViewHolder.watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                listItemViewHolder.txt_num.setText(s.toString().length()+"/100");
                if (onItemClickListener!=null){
                    onItemClickListener.contentChage(position,listItemViewHolder.et_content.getText().toString());
                }

            }
        });
        // The watcher is attached before this setText, so loading the stored text updates the
        // counter and also reports the same text back through contentChage for this position.
        listItemViewHolder.et_content.setText(list.get(position).getContent());

        // The inner callbacks add the outer row position, because the inner adapter only knows
        // positions within its own image grid.
        adapter.setOnItemClickListener(new EvaluateUploadImgAdapter.OnItemClickListener() {
            @Override
            public void onItemAddClick(List<String> imgList) {
                if (onItemClickListener!=null){
                    onItemClickListener.uploadImg(position,imgList);
                }

            }

            @Override
            public void onItemDelClick(List<String> imgs) {
                if (onItemClickListener!=null){
                    onItemClickListener.delImg(imgs,position);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ListItemViewHolder extends RecyclerView.ViewHolder {

        public ImageView img_goods;
        public TextView txt_num;
        public RatingBar el_ratingBar;
        public TextView txt_star_txt;
        public EditText et_content;
        public RecyclerView atyImageRecycler;
        public TextWatcher watcher;

        public ListItemViewHolder(View v) {
            super(v);
            img_goods=(ImageView) v.findViewById(R.id.img_goods);
            txt_num=(TextView) v.findViewById(R.id.txt_num);
            txt_star_txt=(TextView) v.findViewById(R.id.txt_star_txt);
            el_ratingBar=(RatingBar) v.findViewById(R.id.el_ratingBar);
            et_content=(EditText) v.findViewById(R.id.et_content);
            atyImageRecycler=(RecyclerView) v.findViewById(R.id.aty_image_recycler);
        }

    }

}
