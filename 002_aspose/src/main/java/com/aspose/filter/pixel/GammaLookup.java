/*
 * Maps each byte value i to scale * i + offset * 255, rounded and clamped to 0..255, and rebuilds
 * the table on every getTable call.
 */
package com.aspose.filter.pixel;

/**
 * Lookup table that applies a linear scale and offset to each value.
 * 
 */
public class GammaLookup
    implements LookupTableSource
{
    public float scale;
    public float offset;

    public GammaLookup(float scale, float offset)
    {
        this.scale=scale;
        this.offset=offset;
    }

    public GammaLookup(){
    }

    public byte[] table;

    private void buildTable()
    {
        this.table=new byte[256];
        // Adding 0.5 rounds non-negative results: scale 1 and offset 0.1 give 26 at i = 0.
        float val=(offset * 255) + 0.5f;

        for (int i=0; i <= 255; i++)
        {
            int v=(int) ((scale * i) + val);
            if (v < 0){ v=0; }
            else
                if (v > 255){ v=255; }

            table[i]=((byte)(255& v));
        }
    }

    @Override
    public byte[] getTable()
    {
        buildTable();
        return table;
    }
}
