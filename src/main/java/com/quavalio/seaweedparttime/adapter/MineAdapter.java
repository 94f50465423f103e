/*
 * Drives the five-row menu on the mine screen, whose first row also shows the withdrawable
 * balance. Titles and icons come from two parallel arrays indexed by position, and getItemCount
 * returns 5 to match them. On each bind a row reads the is_app_first_open flag. A tap then either
 * sends the user to LoginActivity with a prompt or dispatches on the position: row 0 opens
 * WithdrawDepositActivity, row 1 only shows a toast, rows 2 and 3 call the two listeners handed in
 * by the owner, and row 4 opens FeedBackActivity.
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

import com.quavalio.seaweedparttime.R;
import com.quavalio.seaweedparttime.activity.FeedBackActivity;
import com.quavalio.seaweedparttime.activity.LoginActivity;
import com.quavalio.seaweedparttime.activity.WithdrawDepositActivity;
import com.quavalio.seaweedparttime.utils.CacheUtils;
import com.quavalio.seaweedparttime.utils.ToastUtil;

public class MineAdapter extends RecyclerView.Adapter<MineAdapter.MyMineViewHolder> {

    private Context mContext;

    private String[] title = new String[]{"提现", "邀请好友", "客服交流", "我的认证", "投诉或建议"};
    private int[] imageView = new int[]{R.drawable.m_tx, R.drawable.m_yq, R.drawable.m_kf, R.drawable.m_rz, R.drawable.m_ts};
    /**
     * Balance shown in row 0; it is set by the constructor and by setBlananer.
     */
    private double blananer;
    private OnCustomServiceClickLister mOnCustomServiceClickLister;
    private OnAttesTationClickLister mOnAttesTationClickLister;


    public void setBlananer(double blananer) {
        this.blananer = blananer;
    // Rebinding every row is what makes row 0 show the new balance, since its text is built only
    // in onBindViewHolder.
    notifyDataSetChanged();
    }

    public MineAdapter(Context mContext,OnCustomServiceClickLister mOnCustomServiceClickLister,OnAttesTationClickLister onAttesTationClickLister,double blananer) {
        this.mContext = mContext;
        this.mOnCustomServiceClickLister=mOnCustomServiceClickLister;
        this.mOnAttesTationClickLister=onAttesTationClickLister;
        this.blananer=blananer;
    }

    @NonNull
    @Override
    public MyMineViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_mine_info, parent, false);
        return new MyMineViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyMineViewHolder holder, final int position) {
        // Other rows hide tvPrice, as a recycled row-0 view may be bound to them.
        if (position==0){
            holder.tvPrice.setVisibility(View.VISIBLE);
            // CacheUtils.doubleToString formats the balance, which is placed between the fixed
            // prefix and the 元 suffix.
            holder.tvPrice.setText("可提现金额¥"+ CacheUtils.doubleToString(blananer)+"元");
        } else {
            holder.tvPrice.setVisibility(View.GONE);
        }
        holder.tvTextView.setText(title[position]);
        holder.ivLogo.setImageResource(imageView[position]);
        // Defaults to true when the key is absent, so every tap then leads to login. The value
        // stays fixed for this row until the row is bound again.
        final boolean isFirstOpen = CacheUtils.getBoolean(mContext, "is_app_first_open", true);
        holder.rlItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isFirstOpen) {
                    mContext.startActivity(new Intent(mContext, LoginActivity.class));
                    ToastUtil.show("亲！请先登录");
                } else {
                    // position is the final parameter captured at bind time. Cases 0 to 4 line up
                    // with the title array, so reordering the titles means reordering these cases
                    // too.
                    switch (position) {
                        case 0:
                            Intent intent = new Intent(mContext, WithdrawDepositActivity.class);
                            mContext.startActivity(intent);
                            break;
                        case 1:
                            ToastUtil.show("此功能暂未开放!敬请期待");
                            break;
                        case 2:
                            mOnCustomServiceClickLister.onCustomClick();
                            break;
                        case 3:
                            mOnAttesTationClickLister.onAttesClick();
                            break;
                        case 4:
                            mContext.startActivity(new Intent(mContext, FeedBackActivity.class));
                            break;
                    }
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        return 5;
    }
    //客服点击事件
    public interface OnCustomServiceClickLister {
        void onCustomClick(  );
    }
    //认证点击事件
    public interface OnAttesTationClickLister {
        void onAttesClick(  );
    }

    static class MyMineViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout rlItem;
        ImageView ivLogo;
        TextView tvTextView;
        TextView tvPrice;

        public MyMineViewHolder(@NonNull View itemView) {
            super(itemView);
            rlItem = itemView.findViewById(R.id.rl_item);
            ivLogo = itemView.findViewById(R.id.iv_logo);
            tvTextView = itemView.findViewById(R.id.tv_textView);
            tvPrice = itemView.findViewById(R.id.tv_plice);
        }
    }
}
