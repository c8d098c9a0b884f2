package com.jalretix.chharo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalretix.chharo.payments.WalletReplies;
import com.jalretix.chharo.preLogin.LoginActivity;
import com.jalretix.chharo.preLogin.SplashScreen;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import unnamed.StringDecryptor;

/**
 * The README's start command (mvn test -Dtest=ShowStart): starts the wallet server stand-in and
 * the launcher screen under Robolectric, waits the splash's two seconds, and prints what the
 * screens put on screen. Not one of the suite's tests (its name doesn't end in Test).
 */
@RunWith(RobolectricTestRunner.class)
public class ShowStart {
    @Rule
    public final WalletReplies.StandIn server = new WalletReplies.StandIn();

    @Test
    public void show() throws Exception {
        // No Firebase project can be had here: the push client gets local options.
        WalletReplies.startFirebase();

        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        // The connectivity service is looked up under a hidden name, which the stand-in turns
        // into a placeholder: the real service is registered under that placeholder.
        WalletReplies.online(splash);
        print("SplashScreen", splash);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = shadowOf(splash).getNextStartedActivity();
        System.out.println("after 2 s the splash opened: " + (next == null ? "nothing" : next.getComponent().getClassName()));

        // The splash's extra and the key LoginActivity reads it under are two hidden strings,
        // which the stand-in keeps apart: the login screen gets the extra under its own key.
        Intent login = new Intent(splash, LoginActivity.class)
                .putExtra(StringDecryptor.decrypt(119787606048719547L), StringDecryptor.decrypt(119870455967859387L));
        print("LoginActivity", Robolectric.buildActivity(LoginActivity.class, login).setup().get());
    }

    private static void print(String title, Activity activity) {
        System.out.println("== " + title);
        print(activity.getWindow().getDecorView(), "");
    }

    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : "";
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        if (!id.isEmpty() || !text.isEmpty()) {
            System.out.println(indent + view.getClass().getSimpleName() + " " + id + text);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
