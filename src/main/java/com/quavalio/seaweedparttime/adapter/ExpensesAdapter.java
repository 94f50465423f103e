/*
 * Shows a ledger of 草豆 income and withdrawals, each with a two-part date and a signed, colored
 * amount. The list passed in is kept and changed in place. setData appends a page and clear
 * empties it, and each calls notifyDataSetChanged, so paging builds up the same list and a refresh
 * must clear first. The caller's list reference is therefore shared with the adapter.
 */
package com.quavalio.seaweedparttime.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quavalio.seaweedparttime.R;
import com.quavalio.seaweedparttime.bean.ExpensesListBean;
import com.quavalio.seaweedparttime.utils.CacheUtils;

import java.util.List;

public class ExpensesAdapter extends RecyclerView.Adapter<ExpensesAdapter.MyExpensesViewHolder> {

    private Context mContext;
    private List<ExpensesListBean> list;

    public ExpensesAdapter(Context context, List<ExpensesListBean> list) {
        this.mContext = context;
        this.list = list;
    }

    /**
     * Appends rather than replaces, so passing the same page twice shows each entry twice. A null
     * argument throws from addAll.
     */
    public void setData(List<ExpensesListBean> datas) {
        list.addAll(datas);
        notifyDataSetChanged();
    }

    /**
     * Empties the shared list, so the caller's reference is emptied as well.
     */
    public void clear() {
        list.clear();
        notifyDataSetChanged();
    }

    @Override
    public ExpensesAdapter.MyExpensesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_expenses, parent, false);
        return new ExpensesAdapter.MyExpensesViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ExpensesAdapter.MyExpensesViewHolder holder, int position) {
        // Both helpers read the same createTime. The getMonth result goes on the top line and the
        // getYear result on the bottom line.
        String time = CacheUtils.getYear(list.get(position).createTime);
        String time1 = CacheUtils.getMonth(list.get(position).createTime);
        holder.tvTopTime.setText(time1);
        holder.tvBottomTime.setText(time);
        // Type "2" marks a withdrawal: it gets the label 提现, a minus sign and the place_text
        // color. Any other type, including null, which the constant-first equals handles without
        // throwing, is income labeled by source with a plus sign in title_bg. For example, price
        // 30 with type "2" shows "-30草豆".
        if ("2".equals(list.get(position).type)) {
            holder.tvCreateType.setText("提现");
            holder.tvRightPrice.setText("-" + list.get(position).price + "草豆");
            holder.tvRightPrice.setTextColor(mContext.getResources().getColor(R.color.place_text));
        } else {
            holder.tvCreateType.setText(list.get(position).source);
            holder.tvRightPrice.setText("+" + list.get(position).price + "草豆");
            holder.tvRightPrice.setTextColor(mContext.getResources().getColor(R.color.title_bg));
        }
    }

    @Override
    public int getItemCount() {
        // The count follows the shared list, so it reads 0 right after clear.
        return list.size();
    }

    static class MyExpensesViewHolder extends RecyclerView.ViewHolder {
        TextView tvTopTime;
        TextView tvBottomTime;
        TextView tvCreateType;
        TextView tvRightPrice;

        public MyExpensesViewHolder(View itemView) {
            super(itemView);
            tvTopTime = itemView.findViewById(R.id.tv_top_time);
            tvBottomTime = itemView.findViewById(R.id.tv_bottom_time);
            tvCreateType = itemView.findViewById(R.id.tv_create_type);
            tvRightPrice = itemView.findViewById(R.id.tv_right_price);
        }
    }

}
