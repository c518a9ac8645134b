package com.aspose.slides.records;

import com.aspose.slides.Collections.Generic.List;

/**
 * The picture collection container of the 2000 document extension (record type 0x07F8), holding
 * the pictures used for bullets. Its children are read and written in file order.
 */
public class SlideInfo extends ContainerRecord
{
    public static final int RECORD_TYPE = 0x07F8;

    public SlideInfo()
    {
        super(RECORD_TYPE);
    }

    /**
     * The picture atoms of the collection, in file order.
     */
    public List<ImageBlipRecord> getDrawingChildren()
    {
        List<ImageBlipRecord> pictures = new List<ImageBlipRecord>();
        for (int i = 0; i < getChildren().size(); i++)
        {
            if (getChildren().get_Item(i) instanceof ImageBlipRecord)
            {
                pictures.addItem((ImageBlipRecord) getChildren().get_Item(i));
            }
        }
        return pictures;
    }
}
