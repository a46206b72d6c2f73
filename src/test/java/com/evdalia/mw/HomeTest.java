package com.evdalia.mw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import weather.WeatherService;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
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
	private static String unit(Home home) {
		ViewGroup row = (ViewGroup) home.findViewById(R.id.temp).getParent();
		return ((TextView) row.getChildAt(1)).getText().toString();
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
}
