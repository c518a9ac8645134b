package com.aspose.slides.internal.encryption;

/**
 * A record of type 0x0425 (1061) as the record factory creates it; a new one is an atom whose body
 * is kept as read.
 */
public class Renderer3D extends RecordNode {
    public Renderer3D() {
        super(0x0425, false);
    }
}
