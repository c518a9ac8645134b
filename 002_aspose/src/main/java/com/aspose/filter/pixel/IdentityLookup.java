/*
 * Supplies a 256-entry table that maps each byte value to itself, built once when the class loads.
 */
package com.aspose.filter.pixel;

/**
 * Implementation of LookupTableSource for the identity table.
 * 
 */
public class IdentityLookup
    implements LookupTableSource
{
    public IdentityLookup()
    {
    }

    /**
     * Every instance returns the same shared array.
     */
    @Override
    public byte[] getTable()
    { return identityTable;
    }

    public static byte[] identityTable;
    static
    {
        identityTable=new byte[256];
        for (int i=0; i <= 255; i++)
        {
            identityTable[i]=(byte)i;
        }
    }
}
