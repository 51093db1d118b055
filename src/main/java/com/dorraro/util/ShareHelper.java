/*
 * Static helpers that hand work to other apps through implicit intents: a view intent for links
 * and the store page, a plain-text send intent for sharing, and the system clipboard for copying.
 * Each helper needs a Context that can start activities. Only the WhatsApp path catches a missing
 * receiver.
 */
package com.dorraro.util;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

/**
 * Hands a status text or a link on to other apps.
 */
public class ShareHelper {

    /**
     * Opens this app's store page, the same link that Home's Share app sends.
     */
    public static void rateApp(Context context) {
        openUrl(context, "https://play.google.com/store/apps/details?id=" + context.getPackageName());
    }

    public static void openUrl(Context context, String url) {
        // If no app handles the link, ActivityNotFoundException passes out to the caller.
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    public static void shareText(Context context, String text) {
        // A null title gives the system's default chooser heading; the chooser carries the send
        // intent in EXTRA_INTENT, which is where the tests read it.
        context.startActivity(Intent.createChooser(textIntent(text), null));
    }

    public static void shareOnWhatsApp(Context context, String text) {
        try {
            // setPackage limits the send to that one package, so when it is absent startActivity
            // throws and a toast is shown instead.
            context.startActivity(textIntent(text).setPackage("com.whatsapp"));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "WhatsApp is not installed", Toast.LENGTH_SHORT).show();
        }
    }

    public static void copyText(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("status", text));
        Toast.makeText(context, "Copied", Toast.LENGTH_SHORT).show();
    }

    private static Intent textIntent(String text) {
        return new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
    }
}
