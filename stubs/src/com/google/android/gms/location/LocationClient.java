// Stand-in for Google Play services location: connect() reports onConnected on the main thread,
// and getLastLocation() hands on to Android's LocationManager.
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.GooglePlayServicesClient;

public class LocationClient implements GooglePlayServicesClient {

	private static final String[] PROVIDERS = { LocationManager.GPS_PROVIDER,
			LocationManager.NETWORK_PROVIDER, LocationManager.PASSIVE_PROVIDER };

	private final Context context;
	private final ConnectionCallbacks callbacks;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final Runnable reportConnected = new Runnable() {
		@Override
		public void run() {
			callbacks.onConnected(null);
		}
	};

	public LocationClient(Context context, ConnectionCallbacks callbacks,
			OnConnectionFailedListener failedListener) {
		this.context = context;
		this.callbacks = callbacks;
	}

	public void connect() {
		handler.post(reportConnected);
	}

	public void disconnect() {
		// a connect still waiting to report is dropped
		handler.removeCallbacks(reportConnected);
	}

	/** The last known fix of the GPS, network or passive provider, in that order; null if none. */
	public Location getLastLocation() {
		LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		if (lm == null)
			return null;
		for (String provider : PROVIDERS) {
			try {
				Location l = lm.getLastKnownLocation(provider);
				if (l != null)
					return l;
			} catch (SecurityException e) {
				// no permission for this provider; try the next
			} catch (IllegalArgumentException e) {
				// provider not present on this device
			}
		}
		return null;
	}
}
