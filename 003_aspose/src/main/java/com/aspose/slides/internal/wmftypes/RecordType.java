/*
 * Holds the record function numbers as int constants and registers each name with its value
 * through a PlainEnumInfo, whose entries are what a lookup by value or name sees.
 */
package com.aspose.slides.internal.wmftypes;

import com.aspose.slides.ms.System.EnumBase;

/**
 * The record functions of a Windows metafile ([MS-WMF] 2.1.1.1 RecordType); WmfRenderer names a
 * record it has no player for by this enum.
 */
public final class RecordType extends EnumBase {
    /**
     * The record that ends the list of records.
     */
    public static final int META_EOF = 0x0000;
    /**
     * Palette records, with SETPALENTRIES, RESIZEPALETTE, SELECTPALETTE and ANIMATEPALETTE below,
     * work on palettes; the handlers shown for three of them replay as state records.
     */
    public static final int META_REALIZEPALETTE = 0x0035;
    public static final int META_SETPALENTRIES = 0x0037;
    /**
     * From here to SETTEXTCHAREXTRA the values run 0x0102 to 0x0108, each a single drawing
     * attribute replayed by a StateRecordHandler subclass.
     */
    public static final int META_SETBKMODE = 0x0102;
    public static final int META_SETMAPMODE = 0x0103;
    public static final int META_SETROP2 = 0x0104;
    public static final int META_SETRELABS = 0x0105;
    public static final int META_SETPOLYFILLMODE = 0x0106;
    public static final int META_SETSTRETCHBLTMODE = 0x0107;
    public static final int META_SETTEXTCHAREXTRA = 0x0108;
    /**
     * Restore pops what save (0x001E, below) pushed; RestoreDcHandler replays it as a clip record
     * because the popped state brings back its clipping.
     */
    public static final int META_RESTOREDC = 0x0127;
    public static final int META_RESIZEPALETTE = 0x0139;
    public static final int META_DIBCREATEPATTERNBRUSH = 0x0142;
    public static final int META_SETLAYOUT = 0x0149;
    public static final int META_SETBKCOLOR = 0x0201;
    public static final int META_SETTEXTCOLOR = 0x0209;
    /**
     * The OFFSET forms shift an origin by an amount, where the SET forms below place it outright.
     */
    public static final int META_OFFSETVIEWPORTORG = 0x0211;
    /**
     * MOVETO sets the current position that LINETO then draws from.
     */
    public static final int META_LINETO = 0x0213;
    public static final int META_MOVETO = 0x0214;
    public static final int META_OFFSETCLIPRGN = 0x0220;
    public static final int META_FILLREGION = 0x0228;
    public static final int META_SETMAPPERFLAGS = 0x0231;
    public static final int META_SELECTPALETTE = 0x0234;
    public static final int META_POLYGON = 0x0324;
    public static final int META_POLYLINE = 0x0325;
    /**
     * The constants are not in numeric order: 0x020A to 0x020F follow 0x0325, so only the value
     * identifies a record.
     */
    public static final int META_SETTEXTJUSTIFICATION = 0x020A;
    public static final int META_SETWINDOWORG = 0x020B;
    public static final int META_SETWINDOWEXT = 0x020C;
    public static final int META_SETVIEWPORTORG = 0x020D;
    public static final int META_SETVIEWPORTEXT = 0x020E;
    public static final int META_OFFSETWINDOWORG = 0x020F;
    public static final int META_SCALEWINDOWEXT = 0x0410;
    public static final int META_SCALEVIEWPORTEXT = 0x0412;
    public static final int META_EXCLUDECLIPRECT = 0x0415;
    public static final int META_INTERSECTCLIPRECT = 0x0416;
    public static final int META_ELLIPSE = 0x0418;
    /**
     * FLOODFILL and EXTFLOODFILL fill from a point, the kind of fill floodFill performs on the
     * playback bitmap.
     */
    public static final int META_FLOODFILL = 0x0419;
    public static final int META_FRAMEREGION = 0x0429;
    public static final int META_ANIMATEPALETTE = 0x0436;
    public static final int META_TEXTOUT = 0x0521;
    public static final int META_POLYPOLYGON = 0x0538;
    public static final int META_EXTFLOODFILL = 0x0548;
    /**
     * RECTANGLE keeps bottom, right, top and left, the order getBox reads; ROUNDRECT puts the
     * corner height and width in front of them, and SETPIXEL a color and the y and x of one point.
     */
    public static final int META_RECTANGLE = 0x041B;
    public static final int META_SETPIXEL = 0x041F;
    public static final int META_ROUNDRECT = 0x061C;
    /**
     * PATBLT fills an area by a raster operation with no source bitmap, the kind of fill fillRop
     * performs.
     */
    public static final int META_PATBLT = 0x061D;
    public static final int META_SAVEDC = 0x001E;
    public static final int META_PIE = 0x081A;
    public static final int META_STRETCHBLT = 0x0B23;
    public static final int META_ESCAPE = 0x0626;
    public static final int META_INVERTREGION = 0x012A;
    public static final int META_PAINTREGION = 0x012B;
    /**
     * SELECTCLIPREGION and SELECTOBJECT take an entry of the object table that the CREATE records
     * at the end fill.
     */
    public static final int META_SELECTCLIPREGION = 0x012C;
    public static final int META_SELECTOBJECT = 0x012D;
    public static final int META_SETTEXTALIGN = 0x012E;
    public static final int META_ARC = 0x0817;
    public static final int META_CHORD = 0x0830;
    public static final int META_BITBLT = 0x0922;
    public static final int META_EXTTEXTOUT = 0x0A32;
    /**
     * These four carry a device-independent bitmap after their fields; SetDibToDevHandler reads it
     * from offset 18 and StretchDibHandler from offset 22.
     */
    public static final int META_SETDIBTODEV = 0x0D33;
    public static final int META_DIBBITBLT = 0x0940;
    public static final int META_DIBSTRETCHBLT = 0x0B41;
    public static final int META_STRETCHDIB = 0x0F43;
    public static final int META_DELETEOBJECT = 0x01F0;
    /**
     * Each CREATE record adds a palette, brush, pen, font or region to the object table instead of
     * drawing.
     */
    public static final int META_CREATEPALETTE = 0x00F7;
    public static final int META_CREATEPATTERNBRUSH = 0x01F9;
    public static final int META_CREATEPENINDIRECT = 0x02FA;
    public static final int META_CREATEFONTINDIRECT = 0x02FB;
    public static final int META_CREATEBRUSHINDIRECT = 0x02FC;
    public static final int META_CREATEREGION = 0x06FF;

