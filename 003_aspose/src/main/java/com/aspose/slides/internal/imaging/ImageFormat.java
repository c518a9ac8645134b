/*
 * Names a fixed set of image file formats, each with a GUID, a display name and the javax.imageio
 * format name used to read and write it, if any. Only the private constructor builds instances, so
 * the static getters hand out shared instances. Equality and hashing go by GUID alone, so the
 * names take no part in comparison.
 */
package com.aspose.slides.internal.imaging;

import com.aspose.slides.ms.System.Guid;

/**
 * The file format of an image (the runtime's ImageFormat), known by its GUID. Two formats are
 * equal when their GUIDs are equal.
 */
public final class ImageFormat {
    /**
     * MemoryBMP, like Emf, Wmf, Icon and DirectStream, has a null javax.imageio name, so
     * getImageIoName returns null for these formats.
     */
    private static final ImageFormat MEMORY_BMP = new ImageFormat("b96b3caa-0728-11d3-9d7b-0000f81ef32e", "MemoryBMP", null);
    private static final ImageFormat BMP = new ImageFormat("b96b3cab-0728-11d3-9d7b-0000f81ef32e", "Bmp", "bmp");
    private static final ImageFormat EMF = new ImageFormat("b96b3cac-0728-11d3-9d7b-0000f81ef32e", "Emf", null);
    private static final ImageFormat WMF = new ImageFormat("b96b3cad-0728-11d3-9d7b-0000f81ef32e", "Wmf", null);
    private static final ImageFormat JPEG = new ImageFormat("b96b3cae-0728-11d3-9d7b-0000f81ef32e", "Jpeg", "jpeg");
    private static final ImageFormat PNG = new ImageFormat("b96b3caf-0728-11d3-9d7b-0000f81ef32e", "Png", "png");
    private static final ImageFormat GIF = new ImageFormat("b96b3cb0-0728-11d3-9d7b-0000f81ef32e", "Gif", "gif");
    private static final ImageFormat TIFF = new ImageFormat("b96b3cb1-0728-11d3-9d7b-0000f81ef32e", "Tiff", "tiff");
    /**
     * Exif reads and writes through the same javax.imageio name as Jpeg, yet its GUID differs, so
     * the Exif format never equals the Jpeg one.
     */
    private static final ImageFormat EXIF = new ImageFormat("b96b3cb2-0728-11d3-9d7b-0000f81ef32e", "Exif", "jpeg");
    private static final ImageFormat ICON = new ImageFormat("b96b3cb5-0728-11d3-9d7b-0000f81ef32e", "Icon", null);
    /**
     * The original encoded bytes of an image written back to a stream as they are.
     */
    private static final ImageFormat DIRECT_STREAM = new ImageFormat("7c7a8a5e-3b6d-4a43-9f1c-2d0a4c1f6e01", "DirectStream", null);

    private final Guid guid;
    private final String name;
    private final String imageIoName;

    private ImageFormat(String guid, String name, String imageIoName) {
        // The GUID string is parsed here, once for each constant, when the class is initialised.
        this.guid = new Guid(guid);
        this.name = name;
        this.imageIoName = imageIoName;
    }

    public Guid getGuid() {
        return guid;
    }

    /**
     * The javax.imageio format name that reads and writes this format, or null when there is none.
     */
    public String getImageIoName() {
        return imageIoName;
    }

    public static ImageFormat getMemoryBmp() {
        return MEMORY_BMP;
    }

    public static ImageFormat getBmp() {
        return BMP;
    }

    public static ImageFormat getEmf() {
        return EMF;
    }

    public static ImageFormat getWmf() {
        return WMF;
    }

    public static ImageFormat getJpeg() {
        return JPEG;
    }

    public static ImageFormat getPng() {
        return PNG;
    }

    public static ImageFormat getGif() {
        return GIF;
    }

    public static ImageFormat getTiff() {
        return TIFF;
    }

    public static ImageFormat getIcon() {
        return ICON;
    }

    public static ImageFormat getDirectStreamFormat() {
        return DIRECT_STREAM;
    }

    @Override
    public boolean equals(Object obj) {
        // GUIDs are compared rather than references, which keeps equals consistent with hashCode
        // below for any two ImageFormat objects.
        return obj instanceof ImageFormat && ((ImageFormat) obj).guid.equals(guid);
    }

    @Override
    public int hashCode() {
        return guid.hashCode();
    }

    @Override
    public String toString() {
        // The display name, for example "Png"; it is never null, because every constant passes
        // one.
        return name;
    }
}
