package com.dorlazo.appsetendpoint.model;

import com.google.api.client.json.GenericJson;

/**
 * Model definition for AppSet.
 *
 * <p> The server's fields are kept as they arrive, as unknown keys of this GenericJson. </p>
 */
public final class AppSet extends GenericJson {
}
