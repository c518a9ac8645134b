package com.aspose.slides.internal.encryption;

/**
 * A SoundCollection record (type 0x07E4) as the record factory creates it; a new one is a
 * container of child records.
 */
public class FormatOptionTable extends RecordNode {
    public FormatOptionTable(int recInstance) {
        super(0x07E4, true);
        getHeader().setRecInstance(recInstance);
    }

    /**
     * The sound container whose sound id (its numeric string item) equals id, or null when the
     * collection holds none.
     */
    public final FormatOptionList getFormatOptions(int id) {
        for (int i = 0; i < getChildren().size(); i++) {
            Record child = getChildren().get_Item(i);
            if (child instanceof FormatOptionList && ((FormatOptionList) child).getItemCode() == id) {
                return (FormatOptionList) child;
            }
        }
        return null;
    }
}
