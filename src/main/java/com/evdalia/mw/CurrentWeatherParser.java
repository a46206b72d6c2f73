/*
 * Holds one download's current conditions as read-only values: the constructor takes the service's
 * full set of current fields and keeps the ones its getters return, and with no setters nothing
 * changes them afterwards.
 */
package com.evdalia.mw;

/**
 * The current conditions of one download; only the values that the screen and the alerts read
 * are kept.
 */
public class CurrentWeatherParser {
	/**
	 * The temperature is kept as an int, while every other kept value stays text as given.
	 */
	private int temp_c;
	private String weather;
	private String humidity;
	private String windSpeed;
	private String windDirection;
	private String city;

	public CurrentWeatherParser(String town, String country, int temp_c, String weather, String iconURL,
			String humidity, String windSpeed, String windDirection, String pressure, String visibility,
			String radiation, String uv, String city, int dewpoint_c) {
		this.temp_c = temp_c;
		this.weather = weather;
		this.humidity = humidity;
		this.windSpeed = windSpeed;
		this.windDirection = windDirection;
		this.city = city;
	}

	public int getTemp_c() {
		return temp_c;
	}
	public String getWeather() {
		return weather;
	}
	public String getHumidity() {
		return humidity;
	}
	public String getWindSpeed() {
		return windSpeed;
	}
	public String getWindDirection() {
		return windDirection;
	}
	public String gettheCity() {
		return city;
	}
}
