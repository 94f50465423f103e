/*
 * Callback with one no-argument method that is invoked once password input is complete.
 */
package com.quavalio.seaweedparttime.psdview;

public interface OnPasswordInputFinish {
    void inputFinish();
}
