package com.evdalia.mw;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import weather.WeatherService;

/**
 * The start: Home as a phone runs it, with Robolectric as its host and the weather service
 * stand-in answering, then the screen printed. Left out of the test run; see the README.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
	@Test
	public void start() throws Exception {
		// Loaded from the working directory, so run from the project root.
		WeatherService service = WeatherService.start("stubs/stations.json");
		String lat = System.getProperty("lat");
		String lon = System.getProperty("lon");
		// Both -Dlat and -Dlon are needed for a fix; with either missing Home starts without one.
		// A value that is not a number throws NumberFormatException.
		if (lat != null && lon != null) {
			Phone.fix(Double.parseDouble(lat), Double.parseDouble(lon));
		}
		Home home = Phone.launch().get();
		System.out.println("city:        " + Phone.text(home, R.id.city));
		System.out.println("condition:   " + Phone.text(home, R.id.condition));
		System.out.println("temperature: " + Phone.text(home, R.id.temp));
		System.out.println("wind:        " + Phone.text(home, R.id.wind) + " " + Phone.text(home, R.id.wind_unit));
		System.out.println("direction:   " + Phone.text(home, R.id.wind_dir));
		System.out.println("humidity:    " + Phone.text(home, R.id.humidity));
		// Printed only when a toast was shown, e.g. no fix or a network error.
		if (ShadowToast.getTextOfLatestToast() != null) {
			System.out.println("toast:       " + ShadowToast.getTextOfLatestToast());
		}
		service.stop();
	}
}
