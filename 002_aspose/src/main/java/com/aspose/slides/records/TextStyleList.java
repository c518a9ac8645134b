package com.aspose.slides.records;

/**
 * The headers and footers container of a document, slide or notes page (record type 0x0FD9): a
 * headers-footers atom and the user date, header and footer strings. The instance tells slides (3)
 * from notes (4). Its children are read and written in file order.
 */
public class TextStyleList extends ContainerRecord
{
    public static final int RECORD_TYPE = 0x0FD9;

    public TextStyleList()
    {
        super(RECORD_TYPE);
    }

    /**
     * The headers-footers atom (record type 0x0FDA) with the visibility flags, or null.
     */
    public FlagsAtom2 getAtom()
    {
        return (FlagsAtom2) findChildByType(0x0FDA);
    }

    /**
     * The fixed user date text (string instance 0), or null when there is none.
     */
    public String getDateTimeText()
    {
        StringRecord text = (StringRecord) findChildByTypeAndInstance(0x0FBA, (short) 0);
        return text == null ? null : text.getText();
    }

    /**
     * The footer text (string instance 2), or null when there is none.
     */
    public String getFooterText()
    {
        StringRecord text = (StringRecord) findChildByTypeAndInstance(0x0FBA, (short) 2);
        return text == null ? null : text.getText();
    }
}
