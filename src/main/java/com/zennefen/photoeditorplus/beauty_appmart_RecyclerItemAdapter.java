package com.zennefen.photoeditorplus;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Shows one image per entry of COLOR_MENU_ITEMS. Clicks on a row go to an optional listener.
 */
public class beauty_appmart_RecyclerItemAdapter extends RecyclerView.Adapter<beauty_appmart_RecyclerItemAdapter.ViewHolder> {

    OnItemClickListener mItemClickListener;



    public beauty_appmart_RecyclerItemAdapter() {

    }



    @Override public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.beauty_appmart_recycler_item, viewGroup, false);

        ViewHolder viewHolder = new ViewHolder(v);

        return viewHolder;
    }

    @Override public void onBindViewHolder(ViewHolder viewholder, final int i) {
        // The position indexes the constant array directly, so it must stay below the array's
        // length.
        viewholder.imageView.setImageResource(beauty_appmart_Constant.COLOR_MENU_ITEMS[i]);
    }

    /**
     * The list size always follows the constant array, whatever removeData or addItem were told.
     */
    @Override public int getItemCount() {
        return beauty_appmart_Constant.COLOR_MENU_ITEMS.length;
    }

    public void removeData(int position) {
        notifyItemRemoved(position);
    }

    public void addItem(int position) {
        notifyItemInserted(position);
    }

    public void SetOnItemClickListener(final OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final ImageView imageView;
        private final ImageView imageViewRemove;

        public ViewHolder(View view) {
            super(view);
            imageView = (ImageView) view.findViewById(R.id.imageView);
            imageViewRemove = (ImageView) view.findViewById(R.id.remove);
            view.setOnClickListener(this);
        }

        /**
         * Clicks are dropped when no listener has been set. The position comes from getPosition at
         * click time.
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
