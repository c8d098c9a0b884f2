/*
 * Checks that SplashScreen opens LoginActivity through a delayed main-looper post, and that
 * leaving the screen first leaves that launch undone. Both tests register the connectivity service
 * under the name StringDecryptor.decrypt gives for its id, so the screen's checks can reach it,
 * and then advance the paused looper's clock by 2000 ms.
 */
package com.jalretix.chharo.preLogin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowContextImpl;
import org.robolectric.shadows.ShadowLooper;

import unnamed.StringDecryptor;

/**
 * The launcher screen opens the login screen two seconds after it starts, once its checks pass.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void splashOpensLoginAfterTwoSeconds() {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        // The connectivity service under the name the hidden-string stand-in gives it.
        ((ShadowContextImpl) Shadow.extract(splash.getBaseContext())).setSystemService(
                StringDecryptor.decrypt(119776838565708475L), splash.getSystemService(Context.CONNECTIVITY_SERVICE));
        ShadowLooper looper = shadowOf(Looper.getMainLooper());

        // idleFor moves the paused looper's clock on by exactly 2000 ms, running every post due by
        // then, the splash delay included.
        looper.idleFor(Duration.ofMillis(2000));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // The splash finishes itself as it hands off.
        assertTrue(splash.isFinishing());
    }

    @Test
    public void leavingTheSplashBeforeTwoSecondsOpensNothing() {
        ActivityController<SplashScreen> controller = Robolectric.buildActivity(SplashScreen.class).setup();
        SplashScreen splash = controller.get();
        ((ShadowContextImpl) Shadow.extract(splash.getBaseContext())).setSystemService(
                StringDecryptor.decrypt(119776838565708475L), splash.getSystemService(Context.CONNECTIVITY_SERVICE));
        // The screen is paused, stopped and destroyed before any time passes, so the 2000 ms wait
        // that follows starts nothing.
        controller.pause().stop().destroy();

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
