/*
 * Field throws EmptyFieldException for an empty string; null input fails with NullPointerException
 * instead.
 */
package com.evdalia.skyeye.temp;

public class CustomExceptions {
	public void Field(String value) throws EmptyFieldException{
		if(value.equalsIgnoreCase("")){
			throw new EmptyFieldException(value);
		}
	}
}
