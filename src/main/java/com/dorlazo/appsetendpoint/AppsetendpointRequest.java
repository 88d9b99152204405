package com.dorlazo.appsetendpoint;

import com.google.api.client.googleapis.services.json.AbstractGoogleJsonClientRequest;
import com.google.api.client.http.HttpHeaders;
import com.google.api.client.util.Key;

/**
 * AppsetendpointRequest
 *
 * @param <T> the type of the response object
 */
public abstract class AppsetendpointRequest<T> extends AbstractGoogleJsonClientRequest<T> {

	  /** The "alt" query parameter. */
	  @Key
	  private String alt;

	  /** Selector specifying which fields to include in a partial response. */
	  @Key
	  private String fields;

	  /** API key. */
	  @Key
	  private String key;

	  /** OAuth 2.0 token for the current user. */
	  @Key("oauth_token")
	  private String oauthToken;

	  /** Returns response with indentations and line breaks. */
	  @Key
	  private Boolean prettyPrint;

	  /** The "quotaUser" query parameter. */
	  @Key
	  private String quotaUser;

	  /** The "userIp" query parameter. */
	  @Key
	  private String userIp;

	  /**
	   * @param client Google client
	   * @param method HTTP Method
	   * @param uriTemplate URI template for the path relative to the base URL
	   * @param content A POJO that can be serialized into JSON or {@code null} for none
	   * @param responseClass response class to parse into
	   */
	  public AppsetendpointRequest(Appsetendpoint client, String method, String uriTemplate, Object content, Class<T> responseClass) {
	    // The response class must match T, because the generated requests pass AppSet.class for
	    // AppSet.
	    super(client, method, uriTemplate, content, responseClass);
	  }

	  public String getAlt() {
	    return alt;
	  }

	  public AppsetendpointRequest<T> setAlt(String alt) {
	    this.alt = alt;
	    return this;
	  }

	  public String getFields() {
	    return fields;
	  }

	  public AppsetendpointRequest<T> setFields(String fields) {
	    this.fields = fields;
	    return this;
	  }

	  public String getKey() {
	    return key;
	  }

	  public AppsetendpointRequest<T> setKey(String key) {
	    this.key = key;
	    return this;
	  }

	  public String getOauthToken() {
	    return oauthToken;
	  }

	  public AppsetendpointRequest<T> setOauthToken(String oauthToken) {
	    this.oauthToken = oauthToken;
	    return this;
	  }

	  public Boolean getPrettyPrint() {
	    return prettyPrint;
	  }

	  public AppsetendpointRequest<T> setPrettyPrint(Boolean prettyPrint) {
	    this.prettyPrint = prettyPrint;
	    return this;
	  }

	  public String getQuotaUser() {
	    return quotaUser;
	  }

	  public AppsetendpointRequest<T> setQuotaUser(String quotaUser) {
	    this.quotaUser = quotaUser;
	    return this;
	  }

	  public String getUserIp() {
	    return userIp;
	  }

	  public AppsetendpointRequest<T> setUserIp(String userIp) {
	    this.userIp = userIp;
	    return this;
	  }

	  /**
	   * Final, so subclasses always see the client as an Appsetendpoint. The cast holds because
	   * the constructor accepts only an Appsetendpoint.
	   */
	  @Override
	  public final Appsetendpoint getAbstractGoogleClient() {
	    return (Appsetendpoint) super.getAbstractGoogleClient();
	  }

	  @Override
	  public AppsetendpointRequest<T> setDisableGZipContent(boolean disableGZipContent) {
	    return (AppsetendpointRequest<T>) super.setDisableGZipContent(disableGZipContent);
	  }

	  @Override
	  public AppsetendpointRequest<T> setRequestHeaders(HttpHeaders headers) {
	    return (AppsetendpointRequest<T>) super.setRequestHeaders(headers);
	  }

	  @Override
	  public AppsetendpointRequest<T> set(String parameterName, Object value) {
	    return (AppsetendpointRequest<T>) super.set(parameterName, value);
	  }
	}
