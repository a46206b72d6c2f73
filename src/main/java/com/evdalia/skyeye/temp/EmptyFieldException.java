/*
 * Checked exception that callers of Field must catch or declare.
 */
package com.evdalia.skyeye.temp;

public class EmptyFieldException extends Exception {

	public EmptyFieldException(String value) {
	}

}
