// Stand-in for com.theartofdev.edmodo.cropper.CropImageActivity (Android Image Cropper, not served by Maven Central).
// Without the library's interactive crop window: it takes the largest centred area with the
// requested aspect ratio (masked to an oval for CropShape.OVAL) and returns it as a PNG file in
// the app's cache. With no source image it first asks the user to pick one.
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class CropImageActivity extends Activity {
    private static final int PICK_IMAGE_REQUEST_CODE = 200;

    private Uri source;
    private CropImageOptions options;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getBundleExtra(CropImage.CROP_IMAGE_EXTRA_BUNDLE);
        if (bundle != null) {
            source = bundle.getParcelable(CropImage.CROP_IMAGE_EXTRA_SOURCE);
            options = bundle.getParcelable(CropImage.CROP_IMAGE_EXTRA_OPTIONS);
        }
        if (options == null) {
            options = new CropImageOptions();
        }
        if (savedInstanceState != null) {
            return;
        }
        if (source == null) {
            startActivityForResult(CropImage.getPickImageChooserIntent(this), PICK_IMAGE_REQUEST_CODE);
        } else {
            cropAndFinish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != PICK_IMAGE_REQUEST_CODE) {
            return;
        }
        if (resultCode != RESULT_OK || data == null || data.getData() == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        source = data.getData();
        cropAndFinish();
    }

    private void cropAndFinish() {
        Intent result = new Intent();
        try {
            Uri output = writeCrop(crop(decode(source)));
            result.putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT, new CropImage.ActivityResult(source, output, null));
            setResult(RESULT_OK, result);
        } catch (Exception e) {
            result.putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT, new CropImage.ActivityResult(source, null, e));
            setResult(CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE, result);
        }
        finish();
    }

    private Bitmap decode(Uri uri) throws IOException {
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            // Decodes at full resolution with no EXIF rotation, whereas the library samples large
            // images down and turns them upright before cropping.
            Bitmap bitmap = in == null ? null : BitmapFactory.decodeStream(in);
            if (bitmap == null) {
                throw new IOException("Failed to decode image: " + uri);
            }
            return bitmap;
        }
    }

    private Bitmap crop(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int cropWidth = width;
        int cropHeight = height;
        if (options.fixAspectRatio) {
            // The largest area of ratio x:y that fits, e.g. 1:1 on 400x300 gives 300x300.
            if ((long) width * options.aspectRatioY > (long) height * options.aspectRatioX) {
                cropWidth = (int) ((long) height * options.aspectRatioX / options.aspectRatioY);
            } else {
                cropHeight = (int) ((long) width * options.aspectRatioY / options.aspectRatioX);
            }
        }
        int left = (width - cropWidth) / 2;
        int top = (height - cropHeight) / 2;
        Bitmap out = Bitmap.createBitmap(cropWidth, cropHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        Rect src = new Rect(left, top, left + cropWidth, top + cropHeight);
        Rect dst = new Rect(0, 0, cropWidth, cropHeight);
        if (options.cropShape == CropImageView.CropShape.OVAL) {
            canvas.drawOval(new RectF(dst), paint);
            // The library returns the rectangle around an oval unmasked and leaves masking to
            // CropImage.toOvalBitmap; this stub masks it here, so pixels outside the oval come out
            // transparent.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        }
        canvas.drawBitmap(bitmap, src, dst, paint);
        return out;
    }

    private Uri writeCrop(Bitmap bitmap) throws IOException {
        File file = File.createTempFile("cropped", ".png", getCacheDir());
        try (OutputStream out = new FileOutputStream(file)) {
            // The library defaults to JPEG at quality 90 and honours the requested format; this
            // stub always writes PNG.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }
}
