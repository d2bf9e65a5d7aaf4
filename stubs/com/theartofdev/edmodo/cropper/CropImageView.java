// Stand-in for com.theartofdev.edmodo.cropper.CropImageView (Android Image Cropper, not served by Maven Central).
package com.theartofdev.edmodo.cropper;

public final class CropImageView {
    private CropImageView() {
    }

    /** The shape of the crop window; an oval crop leaves the corners transparent. */
    public enum CropShape {
        RECTANGLE,
        OVAL
    }
}
