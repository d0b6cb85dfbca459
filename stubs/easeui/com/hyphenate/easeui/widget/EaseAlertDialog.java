// Stand-in for the EaseUI kit of the Easemob IM SDK: a confirm dialog that reports OK or cancel to its user.
package com.hyphenate.easeui.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

public class EaseAlertDialog {
    private final AlertDialog dialog;

    public EaseAlertDialog(Context context, int titleRes, int msgRes, final Bundle bundle, final AlertDialogUser user,
                           boolean showCancel) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle(titleRes).setMessage(msgRes)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        if (user != null) user.onResult(true, bundle);
                    }
                });
        if (showCancel) {
            builder.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface d, int which) {
                    if (user != null) user.onResult(false, bundle);
                }
            });
        }
        dialog = builder.create();
    }

    public void show() {
        dialog.show();
    }

    public interface AlertDialogUser {
        void onResult(boolean confirmed, Bundle bundle);
    }
}
