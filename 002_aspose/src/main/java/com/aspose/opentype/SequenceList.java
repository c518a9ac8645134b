/*
 * A list of ElementList sequences with typed add and get methods.
 */
package com.aspose.opentype;

import java.util.ArrayList;

class SequenceList extends ArrayList<ElementList>
{
    public boolean addSequence (final ElementList sequence)
    {
        return super.add (sequence);
    }

    public ElementList getSequence (final int i)
    {
        return super.get (i);
    }
}
