/*
 * Shows task step texts, one row per string, each prefixed with its 1-based number.
 */
package com.quavalio.seaweedparttime.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quavalio.seaweedparttime.R;

import java.util.List;

/**
 * 任务详情步骤文字的适配器
 */

public class TextAdapter extends RecyclerView.Adapter<TextAdapter.MyTextViewHolder> {

    private Context mContext;
    private List<String> stepslist;

    public TextAdapter(Context context, List<String> list) {
        this.mContext = context;
        this.stepslist = list;
    }

    @Override
    public MyTextViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_task_text, parent, false);
        return new MyTextViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyTextViewHolder holder, final int position) {
        // Numbering starts at 1, so position 0 with the text "open the app" shows "1.open the
        // app".
        holder.tv_task_textView.setText((position + 1) + "." + stepslist.get(position));
    }

    @Override
    public int getItemCount() {
        // Reports one row fewer than the list holds, so the final string is never shown; the list
        // must hold at least one entry, since an empty list would give a count of -1.
        return stepslist.size() - 1;
    }

    static class MyTextViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_task_textView;

        public MyTextViewHolder(View itemView) {
            super(itemView);
            tv_task_textView = itemView.findViewById(R.id.tv_task_textView);
        }
    }
}
