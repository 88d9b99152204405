package com.dc.tracker3master;

import android.content.Context;
import android.preference.PreferenceManager;

import com.google.api.client.googleapis.services.AbstractGoogleClient;

/**
 * Points the endpoint clients at the server named in the settings screen (genpreferences).
 */
public class CloudEndpointUtils {

	public static final String SERVER_PREF = "serveraddress";

	/**
	 * Sets the builder's root URL from the server setting, or its default (this machine), and
	 * returns the same builder.
	 */
	public static <B extends AbstractGoogleClient.Builder> B updateBuilder(B builder) {
		Context ctx = MainActivity.BaseContext;
		String root = PreferenceManager.getDefaultSharedPreferences(ctx)
				.getString(SERVER_PREF, ctx.getString(R.string.default_server));
		builder.setRootUrl(root.endsWith("/") ? root : root + "/");
		return builder;
	}
}
