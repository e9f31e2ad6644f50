package com.solbenix.app;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.ContactsContract;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solbenix.app.biz.login.LoginActivity;
import com.solbenix.app.config.EnvConfig;
import com.solbenix.app.data.domain.UserManager;
import com.solbenix.app.utils.ActivityStack;
import com.solbenix.app.utils.FileUtils;
import com.solbenix.app.utils.StringUtils;

import backend.BackendServer;

import androidx.test.platform.app.InstrumentationRegistry;
import butterknife.internal.DebouncingOnClickListener;
import io.reactivex.plugins.RxJavaPlugins;

import org.greenrobot.eventbus.EventBus;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * What a test does in the host's place: runs the main looper while the app's background work
 * finishes, answers permission requests as the user would, and opens the screens the app starts.
 */
public final class AppRun {

    /**
     * The action and extras a permission request carries; answer() writes the results back under
     * the same keys.
     */
    private static final String REQUEST_PERMISSIONS = "android.content.pm.action.REQUEST_PERMISSIONS";
    private static final String PERMISSION_NAMES = "android.content.pm.extra.REQUEST_PERMISSIONS_NAMES";
    private static final String PERMISSION_RESULTS = "android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS";

    private AppRun() {
    }

    /**
     * The backend stand-in, emptied, with the app pointed at it and the phone's storage mounted;
     * the app's own singletons forget the screens and the user of an earlier test.
     */
    public static BackendServer backend() throws IOException {
        // One server serves every test, so each call drains and empties it before use.
        BackendServer server = BackendServer.shared();
        try {
            // Answers still on their way to an earlier test's screens arrive before the reset.
            server.releaseAnswers();
            server.awaitIdle();
            // Gives server threads time to post their callbacks, which the idle below then runs
            // against the old screens.
            Thread.sleep(50);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
        server.reset();
        // Set after the reset and before any screen asks for it.
        EnvConfig.baseUrl = server.baseUrl();
        ActivityStack.getInstance().getActivities().clear();
        UserManager.getInstance().setUser(null);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        try {
            // The double-tap guard counts on the clock of the run, which starts again each test,
            // and the app's folders are in the storage of the run.
            Field lastClick = StringUtils.class.getDeclaredField("lastClickTime");
            lastClick.setAccessible(true);
            // With -1000, a tap at clock 0 is already 1000 ms after the "last" tap.
            lastClick.setLong(null, -1000);
            Field files = FileUtils.class.getDeclaredField("instance");
            files.setAccessible(true);
            // A null instance is rebuilt on next use, against this run's storage.
            files.set(null, null);
            // ButterKnife's tap guard waits for a runnable that an earlier test's screen may not
            // have run.
            Field tapGuard = DebouncingOnClickListener.class.getDeclaredField("enabled");
            tapGuard.setAccessible(true);
            tapGuard.setBoolean(null, true);
            // The event bus forgets the subscribers and sticky events of an earlier test's screens.
            Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        return server;
    }

    /**
     * Closes the screen while the server holds back its answers (holdAnswers), then lets them
     * arrive; an error they raise in the app would end it on a phone.
     */
    public static void leaveBeforeAnswers(BackendServer server, ActivityController<?> screen) {
        // Waits until a request is held, so the screen closes with a call in flight.
        until(server::answering);
        screen.pause().stop().destroy();
        List<Throwable> crashes = new ArrayList<>();
        // Errors that RxJava could not deliver are collected here; the finally block restores the
        // default, so later tests are unaffected.
        RxJavaPlugins.setErrorHandler(crashes::add);
        server.releaseAnswers();
        try {
            Thread.sleep(300);
            server.awaitIdle();
            Thread.sleep(200);
            // With a condition that already holds, until() only runs the main looper once.
            until(() -> true);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        } finally {
            RxJavaPlugins.setErrorHandler(null);
        }
        if (!crashes.isEmpty()) {
            // Only the first error becomes the cause.
            throw new AssertionError("the app crashed", crashes.get(0));
        }
    }

    /**
     * Logs in by SMS code on the login screen, as a user would, until the login screen closes.
     */
    public static LoginActivity login(BackendServer server, String phone) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Looper time for the login screen's start-up work.
        wait(Duration.ofSeconds(1));
        type(login, R.id.et_phone, phone);
        click(login, R.id.tv_send_code);
        until(() -> server.lastSmsCode(phone, 2) != null);
        type(login, R.id.et_sms, server.lastSmsCode(phone, 2));
        wait(Duration.ofSeconds(1));
        click(login, R.id.btn_login);
        // The login screen counts as done only once it is finishing and a user is stored.
        until(() -> login.isFinishing() && UserManager.getInstance().getUser() != null);
        return login;
    }

    /**
     * The phone's position and its address, as the host's location and geocoder give them.
     */
    public static void position(double lat, double lng, String province, String city, String district, String line) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lng);
        // Stamped with the current time, as a fresh fix is.
        location.setTime(System.currentTimeMillis());
        Application app = RuntimeEnvironment.getApplication();
        LocationManager manager = app.getSystemService(LocationManager.class);
        shadowOf(manager).setLocationEnabled(true);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
        Address address = new Address(Locale.CHINA);
        address.setLatitude(lat);
        address.setLongitude(lng);
        address.setAdminArea(province);
        address.setLocality(city);
        address.setSubLocality(district);
        address.setAddressLine(0, line);
        address.setFeatureName(line);
        // Every Geocoder in the app answers with this one address.
        HostGeocoder.setAddresses(Collections.singletonList(address));
    }

    /**
     * The phone's contacts, as pairs of name and number.
     */
    public static void contacts(String... namesAndNumbers) {
        // The provider is registered under the contacts authority, so the app's contact queries
        // reach HostContacts.
        Robolectric.setupContentProvider(HostContacts.class, ContactsContract.AUTHORITY);
        HostContacts.set(namesAndNumbers);
    }

    /**
     * Swipes the row to the left by the distance, as a finger does.
     */
    public static void swipeLeft(View row, float distance) {
        // Starts 10 px in from the right edge at mid-height; ten moves 10 ms apart, then up at 120
        // ms. For distance 300: x-30, x-60, … x-300.
        float y = row.getHeight() / 2f;
        float x = row.getWidth() - 10;
        long now = SystemClock.uptimeMillis();
        row.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int step = 1; step <= 10; step++) {
            row.dispatchTouchEvent(MotionEvent.obtain(now, now + step * 10, MotionEvent.ACTION_MOVE, x - distance * step / 10, y, 0));
        }
        row.dispatchTouchEvent(MotionEvent.obtain(now, now + 120, MotionEvent.ACTION_UP, x - distance, y, 0));
        until(() -> true);
    }

    /**
     * Pulls the list down, as a user's finger starts a refresh.
     */
    public static void pullToRefresh(SwipeRefreshLayout layout) {
        try {
            // Reads the support library's private mListener; if the library renames it, this fails
            // with AssertionError.
            Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
            listener.setAccessible(true);
            ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        until(() -> true);
    }

    /**
     * Taps the list's row at the index, with a finger down and up on it.
     */
    public static void tapRow(RecyclerView list, int index) {
        // getChildAt counts attached views, so index is among the rows on screen, not an adapter
        // position.
        View row = list.getChildAt(index);
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // Up follows down after 50 ms, short enough to count as a tap.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        until(() -> true);
    }

    /**
     * Sets the text directly, with no key events; text watchers still see the change.
     */
    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /**
     * Taps the view a moment after the last tap, as a user does.
     */
    public static void click(Activity activity, int id) {
        // One second of looper time since the last tap, so this tap isn't dropped as a double tap.
        wait(Duration.ofSeconds(1));
        activity.findViewById(id).performClick();
        until(() -> true);
    }

    /**
     * Runs the main looper, and lets background threads answer, until the condition holds.
     */
    public static void until(BooleanSupplier condition) {
        // Ten seconds of wall time; each round runs the main looper, then sleeps 10 ms so
        // background threads can answer.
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
        // Runs whatever the last check's round left posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Lets time pass on the main looper, for the app's delayed work.
     */
    public static void wait(Duration duration) {
        // Advances only the looper's clock; background threads get no extra wall time.
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    /**
     * Answers the permission requests the activity made: granted or refused, each all at once.
     */
    public static void answerPermissions(Activity activity, boolean granted) {
        // Blocks until the activity's first permission request appears.
        until(() -> {
            ShadowActivity.IntentForResult latest = shadowOf(activity).peekNextStartedActivityForResult();
            return latest != null && REQUEST_PERMISSIONS.equals(latest.intent.getAction());
        });
        // A round that answered a request may lead the app to ask again, so rounds repeat until
        // one finds none; -1 only enters the loop.
        for (int found = -1; found != 0; ) {
            found = 0;
            // Drains every start-for-result; starts that aren't permission requests are dropped.
            for (ShadowActivity.IntentForResult request; (request = shadowOf(activity).getNextStartedActivityForResult()) != null; ) {
                if (REQUEST_PERMISSIONS.equals(request.intent.getAction())) {
                    // The system's permission dialog covers the screen while the user answers.
                    InstrumentationRegistry.getInstrumentation().callActivityOnPause(activity);
                    answer(activity, request, granted);
                    InstrumentationRegistry.getInstrumentation().callActivityOnResume(activity);
                    found++;
                }
            }
            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            until(() -> true);
        }
    }

    private static void answer(Activity activity, ShadowActivity.IntentForResult request, boolean granted) {
        // The request is also queued as a plain start; removing it stops peekNextStartedActivity()
        // from taking it for the next screen.
        Intent latest = shadowOf(activity).peekNextStartedActivity();
        if (latest != null && latest.filterEquals(request.intent)) {
            shadowOf(activity).getNextStartedActivity();
        }
        String[] permissions = request.intent.getStringArrayExtra(PERMISSION_NAMES);
        // Zeros mean granted; a refusal fills -1, the denied value.
        int[] results = new int[permissions.length];
        if (granted) {
            // Granted in the application too, so later permission checks agree with the answer.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
        } else {
            Arrays.fill(results, -1);
        }
        Intent data = new Intent().putExtra(PERMISSION_NAMES, permissions).putExtra(PERMISSION_RESULTS, results);
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, data);
    }

    /**
     * Waits for the app to start the screen and gives its latest start; the starts before it are
     * dropped.
     */
    public static Intent started(Class<? extends Activity> screen) {
        // A one-element array, because the lambda can't assign a local.
        Intent[] found = new Intent[1];
        until(() -> {
            // Drains the application's queue: starts before the match are lost, and starts after
            // it stay queued.
            for (Intent intent; (intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                if (intent.getComponent() != null && intent.getComponent().getClassName().equals(screen.getName())) {
                    found[0] = intent;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /**
     * Waits for the app to start an activity for the action, such as the dialer.
     */
    public static Intent startedAction(String action) {
        Intent[] found = new Intent[1];
        until(() -> {
            // Starts before the matching action are dropped, as in started().
            for (Intent intent; (intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                if (action.equals(intent.getAction())) {
                    found[0] = intent;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /**
     * Opens the screen that the app started last.
     */
    public static <T extends Activity> T opened(Class<T> screen) {
        // Built with the intent the app sent, so its extras reach the screen.
        return Robolectric.buildActivity(screen, started(screen)).setup().get();
    }

    /**
     * The texts the screen shows, in layout order.
     */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // A view that isn't visible hides its whole subtree; empty texts are skipped, and children
        // are visited depth-first.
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
