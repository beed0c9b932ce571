package com.cyrafen.expresskourier.my_library;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;

public class Constants {

    /**
     * Shows an alert with the message and an OK button that closes it.
     */
    public static void AlertDailogue(String message, Context context) {
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    /**
     * Opens the document at the URL in a viewer.
     */
    public static void showDocument(Context context, String url) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
