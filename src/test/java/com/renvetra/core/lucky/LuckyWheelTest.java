package com.renvetra.core.lucky;

import android.view.View;

import com.renvetra.AppRobolectric;
import com.renvetra.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.Calendar;
import java.util.concurrent.Callable;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LuckyWheelTest extends AppRobolectric {

    @Test
    public void oneSpinADaySendsThePrize() throws Exception {
        signIn("Spinner", "spin@lucky.test");
        final String before = shared.getBalance();
        LuckyWheelActivity activity = Robolectric.setupActivity(LuckyWheelActivity.class);
        View rotate = activity.findViewById(R.id.btn_rotate);
        tap(activity, rotate);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(6));
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !shared.getBalance().equals(before);
            }
        });
        int prize = Integer.parseInt(shared.getBalance()) - Integer.parseInt(before);
        assertTrue(Arrays.asList(activity.prizeAmounts).contains(String.valueOf(prize)));
        assertEquals(Calendar.getInstance().get(Calendar.DAY_OF_MONTH), shared.getDateClick());

        tap(activity, rotate);
        assertEquals(activity.getString(R.string.already_drawn), ShadowToast.getTextOfLatestToast());
    }
}
