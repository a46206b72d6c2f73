/*
 * Holds one forecast hour as read-only text: the constructor takes the service's full set of
 * hourly fields, keeps time, temperature, condition and wind, and no setter changes them later.
 */
package com.evdalia.mw;

/**
 * One hour of the forecast; only the values that the alerts read are kept.
 */
public class HourlyWeatherParser {
	private String time;
	/**
	 * Kept as text, so it can hold a value that is no number; readers that compare hours must
	 * parse it.
	 */
	private String temperature;
	private String condition;
	private String windSpeed;
	private String windDirection;

	public HourlyWeatherParser(String time, String weekday, String temperature, String dewpoint,
			String condition, String iconURL, String windSpeed, String windDirection, String humidity,
			String sky, String snow) {
		this.time = time;
		this.temperature = temperature;
		this.condition = condition;
		this.windSpeed = windSpeed;
		this.windDirection = windDirection;
	}

	public String getTime() {
		return time;
	}
	public String getTemperature() {
		return temperature;
	}
	public String getCondition() {
		return condition;
	}
	public String getWindSpeed() {
		return windSpeed;
	}
	public String getWindDirection() {
		return windDirection;
	}
}
