// Stand-in for the Mapbox Java SDK geocoding v6 models (com.mapbox.mapboxsdk:mapbox-sdk-services 6.x; the
// Maven registry here serves only 5.x, which has no v6 package). The address part of a feature's context;
// read by Gson, which ignores the keys this stand-in does not declare.
package com.mapbox.api.geocoding.v6.models;

public class V6Address {
}
