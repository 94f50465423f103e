/*
 * Lists withdrawal records, binding each entry's update time, amount and card name as text and
 * turning its numeric status into a coloured label. The list passed to the constructor is kept by
 * reference, so changes to it reach the screen only after the caller notifies the adapter, and
 * getItemCount reads its size directly.
 */
package com.quavalio.seaweedparttime.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quavalio.seaweedparttime.R;
import com.quavalio.seaweedparttime.bean.WithDrawDepositBean;

import java.util.List;

public class WithdrawsAdapter extends RecyclerView.Adapter<WithdrawsAdapter.MyWithdrawsViewHolder> {
    private Context mContext;
    private List<WithDrawDepositBean.WithdrawalList> list;

    public WithdrawsAdapter(Context mContext, List<WithDrawDepositBean.WithdrawalList> list) {
        this.mContext = mContext;
        this.list = list;
    }


    @Override
    public MyWithdrawsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_withdraws, parent, false);
        return new MyWithdrawsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyWithdrawsViewHolder holder, final int position) {
        holder.tvItemTime.setText(list.get(position).lastUpdateTime);
        // The amount is shown as given, prefixed with a currency sign, with no formatting applied
        // here.
        holder.tvItemPrice.setText("￥" + list.get(position).account);
        holder.tvItemBank.setText(list.get(position).cardName);
        // Status 0, 1 and 2 each set both text and colour, so a recycled holder has both
        // overwritten for those values; for example, status 2 gets the not-passed label in the
        // color_e82c2c colour.
        switch (list.get(position).status) {
            case 0:
                holder.tvItemStatus.setText("处理中");
                holder.tvItemStatus.setTextColor(mContext.getResources().getColor(R.color.place_text));
                break;
            case 1:
                holder.tvItemStatus.setText("成功");
                holder.tvItemStatus.setTextColor(mContext.getResources().getColor(R.color.title_bg));
                break;
            case 2:
                holder.tvItemStatus.setText("未通过");
                holder.tvItemStatus.setTextColor(mContext.getResources().getColor(R.color.color_e82c2c));
                break;
        }
    }

    @Override
    public int getItemCount() {
        // The count comes from the shared list, so the list must not be null when the RecyclerView
        // first asks for a count.
        return list.size();
    }

    static class MyWithdrawsViewHolder extends RecyclerView.ViewHolder {
        TextView tvItemBank;
        TextView tvItemTime;
        TextView tvItemPrice;
        TextView tvItemStatus;

        public MyWithdrawsViewHolder(View itemView) {
            super(itemView);
            tvItemBank = itemView.findViewById(R.id.tv_item_bank);
            tvItemTime = itemView.findViewById(R.id.tv_item_time);
            tvItemPrice = itemView.findViewById(R.id.tv_item_price);
            tvItemStatus = itemView.findViewById(R.id.tv_item_status);
        }
    }
}
