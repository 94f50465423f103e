/*
 * Shows a fixed three rows of the item_income_out layout in a RecyclerView, independent of any
 * data. Each holder looks up the ll_item layout once, and onBindViewHolder attaches a click
 * listener to it on every bind.
 */
package com.quavalio.seaweedparttime.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.quavalio.seaweedparttime.R;

public class IncomeAndOutAdapter extends RecyclerView.Adapter<IncomeAndOutAdapter.IncomeViewHolder> {

    private Context mContext;

    public IncomeAndOutAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public IncomeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_income_out, parent, false);
        return new IncomeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull IncomeViewHolder holder, int position) {
        holder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count is a constant, so the number of rows follows no data set and notify calls do
        // not change how many appear.
        return 3;
    }


    static class IncomeViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout llItem;

        public IncomeViewHolder(@NonNull View itemView) {
            super(itemView);
            llItem = itemView.findViewById(R.id.ll_item);
        }
    }
}
