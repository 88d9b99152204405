package com.dorlazo.trackeeendpoint.model;

import com.google.api.client.json.GenericJson;

/**
 * Model definition for Key: the datastore key of a stored record.
 *
 * <p> The server's key fields are kept as they arrive, as unknown keys of this GenericJson. </p>
 */
public final class Key extends GenericJson {
}
