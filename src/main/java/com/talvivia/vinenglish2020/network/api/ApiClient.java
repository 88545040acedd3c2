/*
 * Builds the Retrofit ApiService lazily on the first call, with Gson converting bodies and RxJava2
 * adapting return types, and reuses it for every later call; the two helpers build multipart
 * request parts.
 */
package com.talvivia.vinenglish2020.network.api;

import android.net.Uri;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds the one ApiService. The base URL is the system property "backend.url", by default the
 * backend stand-in on this machine.
 */
public class ApiClient {
    public static final String DEFAULT_BASE_URL = "http://127.0.0.1:8089/";

    /**
     * Created once under the class lock of getService. The backend.url property is read only at
     * that moment, so later changes have no effect, and Retrofit rejects a base URL that does not
     * end in a slash.
     */
    private static ApiService service;

    public static synchronized ApiService getService() {
        if (service == null) {
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(System.getProperty("backend.url", DEFAULT_BASE_URL))
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
            service = retrofit.create(ApiService.class);
        }
        return service;
    }

    /** A text part of a multipart request. */
    public static RequestBody toRequestBody(String value) {
        return RequestBody.create(MediaType.parse("text/plain"), value);
    }

    /** The file at fileUri as a multipart file part named partName. */
    public static MultipartBody.Part prepareFilePart(String partName, Uri fileUri) {
        // Only the URI's path is used, so it must name a file on the local file system; OkHttp
        // reads the file when the request is sent, not here.
        File file = new File(fileUri.getPath());
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), file);
        // The part's filename is the file's last path segment.
        return MultipartBody.Part.createFormData(partName, file.getName(), requestFile);
    }
}
