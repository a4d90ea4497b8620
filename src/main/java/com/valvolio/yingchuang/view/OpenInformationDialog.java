/*
 * Shows a two-button AlertDialog each time createDialog is called. The positive button stores the
 * choice through AppConfigure, then sends a broadcast. Both buttons dismiss the dialog, and
 * nothing is kept between calls.
 */
package com.valvolio.yingchuang.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.valvolio.yingchuang.util.AppConfigure;

/**
 * Asks the signed-in user to make their information public, which messaging needs. Agreeing
 * records the answer for this user and sends "openInformation" on "ws.goRobotX"; MainActivity's
 * receiver then posts the setting to the server. Declining only closes the dialog, so the question
 * comes back next time.
 */
public class OpenInformationDialog {

    /**
     * The context both builds the dialog and sends the broadcast, so it must be one that can show
     * a dialog window, such as an Activity.
     */
    public void createDialog(final Context context) {
        new AlertDialog.Builder(context)
                .setTitle("公开个人信息")
                .setMessage("公开个人信息后，其他用户才能找到您并与您交流。是否公开？")
                .setPositiveButton("公开", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The choice is stored before the broadcast is sent, so it is recorded
                        // whether or not any receiver handles the intent.
                        AppConfigure.getInstens().setOpenInformation(true, context);
                        Intent intent = new Intent();
                        intent.putExtra("message", "openInformation");
                        intent.setAction("ws.goRobotX");
                        // The intent names no component, so any receiver registered for this
                        // action gets it.
                        context.sendBroadcast(intent);
                        dialog.dismiss();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }
}
