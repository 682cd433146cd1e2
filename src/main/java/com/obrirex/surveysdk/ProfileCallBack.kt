package com.obrirex.surveysdk

/**
 * Outcome of the profile questions; reason says why the registration ended.
 */
class ProfileCallBack {
    var reason: String? = null
}
