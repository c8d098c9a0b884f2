/*
 * Builds the launcher SplashScreen under Robolectric through its full setup, then checks that its
 * message view was bound and uses the title typeface kept in AppFonts.
 */
package com.jalretix.chharo;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import com.jalretix.chharo.preLogin.SplashScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.AppFonts;

/** Robolectric hosts the app: the launcher screen is built from its layout and bound. */
@RunWith(RobolectricTestRunner.class)
public class HostTest {
    @Test
    public void launcherScreenIsBuiltFromItsLayout() {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        assertNotNull(splash.txvSplashMessage);
        // assertSame checks identity, so the view must hold the very Typeface object AppFonts
        // keeps, not an equal one.
        assertSame(AppFonts.titleTypeface, splash.txvSplashMessage.getTypeface());
    }
}
