package com.dorlazo.trackeeendpoint.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.json.JsonString;

/**
 * Model definition for CheckIn.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the Tracker3 App Engine Endpoints API.
 * </p>
 *
 */
public final class CheckIn extends GenericJson {

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private Boolean allout;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private String email;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private String enterexit;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private Key key;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private String nestedname;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private String place;

  /**
   * The value may be {@code null}.
   */
  @JsonString
  @com.google.api.client.util.Key
  private java.lang.Long timestamp;

  /**
   * @return value or {@code null} for none
   */
  public Boolean getAllout() {
    // This is a Boolean wrapper, so null, meaning absent, is distinct from false.
    return allout;
  }

  /**
   * @param allout allout or {@code null} for none
   */
  public CheckIn setAllout(Boolean allout) {
    this.allout = allout;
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
  public CheckIn setEmail(String email) {
    this.email = email;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getEnterexit() {
    // enterexit is an unvalidated string. Its allowed values are not enforced here.
    return enterexit;
  }

  /**
   * @param enterexit enterexit or {@code null} for none
   */
  public CheckIn setEnterexit(String enterexit) {
    this.enterexit = enterexit;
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
  public CheckIn setKey(Key key) {
    this.key = key;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getNestedname() {
    return nestedname;
  }

  /**
   * @param nestedname nestedname or {@code null} for none
   */
  public CheckIn setNestedname(String nestedname) {
    this.nestedname = nestedname;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getPlace() {
    return place;
  }

  /**
   * @param place place or {@code null} for none
   */
  public CheckIn setPlace(String place) {
    this.place = place;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.Long getTimestamp() {
    // @JsonString carries this 64-bit value as a JSON string, so it keeps full precision through
    // clients that parse numbers as doubles.
    return timestamp;
  }

  /**
   * @param timestamp timestamp or {@code null} for none
   */
  public CheckIn setTimestamp(java.lang.Long timestamp) {
    // Null omits timestamp from the serialized JSON.
    this.timestamp = timestamp;
    return this;
  }

  @Override
  public CheckIn set(String fieldName, Object value) {
    return (CheckIn) super.set(fieldName, value);
  }

  /**
   * The cast holds because the class is final. The copy is made by GenericJson's clone.
   */
  @Override
  public CheckIn clone() {
    return (CheckIn) super.clone();
  }

}
