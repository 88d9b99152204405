/*
 * Pairs a name with a Trackee; toString returns the name for list display.
 */
package com.dc.tracker3master;

import com.dorlazo.trackeeendpoint.model.Trackee;

public class OTrackee {
	
	public String name;
	public Trackee data;
	
	@Override
	public String toString() {
		return name;
	}

}
