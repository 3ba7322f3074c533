/*
 * Wraps MaterialDialog.Builder for four fixed dialog shapes: a two-button message, the same
 * message with one callback for every button, an item list, and a list read from the select_camera
 * string array. One shared instance comes from get(). It holds no state, so each call builds an
 * independent dialog from the context it is given.
 */
package cc.topop.sellevan.common.utils;

import android.content.Context;
import android.text.TextUtils;

import cc.topop.sellevan.R;

import com.afollestad.materialdialogs.MaterialDialog;

public class MaterialDialogUtils {

    /**
     * The holder class is first loaded on the first call, so the instance is created lazily. JVM
     * class initialization makes that creation happen once, even across threads.
     */
    public static MaterialDialogUtils get() {
        return Holder.materialDialogUtils;
    }

    public MaterialDialog showBasic(Context context, String title, String content, String positiveText, String negativeText) {
        return new MaterialDialog.Builder(context)
                .title(title)
                .content(content)
                .positiveText(positiveText)
                .negativeText(negativeText)
                .show();
    }

    /**
     * Builds the list dialog without showing it, so the caller must call show() on the returned
     * dialog.
     */
    public MaterialDialog showBasicList(Context context, String title, String[] listItem, MaterialDialog.ListCallback handleCallback) {
        return new MaterialDialog.Builder(context)
                .title(title)
                .items(listItem)
                .itemsCallback(handleCallback)
                .build();
    }

    /**
     * onAny sends every button click to the one callback, which tells the buttons apart by its
     * DialogAction argument.
     */
    public MaterialDialog showBasicWithCallback(Context context, String title, String content, String positiveText, String negativeText, MaterialDialog.SingleButtonCallback handleCallback) {
        return new MaterialDialog.Builder(context)
                .title(title)
                .content(content)
                .positiveText(positiveText)
                .negativeText(negativeText)
                .onAny(handleCallback)
                .show();
    }

    public void showSelectCameraList(Context context, String title, MaterialDialog.ListCallback handleCallback) {
        String[] listItem = context.getResources().getStringArray(R.array.select_camera);
        new MaterialDialog.Builder(context)
                .title(TextUtils.isEmpty(title) ? null : title)
                .items(listItem)
                .itemsCallback(handleCallback)
                .build()
                .show();
    }

    private static class Holder {
        public static MaterialDialogUtils materialDialogUtils = new MaterialDialogUtils();
    }

    private MaterialDialogUtils() {
    }
}
