package com.aspose.opentype;

class ParserState
{
    private Object state;
    private int index;

    public Object getState()
    {
        return state;
    }

    public void setState(Object value)
    {
        state = value;
    }

    private int mark;

    public int getMark()
    {
        return mark;
    }

    public void setMark(int value)
    {
        mark = value;
    }

    public int getIndex()
    {
        return index;
    }

    public void setIndex(int value)
    {
        index = value;
    }



    public ParserState()
    {
        // Starts at Integer.MIN_VALUE rather than 0, so a mark at position 0 can be told apart
        // from no mark.
        mark = Integer.MIN_VALUE;
    }

    /**
     * Gets the data of the entry (the state), as {@link #getState()}.
     */
    public Object getData()
    {
        return state;
    }

    public void setData(Object value)
    {
        state = value;
    }

    /**
     * Gets the kind of the entry (its index; 1 for a for-loop range), as {@link #getIndex()}.
     */
    public int getType()
    {
        return index;
    }

    public void setStatus(int value)
    {
        index = value;
    }

    /**
     * Gets the code of the entry (its mark), as {@link #getMark()}.
     */
    public int getCode()
    {
        return mark;
    }
}
