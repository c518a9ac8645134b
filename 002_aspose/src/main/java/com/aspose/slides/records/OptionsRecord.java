/*
 * Type-1041 container that keeps a name as its StringRecord child with instance 0 and an array of
 * numbers as its first LongArrayRecord child. Each lookup scans the children in order and takes
 * the first match. The getters return "" or an empty array when nothing matches, and the setters
 * create the child when it is missing.
 */
package com.aspose.slides.records;

public class OptionsRecord extends ContainerRecord
{
    static final int OPTION_TYPE = 1041;

    /**
     * Returns the text of the first StringRecord whose header instance equals key; a missing
     * string and an empty one both read as "".
     */
    public String getStringByKey(short key)
    {
        for (int i = 0; i < getChildren().size(); i++)
        {
            if (getChildren().get_Item(i) instanceof StringRecord && ((StringRecord)getChildren().get_Item(i)).getHeader().getInstance() == key)
            {
                return ((StringRecord)getChildren().get_Item(i)).getText();
            }
        }
        return "";
    }

    public String getName()
    {
        return getStringByKey((short)0);
    }

    public void setName(String value)
    {
        StringRecord stringRecord = null;
        for (int i = 0; i < getChildren().size(); i++)
        {
            if (getChildren().get_Item(i) instanceof StringRecord && ((StringRecord)getChildren().get_Item(i)).getHeader().getInstance() == 0)
            {
                stringRecord = (StringRecord)getChildren().get_Item(i);
                break;
            }
        }
        // A null or empty name removes the existing name child; when no child exists, the code
        // falls through and inserts one even with a null or empty value.
        if (stringRecord != null && (value == null || value.length() == 0))
        {
            getChildren().removeItem(stringRecord);
            return;
        }
        if (stringRecord == null)
        {
            // The new name child goes in at position 0, ahead of all other children.
            getChildren().insertItem(0, new StringRecord(value, (short)0));
        }
        else
        {
            stringRecord.setText(value);
        }
    }

    public long[] getLongArray()
    {
        for (int i = 0; i < getChildren().size(); i++)
        {
            if (getChildren().get_Item(i) instanceof LongArrayRecord)
            {
                // Returns a clone, so writing into the array leaves the stored values unchanged; a
                // child whose values are null throws NullPointerException.
                return ((LongArrayRecord)getChildren().get_Item(i)).getValues().clone();
            }
        }
        return new long[0];
    }

    public OptionsRecord()
    {
        getHeader().setType(OPTION_TYPE);
    }

    public void setLongArray(long[] values)
    {
        LongArrayRecord larr = null;
        for (int i = 0; i < getChildren().size(); i++)
        {
            if (getChildren().get_Item(i) instanceof LongArrayRecord)
            {
                larr = (LongArrayRecord)getChildren().get_Item(i);
                break;
            }
        }
        if (larr == null)
        {
            larr = new LongArrayRecord();
            // A new array child is appended after all existing children.
            getChildren().addItem(larr);
        }
        // Stores a clone of the given array; a null array throws NullPointerException.
        larr.setValues(values.clone());
    }
}
