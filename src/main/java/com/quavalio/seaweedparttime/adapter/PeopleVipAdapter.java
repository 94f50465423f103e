/*
 * Shows a caller-supplied list of tasks, one price label per row, and opens TaskDetailsActivity
 * for the tapped task. The adapter keeps a reference to the caller's list, so changes to that list
 * appear after the caller notifies the adapter.
 */
package com.quavalio.seaweedparttime.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quavalio.seaweedparttime.R;
import com.quavalio.seaweedparttime.activity.TaskDetailsActivity;
import com.quavalio.seaweedparttime.bean.CommissionBean;

import java.util.List;

/**
 * 更多VIP任务列表数据的适配器
 */

public class PeopleVipAdapter extends RecyclerView.Adapter<PeopleVipAdapter.MyPeopleVipViewHolder> {

    private Context mContext;
    private List<CommissionBean.AppTaskListBean> appTaskList;

    public PeopleVipAdapter(Context context, List<CommissionBean.AppTaskListBean> listBeen) {
        this.mContext = context;
        this.appTaskList = listBeen;
    }


    @Override
    public MyPeopleVipViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_people_vip, parent, false);
        return new MyPeopleVipViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyPeopleVipViewHolder holder, final int position) {
        // The per-time unit is appended to the price, so a price of 5 shows "5草豆/次".
        holder.tvAmmout.setText(appTaskList.get(position).price + "草豆/次");

        holder.rlItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, TaskDetailsActivity.class);
                // The task id is read at tap time, using the position captured when the row was
                // bound, and is sent as the "id" extra.
                intent.putExtra("id", appTaskList.get(position).id);
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return appTaskList.size();
    }

    static class MyPeopleVipViewHolder extends RecyclerView.ViewHolder {

        TextView tvAmmout;
        RelativeLayout rlItem;

        public MyPeopleVipViewHolder(View itemView) {
            super(itemView);
            tvAmmout = itemView.findViewById(R.id.tv_ammount);
            rlItem = itemView.findViewById(R.id.rl_item);
        }
    }

}
