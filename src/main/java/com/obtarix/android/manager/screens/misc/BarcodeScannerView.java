/*
 * The camera preview needs both a granted permission and a ready surface. startCamera opens the
 * camera on resume or after the permission is granted, surfaceCreated marks the surface ready, and
 * startPreview, called from both paths, runs only once both hold. Each preview frame goes through
 * decode; the first hit sets resultSent, stops the camera and goes back. Pause, loss of the
 * surface and a hit all go through stopCamera, which does nothing when no camera is open.
 */
package com.obtarix.android.manager.screens.misc;

import android.Manifest;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.obtarix.android.base.base.BaseController;
import com.obtarix.android.manager.R;

/**
 * Shows the camera and reads a barcode from its preview frames (ZXing). The first code read goes
 * back to the previous screen under "BUNDLE_PARAM_BARCODE".
 */
@SuppressWarnings("deprecation")
public class BarcodeScannerView extends BaseController implements SurfaceHolder.Callback, Camera.PreviewCallback {
    private static final String TAG = BarcodeScannerView.class.getSimpleName();
    /**
     * Compared in onRequestPermissionsResult to pick out this screen's camera request.
     */
    private static final int CAMERA_PERMISSION_REQUEST_CODE = 4101;

    @BindView(R.id.barcodePreview)
    protected SurfaceView barcodePreview;

    /**
     * One reader serves every frame; decode resets it after each attempt.
     */
    private final MultiFormatReader reader = new MultiFormatReader();
    private Camera camera;
    private boolean surfaceReady;
    /**
     * Set by the first decoded barcode and never reset, so later frames and calls are ignored and
     * one instance reports at most one code.
     */
    private boolean resultSent;

    public BarcodeScannerView() {
        this(null);
    }

    public BarcodeScannerView(Bundle args) {
        super(args);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.view_barcode_scanner;
    }

    @Override
    public String getTitle() {
        return getContext().getString(R.string.title_barcode_scanner);
    }

    @Override
    public Integer getViewOrientation() {
        return ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    }

    @Override
    protected void onViewAttached() {
        super.onViewAttached();
        barcodePreview.getHolder().addCallback(this);
    }

    @Override
    protected void onViewResume() {
        super.onViewResume();
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            startCamera();
        } else {
            // The answer to this request arrives in onRequestPermissionsResult, which starts the
            // camera only if it is granted.
            requestPermissions(new String[]{Manifest.permission.CAMERA}, CAMERA_PERMISSION_REQUEST_CODE);
        }
    }

    @Override
    protected void onViewPause() {
        super.onViewPause();
        stopCamera();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // grantResults can be empty when the request is cancelled, and only the first entry is
        // checked because one permission was asked for. A denial leaves the screen with no
        // preview.
        if (requestCode == CAMERA_PERMISSION_REQUEST_CODE && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startCamera();
        }
    }

    private void startCamera() {
        if (camera != null) return;
        try {
            // Camera.open() opens the first back-facing camera and returns null when there is
            // none; it throws when the camera is busy or fails, and that is only logged.
            camera = Camera.open();
        } catch (RuntimeException e) {
            crashData.e(TAG, e);
        }
        if (camera == null) return;
        // Rotates only the on-screen preview to the portrait orientation this screen forces; the
        // bytes passed to onPreviewFrame stay in sensor orientation.
        camera.setDisplayOrientation(90);
        startPreview();
    }

    private void startPreview() {
        // Before surfaceCreated there is nothing to draw on, so this returns and waits for
        // surfaceCreated to call it again.
        if (camera == null || !surfaceReady) return;
        try {
            camera.setPreviewDisplay(barcodePreview.getHolder());
            camera.setPreviewCallback(this);
            camera.startPreview();
        } catch (Exception e) {
            crashData.e(TAG, e);
        }
    }

    private void stopCamera() {
        if (camera == null) return;
        // The callback is removed before stopping so no frame reaches onPreviewFrame for a
        // released camera.
        camera.setPreviewCallback(null);
        camera.stopPreview();
        camera.release();
        camera = null;
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera cam) {
        if (resultSent || data == null) return;
        Camera.Size size = cam.getParameters().getPreviewSize();
        String barcode = decode(data, size.width, size.height);
        if (barcode != null) {
            onBarcode(barcode);
        }
    }

    /**
     * Reads a barcode from an NV21 preview frame; null when the frame holds none.
     */
    String decode(byte[] data, int width, int height) {
        // Uses the whole frame, with no crop and no horizontal mirroring, and reads only the
        // leading luminance plane of the NV21 bytes.
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
        try {
            Result result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
            // ZXing gives an EAN-13 starting with 0 as UPC-A without that 0; products keep all 13 digits.
            return result.getBarcodeFormat() == BarcodeFormat.UPC_A ? "0" + result.getText() : result.getText();
        } catch (NotFoundException e) {
            return null;
        } finally {
            // Clears the reader's state after every attempt, whether or not a code was found.
            reader.reset();
        }
    }

    void onBarcode(String barcode) {
        if (resultSent) return;
        resultSent = true;
        stopCamera();
        Bundle result = new Bundle();
        result.putString("BUNDLE_PARAM_BARCODE", barcode);
        goBack(result);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceReady = true;
        startPreview();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceReady = false;
        stopCamera();
    }
}
