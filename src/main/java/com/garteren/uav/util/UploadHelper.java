/*
 * Collects multipart request parts in one shared instance: addParameter chains entries in
 * insertion order, builder hands out a copy for the request, and clear empties the shared map so
 * the next upload starts fresh.
 */
package com.garteren.uav.util;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class UploadHelper {
    private static UploadHelper instance;
    private final Map<String, RequestBody> params = new LinkedHashMap<>();

    private UploadHelper() {
    }

    public static UploadHelper getInstance() {
        if (instance == null) {
            instance = new UploadHelper();
        }
        return instance;
    }

    public UploadHelper addParameter(String key, Object o) {
        if (o instanceof File) {
            params.put(key, RequestBody.create(MediaType.parse("multipart/form-data"), (File) o));
        } else {
            // Any non-file value is sent as text through String.valueOf, so null becomes "null"
            // and 5 becomes "5".
            params.put(key, RequestBody.create(MediaType.parse("text/plain"), String.valueOf(o)));
        }
        return this;
    }

    public Map<String, RequestBody> builder() {
        return new LinkedHashMap<>(params);
    }

    public void clear() {
        params.clear();
    }
}
