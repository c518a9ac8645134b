package com.aspose.opentype;

/**
 * The anchors of one base glyph of a mark-to-base subtable, by mark class.
 */
class BaseRecord
{
    private final AnchorTable[] anchors;

    BaseRecord(AnchorTable[] anchors)
    {
        this.anchors = anchors;
    }

    /**
     * Gets the anchor for a mark class, or null when the glyph has none for it.
     */
    public AnchorTable getAnchor(int markClass)
    {
        return markClass >= 0 && markClass < anchors.length ? anchors[markClass] : null;
    }
}
