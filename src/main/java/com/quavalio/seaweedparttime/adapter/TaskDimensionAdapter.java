/*
 * Shows a list of image URLs as rounded thumbnails. A tap opens ImageActivity with the whole URL
 * list and the tapped index, so that screen can start at that image. The list is held by reference
 * from the constructor, so the activity receives whatever the list holds at tap time.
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
 * 任务详情图片的适配器
 */

public class TaskDimensionAdapter extends RecyclerView.Adapter<TaskDimensionAdapter.MyTaskDimensionViewHolder> {

    private Context mContext;
    private List<String> imageUrl;

    public TaskDimensionAdapter(Context context, List<String> list) {
        this.mContext = context;
        this.imageUrl = list;
    }

    @Override
    public MyTaskDimensionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_task_image, parent, false);
        return new MyTaskDimensionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyTaskDimensionViewHolder holder, final int position) {
        // Each URL is loaded as a bitmap, and one placeholder drawable is used for both loading
        // and failure.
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
                // This is the index captured when the row was bound, and it is used as the
                // starting image.
                intent.putExtra("position", position);
                // The cast requires the list given to the constructor to be Serializable, as
                // ArrayList is; any other List implementation throws ClassCastException when the
                // image is tapped.
                intent.putExtra("imageUrlList", (Serializable) imageUrl);
                mContext.startActivity(intent);
            }
        });


    }

    @Override
    public int getItemCount() {
        return imageUrl.size();
    }

    static class MyTaskDimensionViewHolder extends RecyclerView.ViewHolder {

        private RoundedImageView imageView;

        public MyTaskDimensionViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.title_info_imageView);
        }
    }
}
