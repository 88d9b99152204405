package com.dorlazo.trackerendpoint.model;

/** 
 * <p>
 * This is the object model for the Tracker data type.
 * </p>
 */

public final class Tracker extends com.google.api.client.json.GenericJson {

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.Boolean debit;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.String email;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.String key;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.Integer notify;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.util.List<String> trackeeList;

  /**
   * @return value or {@code null} for none
   */
  public java.lang.Boolean getDebit() {
    return debit;
  }

  /**
   * @param debit debit or {@code null} for none
   */
  public Tracker setDebit(java.lang.Boolean debit) {
    this.debit = debit;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getEmail() {
    return email;
  }

  /**
   * @param email email or {@code null} for none
   */
  public Tracker setEmail(java.lang.String email) {
    this.email = email;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getKey() {
    return key;
  }

  /**
   * @param key key or {@code null} for none
   */
  public Tracker setKey(java.lang.String key) {
    this.key = key;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.Integer getNotify() {
    // Boxed Integer, so callers must check for null before unboxing.
    return notify;
  }

  /**
   * @param notify notify or {@code null} for none
   */
  public Tracker setNotify(java.lang.Integer notify) {
    this.notify = notify;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.util.List<String> getTrackeeList() {
    // Returns the stored list itself, so changes made through it also change this Tracker.
    return trackeeList;
  }

  /**
   * @param trackeeList trackeeList or {@code null} for none
   */
  public Tracker setTrackeeList(java.util.List<String> trackeeList) {
    // Keeps the caller's list without copying it, and null clears the field.
    this.trackeeList = trackeeList;
    return this;
  }

  /**
   * Narrows the return type so generic set calls can still be chained as a Tracker. The cast holds
   * as long as the superclass set returns this.
   */
  @Override
  public Tracker set(String fieldName, Object value) {
    return (Tracker) super.set(fieldName, value);
  }

  /**
   * Narrows the return type of the superclass clone. Whether the trackee list is copied or shared
   * with the clone depends on the superclass.
   */
  @Override
  public Tracker clone() {
    return (Tracker) super.clone();
  }

}
