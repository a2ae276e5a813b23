/*
 * Dialog with a theme constructor, a myDismiss that calls Dialog's dismiss directly, and a slot
 * that stores a before-dismiss callback.
 */
package com.yj.cityservice.ui.activity.servicerush.utils;

import android.app.Dialog;
import android.content.Context;

public class CustomDialog extends Dialog {

    private IBeforeDismiss iBeforeDismiss;

    public CustomDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public void myDismiss () {
        super.dismiss();
    }

    public void setBeforeDismiss(IBeforeDismiss l) {
        this.iBeforeDismiss = l;
    }

    interface IBeforeDismiss {

        void onBeforeDismiss ();
    }
}
