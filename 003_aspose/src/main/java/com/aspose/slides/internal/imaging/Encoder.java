package com.aspose.slides.internal.imaging;

import com.aspose.slides.ms.System.Guid;

/**
 * A category of encoder parameter (the runtime's Encoder), known by its GUID: Quality (0..100
 * for JPEG) or SaveFlag (18 starts a file of several frames).
 */
public final class Encoder {
    public static final Encoder QUALITY = new Encoder(new Guid("1d5be4b5-fa4a-452d-9cdd-5db35105e7eb"), "Quality");
    public static final Encoder SAVE_FLAG = new Encoder(new Guid("292266fc-ac40-47bf-8cfc-a85b89a655de"), "SaveFlag");

    private final Guid guid;
    private final String name;

    private Encoder(Guid guid, String name) {
        this.guid = guid;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof Encoder && ((Encoder) obj).guid.equals(guid);
    }

    @Override
    public int hashCode() {
        return guid.hashCode();
    }
}
