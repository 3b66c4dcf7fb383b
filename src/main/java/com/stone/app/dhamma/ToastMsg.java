/*
 * Shows a short-duration Android toast with the given text, using the given context.
 */
package com.stone.app.dhamma;

import android.content.Context;
import android.widget.Toast;

public class ToastMsg {
    public static void toastMsgShort(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
