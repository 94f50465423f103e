/*
 * Binds friends' rebate records to RecyclerView rows, each with an avatar, a phone text, two
 * amounts and a rebate time. The constructor keeps the caller's list reference. onCreateViewHolder
 * inflates item_rebate and the holder looks up its five views once; after that, onBindViewHolder
 * only sets their content from the entry at the given position. getItemCount reads the same list,
 * so the owner has to call a notify method after changing it.
 */
package com.quavalio.seaweedparttime.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.quavalio.seaweedparttime.R;
import com.quavalio.seaweedparttime.bean.MyInvationBean;
import com.quavalio.seaweedparttime.utils.CacheUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class FriendRebateAdapter extends RecyclerView.Adapter<FriendRebateAdapter.MyFriendRebateViewHolder> {

    private Context mContext;
    private List<MyInvationBean.AppFriendsRebatesBean> appFriendsRebates;

    public FriendRebateAdapter(Context mContext, List<MyInvationBean.AppFriendsRebatesBean> appFriendsRebates) {
        this.mContext = mContext;
        this.appFriendsRebates = appFriendsRebates;
    }

    @NonNull
    @Override
    public MyFriendRebateViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_rebate, parent, false);
        return new MyFriendRebateViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyFriendRebateViewHolder holder, int position) {
        // play_hide fills the image while the avatar loads and also when the load fails, so a
        // recycled row does not keep showing the previous friend's picture.
        Glide.with(mContext).load(appFriendsRebates.get(position).avatar)
                .asBitmap()
                .placeholder(R.drawable.play_hide)
                .error(R.drawable.play_hide)
                .into(holder.item_iv_image);
        holder.tv_phone.setText(CacheUtils.getPhoneText(appFriendsRebates.get(position).mobile));
        // historyRebate goes to tv_lv_fl and rebate goes to tv_zx_fl, each placed after a ￥ sign
        // by string concatenation; a value of 12.5 shows as ￥12.5.
        holder.tv_lv_fl.setText("￥" + appFriendsRebates.get(position).historyRebate);
        holder.tv_zx_fl.setText("￥" + appFriendsRebates.get(position).rebate);
        holder.tv_fl_time.setText("返利时间 " + CacheUtils.getTime(appFriendsRebates.get(position).rebateTime));
    }

    @Override
    public int getItemCount() {
        return appFriendsRebates.size();
    }

    static class MyFriendRebateViewHolder extends RecyclerView.ViewHolder {
        RoundedImageView item_iv_image;
        TextView tv_phone, tv_lv_fl, tv_zx_fl, tv_fl_time;

        public MyFriendRebateViewHolder(@NonNull View itemView) {
            super(itemView);
            item_iv_image = itemView.findViewById(R.id.item_iv_image);
            tv_phone = itemView.findViewById(R.id.tv_phone);
            tv_lv_fl = itemView.findViewById(R.id.tv_lv_fl);
            tv_zx_fl = itemView.findViewById(R.id.tv_zx_fl);
            tv_fl_time = itemView.findViewById(R.id.tv_fl_time);
        }
    }
}
