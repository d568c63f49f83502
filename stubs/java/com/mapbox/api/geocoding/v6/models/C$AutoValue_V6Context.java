// Stand-in for the Mapbox Java SDK geocoding v6 models (com.mapbox.mapboxsdk:mapbox-sdk-services 6.x; the
// Maven registry here serves only 5.x, which has no v6 package). The value class behind AutoValue_V6Context
// (named as the first commit names it), with the builder its Gson adapter fills while reading.
package com.mapbox.api.geocoding.v6.models;

import java.util.Arrays;
import java.util.Map;

public abstract class C$AutoValue_V6Context extends V6Context {
  private final Map<String, WrappedJsonElement> extra;
  private final V6Address address;
  private final V6ContextComponent street;
  private final V6ContextComponent neighborhood;
  private final V6ContextComponent place;
  private final V6ContextComponent postcode;
  private final V6ContextComponent region;
  private final V6ContextComponent country;

  C$AutoValue_V6Context(Map<String, WrappedJsonElement> extra, V6Address address, V6ContextComponent street,
      V6ContextComponent neighborhood, V6ContextComponent place, V6ContextComponent postcode,
      V6ContextComponent region, V6ContextComponent country) {
    this.extra = extra;
    this.address = address;
    this.street = street;
    this.neighborhood = neighborhood;
    this.place = place;
    this.postcode = postcode;
    this.region = region;
    this.country = country;
  }

  @Override
  public Map<String, WrappedJsonElement> extra() {
    return extra;
  }

  @Override
  public V6Address address() {
    return address;
  }

  @Override
  public V6ContextComponent street() {
    return street;
  }

  @Override
  public V6ContextComponent neighborhood() {
    return neighborhood;
  }

  @Override
  public V6ContextComponent place() {
    return place;
  }

  @Override
  public V6ContextComponent postcode() {
    return postcode;
  }

  @Override
  public V6ContextComponent region() {
    return region;
  }

  @Override
  public V6ContextComponent country() {
    return country;
  }

  private Object[] values() {
    return new Object[] {extra, address, street, neighborhood, place, postcode, region, country};
  }

  @Override
  public boolean equals(Object o) {
    // Only another instance of this class can be equal here; AutoValue accepts any V6Context with
    // equal fields.
    return o instanceof C$AutoValue_V6Context && Arrays.equals(values(), ((C$AutoValue_V6Context) o).values());
  }

  @Override
  public int hashCode() {
    return Arrays.hashCode(values());
  }

  @Override
  public String toString() {
    return "V6Context{extra=" + extra + ", address=" + address + ", street=" + street + ", neighborhood="
        + neighborhood + ", place=" + place + ", postcode=" + postcode + ", region=" + region + ", country="
        + country + "}";
  }

  /** Collects the fields in the order they are read; any field never set stays null. */
  public static final class V6ContextBuilder {
    public Map<String, WrappedJsonElement> extra;
    public V6Address address;
    public V6ContextComponent street;
    public V6ContextComponent neighborhood;
    public V6ContextComponent place;
    public V6ContextComponent postcode;
    public V6ContextComponent region;
    public V6ContextComponent country;
  }
}
