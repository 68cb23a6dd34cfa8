/*
 * Base for request callbacks: onResponse sends 2xx answers to onSuccess and every other code,
 * including RequestCall's -1 for a failed connection, to onFailure.
 */
package com.yj.zbsdk.core.http

abstract class ResponseCallback<in S> {
    open fun onResponse(response: HttpResponse<S, S>) {
        if (response.isSucceed()) onSuccess(response) else onFailure(response)
    }

    open fun onSuccess(response: HttpResponse<S, S>) {}

    open fun onFailure(response: HttpResponse<S, S>) {}

    /** Runs after onResponse, whatever the answer. */
    open fun onEnd() {}
}
