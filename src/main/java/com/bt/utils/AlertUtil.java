/*
 * Shows toasts with the application context, so callers need no Activity; errors stay on screen
 * longer than successes.
 */
package com.bt.utils;

import android.widget.Toast;

import com.bt.BTApplication;

public class AlertUtil {

    public static void successToast(String msg) {
        Toast.makeText(BTApplication.getInstance(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void errorToast(String msg) {
        Toast.makeText(BTApplication.getInstance(), msg, Toast.LENGTH_LONG).show();
    }
}
