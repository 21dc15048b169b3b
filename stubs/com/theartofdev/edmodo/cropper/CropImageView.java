// Stand-in for the Android Image Cropper's (ArthurHub, com.theartofdev.edmodo.cropper)
// CropImageView: only its Guidelines option, which CropImage's builder takes.
package com.theartofdev.edmodo.cropper;

public class CropImageView {
    public enum Guidelines {
        OFF, ON_TOUCH, ON
    }
}
