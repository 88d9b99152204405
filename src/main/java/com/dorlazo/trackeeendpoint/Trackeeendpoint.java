package com.dorlazo.trackeeendpoint;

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
import com.dorlazo.trackeeendpoint.model.AlertInfo;
import com.dorlazo.trackeeendpoint.model.CheckIn;
import com.dorlazo.trackeeendpoint.model.GeoData;
import com.dorlazo.trackeeendpoint.model.Geofence;
import com.dorlazo.trackeeendpoint.model.Trackee;

import java.io.IOException;

/**
 * Service definition for Trackeeendpoint (v1).
 *
 * <p>
 * This service uses {@link TrackeeendpointRequestInitializer} to initialize global parameters via its
 * {@link Builder}.
 * </p>
 */
public class Trackeeendpoint extends AbstractGoogleJsonClient {

  static {
    // Runs once, when the class is loaded. If the google-api-client on the classpath has a major
    // version other than 1, or a minor version below 15, this throws IllegalStateException and the
    // class cannot be used. For example, 1.14 fails and 1.15 or 1.20 pass. A 2.x release also
    // fails, because the major version must be exactly 1.
    Preconditions.checkState(
        GoogleUtils.MAJOR_VERSION == 1 && GoogleUtils.MINOR_VERSION >= 15,
        "You are currently running with version %s of google-api-client. " +
        "You need at least version 1.15 of google-api-client to run version " +
        "1.16.0-rc of the trackeeendpoint library.", GoogleUtils.VERSION);
  }

  /**
   * The default encoded root URL of the service.
   */
  public static final String DEFAULT_ROOT_URL = "https://api-service.example/_ah/api/";

