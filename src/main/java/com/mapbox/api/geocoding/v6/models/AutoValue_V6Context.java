/*
 * Converts V6Context to and from a JSON object with the known members address, street,
 * neighborhood, place, postcode, region and country, plus any other members held in an extra map.
 * On write, the extra entries come first, then each known member in a fixed order, written as null
 * when absent. On read, known members are parsed into a builder, other non-null members become
 * JsonElement values stored in the extra map, and the builder's fields are passed to the
 * constructor. Adapters for V6Address and V6ContextComponent are fetched from the shared Gson on
 * first use and cached.
 */
package com.mapbox.api.geocoding.v6.models;

import com.mapbox.api.geocoding.v6.models.ExtraPropertyStore;
import com.mapbox.api.geocoding.v6.models.ExtraPropertyWriter;
import com.mapbox.api.geocoding.v6.models.WrappedJsonElement;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class AutoValue_V6Context extends C$AutoValue_V6Context {

  public AutoValue_V6Context(
      final java.util.Map<java.lang.String, WrappedJsonElement> extra,
      final V6Address address,
      final V6ContextComponent street,
      final V6ContextComponent neighborhood,
      final V6ContextComponent place,
      final V6ContextComponent postcode,
      final V6ContextComponent region,
      final V6ContextComponent country) {
    super(
        extra,
        address,
        street,
        neighborhood,
        place,
        postcode,
        region,
        country);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<V6Context> {
    public final Gson gson;
    /**
     * One adapter serves six members, because street, neighborhood, place, postcode, region and
     * country all have the type V6ContextComponent. It is filled by whichever of them is met
     * first, in either write or read.
     */
    public volatile TypeAdapter<V6Address> addressAdapter;
    public volatile TypeAdapter<V6ContextComponent> componentAdapter;

    public GsonTypeAdapter(final Gson gson) {
      this.gson = gson;
    }

    @Override
    public final void write(final JsonWriter jsonWriter, final V6Context object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      // Extra entries are written before the known members, in the map's iteration order. A map
      // built by read is a LinkedHashMap, so these members keep the order they had in the input.
      if (object.extra() != null) {
        for (java.util.Map.Entry<java.lang.String, WrappedJsonElement> _entry : object.extra().entrySet()) {
          jsonWriter.name(_entry.getKey());
          // Each WrappedJsonElement is unwrapped to its JsonElement before it is handed to
          // ExtraPropertyWriter.
          JsonElement _element = _entry.getValue().element;
          ExtraPropertyWriter.write(_element, gson, jsonWriter, _element);
        }
      }
      // Each known name is written even when its value is absent, followed by nullValue. Gson's
      // JsonWriter leaves out that name and null pair when its serializeNulls setting is off.
      jsonWriter.name("address");
      if (object.address() == null) {
        jsonWriter.nullValue();
      } else {
        // The volatile field is read once into a local. If threads race on first use, each gets an
        // adapter from the same Gson, and whichever is stored last is used afterwards.
        TypeAdapter<V6Address> localAdapter = this.addressAdapter;
        if (localAdapter == null) {
          this.addressAdapter = localAdapter = this.gson.getAdapter(V6Address.class);
        }
        localAdapter.write(jsonWriter, object.address());
      }
      jsonWriter.name("street");
      if (object.street() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<V6ContextComponent> localAdapter = this.componentAdapter;
        if (localAdapter == null) {
          this.componentAdapter = localAdapter = this.gson.getAdapter(V6ContextComponent.class);
        }
        localAdapter.write(jsonWriter, object.street());
      }
      jsonWriter.name("neighborhood");
      if (object.neighborhood() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<V6ContextComponent> localAdapter = this.componentAdapter;
        if (localAdapter == null) {
          this.componentAdapter = localAdapter = this.gson.getAdapter(V6ContextComponent.class);
        }
        localAdapter.write(jsonWriter, object.neighborhood());
      }
      jsonWriter.name("place");
      if (object.place() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<V6ContextComponent> localAdapter = this.componentAdapter;
        if (localAdapter == null) {
          this.componentAdapter = localAdapter = this.gson.getAdapter(V6ContextComponent.class);
        }
        localAdapter.write(jsonWriter, object.place());
      }
      jsonWriter.name("postcode");
      if (object.postcode() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<V6ContextComponent> localAdapter = this.componentAdapter;
        if (localAdapter == null) {
          this.componentAdapter = localAdapter = this.gson.getAdapter(V6ContextComponent.class);
        }
        localAdapter.write(jsonWriter, object.postcode());
      }
      jsonWriter.name("region");
      if (object.region() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<V6ContextComponent> localAdapter = this.componentAdapter;
        if (localAdapter == null) {
          this.componentAdapter = localAdapter = this.gson.getAdapter(V6ContextComponent.class);
        }
        localAdapter.write(jsonWriter, object.region());
      }
      jsonWriter.name("country");
      if (object.country() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<V6ContextComponent> localAdapter = this.componentAdapter;
        if (localAdapter == null) {
          this.componentAdapter = localAdapter = this.gson.getAdapter(V6ContextComponent.class);
        }
        localAdapter.write(jsonWriter, object.country());
      }
      jsonWriter.endObject();
    }

    @Override
    public final V6Context read(final JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Known values are put into the builder's fields as they appear, so members may arrive in
      // any order. A member missing from the input leaves its field as the builder started it.
      C$AutoValue_V6Context.V6ContextBuilder builder = new C$AutoValue_V6Context.V6ContextBuilder();
      java.util.Map<java.lang.String, WrappedJsonElement> extraMap = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A JSON null is consumed and skipped for every name. A null known member therefore stays
        // unset, and a null unknown member is not kept in the extra map.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "address": {
            TypeAdapter<V6Address> localAdapter = this.addressAdapter;
            if (localAdapter == null) {
              this.addressAdapter = localAdapter = this.gson.getAdapter(V6Address.class);
            }
            builder.address = localAdapter.read(jsonReader);
            break;
          }
          case "street": {
            TypeAdapter<V6ContextComponent> localAdapter = this.componentAdapter;
            if (localAdapter == null) {
              this.componentAdapter = localAdapter = this.gson.getAdapter(V6ContextComponent.class);
            }
            builder.street = localAdapter.read(jsonReader);
            break;
          }
          case "neighborhood": {
            TypeAdapter<V6ContextComponent> localAdapter = this.componentAdapter;
            if (localAdapter == null) {
              this.componentAdapter = localAdapter = this.gson.getAdapter(V6ContextComponent.class);
            }
            builder.neighborhood = localAdapter.read(jsonReader);
            break;
          }
          case "place": {
            TypeAdapter<V6ContextComponent> localAdapter = this.componentAdapter;
            if (localAdapter == null) {
              this.componentAdapter = localAdapter = this.gson.getAdapter(V6ContextComponent.class);
            }
            builder.place = localAdapter.read(jsonReader);
            break;
          }
          case "postcode": {
            TypeAdapter<V6ContextComponent> localAdapter = this.componentAdapter;
            if (localAdapter == null) {
              this.componentAdapter = localAdapter = this.gson.getAdapter(V6ContextComponent.class);
            }
            builder.postcode = localAdapter.read(jsonReader);
            break;
          }
          case "region": {
            TypeAdapter<V6ContextComponent> localAdapter = this.componentAdapter;
            if (localAdapter == null) {
              this.componentAdapter = localAdapter = this.gson.getAdapter(V6ContextComponent.class);
            }
            builder.region = localAdapter.read(jsonReader);
            break;
          }
          case "country": {
            TypeAdapter<V6ContextComponent> localAdapter = this.componentAdapter;
            if (localAdapter == null) {
              this.componentAdapter = localAdapter = this.gson.getAdapter(V6ContextComponent.class);
            }
            builder.country = localAdapter.read(jsonReader);
            break;
          }
          default: {
            // The map is created only when the first unknown member appears. An input with no
            // unknown members leaves builder.extra as the builder set it, not as an empty map.
            if (extraMap == null) {
              extraMap = new java.util.LinkedHashMap<>();
              builder.extra = extraMap;
            }
            // Gson parses the value as a generic JsonElement tree, so any JSON shape is accepted;
            // it is then stored under its member name through ExtraPropertyStore.
            ExtraPropertyStore.put(gson.fromJson(jsonReader, JsonElement.class), extraMap, _name);
          }
        }
      }
      jsonReader.endObject();
      // For input {"place": {...}, "foo": 1}, place is read with the component adapter and extra
      // holds one entry, for foo. Address and the other five components keep the builder's
      // starting values.
      return new AutoValue_V6Context(
          builder.extra,
          builder.address,
          builder.street,
          builder.neighborhood,
          builder.place,
          builder.postcode,
          builder.region,
          builder.country);
    }

    @Override
    public final String toString() {
      return "TypeAdapter(V6Context)";
    }

  }
}
