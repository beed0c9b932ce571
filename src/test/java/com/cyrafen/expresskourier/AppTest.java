package com.cyrafen.expresskourier;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrafen.expresskourier.my_library.Shared_Preferences;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubserver.CourierServer;

/**
 * Starts the stand-in server for each test and points the app at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected CourierServer server;
    private HttpServer failing;

    @Before
    public void startServer() throws Exception {
        server = CourierServer.start();
        System.setProperty("server.url", server.url());
    }

    @After
    public void stopServer() {
        System.clearProperty("server.url");
        server.stop();
        if (failing != null) {
            failing.stop(0);
        }
    }

    /**
     * Points the app at a server that answers every request with an error status and no body.
     */
    protected void answerWithErrors() throws IOException {
        failing = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        failing.createContext("/", exchange -> {
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        failing.start();
        System.setProperty("server.url", "http://127.0.0.1:" + failing.getAddress().getPort());
    }

    /**
     * Waits for the message that a request failed, and checks that no spinner is left showing.
     */
    protected static void waitForFailure(BooleanSupplier messageShows) throws InterruptedException {
        waitFor(messageShows);
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertTrue("a spinner still shows", !(dialog instanceof ProgressDialog) || !dialog.isShowing());
        }
    }

    protected static String failedMessage() {
        return RuntimeEnvironment.getApplication().getString(R.string.request_failed);
    }

    /**
     * Runs the main looper until the condition holds, as the server's replies come in.
     */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            Thread.sleep(20);
        }
    }

    /**
     * The message of the alert shown last, or null when none shows (a spinner is no alert).
     */
    protected static String alertMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (!(dialog instanceof AlertDialog) || !dialog.isShowing()) {
            return null;
        }
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    /**
     * Opens a list screen and waits for its rows.
     */
    protected static <T extends Activity> T openList(Class<T> type) throws InterruptedException {
        T activity = Robolectric.buildActivity(type).setup().get();
        waitFor(() -> list(activity).getAdapter() != null);
        return activity;
    }

    protected static RecyclerView list(Activity activity) {
        return (RecyclerView) activity.findViewById(R.id.recycler_view);
    }

    /**
     * The view of the list's row at the position, laid out as on a screen.
     */
    protected static View row(Activity activity, int position) {
        RecyclerView list = list(activity);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    protected static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    protected static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    protected static void storeLogin(String regId, String branchName, String flag) {
        Shared_Preferences.setPrefs(RuntimeEnvironment.getApplication(), "reg_id", regId);
        Shared_Preferences.setPrefs(RuntimeEnvironment.getApplication(), "BranchName", branchName);
        Shared_Preferences.setPrefs(RuntimeEnvironment.getApplication(), "FLAGLogin", flag);
    }

    /**
     * Opens, as Android would, the screen that the activity started last.
     */
    protected static <T extends Activity> T openNext(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        org.junit.Assert.assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }
}
