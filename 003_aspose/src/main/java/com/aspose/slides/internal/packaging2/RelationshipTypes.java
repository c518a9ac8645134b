package com.aspose.slides.internal.packaging2;

/**
 * Relationship types the slide readers look up by name, for part kinds that have no content type
 * class of their own to take them from.
 */
public final class RelationshipTypes {
    private RelationshipTypes() {
    }

    /**
     * From a chart part to the embedded workbook that holds its data.
     */
    public static final RelationshipType WORKBOOK = new SpreadsheetContentType().getRelationshipType();

    /**
     * From a slide to the media part behind an audio or video frame.
     */
    public static final RelationshipType MEDIA = new RelationshipType("http://schemas.microsoft.com/office/2007/relationships/media");

    /**
     * From a chart part to a linked (external) workbook that holds its data.
     */
    public static final RelationshipType OLE_OBJECT = new OleObjectContentType().getRelationshipType();

    /**
     * From a slide to its notes slide.
     */
    public static final RelationshipType NOTES = new NotesSlideContentType().getRelationshipType();

    /**
     * From a chart or drawing part to its theme override.
     */
    public static final RelationshipType OVERRIDE_THEME = new ThemeOverrideContentType().getRelationshipType();

    /**
     * From a slide to the video part behind a video frame (the type every video content type uses).
     */
    public static final RelationshipType VIDEO = new MpegVideoContentType().getRelationshipType();
}
