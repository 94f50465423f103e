package com.quavalio.seaweedparttime.utils;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

/**
 * Counts down on a "get code" button: while it runs the view is disabled and shows the seconds
 * left; when it ends the view gets its own text back and takes clicks again. It stops when the
 * view leaves its window, that is when its screen is gone.
 */
public class CountDownTimerUtils extends CountDownTimer {
    private TextView mTextView;
    private CharSequence mText;

    public CountDownTimerUtils(TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        mTextView = textView;
        mText = textView.getText();
        textView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                cancel();
                v.removeOnAttachStateChangeListener(this);
            }
        });
    }

    @Override
    public void onTick(long millisUntilFinished) {
        mTextView.setEnabled(false);
        mTextView.setClickable(false);
        mTextView.setText((millisUntilFinished + 999) / 1000 + "秒后重新获取");
    }

    @Override
    public void onFinish() {
        mTextView.setText(mText);
        mTextView.setEnabled(true);
        mTextView.setClickable(true);
    }
}
