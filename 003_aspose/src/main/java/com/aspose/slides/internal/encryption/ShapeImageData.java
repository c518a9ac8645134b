package com.aspose.slides.internal.encryption;

/**
 * The client text box container of a shape (record type 0xF00D): the text records of the shape.
 */
public class ShapeImageData extends RecordList {
    public ShapeImageData() {
        super(0xF00D);
    }

    /**
     * The size of the record header in bytes.
     */
    public final int getHeaderLength() {
        return 8;
    }

    /**
     * The size of the record body in bytes, as it is written.
     */
    public final int getDataLength() {
        return getContentSize();
    }

    /**
     * The outline text reference atom of the text box (the index of the placeholder's text among
     * the slide's texts in the slide list), or null when the text box holds its text itself.
     */
    public final OutlineTextRefAtom getOutlineTextRef() {
        for (int i = 0; i < getChildren().size(); i++) {
            if (getChildren().get_Item(i) instanceof OutlineTextRefAtom) {
                return (OutlineTextRefAtom) getChildren().get_Item(i);
            }
        }
        return null;
    }

    /**
     * The text group the text box holds: its text header, characters, ruler and bullet atom.
     */
    public final com.aspose.slides.internal.records.ParagraphFormatRecord getParagraphFormat() {
        return new com.aspose.slides.internal.records.ParagraphFormatRecord(getChildren());
    }

    /**
     * The format the text of the box starts with, as a style level: the paragraph properties of
     * its first paragraph run and the character properties of its first character run (empty
     * when the box has no StyleTextProp atom).
     */
    public final StyleLevel getFormatSource() {
        StyleLevel level = new StyleLevel();
        com.aspose.slides.internal.records.ParagraphFormatRecord group = getParagraphFormat();
        if (group.getStyleAtom() != null) {
            int length = group.hasCharacters() ? group.getCharacters().length() : 0;
            com.aspose.slides.Collections.Generic.List<RecordType4001.TextRun> paragraphs = group.getStyleAtom().getParagraphRuns(length);
            com.aspose.slides.Collections.Generic.List<RecordType4001.TextRun> characters = group.getStyleAtom().getCharacterRuns(length);
            if (paragraphs.size() > 0) {
                level.getParagraphProps().mergeFrom(paragraphs.get_Item(0).getParagraphProps());
            }
            if (characters.size() > 0) {
                level.getCharacterProperties().mergeFrom(characters.get_Item(0).getCharacterProps());
            }
        }
        return level;
    }

    /**
     * The text of the shape: that of the first text characters or text bytes atom, or null when
     * the text box holds neither.
     */
    public final String getText() {
        for (int i = 0; i < getChildren().size(); i++) {
            Record child = getChildren().get_Item(i);
            if (child instanceof TextCharsAtom) {
                return ((TextCharsAtom) child).getText();
            }
            if (child instanceof TextBytesAtom) {
                return ((TextBytesAtom) child).getText();
            }
        }
        return null;
    }
}
