/*
 * Subclasses the support FileProvider without adding or overriding any member.
 */
package com.quavalio.seaweedparttime.utils;

import android.support.v4.content.FileProvider;

public class MyFileProvider extends FileProvider {
}
