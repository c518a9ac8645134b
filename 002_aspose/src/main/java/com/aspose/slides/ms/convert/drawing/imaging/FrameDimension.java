/*
 * Identifies a frame dimension by a Guid and offers three predefined instances (page, resolution
 * and time), which their getters build lazily. Equality and hashing use only the id, so a Page
 * instance equals one built with the same Guid through the public constructor. The name serves
 * only for toString.
 */
package com.aspose.slides.ms.convert.drawing.imaging;

import com.aspose.slides.ms.System.Guid;
import com.aspose.slides.ms.convert.StringHelper;

public final class FrameDimension {
    public FrameDimension(Guid guid) {
        guid.copyTo(id);
    }

    private Guid id = new Guid();

    public Guid getId() {
        return id;
    }

    FrameDimension(Guid guid, String name) {
        guid.copyTo(id);
        this.name = name;
    }

    static FrameDimension page;

    public static FrameDimension getPage() {
        // The instance is created on the first call and stored in the static field, so later calls
        // return the same object. The resolution and time getters follow the same pattern.
        if (FrameDimension.page == null) {
            FrameDimension.page = new FrameDimension(new Guid("7462dc86-6180-4c7e-8e3f-ee7333a7a483"), "Page");
        }

        return FrameDimension.page;
    }

    static FrameDimension resolution;

    public static FrameDimension getResolution() {
        if (FrameDimension.resolution == null) {
            FrameDimension.resolution = new FrameDimension(new Guid("84236f7b-3bd3-428f-8dab-4ea1439ca315"), "Resolution");
        }

        return FrameDimension.resolution;
    }

    static FrameDimension time;

    public static FrameDimension getTime() {
        if (FrameDimension.time == null) {
            FrameDimension.time = new FrameDimension(new Guid("6aedbd6d-3fb5-418a-83a6-7f45229dc872"), "Time");
        }

        return FrameDimension.time;
    }

    @Override
    public boolean equals(Object o) {
        FrameDimension other = o instanceof FrameDimension ? (FrameDimension) o : null;
        return other != null && Guid.areEqual(id, other.id);
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }

    private String name;

    @Override
    public String toString() {
        // Only the public constructor leaves name null. The formatted text is then cached in name,
        // so it is built at most once per instance.
        if (name == null) {
            name = StringHelper.format("[FrameDimension: {0}]", id.toString());
        }

        return name;
    }
}
