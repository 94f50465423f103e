package com.quavalio.seaweedparttime.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Locale;

/**
 * Shows a time left as HH:MM:SS and, once started, counts it down by one second until 00:00:00.
 */
public class RushBuyCountDownTimerView extends TextView {
    private long secondsLeft;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (secondsLeft > 0) {
                secondsLeft--;
                show();
                if (secondsLeft > 0) postDelayed(this, 1000);
            }
        }
    };

    public RushBuyCountDownTimerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Sets the time left and stops a running count. */
    public void setTime(int hour, int minute, int second) {
        removeCallbacks(tick);
        secondsLeft = Math.max(0, hour * 3600L + minute * 60L + second);
        show();
    }

    public void start() {
        removeCallbacks(tick);
        if (secondsLeft > 0) postDelayed(tick, 1000);
    }

    private void show() {
        setText(String.format(Locale.US, "%02d:%02d:%02d", secondsLeft / 3600, secondsLeft / 60 % 60, secondsLeft % 60));
    }
}
