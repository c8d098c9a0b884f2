/*
 * Shows stored locations as a searchable list and as map markers, and when a list row is picked it
 * launches another activity with a URI built from the user's position and the picked place.
 * onCreate sets the title and hint from an intent extra and calls loadLocations. loadLocations
 * parses a JSON list kept in shared preferences into parallel name, snippet, latitude and
 * longitude lists, fills the static adapter, wires the search filter and requests the map. When
 * the map is ready, onMapReady parses the same preference again into LocationEntry objects. For
 * certain stored categories it adds a marker for the user and markers for entries whose type fits
 * the category. onItemClick maps the clicked filtered row back to the full list, stores that row's
 * coordinates, and reads them back to build the outgoing intent.
 */
package com.jalretix.chharo.preLogin.LocateUs;

import android.text.TextUtils;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.jalretix.chharo.R;
import com.jalretix.chharo.Utils.PreLoginBaseActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import unnamed.AppDialogs;
import unnamed.AppFonts;
import unnamed.JsonList;
import unnamed.JsonParser;
import unnamed.LocationEntry;
import unnamed.MapItem;
import unnamed.MapListAdapter;
import unnamed.MiscHelpers;
import unnamed.RequestParams;
import unnamed.SessionStore;
import unnamed.StringDecryptor;

/**
 * Registers itself through getMapAsync and as the list's item click listener, so onMapReady and
 * onItemClick run on this instance and share its fields.
 */
public class MapActivity extends PreLoginBaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, OnMapReadyCallback {

    /**
     * category starts as a fixed string from the constructor and is overwritten by getPref reads
     * in loadLocations and onMapReady before it is compared. searchText holds the latest search
     * box text.
     */
    public String searchText, category;
    /**
     * Static, so each loadLocations call replaces the adapter that the search watcher and
     * onItemClick reach through MapActivity.listAdapter, including those of any other live
     * instance.
     */
    public static MapListAdapter listAdapter;
    public GoogleMap map;
    /**
     * Array copies of names and snippets, made in loadLocations; nameArray sets how many numbered
     * list rows are built.
     */
    public String[] nameArray;
    public String[] snippetArray;
    /**
     * Intent extra read in onCreate that picks one of three hint and title pairs.
     */
    public String launchSource;
    /**
     * names, snippets, longitudes and latitudes are filled together, one element per parsed entry,
     * so index k refers to the same place in all four.
     */
    public List<String> snippets;
    public List<String> names;
    public ArrayList<String> longitudes;
    public ArrayList<String> latitudes;
    @BindView(R.id.map_listView)
    public ListView mapListView;
    @BindView(R.id.search_location)
    public EditText searchlocation;
    /**
     * Keyed by a fixed prefix plus the trimmed entry name; addressParams receives latitude strings
     * and contactParams receives longitude strings. Two entries with the same trimmed name produce
     * the same key.
     */
    public RequestParams addressParams = new RequestParams();
    public RequestParams contactParams = new RequestParams();

    @BindView(R.id.iv_back)
    public ImageView ivBack;
    public TextView titleView;

    /**
     * Set by onMapReady. It is null when parsing the stored list failed, and the marker loop
     * checks for that.
     */
    public LocationEntry[] locations;
    /**
     * Looked up by id in loadLocations, which then asks it for the map asynchronously.
     */
    public SupportMapFragment mapFragment;

    public MapActivity() {
        // Gives category a value before the first getPref read replaces it.
        this.category = StringDecryptor.decrypt(119889147665531579L);
    }

    /**
     * Reads key str from a fixed preference file, with a fixed string as the default when the key
     * is absent. A null result is replaced by a second fixed string before returning, because
     * callers call equalsIgnoreCase and similar methods on the result directly.
     */
    public String getPref(String str) {
        String liveLocation = getSharedPreferences(StringDecryptor.decrypt(119889199205139131L), 0).getString(str, StringDecryptor.decrypt(119886888512733883L));
        if (liveLocation == null) {
            return StringDecryptor.decrypt(119886884217766587L);
        }
        return liveLocation;
    }
    /**
     * Turns a drawable resource into a marker icon: it renders the drawable at its intrinsic size
     * into an ARGB_8888 bitmap and wraps that bitmap. The drawable must report a positive
     * intrinsic width and height, or Bitmap.createBitmap rejects the size.
     */
    public final BitmapDescriptor createMarkerIcon(Context context, int drawableRes) {
        Drawable drawable = ContextCompat.getDrawable(context, drawableRes);
        // Bounds must be set before draw. A drawable with empty bounds paints nothing, which would
        // give a transparent icon.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(
                drawable.getIntrinsicWidth(),
                drawable.getIntrinsicHeight(),
                Bitmap.Config.ARGB_8888
        );
        Canvas canvas = new Canvas(bitmap);
        // Drawing into the Canvas writes straight into bitmap, which is then handed to
        // BitmapDescriptorFactory.
        drawable.draw(canvas);
        return BitmapDescriptorFactory.fromBitmap(bitmap);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Typefaces are loaded before the layout is inflated, and titleView later reads
        // AppFonts.titleTypeface.
        super.onCreate(savedInstanceState);

