/*
 * Checks LocateUsActivity's branch lookup and the MapActivity it opens. setUp registers
 * connectivity and a location manager with an enabled provider under the names s gives. Map tests
 * skip the location fix and the network fetch: they hand a two-branch answer to the fetch task and
 * open the screen it starts.
 */
package com.jalretix.chharo.prelogin;

import static com.jalretix.chharo.payments.WalletReplies.s;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import org.robolectric.RuntimeEnvironment;

import com.jalretix.chharo.R;
import com.jalretix.chharo.preLogin.LocateUs.LocateUsActivity;
import com.jalretix.chharo.preLogin.LocateUs.MapActivity;
import com.jalretix.chharo.payments.WalletReplies;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import unnamed.AppDialogs;

@RunWith(RobolectricTestRunner.class)
public class LocateUsTest {
    @Rule
    public final WalletReplies server = new WalletReplies();
    private LocateUsActivity activity;

    @Before
    public void setUp() throws Exception {
        AppDialogs.appPackage = System.getProperty("chharo.server.url");
        activity = Robolectric.buildActivity(LocateUsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LocateUsActivity.class).putExtra(s(119787606048719547L), s(119788091380023995L))).setup().get();
        WalletReplies.online(activity);
        LocationManager locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        // The provider and the location manager are registered under the names s gives for their
        // ids, so the screen's lookups find them.
        shadowOf(locationManager).setProviderEnabled(s(119775318147285691L), true);
        WalletReplies.register(activity, s(119775356801991355L), locationManager);
    }

    /**
     * One place as the server lists it; only name, latitude and longitude differ between the two
     * used here, Main at 27.7, 85.3 and Lakeside at 28.2, 83.9.
     */
    private static JSONObject place(String name, String lat, String lng) throws Exception {
        return new JSONObject().put("name", name).put("address", "Road 1").put("type", "BRANCH").put("area", "Centre")
                .put("latitude", lat).put("longitude", lng).put("distance", "2.4");
    }

    @Test
    public void branchLookupWithoutPermissionAsksForIt() {
        // No location permission is granted in this test, so the tap shows a toast and requests
        // one.
        activity.llBranch.performClick();
        assertEquals(activity.getString(R.string.permission_request), ShadowToast.getTextOfLatestToast());
        assertEquals(s(119889542802522811L), shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
    }

    /**
     * Hands the branch lookup's answer to the fetch task and opens the map that it starts. The
     * fetch's scheme names are hidden strings the stand-in can't give as "http", so the server's
     * answer is handed to the task as it would arrive.
     */
    private MapActivity openMapOnTwoBranches() throws Exception {
        LocateUsActivity.LocationFetchTask task = activity.new LocationFetchTask();
        // onPreExecute then onPostExecute with the answer, in the order AsyncTask calls them; the
        // idle runs anything they posted before the started intent is read.
        task.onPreExecute();
        task.onPostExecute(new JSONArray().put(place("Main", "27.7", "85.3")).put(place("Lakeside", "28.2", "83.9")).toString());
        shadowOf(Looper.getMainLooper()).idle();
        // The origin under the key the screen reads.
        Intent next = shadowOf(activity).getNextStartedActivity().putExtra(s(119787606048719547L), s(119890006658990779L));
        return Robolectric.buildActivity(MapActivity.class, next).setup().get();
    }

    @Test
    public void branchRowOpensTheMapWhoseHintedBoxFilters() throws Exception {
        shadowOf(activity.getApplication()).grantPermissions(s(119889714601214651L));
        // The row sets the lookup's type and asks the fused location client, which no Play
        // services app answers here.
        activity.llBranch.performClick();
        MapActivity map = openMapOnTwoBranches();
        EditText box = map.findViewById(R.id.search_location);
        assertEquals(activity.getString(R.string.hint_search_branch), box.getHint().toString());
        // main matches Main and not Lakeside, so the filtered list holds 1 of the 2 places.
        box.setText("main");
        assertEquals(1, map.mapListView.getAdapter().getCount());
    }

    @Test
    public void foundBranchesAreListedAndSearchedAndTheRouteStartsAtTheUser() throws Exception {
        // The user's position as LocateUsActivity stores it from its location fix.
        activity.getSharedPreferences(s(119783676153643707L), Context.MODE_PRIVATE).edit()
                .putString(s(119783641793905339L), "26.5" + s(119890590774543035L) + "87.2").commit();
        // Set directly, as the branch row would set it, so the map opens titled for branches.
        activity.locationType = s(119890848472580795L);
        MapActivity map = openMapOnTwoBranches();
        assertEquals(activity.getString(R.string.title_locate_branches), map.titleView.getText().toString());
        assertEquals(2, map.mapListView.getAdapter().getCount());
        // lake leaves only Lakeside, and the list stays visible.
        map.searchlocation.setText("lake");
        assertEquals(1, map.mapListView.getAdapter().getCount());
        assertEquals(View.VISIBLE, map.mapListView.getVisibility());

        // Item 0 of the filtered list is Lakeside, so the route runs from the stored 26.5, 87.2 to
        // 28.2, 83.9 and never names Main's 27.7.
        map.mapListView.performItemClick(null, 0, 0);
        String route = shadowOf(map).getNextStartedActivity().getDataString();
        // From the user's position to the tapped place.
        assertTrue(route.contains("26.5") && route.indexOf("26.5") < route.indexOf("28.2"));
        assertTrue(route.contains("83.9"));
        assertFalse(route.contains("27.7"));
    }
}
