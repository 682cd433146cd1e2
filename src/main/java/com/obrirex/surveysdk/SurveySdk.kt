package com.obrirex.surveysdk

/**
 * Log tag of the SDK.
 */
internal const val TAG = "SurveySDK"

/**
 * MphActivity reads the survey callback by its getter name.
 */
internal fun RequestManager.getResponseCallback(): Callback<SurveyResponse>? = responseCallback

/**
 * With the system property mitano.server set (for example "http://127.0.0.1:8089"), [url] goes to
 * that scheme, host and port with its own path and query; unset, [url] is returned unchanged.
 */
internal fun serverUrl(url: String): String {
    val server = System.getProperty("mitano.server")?.trim()
    if (server.isNullOrEmpty()) {
        return url
    }
    val afterScheme = url.substringAfter("://", "")
    if (afterScheme.isEmpty()) {
        return url
    }
    val slash = afterScheme.indexOf('/')
    val pathAndQuery = if (slash < 0) "" else afterScheme.substring(slash)
    return server.trimEnd('/') + pathAndQuery
}
