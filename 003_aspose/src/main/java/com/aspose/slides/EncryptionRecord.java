package com.aspose.slides;

/**
 * Adjust handle of a geometry table under the name its preset tables use: polar flag, the guide,
 * minimum and maximum of each axis, and the handle position; see ArcPathDefinition.
 */
class EncryptionRecord extends ArcPathDefinition
{
    public EncryptionRecord(boolean polar, long guideX, long minX, long maxX,
                            long guideY, long minY, long maxY, long handleX, long handleY)
    {
        super(polar, guideX, minX, maxX, guideY, minY, maxY, handleX, handleY);
    }
}
