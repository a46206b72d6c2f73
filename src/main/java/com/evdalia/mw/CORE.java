package com.evdalia.mw;

import java.util.ArrayList;

/**
 * One download: the current conditions, the hourly forecast, and an error flag (0 on success).
 */
public class CORE {
	private CurrentWeatherParser current;
	private ArrayList<HourlyWeatherParser> hourly;
	private int error;

	/**
	 * Keeps the caller's list itself, not a copy, so later changes to it show through
	 * getHourlyObject.
	 */
	public CORE(CurrentWeatherParser current, ArrayList<HourlyWeatherParser> hourly, int error) {
		this.current = current;
		this.hourly = hourly;
		this.error = error;
	}

	public CurrentWeatherParser getCurrentObject() {
		return current;
	}
	public ArrayList<HourlyWeatherParser> getHourlyObject() {
		return hourly;
	}
	public int getError() {
		return error;
	}
}
