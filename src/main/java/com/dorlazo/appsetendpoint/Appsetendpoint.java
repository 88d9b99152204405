package com.dorlazo.appsetendpoint;

import com.google.api.client.googleapis.GoogleUtils;
import com.google.api.client.googleapis.services.AbstractGoogleClientRequest;
import com.google.api.client.googleapis.services.GoogleClientRequestInitializer;
import com.google.api.client.googleapis.services.json.AbstractGoogleJsonClient;
import com.google.api.client.http.HttpRequest;
import com.google.api.client.http.HttpRequestInitializer;
import com.google.api.client.http.HttpResponse;
import com.google.api.client.http.HttpTransport;
import com.google.api.client.json.JsonFactory;
import com.google.api.client.util.Key;
import com.google.api.client.util.Preconditions;
import com.dorlazo.appsetendpoint.model.AppSet;

import java.io.IOException;

/**
 * JSON client for the appsetendpoint service, with get, insert, remove and update requests on
 * AppSet resources.
 */
public class Appsetendpoint extends AbstractGoogleJsonClient {

	  // Checks the google-api-client version at class load.
	  static {
	    // Fails at class load with an IllegalStateException unless the client library is major
	    // version 1 and minor version 15 or above. Version 1.14 and any 2.x release are both
	    // rejected.
	    Preconditions.checkState(
	        GoogleUtils.MAJOR_VERSION == 1 && GoogleUtils.MINOR_VERSION >= 15,
	        "You are currently running with version %s of google-api-client. " +
	        "You need at least version 1.15 of google-api-client to run version " +
	        "1.16.0-rc of the appsetendpoint library.", GoogleUtils.VERSION);
	  }

	  /**
	   * The default encoded root URL of the service.
	   */
	  public static final String DEFAULT_ROOT_URL = "https://tracker-api.example/_ah/api/";

	  /**
	   * The default encoded service path of the service.
	   */
	  public static final String DEFAULT_SERVICE_PATH = "appsetendpoint/v1/";

	  /**
	   * The default encoded base URL of the service.
	   */
	  public static final String DEFAULT_BASE_URL = DEFAULT_ROOT_URL + DEFAULT_SERVICE_PATH;

	  /**
	   * Constructor.
	   *
	   * <p>
	   * Use {@link Builder} if you need to specify any of the optional parameters.
	   * </p>
	   *
	   * @param transport HTTP transport
	   * @param jsonFactory JSON factory
	   * @param httpRequestInitializer HTTP request initializer or {@code null} for none
	   */
	  public Appsetendpoint(HttpTransport transport, JsonFactory jsonFactory,
	      HttpRequestInitializer httpRequestInitializer) {
	    // Builds with the default root URL and service path. Use Builder to point at a different
	    // server.
	    this(new Builder(transport, jsonFactory, httpRequestInitializer));
	  }

	  /**
	   * @param builder builder
	   */
	  Appsetendpoint(Builder builder) {
	    super(builder);
	  }

	  /**
	   * Hook called on every request created by the factory methods. It currently only runs the
	   * base initializer, which applies any request initializer set on the builder.
	   */
	  @Override
	  protected void initialize(AbstractGoogleClientRequest<?> httpClientRequest) throws IOException {
	    super.initialize(httpClientRequest);
	  }

	  /**
	   * Create a request for the method "getAppSet".
	   *
	   * After setting any optional parameters, call the {@link GetAppSet#execute()} method to
	   * invoke the remote operation.
	   *
	   * @param id
	   * @return the request
	   */
	  public GetAppSet getAppSet(String id) throws IOException {
	    // Every factory method creates the request first and then calls initialize, so the
	    // builder's request initializer runs before the caller adds options.
	    GetAppSet result = new GetAppSet(id);
	    initialize(result);
	    return result;
	  }

	  public class GetAppSet extends AppsetendpointRequest<AppSet> {

	    private static final String REST_PATH = "appset/{id}";

