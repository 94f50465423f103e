/*
 * Lists three fixed entry cards, for task pickup steps, withdrawal steps and newbie task steps,
 * and opens NewHandActivity for the card that is tapped. Title and description come from two
 * parallel arrays indexed by row position, and the row count is the title array's length. A tap
 * sends the row number plus one as the "position" extra, so the opened screen receives 1, 2 or 3.
 */
package com.quavalio.seaweedparttime.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavalio.seaweedparttime.R;
import com.quavalio.seaweedparttime.activity.NewHandActivity;

/**
 * 新手专区模块的适配器
 */

public class NewPTAdapter extends RecyclerView.Adapter<NewPTAdapter.MyPtViewHolder> {

    private Context mContext;

    public NewPTAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Parallel to desc, so both arrays need three entries, because the click switch handles only
     * positions 0 to 2.
     */
    private String[] title = new String[]{"领取任务步骤", "提现步骤", "新手任务步骤"};
    private String[] desc = new String[]{"可以让您更好更快的领取任务...", "让您更快的把草豆兑换成￥...", "一步一步教您如何完成任务..."};

    @Override
    public MyPtViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_pt, parent, false);
        return new MyPtViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(final MyPtViewHolder holder, final int position) {
        holder.tvPtTitle.setText(title[position]);
        holder.tvPtDesc.setText(desc[position]);
        // One Intent is built per bind and reused by every tap on that row; putExtra with the same
        // key overwrites the old value, so repeated taps send the same number.
        final Intent intent = new Intent(mContext, NewHandActivity.class);

        holder.llITem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the value captured at bind time: row 0 sends 1, row 1 sends 2 and
                // row 2 sends 3, while any other position starts nothing.
                switch (position) {
                    case 0:
                        intent.putExtra("position", 1);
                        mContext.startActivity(intent);
                        break;
                    case 1:
                        intent.putExtra("position", 2);
                        mContext.startActivity(intent);
                        break;
                    case 2:
                        intent.putExtra("position", 3);
                        mContext.startActivity(intent);
                        break;
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return title.length;
    }

    static class MyPtViewHolder extends RecyclerView.ViewHolder {
        TextView tvPtTitle, tvPtDesc;
        LinearLayout llITem;

        public MyPtViewHolder(View itemView) {
            super(itemView);
            tvPtTitle = itemView.findViewById(R.id.tv_pt_title);
            tvPtDesc = itemView.findViewById(R.id.tv_pt_desc);
            llITem = itemView.findViewById(R.id.ll_item);
        }
    }
}
