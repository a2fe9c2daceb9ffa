// Stand-in for ImagePicker (dhaval2404).
package com.github.dhaval2404.imagepicker.constant;

/**
 * Where the picked image comes from.
 */
public enum ImageProvider {
    GALLERY,
    CAMERA
}
