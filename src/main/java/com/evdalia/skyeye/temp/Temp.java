package com.evdalia.skyeye.temp;

/**
 * Plain holder for one stored temperature unit row.
 */
public class Temp {
	/**
	 * Fields stay 0 and null until the setters run.
	 */
	private int id;
	private String temperature;

	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public String getTemperature() {
		return temperature;
	}
	public void setTemperature(String temperature) {
		this.temperature = temperature;
	}
}
