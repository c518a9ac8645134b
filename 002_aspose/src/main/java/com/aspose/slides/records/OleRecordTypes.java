package com.aspose.slides.records;

import com.aspose.slides.ms.System.Guid;

/**
 * The class ids of the monikers that can make up the link source of a linked OLE object: a
 * composite of other monikers, a file path, an anti moniker (one level up) and a URL.
 */
public final class OleRecordTypes
{
    private OleRecordTypes()
    {
    }

    /**
     * Composite moniker: a counted list of monikers.
     */
    public static final Guid ARRAY = new Guid("00000309-0000-0000-C000-000000000046");

    /**
     * File moniker: a path, short and long form.
     */
    public static final Guid PATH = new Guid("00000303-0000-0000-C000-000000000046");

    /**
     * Anti moniker: a count of levels to go up.
     */
    public static final Guid SIZE = new Guid("00000305-0000-0000-C000-000000000046");

    /**
     * URL moniker: the address as a terminated UTF-16 string.
     */
    public static final Guid MONIKER = new Guid("79EAC9E0-BAF9-11CE-8C82-00AA004BA90B");
}
