/*
 * Binds a list of invited users to RecyclerView rows, each showing an avatar, a phone text and a
 * creation time. The constructor stores the caller's list reference. onCreateViewHolder inflates
 * item_friend_and_rebate for each new holder, and onBindViewHolder fills that holder's three views
 * from the entry at the given position. getItemCount reads the same list, so after changing it the
 * owner has to call a notify method before the rows match.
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

public class FriendAndRebateAdapter extends RecyclerView.Adapter<FriendAndRebateAdapter.MyFriendAndRebateViewHolder> {

    private Context mContext;
    private List<MyInvationBean.AppUserListBean> appUserList;

    public FriendAndRebateAdapter(Context mContext, List<MyInvationBean.AppUserListBean> appUserList) {
        this.mContext = mContext;
        this.appUserList = appUserList;
    }

    @NonNull
    @Override
    public MyFriendAndRebateViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_friend_and_rebate, parent, false);
        return new MyFriendAndRebateViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyFriendAndRebateViewHolder holder, int position) {
        // Loads the avatar as a bitmap into the rounded image, with play_hide shown both while
        // loading and on failure. A recycled row therefore shows play_hide, not the previous
        // user's picture, until the new one arrives.
        Glide.with(mContext).load(appUserList.get(position).avatar)
                .asBitmap()
                .placeholder(R.drawable.play_hide)
                .error(R.drawable.play_hide)
                .into(holder.item_iamgeg);
        holder.item_phone.setText(CacheUtils.getPhoneText(appUserList.get(position).mobile));
        holder.item_time.setText("创建时间：" + CacheUtils.getTime(appUserList.get(position).createTime));
    }

    @Override
    public int getItemCount() {
        return appUserList.size();
    }

    /**
     * Looks up the three views once when the holder is created, so binding only sets their
     * content.
     */
    static class MyFriendAndRebateViewHolder extends RecyclerView.ViewHolder {
        RoundedImageView item_iamgeg;
        TextView item_phone;
        TextView item_time;

        public MyFriendAndRebateViewHolder(@NonNull View itemView) {
            super(itemView);
            item_iamgeg = itemView.findViewById(R.id.item_iamgeg);
            item_phone = itemView.findViewById(R.id.item_phone);
            item_time = itemView.findViewById(R.id.item_time);
        }
    }
}
