/*
 * Exercises the two SQLite stores and the field check directly, without launching Home. Each store
 * test adds two rows, updates the second by the id that the add returned, reads all rows in
 * insertion order, deletes the first and checks that the second remains. Robolectric gives each
 * test a fresh application, so both stores start empty.
 */
package com.evdalia.mw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.evdalia.skyeye.locationdb.LatLong;
import com.evdalia.skyeye.locationdb.LatLongDataSource;
import com.evdalia.skyeye.temp.CustomExceptions;
import com.evdalia.skyeye.temp.EmptyFieldException;
import com.evdalia.skyeye.temp.Temp;
import com.evdalia.skyeye.temp.TempDataSource;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StoresTest {
	@Test
	public void unitStoreAddsReadsUpdatesAndDeletes() {
		TempDataSource units = new TempDataSource(RuntimeEnvironment.getApplication());
		units.open();
		assertTrue(units.readAll().isEmpty());
		units.addTemp("Celsius");
		long id = units.addTemp("Fahrenheit");
		// updateTemp returns the number of changed rows, 1 here; the row id goes in as text.
		assertEquals(1, units.updateTemp("Celsius", Long.toString(id)));
		List<Temp> rows = units.readAll();
		assertEquals(2, rows.size());
		// After the update both rows hold Celsius; index 1 is the updated row, since readAll keeps
		// insertion order.
		assertEquals("Celsius", rows.get(1).getTemperature());
		units.deleteTemp(rows.get(0));
		rows = units.readAll();
		assertEquals(1, rows.size());
		assertEquals(id, rows.get(0).getId());
		units.close();
	}

	@Test
	public void locationStoreAddsReadsUpdatesAndDeletes() {
		LatLongDataSource places = new LatLongDataSource(RuntimeEnvironment.getApplication());
		places.open();
		assertTrue(places.ReadLocation().isEmpty());
		places.AddLocation("52.52", "13.405");
		long id = places.AddLocation("53.551", "9.994");
		// UpdateLocation takes latitude, longitude and then the row id as text.
		assertEquals(1, places.UpdateLocation("48.137", "11.575", Long.toString(id)));
		List<LatLong> rows = places.ReadLocation();
		assertEquals(2, rows.size());
		assertEquals("52.52", rows.get(0).getLatitude());
		assertEquals("11.575", rows.get(1).getLongitude());
		places.DeleteLocation(rows.get(0));
		rows = places.ReadLocation();
		assertEquals(1, rows.size());
		assertEquals("48.137", rows.get(0).getLatitude());
		places.close();
	}

	@Test
	public void fieldCheckRejectsOnlyTheEmptyString() throws EmptyFieldException {
		// A non-empty value returns without throwing; fail() marks the test failed if the empty
		// string gets through.
		new CustomExceptions().Field("Celsius");
		try {
			new CustomExceptions().Field("");
			fail();
		} catch (EmptyFieldException expected) {
		}
	}
}
