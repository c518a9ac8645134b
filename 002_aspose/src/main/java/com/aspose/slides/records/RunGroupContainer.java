/*
 * Splits this container's children into RunGroup objects, each an IntRecord with up to two
 * following atoms, and caches the resulting list. The header gets its type through
 * TypeConverter.convertInt and version 0xF.
 */
package com.aspose.slides.records;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.lang.TypeConverter;

public class RunGroupContainer extends ContainerRecord
{
    static final int TYPE = 0xF13F;

    /**
     * Null until getRunGroups first runs; afterwards the same list is returned and is not rebuilt
     * when the children change.
     */
    private List<RunGroup> runGroups = null;

    public RunGroupContainer()
    {
        getHeader().setType(TypeConverter.convertInt(TYPE, 9));
        getHeader().setVersion((byte)0xF);
    }

    List<RunGroup> getRunGroups()
    {
        if (runGroups != null) return runGroups;
        runGroups = buildRunGroups();
        return runGroups;
    }

    public java.util.List<RunGroup> toJavaList()
    {
        return List.toJava(getRunGroups());
    }

    /**
     * Groups the children: each IntRecord, optionally followed by an atom of
     * instance 0 and a StringAtom of instance 1.
     */
    private List<RunGroup> buildRunGroups()
    {
        runGroups = new List();

        // Scanning starts at the first child and stops at the first child that is not an
        // IntRecord, so any children after it are left out.
        for (int i = 0; i < getChildren().size();)
        {
            IntRecord intRecord = null;
            if (getChildren().get_Item(i) instanceof IntRecord) intRecord = (IntRecord)getChildren().get_Item(i);

            if (intRecord != null)
            {
                i++;

                ByteValueAtom byteAtom = null;
                if (i < getChildren().size())
                {
                    if (getChildren().get_Item(i) instanceof ByteValueAtom)
                        byteAtom = (ByteValueAtom)getChildren().get_Item(i);
                    // The atom is still stored in the group when its instance is not 0, but i is
                    // not advanced, so the same child is then tested as the StringAtom.
                    if (byteAtom != null && byteAtom.getHeader().getInstance() == 0)
                    {
                        i++;
                    }
                }

                StringAtom stringAtom = null;
                if (i < getChildren().size())
                {
                    if (getChildren().get_Item(i) instanceof StringAtom)
                        stringAtom = (StringAtom)getChildren().get_Item(i);
                    if (stringAtom != null && stringAtom.getHeader().getInstance() == 1)
                    {
                        i++;
                    }
                }

                // For IntRecord, atom of instance 0, StringAtom of instance 1, IntRecord this
                // yields two groups, the second with both atoms null because the index has reached
                // the end.
                runGroups.addItem(new RunGroup(intRecord, byteAtom, stringAtom));
            }
            else
                break;
        }

        return runGroups;
    }
}
