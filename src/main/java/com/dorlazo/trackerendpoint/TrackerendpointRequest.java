package com.dorlazo.trackerendpoint;

/**
 * Abstract Trackerendpoint request. Fluent setters may be chained.
 *
 * @param <T> type of response data
 */
public abstract class TrackerendpointRequest<T> extends
    com.google.api.client.googleapis.services.json.AbstractGoogleJsonClientRequest<T> {

  /**
   * @param client Google client
   * @param method HTTP Method
   * @param uriTemplate URI template for the path relative to the base URL
   * @param content A POJO that can be serialized into JSON or {@code null} for none
   * @param responseClass response class to parse into
   */
  public TrackerendpointRequest(Trackerendpoint client, String method, String uriTemplate, Object content,
      Class<T> responseClass) {
    // The method, template, body and response class are fixed at construction; the fields below
    // are added as query parameters by their Key names.
    super(client, method, uriTemplate, content, responseClass);
  }

  /** Data format for the response. */
  @com.google.api.client.util.Key
  private String alt;

  /**
   * Data format for the response.
   */
  public String getAlt() {
    return alt;
  }

  /** Data format for the response. */
  public TrackerendpointRequest<T> setAlt(String alt) {
    this.alt = alt;
    return this;
  }

  /** Selector specifying which fields to include in a partial response. */
  @com.google.api.client.util.Key
  private String fields;

  /**
   * Selector specifying which fields to include in a partial response.
   */
  public String getFields() {
    return fields;
  }

  /** Selector specifying which fields to include in a partial response. */
  public TrackerendpointRequest<T> setFields(String fields) {
    this.fields = fields;
    return this;
  }

  /** API key. */
  @com.google.api.client.util.Key
  private String key;

  /**
   * API key.
   */
  public String getKey() {
    return key;
  }

  /** API key. */
  public TrackerendpointRequest<T> setKey(String key) {
    this.key = key;
    return this;
  }

  /** OAuth 2.0 token for the current user. */
  @com.google.api.client.util.Key("oauth_token")
  private String oauthToken;

  /**
   * OAuth 2.0 token for the current user.
   */
  public String getOauthToken() {
    return oauthToken;
  }

  /** OAuth 2.0 token for the current user. */
  public TrackerendpointRequest<T> setOauthToken(String oauthToken) {
    this.oauthToken = oauthToken;
    return this;
  }

  /** Returns response with indentations and line breaks. */
  @com.google.api.client.util.Key
  private Boolean prettyPrint;

  /**
   * Returns response with indentations and line breaks.
   */
  public Boolean getPrettyPrint() {
    return prettyPrint;
  }

  /** Returns response with indentations and line breaks. */
  public TrackerendpointRequest<T> setPrettyPrint(Boolean prettyPrint) {
    this.prettyPrint = prettyPrint;
    return this;
  }

  /** Available to use for quota purposes for server-side applications. */
  @com.google.api.client.util.Key
  private String quotaUser;

  /**
   * Available to use for quota purposes for server-side applications.
   */
  public String getQuotaUser() {
    return quotaUser;
  }

  /** Available to use for quota purposes for server-side applications. */
  public TrackerendpointRequest<T> setQuotaUser(String quotaUser) {
    this.quotaUser = quotaUser;
    return this;
  }

  /** IP address of the site where the request originates. */
  @com.google.api.client.util.Key
  private String userIp;

  /**
   * IP address of the site where the request originates.
   */
  public String getUserIp() {
    return userIp;
  }

  /** IP address of the site where the request originates. */
  public TrackerendpointRequest<T> setUserIp(String userIp) {
    this.userIp = userIp;
    return this;
  }

  /**
   * The cast holds because the constructor only accepts a Trackerendpoint client; final keeps
   * subclasses from returning another type.
   */
  @Override
  public final Trackerendpoint getAbstractGoogleClient() {
    return (Trackerendpoint) super.getAbstractGoogleClient();
  }

  @Override
  public TrackerendpointRequest<T> setDisableGZipContent(boolean disableGZipContent) {
    // These casts are sound because the superclass returns this, which is always a
    // TrackerendpointRequest.
    return (TrackerendpointRequest<T>) super.setDisableGZipContent(disableGZipContent);
  }

  @Override
  public TrackerendpointRequest<T> setRequestHeaders(com.google.api.client.http.HttpHeaders headers) {
    return (TrackerendpointRequest<T>) super.setRequestHeaders(headers);
  }

  @Override
  public TrackerendpointRequest<T> set(String parameterName, Object value) {
    return (TrackerendpointRequest<T>) super.set(parameterName, value);
  }
}
