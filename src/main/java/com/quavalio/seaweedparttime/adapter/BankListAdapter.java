/*
 * Renders saved withdrawal accounts as either bank cards or 支付宝 accounts, chosen by the type given
 * at construction, and forwards delete taps as the account id. type never changes after
 * construction, so one adapter never mixes the two kinds of row. Deleting is left to
 * OnDelectBankClickListener. The adapter does not remove the row from cardList itself.
 */
package com.quavalio.seaweedparttime.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quavalio.seaweedparttime.R;
import com.quavalio.seaweedparttime.bean.BankListBean;
import com.quavalio.seaweedparttime.utils.CacheUtils;

import java.util.List;

public class BankListAdapter extends RecyclerView.Adapter<BankListAdapter.MyBankListViewHolder> {
    private Context mContext;
    private List<BankListBean.CardListBean> cardList;
    /**
     * 0 selects the bank-card branch. Any other value selects the 支付宝 branch.
     */
    private int type;
    private OnDelectBankClickListener mOnDelectBankClickListener;

    public BankListAdapter(Context context, List<BankListBean.CardListBean> cardList, int type, OnDelectBankClickListener listener) {
        this.mContext = context;
        this.cardList = cardList;
        this.type = type;
        this.mOnDelectBankClickListener = listener;
    }

    @Override
    public BankListAdapter.MyBankListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_bank_list, parent, false);
        return new BankListAdapter.MyBankListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BankListAdapter.MyBankListViewHolder holder, final int position) {
        // Both branches read the same cardNo field and differ only in the CacheUtils formatter and
        // the heading text (银行卡 or 支付宝).
        if (type == 0) {
            String cardText = CacheUtils.getCardText(cardList.get(position).cardNo);
            holder.tvBankCard.setText(cardText);
            holder.tv_titles.setText("银行卡");
        } else {
            String cardphone = CacheUtils.getPhoneText(cardList.get(position).cardNo);
            holder.tvBankCard.setText(cardphone);
            holder.tv_titles.setText("支付宝");
        }
        // cardName is shown unchanged in both modes.
        holder.tvBankTitle.setText(cardList.get(position).cardName);
        holder.tvBankDelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the record's id rather than its position, so the listener can identify
                // the account whatever the list order. The id is read at click time through the
                // bound position, so cardList must still hold that index when the tap happens.
                mOnDelectBankClickListener.bankDelectListener(cardList.get(position).id);
            }
        });
    }

    @Override
    public int getItemCount() {
        return cardList.size();
    }

    static class MyBankListViewHolder extends RecyclerView.ViewHolder {
        TextView tvBankCard;
        TextView tvBankDelect;
        TextView tvBankTitle;
        TextView tv_titles;

        public MyBankListViewHolder(View itemView) {
            super(itemView);
            tvBankCard = itemView.findViewById(R.id.tv_bank_card);
            tvBankDelect = itemView.findViewById(R.id.tv_bank_delect);
            tvBankTitle = itemView.findViewById(R.id.tv_bank_title);
            tv_titles = itemView.findViewById(R.id.tv_titles);
        }
    }

    public interface OnDelectBankClickListener {
        /**
         * id is the CardListBean.id of the row that was tapped.
         */
        void bankDelectListener(int id);
    }
}
