package com.torrodex.coach.sportstrackingdata.http;

/**
 * The outcome of an HTTP call: its status, content type, source URL and body text.
 */
public interface HttpResponse {

    String getBody();

    boolean isSuccessful();

    boolean isFromCache();

    String getContentType();

    String getUrl();

    int getStatus();

    String getErrorBody();
}
