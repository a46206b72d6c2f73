package com.evdalia.mw;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.Looper;
import android.widget.TextView;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The host's part, for the tests and the start: the phone's location, Home started as the
 * launcher starts it, and the wait for its download.
 */
final class Phone {
	static Location location(double lat, double lon) {
		// The GPS provider, the same one fix() and the tests' location updates use.
		Location fix = new Location(LocationManager.GPS_PROVIDER);
		fix.setLatitude(lat);
		fix.setLongitude(lon);
		return fix;
	}

	static LocationManager locations() {
		return (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
	}

	static void fix(double lat, double lon) {
		// Sets the last known location for GPS only.
		shadowOf(locations()).setLastKnownLocation(LocationManager.GPS_PROVIDER, location(lat, lon));
	}

	static ActivityController<? extends Home> launch() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		// Follows the manifest's launcher entry; asSubclass throws ClassCastException if it is not
		// a Home.
		Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Class<? extends Home> activity = Class.forName(intent.getComponent().getClassName()).asSubclass(Home.class);
		// setup() runs create, start, postCreate and resume.
		ActivityController<? extends Home> controller = Robolectric.buildActivity(activity, intent).setup();
		settle();
		return controller;
	}

	/** Waits for the download that Home started, then runs what it posted to the main thread. */
	static void settle() throws InterruptedException {
		CountDownLatch done = new CountDownLatch(1);
		// Queued behind Home's task on the serial executor, so the countdown runs only after that
		// task ends.
		AsyncTask.SERIAL_EXECUTOR.execute(done::countDown);
		// The result is ignored: after 10 seconds the test goes on regardless.
		done.await(10, TimeUnit.SECONDS);
		// Runs what the finished task posted, such as filling the screen.
		shadowOf(Looper.getMainLooper()).idle();
	}

	static String text(Home home, int id) {
		return ((TextView) home.findViewById(id)).getText().toString();
	}
}
