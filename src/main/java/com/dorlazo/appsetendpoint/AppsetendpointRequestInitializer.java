package com.dorlazo.appsetendpoint;

/**
 * Appsetendpoint request initializer for setting properties like key and userIp.
 *
 * <p>
 * Hand one to {@link Appsetendpoint.Builder#setAppsetendpointRequestInitializer}; it then runs on every
 * request the client makes.
 * </p>
 */
public class AppsetendpointRequestInitializer extends
    com.google.api.client.googleapis.services.json.CommonGoogleJsonClientRequestInitializer {
}
