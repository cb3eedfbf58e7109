/*
 * Shows a full-width list of text rows anchored to the bottom of the screen, built from strings
 * gathered by the nested Builder. The Builder holds all configuration, and the dialog keeps it for
 * its whole life. Builder.show creates the dialog, and the constructor copies the cancel setting.
 * onCreate runs when the dialog first displays and reads the item list and listener from that same
 * Builder. A tap on a row dismisses the sheet and then calls the listener with the row's index and
 * text; the cancel row only dismisses.
 */
package com.melbelia.RiAoSnackUser.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melbelia.RiAoSnackUser.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A sheet at the bottom of the screen listing items above a cancel row. Picking an item closes
 * the sheet and reports the item's index and text.
 */
public class ActionSheetDialog extends Dialog {

    /**
     * Read again in onCreate, so the rows come from whatever the Builder holds when the view is
     * built.
     */
    private final Builder builder;

    private ActionSheetDialog(Builder builder) {
        super(builder.context);
        this.builder = builder;
        // One flag drives both back-key and outside-touch cancelling; the cancel row dismisses
        // regardless of it.
        setCancelable(builder.cancelable);
        setCanceledOnTouchOutside(builder.cancelable);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because Android rejects window features requested after
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_action_sheet);
        Window window = getWindow();
        // A transparent window background lets the layout's own background show instead of the
        // default dialog frame; bottom gravity and full width then make it sit as a sheet.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        LinearLayout items = (LinearLayout) findViewById(R.id.dialog_sheet_items);
        // Each row is 50dp tall, converted to pixels; at a density of 2.0 this gives 100, and the
        // cast drops any fraction.
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50,
                getContext().getResources().getDisplayMetrics());
        for (int i = 0; i < builder.items.size(); i++) {
            // Dividers go only between rows: three items give two 1px lines, and a single item
            // gives none.
            if (i > 0) {
                View divider = new View(getContext());
                divider.setBackgroundColor(0xFFE5E5E5);
                items.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
            }
            // Copied into finals so that each click listener captures its own row's index and
            // text.
            final int position = i;
            final String text = builder.items.get(i);
            TextView item = new TextView(getContext());
            item.setText(text);
            item.setGravity(Gravity.CENTER);
            item.setTextColor(0xFF333333);
            item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismisses before reporting, so the listener runs with the sheet already
                    // closed; with a null listener the tap just closes it.
                    dismiss();
                    if (builder.listener != null) {
                        builder.listener.onItemClick(position, text);
                    }
                }
            });
            items.addView(item, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        }
        findViewById(R.id.dialog_sheet_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Collects the items and the listener, then shows the sheet.
     */
    public static class Builder {

        /** Told the index (from 0) and text of the picked item. */
        public interface OnItemClickListener {
            void onItemClick(int position, String text);
        }

        private final Context context;
        private final List<String> items = new ArrayList<>();
        private boolean cancelable = true;
        private OnItemClickListener listener;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * The constructor copies this flag, so it only takes effect if set before show.
         */
        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /**
         * Appends in array order and keeps duplicates; repeated calls accumulate, and a null array
         * throws NullPointerException in the loop.
         */
        public Builder addSheetItem(String[] sheetItems) {
            for (String item : sheetItems) {
                items.add(item);
            }
            return this;
        }

        public Builder setOnItemClickListener(OnItemClickListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Each call builds and shows a new dialog from the Builder's current state, and returns it
         * so the caller can dismiss it later.
         */
        public ActionSheetDialog show() {
            ActionSheetDialog dialog = new ActionSheetDialog(this);
            dialog.show();
            return dialog;
        }
    }
}
