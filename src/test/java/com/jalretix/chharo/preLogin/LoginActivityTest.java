package com.jalretix.chharo.preLogin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.jalretix.chharo.preLogin.LocateUs.LocateUsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowContextImpl;

import unnamed.StringDecryptor;

/**
 * The MPIN login and its pre-login shortcut bar and side menu.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    /**
     * Opened as SplashScreen opens it. Its extra key is a hidden string that in the real app reads
     * the same as the key PreLoginBaseActivity reads the origin under; the stand-in StringDecryptor
     * gives each number its own text, so the extra is put under the key the screen reads.
     */
    private LoginActivity openLogin() {
        // No Firebase project config exists for tests; the push-token lookup needs a default app.
        if (FirebaseApp.getApps(RuntimeEnvironment.getApplication()).isEmpty()) {
            // Firebase finds its parts through the discovery service the library manifests declare.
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
        // The connectivity service under the name the hidden-string stand-in gives it.
        Context base = login;
        while (base instanceof ContextWrapper) {
            base = ((ContextWrapper) base).getBaseContext();
        }
        ((ShadowContextImpl) Shadow.extract(base)).setSystemService(
                StringDecryptor.decrypt(119776838565708475L), login.getSystemService(Context.CONNECTIVITY_SERVICE));
        return login;
    }

    private static String nextScreen(LoginActivity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Permission requests (implicit intents) are not screens; they are skipped.
        while (next != null && next.getComponent() == null) {
            next = shadowOf(activity).getNextStartedActivity();
        }
        return next == null ? null : next.getComponent().getClassName();
    }

    /** A tap on the side menu's row at the given position. */
    private static void clickMenuItem(LoginActivity activity, int position) {
        View row = activity.rvSlide.getLayoutManager().findViewByPosition(position);
        float x = row.getX() + row.getWidth() / 2f;
        float y = row.getY() + row.getHeight() / 2f;
        long time = SystemClock.uptimeMillis();
        activity.rvSlide.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        activity.rvSlide.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void loginIsSentOnlyForFourDigitMpinWithMobileNumber() {
        LoginActivity login = openLogin();

        login.edtMpin.setText("1234");
        assertNull(login.networkTask);

        login.edtMobileNumber.setText("17123456");
        login.edtMpin.setText("123");
        assertNull(login.networkTask);

        login.edtMpin.setText("1234");
        assertNotNull(login.networkTask);
    }

    @Test
    public void preLoginMenuOpensItsScreens() {
        LoginActivity login = openLogin();

        login.llLocateUs.performClick();
        assertEquals(LocateUsActivity.class.getName(), nextScreen(login));

        login.llContactUs.performClick();
        assertEquals(ContactUsActivity.class.getName(), nextScreen(login));

        // Scan and pay needs an active session; without one only a message is shown.
        login.llScanPay.performClick();
        assertNull(nextScreen(login));

        clickMenuItem(login, 1);
        assertEquals(PostFeedBack.class.getName(), nextScreen(login));
    }
}
