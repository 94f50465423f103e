/*
 * Displays three identical change-record rows bound to no data, each of which opens
 * ChangeRecordDetailsActivity when tapped. All visible content comes from the item_change_record
 * layout itself. No data source is read.
 */
package com.quavalio.seaweedparttime.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.quavalio.seaweedparttime.R;

public class ChangeRecordAdpter extends RecyclerView.Adapter<ChangeRecordAdpter.MyChangeRecordViewHolder> {

    private Context mContext;

    public ChangeRecordAdpter(Context context) {
        this.mContext = context;
    }

    @Override
    public ChangeRecordAdpter.MyChangeRecordViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_change_record, parent, false);
        return new ChangeRecordAdpter.MyChangeRecordViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ChangeRecordAdpter.MyChangeRecordViewHolder holder, int position) {
        // Every row starts the same activity with no extras, so the details screen receives
        // nothing that identifies which row was tapped.
        holder.ll_change_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ChangeRecordDetailsActivity.class);
                // No FLAG_ACTIVITY_NEW_TASK is added, so this expects mContext to be an Activity.
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A constant count that does not depend on any data.
        return 3;
    }

    static class MyChangeRecordViewHolder extends RecyclerView.ViewHolder {

        LinearLayout ll_change_item;

        public MyChangeRecordViewHolder(View itemView) {
            super(itemView);
            ll_change_item = itemView.findViewById(R.id.ll_change_item);
        }
    }
}
