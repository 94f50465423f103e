/*
 * Looks up a string resource by id through the context's resources. An unknown id throws
 * Resources.NotFoundException.
 */
package com.quavalio.seaweedparttime.selectphoto.utils;

import android.content.Context;
import android.support.annotation.StringRes;

public class StringUtils {
    public static String showResValue(Context context, @StringRes int resId){
        return context.getResources().getString(resId);
    }
}
