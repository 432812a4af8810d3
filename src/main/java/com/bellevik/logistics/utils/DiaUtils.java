/*
 * Builds the app's dialogs from layout resources. showCenterTwoDialog shows a centred two-button
 * dialog at once and returns it. showBottomDialog builds a three-option sheet at the bottom of the
 * screen, wires the caller's listeners and returns it without showing it, so the caller must call
 * show(). showToAppSettingDialog shows a permission prompt and returns nothing.
 */
package com.bellevik.logistics.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.bellevik.logistics.R;

/**
 * 描    述：用于弹出各种各样的dialog
 */

public class DiaUtils {

    /**
     * 弹出二级公共的对话框
     * @param context
     * @return
     */
    public static Dialog showCenterTwoDialog(Context context){

        // The view is inflated with no parent, so the dialog window decides its final size.
        View contentView = LayoutInflater.from(context).inflate(
                R.layout.dialog_center_two, null);
        TextView cancelText = contentView.findViewById(R.id.tv_cancel);
        TextView affirm = contentView.findViewById(R.id.tv_affirm);
        final Dialog dialog = new Dialog(context);
        dialog.setContentView(contentView);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // The true set a few lines below wins, so touching outside the dialog does close it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setAttributes(params);
        Window window = dialog.getWindow();
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        window.setBackgroundDrawableResource(R.color.tran);
        window.setWindowAnimations(R.style.dialogStyle);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        // The dialog is already on screen before the listeners are set; both buttons only dismiss
        // it.
        dialog.show();
        cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                dialog.dismiss();
            }
        });
        affirm.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                dialog.dismiss();

            }
        });

        // The returned dialog is already showing; calling show() again is not needed.
        return dialog;

    }


    /**
     * 自定义的底部弹出Dialog（三选一）
     * Activity activity 当前Activity
     */
    public static Dialog showBottomDialog(Activity activity ,String tv1, String tv2, String tv3, View.OnClickListener onitemclick1,
                                          View.OnClickListener onitemclick2, View.OnClickListener onitemclick3) {
        // Each of the three rows gets its text and listener in the same order as the arguments:
        // tv1 and onitemclick1 fill the first row.
        View contentView = LayoutInflater.from(activity).inflate(
                R.layout.dialog_bottom, null);

        TextView tv_first_bottomdialog = contentView.findViewById(R.id.tv_first_bottomdialog);
        TextView tv_second_bottomdialog = contentView.findViewById(R.id.tv_second_bottomdialog);
        TextView tv_third_bottomdialog = contentView.findViewById(R.id.tv_third_bottomdialog);

        tv_first_bottomdialog.setText(tv1);
        tv_second_bottomdialog.setText(tv2);
        tv_third_bottomdialog.setText(tv3);

        // These listeners are set as given and do not dismiss the dialog, so a caller that wants
        // it closed must call dismiss() itself.
        tv_first_bottomdialog.setOnClickListener(onitemclick1);
        tv_second_bottomdialog.setOnClickListener(onitemclick2);
        tv_third_bottomdialog.setOnClickListener(onitemclick3);

        // The transparentFrameWindowStyle theme shapes the window, and the content is set to full
        // width and wrapped height.
        Dialog dialog = new Dialog(activity, R.style.transparentFrameWindowStyle);
        dialog.setContentView(contentView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Window window = dialog.getWindow();
        // 设置显示动画
        window.setWindowAnimations(R.style.dialogStyle);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        // y is set to the full display height to push the window to the bottom of the screen.
        wl.y = activity.getWindowManager().getDefaultDisplay().getHeight();
        // 以下这两句是为了保证按钮可以水平满屏
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        // 设置显示位置
        dialog.onWindowAttributesChanged(wl);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        // Returned without show(); the caller decides when it appears.
        return dialog;
    }

    /**
     * 提示需要权限的对话框
     */
    public static void showToAppSettingDialog(Context context) {
        // This is the AppCompat AlertDialog, so the context needs an AppCompat theme. The dialog
        // is shown at once and is not returned.
        new AlertDialog.Builder(context)
                .setTitle("需要权限")
                .setMessage("我们需要相关权限，才能实现功能，点击前往，将转到应用的设置界面，请开启应用的相关权限。")
                .setPositiveButton("前往", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

}
