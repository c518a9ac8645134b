package com.aspose.slides.internal.encryption;

/**
 * The document text info container (record type 0x03F2, the environment): the font collection,
 * the default text styles and languages, and the text master styles of the document.
 */
public class EnvironmentContainer extends RecordList {
    public EnvironmentContainer() {
        super(0x03F2);
    }

    /**
     * The font collection, or null when the environment has none.
     */
    public final FontCollection getFontCollection() {
        return (FontCollection) findChild(0x07D5);
    }

    /**
     * Replaces the font collection, or adds it first when there is none.
     */
    public final void setFontCollection(FontCollection value) {
        Record old = findChild(0x07D5);
        value.setParent(this);
        if (old == null) {
            getChildren().insertItem(0, value);
        } else {
            getChildren().set_Item(getChildren().indexOf(old), value);
        }
    }

    /**
     * The default language settings of text, or null when the environment has none.
     */
    /**
     * The document's text master styles (type 0x0FA3), one per text type, in order.
     */
    public final com.aspose.slides.Collections.Generic.List<StyleLevelList> getTextMasterStyles() {
        com.aspose.slides.Collections.Generic.List<StyleLevelList> styles =
                new com.aspose.slides.Collections.Generic.List<StyleLevelList>();
        for (int i = 0; i < getChildren().size(); i++) {
            if (getChildren().get_Item(i) instanceof StyleLevelList) {
                styles.addItem((StyleLevelList) getChildren().get_Item(i));
            }
        }
        return styles;
    }

    public final TextSpecInfoDefaults getTextDefaults() {
        return (TextSpecInfoDefaults) findChild(0x0FA9);
    }

    /**
     * The document's default character style (type 0x0FA4), or null when the document has none.
     */
    public final BulletDefaultsRecord getBulletDefaults() {
        Record record = findChild(0x0FA4);
        return record instanceof BulletDefaultsRecord ? (BulletDefaultsRecord) record : null;
    }

    /**
     * The document's default paragraph style (type 0x0FA5), or null when the document has none.
     */
    public final TabDefaultsRecord getTabDefaults() {
        Record record = findChild(0x0FA5);
        return record instanceof TabDefaultsRecord ? (TabDefaultsRecord) record : null;
    }
}
