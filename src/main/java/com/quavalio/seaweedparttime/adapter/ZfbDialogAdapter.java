/*
 * Fills a list of payout accounts, where each row shows the alipay drawable and the account's name
 * with its number in parentheses. A tap hands the row's position back through
 * OnItemZfbClickListener, and the host looks the account up by that index. The list is kept by
 * reference, so a reported position refers to the same list the host passed in.
 */
package com.quavalio.seaweedparttime.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quavalio.seaweedparttime.R;
import com.quavalio.seaweedparttime.bean.WithdrawalBean;

import java.util.List;

public class ZfbDialogAdapter extends RecyclerView.Adapter<ZfbDialogAdapter.MyZfbDialogViewHolder> {
    private Context mContext;
    private List<WithdrawalBean.CardList> cardList;
    private OnItemZfbClickListener mOnItemZfbClickListener;

    public ZfbDialogAdapter(Context mContext, List<WithdrawalBean.CardList> cardList, OnItemZfbClickListener mOnItemZfbClickListener) {

        this.mContext = mContext;
        this.cardList = cardList;
        this.mOnItemZfbClickListener = mOnItemZfbClickListener;
    }

    @Override
    public MyZfbDialogViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_bank, parent, false);
        return new MyZfbDialogViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyZfbDialogViewHolder holder, final int position) {
        holder.imageView.setImageResource(R.drawable.alipay);
        // For cardName "A" and cardNo "1234", the row reads A(1234).
        holder.tvDialogBank.setText(cardList.get(position).cardName + "(" + cardList.get(position).cardNo + ")");

        holder.rlItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the position captured at bind time, which stays valid as long as the
                // list is not changed without rebinding.
                mOnItemZfbClickListener.OnItemZFBClickListen(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count comes from the shared list's size, so cardList must be non-null.
        return cardList.size();
    }

    static class MyZfbDialogViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout rlItem;
        TextView tvDialogBank;
        ImageView imageView;

        public MyZfbDialogViewHolder(View itemView) {
            super(itemView);
            rlItem = itemView.findViewById(R.id.rl_ry_item);
            tvDialogBank = itemView.findViewById(R.id.tv_dialog_bank);
            imageView = itemView.findViewById(R.id.iv);
        }
    }

    public interface OnItemZfbClickListener {
        void OnItemZFBClickListen(int position);
    }
}
