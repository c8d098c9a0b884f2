package com.jalretix.chharo.payments;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.os.Bundle;
import android.os.Looper;
import android.text.InputFilter;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;

import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.jalretix.chharo.preLogin.LoginActivity;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.lang.reflect.Field;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.rules.ExternalResource;

import unnamed.NetworkHelper;
import unnamed.StringDecryptor;
import walletstub.WalletServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowContextImpl;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test server for the screens, as a JUnit rule: it counts what the screens send and answers with
 * the replies a test queued (the wallet server's own answers can't be had). The app is pointed at
 * it through NetworkHelper's server property. {@link StandIn} does the same set-up around the
 * stubs' echoing wallet server instead.
 */
public final class WalletReplies extends ExternalResource {
    private HttpServer server;
    private final ArrayDeque<String> replies = new ArrayDeque<>();
    public final List<String> requests = new ArrayList<>();

    @Override
    protected void before() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            String request = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            byte[] reply;
            synchronized (this) {
                requests.add(request);
                reply = replies.isEmpty() ? new byte[0] : replies.poll().getBytes(StandardCharsets.UTF_8);
            }
            exchange.sendResponseHeaders(200, reply.length == 0 ? -1 : reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
        server.start();
        pointAppAt("http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    @Override
    protected void after() {
        server.stop(0);
        System.clearProperty(NetworkHelper.SERVER_URL_PROPERTY);
    }

    /** The stubs' wallet server stand-in, which echoes what it gets, set up as the rule above. */
    public static final class StandIn extends ExternalResource {
        private WalletServer server;

        @Override
        protected void before() throws IOException {
            server = new WalletServer(0);
            server.start();
            pointAppAt(server.url());
        }

        @Override
        protected void after() {
            server.stop();
            System.clearProperty(NetworkHelper.SERVER_URL_PROPERTY);
        }
    }

    private static void pointAppAt(String url) {
        // Requests run as soon as a screen starts them; their replies arrive on the main looper.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // ButterKnife ignores clicks until a view posts its re-enable; a click on a screen that a
        // test left behind may never post it.
        rearmClicks();
        System.setProperty(NetworkHelper.SERVER_URL_PROPERTY, url);
    }

    /** Queues a reply whose data object holds the given name/value pairs. */
    public synchronized void reply(Object... pairs) throws Exception {
        JSONObject data = new JSONObject();
        for (int i = 0; i < pairs.length; i += 2) {
            data.put((String) pairs[i], pairs[i + 1]);
        }
        replies.add(ok(data));
    }

    /**
     * Opened as SplashScreen opens it. Its extra key is a hidden string that in the real app reads
     * the same as the key PreLoginBaseActivity reads the origin under; the stand-in StringDecryptor
     * gives each number its own text, so the extra is put under the key the screen reads.
     */
    public static LoginActivity openLogin() {
        startFirebase();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class);
        intent.putExtra(s(119787606048719547L), s(119870455967859387L));
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        online(login);
        return login;
    }

    /**
     * Logs in on the login screen with a reply whose user details are given, and returns the
     * screen it opens.
     */
    public Intent logIn(JSONObject userDetails) throws Exception {
        LoginActivity login = openLogin();
        JSONObject payload = new JSONObject().put(s(119880244198326971L), new JSONArray())
                .put(s(119880196953686715L), userDetails).put(s(119880123939242683L), new JSONArray());
        for (long key : new long[]{119881219155903163L, 119881154731393723L, 119881086011916987L,
                119881030177342139L, 119880987227669179L, 119880948572963515L, 119880888443421371L,
                119880849788715707L, 119880768184337083L, 119880686579958459L, 119880562025906875L,
                119880484716495547L, 119880373047345851L}) {
            payload.put(s(key), "1");
        }
        synchronized (this) {
            replies.add(new JSONObject().put("status", "ok").put("code", "LOGIN-OK").put("data", payload).toString());
        }
        login.edtMobileNumber.setText("17123456");
        login.edtMpin.setText("1234");
        // The typed MPIN's request type and the one a login payload is read for are two hidden ids here.
        login.requestType = s(119881322235118267L);
        shadowOf(Looper.getMainLooper()).idle();
        return nextScreen(login);
    }

    /** The next screen the activity started, or null; permission requests (implicit intents) are skipped. */
    public static Intent nextScreen(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        while (next != null && next.getComponent() == null) {
            next = shadowOf(activity).getNextStartedActivity();
        }
        return next;
    }

    /** The server's reply envelope around the given data. */
    public static String ok(JSONObject data) throws Exception {
        return new JSONObject().put("status", "ok").put("data", data).toString();
    }

    /** The stand-in's text for a hidden string. */
    public static String s(long id) {
        return StringDecryptor.decrypt(id);
    }

    /** Clicks a view and runs what it posted, including a request's reply. */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A finger's tap on the view's centre, sent through its window, so a view with no size gets none. */
    public static void tap(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long time = SystemClock.uptimeMillis();
        View window = view.getRootView();
        window.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Types an amount. The amount filter's pattern is a hidden string, and the stand-in's text for
     * it admits no input, so the filter is lifted first.
     */
    public static void typeAmount(EditText field, String amount) {
        field.setFilters(new InputFilter[0]);
        field.setText(amount);
    }

    /** The device's connectivity service under the name the hidden-string stand-in gives it. */
    public static void online(Context context) {
        register(context, s(119776838565708475L), context.getSystemService(Context.CONNECTIVITY_SERVICE));
    }

    /**
     * Starts Firebase with local options (no project can be had here), once; the push-token lookup
     * needs a default app, and Firebase finds its parts through the discovery service.
     */
    public static void startFirebase() {
        Context app = RuntimeEnvironment.getApplication();
        if (!FirebaseApp.getApps(app).isEmpty()) {
            return;
        }
        ServiceInfo discovery = new ServiceInfo();
        discovery.name = "com.google.firebase.components.ComponentDiscoveryService";
        discovery.packageName = app.getPackageName();
        discovery.metaData = new Bundle();
        discovery.metaData.putString("com.google.firebase.components:com.google.firebase.iid.Registrar", "com.google.firebase.components.ComponentRegistrar");
        discovery.metaData.putString("com.google.firebase.components:com.google.firebase.installations.FirebaseInstallationsRegistrar", "com.google.firebase.components.ComponentRegistrar");
        shadowOf(app.getPackageManager()).addOrUpdateService(discovery);
        FirebaseApp.initializeApp(app, new FirebaseOptions.Builder()
                .setApplicationId("1:1:android:1").setProjectId("test").setApiKey("A" + "0".repeat(38)).build());
    }

    /** Registers a real system service under the placeholder name the hidden-string stand-in gives it. */
    public static void register(Context context, String name, Object service) {
        Context base = context;
        while (base instanceof ContextWrapper) {
            base = ((ContextWrapper) base).getBaseContext();
        }
        ((ShadowContextImpl) Shadow.extract(base)).setSystemService(name, service);
    }

    /** ButterKnife's click guard is static and re-armed by a main-looper post that a test reset drops. */
    public static void rearmClicks() {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Taps a list row as a finger does, so the list's own touch listener handles it. */
    public static void tapRow(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        View row = list.getLayoutManager().findViewByPosition(position);
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long time = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
