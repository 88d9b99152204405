package com.dorlazo.trackeeendpoint.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Data;

/**
 * Model definition for Trackee.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the Tracker3 App Engine Endpoints API.
 * </p>
 *
 */
public final class Trackee extends GenericJson {

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private Boolean alertOnNewAppInstall;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.util.List<AlertInfo> alerts;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.util.List<String> applist;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.util.List<String> bannednumbers;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.util.List<CheckIn> checkins;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private String email;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private String emergencyPhone;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.util.List<Geofence> fences;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.util.List<GeoData> geodats;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.String key;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.util.List<String> maillist;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.util.List<AppInfo> managedAppData;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private Boolean managingApps;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.util.List<String> pushlist;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private String registrationInfo;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private Boolean reportAppUsage;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private Boolean reportBattery;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private Boolean reportHistory;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private Boolean reportWifi;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private Boolean smsfilter;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.util.List<String> smskeyWords;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private Boolean smslocAllowed;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private String smslocPassword;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private Integer speedlimit;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.util.List<String> trackers;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.util.List<String> whiteListLocRequest;

  /**
   * @return value or {@code null} for none
   */
  public Boolean getAlertOnNewAppInstall() {
    // Every field is nullable, and the Boolean wrappers keep null, meaning absent, distinct from
    // false.
    return alertOnNewAppInstall;
  }

