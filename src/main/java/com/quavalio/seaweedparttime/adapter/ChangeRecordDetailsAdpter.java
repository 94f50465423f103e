/*
 * Fills the details screen's list with three fixed rows bound to no data. Tapping any row opens
 * ChangeRecordDetailsActivity. It inflates item_change_record_details, but its holder looks up
 * ll_change_item, so that layout must contain a view with that id.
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

public class ChangeRecordDetailsAdpter extends RecyclerView.Adapter<ChangeRecordDetailsAdpter.MyChangeRecordDetailsViewHolder> {

    private Context mContext;

    public ChangeRecordDetailsAdpter(Context context) {
        this.mContext = context;
    }

    @Override
    public ChangeRecordDetailsAdpter.MyChangeRecordDetailsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_change_record_details, parent, false);
        return new ChangeRecordDetailsAdpter.MyChangeRecordDetailsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ChangeRecordDetailsAdpter.MyChangeRecordDetailsViewHolder holder, int position) {
        holder.ll_change_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This adapter is shown inside ChangeRecordDetailsActivity, so under the default
                // launch mode a tap stacks another instance of that activity on top of the current
                // one.
                Intent intent = new Intent(mContext, ChangeRecordDetailsActivity.class);
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A constant count that does not depend on any data.
        return 3;
    }

    static class MyChangeRecordDetailsViewHolder extends RecyclerView.ViewHolder {

        LinearLayout ll_change_item;

        public MyChangeRecordDetailsViewHolder(View itemView) {
            super(itemView);
            // If the layout lacks ll_change_item, findViewById returns null and onBindViewHolder
            // throws NullPointerException when it sets the listener.
            ll_change_item = itemView.findViewById(R.id.ll_change_item);
        }
    }
}
