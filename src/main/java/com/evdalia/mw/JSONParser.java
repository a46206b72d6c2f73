package com.evdalia.mw;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URL;
import java.util.Scanner;

import org.json.JSONException;
import org.json.JSONObject;

public class JSONParser {
	/**
	 * Reads the whole body at url and parses it. A failed connection or read is thrown unchecked.
	 */
	public static JSONObject readJsonFromUrl(String url) throws JSONException {
		try (InputStream in = new URL(url).openStream()) {
			// The \\A delimiter makes next() return the whole body as one token.
			Scanner body = new Scanner(in, "UTF-8").useDelimiter("\\A");
			// An empty body parses "", which throws JSONException.
			return new JSONObject(body.hasNext() ? body.next() : "");
		}
		catch (IOException io) {
			throw new UncheckedIOException(io);
		}
	}
}
