/*
 * Starts the app, with Robolectric doing Android's part: it starts the stand-in server, points
 * server.url at it, launches SplashActivity and prints the screen that opens after the splash.
 * With -Duser=NAME -Dpassword=WORD it then logs in on that screen and prints the home screen.
 * It is no test: README.md gives the command that runs it.
 */
package com.cyrafen.expresskourier;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.cyrafen.expresskourier.Activities.SplashActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubserver.CourierServer;

/**
 * RobolectricTestRunner supplies the Android framework on the JVM, and the main looper only runs
 * when shadowOf(Looper.getMainLooper()) drives it.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        CourierServer server = CourierServer.start();
        // Set before SplashActivity is built, so any code that reads server.url during the run
        // sees this server's address.
        System.setProperty("server.url", server.url());
        try {
            Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            // Advances the paused main looper's clock three seconds, so work that SplashActivity
            // posted with a delay runs. openNext then expects a started screen.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            Activity screen = openNext(splash);
            // Without -Duser the run ends after printing the first screen. A missing -Dpassword is
            // sent as an empty string.
            if (System.getProperty("user") != null) {
                ((EditText) screen.findViewById(R.id.et_username)).setText(System.getProperty("user"));
                ((EditText) screen.findViewById(R.id.et_password)).setText(System.getProperty("password", ""));
                screen.findViewById(R.id.btn_login).performClick();
                // The reply comes back through the main looper, so each pass sleeps and then runs
                // what is queued. 500 passes of 20 ms give up to about ten seconds.
                for (int i = 0; i < 500 && !screen.isFinishing(); i++) {
                    Thread.sleep(20);
                    shadowOf(Looper.getMainLooper()).idle();
                }
                if (screen.isFinishing()) {
                    openNext(screen);
                } else {
                    // The screen still being open means the reply went to an alert, so the alert's
                    // text is printed instead.
                    print(ShadowDialog.getLatestDialog().getWindow().getDecorView());
                }
            }
        } finally {
            // Placed in finally so the server stops even when opening a screen throws.
            server.stop();
        }
    }

    private static Activity openNext(Activity from) throws ClassNotFoundException {
        // This is the last Intent that from passed to startActivity. Building with it carries its
        // extras, and setup() runs create, start and resume.
        Intent next = shadowOf(from).getNextStartedActivity();
        Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        Activity screen = Robolectric.buildActivity(type, next).setup().get();
        System.out.println("Screen: " + type.getSimpleName());
        print(screen.getWindow().getDecorView());
        return screen;
    }

    private static void print(View view) {
        // Walks the tree depth first. Buttons and fields extend TextView, so they print too, and
        // an empty one prints its hint in brackets.
        if (view instanceof TextView && view.isShown()) {
            TextView textView = (TextView) view;
            System.out.println("  " + view.getClass().getSimpleName() + ": "
                    + (textView.getText().length() > 0 ? textView.getText() : "[" + textView.getHint() + "]"));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
