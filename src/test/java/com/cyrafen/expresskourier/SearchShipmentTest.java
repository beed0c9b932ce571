/*
 * Tests the shipment search screen. A lookup can start from a typed number, from a number passed
 * in the intent, or from the barcode scan. A found shipment fills the display section; a delivered
 * one also shows a proof-of-delivery image that opens its file, and an undelivered one offers a
 * status update. An unknown number, a failed request, an empty field and a denied camera
 * permission each give their own message.
 */
package com.cyrafen.expresskourier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.EditText;

import com.cyrafen.expresskourier.Activities.SearchShipmentActivity;
import com.cyrafen.expresskourier.Activities.UpdateStatusActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class SearchShipmentTest extends AppTest {

    /**
     * The Status and AWBNumber extras are both put on the intent, even when awbNumber is null.
     */
    private static SearchShipmentActivity open(String status, String awbNumber) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchShipmentActivity.class)
                .putExtra("Status", status).putExtra("AWBNumber", awbNumber);
        return Robolectric.buildActivity(SearchShipmentActivity.class, intent).setup().get();
    }

    /**
     * Opens the screen with Status "0" and no number, as the home screens do, then types the
     * number and submits it.
     */
    private static SearchShipmentActivity typeAndSubmit(String awbNumber) {
        SearchShipmentActivity activity = open("0", null);
        ((EditText) activity.findViewById(R.id.et_awb_number)).setText(awbNumber);
        activity.findViewById(R.id.btn_sumbit).performClick();
        return activity;
    }

    /**
     * For a delivered shipment the status button is hidden and the image is shown. Clicking the
     * image starts a VIEW intent for the file's path under the server that the app was pointed at,
     * so the link follows server.url.
     */
    @Test
    public void aTypedDeliveredNumberShowsItsProofOfDelivery() throws Exception {
        SearchShipmentActivity activity = typeAndSubmit("EK1001");
        waitFor(() -> activity.findViewById(R.id.ll_display).getVisibility() == View.VISIBLE);
        assertEquals("EK1001", text(activity, R.id.tv_awbno));
        assertEquals("Shipment Delivered", text(activity, R.id.tv_shipment_status));
        assertEquals("Joshi Foods", text(activity, R.id.tv_consignor_company));
        assertEquals(View.GONE, activity.findViewById(R.id.btn_status).getVisibility());
        View podImage = activity.findViewById(R.id.civ_pod_image);
        assertEquals(View.VISIBLE, podImage.getVisibility());

        podImage.performClick();
        Intent document = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, document.getAction());
        assertEquals(server.url() + "/uploads/pod_1001.png", document.getDataString());
    }

    @Test
    public void aNumberGivenByTheIntentIsLookedUpAtOnce() throws Exception {
        // With Status "1" and a number, the lookup starts without a click, and the field shows the
        // number that was passed in.
        SearchShipmentActivity activity = open("1", "EK1002");
        waitFor(() -> activity.findViewById(R.id.ll_display).getVisibility() == View.VISIBLE);
        assertEquals("EK1002", text(activity, R.id.et_awb_number));
        assertEquals("Out For Delivery", text(activity, R.id.tv_shipment_status));
        // With no consignee company, the consignee person is shown.
        assertEquals("Kiran Rao", text(activity, R.id.tv_consignor_company));
        assertEquals(View.GONE, activity.findViewById(R.id.civ_pod_image).getVisibility());

        // The update screen receives the shipment's id "1002", not the AWB number.
        activity.findViewById(R.id.btn_status).performClick();
        Intent update = shadowOf(activity).getNextStartedActivity();
        assertEquals(UpdateStatusActivity.class.getName(), update.getComponent().getClassName());
        assertEquals("1002", update.getStringExtra("ShipmentID"));
    }

    @Test
    public void anUnknownNumberShowsNoShipmentFound() throws Exception {
        // An unknown number shows an alert, and the display section stays hidden.
        SearchShipmentActivity activity = typeAndSubmit("EK9999");
        waitFor(() -> alertMessage() != null);
        assertEquals("No Shipment Found", alertMessage());
        assertEquals(View.GONE, activity.findViewById(R.id.ll_display).getVisibility());
    }

    @Test
    public void aFailedLookupClosesTheSpinnerAndSaysSo() throws Exception {
        // The failure shows as an alert on this screen, both with no server at all and with a
        // server that answers with status 500.
        server.stop();
        typeAndSubmit("EK1001");
        waitForFailure(() -> failedMessage().equals(alertMessage()));

        answerWithErrors();
        typeAndSubmit("EK1001");
        waitForFailure(() -> failedMessage().equals(alertMessage()));
    }

    @Test
    public void anEmptyFieldIsRefused() {
        // An empty number is refused at once, with a toast and a field error and no request sent,
        // so nothing is waited for.
        SearchShipmentActivity activity = typeAndSubmit("");
        assertEquals("Please Enter Number", ShadowToast.getTextOfLatestToast());
        assertNotNull(((EditText) activity.findViewById(R.id.et_awb_number)).getError());
    }

    @Test
    public void theScanLooksUpTheScannedCode() throws Exception {
        // With the camera granted and scanner.code set to EK1003, the scan is expected to lead to
        // a lookup of EK1003, which is In Transit.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        System.setProperty("scanner.code", "EK1003");
        try {
            SearchShipmentActivity activity = open("0", null);
            activity.findViewById(R.id.btn_scan_barcode).performClick();
            waitFor(() -> activity.findViewById(R.id.ll_display).getVisibility() == View.VISIBLE);
            assertEquals("EK1003", text(activity, R.id.tv_awbno));
            assertEquals("In Transit", text(activity, R.id.tv_shipment_status));
        } finally {
            // Cleared even when the test fails, so the property cannot reach later tests.
            System.clearProperty("scanner.code");
        }
    }

    @Test
    public void aDeniedCameraShowsTheAlert() {
        // The camera is not granted here, so the click asks for the permission with request code
        // 2, and no alert shows yet.
        SearchShipmentActivity activity = open("0", null);
        activity.findViewById(R.id.btn_scan_barcode).performClick();
        assertEquals(2, shadowOf(activity).getLastRequestedPermission().requestCode);
        assertNull(alertMessage());

        // Robolectric does not answer the permission request by itself, so the test delivers a
        // denial with the same code 2, which must show the no_camera_permission alert.
        activity.onRequestPermissionsResult(2, new String[]{Manifest.permission.CAMERA},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(activity.getString(R.string.no_camera_permission), alertMessage());
    }
}
