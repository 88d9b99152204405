package com.dorlazo.trackerendpoint;

import com.google.api.client.googleapis.services.json.AbstractGoogleJsonClient;

/**
 * Service definition for Trackerendpoint (v1).
 *
 * <p>
 * This service uses {@link TrackerendpointRequestInitializer} to initialize global parameters via its
 * {@link Builder}.
 * </p>
 */
@SuppressWarnings("javadoc")
public class Trackerendpoint extends AbstractGoogleJsonClient {

  static {
    // The library check runs once when the class loads, so a wrong google-api-client fails fast
    // with IllegalStateException before any client is built; it requires major version 1 and minor
    // version 15 or later, so 1.15 and 1.20 pass while 1.14 or any 2.x fails.
    com.google.api.client.util.Preconditions.checkState(
        com.google.api.client.googleapis.GoogleUtils.MAJOR_VERSION == 1 &&
        com.google.api.client.googleapis.GoogleUtils.MINOR_VERSION >= 15,
        "You are currently running with version %s of google-api-client. " +
        "You need at least version 1.15 of google-api-client to run version " +
        "1.16.0-rc of the trackerendpoint library.", com.google.api.client.googleapis.GoogleUtils.VERSION);
  }

  /**
   * The default encoded root URL of the service.
   */
  public static final String DEFAULT_ROOT_URL = "https://api-host.example/_ah/api/";

  /**
   * The default encoded service path of the service.
   */
  public static final String DEFAULT_SERVICE_PATH = "trackerendpoint/v1/";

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
  public Trackerendpoint(com.google.api.client.http.HttpTransport transport, com.google.api.client.json.JsonFactory jsonFactory,
      com.google.api.client.http.HttpRequestInitializer httpRequestInitializer) {
    this(new Builder(transport, jsonFactory, httpRequestInitializer));
  }

  /**
   * @param builder builder
   */
  Trackerendpoint(Builder builder) {
    // Root URL, service path, transport and initializer all come from the builder; changing the
    // defaults here has no effect, they must change in the Builder constructor or through its
    // setters.
    super(builder);
  }

  /**
   * This override only delegates, so every request still gets the client-wide initializer,
   * including any TrackerendpointRequestInitializer set on the builder; it is the hook for
   * per-request setup on this client.
   */
  @Override
  protected void initialize(com.google.api.client.googleapis.services.AbstractGoogleClientRequest<?> httpClientRequest) throws java.io.IOException {
    super.initialize(httpClientRequest);
  }

  /**
   * Builder for {@link Trackerendpoint}.
   *
   * <p>
   * Implementation is not thread-safe.
   * </p>
   */
  public static final class Builder extends com.google.api.client.googleapis.services.json.AbstractGoogleJsonClient.Builder {

    /**
     * Returns an instance of a new builder.
     *
     * @param transport HTTP transport
     * @param jsonFactory JSON factory
     * @param httpRequestInitializer HTTP request initializer or {@code null} for none
     */
    public Builder(com.google.api.client.http.HttpTransport transport, com.google.api.client.json.JsonFactory jsonFactory,
        com.google.api.client.http.HttpRequestInitializer httpRequestInitializer) {
      // The final false argument is passed to the superclass builder alongside the defaults; with
      // the defaults, requests resolve against DEFAULT_BASE_URL, so "tracker/{id}" becomes
      // ".../_ah/api/trackerendpoint/v1/tracker/{id}".
      super(
          transport,
          jsonFactory,
          DEFAULT_ROOT_URL,
          DEFAULT_SERVICE_PATH,
          httpRequestInitializer,
          false);
    }

    /** Builds a new instance of {@link Trackerendpoint}. */
    @Override
    public Trackerendpoint build() {
      return new Trackerendpoint(this);
    }

    /**
     * The setters below only narrow the return type to Builder so calls can be chained without
     * casts; the state lives in the superclass builder.
     */
    @Override
    public Builder setRootUrl(String rootUrl) {
      return (Builder) super.setRootUrl(rootUrl);
    }

    @Override
    public Builder setServicePath(String servicePath) {
      return (Builder) super.setServicePath(servicePath);
    }

