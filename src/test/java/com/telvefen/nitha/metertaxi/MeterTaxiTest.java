/*
 * Robolectric tests that drive the Calculate screen and the place-picking screen through their
 * buttons and read the Results2 or Results screen each one starts. The hour helper fixes the local
 * clock through the default time zone, so day and night fares can be checked. Place lookups run on
 * a background thread and post back to the main looper, so those tests poll with await. The
 * expected suggestions and distances are those that MapsStub returns for its named places.
 */
package com.telvefen.nitha.metertaxi;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;
import java.util.*;
import java.util.function.BooleanSupplier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MeterTaxiTest {
    // makes the local hour now the given one, through the default time zone
    static void hour(int hour) {
        // The offset in milliseconds is the wanted hour minus the current UTC hour. For example,
        // at 09 UTC hour(12) gives a zone of +3 hours, so the local hour reads 12.
        int utc = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
        TimeZone.setDefault(new SimpleTimeZone((hour - utc) * 3600000, "test"));
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static double charge(Activity results) {
        // The charge is shown with a " RS" suffix, which is stripped before parsing.
        return Double.parseDouble(text(results, R.id.txtdischarge).replace(" RS", ""));
    }

    static String message() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    // idles the main looper until done is true
    static boolean await(BooleanSupplier done) throws InterruptedException {
        // This gives at most 200 rounds of 50 ms, about ten seconds. Each round idles the main
        // looper so that runOnUiThread posts and filter results are delivered.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return done.getAsBoolean();
    }

    // types the distance on Calculate, presses the button and runs the Results2 it starts, if any
    static Activity typed(String km) {
        var calculate = Robolectric.buildActivity(Calculate.class).setup().get();
        calculate.traveldis.setText(km);
        calculate.findViewById(R.id.btnpredictrate).performClick();
        Intent started = shadowOf(calculate).getNextStartedActivity();
        // The result is null when Calculate showed an alert instead of starting Results2.
        return started == null ? null : Robolectric.buildActivity(Results2.class, started).setup().get();
    }

    static GooglePlacesAutocompleteActivity places(String from, String to) {
        var places = Robolectric.buildActivity(GooglePlacesAutocompleteActivity.class).setup().get();
        places.txtfrom.setText(from);
        places.txtto.setText(to);
        places.findViewById(R.id.btnfindrate).performClick();
        return places;
    }

    @Test
    public void typedDistanceGetsTheDayOrTheNightFare() {
        hour(12);
        Activity day = typed("3");
        assertEquals("3.0 KM", text(day, R.id.txtdistdis));
        assertEquals(134, charge(day), 1e-9);
        hour(23);
        // Hour 23 is treated as night, so the same 3 km gives a higher charge than at noon.
        assertEquals(154.1, charge(typed("3")), 1e-9);
        assertEquals(57.5, charge(typed("0.5")), 1e-9);
    }

    @Test
    public void blankDistanceAlertsAndStartsNothing() {
        // Both "." and spaces count as no distance, so no activity is started.
        assertNull(typed("."));
        assertNull(typed("  "));
        assertEquals("Please Enter the Distance", message());
    }

    @Test
    public void backClosesCalculate() {
        var calculate = Robolectric.buildActivity(Calculate.class).setup().get();
        calculate.findViewById(R.id.btnback).performClick();
        assertTrue(calculate.isFinishing());
    }

    @Test
    public void partOfANameBringsSuggestions() throws InterruptedException {
        // Suggestions arrive asynchronously through the adapter's filter. "lomb" occurs, ignoring
        // case, only in Colombo.
        var from = places("LOMB", "").txtfrom;
        assertTrue(await(() -> from.getAdapter().getCount() == 1));
        assertEquals("Colombo", from.getAdapter().getItem(0));
    }

    @Test
    public void twoPlacesGetTheirDistanceAndFare() throws InterruptedException {
        hour(12);
        var places = places("Colombo", "kandy");
        assertTrue(await(() -> shadowOf(places).peekNextStartedActivity() != null));
        Activity results = Robolectric.buildActivity(Results.class, shadowOf(places).getNextStartedActivity()).setup().get();
        // The service returns 94335 metres, which the places screen divides by 1000.
        assertEquals("94.335 KM", text(results, R.id.txtdistdis));
        assertEquals(3787.4, charge(results), 1e-9);
    }

    @Test
    public void emptyOrUnknownPlaceGivesAMessage() throws InterruptedException {
        // A blank destination is trimmed to empty, so the alert shows at once, without a thread.
        var empty = places("Colombo", " ");
        assertEquals("Please Enter the Places", message());
        var unknown = places("Colombo", "Atlantis");
        // The service answers NOT_FOUND for an unknown name, and the message is posted back to the
        // main thread, hence the wait.
        assertTrue(await(() -> message().equals("Cannot Find the Distance")));
        assertNull(shadowOf(empty).getNextStartedActivity());
        assertNull(shadowOf(unknown).getNextStartedActivity());
    }
}
