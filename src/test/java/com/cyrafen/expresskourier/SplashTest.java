/*
 * Checks where SplashActivity sends the user after its delay, given what is stored:
 * routeAfterSplash builds a fresh splash, asserts it opens nothing at once, advances the main
 * looper three seconds, then returns the started activity's class name.
 */
package com.cyrafen.expresskourier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.cyrafen.expresskourier.Activities.DashboardActivity;
import com.cyrafen.expresskourier.Activities.LoginActivity;
import com.cyrafen.expresskourier.Activities.SplashActivity;
import com.cyrafen.expresskourier.my_library.Shared_Preferences;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class SplashTest extends AppTest {

    private String routeAfterSplash() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertNull(shadowOf(splash).getNextStartedActivity());
        // The splash must start its next activity within these three seconds, or the getComponent
        // call below fails on a null intent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void routesByTheStoredLogin() {
        assertEquals(LoginActivity.class.getName(), routeAfterSplash());
        // Each routeAfterSplash call builds a new splash that reads the login stored just before
        // it; only the third argument differs between the MainActivity and DashboardActivity
        // cases.
        storeLogin("7", "Pune", "1");
        assertEquals(MainActivity.class.getName(), routeAfterSplash());
        storeLogin("2", "Pune", "2");
        assertEquals(DashboardActivity.class.getName(), routeAfterSplash());
    }

    @Test
    public void aRegIdWithoutFlagOpensLogin() {
        Shared_Preferences.setPrefs(RuntimeEnvironment.getApplication(), "reg_id", "7");
        assertEquals(LoginActivity.class.getName(), routeAfterSplash());
    }
}