	    /**
	     * Create a request for the method "getAppSet".
	     *
	     * @param id
	     */
	    protected GetAppSet(String id) {
	      super(Appsetendpoint.this, "GET", REST_PATH, null, AppSet.class);
	      // Fails with NullPointerException on a null id. setId does no such check, so a later
	      // setId(null) is allowed through.
	      this.id = Preconditions.checkNotNull(id, "Required parameter id must be specified.");
	    }

	    @Override
	    public HttpResponse executeUsingHead() throws IOException {
	      return super.executeUsingHead();
	    }

	    @Override
	    public HttpRequest buildHttpRequestUsingHead() throws IOException {
	      return super.buildHttpRequestUsingHead();
	    }

	    /**
	     * The setter overrides exist only to narrow the return type so that calls can be chained.
	     * They add no behaviour.
	     */
	    @Override
	    public GetAppSet setAlt(String alt) {
	      return (GetAppSet) super.setAlt(alt);
	    }

	    @Override
	    public GetAppSet setFields(String fields) {
	      return (GetAppSet) super.setFields(fields);
	    }

	    @Override
	    public GetAppSet setKey(String key) {
	      return (GetAppSet) super.setKey(key);
	    }

	    @Override
	    public GetAppSet setOauthToken(String oauthToken) {
	      return (GetAppSet) super.setOauthToken(oauthToken);
	    }

	    @Override
	    public GetAppSet setPrettyPrint(Boolean prettyPrint) {
	      return (GetAppSet) super.setPrettyPrint(prettyPrint);
	    }

	    @Override
	    public GetAppSet setQuotaUser(String quotaUser) {
	      return (GetAppSet) super.setQuotaUser(quotaUser);
	    }

	    @Override
	    public GetAppSet setUserIp(String userIp) {
	      return (GetAppSet) super.setUserIp(userIp);
	    }

	    @Key
	    private String id;

	    public String getId() {
	      return id;
	    }

	    /**
	     * Changes the path id for this request only. It does not revalidate the value.
	     */
	    public GetAppSet setId(String id) {
	      this.id = id;
	      return this;
	    }

	    @Override
	    public GetAppSet set(String parameterName, Object value) {
	      return (GetAppSet) super.set(parameterName, value);
	    }
	  }
	  /**
	   * Create a request for the method "insertAppSet".
	   *
	   * After setting any optional parameters, call the {@link InsertAppSet#execute()} method to
	   * invoke the remote operation.
	   *
	   * @param content the {@link com.dorlazo.appsetendpoint.model.AppSet}
	   * @return the request
	   */
	  public InsertAppSet insertAppSet(AppSet content) throws IOException {
	    InsertAppSet result = new InsertAppSet(content);
	    initialize(result);
	    return result;
	  }

	  /**
	   * POSTs the AppSet as the JSON body to "appset". No id is taken from the path.
	   */
	  public class InsertAppSet extends AppsetendpointRequest<AppSet> {

	    private static final String REST_PATH = "appset";

	    /**
	     * Create a request for the method "insertAppSet".
	     *
	     * @param content the {@link com.dorlazo.appsetendpoint.model.AppSet}
	     */
	    protected InsertAppSet(AppSet content) {
	      // The content is not null-checked, so a null AppSet sends a request with no body.
	      super(Appsetendpoint.this, "POST", REST_PATH, content, AppSet.class);
	    }

	    @Override
	    public InsertAppSet setAlt(String alt) {
	      return (InsertAppSet) super.setAlt(alt);
	    }

	    @Override
	    public InsertAppSet setFields(String fields) {
	      return (InsertAppSet) super.setFields(fields);
	    }

	    @Override
	    public InsertAppSet setKey(String key) {
	      return (InsertAppSet) super.setKey(key);
	    }

	    @Override
	    public InsertAppSet setOauthToken(String oauthToken) {
	      return (InsertAppSet) super.setOauthToken(oauthToken);
	    }

	    @Override
	    public InsertAppSet setPrettyPrint(Boolean prettyPrint) {
	      return (InsertAppSet) super.setPrettyPrint(prettyPrint);
	    }

	    @Override
	    public InsertAppSet setQuotaUser(String quotaUser) {
	      return (InsertAppSet) super.setQuotaUser(quotaUser);
	    }

