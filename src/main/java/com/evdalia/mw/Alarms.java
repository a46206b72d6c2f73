package com.evdalia.mw;

/**
 * Condition texts, as the weather service gives them, that pick the screen's background.
 * Phrases whose indexes share a background are alike.
 */
public class Alarms {
	/**
	 * Position carries meaning: phrases that share a background are grouped by index, so
	 * reordering changes backgrounds.
	 */
	public static final String[] PHRASES = {
		"Clear", "Rain", "Thunderstorm", "Thunderstorms and Rain", "Fog",
		"Heavy Rain", "Heavy Rain Showers", "Overcast", "Snow", "Hail",
		"Smoke", "Widespread Dust", "Freezing Rain", "Mostly Cloudy", "Sunny",
		"Cloudy", "Partly Cloudy", "Rain Showers", "Scattered Clouds", "Patches of Fog",
		"Mist", "Light Snow", "Snow Showers", "Haze", "Mostly Sunny",
		"Ice Pellets"
	};
}
