// Stand-in for the Mapbox Java SDK geocoding v6 models (com.mapbox.mapboxsdk:mapbox-sdk-services 6.x; the
// Maven registry here serves only 5.x, which has no v6 package). Writes back a JSON value kept for a key the
// model does not name.
package com.mapbox.api.geocoding.v6.models;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

public final class ExtraPropertyWriter {
  private ExtraPropertyWriter() {
  }

  /** Writes element; the caller passes the same element again as the last argument. */
  public static void write(JsonElement element, Gson gson, JsonWriter out, JsonElement sameElement) throws IOException {
    gson.getAdapter(JsonElement.class).write(out, element);
  }
}
