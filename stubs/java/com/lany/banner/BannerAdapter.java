// Stand-in for the banner library com.lany.banner: only the members this app calls.
package com.lany.banner;

import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

/** The pages of a BannerView: one per item of the list, bound and clicked through these hooks. */
public abstract class BannerAdapter<T> {

    private final List<T> data;

    public BannerAdapter(List<T> data) {
        this.data = data;
    }

    public abstract void bindTitle(TextView titleText, T item);

    public abstract void bindImage(ImageView imageView, T item);

    public abstract void onItemClicked(int position, T item);

    int getCount() {
        return data.size();
    }

    T getItem(int position) {
        return data.get(position);
    }
}
