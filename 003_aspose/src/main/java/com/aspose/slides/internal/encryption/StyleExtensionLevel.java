/*
 * Reads, writes and sizes one extended style level as an optional unsigned 16-bit level number,
 * then the extended paragraph properties, then the extended character properties, always in that
 * order. The caller decides whether the level number is present and must pass the same flag to
 * readFrom, writeTo and getSize so the reported size matches the bytes written.
 */
package com.aspose.slides.internal.encryption;

import com.aspose.slides.internal.io.ByteBufferWriter;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;

/**
 * One level of an extended text master style (a TextMasterStyle9Level): its extended paragraph
 * properties and its extended character properties (the run identifier of the later format).
 */
public class StyleExtensionLevel {
    /**
     * Kept only so writing gives back the number that was read; stays 0 when reading skipped it.
     */
    private int level;
    private ExtendedParagraphProperties paragraphProperties = new ExtendedParagraphProperties();
    private ExtendedCharacterProperties characterProperties = new ExtendedCharacterProperties();

    public final ExtendedParagraphProperties getParagraphProperties() {
        return paragraphProperties;
    }

    void readFrom(BinaryReader reader, boolean hasLevelNumber) {
        if (hasLevelNumber) {
            level = reader.readUInt16();
        }
        // New objects replace the old ones, so reading again leaves nothing from an earlier level.
        paragraphProperties = new ExtendedParagraphProperties();
        paragraphProperties.readFrom(reader);
        characterProperties = new ExtendedCharacterProperties();
        characterProperties.readFrom(reader);
    }

    void writeTo(ByteBufferWriter writer, boolean hasLevelNumber) {
        if (hasLevelNumber) {
            writer.writeUInt16(level & 0xFFFF);
        }
        paragraphProperties.writeTo(writer);
        characterProperties.writeTo(writer);
    }

    int getSize(boolean hasLevelNumber) {
        // The level number adds exactly 2 bytes, as written by writeUInt16.
        return (hasLevelNumber ? 2 : 0) + paragraphProperties.getSize() + characterProperties.getSize();
    }
}
