package com.aspose.slides.internal.encryption;

/**
 * The document's VBA information (VBAInfo, record type 0x03FF): a container that holds the atom
 * referring to the stored VBA project.
 */
public class VbaInfoContainer extends RecordNode {
    public VbaInfoContainer() {
        super(0x03FF, true);
    }

    /**
     * The VBA information atom (type 0x0400), or null when the container has none.
     */
    public final VbaInfoAtom getAtom() {
        return (VbaInfoAtom) findChild(0x0400);
    }
}
