/*
 * Lists tasks, each showing a logo loaded by Glide along with its name, content and price, and
 * sends a tap either to login or to that task's details. The choice depends on the
 * is_app_first_open flag read through CacheUtils. The flag defaults to true when unset, so until
 * it is stored as false every tap opens LoginActivity. The chosen task's id reaches
 * TaskDetailsActivity as the "id" extra.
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
import com.quavalio.seaweedparttime.activity.LoginActivity;
import com.quavalio.seaweedparttime.activity.TaskDetailsActivity;
import com.quavalio.seaweedparttime.bean.CommissionBean;
import com.quavalio.seaweedparttime.utils.CacheUtils;

import java.util.List;

public class CommissionAdapter extends RecyclerView.Adapter<CommissionAdapter.CommissionViewHolder> {

    private Context mContext;
    private List<CommissionBean.AppTaskListBean> appTaskList;

    public CommissionAdapter(Context context, List<CommissionBean.AppTaskListBean> appTaskList) {
        this.mContext = context;
        this.appTaskList = appTaskList;
    }

    @Override
    public CommissionAdapter.CommissionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_home_info, parent, false);
        return new CommissionAdapter.CommissionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final CommissionAdapter.CommissionViewHolder holder, final int position) {
        // Glide loads the logo asynchronously as a bitmap. bg_placeholder shows while loading and
        // also when the load fails. Because into() targets the recycled ImageView, Glide cancels
        // any earlier request on that view, so a reused row does not show the previous logo.
        Glide.with(mContext)
                .load(appTaskList.get(position).logo)
                .asBitmap().placeholder(R.drawable.bg_placeholder)
                .error(R.drawable.bg_placeholder)
                .into(holder.itemImageView);
        holder.tvTitle.setText(appTaskList.get(position).name);
        holder.tvDesc.setText(appTaskList.get(position).content);
        // For example, a price of 5 renders as "5草豆（领取后当天有效）", which is the amount followed by a
        // fixed note that it is valid on the day it is claimed.
        holder.tvCaoDou.setText(appTaskList.get(position).price + "草豆（领取后当天有效）");
        // The flag is read once per bind and captured by the listener. A change made after the row
        // was bound only takes effect when the row is bound again.
        final boolean isFirstOpen = CacheUtils.getBoolean(mContext, "is_app_first_open", true);
        holder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isFirstOpen) {
                    mContext.startActivity(new Intent(mContext, LoginActivity.class));
                } else {
                    Intent intent = new Intent(mContext, TaskDetailsActivity.class);
                    // The key "id" must match the one TaskDetailsActivity reads.
                    intent.putExtra("id", appTaskList.get(position).id);
                    mContext.startActivity(intent);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Follows the list passed in. That list is never changed here, so the caller must notify
        // the adapter after editing it.
        return appTaskList.size();
    }

    static class CommissionViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout llItem;
        ImageView itemImageView;
        TextView tvTitle;
        TextView tvDesc;
        TextView tvCaoDou;

        public CommissionViewHolder(View itemView) {
            super(itemView);
            llItem = itemView.findViewById(R.id.ll_item);
            itemImageView = itemView.findViewById(R.id.item_imageView);
            tvTitle = itemView.findViewById(R.id.tv_item_title);
            tvDesc = itemView.findViewById(R.id.tv_item_desc);
            tvCaoDou = itemView.findViewById(R.id.tv_item_caodou);
        }
    }
}
