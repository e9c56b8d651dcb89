/*
 * Shows a list of drawable resource IDs, one image per row, and reports row clicks to an optional
 * listener. The list starts as a copy of the constant COLOR_MENU_ITEMS array. removeData and
 * addItem change the list one position at a time and notify RecyclerView of just that position, so
 * only that row animates. addItem takes its value from the constant array at the same index it
 * inserts into.
 */
package com.zennefen.photoeditorplus;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class beauty_appmart_RecyclerItemAdapter extends RecyclerView.Adapter<beauty_appmart_RecyclerItemAdapter.ViewHolder> {

    OnItemClickListener mItemClickListener;
    /**
     * This is a separate copy, so removing rows leaves the constant array unchanged.
     */
    private final List<Integer> items = new ArrayList<>();



    public beauty_appmart_RecyclerItemAdapter() {
        for (int item : beauty_appmart_Constant.COLOR_MENU_ITEMS)
            items.add(item);
    }



    @Override public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.beauty_appmart_recycler_item, viewGroup, false);

        return new ViewHolder(v);
    }

    @Override public void onBindViewHolder(ViewHolder viewholder, final int i) {
        // Each item is a drawable resource ID, so it is passed straight to setImageResource.
        viewholder.imageView.setImageResource(items.get(i));
    }

    /**
     * The list starts as the constant array; removeData and addItem change it.
     */
    @Override public int getItemCount() {
        return items.size();
    }

    /**
     * position must be in 0..size-1, or List.remove throws. The adapter must be notified after the
     * list changes, so this order matters.
     */
    public void removeData(int position) {
        items.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * Puts the constant array's entry for this position back in the list there.
     */
    public void addItem(int position) {
        // position must be valid for both the array and the list (0..size), or an
        // IndexOutOfBoundsException is thrown.
        items.add(position, beauty_appmart_Constant.COLOR_MENU_ITEMS[position]);
        notifyItemInserted(position);
    }

    /**
     * Setting a new listener replaces any previous one, and null turns click reporting off.
     */
    public void SetOnItemClickListener(final OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final ImageView imageView;
        private final ImageView imageViewRemove;

        public ViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.imageView);
            imageViewRemove = view.findViewById(R.id.remove);
            view.setOnClickListener(this);
        }

        /**
         * The position is read when the click happens, so it reflects earlier removals and
         * inserts. Without a listener the click is ignored.
         */
        @Override public void onClick(View v) {
            if (mItemClickListener != null) {
                mItemClickListener.onItemClick(v, getPosition());
            }
        }
    }

    public interface OnItemClickListener {
        public void onItemClick(View view, int i);
    }
}