    @Override
    public Builder setHttpRequestInitializer(com.google.api.client.http.HttpRequestInitializer httpRequestInitializer) {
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
     * Set the {@link TrackerendpointRequestInitializer}.
     */
    public Builder setTrackerendpointRequestInitializer(
        TrackerendpointRequestInitializer trackerendpointRequestInitializer) {
      // This stores the initializer in the same slot as setGoogleClientRequestInitializer, so
      // whichever of the two is called last wins.
      return (Builder) super.setGoogleClientRequestInitializer(trackerendpointRequestInitializer);
    }

    @Override
    public Builder setGoogleClientRequestInitializer(
        com.google.api.client.googleapis.services.GoogleClientRequestInitializer googleClientRequestInitializer) {
      return (Builder) super.setGoogleClientRequestInitializer(googleClientRequestInitializer);
    }
  }

  /**
   * The factory runs initialize right after construction, which the request classes require;
   * building a request without it skips the client-wide initializer.
   */
  public AddTrackee addTrackee(String trackerid, String trackeeid) throws java.io.IOException {
    AddTrackee result = new AddTrackee(trackerid, trackeeid);
    initialize(result);
    return result;
  }

  /**
   * Both ids are filled into the path template, so "t1" and "t2" give "addTrackee/t1/t2"; the
   * request is a POST with no body and parses the reply as a Tracker.
   */
  public class AddTrackee extends TrackerendpointRequest<com.dorlazo.trackerendpoint.model.Tracker> {

    private static final String REST_PATH = "addTrackee/{trackerid}/{trackeeid}";

    /**
     * Create a request for the method "addTrackee".
     *
     * This request holds the parameters needed by the trackerendpoint server.  After setting any
     * optional parameters, call the {@link AddTrackee#execute()} method to invoke the remote
     * operation. <p> {@link
     * AddTrackee#initialize(com.google.api.client.googleapis.services.AbstractGoogleClientRequest)}
     * must be called to initialize this instance immediately after invoking the constructor. </p>
     *
     * @param trackerid
     * @param trackeeid
     */
    protected AddTrackee(String trackerid, String trackeeid) {
      super(Trackerendpoint.this, "POST", REST_PATH, null, com.dorlazo.trackerendpoint.model.Tracker.class);
      // Null ids fail here with NullPointerException at construction, before any request is sent;
      // the setters below skip this check and can put null back.
      this.trackerid = com.google.api.client.util.Preconditions.checkNotNull(trackerid, "Required parameter trackerid must be specified.");
      this.trackeeid = com.google.api.client.util.Preconditions.checkNotNull(trackeeid, "Required parameter trackeeid must be specified.");
    }

    @Override
    public AddTrackee setAlt(String alt) {
      return (AddTrackee) super.setAlt(alt);
    }

    @Override
    public AddTrackee setFields(String fields) {
      return (AddTrackee) super.setFields(fields);
    }

    @Override
    public AddTrackee setKey(String key) {
      return (AddTrackee) super.setKey(key);
    }

    @Override
    public AddTrackee setOauthToken(String oauthToken) {
      return (AddTrackee) super.setOauthToken(oauthToken);
    }

    @Override
    public AddTrackee setPrettyPrint(Boolean prettyPrint) {
      return (AddTrackee) super.setPrettyPrint(prettyPrint);
    }

    @Override
    public AddTrackee setQuotaUser(String quotaUser) {
      return (AddTrackee) super.setQuotaUser(quotaUser);
    }

    @Override
    public AddTrackee setUserIp(String userIp) {
      return (AddTrackee) super.setUserIp(userIp);
    }

    /**
     * Key ties the field to the template placeholder of the same name, so renaming the field
     * without changing REST_PATH leaves the placeholder unfilled.
     */
    @com.google.api.client.util.Key
    private String trackerid;

    public String getTrackerid() {
      return trackerid;
    }

    public AddTrackee setTrackerid(String trackerid) {
      this.trackerid = trackerid;
      return this;
    }

    @com.google.api.client.util.Key
    private String trackeeid;

    public String getTrackeeid() {
      return trackeeid;
    }

    public AddTrackee setTrackeeid(String trackeeid) {
      this.trackeeid = trackeeid;
      return this;
    }

    @Override
    public AddTrackee set(String parameterName, Object value) {
      return (AddTrackee) super.set(parameterName, value);
    }
  }

  public GetTracker getTracker(String id) throws java.io.IOException {
    GetTracker result = new GetTracker(id);
    initialize(result);
    return result;
  }

  /**
   * GET on "tracker/{id}"; an id of "42" gives "tracker/42".
   */
  public class GetTracker extends TrackerendpointRequest<com.dorlazo.trackerendpoint.model.Tracker> {

