package com.dalnora.pack;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.dalnora.pack.analytics.AnalyticsTracker;
import com.dalnora.pack.config.ServerConfig;
import com.dalnora.pack.login.UserAccountManager;
import com.melneza.baseutils.FastClickChecker;
import com.melneza.baseutils.SpUtils;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import server.StubServer;

/**
 * Test rule: runs the stand-in server for one test (the app's hosts point at it) and gives each
 * test the app's singletons fresh. Helpers to let the app run until something holds.
 */
public class StandIn extends ExternalResource {
    public StubServer server;

    @Override
    protected void before() throws Throwable {
        // A new server per test, so catalog changes and accounts do not carry over.
        server = new StubServer().start();
        // Static singletons are cleared by reflection so each test starts without them.
        reset(UserAccountManager.class, "instance", null);
        reset(AnalyticsTracker.class, "inited", false);
        reset(EventBus.class, "defaultInstance", null);
        // Cleared so a click remembered from the previous test cannot carry over.
        reset(FastClickChecker.class, "lastViewId", 0);
        ServerConfig.peakingCity = false;
        ServerConfig.encryptEnabled = false;
        HomeActivity.isAdInit = false;
    }

    @Override
    protected void after() {
        server.stop();
    }

    private static void reset(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    /** The first event of that name the app's tracker sent to the server, or null. */
    public JSONObject reported(String name) {
        // The list is locked while iterating because it is shared with the server's threads.
        synchronized (server.events) {
            for (JSONObject event : server.events) {
                if (name.equals(event.optString("event_name"))) {
                    return event;
                }
            }
        }
        return null;
    }

    /** What a launch after the privacy consent sees. */
    public static void consented() {
        // Marks consent as given, as an earlier launch would have.
        SpUtils.putBoolean("is_first_enter", false);
        AnalyticsTracker.init();
    }

    /** A consented tourist, logged in through auto-login with the profile loaded. */
    public static void loginTourist() {
        consented();
        UserAccountManager.getInstance().autoLogin(1);
        waitFor(() -> UserAccountManager.getInstance().userInfo != null);
    }

    /** Lets the main looper, the server and OkHttp run until the condition holds (10 s at most). */
    public static void waitFor(BooleanSupplier condition) {
        // The deadline is wall-clock time, not looper time, because the server and OkHttp run on
        // real threads.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in time");
            }
            // Each round moves the looper clock 50 ms, and the sleep gives other threads time to
            // answer.
            idle(50);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Advances the main looper's clock by the given time, running what falls due. */
    public static void idle(long millis) {
        // Only looper time moves. Work on other threads does not get ahead from this.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Starts, as Android would, the activity the app last asked for. */
    public static <T extends Activity> T startNext(Class<T> type) {
        // This takes the start off the queue, so it is consumed even when the check fails.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null || !intent.getComponent().getClassName().equals(type.getName())) {
            throw new AssertionError("expected " + type.getSimpleName() + " to be started, got " + intent);
        }
        // Built with the app's own intent, so its extras reach the activity.
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
