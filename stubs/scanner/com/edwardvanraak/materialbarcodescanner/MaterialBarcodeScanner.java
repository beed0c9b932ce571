/*
 * Stand-in for the camera barcode scanner library, which no registry serves. It has just the
 * members that SearchShipmentActivity calls. In place of a camera it hands the listener a Barcode
 * whose rawValue is the code that the run names in the system property "scanner.code". As the
 * library does, it first asks for the CAMERA permission, with request code 2, when it is missing.
 */
package com.edwardvanraak.materialbarcodescanner;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;

import com.google.android.gms.vision.barcode.Barcode;

public class MaterialBarcodeScanner {

    public interface OnResultListener {
        void onResult(Barcode barcode);
    }

    private final Activity activity;
    private final OnResultListener onResultListener;

    MaterialBarcodeScanner(Activity activity, OnResultListener onResultListener) {
        this.activity = activity;
        this.onResultListener = onResultListener;
    }

    public void startScan() {
        if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, 2);
            return;
        }
        Barcode barcode = new Barcode();
        barcode.rawValue = System.getProperty("scanner.code");
        barcode.displayValue = barcode.rawValue;
        onResultListener.onResult(barcode);
    }
}