	    @Override
	    public InsertAppSet setUserIp(String userIp) {
	      return (InsertAppSet) super.setUserIp(userIp);
	    }

	    @Override
	    public InsertAppSet set(String parameterName, Object value) {
	      return (InsertAppSet) super.set(parameterName, value);
	    }
	  }
	  /**
	   * Create a request for the method "removeAppSet".
	   *
	   * After setting any optional parameters, call the {@link RemoveAppSet#execute()} method to
	   * invoke the remote operation.
	   *
	   * @param id
	   * @return the request
	   */
	  public RemoveAppSet removeAppSet(String id) throws IOException {
	    RemoveAppSet result = new RemoveAppSet(id);
	    initialize(result);
	    return result;
	  }

	  /**
	   * DELETE on "appset/{id}". The response is parsed as an AppSet.
	   */
	  public class RemoveAppSet extends AppsetendpointRequest<AppSet> {

	    private static final String REST_PATH = "appset/{id}";

	    /**
	     * Create a request for the method "removeAppSet".
	     *
	     * @param id
	     */
	    protected RemoveAppSet(String id) {
	      super(Appsetendpoint.this, "DELETE", REST_PATH, null, AppSet.class);
	      // Same null check as GetAppSet. The id is required to fill in the path template.
	      this.id = Preconditions.checkNotNull(id, "Required parameter id must be specified.");
	    }

	    @Override
	    public RemoveAppSet setAlt(String alt) {
	      return (RemoveAppSet) super.setAlt(alt);
	    }

	    @Override
	    public RemoveAppSet setFields(String fields) {
	      return (RemoveAppSet) super.setFields(fields);
	    }

	    @Override
	    public RemoveAppSet setKey(String key) {
	      return (RemoveAppSet) super.setKey(key);
	    }

	    @Override
	    public RemoveAppSet setOauthToken(String oauthToken) {
	      return (RemoveAppSet) super.setOauthToken(oauthToken);
	    }

	    @Override
	    public RemoveAppSet setPrettyPrint(Boolean prettyPrint) {
	      return (RemoveAppSet) super.setPrettyPrint(prettyPrint);
	    }

	    @Override
	    public RemoveAppSet setQuotaUser(String quotaUser) {
	      return (RemoveAppSet) super.setQuotaUser(quotaUser);
	    }

	    @Override
	    public RemoveAppSet setUserIp(String userIp) {
	      return (RemoveAppSet) super.setUserIp(userIp);
	    }

	    @Key
	    private String id;

	    public String getId() {
	      return id;
	    }

	    public RemoveAppSet setId(String id) {
	      this.id = id;
	      return this;
	    }

	    @Override
	    public RemoveAppSet set(String parameterName, Object value) {
	      return (RemoveAppSet) super.set(parameterName, value);
	    }
	  }
	  /**
	   * Create a request for the method "updateAppSet".
	   *
	   * After setting any optional parameters, call the {@link UpdateAppSet#execute()} method to
	   * invoke the remote operation.
	   *
	   * @param content the {@link com.dorlazo.appsetendpoint.model.AppSet}
	   * @return the request
	   */
	  public UpdateAppSet updateAppSet(AppSet content) throws IOException {
	    UpdateAppSet result = new UpdateAppSet(content);
	    initialize(result);
	    return result;
	  }

	  /**
	   * PUT to "appset" with no id in the path. The resource is identified only by the AppSet
	   * body.
	   */
	  public class UpdateAppSet extends AppsetendpointRequest<AppSet> {

	    private static final String REST_PATH = "appset";

	    /**
	     * Create a request for the method "updateAppSet".
	     *
	     * @param content the {@link com.dorlazo.appsetendpoint.model.AppSet}
	     */
	    protected UpdateAppSet(AppSet content) {
	      // Like insert, the content is not null-checked here.
	      super(Appsetendpoint.this, "PUT", REST_PATH, content, AppSet.class);
	    }

	    @Override
	    public UpdateAppSet setAlt(String alt) {
	      return (UpdateAppSet) super.setAlt(alt);
	    }

