/*
 * Type-1040 container that shows its OptionsRecord children as a list. The getter collects them in
 * child order into a new list. The setter removes every type-1041 child and then appends the given
 * records at the end, leaving other children where they are.
 */
package com.aspose.slides.records;

import com.aspose.slides.Collections.Generic.List;

public class OptionsListRecord extends ContainerRecord
{
    public static final int LIST_TYPE = 1040;

    public List<OptionsRecord> getOptionRecords()
    {
        List<OptionsRecord> r = new List <OptionsRecord>();
        // Children of other classes are skipped; the result is a new list each time, and changing
        // it leaves the children unchanged until the setter is called.
        for (EscherRecord er : getChildren())
        {
            OptionsRecord or_ = (er instanceof OptionsRecord)? (OptionsRecord)er : null;
            if (or_ != null)
                r.addItem(or_);
        }
        return r;
    }
    public void setOptionRecords(List<OptionsRecord> value)
    {
        // The index advances only when nothing was removed, because removeAt shifts the next child
        // into slot i.
        for (int i = 0; i < getChildren().size();)
        {
            // Removal goes by record type rather than class, so any child of type 1041 is dropped.
            if ((((getChildren().get_Item(i))).getRecordType() & 65535) == OptionsRecord.OPTION_TYPE)
            {
                getChildren().removeAt(i);
                continue;
            }
            i++;
        }
        for (int i = 0; i < value.size(); ++i)
        {
            getChildren().addItem(value.get_Item(i));
        }
    }

    public OptionsListRecord()
    {
        getHeader().setType(LIST_TYPE);
    }
}
