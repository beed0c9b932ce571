/*
 * Tests the delivery boy's screens: the shipments list, status updates made from that list and
 * from a search, and the pickups list. A status update is checked by looking up the shipment
 * again. A pickup is checked through its confirmation dialog: a cancelled one sends nothing, a
 * confirmed one is removed both from the open screen and from a newly opened one, and a second
 * confirm is sent while the first is still running. A confirm that fails, or whose pickup was
 * already confirmed from another screen, leaves the row listed.
 */
package com.cyrafen.expresskourier;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;

import com.cyrafen.expresskourier.Activities.PickupListActivity;
import com.cyrafen.expresskourier.Activities.SearchShipmentActivity;
import com.cyrafen.expresskourier.Activities.ShipmentListActivity;
import com.cyrafen.expresskourier.Activities.UpdateStatusActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class DeliveryBoyTest extends AppTest {

    /**
     * Runs before each test; "7", "Pune" and "1" are the values that LoginTest sees stored after
     * the delivery boy logs in.
     */
    @Before
    public void logIn() {
        storeLogin("7", "Pune", "1");
    }

    /**
     * Opens a search with Status "1" and a number already given, and waits until the display
     * section shows, which marks that the lookup has returned.
     */
    private static SearchShipmentActivity search(String awbNumber) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchShipmentActivity.class)
                .putExtra("Status", "1").putExtra("AWBNumber", awbNumber);
        SearchShipmentActivity search = Robolectric.buildActivity(SearchShipmentActivity.class, intent).setup().get();
        waitFor(() -> search.findViewById(R.id.ll_display).getVisibility() == View.VISIBLE);
        return search;
    }

    /**
     * Selects the spinner entry whose text equals the status; when no entry matches, the selection
     * is left where it was. Finishing the activity is the sign that the update has gone through,
     * and the toast is read only after that.
     */
    private static void pickAndUpdate(UpdateStatusActivity update, String status) throws InterruptedException {
        Spinner statuses = (Spinner) update.findViewById(R.id.sp_status);
        for (int i = 0; i < statuses.getCount(); i++) {
            if (statuses.getItemAtPosition(i).equals(status)) {
                statuses.setSelection(i);
            }
        }
        update.findViewById(R.id.btn_update).performClick();
        waitFor(update::isFinishing);
        assertEquals("Status updated", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Row 1 shows the consignor as a person followed by a company in brackets, with empty brackets
     * when there is no company. The view with id tv_amount holds the joined address. One click on
     * the arrow shows the hidden section and a second click hides it again.
     */
    @Test
    public void theShipmentsListBindsExpandsAndUpdatesAStatus() throws Exception {
        ShipmentListActivity shipments = openList(ShipmentListActivity.class);
        assertEquals(3, list(shipments).getAdapter().getItemCount());
        View row = row(shipments, 1);
        assertEquals("EK1002", text(row, R.id.tv_awbno));
        assertEquals("Kiran Rao ()", text(row, R.id.tv_consignor_company));
        assertEquals("Anil Shah (Shah Traders)", text(row, R.id.tv_consignee_person));
        assertEquals("4 MG Road, Pune-411001, Maharashtra, India", text(row, R.id.tv_amount));
        View section = row.findViewById(R.id.ll_hide_section);
        row.findViewById(R.id.iv_down_arrow).performClick();
        assertEquals(View.VISIBLE, section.getVisibility());
        row.findViewById(R.id.iv_down_arrow).performClick();
        assertEquals(View.GONE, section.getVisibility());

        // The update screen receives the shipment's id, "1002", rather than its AWB number
        // "EK1002".
        row.findViewById(R.id.btn_update_status).performClick();
        UpdateStatusActivity update = openNext(shipments, UpdateStatusActivity.class);
        assertEquals("1002", update.getIntent().getStringExtra("ShipmentID"));
        assertEquals("Out For Delivery", text(update, R.id.tv_current_status));
        pickAndUpdate(update, "Shipment Delivered");

        // A new lookup shows the status that was saved, and for a delivered shipment the
        // proof-of-delivery image is shown.
        SearchShipmentActivity search = search("EK1002");
        assertEquals("Shipment Delivered", text(search, R.id.tv_shipment_status));
        assertEquals(View.VISIBLE, search.findViewById(R.id.civ_pod_image).getVisibility());
    }

    /**
     * A status changed from a search is checked with a second, separate search for EK1003.
     */
    @Test
    public void aSearchedShipmentsStatusIsUpdated() throws Exception {
        SearchShipmentActivity search = search("EK1003");
        search.findViewById(R.id.btn_status).performClick();
        pickAndUpdate(openNext(search, UpdateStatusActivity.class), "Undelivered");
        assertEquals("Undelivered", text(search("EK1003"), R.id.tv_shipment_status));
    }

    /**
     * The confirmation shows as soon as the row's button is clicked, with no request made before
     * it, so the test reads the latest dialog without waiting.
     */
    private static AlertDialog confirmPickup(PickupListActivity pickups, int position) {
        row(pickups, position).findViewById(R.id.btn_pickup).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Are you confirm ?", alertMessage());
        return confirm;
    }

    /**
     * The list starts with two pickups. A consignee or receiver shows as a person, then the
     * company in brackets on a second line.
     */
    @Test
    public void aConfirmedPickupGoesAndACancelledOneStays() throws Exception {
        PickupListActivity pickups = openList(PickupListActivity.class);
        assertEquals(2, list(pickups).getAdapter().getItemCount());
        View row = row(pickups, 0);
        assertEquals("EK2051", text(row, R.id.tv_awbno));
        assertEquals("Farah Ali\n(Ali Crafts)", text(row, R.id.tv_consignee_person));
        assertEquals("Tom Dsouza\n(Dsouza Stores)", text(row, R.id.tv_receiver));
        row.findViewById(R.id.iv_down_arrow).performClick();
        assertEquals(View.VISIBLE, row.findViewById(R.id.ll_hide_section).getVisibility());

        // Cancelling the dialog must send nothing. After the looper runs, both the open screen and
        // a newly opened one still list two pickups.
        confirmPickup(pickups, 0).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, list(pickups).getAdapter().getItemCount());
        assertEquals(2, list(openList(PickupListActivity.class)).getAdapter().getItemCount());

        // Confirming removes the row in place, so EK2052 moves up to row 0, and a newly opened
        // screen lists one pickup.
        confirmPickup(pickups, 0).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> "Pickup confirmed".equals(alertMessage()));
        assertEquals(1, list(pickups).getAdapter().getItemCount());
        assertEquals("EK2052", text(row(pickups, 0), R.id.tv_awbno));
        assertEquals(1, list(openList(PickupListActivity.class)).getAdapter().getItemCount());
    }

    @Test
    public void twoPickupsConfirmedInTurnBothGo() throws Exception {
        PickupListActivity pickups = openList(PickupListActivity.class);
        confirmPickup(pickups, 0).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The user closes the spinner and confirms the second pickup while the first request runs.
        while (!(ShadowDialog.getLatestDialog() instanceof ProgressDialog)) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        // Closes the spinner the way a back press would, which leaves the screen free for a second
        // click.
        ShadowDialog.getLatestDialog().cancel();
        confirmPickup(pickups, 1).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Both requests must take effect, so the list has to empty from two rows to none.
        waitFor(() -> list(pickups).getAdapter().getItemCount() == 0);
    }

    /**
     * As with the manifest delete, a stopped server and then a server answering with errors must
     * each give the request_failed toast, with no spinner left and both rows still listed.
     */
    @Test
    public void aFailedConfirmClosesTheSpinnerAndSaysSo() throws Exception {
        PickupListActivity pickups = openList(PickupListActivity.class);
        server.stop();
        confirmPickup(pickups, 0).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitForFailure(() -> failedMessage().equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, list(pickups).getAdapter().getItemCount());

        ShadowToast.reset();
        answerWithErrors();
        confirmPickup(pickups, 0).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitForFailure(() -> failedMessage().equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, list(pickups).getAdapter().getItemCount());
    }

    /**
     * stale still lists the pickup that pickups has just confirmed, so confirming it again is
     * refused and stale keeps both rows.
     */
    @Test
    public void aPickupConfirmedElsewhereIsRefusedAndStays() throws Exception {
        PickupListActivity stale = openList(PickupListActivity.class);
        PickupListActivity pickups = openList(PickupListActivity.class);
        confirmPickup(pickups, 1).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> list(pickups).getAdapter().getItemCount() == 1);

        confirmPickup(stale, 1).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> "Pickup request not found".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, list(stale).getAdapter().getItemCount());
    }
}
