package com.solbenix.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solbenix.app.biz.login.LoginActivity;
import com.solbenix.app.config.EnvConfig;
import com.solbenix.app.data.domain.UserManager;
import com.solbenix.app.utils.ActivityStack;
import com.solbenix.app.utils.StringUtils2;

import backend.BackendServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * What a test does in the host's place: runs the main looper while the app's background work
 * finishes, answers permission requests as the user would, and opens the screens the app starts.
 */
public final class AppRun {

    private static final String PERMISSION_NAMES = "android.content.pm.extra.REQUEST_PERMISSIONS_NAMES";
    private static final String PERMISSION_RESULTS = "android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS";

    private AppRun() {
    }

    /**
     * The backend stand-in, emptied, with the app pointed at it; the app's own singletons forget
     * the screens and the user of an earlier test.
     */
    public static BackendServer backend() throws IOException {
        BackendServer server = BackendServer.shared();
        server.reset();
        EnvConfig.baseUrl = server.baseUrl();
        ActivityStack.getInstance().getActivities().clear();
        UserManager.getInstance().setUser(null);
        try {
            // The double-tap guard counts on the clock of the run, which starts again each test.
            Field lastClick = StringUtils2.class.getDeclaredField("lastClickTime");
            lastClick.setAccessible(true);
            lastClick.setLong(null, -1000);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        return server;
    }

    /**
     * Logs in by SMS code on the login screen, as a user would, until the login screen closes.
     */
    public static LoginActivity login(BackendServer server, String phone) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        wait(Duration.ofSeconds(1));
        type(login, R.id.et_phone, phone);
        click(login, R.id.tv_send_code);
        until(() -> server.lastSmsCode(phone, 2) != null);
        type(login, R.id.et_sms, server.lastSmsCode(phone, 2));
        wait(Duration.ofSeconds(1));
        click(login, R.id.btn_login);
        until(login::isFinishing);
        return login;
    }

    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        until(() -> true);
    }

    /**
     * Runs the main looper, and lets background threads answer, until the condition holds.
     */
    public static void until(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out waiting on the app; last toast: " + ShadowToast.getTextOfLatestToast());
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Lets time pass on the main looper, for the app's delayed work.
     */
    public static void wait(Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    /**
     * Answers the permission request the activity made: granted or refused, all at once.
     */
    public static void answerPermissions(Activity activity, boolean granted) {
        until(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).getNextStartedActivity();
        String[] permissions = request.intent.getStringArrayExtra(PERMISSION_NAMES);
        int[] results = new int[permissions.length];
        if (granted) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
        } else {
            Arrays.fill(results, -1);
        }
        Intent data = new Intent().putExtra(PERMISSION_NAMES, permissions).putExtra(PERMISSION_RESULTS, results);
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, data);
        until(() -> true);
    }

    /**
     * The latest start of the screen, as the system would see it; earlier starts are dropped.
     */
    public static Intent started(Class<? extends Activity> screen) {
        Intent intent;
        do {
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (intent != null && (intent.getComponent() == null || !intent.getComponent().getClassName().equals(screen.getName())));
        if (intent == null) {
            throw new AssertionError("expected " + screen.getSimpleName() + " to open");
        }
        return intent;
    }

    /**
     * Opens the screen that the app started last.
     */
    public static <T extends Activity> T opened(Class<T> screen) {
        return Robolectric.buildActivity(screen, started(screen)).setup().get();
    }

    /**
     * The texts the screen shows, in layout order.
     */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
