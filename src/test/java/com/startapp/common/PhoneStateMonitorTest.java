/*
 * Checks PhoneStateMonitor under Robolectric. init builds one shared monitor whose thread
 * registers a listener on the shadow TelephonyManager, and getStatus reports the latest signal
 * strength, or a code when none has arrived or the context offers no services. Each test resets
 * the singleton first and then waits for registration.
 */
package com.startapp.common;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.*;
import android.telephony.*;
import java.lang.reflect.Field;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class PhoneStateMonitorTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final ShadowTelephonyManager telephony = shadowOf(context.getSystemService(TelephonyManager.class));

    /**
     * A GSM signal with an rssi of -73 dBm. The expected answer of 20 matches its ASU level, (-73
     * + 113) / 2.
     */
    private final SignalStrength gsm = signal(CellSignalStrengthGsmBuilder.newBuilder().setRssi(-73).build());

    private static SignalStrength signal(CellSignalStrength strength) {
        return SignalStrengthBuilder.newBuilder().setCellSignalStrengths(List.of(strength)).build();
    }

    /** Inits a new monitor and waits for its thread to register, or fail to. */
    private PhoneStateMonitor init(Context context) throws Exception {
        Field instance = PhoneStateMonitor.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // Clears the static singleton so init builds a new monitor instead of reusing one left by
        // an earlier test.
        instance.set(null, null);
        PhoneStateMonitor.init(context);
        PhoneStateMonitor monitor = PhoneStateMonitor.getInstance();
        // Polls every 10 ms, for up to about 2 s, until a listener exists or the status leaves
        // e106, as it does when registration fails.
        for (int wait = 0; wait < 200 && telephony.getListener() == null && monitor.getStatus().equals("e106"); wait++) {
            Thread.sleep(10);
        }
        return monitor;
    }

    @Test
    public void initListensOnceAndAnswersE106ThenTheGsmStrengthOrElseTheCdmaDbmUntilStart2() throws Exception {
        PhoneStateMonitor monitor = init(context);
        PhoneStateMonitor.init(context);
        assertSame(monitor, PhoneStateMonitor.getInstance());
        assertEquals("e106", monitor.getStatus());
        telephony.setSignalStrength(gsm);
        assertEquals("20", monitor.getStatus());
        // -90 is the CDMA dBm argument, which the status reports when no GSM strength is present.
        telephony.setSignalStrength(signal(new CellSignalStrengthCdma(-90, -100, -120, -100, 4)));
        assertEquals("-90", monitor.getStatus());
        // After start2, new strengths no longer change the status, so the GSM signal leaves it at
        // -90.
        monitor.start2(context);
        telephony.setSignalStrength(gsm);
        assertEquals("-90", monitor.getStatus());
    }

    @Test
    public void aContextWithoutServicesGivesE107() throws Exception {
        assertEquals("e107", init(new ContextWrapper(null)).getStatus());
    }
}