    private static final String REST_PATH = "tracker/{id}";

    /**
     * Create a request for the method "getTracker".
     *
     * This request holds the parameters needed by the trackerendpoint server.  After setting any
     * optional parameters, call the {@link GetTracker#execute()} method to invoke the remote
     * operation. <p> {@link
     * GetTracker#initialize(com.google.api.client.googleapis.services.AbstractGoogleClientRequest)}
     * must be called to initialize this instance immediately after invoking the constructor. </p>
     *
     * @param id
     */
    protected GetTracker(String id) {
      super(Trackerendpoint.this, "GET", REST_PATH, null, com.dorlazo.trackerendpoint.model.Tracker.class);
      this.id = com.google.api.client.util.Preconditions.checkNotNull(id, "Required parameter id must be specified.");
    }

    /**
     * These overrides only delegate; they expose the HEAD variants on this request type, which is
     * the only one here that is a GET.
     */
    @Override
    public com.google.api.client.http.HttpResponse executeUsingHead() throws java.io.IOException {
      return super.executeUsingHead();
    }

    @Override
    public com.google.api.client.http.HttpRequest buildHttpRequestUsingHead() throws java.io.IOException {
      return super.buildHttpRequestUsingHead();
    }

    @Override
    public GetTracker setAlt(String alt) {
      return (GetTracker) super.setAlt(alt);
    }

    @Override
    public GetTracker setFields(String fields) {
      return (GetTracker) super.setFields(fields);
    }

    @Override
    public GetTracker setKey(String key) {
      return (GetTracker) super.setKey(key);
    }

    @Override
    public GetTracker setOauthToken(String oauthToken) {
      return (GetTracker) super.setOauthToken(oauthToken);
    }

    @Override
    public GetTracker setPrettyPrint(Boolean prettyPrint) {
      return (GetTracker) super.setPrettyPrint(prettyPrint);
    }

    @Override
    public GetTracker setQuotaUser(String quotaUser) {
      return (GetTracker) super.setQuotaUser(quotaUser);
    }

    @Override
    public GetTracker setUserIp(String userIp) {
      return (GetTracker) super.setUserIp(userIp);
    }

    /**
     * The field name must match "{id}" in REST_PATH, since the Key annotation uses the field name
     * as the parameter name.
     */
    @com.google.api.client.util.Key
    private String id;

    public String getId() {
      return id;
    }

    public GetTracker setId(String id) {
      this.id = id;
      return this;
    }

    @Override
    public GetTracker set(String parameterName, Object value) {
      return (GetTracker) super.set(parameterName, value);
    }
  }

  public InsertTracker insertTracker(com.dorlazo.trackerendpoint.model.Tracker content) throws java.io.IOException {
    InsertTracker result = new InsertTracker(content);
    initialize(result);
    return result;
  }

  /**
   * POST to "tracker" with the given Tracker serialized as the JSON body; content is not
   * null-checked here.
   */
  public class InsertTracker extends TrackerendpointRequest<com.dorlazo.trackerendpoint.model.Tracker> {

    private static final String REST_PATH = "tracker";

    /**
     * Create a request for the method "insertTracker".
     *
     * This request holds the parameters needed by the trackerendpoint server.  After setting any
     * optional parameters, call the {@link InsertTracker#execute()} method to invoke the remote
     * operation. <p> {@link
     * InsertTracker#initialize(com.google.api.client.googleapis.services.AbstractGoogleClientRequest)}
     * must be called to initialize this instance immediately after invoking the constructor. </p>
     *
     * @param content the {@link com.dorlazo.trackerendpoint.model.Tracker}
     */
    protected InsertTracker(com.dorlazo.trackerendpoint.model.Tracker content) {
      super(Trackerendpoint.this, "POST", REST_PATH, content, com.dorlazo.trackerendpoint.model.Tracker.class);
    }

    @Override
    public InsertTracker setAlt(String alt) {
      return (InsertTracker) super.setAlt(alt);
    }

    @Override
    public InsertTracker setFields(String fields) {
      return (InsertTracker) super.setFields(fields);
    }

    @Override
    public InsertTracker setKey(String key) {
      return (InsertTracker) super.setKey(key);
    }

    @Override
    public InsertTracker setOauthToken(String oauthToken) {
      return (InsertTracker) super.setOauthToken(oauthToken);
    }

