/*
 * Limits an EditText to masked numeric input of at most six characters and notifies a listener
 * when the text reaches that length. The length filter and the watcher share LENGTH, so the text
 * never goes past six and the listener fires just as it lands on six. Deleting a digit and typing
 * it again fires the listener once more.
 */
package com.quavalio.seaweedparttime.psdview;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;

/**
 * Entry for the six-digit trade password, shown masked. The OnPasswordInputFinish listener is
 * called each time the sixth digit is entered.
 */
public class PasswordView extends EditText {
    private static final int LENGTH = 6;
    private OnPasswordInputFinish onFinishInput;

    public PasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // The filter drops characters beyond six, pasted ones included, so the watcher never sees
        // a longer text.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH)});
        setGravity(Gravity.CENTER);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // With no listener set yet, reaching six digits notifies nobody.
                if (s.length() == LENGTH && onFinishInput != null) {
                    onFinishInput.inputFinish();
                }
            }
        });
    }

    public void setOnFinishInput(OnPasswordInputFinish onFinishInput) {
        this.onFinishInput = onFinishInput;
    }

    public String getStrPassword() {
        return getText().toString();
    }
}
