/*
 * Shows five fixed withdrawal help entries, each pairing a literal title with a string resource
 * for its body. The title and desc arrays are parallel, so index n of one belongs with index n of
 * the other. Only title sets the row count.
 */
package com.quavalio.seaweedparttime.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quavalio.seaweedparttime.R;

public class AboutDepositAdapter extends RecyclerView.Adapter<AboutDepositAdapter.MyAboutViewHolder> {

    private Context mContext;
    /**
     * The length of this array sets getItemCount. A title added without a matching desc entry
     * makes binding that row throw ArrayIndexOutOfBoundsException.
     */
    private String[] title = {"1:提现时间", "2:提现方式", "3:提现结果", "4:未到账问题", "5:兑换比例"};
    /**
     * Holds resource ids, not text. setText(int) resolves each id to its string when the row is
     * bound.
     */
    private int[] desc = {R.string.about_one, R.string.about_two, R.string.about_three, R.string.about_four, R.string.about_five};

    public AboutDepositAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public AboutDepositAdapter.MyAboutViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_about_deposit, parent, false);
        return new AboutDepositAdapter.MyAboutViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AboutDepositAdapter.MyAboutViewHolder holder, int position) {
        holder.tvAboutTitle.setText(title[position]);
        holder.tvAboutDesc.setText(desc[position]);
    }

    @Override
    public int getItemCount() {
        // Always 5 while the arrays keep their current contents.
        return title.length;
    }

    static class MyAboutViewHolder extends RecyclerView.ViewHolder {
        TextView tvAboutTitle;
        TextView tvAboutDesc;

        public MyAboutViewHolder(View itemView) {
            super(itemView);
            tvAboutTitle = itemView.findViewById(R.id.tv_about_title);
            tvAboutDesc = itemView.findViewById(R.id.tv_about_desc);
        }
    }

}
