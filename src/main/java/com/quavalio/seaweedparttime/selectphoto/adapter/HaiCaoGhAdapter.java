/*
 * Fills a RecyclerView with three fixed guide entries. Each entry pairs a title with a drawable at
 * the same index of two parallel arrays. Tapping the first row opens JianZhiGongNueActivity from
 * the adapter's context, and the other rows do nothing on tap.
 */
package com.quavalio.seaweedparttime.selectphoto.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavalio.seaweedparttime.R;
import com.quavalio.seaweedparttime.selectphoto.activity.JianZhiGongNueActivity;

public class HaiCaoGhAdapter extends RecyclerView.Adapter<HaiCaoGhAdapter.MyHaiCaoViewHolder> {
    Context mContext;

    /**
     * The row count comes from this array, so every index here needs a drawable at the same index
     * in imageView, or binding throws ArrayIndexOutOfBoundsException.
     */
    private String[] title = new String[]{
            "账户攻略",
            "任务攻略",
            "积分攻略"
    };

    private int[] imageView = new int[]{
            R.drawable.zhgn,
            R.drawable.rwgn,
            R.drawable.rwgn
    };

    public HaiCaoGhAdapter(Context mContext) {
        this.mContext = mContext;
    }


    @Override
    public MyHaiCaoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_haicao, parent, false);
        return new MyHaiCaoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHaiCaoViewHolder holder, int position) {
        // The position indexes both arrays, so with three titles it runs from 0 to 2.
        holder.tvTitle.setText(title[position]);
        holder.ivImageView.setImageResource(imageView[position]);
        holder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only case 0 does anything, so rows 1 and 2 ignore taps. The position used is the
                // one captured when the row was bound.
                switch (position){
                    case 0:
                        mContext.startActivity(new Intent(mContext, JianZhiGongNueActivity.class));
                        break;
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return title.length;
    }


    static class MyHaiCaoViewHolder extends RecyclerView.ViewHolder{
        TextView tvTitle;
        TextView tvDesc;
        ImageView ivImageView;
        LinearLayout llItem;
        public MyHaiCaoViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_hc_title);
            tvDesc = itemView.findViewById(R.id.tv_hc_desc);
            ivImageView = itemView.findViewById(R.id.iv_hc_image);
            llItem = itemView.findViewById(R.id.ll_item);
        }
    }

}
