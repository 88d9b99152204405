// Stand-in for Google Cloud Messaging (push, a device service): the type only. The app keeps a
// reference to it but never calls it; messages go through the server's message endpoint instead.
package com.google.android.gms.gcm;

public class GoogleCloudMessaging {
}
