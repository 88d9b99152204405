package com.dorlazo.trackeeendpoint.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.json.JsonString;

/**
 * Model definition for AlertInfo.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the Tracker3 App Engine Endpoints API.
 * </p>
 *
 */
public final class AlertInfo extends GenericJson {

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private String alertType;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private String email;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private Key key;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private String mainMessage;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private String messageDetail;

  /**
   * The value may be {@code null}.
   */
  @JsonString
  @com.google.api.client.util.Key
  private java.lang.Long timestamp;

  /**
   * @return value or {@code null} for none
   */
  public String getAlertType() {
    // Every field is nullable. A field missing from the JSON stays null and is not given a
    // default.
    return alertType;
  }

  /**
   * @param alertType alertType or {@code null} for none
   */
  public AlertInfo setAlertType(String alertType) {
    this.alertType = alertType;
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
  public AlertInfo setEmail(String email) {
    this.email = email;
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
  public AlertInfo setKey(Key key) {
    this.key = key;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getMainMessage() {
    return mainMessage;
  }

  /**
   * @param mainMessage mainMessage or {@code null} for none
   */
  public AlertInfo setMainMessage(String mainMessage) {
    this.mainMessage = mainMessage;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getMessageDetail() {
    return messageDetail;
  }

  /**
   * @param messageDetail messageDetail or {@code null} for none
   */
  public AlertInfo setMessageDetail(String messageDetail) {
    this.messageDetail = messageDetail;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.Long getTimestamp() {
    // @JsonString carries this 64-bit value as a JSON string rather than a number, so it is not
    // rounded by JSON parsers that use doubles. Parsing expects the string form.
    return timestamp;
  }

  /**
   * @param timestamp timestamp or {@code null} for none
   */
  public AlertInfo setTimestamp(java.lang.Long timestamp) {
    // Null leaves timestamp out of the serialized JSON entirely.
    this.timestamp = timestamp;
    return this;
  }

  @Override
  public AlertInfo set(String fieldName, Object value) {
    return (AlertInfo) super.set(fieldName, value);
  }

  /**
   * This relies on GenericJson's clone to copy the fields. The cast holds because the class is
   * final.
   */
  @Override
  public AlertInfo clone() {
    return (AlertInfo) super.clone();
  }

}
