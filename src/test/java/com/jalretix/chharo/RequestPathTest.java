/*
 * Drives the MPIN login from LoginActivity through its network task to a local HTTP server and
 * back into the screen's response field. openLogin builds the screen with the extra the splash
 * passes and registers connectivity only when online is true. submitMpin types a mobile number and
 * a four-digit MPIN, then drains the main looper so whatever the typing starts, including the
 * request and its reply, has run before any assertion. The three tests cover a reply arriving, no
 * connectivity, and an empty reply body.
 */
package com.jalretix.chharo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.jalretix.chharo.payments.WalletReplies;
import com.jalretix.chharo.preLogin.LoginActivity;
import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import unnamed.NetworkHelper;
import unnamed.StringDecryptor;

/** The MPIN login request through ApiTask to the wallet server stand-in and back to the screen. */
@RunWith(RobolectricTestRunner.class)
public class RequestPathTest {
    @Rule
    public final WalletReplies.StandIn server = new WalletReplies.StandIn();

    /** Opened as LoginActivityTest opens it; connectivity registered only when online. */
    private LoginActivity openLogin(boolean online) {
        // Firebase is started before the activity is built so the screen finds it initialised
        // during setup.
        WalletReplies.startFirebase();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class);
        intent.putExtra(StringDecryptor.decrypt(119787606048719547L), StringDecryptor.decrypt(119870455967859387L));
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        // Offline tests skip this step, so the screen's connectivity check fails.
        if (online) {
            WalletReplies.online(login);
        }
        return login;
    }

    private static LoginActivity submitMpin(LoginActivity login) {
        login.edtMobileNumber.setText("17123456");
        login.edtMpin.setText("1234");
        // idle runs every queued main-thread task, so replies posted back to the screen are
        // processed before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
        return login;
    }

    private static String latestMessage() {
        return String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
    }

    @Test
    public void mpinSubmitTravelsToTheStandInAndItsReplyReachesOnResponse() {
        LoginActivity login = submitMpin(openLogin(true));
        // Both fields being set shows that the request was created and that a reply came back
        // through onResponse.
        assertNotNull(login.networkTask);
        assertNotNull(login.response2);
    }

    @Test
    public void offlineShowsNoInternetMessageAndSendsNothing() {
        LoginActivity login = submitMpin(openLogin(false));
        // With no connectivity the task is never created, and the alert shows the no-internet
        // label instead.
        assertNull(login.networkTask);
        assertEquals(login.getString(R.string.no_internet_connection_label), latestMessage());
    }

    @Test
    public void emptyReplyTakesTheTasksFallback() throws Exception {
        // Port 0 lets the system pick a free loopback port. The handler answers 200 with length
        // -1, which HttpServer treats as a reply with no body.
        HttpServer empty = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        empty.createContext("/", exchange -> { exchange.sendResponseHeaders(200, -1); exchange.close(); });
        empty.start();
        // Points NetworkHelper at this server through the system property so the login request
        // reaches it.
        System.setProperty(NetworkHelper.SERVER_URL_PROPERTY,
                "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + empty.getAddress().getPort() + "/");
        try {
            LoginActivity login = submitMpin(openLogin(true));
            // LoadingTask hands the listener its fixed fallback text in place of a blank reply.
            assertEquals(StringDecryptor.decrypt(119907263837586107L), login.response2.getData());
        } finally {
            // stop(0) closes the server at once, whether the assertion passed or not.
            empty.stop(0);
        }
    }
}