        AppDialogs.noOp();
        AppDialogs.loadTypefaces(this);

        setContentView(2131427457);
        // Binding must follow setContentView, because ButterKnife finds the annotated views in the
        // inflated layout.
        ButterKnife.bind(this);

        titleView = (TextView) findViewById(R.id.tv_header_title);

        // The extra is compared against three fixed strings. If none matches, the hint and title
        // keep whatever the layout defines.
        launchSource = getIntent().getStringExtra(StringDecryptor.decrypt(119889968004285115L));
        if (launchSource.equals(StringDecryptor.decrypt(119890848472580795L))) {
            searchlocation.setHint(getResources().getString(2131755456));
            titleView.setText(getResources().getString(2131755319));
        } else if (launchSource.equals(StringDecryptor.decrypt(119890818407809723L))) {
            searchlocation.setHint(getResources().getString(2131755454));
            titleView.setText(getResources().getString(2131755317));
        } else if (launchSource.equals(StringDecryptor.decrypt(119890801227940539L))) {
            searchlocation.setHint(getResources().getString(2131755455));
            titleView.setText(getResources().getString(2131755318));
        }

        // Loading Fonts
        titleView.setTypeface(AppFonts.titleTypeface);

        // The header back icon goes through onBackPressed, which only finishes this activity.
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // Any exception escaping loadLocations shows a message box built from a string resource
        // instead of crashing onCreate.
        try {
            loadLocations();
        } catch (Exception e) {
            AppDialogs.showMessageBox(getResources().getString(2131755027),MapActivity.this);
        }
    }

    /**
     * Runs once the map from getMapAsync in loadLocations is available. It re-parses the same
     * preference key that loadLocations read, into LocationEntry objects stored in locations, and
     * then places markers only when the stored category is one of the listed values. Whatever the
     * category, it finally tries to turn on the my-location layer.
     */
    public void onMapReady(GoogleMap googleMap) {
        map = googleMap;
        String pref = getPref(StringDecryptor.decrypt(119890195637551803L));
        LocationEntry[] entryArray;
        try {
            // Each element of the JSON list is turned back into text and parsed again as a
            // RequestParams object, which LocationEntry.fromJson fills itself from.
            ArrayList entries = new ArrayList();
            JsonParser parser = new JsonParser();
            JsonList jsonList = (JsonList) parser.parse(pref);
            for (int i = 0; i < jsonList.size(); i++) {
                LocationEntry entry = new LocationEntry();
                entry.fromJson((RequestParams) parser.parse(jsonList.get(i).toString()));
                entries.add(entry);
            }
            // Copies the collected entries into an array of the same length and order.
            entryArray = new LocationEntry[entries.size()];
            for (int i2 = 0; i2 < entries.size(); i2++) {
                entryArray[i2] = (LocationEntry) entries.get(i2);
            }
        } catch (Exception e) {
            // Parsing is all or nothing: a failure on any element, including a failed cast to
            // JsonList or RequestParams, drops every entry parsed so far and leaves locations
            // null.
            entryArray = null;
        }
        this.locations = entryArray;
        this.category = getPref(StringDecryptor.decrypt(119886811203322555L));
        // Sixteen accepted category strings. For any other category no markers are added, and only
        // the my-location layer is attempted below.
        if (this.category.equalsIgnoreCase(StringDecryptor.decrypt(119886772548616891L)) || this.category.equalsIgnoreCase(StringDecryptor.decrypt(119886733893911227L)) || this.category.equalsIgnoreCase(StringDecryptor.decrypt(119886703829140155L)) || this.category.equalsIgnoreCase(StringDecryptor.decrypt(119886686649270971L)) || this.category.equalsIgnoreCase(StringDecryptor.decrypt(119886660879467195L)) || this.category.equalsIgnoreCase(StringDecryptor.decrypt(119886622224761531L)) || this.category.equalsIgnoreCase(StringDecryptor.decrypt(119886557800252091L)) || this.category.equalsIgnoreCase(StringDecryptor.decrypt(119886506260644539L)) || this.category.equalsIgnoreCase(StringDecryptor.decrypt(119886446131102395L)) || this.category.equalsIgnoreCase(StringDecryptor.decrypt(119886403181429435L)) || this.category.equalsIgnoreCase(StringDecryptor.decrypt(119886364526723771L)) || this.category.equalsIgnoreCase(StringDecryptor.decrypt(119886312987116219L)) || this.category.equalsIgnoreCase(StringDecryptor.decrypt(119886248562606779L)) || this.category.equalsIgnoreCase(StringDecryptor.decrypt(119886171253195451L)) || this.category.equalsIgnoreCase(StringDecryptor.decrypt(119886098238751419L)) || this.category.equalsIgnoreCase(StringDecryptor.decrypt(119886012339405499L))) {
            // The user's stored position is split with AppFonts.splitPart: part 0 is parsed as
            // latitude and part 1 as longitude. A non-numeric part makes Double.valueOf throw
            // NumberFormatException out of onMapReady, because this code is outside the try
            // blocks.
            double latitude = Double.valueOf(AppFonts.splitPart(SessionStore.getCurrentLocation(this), StringDecryptor.decrypt(119885913555157691L), 0)).doubleValue();
            double longitude = Double.valueOf(AppFonts.splitPart(SessionStore.getCurrentLocation(this), StringDecryptor.decrypt(119885904965223099L), 1)).doubleValue();
            LatLng googleMarkerLatLng = new LatLng(latitude, longitude);
            // The user's own marker uses a dedicated drawable through createMarkerIcon.
            this.map.addMarker(new MarkerOptions().position(googleMarkerLatLng).title(StringDecryptor.decrypt(119885896375288507L)).icon(createMarkerIcon(MapActivity.this, 2131165428)));
            // The camera is moved to the point first, and then animated to the same point at zoom
            // level 12.
            this.map.moveCamera(CameraUpdateFactory.newLatLng(googleMarkerLatLng));
            this.map.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), 12.0f));
            String key = StringDecryptor.decrypt(119885823360844475L);
            // Writing null for a key with SharedPreferences.Editor removes that key once the edit
            // is applied.
            SharedPreferences.Editor edit = getSharedPreferences(StringDecryptor.decrypt(119886957232210619L), 0).edit();
            edit.putString(key, null);
            edit.apply();
            for (int i3 = 0; this.locations != null && i3 < this.locations.length; i3++) {
                // On a parse failure the previous position is reused
                try {
                    // Because googleMarkerLatLng starts as the user's position, an entry whose
                    // coordinates fail to parse before any earlier success gets its marker at the
                    // user's own location.
                    googleMarkerLatLng = new LatLng(Double.parseDouble(this.locations[i3].latitude()), Double.parseDouble(this.locations[i3].longitude()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                LocationEntry[] allEntries = this.locations;
                String type = allEntries[i3].type;
                String code = allEntries[i3].code;
                String details = allEntries[i3].details;
                // Snippet and title are built by concatenating fixed strings with the entry's
                // details and area, and with its type and code.
                String snippet = StringDecryptor.decrypt(119885784706138811L) + details + StringDecryptor.decrypt(119885720281629371L) + this.locations[i3].area;
                String title = StringDecryptor.decrypt(119885673036989115L) + type + StringDecryptor.decrypt(119885668742021819L) + code;
                // Fourteen category branches follow. Each one adds markers only for entries whose
                // type matches one of that branch's fixed strings, using
                // MiscHelpers.addMarkerWithIcon with one of two drawable ids. Entries of any other
                // type get no marker, and no other category branch is tried.
                if (this.category.equalsIgnoreCase(StringDecryptor.decrypt(119885651562152635L))) {
                    if (type.equalsIgnoreCase(StringDecryptor.decrypt(119885621497381563L))) {
                        GoogleMap targetMap = this.map;
                        MiscHelpers.addMarkerWithIcon(2131165286, MiscHelpers.buildMarkerOptions(googleMarkerLatLng, title, snippet), targetMap);
                    }
                } else if (this.category.equalsIgnoreCase(StringDecryptor.decrypt(119885591432610491L))) {
                    if (type.equalsIgnoreCase(StringDecryptor.decrypt(119885527008101051L))) {
                        GoogleMap targetMap = this.map;
                        MiscHelpers.addMarkerWithIcon(2131165286, MiscHelpers.buildMarkerOptions(googleMarkerLatLng, title, snippet), targetMap);
                    } else if (type.equalsIgnoreCase(StringDecryptor.decrypt(119885496943329979L))) {
                        GoogleMap targetMap = this.map;
                        MiscHelpers.addMarkerWithIcon(2131165286, MiscHelpers.buildMarkerOptions(googleMarkerLatLng, title, snippet), targetMap);
                    }
                } else if (this.category.equalsIgnoreCase(StringDecryptor.decrypt(119885458288624315L))) {
                    if (type.equalsIgnoreCase(StringDecryptor.decrypt(119885441108755131L))) {
                        GoogleMap targetMap = this.map;
                        MiscHelpers.addMarkerWithIcon(2131165281, MiscHelpers.buildMarkerOptions(googleMarkerLatLng, title, snippet), targetMap);
                    }
                } else if (this.category.equalsIgnoreCase(StringDecryptor.decrypt(119885423928885947L))) {
                    if (type.equalsIgnoreCase(StringDecryptor.decrypt(119885372389278395L))) {
                        GoogleMap targetMap = this.map;
                        MiscHelpers.addMarkerWithIcon(2131165281, MiscHelpers.buildMarkerOptions(googleMarkerLatLng, title, snippet), targetMap);
                    } else if (type.equalsIgnoreCase(StringDecryptor.decrypt(119885355209409211L))) {
                        GoogleMap targetMap = this.map;
                        MiscHelpers.addMarkerWithIcon(2131165286, MiscHelpers.buildMarkerOptions(googleMarkerLatLng, title, snippet), targetMap);
                    }
                } else if (this.category.equalsIgnoreCase(StringDecryptor.decrypt(119885316554703547L))) {
                    if (type.equalsIgnoreCase(StringDecryptor.decrypt(119885290784899771L))) {
                        GoogleMap targetMap = this.map;
                        MiscHelpers.addMarkerWithIcon(2131165286, MiscHelpers.buildMarkerOptions(googleMarkerLatLng, title, snippet), targetMap);
                    }
                } else if (this.category.equalsIgnoreCase(StringDecryptor.decrypt(119885265015095995L))) {
                    if (type.equalsIgnoreCase(StringDecryptor.decrypt(119885204885553851L))) {
                        GoogleMap targetMap = this.map;
                        MiscHelpers.addMarkerWithIcon(2131165286, MiscHelpers.buildMarkerOptions(googleMarkerLatLng, title, snippet), targetMap);
                    } else if (type.equalsIgnoreCase(StringDecryptor.decrypt(119885179115750075L))) {
                        GoogleMap targetMap = this.map;
                        MiscHelpers.addMarkerWithIcon(2131165286, MiscHelpers.buildMarkerOptions(googleMarkerLatLng, title, snippet), targetMap);
                    }
                } else if (this.category.equalsIgnoreCase(StringDecryptor.decrypt(119885140461044411L))) {
                    if (type.equalsIgnoreCase(StringDecryptor.decrypt(119885101806338747L))) {
                        GoogleMap targetMap = this.map;
                        MiscHelpers.addMarkerWithIcon(2131165286, MiscHelpers.buildMarkerOptions(googleMarkerLatLng, title, snippet), targetMap);
                    }
                } else if (this.category.equalsIgnoreCase(StringDecryptor.decrypt(119885063151633083L))) {
                    if (type.equalsIgnoreCase(StringDecryptor.decrypt(119885020201960123L))) {
                        GoogleMap targetMap = this.map;
                        MiscHelpers.addMarkerWithIcon(2131165281, MiscHelpers.buildMarkerOptions(googleMarkerLatLng, title, snippet), targetMap);
                    } else if (type.equalsIgnoreCase(StringDecryptor.decrypt(119885003022090939L))) {
                        GoogleMap targetMap = this.map;
                        MiscHelpers.addMarkerWithIcon(2131165286, MiscHelpers.buildMarkerOptions(googleMarkerLatLng, title, snippet), targetMap);
                    }
                } else if (this.category.equalsIgnoreCase(StringDecryptor.decrypt(119884972957319867L))) {
                    if (type.equalsIgnoreCase(StringDecryptor.decrypt(119884895647908539L))) {
                        GoogleMap targetMap = this.map;
                        MiscHelpers.addMarkerWithIcon(2131165281, MiscHelpers.buildMarkerOptions(googleMarkerLatLng, title, snippet), targetMap);
                    } else if (type.equalsIgnoreCase(StringDecryptor.decrypt(119884878468039355L))) {
                        GoogleMap targetMap = this.map;
                        MiscHelpers.addMarkerWithIcon(2131165286, MiscHelpers.buildMarkerOptions(googleMarkerLatLng, title, snippet), targetMap);
                    } else if (type.equalsIgnoreCase(StringDecryptor.decrypt(119884848403268283L))) {
                        GoogleMap targetMap = this.map;
                        MiscHelpers.addMarkerWithIcon(2131165286, MiscHelpers.buildMarkerOptions(googleMarkerLatLng, title, snippet), targetMap);
                    }
                } else if (this.category.equalsIgnoreCase(StringDecryptor.decrypt(119884809748562619L))) {
                    if (type.equalsIgnoreCase(StringDecryptor.decrypt(119884745324053179L))) {
                        GoogleMap targetMap = this.map;
                        MiscHelpers.addMarkerWithIcon(2131165281, MiscHelpers.buildMarkerOptions(googleMarkerLatLng, title, snippet), targetMap);
                    } else if (type.equalsIgnoreCase(StringDecryptor.decrypt(119884728144183995L))) {
                        GoogleMap targetMap = this.map;
                        MiscHelpers.addMarkerWithIcon(2131165286, MiscHelpers.buildMarkerOptions(googleMarkerLatLng, title, snippet), targetMap);
                    } else if (type.equalsIgnoreCase(StringDecryptor.decrypt(119884698079412923L))) {
                        GoogleMap targetMap = this.map;
                        MiscHelpers.addMarkerWithIcon(2131165286, MiscHelpers.buildMarkerOptions(googleMarkerLatLng, title, snippet), targetMap);
                    }
                } else if (this.category.equalsIgnoreCase(StringDecryptor.decrypt(119884672309609147L))) {
                    if (type.equalsIgnoreCase(StringDecryptor.decrypt(119884633654903483L))) {
                        GoogleMap targetMap = this.map;
                        MiscHelpers.addMarkerWithIcon(2131165281, MiscHelpers.buildMarkerOptions(googleMarkerLatLng, title, snippet), targetMap);
                    } else if (type.equalsIgnoreCase(StringDecryptor.decrypt(119884616475034299L))) {
                        GoogleMap targetMap = this.map;
                        MiscHelpers.addMarkerWithIcon(2131165286, MiscHelpers.buildMarkerOptions(googleMarkerLatLng, title, snippet), targetMap);
                    }
                } else if (this.category.equalsIgnoreCase(StringDecryptor.decrypt(119884590705230523L))) {
                    if (type.equalsIgnoreCase(StringDecryptor.decrypt(119884517690786491L))) {
                        GoogleMap targetMap = this.map;
                        MiscHelpers.addMarkerWithIcon(2131165281, MiscHelpers.buildMarkerOptions(googleMarkerLatLng, title, snippet), targetMap);
                    } else if (type.equalsIgnoreCase(StringDecryptor.decrypt(119884500510917307L))) {
                        GoogleMap targetMap = this.map;
                        MiscHelpers.addMarkerWithIcon(2131165286, MiscHelpers.buildMarkerOptions(googleMarkerLatLng, title, snippet), targetMap);
                    } else if (type.equalsIgnoreCase(StringDecryptor.decrypt(119884474741113531L))) {
                        GoogleMap targetMap = this.map;
                        MiscHelpers.addMarkerWithIcon(2131165286, MiscHelpers.buildMarkerOptions(googleMarkerLatLng, title, snippet), targetMap);
                    }
                } else if (this.category.equalsIgnoreCase(StringDecryptor.decrypt(119884436086407867L))) {
                    if (type.equalsIgnoreCase(StringDecryptor.decrypt(119884384546800315L))) {
                        GoogleMap targetMap = this.map;
                        MiscHelpers.addMarkerWithIcon(2131165286, MiscHelpers.buildMarkerOptions(googleMarkerLatLng, title, snippet), targetMap);
                    } else if (type.equalsIgnoreCase(StringDecryptor.decrypt(119884354482029243L))) {
                        GoogleMap targetMap = this.map;
                        MiscHelpers.addMarkerWithIcon(2131165286, MiscHelpers.buildMarkerOptions(googleMarkerLatLng, title, snippet), targetMap);
                    }
                } else if (this.category.equalsIgnoreCase(StringDecryptor.decrypt(119884328712225467L))) {
                    if (type.equalsIgnoreCase(StringDecryptor.decrypt(119884242812879547L))) {
                        GoogleMap targetMap = this.map;
                        MiscHelpers.addMarkerWithIcon(2131165286, MiscHelpers.buildMarkerOptions(googleMarkerLatLng, title, snippet), targetMap);
                    } else if (type.equalsIgnoreCase(StringDecryptor.decrypt(119884212748108475L))) {
                        GoogleMap targetMap = this.map;
                        MiscHelpers.addMarkerWithIcon(2131165286, MiscHelpers.buildMarkerOptions(googleMarkerLatLng, title, snippet), targetMap);
                    } else if (type.equalsIgnoreCase(StringDecryptor.decrypt(119884186978304699L))) {
                        GoogleMap targetMap = this.map;
                        MiscHelpers.addMarkerWithIcon(2131165286, MiscHelpers.buildMarkerOptions(googleMarkerLatLng, title, snippet), targetMap);
                    }
                } else if (type.equalsIgnoreCase(StringDecryptor.decrypt(119884148323599035L))) {
                    // Here the title is extended with a fixed string and the LatLng's string form,
                    // and the icon comes from createMarkerIcon with its own drawable.
                    map.addMarker(new MarkerOptions().position(googleMarkerLatLng).title(MiscHelpers.newBuilder(title).append(StringDecryptor.decrypt(119884131143729851L)).append(googleMarkerLatLng).toString()).snippet(snippet).icon(createMarkerIcon(MapActivity.this, 2131165425)));
                } else if (type.equalsIgnoreCase(StringDecryptor.decrypt(119884118258827963L))) {
                    map.addMarker(new MarkerOptions().position(googleMarkerLatLng).title(MiscHelpers.newBuilder(title).append(StringDecryptor.decrypt(119884088194056891L)).append(googleMarkerLatLng).toString()).snippet(snippet).icon(createMarkerIcon(MapActivity.this, 2131165426)));
                } else if (type.equalsIgnoreCase(StringDecryptor.decrypt(119884075309155003L))) {
                    // MiscHelpers.buildMarkerOptions yields MarkerOptions that are given a third
                    // drawable here before being added directly to the map.
                    map.addMarker(MiscHelpers.buildMarkerOptions(googleMarkerLatLng, title, snippet).icon(createMarkerIcon(MapActivity.this, 2131165427)));
                } else if (type.equalsIgnoreCase(StringDecryptor.decrypt(119884049539351227L))) {
                    GoogleMap targetMap = this.map;
                    MiscHelpers.addMarkerWithIcon(2131165286, MiscHelpers.buildMarkerOptions(googleMarkerLatLng, title, snippet), targetMap);
                }
            }
        }
        try {
            // Enabling the my-location layer throws SecurityException when location permission is
            // not granted. The exception is caught so the map and its markers stay usable.
            map.setMyLocationEnabled(true);
        } catch (SecurityException e) {
            e.getStackTrace();
        } catch (Exception e) {
            e.getStackTrace();
        }
    }

    /**
     * Builds the parallel lists names, snippets, longitudes and latitudes, which always share
     * indices, because every entry adds to all four in both branches. onItemClick relies on this
     * when it uses an item's place in the full list to index latitudes and longitudes.
     */
    public final void loadLocations() {
        // Same preference key that onMapReady parses, so the list and the map markers come from
        // one stored JSON list.
        String pref = getPref(StringDecryptor.decrypt(119890195637551803L));
        try {
            // The lists are created before parsing begins. If parsing fails partway, they keep
            // whatever entries were added so far, and the list view below is built from those.
            this.names = new ArrayList();
            this.snippets = new ArrayList();
            this.longitudes = new ArrayList();
            this.latitudes = new ArrayList();
            JsonParser jsonParser = new JsonParser();
            JsonList jsonList = (JsonList) jsonParser.parse(pref);
            for (int i3 = 0; i3 < jsonList.size(); i3++) {
                LocationEntry entry = new LocationEntry();
                entry.fromJson((RequestParams) jsonParser.parse(jsonList.get(i3).toString()));
                this.category = getPref(StringDecryptor.decrypt(119887945074688699L));
                // -1.0 marks an entry without a distance
                if (entry.distance != -1.0) {
                    this.names.add(entry.name.trim());
                    // The distance is rounded to the nearest whole number with Math.round; for
                    // example 2.6 becomes 3 and 2.4 becomes 2. It then sits between fixed strings
                    // after the address, type and area.
                    this.snippets.add(entry.address.trim() + StringDecryptor.decrypt(119887906419983035L) + entry.type.trim() + StringDecryptor.decrypt(119887872060244667L) + entry.area.trim() + StringDecryptor.decrypt(119887811930702523L) + Math.round(entry.distance) + StringDecryptor.decrypt(119887803340767931L));
                    this.longitudes.add(entry.longitude());
                    this.latitudes.add(entry.latitude());
                    this.addressParams.put(StringDecryptor.decrypt(119887786160898747L) + entry.name.trim(), StringDecryptor.decrypt(119887781865931451L) + entry.latitude().trim());
                    this.contactParams.put(StringDecryptor.decrypt(119887777570964155L) + entry.name.trim(), StringDecryptor.decrypt(119887773275996859L) + entry.longitude().trim());
                } else {
                    this.names.add(entry.name.trim());
                    // Without a distance, the snippet uses the address and area only, and unlike
                    // the other branch the area is not trimmed.
                    this.snippets.add(StringDecryptor.decrypt(119887768981029563L) + entry.address.trim() + StringDecryptor.decrypt(119887730326323899L) + entry.area + StringDecryptor.decrypt(119887661606847163L));
                    this.longitudes.add(entry.longitude());
                    this.latitudes.add(entry.latitude());
                    this.addressParams.put(StringDecryptor.decrypt(119887653016912571L) + entry.name.trim(), StringDecryptor.decrypt(119887648721945275L) + entry.latitude().trim());
                    this.contactParams.put(StringDecryptor.decrypt(119887644426977979L) + entry.name.trim(), StringDecryptor.decrypt(119887640132010683L) + entry.longitude().trim());
                }
            }
        } catch (Exception e) {
            StringDecryptor.decrypt(119887635837043387L);
        }
        // getMapAsync leads to onMapReady being called later on the main thread, so it runs after
        // loadLocations has returned.
        this.mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        this.mapFragment.getMapAsync(this);
        this.searchlocation = (EditText) findViewById(R.id.search_location);
        this.searchlocation.setTypeface(AppFonts.bodyTypeface);
        Button searchButton = (Button) findViewById(R.id.search_btn);
        this.mapListView = (ListView) findViewById(R.id.map_listView);
        // names and snippets are copied into arrays of equal size, so nameArray[k] and
        // snippetArray[k] describe the same entry.
        String[] nameValues = new String[this.names.size()];
        for (int i4 = 0; i4 < this.names.size(); i4++) {
            nameValues[i4] = this.names.get(i4);
        }
        this.nameArray = nameValues;
        String[] snippetValues = new String[this.snippets.size()];
        for (int i5 = 0; i5 < this.snippets.size(); i5++) {
            snippetValues[i5] = this.snippets.get(i5);
        }
        this.snippetArray = snippetValues;
        String[] coordinates = new String[this.longitudes.size()];
        // Joins each longitude and latitude with a fixed separator, in that order; the loop bound
        // is names.size(), which equals longitudes.size().
        for (int i6 = 0; i6 < this.names.size(); i6++) {
            coordinates[i6] = this.longitudes.get(i6) + StringDecryptor.decrypt(119887631542076091L) + this.latitudes.get(i6);
        }
        ArrayList numberedNames = new ArrayList();
        StringDecryptor.decrypt(119888816953049787L);
        // Row titles are numbered from 1 in stored order. For example, the third name becomes "3"
        // followed by a fixed separator and the name, so typing a digit in the search box can
        // match by position.
        for (int i7 = 0; i7 < this.nameArray.length; i7++) {
            numberedNames.add(MiscHelpers.newBuilder(String.valueOf(i7 + 1)).append(StringDecryptor.decrypt(119888812658082491L)).append(this.nameArray[i7]).toString());
        }
        ArrayList<MapItem> items = new ArrayList<>();
        for (int i9 = 0; i9 < numberedNames.size(); i9++) {
            // Each MapItem pairs a numbered title with the snippet at the same index. Both lists
            // come from the same entries, so the indexes line up.
            items.add(new MapItem((String) numberedNames.get(i9), this.snippetArray[i9]));
        }
        this.category = getPref(StringDecryptor.decrypt(119888804068147899L));
        // The adapter is built over items, which it exposes as allItems, and the search watcher
        // filters it into filteredItems.
        listAdapter = new MapListAdapter(this, items, AppFonts.bodyTypeface);
        if (!this.category.equalsIgnoreCase(StringDecryptor.decrypt(119888765413442235L)) && !this.category.equalsIgnoreCase(StringDecryptor.decrypt(119888700988932795L)) && !this.category.equalsIgnoreCase(StringDecryptor.decrypt(119888602204684987L)) && !this.category.equalsIgnoreCase(StringDecryptor.decrypt(119888559255012027L)) && !this.category.equalsIgnoreCase(StringDecryptor.decrypt(119888481945600699L)) && !this.category.equalsIgnoreCase(StringDecryptor.decrypt(119888443290895035L)) && !this.category.equalsIgnoreCase(StringDecryptor.decrypt(119888370276451003L)) && !this.category.equalsIgnoreCase(StringDecryptor.decrypt(119888318736843451L)) && !this.category.equalsIgnoreCase(StringDecryptor.decrypt(119888232837497531L)) && !this.category.equalsIgnoreCase(StringDecryptor.decrypt(119888202772726459L)) && !this.category.equalsIgnoreCase(StringDecryptor.decrypt(119888138348217019L)) && !this.category.equalsIgnoreCase(StringDecryptor.decrypt(119888121168347835L)) && !this.category.equalsIgnoreCase(StringDecryptor.decrypt(119888069628740283L)) && !this.category.equalsIgnoreCase(StringDecryptor.decrypt(119888043858936507L)) && !this.category.equalsIgnoreCase(StringDecryptor.decrypt(119887983729394363L))) {
            listAdapter.notifyDataSetChanged();
            this.mapListView.setAdapter(listAdapter);
        } else {
            listAdapter.notifyDataSetChanged();
            this.mapListView.setAdapter(listAdapter);
        }
        this.searchlocation.addTextChangedListener(new TextWatcher() {
            // Runs after each edit. Empty text hides the list (visibility 8 is View.GONE) and
            // returns before filtering. Any other text filters the adapter, shows the list (0 is
            // View.VISIBLE) and sets this activity as the item click listener. List clicks
            // therefore work only after a non-empty search.
            public void afterTextChanged(Editable editable) {
                MapActivity.this.searchText = MapActivity.this.searchlocation.getText().toString();
                if (MapActivity.this.searchText.length() == 0) {
                    MapActivity.this.mapListView.setVisibility(8);
                    return;
                }
                MapListAdapter adapter = MapActivity.listAdapter;
                String query = MapActivity.this.searchText;
                // Filter the list entries by the search text
                try {
                    // Matching is a case-insensitive substring test on the row title, with both
                    // sides lower-cased in the device's default locale. For example, "1" matches
                    // both "1…" and "10…".
                    String lowerQuery = query.toLowerCase(Locale.getDefault());
                    // filteredItems is cleared and refilled in place from allItems, so the
                    // adapter's full list is never changed by searching.
                    adapter.filteredItems.clear();
                    if (lowerQuery.length() == 0) {
                        adapter.filteredItems.addAll(adapter.allItems);
                    } else {
                        for (MapItem item : adapter.allItems) {
                            if (item.title.toLowerCase(Locale.getDefault()).contains(lowerQuery)) {
                                adapter.filteredItems.add(item);
                            }
                        }
                    }
                    // The adapter is told its data changed only after filteredItems is rebuilt. An
                    // exception while filtering skips this call, but the list is still shown
                    // below.
                    adapter.notifyDataSetChanged();
                } catch (Exception e) {
                }
                MapActivity.this.mapListView.setVisibility(0);
                MapActivity.this.mapListView.setOnItemClickListener(MapActivity.this);
            }

            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }
        });
    }

    /**
     * Handles a tap on a search result. It hides the list and puts the row's title text into the
     * search box. It stores the tapped place's coordinates, reads them back with
     * readStoredLocation, and starts an activity named by package and class with a URI built from
     * the user's position and those coordinates.
     */
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        String itemTitle = ((MapItem) this.mapListView.getItemAtPosition(i)).title;
        this.mapListView.setVisibility(8);
        if (!TextUtils.isEmpty(itemTitle)) {
            // Takes the part at index 1 of the numbered title, as returned by AppFonts.splitPart;
            // that part, rather than the whole title, goes into the search box.
            String titlePart = AppFonts.splitPart(itemTitle, StringDecryptor.decrypt(119887622952141499L), 1);
            // The clicked row is in the filtered list, so its place in the full list indexes the
            // coordinates.
            int index = listAdapter.allItems.indexOf(this.mapListView.getItemAtPosition(i));
            // Stored as latitude, a fixed separator, then longitude, so readStoredLocation below
            // splits part 0 as latitude and part 1 as longitude.
            String coordinates = this.latitudes.get(index) + StringDecryptor.decrypt(119887614362206907L) + this.longitudes.get(index);
            SharedPreferences.Editor edit = getSharedPreferences(StringDecryptor.decrypt(119889143370564283L), 0).edit();
            edit.putString(StringDecryptor.decrypt(119889109010825915L), coordinates);
            // apply updates the in-memory preferences at once, so the readStoredLocation calls
            // below already see this value even though the disk write happens later.
            edit.apply();
            itemTitle = titlePart;
        }
        this.searchlocation.setText(String.valueOf(itemTitle));
        // The current position is split the same way as in onMapReady: part 0 is latitude and part
        // 1 is longitude.
        String currentLat = AppFonts.splitPart(SessionStore.getCurrentLocation(this), StringDecryptor.decrypt(119887601477305019L), 0);
        String currentLng = AppFonts.splitPart(SessionStore.getCurrentLocation(this), StringDecryptor.decrypt(119887592887370427L), 1);
        // If the title was empty, nothing was stored above, so this reads whatever an earlier tap
        // saved, or null if nothing has been saved.
        String storedLat = AppFonts.splitPart(readStoredLocation(this), StringDecryptor.decrypt(119887584297435835L), 0);
        String storedLng = AppFonts.splitPart(readStoredLocation(this), StringDecryptor.decrypt(119887571412533947L), 1);
        // The URI is a fixed prefix followed by the current latitude and longitude, and then the
        // stored latitude and longitude, each joined by fixed strings.
        String uriString = StringDecryptor.decrypt(119887558527632059L) + currentLat + StringDecryptor.decrypt(119887408203776699L) + currentLng + StringDecryptor.decrypt(119887399613842107L) + storedLat + StringDecryptor.decrypt(119887365254103739L) + storedLng;
        Intent intent = new Intent(StringDecryptor.decrypt(119887356664169147L), Uri.parse(uriString));
        // setClassName names an explicit package and activity class, so the intent is delivered
        // only to that component rather than resolved by the action and URI.
        intent.setClassName(StringDecryptor.decrypt(119887240700052155L), StringDecryptor.decrypt(119887116146000571L));
        startActivity(intent);
    }

    /**
     * Reads the coordinates that onItemClick saves, using the same preference file and key, and
     * returns null when nothing has been stored yet.
     */
    public static String readStoredLocation(Activity activity) {
        return activity.getSharedPreferences(StringDecryptor.decrypt(119889143370564283L), 0).getString(StringDecryptor.decrypt(119889109010825915L), null);
    }

    public void onClick(View view) {
    }

    /**
     * Finishes this activity directly instead of calling the superclass, so the back button and
     * the header back icon both just close the screen.
     */
    public void onBackPressed() {
        finish();
    }
}
