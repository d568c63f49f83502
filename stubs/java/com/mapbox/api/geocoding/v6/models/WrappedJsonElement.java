// Stand-in for the Mapbox Java SDK geocoding v6 models (com.mapbox.mapboxsdk:mapbox-sdk-services 6.x; the
// Maven registry here serves only 5.x, which has no v6 package). A JSON value kept as read, for the keys a
// model does not name.
package com.mapbox.api.geocoding.v6.models;

import com.google.gson.JsonElement;

public final class WrappedJsonElement {
  public final JsonElement element;

  public WrappedJsonElement(JsonElement element) {
    this.element = element;
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof WrappedJsonElement && java.util.Objects.equals(element, ((WrappedJsonElement) o).element);
  }

  @Override
  public int hashCode() {
    return java.util.Objects.hashCode(element);
  }

  @Override
  public String toString() {
    return String.valueOf(element);
  }
}
