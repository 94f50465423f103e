/*
 * Lists saved cards in a picker and reports the index of the tapped row back through
 * OnItemPositionClickListener. The caller supplies the list and the listener at construction, and
 * the adapter keeps the list it is given. Any later change to that list therefore needs a notify
 * call from the caller. Each row shows a fixed bank icon, the card name and the text
 * CacheUtils.getCardText2 returns for cardNo.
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
import com.quavalio.seaweedparttime.utils.CacheUtils;

import java.util.List;

public class BankDialogAdapter extends RecyclerView.Adapter<BankDialogAdapter.MyBankDialogViewHolder> {

    private Context mContext;
    private List<WithdrawalBean.CardList> cardList;
    private OnItemPositionClickListener mOnItemPositionClickListener;

    public BankDialogAdapter(Context context, List<WithdrawalBean.CardList> cardList, OnItemPositionClickListener listener) {
        this.mContext = context;
        this.cardList = cardList;
        // The listener is called on every tap with no null check, so passing null makes the first
        // tap throw NullPointerException.
        this.mOnItemPositionClickListener = listener;
    }

    @Override
    public BankDialogAdapter.MyBankDialogViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_bank, parent, false);
        return new BankDialogAdapter.MyBankDialogViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BankDialogAdapter.MyBankDialogViewHolder holder, final int position) {
        holder.imageView.setImageResource(R.drawable.icon_bank);
        // For example, a cardName of "A" and a returned text of "1234" render as "A(1234)".
        holder.tvDialogBank.setText(cardList.get(position).cardName + "(" + CacheUtils.getCardText2(cardList.get(position).cardNo) + ")");
        holder.rlItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the position captured when this row was bound. Because the adapter reads
                // from the caller's own list, the caller can index that list with this value.
                mOnItemPositionClickListener.OnItemClickListen(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return cardList.size();
    }

    static class MyBankDialogViewHolder extends RecyclerView.ViewHolder {
        TextView tvDialogBank;
        ImageView imageView;
        RelativeLayout rlItem;

        public MyBankDialogViewHolder(View itemView) {
            super(itemView);
            rlItem  = itemView.findViewById(R.id.rl_ry_item);
            tvDialogBank = itemView.findViewById(R.id.tv_dialog_bank);
            imageView = itemView.findViewById(R.id.iv);
        }
    }

    public interface OnItemPositionClickListener {
        /**
         * Receives an index into the list given to the constructor.
         */
        void OnItemClickListen(int poisition);
    }
}
