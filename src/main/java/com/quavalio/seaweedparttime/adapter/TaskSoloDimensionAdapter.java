/*
 * Binds a list of image URLs to rounded image rows, using the same item layout as the task detail
 * images, and a tap on an image opens ImageActivity at that image. The row count is the list size.
 * The tapped index and the full list travel as the "position" and "imageUrlList" extras.
 */
package com.quavalio.seaweedparttime.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.quavalio.seaweedparttime.R;
import com.quavalio.seaweedparttime.activity.ImageActivity;
import com.makeramen.roundedimageview.RoundedImageView;

import java.io.Serializable;
import java.util.List;

/**
 * 单个条目的适配器
 */

public class TaskSoloDimensionAdapter extends RecyclerView.Adapter<TaskSoloDimensionAdapter.MyTaskSoloDimensionViewHolder> {

    private Context mContext;
    private List<String> imageUrl;

    public TaskSoloDimensionAdapter(Context context, List<String> list) {
        this.mContext = context;
        this.imageUrl = list;
    }

    @Override
    public MyTaskSoloDimensionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_task_image, parent, false);
        return new MyTaskSoloDimensionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyTaskSoloDimensionViewHolder holder, final int position) {
        // Each URL is loaded as a bitmap, and the same placeholder stands in both while loading
        // and after a failed load.
        Glide.with(mContext).load(imageUrl.get(position))
                .asBitmap()
                .placeholder(R.drawable.bg_placeholder)
                .error(R.drawable.bg_placeholder)
                .into(holder.imageView);

        //条目的点击事件
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ImageActivity.class);
                // This is the index fixed at bind time, and it tells ImageActivity which image of
                // the list to show first.
                intent.putExtra("position", position);
                // The constructor's list must be Serializable, as ArrayList is, or this cast
                // throws ClassCastException on tap.
                intent.putExtra("imageUrlList", (Serializable) imageUrl);
                mContext.startActivity(intent);
            }
        });


    }

    @Override
    public int getItemCount() {
        return imageUrl.size();
    }

    static class MyTaskSoloDimensionViewHolder extends RecyclerView.ViewHolder {

        private RoundedImageView imageView;

        public MyTaskSoloDimensionViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.title_info_imageView);
        }
    }
}
