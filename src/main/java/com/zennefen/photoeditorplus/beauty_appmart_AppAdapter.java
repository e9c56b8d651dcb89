/*
 * Builds ListView rows from beauty_appmart_AppTO entries, showing each entry's name, icon resource
 * and a background parsed from its color string. A recycled row view is reused when one is
 * supplied; otherwise the row layout is inflated.
 */
package com.zennefen.photoeditorplus;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

public class beauty_appmart_AppAdapter extends ArrayAdapter<beauty_appmart_AppTO> {
    private final Context context;
    private final List<beauty_appmart_AppTO> values;

    public beauty_appmart_AppAdapter(Context context, List<beauty_appmart_AppTO> values) {
        // Passes resource id 0 because getView inflates its own row layout.
        super(context, 0, values);
        this.context = context;
        this.values = values;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View rowView = convertView;
        if (rowView == null) {
            rowView = LayoutInflater.from(context).inflate(R.layout.beauty_appmart_app_itemv, parent, false);
        }
        ImageView imageView = rowView.findViewById(R.id.logo);
        TextView textView = rowView
                .findViewById(R.id.name);
        textView.setText(values.get(position).name);
        imageView.setImageResource(values.get(position).ic);
        // bg must be a string that Color.parseColor accepts, such as "#3F51B5". Anything else
        // throws IllegalArgumentException while the row is built.
        rowView.findViewById(R.id.bg).setBackgroundColor(Color.parseColor(values.get(position).bg));
        return rowView;
    }
}