	    @Override
	    public UpdateAppSet setFields(String fields) {
	      return (UpdateAppSet) super.setFields(fields);
	    }

	    @Override
	    public UpdateAppSet setKey(String key) {
	      return (UpdateAppSet) super.setKey(key);
	    }

	    @Override
	    public UpdateAppSet setOauthToken(String oauthToken) {
	      return (UpdateAppSet) super.setOauthToken(oauthToken);
	    }

	    @Override
	    public UpdateAppSet setPrettyPrint(Boolean prettyPrint) {
	      return (UpdateAppSet) super.setPrettyPrint(prettyPrint);
	    }

	    @Override
	    public UpdateAppSet setQuotaUser(String quotaUser) {
	      return (UpdateAppSet) super.setQuotaUser(quotaUser);
	    }

	    @Override
	    public UpdateAppSet setUserIp(String userIp) {
	      return (UpdateAppSet) super.setUserIp(userIp);
	    }

	    @Override
	    public UpdateAppSet set(String parameterName, Object value) {
	      return (UpdateAppSet) super.set(parameterName, value);
	    }
	  }

	  /**
	   * Builder for {@link Appsetendpoint}.
	   */
	  public static final class Builder extends AbstractGoogleJsonClient.Builder {

	    /**
	     * Returns an instance of a new builder.
	     *
	     * @param transport HTTP transport
	     * @param jsonFactory JSON factory
	     * @param httpRequestInitializer HTTP request initializer or {@code null} for none
	     */
	    public Builder(HttpTransport transport, JsonFactory jsonFactory,
	        HttpRequestInitializer httpRequestInitializer) {
	      // The final false is passed through as the base builder's last argument unchanged.
	      super(
	          transport,
	          jsonFactory,
	          DEFAULT_ROOT_URL,
	          DEFAULT_SERVICE_PATH,
	          httpRequestInitializer,
	          false);
	    }

	    /** Builds a new instance of {@link Appsetendpoint}. */
	    @Override
	    public Appsetendpoint build() {
	      return new Appsetendpoint(this);
	    }

	    @Override
	    public Builder setRootUrl(String rootUrl) {
	      return (Builder) super.setRootUrl(rootUrl);
	    }

	    @Override
	    public Builder setServicePath(String servicePath) {
	      return (Builder) super.setServicePath(servicePath);
	    }

	    @Override
	    public Builder setHttpRequestInitializer(HttpRequestInitializer httpRequestInitializer) {
	      return (Builder) super.setHttpRequestInitializer(httpRequestInitializer);
	    }

	    @Override
	    public Builder setApplicationName(String applicationName) {
	      return (Builder) super.setApplicationName(applicationName);
	    }

	    @Override
	    public Builder setSuppressPatternChecks(boolean suppressPatternChecks) {
	      return (Builder) super.setSuppressPatternChecks(suppressPatternChecks);
	    }

	    @Override
	    public Builder setSuppressRequiredParameterChecks(boolean suppressRequiredParameterChecks) {
	      return (Builder) super.setSuppressRequiredParameterChecks(suppressRequiredParameterChecks);
	    }

	    @Override
	    public Builder setSuppressAllChecks(boolean suppressAllChecks) {
	      return (Builder) super.setSuppressAllChecks(suppressAllChecks);
	    }

	    /**
	     * Set the {@link AppsetendpointRequestInitializer}.
	     */
	    public Builder setAppsetendpointRequestInitializer(
	        AppsetendpointRequestInitializer appsetendpointRequestInitializer) {
	      // Stores the initializer in the same slot as setGoogleClientRequestInitializer, so
	      // whichever of the two is called last wins.
	      return (Builder) super.setGoogleClientRequestInitializer(appsetendpointRequestInitializer);
	    }

	    @Override
	    public Builder setGoogleClientRequestInitializer(
	        GoogleClientRequestInitializer googleClientRequestInitializer) {
	      return (Builder) super.setGoogleClientRequestInitializer(googleClientRequestInitializer);
	    }
	  }
	}
