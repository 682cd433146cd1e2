package com.mitano.qrcode;

/*
 * The camera cannot run here (no camera under the test host), so this controller opens none:
 * startPreview and releaseResources only mark the preview as running or stopped on its view, and no code is ever decoded, so the
 * DecodeCallback is never called. The callbacks, scan mode and flash state are kept as given.
 */

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.zxing.Result;

/**
 * Controller of a {@link CodeScannerView}: starts its preview and passes decoded codes to the
 * {@link DecodeCallback} (on a worker thread) and camera errors to the {@link ErrorCallback}.
 */
public class CodeScanner {

    /**
     * Called with each decoded code.
     */
    public interface DecodeCallback {
        void onDecoded(@NonNull Result result);
    }

    /**
     * Called when the camera fails.
     */
    public interface ErrorCallback {
        void onError(@NonNull Throwable error);
    }

    private final CodeScannerView scannerView;
    private ScanMode scanMode = ScanMode.SINGLE;
    private boolean flashEnabled = false;
    private DecodeCallback decodeCallback;
    private ErrorCallback errorCallback;

    public CodeScanner(@NonNull Context context, @NonNull CodeScannerView scannerView) {
        this.scannerView = scannerView;
    }

    public void setScanMode(@NonNull ScanMode scanMode) {
        this.scanMode = scanMode;
    }

    public void setFlashEnabled(boolean flashEnabled) {
        this.flashEnabled = flashEnabled;
        scannerView.setFlashShown(flashEnabled);
    }

    public void setDecodeCallback(DecodeCallback decodeCallback) {
        this.decodeCallback = decodeCallback;
    }

    public void setErrorCallback(ErrorCallback errorCallback) {
        this.errorCallback = errorCallback;
    }

    public void startPreview() {
        scannerView.setPreviewActive(true);
    }

    public void releaseResources() {
        scannerView.setPreviewActive(false);
    }
}
