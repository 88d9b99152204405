package com.dorlazo.trackeeendpoint.model;

import com.google.api.client.json.GenericJson;

/**
 * Model definition for AppInfo.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the Tracker3 App Engine Endpoints API.
 * </p>
 *
 */
public final class AppInfo extends GenericJson {

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private String appname;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.Boolean banned;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private Key key;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private String latesthour;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private Integer maxminutesperday;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.util.List<String> notatplaces;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private String notbetweenhours;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private String trackeename;

  /**
   * @return value or {@code null} for none
   */
  public String getAppname() {
    // Every field is nullable. A field missing from the JSON stays null and is not given a
    // default.
    return appname;
  }

  /**
   * @param appname appname or {@code null} for none
   */
  public AppInfo setAppname(String appname) {
    this.appname = appname;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.Boolean getBanned() {
    // This is a Boolean wrapper, so null, meaning absent, is distinct from false.
    return banned;
  }

  /**
   * @param banned banned or {@code null} for none
   */
  public AppInfo setBanned(java.lang.Boolean banned) {
    this.banned = banned;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Key getKey() {
    return key;
  }

  /**
   * @param key key or {@code null} for none
   */
  public AppInfo setKey(Key key) {
    this.key = key;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getLatesthour() {
    // latesthour is carried as a free-form string. Its format is not parsed or checked here.
    return latesthour;
  }

  /**
   * @param latesthour latesthour or {@code null} for none
   */
  public AppInfo setLatesthour(String latesthour) {
    this.latesthour = latesthour;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Integer getMaxminutesperday() {
    // An Integer wrapper: null means unset and is distinct from 0. Nothing here checks the range.
    return maxminutesperday;
  }

  /**
   * @param maxminutesperday maxminutesperday or {@code null} for none
   */
  public AppInfo setMaxminutesperday(Integer maxminutesperday) {
    this.maxminutesperday = maxminutesperday;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.util.List<String> getNotatplaces() {
    // The list is returned by reference, so changes made through it alter this object.
    return notatplaces;
  }

  /**
   * @param notatplaces notatplaces or {@code null} for none
   */
  public AppInfo setNotatplaces(java.util.List<String> notatplaces) {
    // The list is stored as given, not copied. Later changes to the caller's list show up in this
    // object.
    this.notatplaces = notatplaces;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getNotbetweenhours() {
    // notbetweenhours is an opaque string. Its syntax is defined by whatever consumes it, not by
    // this class.
    return notbetweenhours;
  }

  /**
   * @param notbetweenhours notbetweenhours or {@code null} for none
   */
  public AppInfo setNotbetweenhours(String notbetweenhours) {
    this.notbetweenhours = notbetweenhours;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getTrackeename() {
    return trackeename;
  }

  /**
   * @param trackeename trackeename or {@code null} for none
   */
  public AppInfo setTrackeename(String trackeename) {
    this.trackeename = trackeename;
    return this;
  }

  @Override
  public AppInfo set(String fieldName, Object value) {
    return (AppInfo) super.set(fieldName, value);
  }

  /**
   * The cast holds because the class is final. The copy is made by GenericJson's clone.
   */
  @Override
  public AppInfo clone() {
    return (AppInfo) super.clone();
  }

}
