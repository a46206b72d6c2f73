/*
 * Reacts to each spinner selection with a toast of that item as text; onNothingSelected leaves
 * everything as it is.
 */
package com.evdalia.skyeye.temp;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.Toast;

/**
 * Names the picked unit in a short toast.
 */
public class CustomOnItemSelectedListener implements OnItemSelectedListener {
	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
		// String.valueOf turns a null item into the text "null".
		Toast.makeText(parent.getContext(), String.valueOf(parent.getItemAtPosition(pos)),
				Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}
}
