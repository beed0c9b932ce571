/*
 * Tests the login screen and the two home screens it leads to. A good login stores reg_id,
 * BranchName and FLAGLogin and opens MainActivity for the delivery boy or DashboardActivity for
 * the branch; the splash screen then reaches the same home on a later start. An empty field, a
 * wrong password and an unreachable server each leave nothing stored. The last test checks which
 * screen, and which Status extra, each home-screen button starts.
 */
package com.cyrafen.expresskourier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.cyrafen.expresskourier.Activities.AddShipmentActivity;
import com.cyrafen.expresskourier.Activities.DashboardActivity;
import com.cyrafen.expresskourier.Activities.DrsListActivity;
import com.cyrafen.expresskourier.Activities.LoginActivity;
import com.cyrafen.expresskourier.Activities.NewShipmentListActivity;
import com.cyrafen.expresskourier.Activities.PickupListActivity;
import com.cyrafen.expresskourier.Activities.SearchShipmentActivity;
import com.cyrafen.expresskourier.Activities.ShipmentListActivity;
import com.cyrafen.expresskourier.Activities.SplashActivity;
import com.cyrafen.expresskourier.my_library.Shared_Preferences;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class LoginTest extends AppTest {

    /**
     * Only fills in the fields and clicks; it does not wait, so each caller decides what outcome
     * to wait for.
     */
    private static LoginActivity logIn(String user, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_username)).setText(user);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
        return login;
    }

    /**
     * Returns null for a key that was never stored, which is what the refused logins assert.
     */
    private static String stored(String key) {
        return Shared_Preferences.getPrefs(RuntimeEnvironment.getApplication(), key);
    }

    @Test
    public void aDeliveryBoyReachesHisHomeNowAndAtTheNextStart() throws Exception {
        // The login screen finishes only on success, so the test waits for that before reading the
        // stored values.
        LoginActivity login = logIn("ravi", "ravi@123");
        waitFor(login::isFinishing);
        assertEquals("7", stored("reg_id"));
        assertEquals("Pune", stored("BranchName"));
        assertEquals("1", stored("FLAGLogin"));
        openNext(login, MainActivity.class);

        // A new splash built in the same test finds the stored login still there. idleFor moves
        // the main looper's clock on by 3 seconds, so tasks delayed up to then are run, and the
        // splash is expected to have started MainActivity by then.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        openNext(splash, MainActivity.class);
    }

    @Test
    public void aBranchReachesTheDashboard() throws Exception {
        LoginActivity login = logIn("pune", "pune@123");
        waitFor(login::isFinishing);
        assertEquals("2", stored("reg_id"));
        openNext(login, DashboardActivity.class);
    }

    @Test
    public void anEmptyFieldIsRefused() {
        LoginActivity login = logIn("ravi", "");
        assertNotNull(((EditText) login.findViewById(R.id.et_password)).getError());
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(alertMessage());
        assertNull(stored("reg_id"));
    }

    @Test
    public void aWrongPasswordShowsTheServersReason() throws Exception {
        LoginActivity login = logIn("ravi", "wrong");
        waitFor(() -> alertMessage() != null);
        assertEquals("Invalid user name or password", alertMessage());
        assertTrue(!login.isFinishing());
        assertNull(stored("reg_id"));
    }

    @Test
    public void anUnreachableServerIsReported() throws Exception {
        server.stop();
        LoginActivity login = logIn("ravi", "ravi@123");
        waitForFailure(() -> failedMessage().equals(alertMessage()));
        assertNull(stored("reg_id"));
    }

    /**
     * Returns the intent that the click started, or null when it started none; a null makes the
     * caller's getComponent call fail the test.
     */
    private static Intent clicked(Activity home, int button) {
        home.findViewById(button).performClick();
        return shadowOf(home).getNextStartedActivity();
    }

    /**
     * Both search buttons pass Status "0", the value that SearchShipmentTest uses when it opens
     * the search with no number.
     */
    @Test
    public void theHomeScreensOpenTheirScreens() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(ShipmentListActivity.class.getName(), clicked(main, R.id.btn_shipments).getComponent().getClassName());
        assertEquals(PickupListActivity.class.getName(), clicked(main, R.id.btn_pickups).getComponent().getClassName());
        assertEquals("0", clicked(main, R.id.btn_search).getStringExtra("Status"));

        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        assertEquals(DrsListActivity.class.getName(), clicked(dashboard, R.id.btn_drs).getComponent().getClassName());
        assertEquals(NewShipmentListActivity.class.getName(), clicked(dashboard, R.id.btn_new_shipments).getComponent().getClassName());
        assertEquals(AddShipmentActivity.class.getName(), clicked(dashboard, R.id.btn_add_shipment).getComponent().getClassName());
        Intent search = clicked(dashboard, R.id.btn_search);
        assertEquals(SearchShipmentActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("0", search.getStringExtra("Status"));
    }
}
