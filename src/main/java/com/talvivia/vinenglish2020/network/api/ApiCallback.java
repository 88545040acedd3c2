/*
 * Retrofit calls onResponse for every HTTP reply, error statuses included, and onFailure for
 * network or conversion errors. Both pass their arguments unchanged to the abstract handlers, so a
 * subclass must check response.isSuccessful itself.
 */
package com.talvivia.vinenglish2020.network.api;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A Retrofit callback whose subclasses implement handleResponse and handleFailure.
 */
public abstract class ApiCallback<T> implements Callback<T> {

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        handleResponse(call, response);
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        handleFailure(call, t);
    }

    public abstract void handleResponse(Call<T> call, Response<T> response);

    public abstract void handleFailure(Call<T> call, Throwable t);
}
