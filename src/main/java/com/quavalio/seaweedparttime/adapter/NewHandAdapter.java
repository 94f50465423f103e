/*
 * Shows a fixed, numbered walkthrough in which the type passed to the constructor picks one of
 * three built-in sets of step images and captions, and each row shows one step. getItemCount and
 * onBindViewHolder branch on type the same way, so the row count always matches the length of the
 * chosen arrays. Type 1 gives three steps, type 2 gives two, and any other value falls through to
 * the five-step set.
 */
package com.quavalio.seaweedparttime.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.quavalio.seaweedparttime.R;

/**
 * desc:新手模块列表的适配器
 */

public class NewHandAdapter extends RecyclerView.Adapter<NewHandAdapter.MyNewHandViewHolder> {

    private Context mContext;
    /**
     * Set once in the constructor and never changed; 1 and 2 select their own arrays, and any
     * other value selects the third set.
     */
    private int type;

    public NewHandAdapter(Context context, int type) {
        this.mContext = context;
        this.type = type;
    }

    /**
     * Each image array pairs index by index with the caption array of the same number, so each
     * pair must keep the same length and order.
     */
    private int[] imageUrl1 = new int[]{R.mipmap.lqrw_1, R.mipmap.lqrw_2, R.mipmap.lqrw_3};
    private int[] imageUrl2 = new int[]{R.mipmap.tx_1, R.mipmap.tx_2};
    private int[] imageUrl3 = new int[]{R.mipmap.rw_1, R.mipmap.rw_2, R.mipmap.rw_3, R.mipmap.rw_4, R.mipmap.rw_5};
    private String[] desc1 = new String[]{"进入首页点击新手专享", "点击任务（一键领取）开始领取任务", "我的模块查看进行中的任务"};
    private String[] desc2 = new String[]{"我的模块点击提现查看可提现金额", "点击申请提现选择支付宝或银行卡进入提现申请"};
    private String[] desc3 = new String[]{"点击任务（一键领取）开始领取任务", "点击确认领取任务", "任务领取后查看任务进度", "选择需要提交的任务信息", "在我的模块里面查看任务进度"};


    @Override
    public MyNewHandViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_new_hand, parent, false);
        return new MyNewHandViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyNewHandViewHolder holder, int position) {

        // position is used directly as an array index, which stays in range only because
        // getItemCount reports the length of the same set.
        if (type == 1) {
            holder.imageView2.setImageResource(imageUrl1[position]);
            holder.tv_n_desc.setText(desc1[position]);
        } else if(type == 2){
            holder.imageView2.setImageResource(imageUrl2[position]);
            holder.tv_n_desc.setText(desc2[position]);
        } else{
            holder.imageView2.setImageResource(imageUrl3[position]);
            holder.tv_n_desc.setText(desc3[position]);
        }

        // Step titles count from 1, so position 0 shows "第1步" and position 4 shows "第5步".
        holder.tv_n_title.setText("第" + (position + 1) + "步");
    }

    @Override
    public int getItemCount() {
        return type == 1 ? imageUrl1.length : type == 2 ? imageUrl2.length : imageUrl3.length;
    }

    static class MyNewHandViewHolder extends RecyclerView.ViewHolder {

        ImageView imageView2;
        TextView tv_n_title, tv_n_desc;

        public MyNewHandViewHolder(View itemView) {
            super(itemView);
            imageView2 = itemView.findViewById(R.id.imageView2);
            tv_n_title = itemView.findViewById(R.id.tv_n_title);
            tv_n_desc = itemView.findViewById(R.id.tv_n_desc);
        }
    }

}
