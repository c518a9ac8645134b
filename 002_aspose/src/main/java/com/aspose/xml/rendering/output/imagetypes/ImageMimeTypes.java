/*
 * Maps an integer output code to a MIME type and to a file extension. Both switches use the same
 * codes: 0 JPEG, 1 PNG, 2 BMP, 3 GIF, 4 TIFF, and 5 and 6 for SVG. Any other code throws
 * ImageOutputException.
 */
package com.aspose.xml.rendering.output.imagetypes;

import com.aspose.slides.ms.convert.ImageOutputException;

public class ImageMimeTypes {
    public static final String mimePng = "image/png";
    public static final String mimeJpeg = "image/jpeg";
    public static final String mimeGif = "image/gif";
    public static final String mimeBmp = "image/bmp";
    public static final String mimeTiff = "image/tiff";
    public static final String mimeSvg = "image/svg+xml";

    public static final String extPng = ".png";
    public static final String extJpg = ".jpg";
    public static final String extGif = ".gif";
    public static final String extBmp = ".bmp";
    public static final String extTiff = ".tiff";
    public static final String extSvg = ".svg";
    public static final String extSvgz = ".svgz";

    /**
     * Example: code 1 gives "image/png" and code 0 gives "image/jpeg".
     */
    public static String getMimeType(int output) {
        switch (output) {
            case 1: {
                return mimePng;
            }
            case 0: {
                return mimeJpeg;
            }
            case 3: {
                return mimeGif;
            }
            case 2: {
                return mimeBmp;
            }
            case 4: {
                return mimeTiff;
            }
            // Codes 5 and 6 share the SVG MIME type, and only getExtension tells them apart.
            case 5:
            case 6: {
                return mimeSvg;
            }
            default: {
                throw new ImageOutputException("Unknown image type");
            }
        }
    }

    /**
     * Example: code 6 gives ".svgz" here, but "image/svg+xml" from getMimeType; code 0 gives
     * ".jpg".
     */
    public static String getExtension(int output) {
        switch (output) {
            case 1: {
                return extPng;
            }
            case 0: {
                return extJpg;
            }
            case 3: {
                return extGif;
            }
            case 2: {
                return extBmp;
            }
            case 4: {
                return extTiff;
            }
            case 5: {
                return extSvg;
            }
            case 6: {
                return extSvgz;
            }
            default: {
                throw new ImageOutputException("Unknown image type");
            }
        }
    }
}
