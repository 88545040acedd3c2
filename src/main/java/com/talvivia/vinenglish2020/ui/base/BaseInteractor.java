/*
 * Requires every interactor to supply the ApiService through which it builds its backend requests.
 */
package com.talvivia.vinenglish2020.ui.base;

import com.talvivia.vinenglish2020.network.api.ApiService;

/**
 * Base of the classes that send the backend requests; each one supplies its ApiService.
 */
public abstract class BaseInteractor {

    public abstract ApiService getApi();
}
