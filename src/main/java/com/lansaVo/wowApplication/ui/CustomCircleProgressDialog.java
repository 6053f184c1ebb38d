package com.lansaVo.wowApplication.ui;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * The wait dialog the screens show during a request. Callers only show and dismiss it.
 */
public class CustomCircleProgressDialog {

    public static ProgressDialog ctor(Context context) {
        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);
        return progressDialog;
    }
}
