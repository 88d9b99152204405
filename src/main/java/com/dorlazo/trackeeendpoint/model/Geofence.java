package com.dorlazo.trackeeendpoint.model;

import com.google.api.client.json.GenericJson;

/**
 * Model definition for Geofence.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the Tracker3 App Engine Endpoints API.
 * </p>
 *
 */
public final class Geofence extends GenericJson {

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.Boolean advanced;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private String between;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private String dayOfWeek;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private String email;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private String id;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.Boolean isbetween;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.Boolean isdayofweek;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private Key key;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private Double latitude;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private Double longitude;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.Float radius;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private Integer transitionType;

  /**
   * @return value or {@code null} for none
   */
  public java.lang.Boolean getAdvanced() {
    // The Boolean fields here keep three states, and null, meaning absent, is distinct from false.
    return advanced;
  }

  /**
   * @param advanced advanced or {@code null} for none
   */
  public Geofence setAdvanced(java.lang.Boolean advanced) {
    this.advanced = advanced;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getBetween() {
    // between is a free-form string, and its format is not checked here. isbetween is a separate
    // flag. The two are not kept consistent by this class.
    return between;
  }

  /**
   * @param between between or {@code null} for none
   */
  public Geofence setBetween(String between) {
    this.between = between;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getDayOfWeek() {
    // dayOfWeek is an unvalidated string. It is paired with the separate flag isdayofweek, and
    // this class does not link the two.
    return dayOfWeek;
  }

  /**
   * @param dayOfWeek dayOfWeek or {@code null} for none
   */
  public Geofence setDayOfWeek(String dayOfWeek) {
    this.dayOfWeek = dayOfWeek;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getEmail() {
    return email;
  }

  /**
   * @param email email or {@code null} for none
   */
  public Geofence setEmail(String email) {
    this.email = email;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getId() {
    // Unlike the other models, Geofence has both a String id and a key. Neither is checked for
    // uniqueness here.
    return id;
  }

  /**
   * @param id id or {@code null} for none
   */
  public Geofence setId(String id) {
    this.id = id;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.Boolean getIsbetween() {
    return isbetween;
  }

  /**
   * @param isbetween isbetween or {@code null} for none
   */
  public Geofence setIsbetween(java.lang.Boolean isbetween) {
    this.isbetween = isbetween;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.Boolean getIsdayofweek() {
    return isdayofweek;
  }

  /**
   * @param isdayofweek isdayofweek or {@code null} for none
   */
  public Geofence setIsdayofweek(java.lang.Boolean isdayofweek) {
    this.isdayofweek = isdayofweek;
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
  public Geofence setKey(Key key) {
    this.key = key;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Double getLatitude() {
    // Unlike GeoData, the coordinates here are Double. Nothing here checks the range.
    return latitude;
  }

  /**
   * @param latitude latitude or {@code null} for none
   */
  public Geofence setLatitude(Double latitude) {
    this.latitude = latitude;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Double getLongitude() {
    return longitude;
  }

  /**
   * @param longitude longitude or {@code null} for none
   */
  public Geofence setLongitude(Double longitude) {
    this.longitude = longitude;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.Float getRadius() {
    // This is a Float wrapper, so null means unset. Zero or negative values are not rejected.
    return radius;
  }

  /**
   * @param radius radius or {@code null} for none
   */
  public Geofence setRadius(java.lang.Float radius) {
    this.radius = radius;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Integer getTransitionType() {
    // This is an Integer code with no check on its allowed values. Null means absent.
    return transitionType;
  }

  /**
   * @param transitionType transitionType or {@code null} for none
   */
  public Geofence setTransitionType(Integer transitionType) {
    this.transitionType = transitionType;
    return this;
  }

  @Override
  public Geofence set(String fieldName, Object value) {
    return (Geofence) super.set(fieldName, value);
  }

  /**
   * The cast holds because the class is final. The copy is made by GenericJson's clone.
   */
  @Override
  public Geofence clone() {
    return (Geofence) super.clone();
  }

}
