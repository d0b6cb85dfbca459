/*
 * JUnit base for tests that need a logged-in user. Before each test it starts the server and
 * network through JobSteps, registers and logs in a fresh phone, then clears Robolectric's toast
 * and dialog records so assertions see only this test's. After each test it lets late replies
 * land, then logs out. Subclasses reach the server's record of the user through account(), and
 * tap, wait and read screens through the protected wrappers.
 */
package com.evdevik.jujuwan.logic;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evdevik.stub.server.AppServer;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The frame of the job tests that need a user: an account made as RegisterActivity makes one and logged in on
 * LoginActivity against the server stand-in, and the user's steps (taps, waits for the replies).
 */
public abstract class LoggedInJobs {
    /**
     * Set by logIn before every test; account() looks the server's record up by it.
     */
    protected String phone;

    @Before
    public void logIn() throws Exception {
        JobSteps.start();
        phone = JobSteps.logIn();
        // Cleared after the log-in, so toasts and dialogs that LoginActivity showed are not taken
        // for the test's own.
        ShadowToast.reset();
        ShadowDialog.reset();
    }

    @After
    public void logOut() throws InterruptedException {
        settle(); // the last replies reach the screens while this test's app still runs
        // Logging out only after settling means late replies are still handled under the session
        // they were sent with.
        JobSteps.logOut();
    }

    protected AppServer.Account account() {
        return AppServer.account(phone);
    }

    /** Runs the main looper while the app's requests are answered, until the condition holds. */
    protected static void until(BooleanSupplier done) throws InterruptedException {
        JobSteps.until(done);
    }

    /** Runs the main looper for a moment (replies to the app's requests come in). */
    protected static void settle() throws InterruptedException {
        // Sets a 300 ms wall-clock deadline; until keeps idling the looper and only stops once
        // that time has passed.
        long end = System.currentTimeMillis() + 300;
        until(() -> System.currentTimeMillis() > end);
    }

    protected static void tap(Activity a, int id) {
        tap(a.findViewById(id));
    }

    protected static void tap(View v) {
        JobSteps.tap(v);
    }

    protected static String text(Activity a, int id) {
        return JobSteps.text(a, id);
    }

    protected static String toast() {
        // String.valueOf turns a missing toast into the text null, so comparisons with the
        // expected text fail instead of throwing.
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    /** The dialog shown last (and still showing), or null. */
    protected static Dialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        // A latest dialog that has been dismissed counts as none, so waits on dialog() see only
        // dialogs still on screen.
        return d != null && d.isShowing() ? d : null;
    }

    protected static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    /** The row view at a list position, after a layout pass (the host draws none). */
    protected static View row(RecyclerView list, int position) {
        // Unlike JobSteps.row this does not scroll; the 4000-pixel height lays out many rows at
        // once, and findViewByPosition returns null for a position outside them.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.getLayoutManager().findViewByPosition(position);
    }

    /** The activity the screen started last, as its intent (null if none). */
    protected static Intent started(Activity a) {
        // getNextStartedActivity removes the intent it returns, so a second call for the same
        // start gives null.
        return shadowOf(a).getNextStartedActivity();
    }
}
