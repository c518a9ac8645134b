/*
 * A mutable record that pairs a name with a value of any type and an integer index; until they are
 * set, these are null, null and 0.
 */
package com.aspose.opentype;

class NamedValue
{
    private String name;
    private Object value;
    private int index;

    public String getName()
    {
        return name;
    }

    public void setName(String value)
    {
        name = value;
    }

    public Object getValue()
    {
        return value;
    }

    public void setValue(Object value)
    {
        this.value = value;
    }

    public int getIndex()
    {
        return index;
    }

    public void setIndex(int value)
    {
        index = value;
    }
}
