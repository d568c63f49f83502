// Stand-in for the Mapbox Java SDK geocoding v6 models (com.mapbox.mapboxsdk:mapbox-sdk-services 6.x; the
// Maven registry here serves only 5.x, which has no v6 package). The response of a batch geocoding request:
// one item per query sent.
package com.mapbox.api.geocoding.v6.models;

import java.util.List;

public abstract class V6BatchResponse {
  public abstract List<V6BatchItem> batch();
}
