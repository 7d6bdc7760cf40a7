/*
 * Robolectric tests that drive the analytics host with TaskRunnable jobs and check their effects
 * on preferences, the bound service fake and the log. Most jobs go to the host's worker through
 * onWorker, which waits for them and rethrows their failure. Some jobs run directly on the test
 * thread to prove that worker-only jobs refuse to run there. await polls for results that the
 * worker delivers asynchronously, and logged counts captured log lines by prefix.
 */
package app.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import analytics.AnalyticsHost;
import analytics.AppInfo;
import analytics.ConditionalProperty;
import analytics.ConsentPrecedence;
import analytics.DelayedTask;
import analytics.DmaConsent;
import analytics.TriggerUri;
import analytics.UserProperty;

import android.content.SharedPreferences;
import android.os.Bundle;

import com.google.android.gms.internal.measurement.BundleReceiver;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import shared.OwnerRef;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {
    /**
     * JUnit makes a new instance for each test, so every test gets a fresh host; the fields below
     * are derived from it.
     */
    final AnalyticsHost host = new AnalyticsHost(RuntimeEnvironment.getApplication());
    final SharedPreferences prefs = host.preferences.getPrefs();
    final String app = host.context.getPackageName();
    /**
     * Synchronized because the callback appends from the worker thread while the test thread
     * reads.
     */
    final List<Bundle> replies = Collections.synchronizedList(new ArrayList<>());
    final BundleReceiver callback = replies::add;

    /**
     * Blocks up to five seconds for the job; if it hasn't finished by then, a TimeoutException
     * fails the test.
     */
    void onWorker(Runnable runnable) throws Exception {
        FutureTask<Object> task = new FutureTask<>(runnable, null);
        host.scheduler().post(task);
        try {
            task.get(5, TimeUnit.SECONDS);
        } catch (ExecutionException e) {
            // Rethrows the runnable's own exception, so assertThrows sees its real type rather
            // than ExecutionException.
            throw (RuntimeException) e.getCause();
        }
    }

    /**
     * Polls up to 500 times at 10 ms, about five seconds, then checks once more, so a condition
     * that is still false fails the test.
     */
    static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    /**
     * Counts the messages captured by ShadowLog that start with the prefix.
     */
    static long logged(String prefix) {
        return ShadowLog.getLogs().stream().filter(item -> item.msg.startsWith(prefix)).count();
    }

    @Test
    public void delayedTaskFiresOnceOnTheWorker() throws Exception {
        int[] fired = {0};
        DelayedTask task = new DelayedTask() {
            public void fire() {
                host.scheduler().assertOnWorker();
                fired[0]++;
            }
        };
        task.scheduledAt = 1000L;
        TaskRunnable runnable = new TaskRunnable(task, host);
        // fire asserts it runs on the worker, so this test-thread run must not call it there. The
        // empty job then drains anything it posted before the worker run.
        runnable.run();
        onWorker(() -> {});
        onWorker(runnable);
        // Exactly one firing across the test-thread run and the worker run.
        assertEquals(1, fired[0]);
    }

    @Test
    public void appInstanceIdComesFromTheConnectedService() throws Exception {
        AppMeasurementDynamiteService dynamite = new AppMeasurementDynamiteService();
        dynamite.host = host;
        // Each request replies through callback; the second request must carry the same id as the
        // first.
        host.scheduler().post(new TaskRunnable(dynamite, callback));
        await(() -> replies.size() == 1);
        host.scheduler().post(new TaskRunnable(dynamite, callback));
        await(() -> replies.size() == 2);
        // Drains the worker so the client state checked below has settled.
        onWorker(() -> {});
        long id = host.binder.service.instanceIds.get(app);
        assertEquals(id, replies.get(0).getLong("result"));
        assertEquals(id, replies.get(1).getLong("result"));
        assertTrue(host.serviceClient().isConnected());
        assertNull(host.serviceClient().executor);
        assertFalse(host.serviceClient().connector.connecting);
    }

    @Test
    public void sessionIdIsTheStoredOne() {
        // commit writes synchronously. With last_activity set to now, the stored id 42 is
        // returned.
        prefs.edit().putLong("session_id", 42L).putLong("last_activity", System.currentTimeMillis()).commit();
        new TaskRunnable(host.recorder, callback).run();
        assertEquals(42L, replies.get(0).getLong("result"));
    }

    @Test
    public void sessionIdAndConsentRules() {
        long now = System.currentTimeMillis();
        prefs.edit().putLong("last_activity", now).commit();
        // Without a stored session_id the reply bundle is null.
        new TaskRunnable(host.recorder, callback).run();
        // Last activity 1800001 ms in the past is old enough that the stored id 42 is not
        // returned.
        prefs.edit().putLong("session_id", 42L).putLong("last_activity", now - 1800001L).commit();
        new TaskRunnable(host.recorder, callback).run();
        // Denied analytics storage consent also gives null, and only this case logs the denial
        // line.
        prefs.edit().putLong("last_activity", now).putStringSet("denied_consent", Set.of("ANALYTICS_STORAGE")).commit();
        new TaskRunnable(host.recorder, callback).run();
        assertEquals(Arrays.asList(null, null, null), replies);
        assertEquals(1, logged("Analytics storage consent denied; will not get session id"));

        // Source 10 may replace a consent parsed from null, or one of equal source 10, but 50 may
        // not replace 10, so a lower number outranks a higher one.
        assertTrue(ConsentPrecedence.canOverride(10, DmaConsent.fromString(null).source));
        assertTrue(ConsentPrecedence.canOverride(10, 10));
        assertFalse(ConsentPrecedence.canOverride(50, 10));
    }

    @Test
    public void dmaConsentIsSavedAndSentToTheService() throws Exception {
        // Source 10 is stored in preferences at once, and reaches the service fake's app info
        // later.
        onWorker(new TaskRunnable(host.recorder, DmaConsent.fromString("10;granted")));
        assertEquals("10;granted", prefs.getString("dma_consent_settings", null));
        await(() -> host.binder.service.findAppInfo(app) != null);
        assertEquals("10;granted", host.binder.service.findAppInfo(app).dmaConsent);

        // Source 50 ranks below 10, so the stored value stays and one rejection line is logged.
        onWorker(new TaskRunnable(host.recorder, DmaConsent.fromString("50;denied")));
        assertEquals("10;granted", prefs.getString("dma_consent_settings", null));
        assertEquals(1, logged("Lower precedence consent source ignored, proposed source: 50"));

        // Source 5 outranks 10 and reaches the service.
        onWorker(new TaskRunnable(host.recorder, DmaConsent.fromString("5;denied")));
        await(() -> "5;denied".equals(host.binder.service.findAppInfo(app).dmaConsent));
    }

    @Test
    public void newerTriggerUrisAreProcessedOnce() throws Exception {
        prefs.edit().putLong("trigger_time_1", 500L).commit();
        // Against stored time 500 for key 1, a at 500 is not newer but b at 501 is. Key 2 has
        // nothing stored, so c at 7 counts, giving two URIs processed.
        List<TriggerUri> uris = Arrays.asList(new TriggerUri("a", 1, 500L), new TriggerUri("b", 1, 501L), new TriggerUri("c", 2, 7L));
        onWorker(new TaskRunnable(7, host.recorder, uris));
        // The repeat run finds the times already raised to 501 and 7 and processes nothing, so the
        // log still holds two lines.
        onWorker(new TaskRunnable(7, host.recorder, uris));
        assertEquals(501L, (long) host.preferences.getTriggerTimes().get(1));
        assertEquals(7L, (long) host.preferences.getTriggerTimes().get(2));
        assertEquals(2, logged("Processing trigger URI"));
    }

    @Test
    public void registerAppStoresItsInfo() throws Exception {
        AppInfo info = new AppInfo("com.example", null);
        onWorker(new TaskRunnable(host.binder, info));
        assertSame(info, host.binder.service.findAppInfo("com.example"));
        // On the worker an empty package name is rejected with IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> onWorker(new TaskRunnable(host.binder, new AppInfo("", null))));
        // The same job run on the test thread throws IllegalStateException instead.
        assertThrows(IllegalStateException.class, () -> new TaskRunnable(host.binder, info).run());
    }

    @Test
    public void conditionalPropertyIsSavedAndRemoved() throws Exception {
        onWorker(new TaskRunnable(host.binder, new AppInfo("com.example", null)));
        onWorker(new TaskRunnable(host.binder, new ConditionalProperty("com.example", new UserProperty("level", 3L))));
        assertEquals(1, host.binder.service.conditionals.size());
        onWorker(new TaskRunnable(host.binder, new ConditionalProperty("com.other", new UserProperty("level", 3L))));
        // A property with a null value removes the saved one; the set ends empty after both later
        // calls.
        onWorker(new TaskRunnable(host.binder, new ConditionalProperty("com.example", new UserProperty("level", null))));
        assertTrue(host.binder.service.conditionals.isEmpty());
    }

    @Test
    public void pendingTaskRunsOnTheWorker() throws Exception {
        int[] ran = {0};
        // Runs the given runnable once on the worker; run on the test thread, it throws
        // IllegalStateException instead.
        onWorker(new TaskRunnable(new OwnerRef(this), host.binder.service, () -> ran[0]++));
        assertEquals(1, ran[0]);
        assertThrows(IllegalStateException.class, () -> new TaskRunnable(new OwnerRef(this), host.binder.service, () -> {}).run());
    }
}
