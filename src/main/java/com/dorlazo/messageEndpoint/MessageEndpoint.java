package com.dorlazo.messageEndpoint;

import com.google.api.client.googleapis.services.json.AbstractGoogleJsonClient;
import com.google.api.client.googleapis.services.json.AbstractGoogleJsonClientRequest;
import com.google.api.client.http.HttpRequestInitializer;
import com.google.api.client.http.HttpTransport;
import com.google.api.client.json.JsonFactory;
import com.google.api.client.util.Key;

import java.io.IOException;

/**
 * Service definition for MessageEndpoint (v1): hands a message to the server, which pushes it to
 * the trackee's phone.
 *
 * <p>
 * Use {@link Builder} to set the root URL; requests go to rootUrl + "messageEndpoint/v1/".
 * </p>
 */
@SuppressWarnings("javadoc")
public class MessageEndpoint extends AbstractGoogleJsonClient {

  /**
   * The default encoded root URL of the service.
   */
  public static final String DEFAULT_ROOT_URL = "https://api-service.example/_ah/api/";

  /**
   * The default encoded service path of the service.
   */
  public static final String DEFAULT_SERVICE_PATH = "messageEndpoint/v1/";

  MessageEndpoint(Builder builder) {
    super(builder);
  }

  /**
   * Create a request for the method "sendMessageToTrackeeEmail": the server pushes message to the
   * trackee whose email is given.
   */
  public SendMessageToTrackeeEmail sendMessageToTrackeeEmail(String message, String email) throws IOException {
    SendMessageToTrackeeEmail result = new SendMessageToTrackeeEmail(message, email);
    initialize(result);
    return result;
  }

  public class SendMessageToTrackeeEmail extends AbstractGoogleJsonClientRequest<Void> {

    private static final String REST_PATH = "sendMessageToTrackeeEmail";

    // Sent as query parameters by their Key names.
    @Key
    private String message;

    @Key
    private String email;

    protected SendMessageToTrackeeEmail(String message, String email) {
      super(MessageEndpoint.this, "POST", REST_PATH, null, Void.class);
      this.message = com.google.api.client.util.Preconditions.checkNotNull(message, "Required parameter message must be specified.");
      this.email = com.google.api.client.util.Preconditions.checkNotNull(email, "Required parameter email must be specified.");
    }
  }

  /**
   * Builder for {@link MessageEndpoint}.
   */
  public static final class Builder extends AbstractGoogleJsonClient.Builder {

    public Builder(HttpTransport transport, JsonFactory jsonFactory,
        HttpRequestInitializer httpRequestInitializer) {
      super(transport, jsonFactory, DEFAULT_ROOT_URL, DEFAULT_SERVICE_PATH, httpRequestInitializer, false);
    }

    /** Builds a new instance of {@link MessageEndpoint}. */
    @Override
    public MessageEndpoint build() {
      return new MessageEndpoint(this);
    }

    @Override
    public Builder setRootUrl(String rootUrl) {
      return (Builder) super.setRootUrl(rootUrl);
    }
  }
}
