/*
 * Converts V6BatchResponse to and from a JSON object whose one known member is "batch", a list of
 * V6BatchItem. GsonTypeAdapter writes and reads that list through a Gson adapter for
 * List<V6BatchItem>, which it looks up on first use and then caches; read ignores any other
 * members.
 */
package com.mapbox.api.geocoding.v6.models;

import com.mapbox.api.geocoding.v6.models.C$AutoValue_V6BatchResponse;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

public final class AutoValue_V6BatchResponse extends C$AutoValue_V6BatchResponse {

  public AutoValue_V6BatchResponse(
      final java.util.List<V6BatchItem> batch) {
    super(batch);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<V6BatchResponse> {
    public final Gson gson;
    /**
     * Filled on first use by write or read. A type token is needed because List<V6BatchItem> loses
     * its element type at runtime, so a plain class literal would not select the item adapter.
     */
    public volatile TypeAdapter<List<V6BatchItem>> batchAdapter;

    public GsonTypeAdapter(final Gson gson) {
      this.gson = gson;
    }

    @Override
    public final void write(final JsonWriter jsonWriter, final V6BatchResponse object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("batch");
      if (object.batch() == null) {
        jsonWriter.nullValue();
      } else {
        // The volatile field is copied to a local so it is read once. If two threads race on first
        // use, each fetches an adapter from the same Gson, and whichever is stored last is used
        // afterwards.
        TypeAdapter<List<V6BatchItem>> localAdapter =
            this.batchAdapter;
        if (localAdapter == null) {
          @SuppressWarnings("unchecked")
          TypeToken<List<V6BatchItem>> token =
              (TypeToken<List<V6BatchItem>>) TypeToken.getParameterized(List.class, V6BatchItem.class);
          this.batchAdapter =localAdapter = this.gson.getAdapter(token);
        }
        localAdapter.write(jsonWriter, object.batch());
      }
      jsonWriter.endObject();
    }

    @Override
    public final V6BatchResponse read(final JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      java.util.List<V6BatchItem> batch = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A member whose value is JSON null is consumed and skipped, so "batch": null and a
        // missing "batch" both give a null list.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "batch": {
            TypeAdapter<List<V6BatchItem>> localAdapter =
                this.batchAdapter;
            if (localAdapter == null) {
              @SuppressWarnings("unchecked")
              TypeToken<List<V6BatchItem>> token =
                  (TypeToken<List<V6BatchItem>>) TypeToken.getParameterized(List.class, V6BatchItem.class);
              this.batchAdapter =localAdapter = this.gson.getAdapter(token);
            }
            batch = localAdapter.read(jsonReader);
            break;
          }
          default: {
            // Unknown members are discarded, so they are lost after a read followed by a write.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_V6BatchResponse(
          batch);
    }

    @Override
    public final String toString() {
      return "TypeAdapter(V6BatchResponse)";
    }

  }
}
