package com.obrirex.surveysdk;

/**
 * Result of {@link SurveyView#uploadFile}: the chosen file, or the activity result code on error.
 */
public interface OnActivityResultCallBack<T> {
    void onSuccess(T data);

    void onError(Throwable t, int resultCode);
}
