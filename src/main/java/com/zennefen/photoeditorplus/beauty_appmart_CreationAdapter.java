/*
 * Shows a grid or list of image paths as thumbnails and opens beauty_appmart_Last when one is
 * tapped. Each row loads its path with Glide, and a click stores that path in
 * beauty_appmart_Constant.SavedImage before starting the activity.
 */
package com.zennefen.photoeditorplus;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class beauty_appmart_CreationAdapter extends RecyclerView.Adapter<beauty_appmart_CreationAdapter.MyViewHolder> {

    Context mContext;
   ArrayList<String> folderImage;

    public beauty_appmart_CreationAdapter( Context context, ArrayList<String> folderImage) {
        mContext = context;
        this.folderImage = folderImage;

    }

    @Override
    public long getItemId(int position) {
        // Every row reports the same id, 0, so ids cannot tell items apart.
        return 0;
    }


    @NonNull
    @Override
    public beauty_appmart_CreationAdapter.MyViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, int viewType) {

        LayoutInflater inflater =(LayoutInflater) mContext. getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing false lets the RecyclerView attach the row itself.
        View view = inflater.inflate(R.layout.beauty_appmart_stickers_adapter,parent,false);
        return new beauty_appmart_CreationAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final beauty_appmart_CreationAdapter.MyViewHolder holder, final int position) {

        holder.itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {



                // The path is written to the shared static field before startActivity.
                beauty_appmart_Constant.SavedImage= folderImage.get(position);

                mContext.startActivity(new Intent(mContext,beauty_appmart_Last.class));

            }
        });

        // Each string is given to Glide as the image source, for example a file path.
        Glide.with(mContext).load(folderImage.get(position)).into(holder.colorIcon);
    }


    @Override
    public int getItemCount() {
        // folderImage must not be null, or this call throws.
        return folderImage.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView colorIcon;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            colorIcon = itemView.findViewById(R.id.colorIcon);



        }
    }
}
