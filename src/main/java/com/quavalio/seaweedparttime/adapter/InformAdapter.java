/*
 * Shows a fixed six rows of the item_inform layout. The holder keeps no view references and
 * binding sets nothing, so every row looks exactly as the layout file defines it.
 */
package com.quavalio.seaweedparttime.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quavalio.seaweedparttime.R;

public class InformAdapter extends RecyclerView.Adapter<InformAdapter.InformViewHolder> {

    private Context mContext;

    public InformAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public InformViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_inform, parent, false);
        return new InformViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull InformViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        return 6;
    }

    /**
     * The holder only passes the row view to the base class, which is all RecyclerView needs to
     * recycle it.
     */
    static class InformViewHolder extends RecyclerView.ViewHolder {
        public InformViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
