/*
 * Runs Home under Robolectric against a local weather service started from stubs/stations.json
 * before every test and stopped after it; Robolectric gives each test a fresh application, so both
 * stores start empty. A test sets the phone's last GPS fix with Phone.fix or leaves it out,
 * launches Home with Phone.launch, which waits for the download and runs what it posted, then
 * reads views, stored rows, toasts or menu dialogs. The station nearest the asked coordinates
 * answers.
 */
package com.evdalia.mw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.location.LocationManager;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.evdalia.skyeye.locationdb.LatLong;
import com.evdalia.skyeye.locationdb.LatLongDataSource;
import com.evdalia.skyeye.temp.TempDataSource;
import com.google.android.gms.ads.AdView;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import weather.WeatherService;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
	/**
	 * failedServiceGivesNetworkErrorAndHidesProgress stops this one and assigns a new one, and
	 * that new one is what stopService stops.
	 */
	private WeatherService service;

	@Before
	public void startService() throws Exception {
		service = WeatherService.start("stubs/stations.json");
	}

	@After
	public void stopService() {
		service.stop();
	}

	/** The text beside the temperature: the layout's unit. */
	private static TextView unitLabel(Home home) {
		// The label is found by position, as the second child of the row holding the temperature
		// view, so reordering that row breaks every unit check.
		ViewGroup row = (ViewGroup) home.findViewById(R.id.temp).getParent();
		return (TextView) row.getChildAt(1);
	}

	private static String unit(Home home) {
		return unitLabel(home).getText().toString();
	}

	private static LatLongDataSource places() {
		// Each call opens its own connection, which the caller must close, as stored() does after
		// reading.
		LatLongDataSource places = new LatLongDataSource(RuntimeEnvironment.getApplication());
		places.open();
		return places;
	}

	private static List<LatLong> stored() {
		LatLongDataSource places = places();
		List<LatLong> rows = places.ReadLocation();
		places.close();
		return rows;
	}

	/**
	 * Adds a row and keeps older ones; savedFahrenheitOpensFahrenheitLayout stores Celsius, then
	 * Fahrenheit, and expects Fahrenheit, so the later row is the one that counts.
	 */
	private static void saveUnit(String unit) {
		TempDataSource units = new TempDataSource(RuntimeEnvironment.getApplication());
		units.open();
		units.addTemp(unit);
		units.close();
	}

	private static int background(Home home) {
		return shadowOf(home.findViewById(R.id.layout).getBackground()).getCreatedFromResId();
	}

	private static AlertDialog menu(Home home, int item) {
		// The main looper is idled so that whatever the menu item posted has run before the newest
		// alert dialog is read.
		shadowOf(home).clickMenuItem(item);
		shadowOf(Looper.getMainLooper()).idle();
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	private static String alerts(Home home) {
		AlertDialog dialog = menu(home, R.id.notification);
		assertEquals("Upcoming 36+ HOURS", shadowOf(dialog).getTitle());
		return shadowOf(dialog).getMessage().toString();
	}

	@Test
	public void opensCelsiusLayoutWithClockLabelsAndBanner() throws Exception {
		Home home = Phone.launch().get();
		assertEquals("\u00baC", unit(home));
		assertNotNull(home.findViewById(R.id.clock));
		for (int id : new int[] {R.id.city, R.id.condition, R.id.hum_title, R.id.humidity, R.id.wind, R.id.wind_unit, R.id.wind_dir}) {
			assertNotNull(home.findViewById(id));
		}
		assertTrue(((ViewGroup) home.findViewById(R.id.linearLayout)).getChildAt(0) instanceof AdView);
	}

	@Test
	public void liveFixIsStoredOnceAndItsWeatherShown() throws Exception {
		Phone.fix(52.52, 13.405);
		Home home = Phone.launch().get();
		assertEquals(1, stored().size());
		assertEquals("52.52", stored().get(0).getLatitude());
		assertEquals("13.405", stored().get(0).getLongitude());
		assertEquals("Berlin", Phone.text(home, R.id.city));
		assertEquals("Partly Cloudy", Phone.text(home, R.id.condition));
		assertEquals("21.0", Phone.text(home, R.id.temp));
		assertEquals("12.5", Phone.text(home, R.id.wind));
		assertEquals("WSW", Phone.text(home, R.id.wind_dir));
		assertEquals("55%", Phone.text(home, R.id.humidity));
		TextView temp = home.findViewById(R.id.temp);
		assertNotEquals(unitLabel(home).getTypeface(), temp.getTypeface());
		assertEquals(R.drawable.bg_12, background(home));

		// A fix equal to the stored one adds no row and a different one adds a second, so only a
		// changed location is stored.
		home.onLocationChanged(Phone.location(52.52, 13.405));
		assertEquals(1, stored().size());
		home.onLocationChanged(Phone.location(53.551, 9.994));
		assertEquals(2, stored().size());
	}

	@Test
	public void savedFahrenheitOpensFahrenheitLayout() throws Exception {
		saveUnit("Celsius");
		saveUnit("Fahrenheit");
		Phone.fix(52.52, 13.405);
		Home home = Phone.launch().get();
		assertEquals("\u00baF", unit(home));
		// The expected 69.0 matches int arithmetic on 21 Celsius, 21 * 9 / 5 = 37 and 37 + 32 =
		// 69, where exact conversion gives 69.8; the alert's 75 follows from 24 the same way.
		assertEquals("69.0", Phone.text(home, R.id.temp));
		assertTrue(alerts(home).endsWith("At 5:00 PM Temperature Maximum of 75\u00ba Fahrenheit is predicted. Also Thunderstorm weather"));
	}

	@Test
	public void withoutFixTheLastStoredLocationIsAsked() throws Exception {
		// With no fix and an empty store Home only toasts and opens no dialog; once two rows are
		// stored, a new launch uses the later one, Hamburg's.
		Home home = Phone.launch().get();
		assertEquals("GPS location not available", ShadowToast.getTextOfLatestToast());
		assertNull(ShadowDialog.getLatestDialog());

		LatLongDataSource places = places();
		places.AddLocation("52.52", "13.405");
		places.AddLocation("53.551", "9.994");
		places.close();
		home = Phone.launch().get();
		assertEquals("Hamburg", Phone.text(home, R.id.city));
		assertEquals("20.0", Phone.text(home, R.id.wind));
		assertEquals(R.drawable.bg_1, background(home));
	}

	@Test
	public void failedServiceGivesNetworkErrorAndHidesProgress() throws Exception {
		Phone.fix(52.52, 13.405);
		// The service is stopped before launch so the download fails; the progress dialog must
		// still end up hidden.
		service.stop();
		Phone.launch();
		assertEquals("Network Connection Error", ShadowToast.getTextOfLatestToast());
		assertFalse(ShadowDialog.getLatestDialog().isShowing());

		// An empty stations list makes the service answer with its error form instead of refusing
		// the connection, and Home shows the same toast.
		Path none = Files.createTempFile("stations", ".json");
		Files.write(none, "[]".getBytes());
		service = WeatherService.start(none.toString());
		// Cleared so the next assertion sees only the second launch's toast.
		ShadowToast.reset();
		Phone.launch();
		assertEquals("Network Connection Error", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void locationUpdatesArriveOnlyWhileResumed() throws Exception {
		ActivityController<? extends Home> controller = Phone.launch();
		LocationManager locations = Phone.locations();
		// A fix delivered while Home is resumed is stored; after pause the Hamburg fix adds no
		// row, so Home stops listening when paused.
		shadowOf(locations).simulateLocation(Phone.location(52.52, 13.405));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, stored().size());
		shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("Disabled provider gps", ShadowToast.getTextOfLatestToast());
		shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("Enabled new provider gps", ShadowToast.getTextOfLatestToast());

		controller.pause();
		shadowOf(locations).simulateLocation(Phone.location(53.551, 9.994));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, stored().size());
	}

	@Test
	public void refreshStartsHomeAgainWithItsIntent() throws Exception {
		Home home = Phone.launch().get();
		shadowOf(home).clickMenuItem(R.id.refresh);
		assertTrue(home.isFinishing());
		assertEquals(home.getIntent().getComponent(), shadowOf(home).getNextStartedActivity().getComponent());
	}

	@Test
	public void alertsJoinTheWindPeakWithEveryTemperaturePeak() throws Exception {
		Home home = Phone.launch().get();
		assertEquals("No critical conditions predicted", alerts(home));

		Phone.fix(52.52, 13.405);
		home = Phone.launch().get();
		// Paragraphs are separated by a blank line: the wind maximum comes first, then one
		// paragraph per temperature maximum in hour order, 3 PM at 23 and 5 PM at 24.
		assertEquals("At 4:00 PM Wind Maximum of 24 KPH heading towards NW is predicted."
				+ "\n\nAt 3:00 PM Temperature Maximum of 23\u00ba Celsius is predicted. Also Sunny weather"
				+ "\n\nAt 5:00 PM Temperature Maximum of 24\u00ba Celsius is predicted. Also Thunderstorm weather",
				alerts(home));
	}

	@Test
	public void alertsSkipHoursThatAreNotNumbersAndNeedAHigherHour() throws Exception {
		// This fix's station has hours whose temperature is not a number; they are skipped,
		// leaving only the 4 PM hour at 19.
		Phone.fix(48.137, 11.575);
		Home home = Phone.launch().get();
		assertEquals("Thunderstorms with Small ", Phone.text(home, R.id.condition));
		// No wind paragraph comes first here, so the text begins with the blank-line separator.
		assertEquals("\n\nAt 4:00 PM Temperature Maximum of 19\u00ba Celsius is predicted. Also Rain Showers weather",
				alerts(home));

		// Near Hamburg no hour rises above what the station reports now, so nothing is predicted.
		Phone.fix(53.551, 9.994);
		home = Phone.launch().get();
		assertEquals("No critical conditions predicted", alerts(home));
	}

	@Test
	public void setUnitSavesTheChoiceForTheNextStart() throws Exception {
		Home home = Phone.launch().get();
		AlertDialog dialog = menu(home, R.id.temperature);
		assertEquals("Set Unit", shadowOf(dialog).getTitle());
		((Spinner) dialog.findViewById(R.id.spinner1)).setSelection(1);
		// Index 1 selected above is Fahrenheit, as the relaunch's ºF label shows; the positive
		// button saves it to the store that the next launch reads.
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(ShadowToast.showedToast("Unit Saved"));
		assertEquals("\u00baF", unit(Phone.launch().get()));
	}
}
