/*
 * Shows the caller's list of submitted tasks with a logo, a name, a description and a status line,
 * and opens task details on tap. Two fields of each entry drive the row. When isavaliable equals
 * 1, the right-hand image shows, the status text hides and a tap only shows a toast. Any other
 * value shows the status text and lets a tap open TaskDetailsActivity with the task id. status
 * chooses both the description text and the status label.
 */
package com.quavalio.seaweedparttime.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.quavalio.seaweedparttime.R;
import com.quavalio.seaweedparttime.activity.TaskDetailsActivity;
import com.quavalio.seaweedparttime.bean.ReviewBean;
import com.quavalio.seaweedparttime.utils.ToastUtil;

import java.util.List;

public class ReviewAdapter extends RecyclerView.Adapter<ReviewAdapter.ReviewViewHolder> {
    private Context mContext;
    private List<ReviewBean.AppTaskListBean> appTaskList;
    public ReviewAdapter(Context context, List<ReviewBean.AppTaskListBean> listBeen) {
        this.mContext = context;
        this.appTaskList = listBeen;
    }
    @Override
    public ReviewViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_review, parent, false);
        return new ReviewViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ReviewViewHolder holder, final int position) {

        // The logo is loaded as a bitmap, and one placeholder drawable covers both the loading
        // state and a failed load.
        Glide.with(mContext).load(appTaskList.get(position).logo)
                .asBitmap()
                .placeholder(R.drawable.bg_placeholder)
                .error(R.drawable.bg_placeholder)
                .into(holder.itemImageView);

        holder.itemTitle.setText(appTaskList.get(position).name);

        // Exactly one of the right-hand image and the status text is visible, and both
        // visibilities are set on every bind because a recycled row keeps the state of its last
        // bind.
        if(1==appTaskList.get(position).isavaliable){
            holder.item_right_imageView.setVisibility(View.VISIBLE);
            holder.itemStates.setVisibility(View.GONE);
        }else{
            holder.item_right_imageView.setVisibility(View.GONE);
            holder.itemStates.setVisibility(View.VISIBLE);
        }

        // Status 3 uses content2 as the description, and every other status uses content.
        if(3==appTaskList.get(position).status){
            holder.itemDesc.setText(appTaskList.get(position).content2);
        }else{
            holder.itemDesc.setText(appTaskList.get(position).content);
        }

        holder.rlItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            	// isavaliable is re-read at tap time rather than reusing the bind-time result; a
            	// value of 1 shows a toast saying the task has expired, and nothing opens.
            	if (1 == appTaskList.get(position).isavaliable) {
                    ToastUtil.show("任务已过期");
                } else {
                    Intent intent = new Intent(mContext, TaskDetailsActivity.class);
                    intent.putExtra("id", appTaskList.get(position).id);
                    mContext.startActivity(intent);
               }
            }
        });

        // 0 means in progress, 2 means approved and shows the reward (for example "+5草豆"), 3 means
        // rejected. Other status values show no status text.
        switch (appTaskList.get(position).status){
            case 0:
                holder.itemStates.setText("进行中");
                break;
            case 2:
                holder.itemStates.setText("+"+appTaskList.get(position).price+"草豆");
                break;
            case 3:
                holder.itemStates.setText("未通过");
                break;
            default:
                // Clearing the text here stops a recycled row from keeping the label of a previous
                // task.
                holder.itemStates.setText("");
                break;
        }
    }

    @Override
    public int getItemCount() {
        return appTaskList.size();
    }
    static class ReviewViewHolder extends RecyclerView.ViewHolder {
        TextView itemStates, itemTitle, itemDesc;
        ImageView itemImageView;
        ImageView item_right_imageView;
        RelativeLayout rlItem;

        public ReviewViewHolder(View itemView) {
            super(itemView);
            itemStates = itemView.findViewById(R.id.item_states);
            itemTitle = itemView.findViewById(R.id.item_title);
            itemDesc = itemView.findViewById(R.id.item_desc);
            itemImageView = itemView.findViewById(R.id.item_imageView);
            item_right_imageView = itemView.findViewById(R.id.item_right_imageView);
            // The row container is found by the id ll_item and stored as a RelativeLayout, so the
            // view with that id in item_review must be a RelativeLayout or this assignment throws.
            rlItem = itemView.findViewById(R.id.ll_item);
        }
    }

}
