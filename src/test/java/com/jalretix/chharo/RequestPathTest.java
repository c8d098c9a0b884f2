package com.jalretix.chharo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.os.Bundle;
import android.os.Looper;

import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.jalretix.chharo.preLogin.LoginActivity;
import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowContextImpl;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import unnamed.NetworkHelper;
import unnamed.StringDecryptor;
import walletstub.WalletServer;

/** The MPIN login request through ApiTask to the wallet server stand-in and back to the screen. */
@RunWith(RobolectricTestRunner.class)
public class RequestPathTest {
    private WalletServer server;

    @Before
    public void startStandIn() throws Exception {
        server = new WalletServer(0);
        server.start();
        System.setProperty(NetworkHelper.SERVER_URL_PROPERTY, server.url());
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @After
    public void stopStandIn() {
        server.stop();
        System.clearProperty(NetworkHelper.SERVER_URL_PROPERTY);
        ShadowPausedAsyncTask.reset();
    }

    /** Opened as LoginActivityTest opens it; connectivity registered only when online. */
    private LoginActivity openLogin(boolean online) {
        if (FirebaseApp.getApps(RuntimeEnvironment.getApplication()).isEmpty()) {
            ServiceInfo discovery = new ServiceInfo();
            discovery.name = "com.google.firebase.components.ComponentDiscoveryService";
            discovery.packageName = RuntimeEnvironment.getApplication().getPackageName();
            discovery.metaData = new Bundle();
            discovery.metaData.putString("com.google.firebase.components:com.google.firebase.iid.Registrar", "com.google.firebase.components.ComponentRegistrar");
            discovery.metaData.putString("com.google.firebase.components:com.google.firebase.installations.FirebaseInstallationsRegistrar", "com.google.firebase.components.ComponentRegistrar");
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addOrUpdateService(discovery);
            FirebaseApp.initializeApp(RuntimeEnvironment.getApplication(), new FirebaseOptions.Builder()
                    .setApplicationId("1:1:android:1").setProjectId("test").setApiKey("A" + "0".repeat(38)).build());
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class);
        intent.putExtra(StringDecryptor.decrypt(119787606048719547L), StringDecryptor.decrypt(119870455967859387L));
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        if (online) {
            Context base = login;
            while (base instanceof ContextWrapper) {
                base = ((ContextWrapper) base).getBaseContext();
            }
            ((ShadowContextImpl) Shadow.extract(base)).setSystemService(
                    StringDecryptor.decrypt(119776838565708475L), login.getSystemService(Context.CONNECTIVITY_SERVICE));
        }
        return login;
    }

    private static LoginActivity submitMpin(LoginActivity login) {
        login.edtMobileNumber.setText("17123456");
        login.edtMpin.setText("1234");
        shadowOf(Looper.getMainLooper()).idle();
        return login;
    }

    private static String latestMessage() {
        return String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
    }

    @Test
    public void mpinSubmitTravelsToTheStandInAndItsReplyReachesOnResponse() {
        LoginActivity login = submitMpin(openLogin(true));
        assertNotNull(login.networkTask);
        assertNotNull(login.response2);
    }

    @Test
    public void offlineShowsNoInternetMessageAndSendsNothing() {
        LoginActivity login = submitMpin(openLogin(false));
        assertNull(login.networkTask);
        assertEquals(login.getString(R.string.no_internet_connection_label), latestMessage());
    }

    @Test
    public void emptyReplyTakesTheTasksFallback() throws Exception {
        HttpServer empty = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        empty.createContext("/", exchange -> { exchange.sendResponseHeaders(200, -1); exchange.close(); });
        empty.start();
        System.setProperty(NetworkHelper.SERVER_URL_PROPERTY,
                "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + empty.getAddress().getPort() + "/");
        try {
            LoginActivity login = submitMpin(openLogin(true));
            // LoadingTask hands the listener its fixed fallback text in place of a blank reply.
            assertEquals(StringDecryptor.decrypt(119907263837586107L), login.response2.getData());
        } finally {
            empty.stop(0);
        }
    }
}
