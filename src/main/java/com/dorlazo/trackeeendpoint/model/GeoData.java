package com.dorlazo.trackeeendpoint.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.json.JsonString;

/**
 * Model definition for GeoData.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the Tracker3 App Engine Endpoints API.
 * </p>
 *
 */
public final class GeoData extends GenericJson {

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private Integer acc;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private Key key;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private Integer lat;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private Integer longi;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private String owner;

  /**
   * The value may be {@code null}.
   */
  @JsonString
  @com.google.api.client.util.Key
  private java.lang.Long timestamp;

  /**
   * @return value or {@code null} for none
   */
  public Integer getAcc() {
    // acc, lat and longi are Integer, not Double, so any fractional coordinate must be encoded as
    // a whole number before it is stored. Null means absent.
    return acc;
  }

  /**
   * @param acc acc or {@code null} for none
   */
  public GeoData setAcc(Integer acc) {
    this.acc = acc;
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
  public GeoData setKey(Key key) {
    this.key = key;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Integer getLat() {
    // This is an Integer wrapper, so null is distinct from 0. No range is checked.
    return lat;
  }

  /**
   * @param lat lat or {@code null} for none
   */
  public GeoData setLat(Integer lat) {
    this.lat = lat;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Integer getLongi() {
    return longi;
  }

  /**
   * @param longi longi or {@code null} for none
   */
  public GeoData setLongi(Integer longi) {
    this.longi = longi;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getOwner() {
    return owner;
  }

  /**
   * @param owner owner or {@code null} for none
   */
  public GeoData setOwner(String owner) {
    this.owner = owner;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.Long getTimestamp() {
    // @JsonString sends this value as a JSON string, keeping 64-bit precision.
    return timestamp;
  }

  /**
   * @param timestamp timestamp or {@code null} for none
   */
  public GeoData setTimestamp(java.lang.Long timestamp) {
    this.timestamp = timestamp;
    return this;
  }

  @Override
  public GeoData set(String fieldName, Object value) {
    return (GeoData) super.set(fieldName, value);
  }

  /**
   * The cast holds because the class is final. The copy is made by GenericJson's clone.
   */
  @Override
  public GeoData clone() {
    return (GeoData) super.clone();
  }

}
