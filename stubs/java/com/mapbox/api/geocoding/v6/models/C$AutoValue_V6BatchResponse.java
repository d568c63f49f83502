// Stand-in for the Mapbox Java SDK geocoding v6 models (com.mapbox.mapboxsdk:mapbox-sdk-services 6.x; the
// Maven registry here serves only 5.x, which has no v6 package). The value class behind
// AutoValue_V6BatchResponse (named as the first commit names it).
package com.mapbox.api.geocoding.v6.models;

import java.util.List;

public abstract class C$AutoValue_V6BatchResponse extends V6BatchResponse {
  private final List<V6BatchItem> batch;

  C$AutoValue_V6BatchResponse(List<V6BatchItem> batch) {
    this.batch = batch;
  }

  @Override
  public List<V6BatchItem> batch() {
    return batch;
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof V6BatchResponse && java.util.Objects.equals(batch, ((V6BatchResponse) o).batch());
  }

  @Override
  public int hashCode() {
    return java.util.Objects.hashCode(batch);
  }

  @Override
  public String toString() {
    return "V6BatchResponse{batch=" + batch + "}";
  }
}
