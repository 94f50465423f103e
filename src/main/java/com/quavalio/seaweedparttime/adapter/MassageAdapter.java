/*
 * Builds a three-row message menu from two parallel arrays, one of titles and one of drawable ids,
 * and opens InformActivity when any row is tapped. onBindViewHolder indexes both arrays with the
 * row position, so getItemCount, the title array and the image array must stay the same length.
 * Adding a title without an image would throw ArrayIndexOutOfBoundsException when that row binds.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavalio.seaweedparttime.R;
import com.quavalio.seaweedparttime.activity.InformActivity;

public class MassageAdapter extends RecyclerView.Adapter<MassageAdapter.MassageViewHolder> {

    private Context mContext;
    /**
     * Row order is fixed here: position 0 pairs the first title with the first drawable in
     * imageView, and so on.
     */
    private String[] title = new String[]{"官方通知", "专属客服", "系统提醒"};
    private int[] imageView = new int[]{R.drawable.gf, R.drawable.zskf, R.drawable.xtxx};

    public MassageAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public MassageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_massage, parent, false);
        return new MassageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MassageViewHolder holder, int position) {
        holder.tvTitle.setText(title[position]);
        holder.imageViewMassage.setImageResource(imageView[position]);
        holder.ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The intent carries no extra, so every row opens the same InformActivity screen
                // whatever its position.
                Intent intent = new Intent(mContext, InformActivity.class);
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return 3;
    }

    static class MassageViewHolder extends RecyclerView.ViewHolder {

        LinearLayout ll_item;
        TextView tvTitle;
        ImageView imageViewMassage;

        public MassageViewHolder(@NonNull View itemView) {
            super(itemView);
            ll_item = itemView.findViewById(R.id.ll_item);
            tvTitle = itemView.findViewById(R.id.tv_title);
            imageViewMassage = itemView.findViewById(R.id.iv_massage);
        }
    }
}
