/*
 * Shows photos from a list of path strings, loading each one through Glide into a rounded image
 * view with the item's delete icon hidden, so the list is display-only. It starts with an empty
 * list, which gives zero rows until setList is called. setList only swaps the reference without
 * notifying, so the caller must refresh the adapter afterwards for new rows to appear.
 */
package com.quavalio.seaweedparttime.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.quavalio.seaweedparttime.R;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class YesPhotoImageAdapter extends RecyclerView.Adapter<YesPhotoImageAdapter.MyPhotoImageViewViewHolder> {
    private Context mContext;

    List<String> selectPathList = new ArrayList<>();

    public YesPhotoImageAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setList(List<String> selectPathList) {
        this.selectPathList = selectPathList;
    }

    @Override
    public MyPhotoImageViewViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_photo, parent, false);
        return new MyPhotoImageViewViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyPhotoImageViewViewHolder holder, int position) {
        // The icon is hidden on every bind because the item layout carries a delete icon that this
        // adapter never uses.
        holder.ivDelect.setVisibility(View.GONE);
        // asBitmap decodes the source as a still bitmap, and the same placeholder covers both
        // loading and failed loads.
        Glide.with(mContext)
                .load(selectPathList.get(position))
                .asBitmap()
                .placeholder(R.drawable.bg_placeholder)
                .error(R.drawable.bg_placeholder)
                .into(holder.imageView);
    }

    @Override
    public int getItemCount() {
        return selectPathList.size();
    }

    static class MyPhotoImageViewViewHolder extends RecyclerView.ViewHolder {
        RoundedImageView imageView;
        ImageView ivDelect;

        public MyPhotoImageViewViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.photo_imageView);
            ivDelect = itemView.findViewById(R.id.iv_delect);
        }
    }
}
