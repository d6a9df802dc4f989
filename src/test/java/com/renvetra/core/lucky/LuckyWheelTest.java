/*
 * Robolectric test for the lucky wheel. It checks that a tap during the spin is refused, that the
 * credited prize matches the segment where the wheel stops, and that a second spin the same day is
 * refused.
 */
package com.renvetra.core.lucky;

import android.os.Handler;
import android.view.View;

import com.renvetra.AppRobolectric;
import com.renvetra.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Calendar;
import java.util.concurrent.Callable;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class LuckyWheelTest extends AppRobolectric {

    @Test
    public void oneSpinADaySendsThePrize() throws Exception {
        signIn("Spinner", "spin@lucky.test");
        final String before = shared.getBalance();
        LuckyWheelActivity activity = Robolectric.setupActivity(LuckyWheelActivity.class);
        final View rotate = activity.findViewById(R.id.btn_rotate);
        final String[] midSpin = new String[1];
        // A second tap halfway through the five-second spin.
        new Handler(getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                rotate.performClick();
                // The toast is read inside the runnable, right after the tap, so it reflects only
                // the mid-spin tap.
                midSpin[0] = ShadowToast.getTextOfLatestToast();
            }
        }, 2500);
        tap(activity, rotate);
        // Idling six seconds runs the spin past its end. The wait then covers the asynchronous
        // balance update.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(6));
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !shared.getBalance().equals(before);
            }
        });
        assertEquals(activity.getString(R.string.already_drawn), midSpin[0]);
        int prize = Integer.parseInt(shared.getBalance()) - Integer.parseInt(before);
        // Rotation minus 3600, divided by 22.5, gives the segment index. For example, a rotation
        // of 3645 gives 45 / 22.5 = 2, so prizeAmounts[2] must equal the credited prize.
        int segment = (int) ((activity.findViewById(R.id.img_wheel).getRotation() - 3600) / 22.5);
        assertEquals(activity.prizeAmounts[segment], String.valueOf(prize));
        // The day of the month of the spin is saved, and the next tap on the same day is refused.
        assertEquals(Calendar.getInstance().get(Calendar.DAY_OF_MONTH), shared.getDateClick());

        tap(activity, rotate);
        assertEquals(activity.getString(R.string.already_drawn), ShadowToast.getTextOfLatestToast());
    }
}
