package com.dorlazo.trackeeendpoint;

import com.google.api.client.googleapis.services.json.AbstractGoogleJsonClientRequest;
import com.google.api.client.http.HttpHeaders;

/**
 * Tracker3 App Engine Endpoints API.
 *
 * <p>
 * This class implements the request header for {@link com.dorlazo.trackeeendpoint.Trackeeendpoint}.
 * </p>
 */
public abstract class TrackeeendpointRequest<T> extends AbstractGoogleJsonClientRequest<T> {

  /**
   * @param client Google client
   * @param method HTTP Method
   * @param uriTemplate Request URI template
   * @param content A POJO that can be serialized into JSON or {@code null} for none
   * @param responseClass response class to parse into
   */
  public TrackeeendpointRequest(Trackeeendpoint client, String method, String uriTemplate,
      Object content, Class<T> responseClass) {
    // The client is stored by the superclass as its abstract type, so getAbstractGoogleClient
    // below casts it back. This holds only because this constructor accepts nothing but a
    // Trackeeendpoint.
    super(client, method, uriTemplate, content, responseClass);
  }

  /** Data format for the response. */
  @com.google.api.client.util.Key
  private String alt;

  /** Data format for the response. */
  public String getAlt() {
    // Null means the parameter is left out of the request URL, so the server picks its own default
    // format.
    return alt;
  }

  /** Data format for the response. */
  public TrackeeendpointRequest<T> setAlt(String alt) {
    // This setter and the ones below return this, so query parameters can be chained onto one
    // request before it is executed.
    this.alt = alt;
    return this;
  }

  /** Selector specifying which fields to include in a partial response. */
  @com.google.api.client.util.Key
  private String fields;

  /** Selector specifying which fields to include in a partial response. */
  public String getFields() {
    return fields;
  }

  /** Selector specifying which fields to include in a partial response. */
  public TrackeeendpointRequest<T> setFields(String fields) {
    // The selector is passed through as given and is not checked against the response class here.
    // If it names fields that class lacks, those fields simply come back null.
    this.fields = fields;
    return this;
  }

  /** API key. */
  @com.google.api.client.util.Key
  private String key;

  /** API key. */
  public String getKey() {
    // The @Key name of each field becomes the query parameter name. Renaming a field changes what
    // is sent unless the annotation is given an explicit name.
    return key;
  }

  /** API key. */
  public TrackeeendpointRequest<T> setKey(String key) {
    // This value is sent as a plain query parameter, so it appears in the request URL.
    this.key = key;
    return this;
  }

  /** OAuth 2.0 token for the current user. */
  @com.google.api.client.util.Key("oauth_token")
  private String oauthToken;

  /** OAuth 2.0 token for the current user. */
  public String getOauthToken() {
    // The field is named oauthToken in Java, but the @Key annotation maps it to the wire name
    // oauth_token. Keep the annotation value if the field is ever renamed.
    return oauthToken;
  }

  /** OAuth 2.0 token for the current user. */
  public TrackeeendpointRequest<T> setOauthToken(String oauthToken) {
    this.oauthToken = oauthToken;
    return this;
  }

  /** Returns response with indentations and line breaks. */
  @com.google.api.client.util.Key
  private Boolean prettyPrint;

  /** Returns response with indentations and line breaks. */
  public Boolean getPrettyPrint() {
    // The Boolean wrapper keeps three states: null leaves the parameter out, while true and false
    // are sent explicitly.
    return prettyPrint;
  }

  /** Returns response with indentations and line breaks. */
  public TrackeeendpointRequest<T> setPrettyPrint(Boolean prettyPrint) {
    this.prettyPrint = prettyPrint;
    return this;
  }

  /** Available to use for quota purposes for server-side applications. */
  @com.google.api.client.util.Key
  private String quotaUser;

  /** Available to use for quota purposes for server-side applications. */
  public String getQuotaUser() {
    // This value is sent unchanged. Nothing here checks it.
    return quotaUser;
  }

  /** Available to use for quota purposes for server-side applications. */
  public TrackeeendpointRequest<T> setQuotaUser(String quotaUser) {
    this.quotaUser = quotaUser;
    return this;
  }

  /** IP address of the site where the request originates. */
  @com.google.api.client.util.Key
  private String userIp;

  /** IP address of the site where the request originates. */
  public String getUserIp() {
    // This value is sent unchanged and is not checked as an address format.
    return userIp;
  }

  /** IP address of the site where the request originates. */
  public TrackeeendpointRequest<T> setUserIp(String userIp) {
    this.userIp = userIp;
    return this;
  }

  /**
   * The cast is safe only because the constructor takes a Trackeeendpoint. The method is final so
   * subclasses cannot return some other client type.
   */
  @Override
  public final Trackeeendpoint getAbstractGoogleClient() {
    return (Trackeeendpoint) super.getAbstractGoogleClient();
  }

  /**
   * This override narrows the return type so callers can keep chaining this request's setters. The
   * cast relies on the superclass returning this.
   */
  @Override
  public TrackeeendpointRequest<T> setDisableGZipContent(boolean disableGZipContent) {
    return (TrackeeendpointRequest<T>) super.setDisableGZipContent(disableGZipContent);
  }

  /**
   * The headers object replaces any headers set before rather than merging with them. The return
   * type is narrowed for chaining.
   */
  @Override
  public TrackeeendpointRequest<T> setRequestHeaders(HttpHeaders headers) {
    return (TrackeeendpointRequest<T>) super.setRequestHeaders(headers);
  }

  @Override
  public TrackeeendpointRequest<T> set(String parameterName, Object value) {
    return (TrackeeendpointRequest<T>) super.set(parameterName, value);
  }
}
