package com.aspose.slides.internal.objects;

/**
 * The logical font of a create-font record: the LogFont fields (height, width, escapement,
 * orientation, weight, the style and quality bytes and the face name) and, for the extended forms,
 * the full name, style name and script name.
 */
public class Payload {
    private final int height;
    private final int width;
    private final int escapement;
    private final int orientation;
    private final int weight;
    private final byte[] flags;
    private final String faceName;
    private final String fullName;
    private final String style;
    private final String script;

    /**
     * @param flags the eight bytes italic, underline, strike-out, char set, out precision, clip
     *              precision, quality and pitch-and-family
     * @param fullName the full name, or null for a plain LogFont
     * @param style the style name, or null for a plain LogFont
     * @param script the script name, or null for a plain LogFont
     */
    public Payload(int height, int width, int escapement, int orientation, int weight, byte[] flags,
            String faceName, String fullName, String style, String script) {
        this.height = height;
        this.width = width;
        this.escapement = escapement;
        this.orientation = orientation;
        this.weight = weight;
        this.flags = flags;
        this.faceName = faceName;
        this.fullName = fullName;
        this.style = style;
        this.script = script;
    }

    public final int getHeight() {
        return height;
    }

    public final int getEscapement() {
        return escapement;
    }

    public final int getWeight() {
        return weight;
    }

    public final byte[] getFlags() {
        return flags;
    }

    public final String getFaceName() {
        return faceName;
    }
}
