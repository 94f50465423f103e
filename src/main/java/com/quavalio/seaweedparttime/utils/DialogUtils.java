/*
 * Builds Dialog objects for the app's prompts, each from its own inflated layout, with one
 * caller-supplied click listener attached to every clickable view in it. Most factories follow the
 * same order: create the Dialog with a style, drop the title bar, inflate and look up views,
 * attach listeners, set the content, then adjust the Window. Two window setups recur: a centred
 * box four fifths of the screen wide, and a full-width sheet whose y offset is the display height.
 * No factory calls show(); the caller shows and dismisses the returned dialog.
 */
package com.quavalio.seaweedparttime.utils;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.quavalio.seaweedparttime.R;

/**
 * 无论Dialog是什么样的，我都统一 dialog.setContentView(view),不要dialog.show()
 * 所有弹框都在这里全局统一设置----->Dialog统一管理:
 */

public class DialogUtils {
    /**
     * 创建等待的加载框
     */
    public static Dialog createLogingDialog(Context context) {
        // The loading box uses its own style and, unlike the other factories, sets no gravity or
        // width here, so its size comes from the style and the layout.
        Dialog dialog = new Dialog(context, R.style.logingDialog);
        // FEATURE_NO_TITLE must be requested before setContentView; Android throws if a window
        // feature is requested after content has been added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Inflating with a null root and attachToRoot false gives a detached view, which
        // setContentView then places in the dialog window.
        View view = LayoutInflater.from(context).inflate(R.layout.view_tips_loading, null, false);
        dialog.setContentView(view);
        // Touching outside does not close the loading box; the Back key keeps the Dialog default.
        dialog.setCanceledOnTouchOutside(false);
        // The window animation here comes from BoDialog, the same style the other factories pass
        // to the Dialog constructor.
        dialog.getWindow().setWindowAnimations(R.style.BoDialog);
        return dialog;
    }

