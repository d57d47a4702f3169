package com.lorberix.agency;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;

import com.lorberix.agency.common.utils.RegionCallUtils;

import framework.mvp1.base.net.BaseRXNetApi;
import framework.mvp1.base.util.JnCache;

import org.greenrobot.eventbus.EventBus;
import org.pjsip.pjsua2.app.CallStateUtils;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.Arrays;
import java.util.Map;
import java.util.function.BooleanSupplier;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import stub.server.StubServer;

/**
 * Runs the app under Robolectric as Android would: starts the launcher that the manifest names,
 * follows the screens it starts, lets the main looper run while answers come from the backend
 * stand-in, and saves what a screen shows as a PNG under target/screens.
 */
public final class AppHost {

    private AppHost() {
    }

    private static StubServer server;

    /**
     * Starts the backend stand-in on free loopback ports, once for the whole run, and points the
     * app's setting at it; each later call starts it again from its data files alone.
     */
    /** The stand-in's routes by lower-case path, so that a test can make one fail for a while. */
    @SuppressWarnings("unchecked")
    static Map<String, StubServer.Route> routes(StubServer server) throws ReflectiveOperationException {
        Field field = StubServer.class.getDeclaredField("routes");
        field.setAccessible(true);
        return (Map<String, StubServer.Route>) field.get(server);
    }

    public static StubServer startServer() throws IOException {
        if (server != null) {
            server.reset();
            return server;
        }
        server = new StubServer(new File("stubs/server/data"));
        int socketPort;
        try (ServerSocket probe = new ServerSocket(0)) {
            socketPort = probe.getLocalPort();
        }
        server.start(0, socketPort);
        System.setProperty("agency.server", "127.0.0.1:" + server.port());
        System.setProperty("agency.socket", "127.0.0.1:" + socketPort);
        return server;
    }

    /**
     * Starts the MAIN/LAUNCHER activity of the manifest, as a tap on the app's icon does, after
     * creating the services the application started, whose binders then answer bindService.
     */
    @SuppressWarnings("unchecked")
    public static Activity launch() throws Exception {
        // A new process: ButterKnife's click debounce starts enabled, whatever an earlier test left.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        // and no subscriber of an earlier run's screens or singletons is left on the default EventBus.
        for (Field field : new Field[]{EventBus.class.getDeclaredField("defaultInstance"),
                RegionCallUtils.class.getDeclaredField("instance"), CallStateUtils.class.getDeclaredField("instance")}) {
            field.setAccessible(true);
            field.set(null, null);
        }
        Intent started;
        while ((started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            Service service = Robolectric.buildService((Class<Service>) Class.forName(started.getComponent().getClassName()), started)
                    .create().startCommand(0, 1).get();
            shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(started.getComponent(), service.onBind(started));
        }
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(main, 0);
        return start(Class.forName(info.activityInfo.name), main);
    }

    /** The main screen of the last returning run. */
    public static Activity main;

    /**
     * A returning run with no token: the splash screen (permissions granted), the main screen, and
     * the log-in screen it opens, which is returned.
     */
    public static Activity openLogin() throws Exception {
        JnCache.saveCache(RuntimeEnvironment.getApplication(), "first", "1");
        JnCache.saveCache(RuntimeEnvironment.getApplication(), "protocolagree", "1");
        grantRequestedPermissions(launch());
        // The version check answers in real time (slow on a cold JVM), then a 1 s countdown runs.
        waitFor(() -> {
            idle(100);
            return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null;
        });
        main = next();
        // The main screen's requests went without a token: each 401 clears the token and opens the
        // log-in screen. All of them come back before the user logs in, and one log-in screen shows.
        settle();
        Activity login = next();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        return login;
    }

    /** Runs the main looper until no request of the app is on the wire and every answer is handled. */
    static void settle() throws Exception {
        Field field = BaseRXNetApi.class.getDeclaredField("client");
        field.setAccessible(true);
        Dispatcher dispatcher = ((OkHttpClient) field.get(null)).dispatcher();
        int[] quiet = {0};
        waitFor(() -> {
            idle(100);
            quiet[0] = dispatcher.runningCallsCount() == 0 ? quiet[0] + 1 : 0;
            return quiet[0] >= 3;
        });
    }

    /** A returning run where the stand-in's agent logs in; returns the main screen, logged in. */
    public static Activity startLoggedIn() throws Exception {
        Activity login = openLogin();
        ((EditText) login.findViewById(R.id.phone_et)).setText("agent01");
        ((EditText) login.findViewById(R.id.pwd_et)).setText("123456");
        login.findViewById(R.id.login_tv).performClick();
        if (!waitFor(login::isFinishing)) {
            throw new AssertionError("the log-in did not finish");
        }
        idle(500);
        return main;
    }

    /** The user grants every permission the activity asked for, and Android hands it the result. */
    public static void grantRequestedPermissions(Activity activity) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        int[] granted = new int[request.requestedPermissions.length];
        Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    /** The running stand-in, as it is. */
    public static StubServer server() {
        return server;
    }

    /** Starts the activity that the app asked to start last, or returns null when there is none. */
    public static Activity next() throws ClassNotFoundException {
        // Android starts the screen on a later message: what the tap posted (ButterKnife's click re-enabling) runs first.
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return intent == null ? null : start(Class.forName(intent.getComponent().getClassName()), intent);
    }

    @SuppressWarnings("unchecked")
    private static Activity start(Class<?> cls, Intent intent) {
        Activity activity = Robolectric.buildActivity((Class<Activity>) cls, intent).setup().get();
        System.out.println("screen: " + cls.getSimpleName());
        return activity;
    }

    /** Lets the main looper run for ms of its clock, giving background work real time to answer. */
    public static void idle(long ms) {
        for (long done = 0; done < ms; done += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(50, ms - done)));
            pause();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper (its clock standing) until the condition holds or 10 s pass. */
    public static boolean waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            pause();
        }
        return false;
    }

    private static void pause() {
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** Saves what the activity's window shows as target/screens/NAME.png. */
    public static File snap(Activity activity, String name) throws IOException {
        return snap(activity.getWindow().getDecorView(), name);
    }

    /** Saves what the view shows (a popup's content, say) as target/screens/NAME.png. */
    public static File snap(View view, String name) throws IOException {
        if (view.getWidth() == 0) {
            view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.AT_MOST),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File file = new File("target/screens", name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
