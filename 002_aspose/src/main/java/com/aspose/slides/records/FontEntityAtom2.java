package com.aspose.slides.records;

/**
 * The kinsoku container (record type 0x0FC8) of the document text information: a kinsoku atom
 * with the level of the East Asian line breaking rules, then the custom leading and following
 * character strings when the level asks for them.
 */
public class FontEntityAtom2 extends ContainerRecord
{
    public static final int RECORD_TYPE = 0x0FC8;

    public FontEntityAtom2()
    {
        super(RECORD_TYPE);
    }

    /**
     * Replaces the children with a single kinsoku atom of level 0, the rules of the language
     * without custom strings.
     */
    public void createDefaults()
    {
        getChildren().clear();
        FontEmbedAtom kinsoku = new FontEmbedAtom();
        kinsoku.setValue(0);
        kinsoku.setParent(this);
        getChildren().addItem(kinsoku);
    }
}