    static {
        // Registered once, when the class loads; Integer.class names int as the underlying type
        // although the values are passed as long literals.
        register(new PlainEnumInfo(RecordType.class, Integer.class) {
            {
                // Each entry must repeat a field's name and value exactly: a field with no entry
                // here has no registered name.
                addConstant("META_EOF", 0x0000L);
                addConstant("META_REALIZEPALETTE", 0x0035L);
                addConstant("META_SETPALENTRIES", 0x0037L);
                addConstant("META_SETBKMODE", 0x0102L);
                addConstant("META_SETMAPMODE", 0x0103L);
                addConstant("META_SETROP2", 0x0104L);
                addConstant("META_SETRELABS", 0x0105L);
                addConstant("META_SETPOLYFILLMODE", 0x0106L);
                addConstant("META_SETSTRETCHBLTMODE", 0x0107L);
                addConstant("META_SETTEXTCHAREXTRA", 0x0108L);
                addConstant("META_RESTOREDC", 0x0127L);
                addConstant("META_RESIZEPALETTE", 0x0139L);
                addConstant("META_DIBCREATEPATTERNBRUSH", 0x0142L);
                addConstant("META_SETLAYOUT", 0x0149L);
                addConstant("META_SETBKCOLOR", 0x0201L);
                addConstant("META_SETTEXTCOLOR", 0x0209L);
                addConstant("META_OFFSETVIEWPORTORG", 0x0211L);
                addConstant("META_LINETO", 0x0213L);
                addConstant("META_MOVETO", 0x0214L);
                addConstant("META_OFFSETCLIPRGN", 0x0220L);
                addConstant("META_FILLREGION", 0x0228L);
                addConstant("META_SETMAPPERFLAGS", 0x0231L);
                addConstant("META_SELECTPALETTE", 0x0234L);
                addConstant("META_POLYGON", 0x0324L);
                addConstant("META_POLYLINE", 0x0325L);
                addConstant("META_SETTEXTJUSTIFICATION", 0x020AL);
                addConstant("META_SETWINDOWORG", 0x020BL);
                addConstant("META_SETWINDOWEXT", 0x020CL);
                addConstant("META_SETVIEWPORTORG", 0x020DL);
                addConstant("META_SETVIEWPORTEXT", 0x020EL);
                addConstant("META_OFFSETWINDOWORG", 0x020FL);
                addConstant("META_SCALEWINDOWEXT", 0x0410L);
                addConstant("META_SCALEVIEWPORTEXT", 0x0412L);
                addConstant("META_EXCLUDECLIPRECT", 0x0415L);
                addConstant("META_INTERSECTCLIPRECT", 0x0416L);
                addConstant("META_ELLIPSE", 0x0418L);
                addConstant("META_FLOODFILL", 0x0419L);
                addConstant("META_FRAMEREGION", 0x0429L);
                addConstant("META_ANIMATEPALETTE", 0x0436L);
                addConstant("META_TEXTOUT", 0x0521L);
                addConstant("META_POLYPOLYGON", 0x0538L);
                addConstant("META_EXTFLOODFILL", 0x0548L);
                addConstant("META_RECTANGLE", 0x041BL);
                addConstant("META_SETPIXEL", 0x041FL);
                addConstant("META_ROUNDRECT", 0x061CL);
                addConstant("META_PATBLT", 0x061DL);
                addConstant("META_SAVEDC", 0x001EL);
                addConstant("META_PIE", 0x081AL);
                addConstant("META_STRETCHBLT", 0x0B23L);
                addConstant("META_ESCAPE", 0x0626L);
                addConstant("META_INVERTREGION", 0x012AL);
                addConstant("META_PAINTREGION", 0x012BL);
                addConstant("META_SELECTCLIPREGION", 0x012CL);
                addConstant("META_SELECTOBJECT", 0x012DL);
                addConstant("META_SETTEXTALIGN", 0x012EL);
                addConstant("META_ARC", 0x0817L);
                addConstant("META_CHORD", 0x0830L);
                addConstant("META_BITBLT", 0x0922L);
                addConstant("META_EXTTEXTOUT", 0x0A32L);
                addConstant("META_SETDIBTODEV", 0x0D33L);
                addConstant("META_DIBBITBLT", 0x0940L);
                addConstant("META_DIBSTRETCHBLT", 0x0B41L);
                addConstant("META_STRETCHDIB", 0x0F43L);
                addConstant("META_DELETEOBJECT", 0x01F0L);
                addConstant("META_CREATEPALETTE", 0x00F7L);
                addConstant("META_CREATEPATTERNBRUSH", 0x01F9L);
                addConstant("META_CREATEPENINDIRECT", 0x02FAL);
                addConstant("META_CREATEFONTINDIRECT", 0x02FBL);
                addConstant("META_CREATEBRUSHINDIRECT", 0x02FCL);
                // A new record type needs both its field above and a matching entry here.
                addConstant("META_CREATEREGION", 0x06FFL);
            }
        });
    }

    /**
     * Private so that no instance is made; the class only holds the constants and their
     * registration.
     */
    private RecordType() {
        super();
    }
}