    @Override
    public InsertTracker setPrettyPrint(Boolean prettyPrint) {
      return (InsertTracker) super.setPrettyPrint(prettyPrint);
    }

    @Override
    public InsertTracker setQuotaUser(String quotaUser) {
      return (InsertTracker) super.setQuotaUser(quotaUser);
    }

    @Override
    public InsertTracker setUserIp(String userIp) {
      return (InsertTracker) super.setUserIp(userIp);
    }

    @Override
    public InsertTracker set(String parameterName, Object value) {
      return (InsertTracker) super.set(parameterName, value);
    }
  }

  public RemoveTrackee removeTrackee(String trackerid, String trackeeid) throws java.io.IOException {
    RemoveTrackee result = new RemoveTrackee(trackerid, trackeeid);
    initialize(result);
    return result;
  }

  /**
   * DELETE on "trackee/{trackerid}/{trackeeid}"; unlike AddTrackee the path starts with "trackee",
   * so the two templates must not be swapped.
   */
  public class RemoveTrackee extends TrackerendpointRequest<com.dorlazo.trackerendpoint.model.Tracker> {

    private static final String REST_PATH = "trackee/{trackerid}/{trackeeid}";

    /**
     * Create a request for the method "removeTrackee".
     *
     * This request holds the parameters needed by the trackerendpoint server.  After setting any
     * optional parameters, call the {@link RemoveTrackee#execute()} method to invoke the remote
     * operation. <p> {@link
     * RemoveTrackee#initialize(com.google.api.client.googleapis.services.AbstractGoogleClientRequest)}
     * must be called to initialize this instance immediately after invoking the constructor. </p>
     *
     * @param trackerid
     * @param trackeeid
     */
    protected RemoveTrackee(String trackerid, String trackeeid) {
      super(Trackerendpoint.this, "DELETE", REST_PATH, null, com.dorlazo.trackerendpoint.model.Tracker.class);
      this.trackerid = com.google.api.client.util.Preconditions.checkNotNull(trackerid, "Required parameter trackerid must be specified.");
      this.trackeeid = com.google.api.client.util.Preconditions.checkNotNull(trackeeid, "Required parameter trackeeid must be specified.");
    }

    @Override
    public RemoveTrackee setAlt(String alt) {
      return (RemoveTrackee) super.setAlt(alt);
    }

    @Override
    public RemoveTrackee setFields(String fields) {
      return (RemoveTrackee) super.setFields(fields);
    }

    @Override
    public RemoveTrackee setKey(String key) {
      return (RemoveTrackee) super.setKey(key);
    }

    @Override
    public RemoveTrackee setOauthToken(String oauthToken) {
      return (RemoveTrackee) super.setOauthToken(oauthToken);
    }

    @Override
    public RemoveTrackee setPrettyPrint(Boolean prettyPrint) {
      return (RemoveTrackee) super.setPrettyPrint(prettyPrint);
    }

    @Override
    public RemoveTrackee setQuotaUser(String quotaUser) {
      return (RemoveTrackee) super.setQuotaUser(quotaUser);
    }

    @Override
    public RemoveTrackee setUserIp(String userIp) {
      return (RemoveTrackee) super.setUserIp(userIp);
    }

    @com.google.api.client.util.Key
    private String trackerid;

    public String getTrackerid() {
      return trackerid;
    }

    public RemoveTrackee setTrackerid(String trackerid) {
      this.trackerid = trackerid;
      return this;
    }

    @com.google.api.client.util.Key
    private String trackeeid;

    public String getTrackeeid() {
      return trackeeid;
    }

    public RemoveTrackee setTrackeeid(String trackeeid) {
      this.trackeeid = trackeeid;
      return this;
    }

    @Override
    public RemoveTrackee set(String parameterName, Object value) {
      return (RemoveTrackee) super.set(parameterName, value);
    }
  }

  public RemoveTracker removeTracker(String id) throws java.io.IOException {
    RemoveTracker result = new RemoveTracker(id);
    initialize(result);
    return result;
  }

  /**
   * DELETE on the same "tracker/{id}" path as GetTracker; only the HTTP method tells the two
   * apart.
   */
  public class RemoveTracker extends TrackerendpointRequest<com.dorlazo.trackerendpoint.model.Tracker> {

    private static final String REST_PATH = "tracker/{id}";

