package com.aspose.slides.internal.encryption;

/**
 * An AnimationInfoContainer record (type 0x1014): the legacy build information of a shape, kept
 * in the shape's client data; it holds the animation info atom ({@link StreamHeader}) and
 * optionally the sound of the build.
 */
public class RecordType4116 extends RecordNode {
    public RecordType4116() {
        super(0x1014, true);
    }

    /**
     * The animation info atom (type 0x0FF1) of the build, or null.
     */
    public final StreamHeader getBuildAtom() {
        Record record = findChild(0x0FF1);
        return record instanceof StreamHeader ? (StreamHeader) record : null;
    }

    /**
     * The sound of the build (the sound container, type 0x07E6) that follows the animation info
     * atom, or null when the build plays none.
     */
    public final Record getInteractiveInfo() {
        return findChild(0x07E6);
    }
}
