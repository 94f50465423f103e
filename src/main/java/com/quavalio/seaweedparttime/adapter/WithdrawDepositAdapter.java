/*
 * Builds a fixed five-row menu for the withdrawal screen. Each row takes its title and icon from
 * parallel arrays by position, and tapping a row opens an activity or, for the password row, calls
 * back to the host. Only the first row shows the available balance, which is read from the balance
 * field at bind time. The Status value given at construction sets both the label of the last row
 * and what tapping it does: with 1 the host's OnPsdClickListener handles the tap, otherwise
 * AlterPasswordActivity opens. setBalance only stores the value, so the caller must refresh the
 * adapter afterwards for row 0 to show it.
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

import com.quavalio.seaweedparttime.R;
import com.quavalio.seaweedparttime.activity.AboutDepositActivity;
import com.quavalio.seaweedparttime.activity.AlterPasswordActivity;
import com.quavalio.seaweedparttime.activity.BankListActivity;
import com.quavalio.seaweedparttime.activity.ExpensesActivity;
import com.quavalio.seaweedparttime.activity.WithdrwRecordActivity;
import com.quavalio.seaweedparttime.utils.CacheUtils;

public class WithdrawDepositAdapter extends RecyclerView.Adapter<WithdrawDepositAdapter.MyWithdrawDepositViewHolder> {
    /**
     * Row titles are indexed by adapter position, and their order must match the cases in the
     * click switch and the icons below.
     */
    private String[] title = {"提现记录", "收支明细", "关于提现", "添加银行卡", "设置交易密码",};
    /**
     * Icons run parallel to title, one per row, so both arrays need the same length as
     * getItemCount.
     */
    private int[] imageView = {R.drawable.w_jl, R.drawable.w_mx, R.drawable.w_jl, R.drawable.w_yhk, R.drawable.w_mm};
    private double balance;

    private Context mContext;
    /**
     * Status is fixed for the adapter's lifetime; 1 selects the set-password behaviour for the
     * last row, and any other value selects the alter-password one.
     */
    private int Status;
    private OnPsdClickListener mOnPsdClickListener;

    public WithdrawDepositAdapter(Context mContext, int Status, OnPsdClickListener mOnPsdClickListener) {
        this.mContext = mContext;
        this.Status = Status;
        this.mOnPsdClickListener = mOnPsdClickListener;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    @Override
    public MyWithdrawDepositViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_mine_info, parent, false);
        return new MyWithdrawDepositViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyWithdrawDepositViewHolder holder, final int position) {
        // Row 0 is the only row that shows tvPrice; the others hide it, as holders are recycled.
        if (position == 0) {
            holder.tvPrice.setVisibility(View.VISIBLE);
            holder.tvPrice.setText("可提现金额¥" + CacheUtils.doubleToString(balance) + "元");
        } else {
            holder.tvPrice.setVisibility(View.GONE);
        }
        holder.tvTextView.setText(title[position]);
        holder.ivLogo.setImageResource(imageView[position]);

        // The last row's label follows Status, so title's own last entry only shows unchanged when
        // Status is 1.
        if (1 == Status) {
            if (position == title.length - 1) {
                holder.tvTextView.setText("设置交易密码");
            }
        } else {
            if (position == title.length - 1) {
                holder.tvTextView.setText("修改交易密码");
            }
        }

        // The bound position chooses the target, and it matches the row shown because the five
        // rows are fixed and never reordered.
        holder.rlItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (position) {
                    case 0:
                        mContext.startActivity(new Intent(mContext, WithdrwRecordActivity.class));
                        break;
                    case 1:
                        mContext.startActivity(new Intent(mContext, ExpensesActivity.class));
                        break;
                    case 2:
                        mContext.startActivity(new Intent(mContext, AboutDepositActivity.class));
                        break;
                    case 3:
                        mContext.startActivity(new Intent(mContext, BankListActivity.class));
                        break;
                    case 4:
                        if (1 == Status) {
                            mOnPsdClickListener.onPsdClick();
                        } else {
                            mContext.startActivity(new Intent(mContext, AlterPasswordActivity.class));
                        }
                        break;
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count is hard-coded to match the five entries in title and imageView, and a larger
        // count would index past both arrays.
        return 5;
    }

    public interface OnPsdClickListener {
        void onPsdClick();
    }

    static class MyWithdrawDepositViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout rlItem;
        ImageView ivLogo;
        TextView tvTextView;
        TextView tvPrice;

        public MyWithdrawDepositViewHolder(View itemView) {
            super(itemView);
            rlItem = itemView.findViewById(R.id.rl_item);
            ivLogo = itemView.findViewById(R.id.iv_logo);
            tvTextView = itemView.findViewById(R.id.tv_textView);
            tvPrice = itemView.findViewById(R.id.tv_plice);
        }
    }
}
