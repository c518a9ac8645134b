package com.aspose.slides.internal.encryption;

/**
 * The audio container of record type 0x100F (ExWAVAudioEmbedded: an embedded sound). The
 * external object lookups of DocumentContainer treat it as an external object container whose
 * media atom carries the object identifier.
 */
public class ShapeGroup extends ExternalObjectContainer {
    public ShapeGroup() {
        super(0x100F);
        // A new container gets its media atom and its sound atom; reading replaces both.
        addRecord(new AtomHeader());
        addRecord(new EmbeddedAudioAtom());
    }

    /**
     * The atom that refers to the embedded sound, or null.
     */
    public final EmbeddedAudioAtom getEmbeddedRef() {
        return (EmbeddedAudioAtom) findChild(0x1013);
    }
}
