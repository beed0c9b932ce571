/*
 * Tests the branch login's two list screens, the DRS list and a manifest's shipment list, against
 * the test server that AppTest starts before each test. Each test stores a branch login, opens a
 * screen, reads rows that row lays out, clicks a row's delete icon, and then polls the main looper
 * until a toast, an alert or a new item count shows the outcome. A DRS delete is confirmed by a
 * toast and a newly started DrsListActivity. A manifest delete updates the open screen's own list
 * and shows an alert. A row already deleted from another open screen is refused and left listed,
 * and a failed manifest request must close its spinner and show the request_failed text.
 */
package com.cyrafen.expresskourier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.cyrafen.expresskourier.Activities.DashboardActivity;
import com.cyrafen.expresskourier.Activities.DrsListActivity;
import com.cyrafen.expresskourier.Activities.ManifestShipmentListActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class BranchListsTest extends AppTest {

    /**
     * Runs before each test, so the login values are stored before any screen is built; reg_id "2"
     * is the value LoginTest sees stored after the branch account logs in.
     */
    @Before
    public void logIn() {
        storeLogin("2", "Pune", "2");
    }

    /**
     * The DRS list starts with three rows. Deleting row 0 does not shrink the open screen's list;
     * instead it shows a toast and starts a new DrsListActivity, which then lists two rows with
     * EK1002 first.
     */
    @Test
    public void aDrsShipmentIsDeletedAndTheListShowsAfresh() throws Exception {
        DrsListActivity drs = openList(DrsListActivity.class);
        assertEquals(3, list(drs).getAdapter().getItemCount());
        View row = row(drs, 0);
        assertEquals("EK1001", text(row, R.id.tv_awbno));
        assertEquals("Shipment Delivered", text(row, R.id.tv_status));
        assertEquals("Shah Traders", text(row, R.id.tv_consignee_person));
        assertEquals("Meera Joshi", text(row, R.id.tv_receiver));
        // The row's hidden section is expected to show after one click on its arrow.
        row.findViewById(R.id.iv_down_arrow).performClick();
        assertEquals(View.VISIBLE, row.findViewById(R.id.ll_hide_section).getVisibility());

        row.findViewById(R.id.iv_delete_drsshipment).performClick();
        waitFor(() -> "Shipment removed from the DRS".equals(ShadowToast.getTextOfLatestToast()));
        // openNext fails unless the screen that drs started last is a DrsListActivity, and it
        // builds that screen from the started intent.
        DrsListActivity afresh = openNext(drs, DrsListActivity.class);
        // setup returns before the new screen's rows arrive from the server, so the test waits
        // again for the adapter.
        waitFor(() -> list(afresh).getAdapter() != null);
        assertEquals(2, list(afresh).getAdapter().getItemCount());
        assertEquals("EK1002", text(row(afresh, 0), R.id.tv_awbno));
    }

    /**
     * Two screens load the same three rows. Once drs has deleted row 2, stale still lists it, so
     * the same delete from stale reaches the server for a row that is already gone.
     */
    @Test
    public void aDrsShipmentDeletedElsewhereIsRefusedAndStays() throws Exception {
        DrsListActivity stale = openList(DrsListActivity.class);
        DrsListActivity drs = openList(DrsListActivity.class);
        row(drs, 2).findViewById(R.id.iv_delete_drsshipment).performClick();
        waitFor(() -> "Shipment removed from the DRS".equals(ShadowToast.getTextOfLatestToast()));
        // Takes drs's started screen, so that it cannot be mistaken for anything that stale starts
        // later.
        openNext(drs, DrsListActivity.class);

        row(stale, 2).findViewById(R.id.iv_delete_drsshipment).performClick();
        waitFor(() -> "Shipment not found on this DRS".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(3, list(stale).getAdapter().getItemCount());
        // A refused delete must not reload the list, so stale has started no screen.
        assertNull(shadowOf(stale).getNextStartedActivity());
    }

    /**
     * Opens the manifest chooser from a new dashboard and checks that it holds two entries. It
     * then picks the entry at the position and returns the shipment screen that the pick starts,
     * once that screen's rows have arrived.
     */
    private ManifestShipmentListActivity pickManifest(int position) throws InterruptedException {
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        dashboard.findViewById(R.id.btn_manifests).performClick();
        // The chooser shows only after the manifests come back from the server, so the test polls
        // until the latest dialog is an AlertDialog.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ListView manifests = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        assertEquals(2, manifests.getCount());
        assertEquals("PUN-MUM-41 (2026-12-17)", manifests.getItemAtPosition(0));
        // No row view is passed; the position also serves as the item id.
        manifests.performItemClick(null, position, position);
        ManifestShipmentListActivity shipments = openNext(dashboard, ManifestShipmentListActivity.class);
        waitFor(() -> list(shipments).getAdapter() != null);
        return shipments;
    }

    /**
     * Unlike the DRS screen, this screen drops the deleted row from its own list, going from two
     * rows to one, and EK1005 moves up to row 0. The two screens picked afterwards read the server
     * again, and each is expected to list one row.
     */
    @Test
    public void aManifestShipmentIsDeleted() throws Exception {
        ManifestShipmentListActivity shipments = pickManifest(0);
        assertEquals("41", shipments.getIntent().getStringExtra("ManifestID"));
        assertEquals(2, list(shipments).getAdapter().getItemCount());
        View row = row(shipments, 0);
        assertEquals("EK1004", text(row, R.id.tv_awbno));
        assertEquals("Rahul Mehta", text(row, R.id.tv_receiver));

        row.findViewById(R.id.iv_delete_drsshipment).performClick();
        waitFor(() -> "Shipment removed from the manifest".equals(alertMessage()));
        assertEquals(1, list(shipments).getAdapter().getItemCount());
        assertEquals("EK1005", text(row(shipments, 0), R.id.tv_awbno));
        assertEquals(1, list(pickManifest(0)).getAdapter().getItemCount());
        assertEquals(1, list(pickManifest(1)).getAdapter().getItemCount());
    }

    /**
     * Covers both kinds of failure: first no server at all, then a server that answers with status
     * 500 and no body. Each must toast the request_failed text, close the spinner and keep both
     * rows.
     */
    @Test
    public void aFailedManifestDeleteClosesTheSpinnerAndSaysSo() throws Exception {
        ManifestShipmentListActivity shipments = pickManifest(0);
        server.stop();
        row(shipments, 0).findViewById(R.id.iv_delete_drsshipment).performClick();
        waitForFailure(() -> failedMessage().equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, list(shipments).getAdapter().getItemCount());

        // Clears the first failure's toast, so that the second wait cannot pass on it.
        ShadowToast.reset();
        // Sets server.url to a server that answers every request with an error, so this takes
        // effect for any Retrofit that MyConfig.getRetrofit builds after this point.
        answerWithErrors();
        row(shipments, 0).findViewById(R.id.iv_delete_drsshipment).performClick();
        waitForFailure(() -> failedMessage().equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, list(shipments).getAdapter().getItemCount());
    }

    /**
     * stale still lists row 1 after shipments has deleted it, so the second delete is refused with
     * a toast and stale keeps its two rows.
     */
    @Test
    public void aManifestShipmentDeletedElsewhereIsRefusedAndStays() throws Exception {
        ManifestShipmentListActivity stale = pickManifest(0);
        ManifestShipmentListActivity shipments = pickManifest(0);
        row(shipments, 1).findViewById(R.id.iv_delete_drsshipment).performClick();
        waitFor(() -> list(shipments).getAdapter().getItemCount() == 1);

        row(stale, 1).findViewById(R.id.iv_delete_drsshipment).performClick();
        waitFor(() -> "Shipment not found in this manifest".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, list(stale).getAdapter().getItemCount());
    }
}
