package com.evdalia.mw;

/**
 * The result of a forecast scan: id 1 when some hour rises above now, 0 otherwise, and the text.
 */
public class AlertData {
	/**
	 * Only 0 and 1 are used; nothing here enforces that.
	 */
	private int id;
	private String txt;

	public AlertData(int id, String txt) {
		this.id = id;
		this.txt = txt;
	}

	public int getID() {
		return id;
	}
	public String getTxt() {
		return txt;
	}
}
