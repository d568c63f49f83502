// Stand-in for the Mapbox Java SDK geocoding v6 models (com.mapbox.mapboxsdk:mapbox-sdk-services 6.x; the
// Maven registry here serves only 5.x, which has no v6 package). The hierarchy a geocoded feature sits in,
// plus any keys it does not name, kept in extra().
package com.mapbox.api.geocoding.v6.models;

import java.util.Map;

public abstract class V6Context {
  public abstract Map<String, WrappedJsonElement> extra();

  public abstract V6Address address();

  public abstract V6ContextComponent street();

  public abstract V6ContextComponent neighborhood();

  public abstract V6ContextComponent place();

  public abstract V6ContextComponent postcode();

  public abstract V6ContextComponent region();

  public abstract V6ContextComponent country();
}
