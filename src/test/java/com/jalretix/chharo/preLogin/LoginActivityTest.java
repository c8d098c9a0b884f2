/*
 * Drives LoginActivity under Robolectric against the WalletReplies rule, a local HTTP server that
 * records each request body and answers with replies the test queued. Each test opens the screen
 * through openLogin, acts on views or sets fields directly, idles the main looper so a reply is
 * delivered, and then reads which screen was started. Requests run at once on the thread that
 * starts them, so a reply must be queued before the tap. A field the reply is read under can still
 * be set after the tap and before the idle.
 */
package com.jalretix.chharo.preLogin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.jalretix.chharo.payments.WalletReplies.click;
import static com.jalretix.chharo.payments.WalletReplies.openLogin;
import static com.jalretix.chharo.payments.WalletReplies.s;
import static com.jalretix.chharo.payments.WalletReplies.tap;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalretix.chharo.R;

import com.jalretix.chharo.payments.WalletReplies;
import com.jalretix.chharo.preLogin.Forex.ForexActivity;
import com.jalretix.chharo.preLogin.ForgotMPin.ForgotMpinActivity;
import com.jalretix.chharo.preLogin.SignUp.SignUpActivity;
import com.jalretix.chharo.ui.Dashboard.DashboardActivity;
import com.jalretix.chharo.preLogin.LocateUs.LocateUsActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The MPIN login and its pre-login shortcut bar and side menu.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    /**
     * A new server and server URL property for each test; requests lists the bodies received, in
     * order, and each queued reply is used once.
     */
    @Rule
    public final WalletReplies server = new WalletReplies();

    /**
     * Each call takes intents off the started queue, skipping ones with no component, so
     * successive asserts see successive launches; null means nothing was started since the last
     * call.
     */
    private static String nextScreen(LoginActivity activity) {
        Intent next = WalletReplies.nextScreen(activity);
        return next == null ? null : next.getComponent().getClassName();
    }
    @Test
    public void loginIsSentOnlyForFourDigitMpinWithMobileNumber() {
        LoginActivity login = openLogin();

        login.edtMpin.setText("1234");
        assertNull(login.networkTask);

        login.edtMobileNumber.setText("17123456");
        // A mobile number with a three-digit MPIN still sends nothing.
        login.edtMpin.setText("123");
        assertNull(login.networkTask);

        login.edtMpin.setText("1234");
        assertNotNull(login.networkTask);
    }

    @Test
    public void preLoginMenuOpensItsScreens() {
        // No idle follows these clicks: startActivity is recorded at once, so nextScreen sees the
        // launch straight away.
        LoginActivity login = openLogin();

        login.llLocateUs.performClick();
        assertEquals(LocateUsActivity.class.getName(), nextScreen(login));

        login.llContactUs.performClick();
        assertEquals(ContactUsActivity.class.getName(), nextScreen(login));

        // Scan and pay needs an active session; without one only a message is shown.
        login.llScanPay.performClick();
        assertNull(nextScreen(login));

        // Row 1 is handled by the list's own touch listener, so tapRow lays the list out at 1000
        // by 2000 and sends a down and an up at the row's centre.
        WalletReplies.tapRow(login.rvSlide, 1);
        assertEquals(PostFeedBack.class.getName(), nextScreen(login));
    }

    @Test
    public void forexReplyOpensTheForexScreenNotTheLoginHandling() throws Exception {
        LoginActivity login = openLogin();
        server.reply(s(119787236681532091L), s(119787206616761019L),
                s(119787142192251579L), new JSONObject().put(s(119787107832513211L), new JSONArray()));

        login.llForex.performClick();
        // The tap's action and the one the reply is read for are two hidden ids here.
        login.selectedAction = s(119787193731859131L);
        // The reply is read here, when its main-looper post runs, so the action set just above is
        // the one it is matched against.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(ForexActivity.class.getName(), nextScreen(login));
    }

    @Test
    public void loginReplyOpensTheDashboardWithItsMenu() throws Exception {
        Intent next = server.logIn(new JSONObject().put("name", "Asha"));
        assertEquals(DashboardActivity.class.getName(), next.getComponent().getClassName());

        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class, next).setup().get();
        // The list is given a 1000 by 2000 box so its rows are created; six of them are counted.
        dashboard.rvList.measure(0, 0);
        dashboard.rvList.layout(0, 0, 1000, 2000);
        assertEquals(6, dashboard.rvList.getChildCount());
    }

    @Test
    public void dashboardLogoutAndBellShowAndATapOnLogoutAsksToLogOut() throws Exception {
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class,
                server.logIn(new JSONObject().put("name", "Asha"))).setup().get();
        View logout = dashboard.findViewById(R.id.imvLogOutDashboard);
        // A positive height shows each icon was laid out at setup and not left gone.
        assertTrue(logout.getHeight() > 0);
        assertTrue(dashboard.findViewById(R.id.imvNotificationLogOut).getHeight() > 0);

        // tap goes through the window, so it reaches the logout icon only because the icon has a
        // size.
        tap(logout);
        TextView message = ShadowDialog.getLatestDialog().findViewById(com.google.android.material.R.id.message);
        assertEquals(dashboard.getString(R.string.msg_confirm_logout), message.getText().toString());
        // The dialog's window is transparent, so its words need their own background.
        View content = ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        // 255 is a fully opaque background.
        assertEquals(255, content.getBackground().getAlpha());
    }

    @Test
    public void forgotMpinAndSignUpLinksOpenTheirScreens() throws Exception {
        LoginActivity login = openLogin();
        assertEquals("Forgot MPIN", login.txvForgotMpinClick.getText().toString());
        assertEquals("Sign up", login.txvNewUserSignUp.getText().toString());

        click(login.txvForgotMpinClick);
        assertEquals(ForgotMpinActivity.class.getName(), nextScreen(login));

        // Sign up asks the server first; its reply carries the sign-up transaction key.
        server.reply(s(119879462514279099L), s(119879432449508027L),
                s(119879419564606139L), new JSONObject().put(s(119879385204867771L), "T1"));
        login.txvNewUserSignUp.performClick();
        // The reply is read under the hidden request type that in the real app is the one the tap
        // sets; the stand-in gives the two numbers different texts.
        login.requestType = s(119879492579050171L);
        shadowOf(Looper.getMainLooper()).idle();
        // One request shows the tap asked the server once; the reply's transaction key then opens
        // the sign-up screen.
        assertEquals(1, server.requests.size());
        assertEquals(SignUpActivity.class.getName(), nextScreen(login));
    }
}