  /**
   * The default encoded service path of the service.
   */
  public static final String DEFAULT_SERVICE_PATH = "trackeeendpoint/v1/";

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
   * @param transport HTTP transport, which should normally be:
   *        <ul>
   *        <li>Google App Engine:
   *        {@code com.google.api.client.extensions.appengine.http.UrlFetchTransport}</li>
   *        <li>Android: {@code newCompatibleTransport} from
   *        {@code com.google.api.client.extensions.android.http.AndroidHttp}</li>
   *        <li>Java: {@link com.google.api.client.googleapis.javanet.GoogleNetHttpTransport#newTrustedTransport()}
   *        </li>
   *        </ul>
   * @param jsonFactory JSON factory, which may be:
   *        <ul>
   *        <li>Jackson: {@code com.google.api.client.json.jackson2.JacksonFactory}</li>
   *        <li>Google GSON: {@code com.google.api.client.json.gson.GsonFactory}</li>
   *        <li>Android Honeycomb or higher:
   *        {@code com.google.api.client.extensions.android.json.AndroidJsonFactory}</li>
   *        </ul>
   * @param httpRequestInitializer HTTP request initializer or {@code null} for none
   */
  public Trackeeendpoint(HttpTransport transport, JsonFactory jsonFactory,
      HttpRequestInitializer httpRequestInitializer) {
    // Goes through a Builder with the default root URL and service path. Use the Builder directly
    // to point at another host.
    this(new Builder(transport, jsonFactory, httpRequestInitializer));
  }

  /**
   * @param builder builder
   */
  Trackeeendpoint(Builder builder) {
    // The superclass takes its URLs, transport, JSON parser and initializers from the builder.
    // Settings changed on the builder afterwards do not reach this client.
    super(builder);
  }

  /**
   * Only delegates to the superclass, which runs the configured request initializer on each new
   * request. Anything added here would affect every request this client creates.
   */
  @Override
  protected void initialize(AbstractGoogleClientRequest<?> httpClientRequest) throws IOException {
    super.initialize(httpClientRequest);
  }

  /**
   * Create a request for the method "addAlert".
   *
   * This request holds the parameters needed by the trackeeendpoint server.  After setting any optional
   * parameters, call the {@link AddAlert#execute()} method to invoke the remote operation.
   *
   * @param trackeeid
   * @param content the {@link com.dorlazo.trackeeendpoint.model.AlertInfo}
   * @return the request
   */
  public AddAlert addAlert(String trackeeid, AlertInfo content) throws IOException {
    AddAlert result = new AddAlert(trackeeid, content);
    // initialize has to run right after construction and before the request is handed out. It
    // applies any GoogleClientRequestInitializer set on the Builder, for example a key or other
    // common parameters. Each factory method in this class follows the same order.
    initialize(result);
    return result;
  }

  public class AddAlert extends TrackeeendpointRequest<Trackee> {

    private static final String REST_PATH = "addAlert/{trackeeid}";

    /**
     * Create a request for the method "addAlert".
     *
     * This request holds the parameters needed by the the trackeeendpoint server.  After setting any optional
     * parameters, call the {@link AddAlert#execute()} method to invoke the remote operation. <p>
     * {@link
     * AddAlert#initialize(com.google.api.client.googleapis.services.AbstractGoogleClientRequest)}
     * must be called to initialize this instance immediately after invoking the constructor. </p>
     *
     * @param trackeeid
     * @param content the {@link com.dorlazo.trackeeendpoint.model.AlertInfo}
     */
    protected AddAlert(String trackeeid, AlertInfo content) {
      // The AlertInfo body is sent as JSON with POST, and the server's reply is parsed as a
      // Trackee.
      super(Trackeeendpoint.this, "POST", REST_PATH, content, Trackee.class);
      // A null id fails here with NullPointerException, before any request exists. The setter
      // below does not repeat this check, so a value set through it later is not checked here.
      this.trackeeid = Preconditions.checkNotNull(trackeeid, "Required parameter trackeeid must be specified.");
    }

    @Override
    public AddAlert setAlt(String alt) {
      // The cast holds because the superclass setter returns this. Every typed setter override in
      // these request classes relies on the same thing.
      return (AddAlert) super.setAlt(alt);
    }

    @Override
    public AddAlert setFields(String fields) {
      return (AddAlert) super.setFields(fields);
    }

    @Override
    public AddAlert setKey(String key) {
      return (AddAlert) super.setKey(key);
    }

    @Override
    public AddAlert setOauthToken(String oauthToken) {
      return (AddAlert) super.setOauthToken(oauthToken);
    }

    @Override
    public AddAlert setPrettyPrint(Boolean prettyPrint) {
      return (AddAlert) super.setPrettyPrint(prettyPrint);
    }

    @Override
    public AddAlert setQuotaUser(String quotaUser) {
      return (AddAlert) super.setQuotaUser(quotaUser);
    }

    @Override
    public AddAlert setUserIp(String userIp) {
      return (AddAlert) super.setUserIp(userIp);
    }

    @Key
    private String trackeeid;

    public String getTrackeeid() {
      return trackeeid;
    }

    public AddAlert setTrackeeid(String trackeeid) {
      this.trackeeid = trackeeid;
      return this;
    }

    @Override
    public AddAlert set(String parameterName, Object value) {
      return (AddAlert) super.set(parameterName, value);
    }
  }

  /**
   * Create a request for the method "addCheckIn".
   *
   * This request holds the parameters needed by the trackeeendpoint server.  After setting any optional
   * parameters, call the {@link AddCheckIn#execute()} method to invoke the remote operation.
   *
   * @param trackeeid
   * @param content the {@link com.dorlazo.trackeeendpoint.model.CheckIn}
   * @return the request
   */
  public AddCheckIn addCheckIn(String trackeeid, CheckIn content) throws IOException {
    AddCheckIn result = new AddCheckIn(trackeeid, content);
    initialize(result);
    return result;
  }

  public class AddCheckIn extends TrackeeendpointRequest<Trackee> {

    private static final String REST_PATH = "addCheckIn/{trackeeid}";

    /**
     * Create a request for the method "addCheckIn".
     *
     * This request holds the parameters needed by the the trackeeendpoint server.  After setting any optional
     * parameters, call the {@link AddCheckIn#execute()} method to invoke the remote operation. <p>
     * {@link
     * AddCheckIn#initialize(com.google.api.client.googleapis.services.AbstractGoogleClientRequest)}
     * must be called to initialize this instance immediately after invoking the constructor. </p>
     *
     * @param trackeeid
     * @param content the {@link com.dorlazo.trackeeendpoint.model.CheckIn}
     */
    protected AddCheckIn(String trackeeid, CheckIn content) {
      // The CheckIn body is sent as JSON with POST, and the trackee id goes in the path.
      super(Trackeeendpoint.this, "POST", REST_PATH, content, Trackee.class);
      this.trackeeid = Preconditions.checkNotNull(trackeeid, "Required parameter trackeeid must be specified.");
    }

    @Override
    public AddCheckIn setAlt(String alt) {
      return (AddCheckIn) super.setAlt(alt);
    }

    @Override
    public AddCheckIn setFields(String fields) {
      return (AddCheckIn) super.setFields(fields);
    }

    @Override
    public AddCheckIn setKey(String key) {
      return (AddCheckIn) super.setKey(key);
    }

    @Override
    public AddCheckIn setOauthToken(String oauthToken) {
      return (AddCheckIn) super.setOauthToken(oauthToken);
    }

    @Override
    public AddCheckIn setPrettyPrint(Boolean prettyPrint) {
      return (AddCheckIn) super.setPrettyPrint(prettyPrint);
    }

    @Override
    public AddCheckIn setQuotaUser(String quotaUser) {
      return (AddCheckIn) super.setQuotaUser(quotaUser);
    }

    @Override
    public AddCheckIn setUserIp(String userIp) {
      return (AddCheckIn) super.setUserIp(userIp);
    }

    @Key
    private String trackeeid;

    public String getTrackeeid() {
      return trackeeid;
    }

    public AddCheckIn setTrackeeid(String trackeeid) {
      this.trackeeid = trackeeid;
      return this;
    }

    @Override
    public AddCheckIn set(String parameterName, Object value) {
      return (AddCheckIn) super.set(parameterName, value);
    }
  }

  /**
   * Create a request for the method "addFence".
   *
   * This request holds the parameters needed by the trackeeendpoint server.  After setting any optional
   * parameters, call the {@link AddFence#execute()} method to invoke the remote operation.
   *
   * @param content the {@link com.dorlazo.trackeeendpoint.model.Geofence}
   * @return the request
   */
  public AddFence addFence(Geofence content) throws IOException {
    AddFence result = new AddFence(content);
    initialize(result);
    return result;
  }

  public class AddFence extends TrackeeendpointRequest<Trackee> {

    private static final String REST_PATH = "addFence";

    /**
     * Create a request for the method "addFence".
     *
     * This request holds the parameters needed by the the trackeeendpoint server.  After setting any optional
     * parameters, call the {@link AddFence#execute()} method to invoke the remote operation. <p>
     * {@link
     * AddFence#initialize(com.google.api.client.googleapis.services.AbstractGoogleClientRequest)}
     * must be called to initialize this instance immediately after invoking the constructor. </p>
     *
     * @param content the {@link com.dorlazo.trackeeendpoint.model.Geofence}
     */
    protected AddFence(Geofence content) {
      // No path parameter is needed here, so the constructor checks nothing. A null Geofence is
      // passed on to the superclass as it is.
      super(Trackeeendpoint.this, "POST", REST_PATH, content, Trackee.class);
    }

    @Override
    public AddFence setAlt(String alt) {
      return (AddFence) super.setAlt(alt);
    }

    @Override
    public AddFence setFields(String fields) {
      return (AddFence) super.setFields(fields);
    }

    @Override
    public AddFence setKey(String key) {
      return (AddFence) super.setKey(key);
    }

    @Override
    public AddFence setOauthToken(String oauthToken) {
      return (AddFence) super.setOauthToken(oauthToken);
    }

    @Override
    public AddFence setPrettyPrint(Boolean prettyPrint) {
      return (AddFence) super.setPrettyPrint(prettyPrint);
    }

    @Override
    public AddFence setQuotaUser(String quotaUser) {
      return (AddFence) super.setQuotaUser(quotaUser);
    }

    @Override
    public AddFence setUserIp(String userIp) {
      return (AddFence) super.setUserIp(userIp);
    }

    @Override
    public AddFence set(String parameterName, Object value) {
      return (AddFence) super.set(parameterName, value);
    }
  }

  /**
   * Create a request for the method "addGeoDat".
   *
   * This request holds the parameters needed by the trackeeendpoint server.  After setting any optional
   * parameters, call the {@link AddGeoDat#execute()} method to invoke the remote operation.
   *
   * @param trackeeid
   * @param content the {@link com.dorlazo.trackeeendpoint.model.GeoData}
   * @return the request
   */
  public AddGeoDat addGeoDat(String trackeeid, GeoData content) throws IOException {
    AddGeoDat result = new AddGeoDat(trackeeid, content);
    initialize(result);
    return result;
  }

  public class AddGeoDat extends TrackeeendpointRequest<Trackee> {

    private static final String REST_PATH = "addGeoDat/{trackeeid}";

    /**
     * Create a request for the method "addGeoDat".
     *
     * This request holds the parameters needed by the the trackeeendpoint server.  After setting any optional
     * parameters, call the {@link AddGeoDat#execute()} method to invoke the remote operation. <p>
     * {@link
     * AddGeoDat#initialize(com.google.api.client.googleapis.services.AbstractGoogleClientRequest)}
     * must be called to initialize this instance immediately after invoking the constructor. </p>
     *
     * @param trackeeid
     * @param content the {@link com.dorlazo.trackeeendpoint.model.GeoData}
     */
    protected AddGeoDat(String trackeeid, GeoData content) {
      // The GeoData body is sent as JSON with POST, and the trackee id goes in the path.
      super(Trackeeendpoint.this, "POST", REST_PATH, content, Trackee.class);
      this.trackeeid = Preconditions.checkNotNull(trackeeid, "Required parameter trackeeid must be specified.");
    }

    @Override
    public AddGeoDat setAlt(String alt) {
      return (AddGeoDat) super.setAlt(alt);
    }

    @Override
    public AddGeoDat setFields(String fields) {
      return (AddGeoDat) super.setFields(fields);
    }

    @Override
    public AddGeoDat setKey(String key) {
      return (AddGeoDat) super.setKey(key);
    }

    @Override
    public AddGeoDat setOauthToken(String oauthToken) {
      return (AddGeoDat) super.setOauthToken(oauthToken);
    }

    @Override
    public AddGeoDat setPrettyPrint(Boolean prettyPrint) {
      return (AddGeoDat) super.setPrettyPrint(prettyPrint);
    }

    @Override
    public AddGeoDat setQuotaUser(String quotaUser) {
      return (AddGeoDat) super.setQuotaUser(quotaUser);
    }

    @Override
    public AddGeoDat setUserIp(String userIp) {
      return (AddGeoDat) super.setUserIp(userIp);
    }

    @Key
    private String trackeeid;

    public String getTrackeeid() {
      return trackeeid;
    }

    public AddGeoDat setTrackeeid(String trackeeid) {
      this.trackeeid = trackeeid;
      return this;
    }

    @Override
    public AddGeoDat set(String parameterName, Object value) {
      return (AddGeoDat) super.set(parameterName, value);
    }
  }

  /**
   * Create a request for the method "addMail".
   *
   * This request holds the parameters needed by the trackeeendpoint server.  After setting any optional
   * parameters, call the {@link AddMail#execute()} method to invoke the remote operation.
   *
   * @param trackerid
   * @param trackeeid
   * @return the request
   */
  public AddMail addMail(String trackerid, String trackeeid) throws IOException {
    AddMail result = new AddMail(trackerid, trackeeid);
    initialize(result);
    return result;
  }

  public class AddMail extends TrackeeendpointRequest<Trackee> {

    private static final String REST_PATH = "addMail/{trackerid}/{trackeeid}";

    /**
     * Create a request for the method "addMail".
     *
     * This request holds the parameters needed by the the trackeeendpoint server.  After setting any optional
     * parameters, call the {@link AddMail#execute()} method to invoke the remote operation. <p>
     * {@link
     * AddMail#initialize(com.google.api.client.googleapis.services.AbstractGoogleClientRequest)}
     * must be called to initialize this instance immediately after invoking the constructor. </p>
     *
     * @param trackerid
     * @param trackeeid
     */
    protected AddMail(String trackerid, String trackeeid) {
      // No body is sent with this POST. Both values travel only in the URL path, and the server's
      // reply is parsed as a Trackee.
      super(Trackeeendpoint.this, "POST", REST_PATH, null, Trackee.class);
      this.trackerid = Preconditions.checkNotNull(trackerid, "Required parameter trackerid must be specified.");
      this.trackeeid = Preconditions.checkNotNull(trackeeid, "Required parameter trackeeid must be specified.");
    }

    @Override
    public AddMail setAlt(String alt) {
      return (AddMail) super.setAlt(alt);
    }

    @Override
    public AddMail setFields(String fields) {
      return (AddMail) super.setFields(fields);
    }

    @Override
    public AddMail setKey(String key) {
      return (AddMail) super.setKey(key);
    }

    @Override
    public AddMail setOauthToken(String oauthToken) {
      return (AddMail) super.setOauthToken(oauthToken);
    }

    @Override
    public AddMail setPrettyPrint(Boolean prettyPrint) {
      return (AddMail) super.setPrettyPrint(prettyPrint);
    }

    @Override
    public AddMail setQuotaUser(String quotaUser) {
      return (AddMail) super.setQuotaUser(quotaUser);
    }

    @Override
    public AddMail setUserIp(String userIp) {
      return (AddMail) super.setUserIp(userIp);
    }

    @Key
    private String trackerid;

    public String getTrackerid() {
      return trackerid;
    }

    public AddMail setTrackerid(String trackerid) {
      this.trackerid = trackerid;
      return this;
    }

    @Key
    private String trackeeid;

    public String getTrackeeid() {
      return trackeeid;
    }

    public AddMail setTrackeeid(String trackeeid) {
      this.trackeeid = trackeeid;
      return this;
    }

    @Override
    public AddMail set(String parameterName, Object value) {
      return (AddMail) super.set(parameterName, value);
    }
  }

  /**
   * Create a request for the method "addPush".
   *
   * This request holds the parameters needed by the trackeeendpoint server.  After setting any optional
   * parameters, call the {@link AddPush#execute()} method to invoke the remote operation.
   *
   * @param trackerregid
   * @param trackeeid
   * @return the request
   */
  public AddPush addPush(String trackerregid, String trackeeid) throws IOException {
    AddPush result = new AddPush(trackerregid, trackeeid);
    initialize(result);
    return result;
  }

  public class AddPush extends TrackeeendpointRequest<Trackee> {

    private static final String REST_PATH = "addPush/{trackerregid}/{trackeeid}";

    /**
     * Create a request for the method "addPush".
     *
     * This request holds the parameters needed by the the trackeeendpoint server.  After setting any optional
     * parameters, call the {@link AddPush#execute()} method to invoke the remote operation. <p>
     * {@link
     * AddPush#initialize(com.google.api.client.googleapis.services.AbstractGoogleClientRequest)}
     * must be called to initialize this instance immediately after invoking the constructor. </p>
     *
     * @param trackerregid
     * @param trackeeid
     */
    protected AddPush(String trackerregid, String trackeeid) {
      super(Trackeeendpoint.this, "POST", REST_PATH, null, Trackee.class);
      // trackerregid comes first in both the path and the argument list. A null trackerregid is
      // reported before trackeeid.
      this.trackerregid = Preconditions.checkNotNull(trackerregid, "Required parameter trackerregid must be specified.");
      this.trackeeid = Preconditions.checkNotNull(trackeeid, "Required parameter trackeeid must be specified.");
    }

    @Override
    public AddPush setAlt(String alt) {
      return (AddPush) super.setAlt(alt);
    }

    @Override
    public AddPush setFields(String fields) {
      return (AddPush) super.setFields(fields);
    }

    @Override
    public AddPush setKey(String key) {
      return (AddPush) super.setKey(key);
    }

    @Override
    public AddPush setOauthToken(String oauthToken) {
      return (AddPush) super.setOauthToken(oauthToken);
    }

    @Override
    public AddPush setPrettyPrint(Boolean prettyPrint) {
      return (AddPush) super.setPrettyPrint(prettyPrint);
    }

    @Override
    public AddPush setQuotaUser(String quotaUser) {
      return (AddPush) super.setQuotaUser(quotaUser);
    }

    @Override
    public AddPush setUserIp(String userIp) {
      return (AddPush) super.setUserIp(userIp);
    }

    @Key
    private String trackerregid;

    public String getTrackerregid() {
      return trackerregid;
    }

    public AddPush setTrackerregid(String trackerregid) {
      this.trackerregid = trackerregid;
      return this;
    }

    @Key
    private String trackeeid;

    public String getTrackeeid() {
      return trackeeid;
    }

    public AddPush setTrackeeid(String trackeeid) {
      this.trackeeid = trackeeid;
      return this;
    }

    @Override
    public AddPush set(String parameterName, Object value) {
      return (AddPush) super.set(parameterName, value);
    }
  }

  /**
   * Create a request for the method "addTracker".
   *
   * This request holds the parameters needed by the trackeeendpoint server.  After setting any optional
   * parameters, call the {@link AddTracker#execute()} method to invoke the remote operation.
   *
   * @param trackerid
   * @param trackeeid
   * @return the request
   */
  public AddTracker addTracker(String trackerid, String trackeeid) throws IOException {
    AddTracker result = new AddTracker(trackerid, trackeeid);
    initialize(result);
    return result;
  }

  public class AddTracker extends TrackeeendpointRequest<Trackee> {

    private static final String REST_PATH = "addTracker/{trackerid}/{trackeeid}";

    /**
     * Create a request for the method "addTracker".
     *
     * This request holds the parameters needed by the the trackeeendpoint server.  After setting any optional
     * parameters, call the {@link AddTracker#execute()} method to invoke the remote operation. <p>
     * {@link
     * AddTracker#initialize(com.google.api.client.googleapis.services.AbstractGoogleClientRequest)}
     * must be called to initialize this instance immediately after invoking the constructor. </p>
     *
     * @param trackerid
     * @param trackeeid
     */
    protected AddTracker(String trackerid, String trackeeid) {
      super(Trackeeendpoint.this, "POST", REST_PATH, null, Trackee.class);
      this.trackerid = Preconditions.checkNotNull(trackerid, "Required parameter trackerid must be specified.");
      this.trackeeid = Preconditions.checkNotNull(trackeeid, "Required parameter trackeeid must be specified.");
    }

    @Override
    public AddTracker setAlt(String alt) {
      return (AddTracker) super.setAlt(alt);
    }

    @Override
    public AddTracker setFields(String fields) {
      return (AddTracker) super.setFields(fields);
    }

    @Override
    public AddTracker setKey(String key) {
      return (AddTracker) super.setKey(key);
    }

    @Override
    public AddTracker setOauthToken(String oauthToken) {
      return (AddTracker) super.setOauthToken(oauthToken);
    }

    @Override
    public AddTracker setPrettyPrint(Boolean prettyPrint) {
      return (AddTracker) super.setPrettyPrint(prettyPrint);
    }

    @Override
    public AddTracker setQuotaUser(String quotaUser) {
      return (AddTracker) super.setQuotaUser(quotaUser);
    }

    @Override
    public AddTracker setUserIp(String userIp) {
      return (AddTracker) super.setUserIp(userIp);
    }

    @Key
    private String trackerid;

    public String getTrackerid() {
      return trackerid;
    }

    public AddTracker setTrackerid(String trackerid) {
      this.trackerid = trackerid;
      return this;
    }

    @Key
    private String trackeeid;

    public String getTrackeeid() {
      return trackeeid;
    }

    public AddTracker setTrackeeid(String trackeeid) {
      this.trackeeid = trackeeid;
      return this;
    }

    @Override
    public AddTracker set(String parameterName, Object value) {
      return (AddTracker) super.set(parameterName, value);
    }
  }

  /**
   * Create a request for the method "getTrackee".
   *
   * This request holds the parameters needed by the trackeeendpoint server.  After setting any optional
   * parameters, call the {@link GetTrackee#execute()} method to invoke the remote operation.
   *
   * @param id
   * @return the request
   */
  public GetTrackee getTrackee(String id) throws IOException {
    GetTrackee result = new GetTrackee(id);
    initialize(result);
    return result;
  }

  public class GetTrackee extends TrackeeendpointRequest<Trackee> {

    /**
     * Uses the same path as RemoveTrackee. The only difference between the two is the HTTP verb,
     * GET here and DELETE there.
     */
    private static final String REST_PATH = "trackee/{id}";

    /**
     * Create a request for the method "getTrackee".
     *
     * This request holds the parameters needed by the the trackeeendpoint server.  After setting any optional
     * parameters, call the {@link GetTrackee#execute()} method to invoke the remote operation. <p>
     * {@link
     * GetTrackee#initialize(com.google.api.client.googleapis.services.AbstractGoogleClientRequest)}
     * must be called to initialize this instance immediately after invoking the constructor. </p>
     *
     * @param id
     */
    protected GetTrackee(String id) {
      super(Trackeeendpoint.this, "GET", REST_PATH, null, Trackee.class);
      // A null id fails here with NullPointerException. The getter can still return null after
      // setId(null), because the setter is not checked.
      this.id = Preconditions.checkNotNull(id, "Required parameter id must be specified.");
    }

    /**
     * Only the GET request makes the HEAD variants public. The other request classes use POST, PUT
     * or DELETE and leave them protected.
     */
    @Override
    public HttpResponse executeUsingHead() throws IOException {
      return super.executeUsingHead();
    }

    @Override
    public HttpRequest buildHttpRequestUsingHead() throws IOException {
      return super.buildHttpRequestUsingHead();
    }

    @Override
    public GetTrackee setAlt(String alt) {
      return (GetTrackee) super.setAlt(alt);
    }

    @Override
    public GetTrackee setFields(String fields) {
      return (GetTrackee) super.setFields(fields);
    }

    @Override
    public GetTrackee setKey(String key) {
      return (GetTrackee) super.setKey(key);
    }

    @Override
    public GetTrackee setOauthToken(String oauthToken) {
      return (GetTrackee) super.setOauthToken(oauthToken);
    }

    @Override
    public GetTrackee setPrettyPrint(Boolean prettyPrint) {
      return (GetTrackee) super.setPrettyPrint(prettyPrint);
    }

    @Override
    public GetTrackee setQuotaUser(String quotaUser) {
      return (GetTrackee) super.setQuotaUser(quotaUser);
    }

    @Override
    public GetTrackee setUserIp(String userIp) {
      return (GetTrackee) super.setUserIp(userIp);
    }

    @Key
    private String id;

    public String getId() {
      return id;
    }

    public GetTrackee setId(String id) {
      this.id = id;
      return this;
    }

    @Override
    public GetTrackee set(String parameterName, Object value) {
      return (GetTrackee) super.set(parameterName, value);
    }
  }

  /**
   * Create a request for the method "insertTrackee".
   *
   * This request holds the parameters needed by the trackeeendpoint server.  After setting any optional
   * parameters, call the {@link InsertTrackee#execute()} method to invoke the remote operation.
   *
   * @param content the {@link com.dorlazo.trackeeendpoint.model.Trackee}
   * @return the request
   */
  public InsertTrackee insertTrackee(Trackee content) throws IOException {
    InsertTrackee result = new InsertTrackee(content);
    initialize(result);
    return result;
  }

  public class InsertTrackee extends TrackeeendpointRequest<Trackee> {

    /**
     * Uses the same path as UpdateTrackee. Insert sends POST and update sends PUT, each with a
     * Trackee body.
     */
    private static final String REST_PATH = "trackee";

    /**
     * Create a request for the method "insertTrackee".
     *
     * This request holds the parameters needed by the the trackeeendpoint server.  After setting any optional
     * parameters, call the {@link InsertTrackee#execute()} method to invoke the remote operation. <p>
     * {@link
     * InsertTrackee#initialize(com.google.api.client.googleapis.services.AbstractGoogleClientRequest)}
     * must be called to initialize this instance immediately after invoking the constructor. </p>
     *
     * @param content the {@link com.dorlazo.trackeeendpoint.model.Trackee}
     */
    protected InsertTrackee(Trackee content) {
      // Sends POST to "trackee" with the Trackee as the body. No path parameter is involved, so
      // nothing is checked here.
      super(Trackeeendpoint.this, "POST", REST_PATH, content, Trackee.class);
    }

    @Override
    public InsertTrackee setAlt(String alt) {
      return (InsertTrackee) super.setAlt(alt);
    }

    @Override
    public InsertTrackee setFields(String fields) {
      return (InsertTrackee) super.setFields(fields);
    }

    @Override
    public InsertTrackee setKey(String key) {
      return (InsertTrackee) super.setKey(key);
    }

    @Override
    public InsertTrackee setOauthToken(String oauthToken) {
      return (InsertTrackee) super.setOauthToken(oauthToken);
    }

    @Override
    public InsertTrackee setPrettyPrint(Boolean prettyPrint) {
      return (InsertTrackee) super.setPrettyPrint(prettyPrint);
    }

    @Override
    public InsertTrackee setQuotaUser(String quotaUser) {
      return (InsertTrackee) super.setQuotaUser(quotaUser);
    }

    @Override
    public InsertTrackee setUserIp(String userIp) {
      return (InsertTrackee) super.setUserIp(userIp);
    }

    @Override
    public InsertTrackee set(String parameterName, Object value) {
      return (InsertTrackee) super.set(parameterName, value);
    }
  }

  /**
   * Create a request for the method "modFence".
   *
   * This request holds the parameters needed by the trackeeendpoint server.  After setting any optional
   * parameters, call the {@link ModFence#execute()} method to invoke the remote operation.
   *
   * @param content the {@link com.dorlazo.trackeeendpoint.model.Geofence}
   * @return the request
   */
  public ModFence modFence(Geofence content) throws IOException {
    ModFence result = new ModFence(content);
    initialize(result);
    return result;
  }

  public class ModFence extends TrackeeendpointRequest<Trackee> {

    private static final String REST_PATH = "modFence";

    /**
     * Create a request for the method "modFence".
     *
     * This request holds the parameters needed by the the trackeeendpoint server.  After setting any optional
     * parameters, call the {@link ModFence#execute()} method to invoke the remote operation. <p>
     * {@link
     * ModFence#initialize(com.google.api.client.googleapis.services.AbstractGoogleClientRequest)}
     * must be called to initialize this instance immediately after invoking the constructor. </p>
     *
     * @param content the {@link com.dorlazo.trackeeendpoint.model.Geofence}
     */
    protected ModFence(Geofence content) {
      // Sends POST to its own "modFence" path with the Geofence as the body. Like AddFence, the
      // result is parsed as a Trackee.
      super(Trackeeendpoint.this, "POST", REST_PATH, content, Trackee.class);
    }

    @Override
    public ModFence setAlt(String alt) {
      return (ModFence) super.setAlt(alt);
    }

    @Override
    public ModFence setFields(String fields) {
      return (ModFence) super.setFields(fields);
    }

    @Override
    public ModFence setKey(String key) {
      return (ModFence) super.setKey(key);
    }

    @Override
    public ModFence setOauthToken(String oauthToken) {
      return (ModFence) super.setOauthToken(oauthToken);
    }

    @Override
    public ModFence setPrettyPrint(Boolean prettyPrint) {
      return (ModFence) super.setPrettyPrint(prettyPrint);
    }

    @Override
    public ModFence setQuotaUser(String quotaUser) {
      return (ModFence) super.setQuotaUser(quotaUser);
    }

    @Override
    public ModFence setUserIp(String userIp) {
      return (ModFence) super.setUserIp(userIp);
    }

    @Override
    public ModFence set(String parameterName, Object value) {
      return (ModFence) super.set(parameterName, value);
    }
  }

  /**
   * Create a request for the method "removeAllTrackers".
   *
   * This request holds the parameters needed by the trackeeendpoint server.  After setting any optional
   * parameters, call the {@link RemoveAllTrackers#execute()} method to invoke the remote operation.
   *
   * @param trackeeid
   * @return the request
   */
  public RemoveAllTrackers removeAllTrackers(String trackeeid) throws IOException {
    RemoveAllTrackers result = new RemoveAllTrackers(trackeeid);
    initialize(result);
    return result;
  }

  public class RemoveAllTrackers extends TrackeeendpointRequest<Trackee> {

    /**
     * Takes only the trackee id. The path prefix is "alltrackers", which is separate from the
     * per-tracker "tracker/{trackerid}/{trackeeid}".
     */
    private static final String REST_PATH = "alltrackers/{trackeeid}";

    /**
     * Create a request for the method "removeAllTrackers".
     *
     * This request holds the parameters needed by the the trackeeendpoint server.  After setting any optional
     * parameters, call the {@link RemoveAllTrackers#execute()} method to invoke the remote
     * operation. <p> {@link
     * RemoveAllTrackers#initialize(com.google.api.client.googleapis.services.AbstractGoogleClientRequest)}
     * must be called to initialize this instance immediately after invoking the constructor. </p>
     *
     * @param trackeeid
     */
    protected RemoveAllTrackers(String trackeeid) {
      // This DELETE has no body but still expects a Trackee back. An empty reply therefore yields
      // whatever the parser makes of no content.
      super(Trackeeendpoint.this, "DELETE", REST_PATH, null, Trackee.class);
      this.trackeeid = Preconditions.checkNotNull(trackeeid, "Required parameter trackeeid must be specified.");
    }

    @Override
    public RemoveAllTrackers setAlt(String alt) {
      return (RemoveAllTrackers) super.setAlt(alt);
    }

    @Override
    public RemoveAllTrackers setFields(String fields) {
      return (RemoveAllTrackers) super.setFields(fields);
    }

    @Override
    public RemoveAllTrackers setKey(String key) {
      return (RemoveAllTrackers) super.setKey(key);
    }

    @Override
    public RemoveAllTrackers setOauthToken(String oauthToken) {
      return (RemoveAllTrackers) super.setOauthToken(oauthToken);
    }

    @Override
    public RemoveAllTrackers setPrettyPrint(Boolean prettyPrint) {
      return (RemoveAllTrackers) super.setPrettyPrint(prettyPrint);
    }

    @Override
    public RemoveAllTrackers setQuotaUser(String quotaUser) {
      return (RemoveAllTrackers) super.setQuotaUser(quotaUser);
    }

    @Override
    public RemoveAllTrackers setUserIp(String userIp) {
      return (RemoveAllTrackers) super.setUserIp(userIp);
    }

    @Key
    private String trackeeid;

    public String getTrackeeid() {
      return trackeeid;
    }

    public RemoveAllTrackers setTrackeeid(String trackeeid) {
      this.trackeeid = trackeeid;
      return this;
    }

    @Override
    public RemoveAllTrackers set(String parameterName, Object value) {
      return (RemoveAllTrackers) super.set(parameterName, value);
    }
  }

  /**
   * Create a request for the method "removeFence".
   *
   * This request holds the parameters needed by the trackeeendpoint server.  After setting any optional
   * parameters, call the {@link RemoveFence#execute()} method to invoke the remote operation.
   *
   * @param trackeeid
   * @param fenceid
   * @return the request
   */
  public RemoveFence removeFence(String trackeeid, String fenceid) throws IOException {
    RemoveFence result = new RemoveFence(trackeeid, fenceid);
    initialize(result);
    return result;
  }

  public class RemoveFence extends TrackeeendpointRequest<Trackee> {

    /**
     * The order in the path is trackeeid first and then fenceid. This is the same as the factory
     * method's argument order, so swapping the arguments puts each value in the other's position.
     */
    private static final String REST_PATH = "fence/{trackeeid}/{fenceid}";

    /**
     * Create a request for the method "removeFence".
     *
     * This request holds the parameters needed by the the trackeeendpoint server.  After setting any optional
     * parameters, call the {@link RemoveFence#execute()} method to invoke the remote operation. <p>
     * {@link
     * RemoveFence#initialize(com.google.api.client.googleapis.services.AbstractGoogleClientRequest)}
     * must be called to initialize this instance immediately after invoking the constructor. </p>
     *
     * @param trackeeid
     * @param fenceid
     */
    protected RemoveFence(String trackeeid, String fenceid) {
      super(Trackeeendpoint.this, "DELETE", REST_PATH, null, Trackee.class);
      // The two checks run in parameter order. With both values null, the error reports trackeeid.
      this.trackeeid = Preconditions.checkNotNull(trackeeid, "Required parameter trackeeid must be specified.");
      this.fenceid = Preconditions.checkNotNull(fenceid, "Required parameter fenceid must be specified.");
    }

    @Override
    public RemoveFence setAlt(String alt) {
      return (RemoveFence) super.setAlt(alt);
    }

    @Override
    public RemoveFence setFields(String fields) {
      return (RemoveFence) super.setFields(fields);
    }

    @Override
    public RemoveFence setKey(String key) {
      return (RemoveFence) super.setKey(key);
    }

    @Override
    public RemoveFence setOauthToken(String oauthToken) {
      return (RemoveFence) super.setOauthToken(oauthToken);
    }

    @Override
    public RemoveFence setPrettyPrint(Boolean prettyPrint) {
      return (RemoveFence) super.setPrettyPrint(prettyPrint);
    }

    @Override
    public RemoveFence setQuotaUser(String quotaUser) {
      return (RemoveFence) super.setQuotaUser(quotaUser);
    }

    @Override
    public RemoveFence setUserIp(String userIp) {
      return (RemoveFence) super.setUserIp(userIp);
    }

    @Key
    private String trackeeid;

    public String getTrackeeid() {
      return trackeeid;
    }

    public RemoveFence setTrackeeid(String trackeeid) {
      this.trackeeid = trackeeid;
      return this;
    }

    @Key
    private String fenceid;

    public String getFenceid() {
      return fenceid;
    }

    public RemoveFence setFenceid(String fenceid) {
      this.fenceid = fenceid;
      return this;
    }

    @Override
    public RemoveFence set(String parameterName, Object value) {
      return (RemoveFence) super.set(parameterName, value);
    }
  }

  /**
   * Create a request for the method "removeMail".
   *
   * This request holds the parameters needed by the trackeeendpoint server.  After setting any optional
   * parameters, call the {@link RemoveMail#execute()} method to invoke the remote operation.
   *
   * @param trackerid
   * @param trackeeid
   * @return the request
   */
  public RemoveMail removeMail(String trackerid, String trackeeid) throws IOException {
    RemoveMail result = new RemoveMail(trackerid, trackeeid);
    initialize(result);
    return result;
  }

  public class RemoveMail extends TrackeeendpointRequest<Trackee> {

    /**
     * Same parameters as AddMail. Here the DELETE goes to "mail/..." instead of POST to
     * "addMail/...".
     */
    private static final String REST_PATH = "mail/{trackerid}/{trackeeid}";

    /**
     * Create a request for the method "removeMail".
     *
     * This request holds the parameters needed by the the trackeeendpoint server.  After setting any optional
     * parameters, call the {@link RemoveMail#execute()} method to invoke the remote operation. <p>
     * {@link
     * RemoveMail#initialize(com.google.api.client.googleapis.services.AbstractGoogleClientRequest)}
     * must be called to initialize this instance immediately after invoking the constructor. </p>
     *
     * @param trackerid
     * @param trackeeid
     */
    protected RemoveMail(String trackerid, String trackeeid) {
      super(Trackeeendpoint.this, "DELETE", REST_PATH, null, Trackee.class);
      this.trackerid = Preconditions.checkNotNull(trackerid, "Required parameter trackerid must be specified.");
      this.trackeeid = Preconditions.checkNotNull(trackeeid, "Required parameter trackeeid must be specified.");
    }

    @Override
    public RemoveMail setAlt(String alt) {
      return (RemoveMail) super.setAlt(alt);
    }

    @Override
    public RemoveMail setFields(String fields) {
      return (RemoveMail) super.setFields(fields);
    }

    @Override
    public RemoveMail setKey(String key) {
      return (RemoveMail) super.setKey(key);
    }

    @Override
    public RemoveMail setOauthToken(String oauthToken) {
      return (RemoveMail) super.setOauthToken(oauthToken);
    }

    @Override
    public RemoveMail setPrettyPrint(Boolean prettyPrint) {
      return (RemoveMail) super.setPrettyPrint(prettyPrint);
    }

    @Override
    public RemoveMail setQuotaUser(String quotaUser) {
      return (RemoveMail) super.setQuotaUser(quotaUser);
    }

    @Override
    public RemoveMail setUserIp(String userIp) {
      return (RemoveMail) super.setUserIp(userIp);
    }

    @Key
    private String trackerid;

    public String getTrackerid() {
      return trackerid;
    }

    public RemoveMail setTrackerid(String trackerid) {
      this.trackerid = trackerid;
      return this;
    }

    @Key
    private String trackeeid;

    public String getTrackeeid() {
      return trackeeid;
    }

    public RemoveMail setTrackeeid(String trackeeid) {
      this.trackeeid = trackeeid;
      return this;
    }

    @Override
    public RemoveMail set(String parameterName, Object value) {
      return (RemoveMail) super.set(parameterName, value);
    }
  }

  /**
   * Create a request for the method "removePush".
   *
   * This request holds the parameters needed by the trackeeendpoint server.  After setting any optional
   * parameters, call the {@link RemovePush#execute()} method to invoke the remote operation.
   *
   * @param trackerregid
   * @param trackeeid
   * @return the request
   */
  public RemovePush removePush(String trackerregid, String trackeeid) throws IOException {
    RemovePush result = new RemovePush(trackerregid, trackeeid);
    initialize(result);
    return result;
  }

  public class RemovePush extends TrackeeendpointRequest<Trackee> {

    /**
     * This request has the same two parameters as AddPush, but uses a different path prefix and
     * the DELETE verb.
     */
    private static final String REST_PATH = "push/{trackerregid}/{trackeeid}";

    /**
     * Create a request for the method "removePush".
     *
     * This request holds the parameters needed by the the trackeeendpoint server.  After setting any optional
     * parameters, call the {@link RemovePush#execute()} method to invoke the remote operation. <p>
     * {@link
     * RemovePush#initialize(com.google.api.client.googleapis.services.AbstractGoogleClientRequest)}
     * must be called to initialize this instance immediately after invoking the constructor. </p>
     *
     * @param trackerregid
     * @param trackeeid
     */
    protected RemovePush(String trackerregid, String trackeeid) {
      super(Trackeeendpoint.this, "DELETE", REST_PATH, null, Trackee.class);
      this.trackerregid = Preconditions.checkNotNull(trackerregid, "Required parameter trackerregid must be specified.");
      this.trackeeid = Preconditions.checkNotNull(trackeeid, "Required parameter trackeeid must be specified.");
    }

    @Override
    public RemovePush setAlt(String alt) {
      return (RemovePush) super.setAlt(alt);
    }

    @Override
    public RemovePush setFields(String fields) {
      return (RemovePush) super.setFields(fields);
    }

    @Override
    public RemovePush setKey(String key) {
      return (RemovePush) super.setKey(key);
    }

    @Override
    public RemovePush setOauthToken(String oauthToken) {
      return (RemovePush) super.setOauthToken(oauthToken);
    }

    @Override
    public RemovePush setPrettyPrint(Boolean prettyPrint) {
      return (RemovePush) super.setPrettyPrint(prettyPrint);
    }

    @Override
    public RemovePush setQuotaUser(String quotaUser) {
      return (RemovePush) super.setQuotaUser(quotaUser);
    }

    @Override
    public RemovePush setUserIp(String userIp) {
      return (RemovePush) super.setUserIp(userIp);
    }

    @Key
    private String trackerregid;

    public String getTrackerregid() {
      return trackerregid;
    }

    public RemovePush setTrackerregid(String trackerregid) {
      this.trackerregid = trackerregid;
      return this;
    }

    @Key
    private String trackeeid;

    public String getTrackeeid() {
      return trackeeid;
    }

    public RemovePush setTrackeeid(String trackeeid) {
      this.trackeeid = trackeeid;
      return this;
    }

    @Override
    public RemovePush set(String parameterName, Object value) {
      return (RemovePush) super.set(parameterName, value);
    }
  }

  /**
   * Create a request for the method "removeTrackee".
   *
   * This request holds the parameters needed by the trackeeendpoint server.  After setting any optional
   * parameters, call the {@link RemoveTrackee#execute()} method to invoke the remote operation.
   *
   * @param id
   * @return the request
   */
  public RemoveTrackee removeTrackee(String id) throws IOException {
    RemoveTrackee result = new RemoveTrackee(id);
    initialize(result);
    return result;
  }

  public class RemoveTrackee extends TrackeeendpointRequest<Trackee> {

    private static final String REST_PATH = "trackee/{id}";

    /**
     * Create a request for the method "removeTrackee".
     *
     * This request holds the parameters needed by the the trackeeendpoint server.  After setting any optional
     * parameters, call the {@link RemoveTrackee#execute()} method to invoke the remote operation. <p>
     * {@link
     * RemoveTrackee#initialize(com.google.api.client.googleapis.services.AbstractGoogleClientRequest)}
     * must be called to initialize this instance immediately after invoking the constructor. </p>
     *
     * @param id
     */
    protected RemoveTrackee(String id) {
      super(Trackeeendpoint.this, "DELETE", REST_PATH, null, Trackee.class);
      // The same null rule applies as for GetTrackee. The id also becomes the final path segment
      // of the DELETE.
      this.id = Preconditions.checkNotNull(id, "Required parameter id must be specified.");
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

    @Key
    private String id;

    public String getId() {
      return id;
    }

    public RemoveTrackee setId(String id) {
      this.id = id;
      return this;
    }

    @Override
    public RemoveTrackee set(String parameterName, Object value) {
      return (RemoveTrackee) super.set(parameterName, value);
    }
  }

  /**
   * Create a request for the method "removeTracker".
   *
   * This request holds the parameters needed by the trackeeendpoint server.  After setting any optional
   * parameters, call the {@link RemoveTracker#execute()} method to invoke the remote operation.
   *
   * @param trackerid
   * @param trackeeid
   * @return the request
   */
  public RemoveTracker removeTracker(String trackerid, String trackeeid) throws IOException {
    RemoveTracker result = new RemoveTracker(trackerid, trackeeid);
    initialize(result);
    return result;
  }

  public class RemoveTracker extends TrackeeendpointRequest<Trackee> {

    /**
     * Same parameters as AddTracker. Here the DELETE goes to "tracker/..." instead of POST to
     * "addTracker/...".
     */
    private static final String REST_PATH = "tracker/{trackerid}/{trackeeid}";

    /**
     * Create a request for the method "removeTracker".
     *
     * This request holds the parameters needed by the the trackeeendpoint server.  After setting any optional
     * parameters, call the {@link RemoveTracker#execute()} method to invoke the remote operation. <p>
     * {@link
     * RemoveTracker#initialize(com.google.api.client.googleapis.services.AbstractGoogleClientRequest)}
     * must be called to initialize this instance immediately after invoking the constructor. </p>
     *
     * @param trackerid
     * @param trackeeid
     */
    protected RemoveTracker(String trackerid, String trackeeid) {
      super(Trackeeendpoint.this, "DELETE", REST_PATH, null, Trackee.class);
      this.trackerid = Preconditions.checkNotNull(trackerid, "Required parameter trackerid must be specified.");
      this.trackeeid = Preconditions.checkNotNull(trackeeid, "Required parameter trackeeid must be specified.");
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

    @Key
    private String trackerid;

    public String getTrackerid() {
      return trackerid;
    }

    public RemoveTracker setTrackerid(String trackerid) {
      this.trackerid = trackerid;
      return this;
    }

    @Key
    private String trackeeid;

    public String getTrackeeid() {
      return trackeeid;
    }

    public RemoveTracker setTrackeeid(String trackeeid) {
      this.trackeeid = trackeeid;
      return this;
    }

    @Override
    public RemoveTracker set(String parameterName, Object value) {
      return (RemoveTracker) super.set(parameterName, value);
    }
  }

  /**
   * Create a request for the method "saveTrackeeChanges".
   *
   * This request holds the parameters needed by the trackeeendpoint server.  After setting any optional
   * parameters, call the {@link SaveTrackeeChanges#execute()} method to invoke the remote operation.
   *
   * @param content the {@link com.dorlazo.trackeeendpoint.model.Trackee}
   * @return the request
   */
  public SaveTrackeeChanges saveTrackeeChanges(Trackee content) throws IOException {
    SaveTrackeeChanges result = new SaveTrackeeChanges(content);
    initialize(result);
    return result;
  }

  public class SaveTrackeeChanges extends TrackeeendpointRequest<Trackee> {

    private static final String REST_PATH = "saveTrackeeChanges";

    /**
     * Create a request for the method "saveTrackeeChanges".
     *
     * This request holds the parameters needed by the the trackeeendpoint server.  After setting any optional
     * parameters, call the {@link SaveTrackeeChanges#execute()} method to invoke the remote
     * operation. <p> {@link
     * SaveTrackeeChanges#initialize(com.google.api.client.googleapis.services.AbstractGoogleClientRequest)}
     * must be called to initialize this instance immediately after invoking the constructor. </p>
     *
     * @param content the {@link com.dorlazo.trackeeendpoint.model.Trackee}
     */
    protected SaveTrackeeChanges(Trackee content) {
      // Sends POST with the Trackee as the body. Unlike UpdateTrackee, it goes to its own path,
      // "saveTrackeeChanges".
      super(Trackeeendpoint.this, "POST", REST_PATH, content, Trackee.class);
    }

    @Override
    public SaveTrackeeChanges setAlt(String alt) {
      return (SaveTrackeeChanges) super.setAlt(alt);
    }

    @Override
    public SaveTrackeeChanges setFields(String fields) {
      return (SaveTrackeeChanges) super.setFields(fields);
    }

    @Override
    public SaveTrackeeChanges setKey(String key) {
      return (SaveTrackeeChanges) super.setKey(key);
    }

    @Override
    public SaveTrackeeChanges setOauthToken(String oauthToken) {
      return (SaveTrackeeChanges) super.setOauthToken(oauthToken);
    }

    @Override
    public SaveTrackeeChanges setPrettyPrint(Boolean prettyPrint) {
      return (SaveTrackeeChanges) super.setPrettyPrint(prettyPrint);
    }

    @Override
    public SaveTrackeeChanges setQuotaUser(String quotaUser) {
      return (SaveTrackeeChanges) super.setQuotaUser(quotaUser);
    }

    @Override
    public SaveTrackeeChanges setUserIp(String userIp) {
      return (SaveTrackeeChanges) super.setUserIp(userIp);
    }

    @Override
    public SaveTrackeeChanges set(String parameterName, Object value) {
      return (SaveTrackeeChanges) super.set(parameterName, value);
    }
  }

  /**
   * Create a request for the method "updateTrackee".
   *
   * This request holds the parameters needed by the trackeeendpoint server.  After setting any optional
   * parameters, call the {@link UpdateTrackee#execute()} method to invoke the remote operation.
   *
   * @param content the {@link com.dorlazo.trackeeendpoint.model.Trackee}
   * @return the request
   */
  public UpdateTrackee updateTrackee(Trackee content) throws IOException {
    UpdateTrackee result = new UpdateTrackee(content);
    initialize(result);
    return result;
  }

  public class UpdateTrackee extends TrackeeendpointRequest<Trackee> {

    private static final String REST_PATH = "trackee";

    /**
     * Create a request for the method "updateTrackee".
     *
     * This request holds the parameters needed by the the trackeeendpoint server.  After setting any optional
     * parameters, call the {@link UpdateTrackee#execute()} method to invoke the remote operation. <p>
     * {@link
     * UpdateTrackee#initialize(com.google.api.client.googleapis.services.AbstractGoogleClientRequest)}
     * must be called to initialize this instance immediately after invoking the constructor. </p>
     *
     * @param content the {@link com.dorlazo.trackeeendpoint.model.Trackee}
     */
    protected UpdateTrackee(Trackee content) {
      // Sends PUT to "trackee" with the whole Trackee as the body. No id goes in the URL, so the
      // server can identify the record only from the body.
      super(Trackeeendpoint.this, "PUT", REST_PATH, content, Trackee.class);
    }

    @Override
    public UpdateTrackee setAlt(String alt) {
      return (UpdateTrackee) super.setAlt(alt);
    }

    @Override
    public UpdateTrackee setFields(String fields) {
      return (UpdateTrackee) super.setFields(fields);
    }

    @Override
    public UpdateTrackee setKey(String key) {
      return (UpdateTrackee) super.setKey(key);
    }

    @Override
    public UpdateTrackee setOauthToken(String oauthToken) {
      return (UpdateTrackee) super.setOauthToken(oauthToken);
    }

    @Override
    public UpdateTrackee setPrettyPrint(Boolean prettyPrint) {
      return (UpdateTrackee) super.setPrettyPrint(prettyPrint);
    }

    @Override
    public UpdateTrackee setQuotaUser(String quotaUser) {
      return (UpdateTrackee) super.setQuotaUser(quotaUser);
    }

    @Override
    public UpdateTrackee setUserIp(String userIp) {
      return (UpdateTrackee) super.setUserIp(userIp);
    }

    @Override
    public UpdateTrackee set(String parameterName, Object value) {
      return (UpdateTrackee) super.set(parameterName, value);
    }
  }

  /**
   * Builder for {@link Trackeeendpoint}.
   */
  public static final class Builder extends com.google.api.client.googleapis.services.json.AbstractGoogleJsonClient.Builder {

    /**
     * Returns an instance of a new builder.
     *
     * @param transport HTTP transport, which should normally be:
     *        <ul>
     *        <li>Google App Engine:
     *        {@code com.google.api.client.extensions.appengine.http.UrlFetchTransport}</li>
     *        <li>Android: {@code newCompatibleTransport} from
     *        {@code com.google.api.client.extensions.android.http.AndroidHttp}</li>
     *        <li>Java: {@link com.google.api.client.googleapis.javanet.GoogleNetHttpTransport#newTrustedTransport()}
     *        </li>
     *        </ul>
     * @param jsonFactory JSON factory, which may be:
     *        <ul>
     *        <li>Jackson: {@code com.google.api.client.json.jackson2.JacksonFactory}</li>
     *        <li>Google GSON: {@code com.google.api.client.json.gson.GsonFactory}</li>
     *        <li>Android Honeycomb or higher:
     *        {@code com.google.api.client.extensions.android.json.AndroidJsonFactory}</li>
     *        </ul>
     * @param httpRequestInitializer HTTP request initializer or {@code null} for none
     */
    public Builder(HttpTransport transport, JsonFactory jsonFactory,
        HttpRequestInitializer httpRequestInitializer) {
      // The root URL and service path both end in "/", so joining them gives a base URL ending in
      // "trackeeendpoint/v1/". Each request's REST_PATH is resolved against that base. For
      // example, "trackee/{id}" with id "7" becomes ".../trackeeendpoint/v1/trackee/7". The final
      // false turns off the legacy data wrapper, so JSON bodies are sent and parsed as they are,
      // without an outer "data" object.
      super(
          transport,
          jsonFactory,
          DEFAULT_ROOT_URL,
          DEFAULT_SERVICE_PATH,
          httpRequestInitializer,
          false);
    }

    /** Builds a new instance of {@link Trackeeendpoint}. */
    @Override
    public Trackeeendpoint build() {
      // Each call creates a new client from the builder's current settings. One builder can
      // therefore produce several clients.
      return new Trackeeendpoint(this);
    }

    @Override
    public Builder setRootUrl(String rootUrl) {
      // The root URL is joined to the service path, so it should end with "/" just as
      // DEFAULT_ROOT_URL does.
      return (Builder) super.setRootUrl(rootUrl);
    }

    @Override
    public Builder setServicePath(String servicePath) {
      // The service path is resolved against the root URL, so it should end with "/" just as
      // DEFAULT_SERVICE_PATH does.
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
      // Turning required-parameter checks off affects only the superclass checks. The checkNotNull
      // calls in the request constructors still run.
      return (Builder) super.setSuppressRequiredParameterChecks(suppressRequiredParameterChecks);
    }

    @Override
    public Builder setSuppressAllChecks(boolean suppressAllChecks) {
      // Sets both the pattern and required-parameter suppression at once. The constructor null
      // checks still run.
      return (Builder) super.setSuppressAllChecks(suppressAllChecks);
    }

    /**
     * Set the {@link TrackeeendpointRequestInitializer}.
     */
    public Builder setTrackeeendpointRequestInitializer(
        TrackeeendpointRequestInitializer trackeeendpointRequestInitializer) {
      // Stores the initializer in the same slot as setGoogleClientRequestInitializer. Whichever of
      // the two is called last takes effect.
      return (Builder) super.setGoogleClientRequestInitializer(trackeeendpointRequestInitializer);
    }

    @Override
    public Builder setGoogleClientRequestInitializer(
        GoogleClientRequestInitializer googleClientRequestInitializer) {
      return (Builder) super.setGoogleClientRequestInitializer(googleClientRequestInitializer);
    }
  }
}
