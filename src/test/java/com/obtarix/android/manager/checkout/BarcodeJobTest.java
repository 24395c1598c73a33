/*
 * Robolectric test of a barcode scan without a real camera. After opening Alice's checkout and the
 * scanner with camera permission granted, it fires the preview surface's callbacks, takes the
 * screen's camera by reflection and feeds it an NV21 frame drawn with ZXing. The product should
 * then show at $12.50 and count once on the first invoice.
 */
package com.obtarix.android.manager.checkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;
import com.obtarix.android.manager.start.AppDriver;
import com.obtarix.android.manager.testing.BackendRule;

import java.lang.reflect.Field;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowSurfaceView;

/**
 * In the checkout the barcode icon opens the camera, and a preview frame
 * holding a product's barcode adds that product to the invoice.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class BarcodeJobTest {
    @Rule public BackendRule backend = new BackendRule();

    @Test
    public void aScannedBarcodeAddsItsProductToTheCheckout() throws Exception {
        CheckoutJobs.paymentsConnected(backend, "stripe");
        AppDriver app = AppDriver.signedIn();
        JsonObject booking = CheckoutJobs.booking(backend, "Alice");
        CheckoutJobs.openAppointment(app, booking);
        app.tap("mainButton");
        CheckoutJobs.waitForScreen(app, "CheckoutMainView");
        // no card reader (location declined)
        if (app.dialogShowing()) app.tap("Cancel");
        assertEquals("CheckoutMainView", AppDriver.screen());

        // the person lets the app use the camera when asked, then taps the barcode icon
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // Granted before the tap, so any check made on opening the scanner already sees the camera
        // allowed.
        app.tap("imgIconBarcode");
        assertEquals("BarcodeScannerView", AppDriver.screen());
        SurfaceView preview = (SurfaceView) app.find("barcodePreview");
        ShadowSurfaceView.FakeSurfaceHolder holder = ((ShadowSurfaceView) org.robolectric.shadow.api.Shadow.extract(preview)).getFakeSurfaceHolder();
        // Robolectric's fake holder creates no surface by itself, so each registered callback is
        // told here that one exists.
        for (SurfaceHolder.Callback c : holder.getCallbacks()) c.surfaceCreated(holder);

        // the camera shows the Shampoo's barcode (seed: p100, 0123456789012)
        Field field = AppDriver.flow().getCurrView().getClass().getDeclaredField("camera");
        // getDeclaredField looks only at the screen's own class, and setAccessible allows reading
        // a private field; renaming the field or moving it to a superclass breaks this.
        field.setAccessible(true);
        Camera camera = (Camera) field.get(AppDriver.flow().getCurrView());
        Camera.Size size = camera.getParameters().getPreviewSize();
        // The frame, sized to the camera's preview size, goes to the preview callback the screen
        // set on the camera.
        shadowOf(camera).invokePreviewCallback(frame("0123456789012", size.width, size.height));
        CheckoutJobs.waitForScreen(app, "CheckoutMainView");
        String shown = AppDriver.waitFor(app, "Shampoo");

        assertEquals("CheckoutMainView", AppDriver.screen());
        assertEquals(shown, "$12.50", CheckoutJobs.row(app, "Shampoo"));
        JsonObject shampoo = null;
        for (JsonElement e : backend.backend().items("invoices").get(0).getAsJsonArray("items")) {
            if ("p100".equals(e.getAsJsonObject().get("reference").getAsString())) shampoo = e.getAsJsonObject();
        }
        assertTrue(backend.backend().items("invoices").toString(), shampoo != null);
        assertEquals(1, shampoo.get("count").getAsInt());
    }

    /** An NV21 preview frame (luminance, then neutral colour) of the code drawn by ZXing's writer. */
    private static byte[] frame(String code, int width, int height) throws Exception {
        BitMatrix bars = new MultiFormatWriter().encode(code, BarcodeFormat.EAN_13, width, height);
        // NV21 is a full luminance plane then a half-size chroma plane: a 640 by 480 preview needs
        // 307200 plus 153600, or 460800 bytes.
        byte[] frame = new byte[width * height * 3 / 2];
        // 128 is neutral chroma, so the frame has no colour; every luminance byte is overwritten
        // below.
        Arrays.fill(frame, (byte) 128);
        for (int y = 0; y < height; y++) {
            // bars.get(x, y) is true on a dark module, which becomes 0, black; the rest become
            // 255, white.
            for (int x = 0; x < width; x++) frame[y * width + x] = bars.get(x, y) ? 0 : (byte) 255;
        }
        return frame;
    }
}
