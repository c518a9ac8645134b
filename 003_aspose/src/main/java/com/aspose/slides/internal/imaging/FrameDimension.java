package com.aspose.slides.internal.imaging;

import com.aspose.slides.ms.System.Guid;

/**
 * The dimension along which the frames of a multi-frame image are laid out (the runtime's
 * FrameDimension): pages of a TIFF, time of an animated GIF or resolution of an icon.
 */
public final class FrameDimension {
    private static final FrameDimension TIME = new FrameDimension(new Guid("6aedbd6d-3fb5-418a-83a6-7f45229dc872"), "Time");
    private static final FrameDimension PAGE = new FrameDimension(new Guid("7462dc86-6180-4c7e-8e3f-ee7333a7a483"), "Page");
    private static final FrameDimension RESOLUTION = new FrameDimension(new Guid("84236f7b-3bd3-428f-8dab-4ea1439ca315"), "Resolution");

    private final Guid guid;
    private final String name;

    public FrameDimension(Guid guid) {
        this(guid, null);
    }

    private FrameDimension(Guid guid, String name) {
        this.guid = guid;
        this.name = name;
    }

    public Guid getGuid() {
        return guid;
    }

    public static FrameDimension time() {
        return TIME;
    }

    public static FrameDimension page() {
        return PAGE;
    }

    /**
     * The dimension of the images of an icon, which differ in size.
     */
    public static FrameDimension resolution() {
        return RESOLUTION;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof FrameDimension && ((FrameDimension) obj).guid.equals(guid);
    }

    @Override
    public int hashCode() {
        return guid.hashCode();
    }

    @Override
    public String toString() {
        return name != null ? name : "[FrameDimension: " + guid.toString() + "]";
    }
}
