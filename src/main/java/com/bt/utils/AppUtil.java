/*
 * Copies the given string to the system clipboard as plain text, using the same string as the
 * clip's label and its content.
 */
package com.bt.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

public class AppUtil {

    public static void putTextIntoClip(Context context,String text) {
        ClipboardManager cm = (ClipboardManager)context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData data = ClipData.newPlainText(text,text);
        cm.setPrimaryClip(data);
    }
}
