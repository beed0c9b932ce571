/*
 * Tests the branch's new-shipment screens. A tapped row opens AddShipmentActivity filled with that
 * shipment, and saving an edit keeps the list at the same length. A shipment added from the
 * dashboard is then listed last and can be found by a search. A form with an empty required field
 * is not saved. Each save is judged by the form finishing and by its toast, and then checked again
 * by opening the list afresh from the server.
 */
package com.cyrafen.expresskourier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.cyrafen.expresskourier.Activities.AddShipmentActivity;
import com.cyrafen.expresskourier.Activities.DashboardActivity;
import com.cyrafen.expresskourier.Activities.NewShipmentListActivity;
import com.cyrafen.expresskourier.Activities.SearchShipmentActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class NewShipmentTest extends AppTest {

    /**
     * Runs before each test, so the branch login is stored before any screen is built.
     */
    @Before
    public void logIn() {
        storeLogin("2", "Pune", "2");
    }

    private static EditText field(AddShipmentActivity form, int id) {
        return (EditText) form.findViewById(id);
    }

    /**
     * If the save is refused the form never finishes, so waitFor fails the test on its timeout.
     */
    private static void save(AddShipmentActivity form, String answer) throws InterruptedException {
        form.findViewById(R.id.btn_save).performClick();
        waitFor(form::isFinishing);
        assertEquals(answer, ShadowToast.getTextOfLatestToast());
    }

    /**
     * Tapping row 1 starts the form with Flag "1", POS set to the row's position and Auto "1", and
     * the form shows that shipment's fields. Saving a changed destination still leaves two rows,
     * with the new destination on row 1.
     */
    @Test
    public void aTappedNewShipmentIsEditedAndSaved() throws Exception {
        NewShipmentListActivity shipments = openList(NewShipmentListActivity.class);
        assertEquals(2, list(shipments).getAdapter().getItemCount());
        View row = row(shipments, 1);
        assertEquals("EK1008", text(row, R.id.tv_awbno));
        assertEquals("Divya Nair ()", text(row, R.id.tv_consignor_company));
        assertEquals("Standard", text(row, R.id.tv_service));

        row.performClick();
        Intent edit = shadowOf(shipments).getNextStartedActivity();
        assertEquals("1", edit.getStringExtra("Flag"));
        // The default of -1 makes a missing POS fail the check, since no position is -1.
        assertEquals(1, edit.getIntExtra("POS", -1));
        assertEquals("1", edit.getStringExtra("Auto"));
        // getNextStartedActivity only hands back the intent, so the form is built from it here.
        AddShipmentActivity form = Robolectric.buildActivity(AddShipmentActivity.class, edit).setup().get();
        assertEquals("EK1008", field(form, R.id.et_awb_number).getText().toString());
        assertEquals("Bengaluru", field(form, R.id.et_destination).getText().toString());
        assertEquals("560025", field(form, R.id.et_consignee_pincode).getText().toString());
        field(form, R.id.et_destination).setText("Mysuru");
        save(form, "Shipment updated");

        NewShipmentListActivity again = openList(NewShipmentListActivity.class);
        assertEquals(2, list(again).getAdapter().getItemCount());
        assertEquals("Mysuru", text(row(again, 1), R.id.tv_destination));
    }

    @Test
    public void anAddedShipmentIsListedAndFound() throws Exception {
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        dashboard.findViewById(R.id.btn_add_shipment).performClick();
        // Reached from the dashboard, the form opens empty.
        AddShipmentActivity form = openNext(dashboard, AddShipmentActivity.class);
        assertEquals("", field(form, R.id.et_awb_number).getText().toString());
        // values[i] goes into the field ids[i], so both arrays must keep the same order and
        // length. The consignee company is left empty and the save must still succeed.
        String[] values = {"EK1009", "2026-12-18", "Pune", "Jaipur", "Express", "Lata Singh", "", "12 MI Road", "Jaipur"};
        int[] ids = {R.id.et_awb_number, R.id.et_shipment_date, R.id.et_origin, R.id.et_destination, R.id.et_service,
                R.id.et_consignee_person, R.id.et_consignee_company, R.id.et_consignee_address, R.id.et_consignee_city};
        for (int i = 0; i < ids.length; i++) {
            field(form, ids[i]).setText(values[i]);
        }
        save(form, "Shipment added");

        // The added shipment becomes a third row, at position 2, and a search for it shows the
        // status "Shipment Booked".
        NewShipmentListActivity shipments = openList(NewShipmentListActivity.class);
        assertEquals(3, list(shipments).getAdapter().getItemCount());
        assertEquals("EK1009", text(row(shipments, 2), R.id.tv_awbno));

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchShipmentActivity.class)
                .putExtra("Status", "1").putExtra("AWBNumber", "EK1009");
        SearchShipmentActivity search = Robolectric.buildActivity(SearchShipmentActivity.class, intent).setup().get();
        waitFor(() -> search.findViewById(R.id.ll_display).getVisibility() == View.VISIBLE);
        assertEquals("Jaipur", text(search, R.id.tv_destination));
        assertEquals("Shipment Booked", text(search, R.id.tv_shipment_status));
    }

    @Test
    public void anEmptyRequiredFieldIsRefused() throws Exception {
        // Only the AWB number is filled in. After the looper has run, the form is still open, the
        // filled field has no error, both empty required fields show one, and the list still holds
        // two rows.
        AddShipmentActivity form = Robolectric.buildActivity(AddShipmentActivity.class).setup().get();
        field(form, R.id.et_awb_number).setText("EK1010");
        form.findViewById(R.id.btn_save).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(form.isFinishing());
        assertNull(field(form, R.id.et_awb_number).getError());
        assertNotNull(field(form, R.id.et_origin).getError());
        assertNotNull(field(form, R.id.et_consignee_address).getError());
        assertEquals(2, list(openList(NewShipmentListActivity.class)).getAdapter().getItemCount());
    }
}