    /**
     * 创建退出框,取消 确定 按钮监听
     */
    public static Dialog createExitDialog(Context context, View.OnClickListener clickListener, String title) {
        // Cancel and confirm both report to the one listener, which tells them apart by view id;
        // nothing here dismisses the dialog on a click, so that is left to the listener.
        Dialog dialog = new Dialog(context, R.style.BoDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_exit, null, false);
        // Each id looked up must exist in the inflated layout; a missing id returns null and the
        // next call on that view throws NullPointerException.
        TextView tv_title = view.findViewById(R.id.tv_dialog_title);
        Button btn_cancel = view.findViewById(R.id.btn_cancel);
        Button btn_sure = view.findViewById(R.id.btn_sure);
        // A null title keeps the text defined in the layout; an empty string still replaces it.
        if (title != null) {
            tv_title.setText(title);
        }
        btn_cancel.setOnClickListener(clickListener);
        btn_sure.setOnClickListener(clickListener);
        dialog.setContentView(view);
        // A touch outside the box cancels and closes the dialog.
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.BoDialog);
        // This second setWindowAnimations call replaces the first, so centWindowAnim is the
        // animation the window keeps.
        window.setWindowAnimations(R.style.centWindowAnim);
        // The window attributes are changed here and written back with setAttributes once gravity
        // and width are set.
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        // outMetrics is filled from the window's default display, so widthPixels is the current
        // screen width in pixels.
        DisplayMetrics outMetrics = new DisplayMetrics();
        window.getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        // Integer arithmetic: a 1080 px wide screen gives 1080 * 4 / 5 = 864, and 1081 gives 4324
        // / 5 = 864 because the remainder is dropped; height is not set here.
        lp.width = outMetrics.widthPixels * 4 / 5;
        window.setAttributes(lp);
        return dialog;
    }
    /**
     * 提示信息的dialog
     */
    public static Dialog createErrorDialog(Context context, View.OnClickListener clickListener, String title){
        // Same centred setup as the exit dialog, inflated from dialog_error with the title going
        // to tv_dialog_title.
        Dialog dialog = new Dialog(context, R.style.BoDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_error, null, false);
        TextView tv_title = view.findViewById(R.id.tv_dialog_title);
        Button btn_cancel = view.findViewById(R.id.btn_cancel);
        Button btn_sure = view.findViewById(R.id.btn_sure);
        if (title != null) {
            tv_title.setText(title);
        }
        btn_cancel.setOnClickListener(clickListener);
        btn_sure.setOnClickListener(clickListener);
        dialog.setContentView(view);
        // Outside touches are ignored, so this prompt closes only through the listener or the Back
        // key.
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.BoDialog);
        window.setWindowAnimations(R.style.centWindowAnim);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        DisplayMetrics outMetrics = new DisplayMetrics();
        window.getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        lp.width = outMetrics.widthPixels * 4 / 5;
        window.setAttributes(lp);
        return dialog;
    }

    /**
     * 选择地图类型dialog
     */
    public static Dialog createNavigationDialog(Context context, View.OnClickListener clickListener) {
        // Bottom sheet with two choices and a cancel entry, all sent to one listener; no
        // outside-touch setting is made, so the Dialog default stays.
        Dialog dialog = new Dialog(context, R.style.BoDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_navigation, null, false);
        TextView tvGaode = view.findViewById(R.id.tv_gaode);
        TextView tvBaidu = view.findViewById(R.id.tv_baidu);
        TextView tvCancel = view.findViewById(R.id.tv_cancelr);
        tvGaode.setOnClickListener(clickListener);
        tvBaidu.setOnClickListener(clickListener);
        tvCancel.setOnClickListener(clickListener);
        dialog.setContentView(view);
        //获得dialog的window窗口
        Window window = dialog.getWindow();
        //设置dialog在屏幕底部
        WindowManager.LayoutParams wl = window.getAttributes();
        // No horizontal offset, so the sheet is not shifted sideways.
        wl.x = 0;
        // y is the full display height in pixels, for example 1920 on a 1080x1920 screen; gravity
        // is not changed here.
        wl.y = window.getWindowManager().getDefaultDisplay().getHeight();
        //设置弹窗动画
        window.setWindowAnimations(R.style.dialogWindowAnim);
        //将属性设置给窗体
        window.setAttributes(wl);
        // Width and height are written after setAttributes, and the onWindowAttributesChanged call
        // below passes the updated wl on; MATCH_PARENT spans the screen width and WRAP_CONTENT
        // lets the height follow the layout.
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        //设置窗口的大小
        dialog.onWindowAttributesChanged(wl);

        return dialog;
    }
    /**
     * 充值dialog
     */
    public static Dialog createChange(Context context, View.OnClickListener clickListener, String title){
        // Centred prompt whose title goes to tv_title, not tv_dialog_title as in the exit and
        // error dialogs.
        Dialog dialog = new Dialog(context, R.style.BoDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_change, null, false);
        Button btn_cancel = view.findViewById(R.id.btn_cancel);
        Button btn_sure = view.findViewById(R.id.btn_sure);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        // Only a non-null title replaces the layout's text.
        if (title != null) {
            tvTitle.setText(title);
        }
        btn_cancel.setOnClickListener(clickListener);
        btn_sure.setOnClickListener(clickListener);
        dialog.setContentView(view);
        // A touch outside closes this prompt, unlike the error and version dialogs.
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.BoDialog);
        window.setWindowAnimations(R.style.centWindowAnim);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        DisplayMetrics outMetrics = new DisplayMetrics();
        window.getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        lp.width = outMetrics.widthPixels * 4 / 5;
        window.setAttributes(lp);
        return dialog;
    }
    /**
     * 充值成功
     */
    public static Dialog createChangeSuccess(Context context, View.OnClickListener clickListener){
        // Only tv_success gets the listener; there is no cancel button, but a touch outside also
        // closes the box.
        Dialog dialog = new Dialog(context, R.style.BoDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_change_success, null, false);
        TextView tvSuccess = view.findViewById(R.id.tv_success);
        tvSuccess.setOnClickListener(clickListener);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.BoDialog);
        window.setWindowAnimations(R.style.centWindowAnim);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        DisplayMetrics outMetrics = new DisplayMetrics();
        window.getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        lp.width = outMetrics.widthPixels * 4 / 5;
        window.setAttributes(lp);
        return dialog;
    }
    /**
     * 选择保存图片dialog
     */
    public static Dialog createImageDialog(Context context, View.OnClickListener clickListener) {
        // Bottom sheet with a save entry and a cancel entry, using the same window setup as the
        // navigation sheet.
        Dialog dialog = new Dialog(context, R.style.BoDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_dl, null, false);
        TextView tvDowLod = view.findViewById(R.id.tv_dowLod);
        TextView tvCancel = view.findViewById(R.id.tv_cancelr);
        tvDowLod.setOnClickListener(clickListener);
        tvCancel.setOnClickListener(clickListener);
        dialog.setContentView(view);
        //获得dialog的window窗口
        Window window = dialog.getWindow();
        //设置dialog在屏幕底部
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        // As in the other sheets, y equals the display height in pixels and x stays 0.
        wl.y = window.getWindowManager().getDefaultDisplay().getHeight();
        //设置弹窗动画
        window.setWindowAnimations(R.style.dialogWindowAnim);
        //将属性设置给窗体
        window.setAttributes(wl);
        // Size is set after setAttributes and passed on by onWindowAttributesChanged below.
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        //设置窗口的大小
        dialog.onWindowAttributesChanged(wl);

        return dialog;
    }
    /**
     * 接取任务弹框，取消 确定 按钮监听
     */
    public static Dialog createDrawTaskDialog(Context context, View.OnClickListener clickListener){
        // Centred cancel/confirm prompt with its text fixed in dialog_drawtask; no title parameter
        // is taken.
        Dialog dialog = new Dialog(context, R.style.BoDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_drawtask, null, false);
        Button btn_cancel = view.findViewById(R.id.btn_cancel);
        Button btn_sure = view.findViewById(R.id.btn_sure);
        btn_cancel.setOnClickListener(clickListener);
        btn_sure.setOnClickListener(clickListener);
        dialog.setContentView(view);
        // A touch outside closes it without either button's listener being called.
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.BoDialog);
        window.setWindowAnimations(R.style.centWindowAnim);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        DisplayMetrics outMetrics = new DisplayMetrics();
        window.getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        lp.width = outMetrics.widthPixels * 4 / 5;
        window.setAttributes(lp);
        return dialog;
    }
    /**
     * 清除任务弹框，取消 确定 按钮监听
     */
    public static Dialog createClearTaskDialog(Context context, View.OnClickListener clickListener){
        // Same shape as the draw-task prompt, inflated from dialog_cleartask; the listener again
        // separates btn_cancel from btn_sure by id.
        Dialog dialog = new Dialog(context, R.style.BoDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_cleartask, null, false);
        Button btn_cancel = view.findViewById(R.id.btn_cancel);
        Button btn_sure = view.findViewById(R.id.btn_sure);
        btn_cancel.setOnClickListener(clickListener);
        btn_sure.setOnClickListener(clickListener);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.BoDialog);
        window.setWindowAnimations(R.style.centWindowAnim);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        DisplayMetrics outMetrics = new DisplayMetrics();
        window.getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        lp.width = outMetrics.widthPixels * 4 / 5;
        window.setAttributes(lp);
        return dialog;
    }
    /**
     * 客服电话的dialog
     */
    public static Dialog createCustomService(Context context, View.OnClickListener clickListener, String title){
        // The title goes to tv_phone_title; a null title keeps the layout's text.
        Dialog dialog = new Dialog(context, R.style.BoDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_cusservice, null, false);
        Button btn_cancel = view.findViewById(R.id.btn_cancel);
        Button btn_sure = view.findViewById(R.id.btn_sure);
        TextView tvTitle = view.findViewById(R.id.tv_phone_title);
        if (title != null) {
            tvTitle.setText(title);
        }
        btn_cancel.setOnClickListener(clickListener);
        btn_sure.setOnClickListener(clickListener);
        dialog.setContentView(view);
        // A touch outside closes it.
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.BoDialog);
        window.setWindowAnimations(R.style.centWindowAnim);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        DisplayMetrics outMetrics = new DisplayMetrics();
        window.getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        lp.width = outMetrics.widthPixels * 4 / 5;
        window.setAttributes(lp);
        return dialog;
    }

    /**
     * 添加银行卡的dialog
     */
    public static Dialog createBankDialog(Context context, View.OnClickListener listener) {
        // Bottom sheet whose tv_add and iv_delect both report to the one listener, which separates
        // them by id.
        Dialog dialog = new Dialog(context, R.style.BoDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_bank, null, false);
        TextView tv_add = view.findViewById(R.id.tv_add);
        ImageView iv_delect = view.findViewById(R.id.iv_delect);
        tv_add.setOnClickListener(listener);
        iv_delect.setOnClickListener(listener);
        dialog.setContentView(view);
        //获得dialog的window窗口
        Window window = dialog.getWindow();
        //设置dialog在屏幕底部
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        // y is the full display height in pixels; gravity is not changed here.
        wl.y = window.getWindowManager().getDefaultDisplay().getHeight();
        //设置弹窗动画
        window.setWindowAnimations(R.style.dialogWindowAnim);
        //将属性设置给窗体
        window.setAttributes(wl);
        // Size is set after setAttributes and passed on by onWindowAttributesChanged below.
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        //设置窗口的大小
        dialog.onWindowAttributesChanged(wl);
        return dialog;
    }

    /**
     * 添加支付宝 dialog，复用银行卡布局，可设置标题和底部文字
     */
    public static Dialog createZfbDialog(Context context, View.OnClickListener listener,String title ,String bootomTextView) {
        // Reuses the dialog_bank layout, so every id looked up here, including tv_title, must
        // exist in that layout.
        Dialog dialog = new Dialog(context, R.style.BoDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_bank, null, false);
        TextView tv_add = view.findViewById(R.id.tv_add);
        ImageView iv_delect = view.findViewById(R.id.iv_delect);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        // Title and bottom text are only replaced when non-null; with both null this sheet shows
        // the bank layout's own text.
        if (title != null) {
            tvTitle.setText(title);
        }
        if (bootomTextView != null) {
             tv_add.setText(bootomTextView);
        }
        // Both views share one listener, so the add entry and the close image are told apart by
        // id.
        tv_add.setOnClickListener(listener);
        iv_delect.setOnClickListener(listener);
        dialog.setContentView(view);
        //获得dialog的window窗口
        Window window = dialog.getWindow();
        //设置dialog在屏幕底部
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        wl.y = window.getWindowManager().getDefaultDisplay().getHeight();
        //设置弹窗动画
        window.setWindowAnimations(R.style.dialogWindowAnim);
        //将属性设置给窗体
        window.setAttributes(wl);
        // Size is set after setAttributes and passed on by onWindowAttributesChanged below.
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        //设置窗口的大小
        dialog.onWindowAttributesChanged(wl);
        return dialog;
    }
    /**
     * 意见反馈,提示信息的dialog
     */
    public static Dialog createFeedBackDialog(Context context, View.OnClickListener clickListener){
        // Only the close image iv_delect is wired to the listener; a touch outside also closes the
        // box.
        Dialog dialog = new Dialog(context, R.style.BoDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_feed_back, null, false);
        ImageView iv_delect = view.findViewById(R.id.iv_delect);
        iv_delect.setOnClickListener(clickListener);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.BoDialog);
        window.setWindowAnimations(R.style.centWindowAnim);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        DisplayMetrics outMetrics = new DisplayMetrics();
        window.getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        lp.width = outMetrics.widthPixels * 4 / 5;
        window.setAttributes(lp);
        return dialog;
    }

    /**
     * 密码dialog，取消和忘记密码按钮监听
     */
    public static Dialog createPsdDialog(Context context, View.OnClickListener listener) {
        // Bottom sheet that wires only img_cancel and tv_forgetPwd; no other view in dialog_psd is
        // looked up here.
        Dialog dialog = new Dialog(context, R.style.BoDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_psd, null, false);
        ImageView imageViewCancel = view.findViewById(R.id.img_cancel);
        TextView tv_forgetPwd = view.findViewById(R.id.tv_forgetPwd);
        imageViewCancel.setOnClickListener(listener);
        tv_forgetPwd.setOnClickListener(listener);
        dialog.setContentView(view);
        //获得dialog的window窗口
        Window window = dialog.getWindow();
        //设置dialog在屏幕底部
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        // y is the full display height in pixels, as in the other bottom sheets.
        wl.y = window.getWindowManager().getDefaultDisplay().getHeight();
        //设置弹窗动画
        window.setWindowAnimations(R.style.dialogWindowAnim);
        //将属性设置给窗体
        window.setAttributes(wl);
        // Size is set after setAttributes and passed on by onWindowAttributesChanged below.
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        //设置窗口的大小
        dialog.onWindowAttributesChanged(wl);
        return dialog;
    }

    /**
     * 取消 确定 按钮的提示信息dialog
     */
    public static Dialog createCatch(Context context, View.OnClickListener clickListener){
        // Centred cancel/confirm prompt from dialog_catch, with no title parameter; both buttons
        // share the listener.
        Dialog dialog = new Dialog(context, R.style.BoDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_catch, null, false);
        Button btn_cancel = view.findViewById(R.id.btn_cancel);
        Button btn_sure = view.findViewById(R.id.btn_sure);
        btn_cancel.setOnClickListener(clickListener);
        btn_sure.setOnClickListener(clickListener);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.BoDialog);
        window.setWindowAnimations(R.style.centWindowAnim);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        DisplayMetrics outMetrics = new DisplayMetrics();
        window.getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        lp.width = outMetrics.widthPixels * 4 / 5;
        window.setAttributes(lp);
        return dialog;
    }


    /**
     * app版本更新
     */
    public static Dialog createApkVersion(Context context, View.OnClickListener clickListener, String title){
        // Uses tv_phone_title like the customer-service prompt but inflates dialog_version, so
        // that id must exist in this layout too.
        Dialog dialog = new Dialog(context, R.style.BoDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_version, null, false);
        Button btn_cancel = view.findViewById(R.id.btn_cancel);
        Button btn_sure = view.findViewById(R.id.btn_sure);
        TextView tvTitle = view.findViewById(R.id.tv_phone_title);
        if (title != null) {
            tvTitle.setText(title);
        }
        btn_cancel.setOnClickListener(clickListener);
        btn_sure.setOnClickListener(clickListener);
        dialog.setContentView(view);
        // Outside touches do not close this prompt; it closes through its buttons' listener or the
        // Back key.
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.BoDialog);
        window.setWindowAnimations(R.style.centWindowAnim);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        DisplayMetrics outMetrics = new DisplayMetrics();
        window.getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        lp.width = outMetrics.widthPixels * 4 / 5;
        window.setAttributes(lp);
        return dialog;
    }
    /**
     *今日签到
     */
    public static Dialog createSiginedDialog(Context context, View.OnClickListener clickListener){
        // A single confirm button is wired to the listener, and a touch outside also closes the
        // box.
        Dialog dialog = new Dialog(context, R.style.BoDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_signed, null, false);
        Button btn_sure = view.findViewById(R.id.btn_sure);
        btn_sure.setOnClickListener(clickListener);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.BoDialog);
        window.setWindowAnimations(R.style.centWindowAnim);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        DisplayMetrics outMetrics = new DisplayMetrics();
        window.getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        lp.width = outMetrics.widthPixels * 4 / 5;
        window.setAttributes(lp);
        return dialog;
    }
}