  /**
   * @param alertOnNewAppInstall alertOnNewAppInstall or {@code null} for none
   */
  public Trackee setAlertOnNewAppInstall(Boolean alertOnNewAppInstall) {
    this.alertOnNewAppInstall = alertOnNewAppInstall;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.util.List<AlertInfo> getAlerts() {
    // The list is returned by reference and the setter stores it without copying, so edits made
    // through either alias change this object. The same holds for every list field in this class.
    return alerts;
  }

  /**
   * @param alerts alerts or {@code null} for none
   */
  public Trackee setAlerts(java.util.List<AlertInfo> alerts) {
    this.alerts = alerts;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.util.List<String> getApplist() {
    return applist;
  }

  /**
   * @param applist applist or {@code null} for none
   */
  public Trackee setApplist(java.util.List<String> applist) {
    this.applist = applist;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.util.List<String> getBannednumbers() {
    return bannednumbers;
  }

  /**
   * @param bannednumbers bannednumbers or {@code null} for none
   */
  public Trackee setBannednumbers(java.util.List<String> bannednumbers) {
    this.bannednumbers = bannednumbers;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.util.List<CheckIn> getCheckins() {
    return checkins;
  }

  /**
   * @param checkins checkins or {@code null} for none
   */
  public Trackee setCheckins(java.util.List<CheckIn> checkins) {
    this.checkins = checkins;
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
  public Trackee setEmail(String email) {
    this.email = email;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getEmergencyPhone() {
    return emergencyPhone;
  }

  /**
   * @param emergencyPhone emergencyPhone or {@code null} for none
   */
  public Trackee setEmergencyPhone(String emergencyPhone) {
    this.emergencyPhone = emergencyPhone;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.util.List<Geofence> getFences() {
    return fences;
  }

  /**
   * @param fences fences or {@code null} for none
   */
  public Trackee setFences(java.util.List<Geofence> fences) {
    this.fences = fences;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.util.List<GeoData> getGeodats() {
    return geodats;
  }

  /**
   * @param geodats geodats or {@code null} for none
   */
  public Trackee setGeodats(java.util.List<GeoData> geodats) {
    this.geodats = geodats;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getKey() {
    // Here key is a String, whereas the nested models each hold a Key object. The two forms are
    // not interchangeable.
    return key;
  }

  /**
   * @param key key or {@code null} for none
   */
  public Trackee setKey(java.lang.String key) {
    this.key = key;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.util.List<String> getMaillist() {
    return maillist;
  }

  /**
   * @param maillist maillist or {@code null} for none
   */
  public Trackee setMaillist(java.util.List<String> maillist) {
    this.maillist = maillist;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.util.List<AppInfo> getManagedAppData() {
    // When managedAppData is parsed, a JSON null element becomes the AppInfo null placeholder that
    // the static block below registers.
    return managedAppData;
  }

  static {
    // registers the null placeholder instance for AppInfo
    Data.nullOf(AppInfo.class);
  }

  /**
   * @param managedAppData managedAppData or {@code null} for none
   */
  public Trackee setManagedAppData(java.util.List<AppInfo> managedAppData) {
    // The list is stored without copying. A null list omits the field from the serialized JSON.
    this.managedAppData = managedAppData;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Boolean getManagingApps() {
    return managingApps;
  }

  /**
   * @param managingApps managingApps or {@code null} for none
   */
  public Trackee setManagingApps(Boolean managingApps) {
    this.managingApps = managingApps;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.util.List<String> getPushlist() {
    return pushlist;
  }

  /**
   * @param pushlist pushlist or {@code null} for none
   */
  public Trackee setPushlist(java.util.List<String> pushlist) {
    this.pushlist = pushlist;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getRegistrationInfo() {
    return registrationInfo;
  }

  /**
   * @param registrationInfo registrationInfo or {@code null} for none
   */
  public Trackee setRegistrationInfo(String registrationInfo) {
    this.registrationInfo = registrationInfo;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Boolean getReportAppUsage() {
    return reportAppUsage;
  }

  /**
   * @param reportAppUsage reportAppUsage or {@code null} for none
   */
  public Trackee setReportAppUsage(Boolean reportAppUsage) {
    this.reportAppUsage = reportAppUsage;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Boolean getReportBattery() {
    return reportBattery;
  }

  /**
   * @param reportBattery reportBattery or {@code null} for none
   */
  public Trackee setReportBattery(Boolean reportBattery) {
    this.reportBattery = reportBattery;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Boolean getReportHistory() {
    return reportHistory;
  }

  /**
   * @param reportHistory reportHistory or {@code null} for none
   */
  public Trackee setReportHistory(Boolean reportHistory) {
    this.reportHistory = reportHistory;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Boolean getReportWifi() {
    return reportWifi;
  }

  /**
   * @param reportWifi reportWifi or {@code null} for none
   */
  public Trackee setReportWifi(Boolean reportWifi) {
    this.reportWifi = reportWifi;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Boolean getSmsfilter() {
    return smsfilter;
  }

  /**
   * @param smsfilter smsfilter or {@code null} for none
   */
  public Trackee setSmsfilter(Boolean smsfilter) {
    this.smsfilter = smsfilter;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.util.List<String> getSmskeyWords() {
    return smskeyWords;
  }

  /**
   * @param smskeyWords smskeyWords or {@code null} for none
   */
  public Trackee setSmskeyWords(java.util.List<String> smskeyWords) {
    this.smskeyWords = smskeyWords;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Boolean getSmslocAllowed() {
    return smslocAllowed;
  }

  /**
   * @param smslocAllowed smslocAllowed or {@code null} for none
   */
  public Trackee setSmslocAllowed(Boolean smslocAllowed) {
    this.smslocAllowed = smslocAllowed;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getSmslocPassword() {
    // This value is carried as plain text in the JSON body. No hashing happens here.
    return smslocPassword;
  }

  /**
   * @param smslocPassword smslocPassword or {@code null} for none
   */
  public Trackee setSmslocPassword(String smslocPassword) {
    this.smslocPassword = smslocPassword;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Integer getSpeedlimit() {
    // This is an Integer wrapper, so null is distinct from 0. No unit or range is enforced.
    return speedlimit;
  }

  /**
   * @param speedlimit speedlimit or {@code null} for none
   */
  public Trackee setSpeedlimit(Integer speedlimit) {
    this.speedlimit = speedlimit;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.util.List<String> getTrackers() {
    return trackers;
  }

  /**
   * @param trackers trackers or {@code null} for none
   */
  public Trackee setTrackers(java.util.List<String> trackers) {
    this.trackers = trackers;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.util.List<String> getWhiteListLocRequest() {
    return whiteListLocRequest;
  }

  /**
   * @param whiteListLocRequest whiteListLocRequest or {@code null} for none
   */
  public Trackee setWhiteListLocRequest(java.util.List<String> whiteListLocRequest) {
    this.whiteListLocRequest = whiteListLocRequest;
    return this;
  }

  @Override
  public Trackee set(String fieldName, Object value) {
    return (Trackee) super.set(fieldName, value);
  }

  /**
   * The copy is made by GenericJson's clone, and the cast holds because the class is final.
   */
  @Override
  public Trackee clone() {
    return (Trackee) super.clone();
  }

}
