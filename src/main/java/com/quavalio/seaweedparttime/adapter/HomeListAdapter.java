/*
 * Lists tasks on the home screen and routes a tap either to the login screen or to that task's
 * details. onBindViewHolder fills the logo, name, content and price from the task at the position.
 * It then reads the is_app_first_open flag through CacheUtils and captures that flag, together
 * with the position, in the row's click listener. The flag defaults to true when the key is
 * missing, so until false is stored every tap goes to LoginActivity. Otherwise TaskDetailsActivity
 * starts with the task's id under the extra key "id".
 */
package com.quavalio.seaweedparttime.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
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
import com.quavalio.seaweedparttime.bean.HomeBean;
import com.quavalio.seaweedparttime.utils.CacheUtils;

import java.util.List;

public class HomeListAdapter extends RecyclerView.Adapter<HomeListAdapter.MyHomeViewHolder> {

    private Context mContext;
    private List<HomeBean.TaskListBean> taskList;

    public HomeListAdapter(Context mContext, List<HomeBean.TaskListBean> taskList) {
        this.mContext = mContext;
        this.taskList = taskList;
    }

    @NonNull
    @Override
    public MyHomeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_home_info, parent, false);
        return new MyHomeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHomeViewHolder holder, final int position) {
        // bg_placeholder covers both the loading period and a failed load, replacing any logo left
        // over from the recycled row.
        Glide.with(mContext).load(taskList.get(position).logo)
                .asBitmap()
                .placeholder(R.drawable.bg_placeholder)
                .error(R.drawable.bg_placeholder)
                .into(holder.itemImageView);
        holder.tvTitle.setText(taskList.get(position).name);
        holder.tvDesc.setText(taskList.get(position).content);
        // The price is joined to a fixed suffix, so a price of 5 shows as 5草豆（领取后当天有效）.
        holder.tvCaoDou.setText(taskList.get(position).price + "草豆（领取后当天有效）");
        // The flag is read when the row is bound, not when it is clicked, so a value stored after
        // binding takes effect only once the row is bound again.
        final boolean isFirstOpen = CacheUtils.getBoolean(mContext, "is_app_first_open", true);
        holder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isFirstOpen) {
                    mContext.startActivity(new Intent(mContext, LoginActivity.class));
                } else {
                    Intent intent = new Intent(mContext, TaskDetailsActivity.class);
                    intent.putExtra("id", taskList.get(position).id);
                    mContext.startActivity(intent);
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        return taskList.size();
    }


    static class MyHomeViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout llItem;
        ImageView itemImageView;
        TextView tvTitle;
        TextView tvDesc;
        TextView tvCaoDou;

        public MyHomeViewHolder(@NonNull View itemView) {
            super(itemView);
            llItem = itemView.findViewById(R.id.ll_item);
            itemImageView = itemView.findViewById(R.id.item_imageView);
            tvTitle = itemView.findViewById(R.id.tv_item_title);
            tvDesc = itemView.findViewById(R.id.tv_item_desc);
            tvCaoDou = itemView.findViewById(R.id.tv_item_caodou);
        }
    }
}
