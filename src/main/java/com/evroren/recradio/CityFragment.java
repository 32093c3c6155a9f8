/*
 * Shows the list of cities loaded through LoadContent and, when location permission is held, adds
 * a header row for the city the device is in. onCreateView asks for location permission if neither
 * kind is granted, logs a screen view, registers a load callback and starts the city load. The
 * callback fills the ListView and then calls defineCity. defineCity reads the newest last-known
 * fix and sends its coordinates to a reverse geocoding web service; if the returned locality name
 * matches an entry in cityList, it inflates a header for that city. cityList, cities and context
 * are set during onCreateView and read later by the callback and defineCity, so defineCity relies
 * on the list having loaded first.
 */
package com.evroren.recradio;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.evroren.recradio.app.RadioApplication;
import com.evroren.recradio.content.CityData;
import com.evroren.recradio.content.LoadContent;
import com.squareup.picasso.Picasso;
import com.studioidan.httpagent.HttpAgent;
import com.studioidan.httpagent.JsonCallback;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CityFragment extends DarkFragment {

	private Tracker mTracker;
	private CityData myCity;
	private ListView cities;
	private Context context;
	private LoadContent loadContent;
	/**
	 * Last list delivered by the load callback; defineCity matches the geocoded city name against
	 * it.
	 */
	private List<CityData.City> cityList;
	/**
	 * Set only by defineCity once both permissions are held, and null before that, which is why
	 * onDestroy checks it before removing updates.
	 */
	private LocationManager locationManager;

	/**
	 * Every callback is empty; the listener exists so GPS updates can be requested and removed,
	 * while the fix itself is read with getLastKnownLocation.
	 */
	private final LocationListener mLocationListener = new LocationListener() {
		@Override
		public void onLocationChanged(Location location) {
		}

		@Override
		public void onStatusChanged(String provider, int status, Bundle extras) {
		}

		@Override
		public void onProviderEnabled(String provider) {
		}

		@Override
		public void onProviderDisabled(String provider) {
		}
	};

	public static CityFragment newInstance() {
		CityFragment fragment = new CityFragment();
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Lets the toolbar home button reach onOptionsItemSelected.
		setHasOptionsMenu(true);
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onDestroy() {
		if (locationManager != null) {
			locationManager.removeUpdates(mLocationListener);
		}
		super.onDestroy();
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		// Reloads whatever the grant result is; the load callback ends in defineCity, which checks
		// the permissions again and returns early if they are still missing.
		loadContent.loadCities();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		View main = inflater.inflate(R.layout.fragment_city, container, false);

		context = container.getContext();

		// Requests both permissions only when neither is granted; the request code 1 is not read
		// by onRequestPermissionsResult.
		if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
			ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 1);
		}

		RadioApplication application = (RadioApplication) getActivity().getApplication();
		mTracker = application.getDefaultTracker();
		mTracker.setScreenName("Города");
		mTracker.send(new HitBuilders.ScreenViewBuilder().build());

		cities = (ListView) main.findViewById(R.id.cities);

		loadContent = new LoadContent(context);
		loadContent.registerCallback(new LoadContent.CallbackLoadContentCities() {
			@Override
			public void callingBack(List<CityData.City> banners) {
				cityList = banners;
				cities.setAdapter(new CitiesAdapter(context, banners));
				defineCity();
			}
		});
		loadContent.loadCities();

		Toolbar toolbar = (Toolbar) main.findViewById(R.id.toolbar);
		((MainActivity) getActivity()).setSupportActionBar(toolbar);
		((MainActivity) getActivity()).setTitle(R.string.tab_city);
		((MainActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		((MainActivity) getActivity()).getSupportActionBar().setDisplayShowHomeEnabled(true);

		return main;
	}

	/**
	 * Returns whichever of the last GPS and network fixes is newer, or null without permission. A
	 * missing fix counts as time 0: a GPS time of 5000 and a network time of 4000 give 1000 > 0,
	 * so GPS wins. Equal times or a missing GPS fix return the network fix, which may itself be
	 * null. It reads the locationManager field, so it must run after defineCity sets it.
	 */
	private Location getLastBestLocation() {
		if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
			return null;
		}
		Location locationGPS = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
		Location locationNet = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
		long GPSLocationTime = 0;
		if (locationGPS != null) {
			GPSLocationTime = locationGPS.getTime();
		}
		long NetLocationTime = 0;
		if (locationNet != null) {
			NetLocationTime = locationNet.getTime();
		}
		if (0 < GPSLocationTime - NetLocationTime) {
			return locationGPS;
		} else {
			return locationNet;
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case android.R.id.home:
				uiActionListener.onUIAction(MainActivity.UICOMMANDS.BACK);
				break;
		}
		return super.onOptionsItemSelected(item);
	}

	public void defineCity() {
		// Without location permissions the location manager calls below would throw
		if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
			return;
		}
		locationManager = (LocationManager) context.getSystemService(context.LOCATION_SERVICE);
		// Minimum interval of 1 ms and minimum distance of 1000 m between GPS updates.
		locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1l, 1000f, mLocationListener);
		Location location = getLastBestLocation();
		if (location != null) {
			Log.d("TetsLoc", "Long: " + location.getLongitude());
			Log.d("TetsLoc", "Lat: " + location.getLatitude());
			double longitude = location.getLongitude();
			double latitude = location.getLatitude();
			// Updates are removed once a location is found, or when the fragment is destroyed.
			locationManager.removeUpdates(mLocationListener);

			// The coordinates go longitude first, then latitude, separated by a comma and an
			// encoded space (%20), and the query passes kind=locality.
			HttpAgent.get("https://geocode-maps.yandex.ru/1.x/?format=json&kind=locality&geocode=" + longitude + ",%20" + latitude).goJson(new JsonCallback() {
				@Override
				protected void onDone(boolean success, JSONObject jsonResults) {
					if (success && jsonResults != null) {
						try {
							// Only the name of the first featureMember is used; a missing key or
							// an empty array throws JSONException, which is printed and leaves the
							// list without a header.
							String city = jsonResults.getJSONObject("response").getJSONObject("GeoObjectCollection").
									getJSONArray("featureMember").getJSONObject(0).
									getJSONObject("GeoObject").getString("name");
							Log.d("TEST", city);
							// The header is added only when the name matches an entry in cityList;
							// otherwise the list stays as loaded.
							if (CityData.getCityByName(cityList, city) != null) {
								Log.d("TEST", "CITY");
								CityData.City cityData = CityData.getCityByName(cityList, city);
								// Inflated with no parent because ListView.addHeaderView attaches
								// it.
								View v = LayoutInflater.from(context).inflate(R.layout.header_mycity, null);
								ImageView city_pic = (ImageView) v.findViewById(R.id.picture);
								TextView cityTextView = (TextView) v.findViewById(R.id.city);
								TextView fmTextView = (TextView) v.findViewById(R.id.fm);
								Picasso.with(context.getApplicationContext()).load(cityData.image).into(city_pic);
								fmTextView.setText(cityData.fm);
								cityTextView.setText(cityData.name);
								cities.addHeaderView(v);
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				}
			});
		}
	}
}
