package com.aspose.slides.internal.encryption;

/**
 * One level of a text master style (a TextMasterStyleLevel): its paragraph and character
 * properties, and the level number that text types from 5 up store in front of them.
 */
public class StyleLevel {
    private int level;
    private TextPFProps paragraphProps = new TextPFProps();
    private TextCFProps characterProps = new TextCFProps();

    public StyleLevel() {
    }

    public final int getLevel() {
        return level;
    }

    public final TextPFProps getParagraphProps() {
        return paragraphProps;
    }

    public final TextCFProps getCharacterProperties() {
        return characterProps;
    }

    /**
     * The level's paragraph and character properties as one text format.
     */
    public final com.aspose.slides.internal.ppt.FormatData getFormat() {
        return new com.aspose.slides.internal.ppt.FormatData(paragraphProps, characterProps);
    }

    /**
     * Takes every paragraph and character property that other gives and this level does not; a
     * null level changes nothing.
     */
    public final void copyFrom(StyleLevel other) {
        if (other == null) {
            return;
        }
        paragraphProps.mergeFrom(other.paragraphProps);
        characterProps.mergeFrom(other.characterProps);
    }

    void readFrom(com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader reader, boolean hasLevelNumber) {
        if (hasLevelNumber) {
            level = reader.readUInt16();
        }
        paragraphProps = new TextPFProps();
        paragraphProps.readFrom(reader);
        characterProps = new TextCFProps();
        characterProps.readFrom(reader);
    }

    void writeTo(com.aspose.slides.internal.io.ByteBufferWriter writer, int index, boolean hasLevelNumber) {
        if (hasLevelNumber) {
            writer.writeUInt16(index & 0xFFFF);
        }
        paragraphProps.writeTo(writer);
        characterProps.writeTo(writer);
    }

    int getSize(boolean hasLevelNumber) {
        return (hasLevelNumber ? 2 : 0) + paragraphProps.getSize() + characterProps.getSize();
    }
}
