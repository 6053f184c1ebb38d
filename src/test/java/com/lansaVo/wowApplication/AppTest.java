package com.lansaVo.wowApplication;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lansaVo.wowApplication.api.ApiClient;
import com.lansaVo.wowApplication.helper.Preferences.AppPreferenceTools;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import butterknife.internal.DebouncingOnClickListener;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import stubserver.WowServer;

/**
 * Runs the app under Robolectric against a fresh in-process server replacement (stubs/server),
 * which ApiClient reaches through its base-URL setting.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected WowServer server;

    @Before
    public void startServer() throws ReflectiveOperationException {
        // ButterKnife turns clicks off after one until a message on the main looper turns them on
        // again; a test that ended before that message ran must not take clicks from the next.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        // Material's SnackbarManager is a singleton: a snackbar still current from the last test
        // would hold back the next one.
        Field manager = Class.forName("com.google.android.material.snackbar.SnackbarManager")
                .getDeclaredField("snackbarManager");
        manager.setAccessible(true);
        manager.set(null, null);
        // Robolectric's Spinner.setSelection reports at once and again on layout; a device, once.
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        server = WowServer.start(0);
        System.setProperty("wow.baseUrl", server.baseUrl());
    }

    @After
    public void stopServer() {
        // An answer still on its way would land in the next test, which shares the main looper.
        settle();
        server.stop();
    }

    /** Lets every answer on its way arrive and be handled. */
    protected static void settle() {
        Dispatcher calls = calls();
        waitUntil(() -> calls.runningCallsCount() == 0 && shadowOf(Looper.getMainLooper()).isIdle());
    }

    /** The app's HTTP calls, as its client queues them. */
    protected static Dispatcher calls() {
        return ((OkHttpClient) ApiClient.getClient().callFactory()).dispatcher();
    }

    /** Idles the main looper until the condition holds, as server answers arrive. */
    protected static void waitUntil(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) fail("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Signs in the seed user with this phone and stores the token as the app does. */
    protected void signIn(String phone) {
        AppPreferenceTools tools = new AppPreferenceTools(RuntimeEnvironment.getApplication());
        tools.setToken(server.signIn(phone));
        tools.loginState(true);
    }

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The activity that the given one started last, created and shown. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
            fail("expected " + type.getSimpleName() + ", got " + intent);
        }
        return start(type, intent);
    }
    /** Each row's text views, joined by spaces. */
    protected static List<String> rows(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            ViewGroup row = (ViewGroup) list.findViewHolderForAdapterPosition(i).itemView;
            StringBuilder text = new StringBuilder();
            for (int c = 0; c < row.getChildCount(); c++)
                text.append(c > 0 ? " " : "").append(((TextView) row.getChildAt(c)).getText());
            rows.add(text.toString());
        }
        return rows;
    }
}