    /**
     * Create a request for the method "removeTracker".
     *
     * This request holds the parameters needed by the trackerendpoint server.  After setting any
     * optional parameters, call the {@link RemoveTracker#execute()} method to invoke the remote
     * operation. <p> {@link
     * RemoveTracker#initialize(com.google.api.client.googleapis.services.AbstractGoogleClientRequest)}
     * must be called to initialize this instance immediately after invoking the constructor. </p>
     *
     * @param id
     */
    protected RemoveTracker(String id) {
      super(Trackerendpoint.this, "DELETE", REST_PATH, null, com.dorlazo.trackerendpoint.model.Tracker.class);
      this.id = com.google.api.client.util.Preconditions.checkNotNull(id, "Required parameter id must be specified.");
    }

    @Override
    public RemoveTracker setAlt(String alt) {
      return (RemoveTracker) super.setAlt(alt);
    }

    @Override
    public RemoveTracker setFields(String fields) {
      return (RemoveTracker) super.setFields(fields);
    }

    @Override
    public RemoveTracker setKey(String key) {
      return (RemoveTracker) super.setKey(key);
    }

    @Override
    public RemoveTracker setOauthToken(String oauthToken) {
      return (RemoveTracker) super.setOauthToken(oauthToken);
    }

    @Override
    public RemoveTracker setPrettyPrint(Boolean prettyPrint) {
      return (RemoveTracker) super.setPrettyPrint(prettyPrint);
    }

    @Override
    public RemoveTracker setQuotaUser(String quotaUser) {
      return (RemoveTracker) super.setQuotaUser(quotaUser);
    }

    @Override
    public RemoveTracker setUserIp(String userIp) {
      return (RemoveTracker) super.setUserIp(userIp);
    }

    @com.google.api.client.util.Key
    private String id;

    public String getId() {
      return id;
    }

    public RemoveTracker setId(String id) {
      this.id = id;
      return this;
    }

    @Override
    public RemoveTracker set(String parameterName, Object value) {
      return (RemoveTracker) super.set(parameterName, value);
    }
  }

  public UpdateTracker updateTracker(com.dorlazo.trackerendpoint.model.Tracker content) throws java.io.IOException {
    UpdateTracker result = new UpdateTracker(content);
    initialize(result);
    return result;
  }

  /**
   * PUT to "tracker" with the Tracker as body; it shares its path with InsertTracker and differs
   * only in the method, and the id travels inside the content rather than in the URL.
   */
  public class UpdateTracker extends TrackerendpointRequest<com.dorlazo.trackerendpoint.model.Tracker> {

    private static final String REST_PATH = "tracker";

    /**
     * Create a request for the method "updateTracker".
     *
     * This request holds the parameters needed by the trackerendpoint server.  After setting any
     * optional parameters, call the {@link UpdateTracker#execute()} method to invoke the remote
     * operation. <p> {@link
     * UpdateTracker#initialize(com.google.api.client.googleapis.services.AbstractGoogleClientRequest)}
     * must be called to initialize this instance immediately after invoking the constructor. </p>
     *
     * @param content the {@link com.dorlazo.trackerendpoint.model.Tracker}
     */
    protected UpdateTracker(com.dorlazo.trackerendpoint.model.Tracker content) {
      super(Trackerendpoint.this, "PUT", REST_PATH, content, com.dorlazo.trackerendpoint.model.Tracker.class);
    }

    @Override
    public UpdateTracker setAlt(String alt) {
      return (UpdateTracker) super.setAlt(alt);
    }

    @Override
    public UpdateTracker setFields(String fields) {
      return (UpdateTracker) super.setFields(fields);
    }

    @Override
    public UpdateTracker setKey(String key) {
      return (UpdateTracker) super.setKey(key);
    }

    @Override
    public UpdateTracker setOauthToken(String oauthToken) {
      return (UpdateTracker) super.setOauthToken(oauthToken);
    }

    @Override
    public UpdateTracker setPrettyPrint(Boolean prettyPrint) {
      return (UpdateTracker) super.setPrettyPrint(prettyPrint);
    }

    @Override
    public UpdateTracker setQuotaUser(String quotaUser) {
      return (UpdateTracker) super.setQuotaUser(quotaUser);
    }

    @Override
    public UpdateTracker setUserIp(String userIp) {
      return (UpdateTracker) super.setUserIp(userIp);
    }

    @Override
    public UpdateTracker set(String parameterName, Object value) {
      return (UpdateTracker) super.set(parameterName, value);
    }
  }

}
