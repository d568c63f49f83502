// Stand-in for the Mapbox Java SDK geocoding v6 models (com.mapbox.mapboxsdk:mapbox-sdk-services 6.x; the
// Maven registry here serves only 5.x, which has no v6 package). Keeps a JSON value under a key the model
// does not name; a later value under the same key replaces the earlier one.
package com.mapbox.api.geocoding.v6.models;

import com.google.gson.JsonElement;
import java.util.Map;

public final class ExtraPropertyStore {
  private ExtraPropertyStore() {
  }

  public static void put(JsonElement element, Map<String, WrappedJsonElement> extra, String name) {
    extra.put(name, new WrappedJsonElement(element));
  }
}
