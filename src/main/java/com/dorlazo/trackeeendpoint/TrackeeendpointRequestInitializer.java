package com.dorlazo.trackeeendpoint;

/**
 * Trackeeendpoint request initializer for setting properties like key and userIp.
 *
 * <p>
 * Hand one to {@link Trackeeendpoint.Builder#setTrackeeendpointRequestInitializer}; it then runs on every
 * request the client makes.
 * </p>
 */
public class TrackeeendpointRequestInitializer extends
    com.google.api.client.googleapis.services.json.CommonGoogleJsonClientRequestInitializer {
}
