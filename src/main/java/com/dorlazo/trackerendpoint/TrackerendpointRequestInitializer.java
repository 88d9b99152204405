package com.dorlazo.trackerendpoint;

/**
 * Trackerendpoint request initializer for setting properties like key and userIp.
 *
 * <p>
 * Hand one to {@link Trackerendpoint.Builder#setTrackerendpointRequestInitializer}; it then runs on every
 * request the client makes.
 * </p>
 */
public class TrackerendpointRequestInitializer extends
    com.google.api.client.googleapis.services.json.CommonGoogleJsonClientRequestInitializer {
}
