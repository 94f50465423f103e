// Stand-in for the LoadDataLayout library (com.ganxin.library): shows its content or a loading, empty or error view.
package com.ganxin.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/** The children declared in XML are the content, shown in status SUCCESS (the initial status). */
public class LoadDataLayout extends FrameLayout {
    public static final int LOADING = 10;
    public static final int SUCCESS = 11;
    public static final int EMPTY = 12;
    public static final int ERROR = 14;

    public interface OnReloadListener {
        void onReload(View v, int status);
    }

    private final View loadingView, emptyView, errorView;
    private final Button emptyReload, errorReload;
    private OnReloadListener onReloadListener;
    private int status = SUCCESS;

    public LoadDataLayout(Context context) {
        this(context, null);
    }

    public LoadDataLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout loading = stateView("加载中...");
        loading.addView(new ProgressBar(context), 0);
        loadingView = loading;
        LinearLayout empty = stateView("暂无数据");
        emptyReload = reloadButton(empty);
        emptyView = empty;
        LinearLayout error = stateView("加载失败");
        errorReload = reloadButton(error);
        errorView = error;
    }

    private LinearLayout stateView(String text) {
        LinearLayout box = new LinearLayout(getContext());
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        box.setClickable(true); // keeps taps off the hidden content
        TextView label = new TextView(getContext());
        label.setText(text);
        box.addView(label);
        box.setVisibility(GONE);
        addView(box, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return box;
    }

    private Button reloadButton(LinearLayout box) {
        Button button = new Button(getContext());
        button.setText("重新加载");
        button.setOnClickListener(v -> {
            if (onReloadListener != null) {
                onReloadListener.onReload(v, status);
            }
        });
        box.addView(button);
        return button;
    }

    /** 10 loading, 11 success (content), 12 empty, 14 error. */
    public void setStatus(int status) {
        this.status = status;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int shownIn = child == loadingView ? LOADING : child == emptyView ? EMPTY
                    : child == errorView ? ERROR : SUCCESS;
            child.setVisibility(shownIn == status ? VISIBLE : GONE);
        }
    }

    /** Shows or hides the reload button of the empty and error views. */
    public void setReloadBtnVisible(boolean visible) {
        emptyReload.setVisibility(visible ? VISIBLE : GONE);
        errorReload.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setOnReloadListener(OnReloadListener listener) {
        onReloadListener = listener;
    }
}
