/*
 * Backs a grid with the typeface array exactly as given: count and items come straight from it,
 * and each id equals its position. getView reuses a recycled TextView when one is offered and
 * restyles it fully, so a reused cell keeps no earlier typeface.
 */
package com.zennefen.photoeditorplus;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

/**
 * The font grid of the text box: one sample word per typeface, in the typeface's own order.
 */
public class beauty_appmart_GridFontItemAdapter extends BaseAdapter {
    private final Context context;
    private final Typeface[] typefaces;

    public beauty_appmart_GridFontItemAdapter(Context context, Typeface[] typefaces) {
        this.context = context;
        this.typefaces = typefaces;
    }

    @Override
    public int getCount() {
        return typefaces.length;
    }

    @Override
    public Object getItem(int position) {
        return typefaces[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The cast relies on recycled views coming from this adapter, which returns only
        // TextViews.
        TextView textView = convertView == null ? new TextView(context) : (TextView) convertView;
        textView.setText("Abc");
        // The float form of setTextSize uses scaled pixels, so 22 follows the user's font size
        // setting.
        textView.setTextSize(22);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(0xFFFFFFFF);
        textView.setTypeface(typefaces[position]);
        return textView;
    }
}
