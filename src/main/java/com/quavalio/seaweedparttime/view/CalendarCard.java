/*
 * Builds a calendar for the month the device clock is in, as nested LinearLayouts of TextViews: a
 * header row of weekday names from Sunday, then one row per week. update collects the days of this
 * month that any given timestamp falls on and colours those cells. Every day cell gets a click
 * handler that passes local midnight of that day to the listener. The constructor calls update
 * once, and each later call rebuilds the whole grid.
 */
package com.quavalio.seaweedparttime.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavalio.seaweedparttime.R;

import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Grid of the current month, Sunday first, with the signed days marked in the title colour.
 */
public class CalendarCard extends LinearLayout {
    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};
    private OnCellClickListener listener;

    /** Told the start of a day cell's day, in milliseconds, when that cell is tapped. */
    public interface OnCellClickListener {
        void clickDate(long dayMillis);
    }

    public CalendarCard(Context context, List<Long> signedMillis, OnCellClickListener listener) {
        super(context);
        setOrientation(VERTICAL);
        this.listener = listener;
        update(signedMillis);
    }

    /** Rebuilds the grid, marking the days of this month that one of signedMillis falls on. */
    public void update(List<Long> signedMillis) {
        removeAllViews();
        // The one Calendar first gives the current year and month, then is reused for scanning
        // timestamps and for building the grid, so year and month must be read before it changes.
        final Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        Set<Integer> signed = new HashSet<>();
        // signedMillis must not be null. Timestamps in other months or years are ignored, and
        // several timestamps on one day mark it once.
        for (Long millis : signedMillis) {
            c.setTimeInMillis(millis);
            if (c.get(Calendar.YEAR) == year && c.get(Calendar.MONTH) == month) {
                signed.add(c.get(Calendar.DAY_OF_MONTH));
            }
        }
        // clear() zeroes the time fields, so every dayMillis taken below is local midnight of its
        // day.
        c.clear();
        c.set(year, month, 1);
        // DAY_OF_WEEK is 1 for Sunday, so blank counts the empty cells before day 1. A month
        // starting on a Wednesday gives 3.
        int blank = c.get(Calendar.DAY_OF_WEEK) - 1;
        int days = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        LinearLayout row = addRow();
        for (String w : WEEK) {
            row.addView(cell(w));
        }
        // Rounds the used cells up to whole weeks: blank 3 and 31 days gives (3 + 31 + 6) / 7 * 7
        // = 35 cells, which is five rows.
        int cells = (blank + days + 6) / 7 * 7;
        for (int i = 0; i < cells; i++) {
            if (i % 7 == 0) row = addRow();
            // Maps the cell index to a day: with blank 3, cells 0 to 2 stay empty and cell 3 is
            // day 1.
            final int day = i - blank + 1;
            if (day < 1 || day > days) {
                row.addView(cell(""));
                continue;
            }
            TextView cell = cell(String.valueOf(day));
            if (signed.contains(day)) {
                cell.setBackgroundColor(getResources().getColor(R.color.title_bg));
                cell.setTextColor(Color.WHITE);
            }
            // Only the day changes, so c stays at midnight in this month. The final copy gives
            // each cell's click its own day.
            c.set(Calendar.DAY_OF_MONTH, day);
            final long dayMillis = c.getTimeInMillis();
            cell.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) listener.clickDate(dayMillis);
                }
            });
            row.addView(cell);
        }
    }

    private LinearLayout addRow() {
        LinearLayout row = new LinearLayout(getContext());
        // Each row is 40dp high, converted to pixels through the display density.
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, (int) (40 * getResources().getDisplayMetrics().density)));
        return row;
    }

    private TextView cell(String text) {
        TextView tv = new TextView(getContext());
        tv.setText(text);
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(Color.DKGRAY);
        // Zero width with weight 1 splits each row into seven equal columns.
        tv.setLayoutParams(new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        return tv;
    }
}
