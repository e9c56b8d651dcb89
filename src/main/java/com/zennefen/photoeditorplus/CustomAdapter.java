/*
 * Fills a RecyclerView grid from an array of drawable resource ids, loading each image through
 * Glide and labelling it with the prefix and its position. The prefix also chooses what a tap
 * does, and every action goes through static state on beauty_appmart_ToolActivity. "C" applies a
 * color filter, "E" picks a mirror matrix and redraws, "F" applies a frame, and "S" adds a sticker
 * overlay and hides the sticker box. Any other prefix makes taps do nothing.
 */
package com.zennefen.photoeditorplus;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zennefen.photoeditorplus.view.beauty_appmart_Addon;
import com.zennefen.photoeditorplus.view.beauty_appmart_EffectUtil;
import com.bumptech.glide.Glide;

public class CustomAdapter extends RecyclerView.Adapter<CustomAdapter.MyViewHolder> {
    private Context context;
    /**
     * The array length sets the item count, and each position also indexes the tool activity's
     * lists, so those lists must be at least this long.
     */
    private final int[] data;
    private String prefix;
    public CustomAdapter(Context context, int[] data, String prefix) {
        this.context = context;
        this.data = data;
        this.prefix = prefix;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With a null parent, the item root's layout params are not resolved against the
        // RecyclerView.
        View view = inflater.inflate(R.layout.beauty_appmart_grid_item, null);
        return new CustomAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // For example, prefix "F" at position 3 shows "F_3".
        holder.textView.setText(prefix + "_" + position);
        Glide.with(context).load(data[position]).into(holder.imageView);

        // A new listener is set on each bind and replaces the old one on a recycled holder, so the
        // captured position is always the one from this bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (prefix.equals("C")) {
                    beauty_appmart_ToolActivity.applyColorFilter(position);
                } else if (prefix.equals("E")) {
                    // matrixTO must be assigned before drawMirror runs, because drawMirror reads
                    // it.
                    beauty_appmart_ToolActivity.matrixTO = beauty_appmart_ToolActivity.matrices.get(position);
                    beauty_appmart_ToolActivity.drawMirror();
                } else if (prefix.equals("F")) {
                    beauty_appmart_ToolActivity.applyFrameFilter(position);
                } else if (prefix.equals("S")) {
                    // The sticker comes from the same position in currentStickerItems, and the
                    // callback is passed along for later removal.
                    beauty_appmart_EffectUtil.addStickerImage(beauty_appmart_ToolActivity.drawableOverlay, context, new beauty_appmart_Addon(beauty_appmart_ToolActivity.currentStickerItems[position]), new beauty_appmart_ToolActivity.StickerItemClickListener.StickerRemoveCallback());
                    beauty_appmart_ToolActivity.stickerBox.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.length;
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView textView;

        public MyViewHolder(View itemView) {
            super(itemView);

            textView = itemView.findViewById(R.id.grid_item_label);
            imageView = itemView.findViewById(R.id.grid_item_image);
        }
    }
}
