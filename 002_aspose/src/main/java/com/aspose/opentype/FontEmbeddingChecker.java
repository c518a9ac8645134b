package com.aspose.opentype;

import com.aspose.slides.Collections.Generic.List;

public class FontEmbeddingChecker {

    /**
     * Tags are compared ignoring case after trimming. Any loaded table not listed here makes the
     * font fail the check.
     */
    private static final String[] knownTables = new String[]{
            "cmap", "head", "hhea", "hmtx", "maxp", "name", "OS/2", "post", //TT opentype
            "cvt",//TT Scalable fonts
            "fpgm",//TT Scalable fonts
            "glyf",//TT Scalable fonts
            "loca",//TT Scalable fonts
            "prep",//TT Scalable fonts
            "CFF",//Postscript
            "VORG",//Postscript
            "EBDT",//Bitmap font
            "EBLC",//Bitmap font
            "EBSC",//Bitmap font
            "BASE",//Additional
            "GDEF",//Additional
            "GPOS",//Additional
            "GSUB",//Additional
            "JSTF",//Additional
            "DSIG",//Additional
            "gasp", //TT Optional
            "hdmx", //TT Optional
            "kern", //TT Optional
            "LTSH", //TT Optional
            "PCLT", //TT Optional
            "VDMX", //TT Optional
            "vhea", //TT Optional
            "vmtx", //TT Optional
            "acnt", //Vendor Specific
            "ankr",  //Vendor Specific
            "avar",  //Vendor Specific
            "bdat",  //Vendor Specific
            "bhed",  //Vendor Specific
            "bloc",  //Vendor Specific
            "bsln",  //Vendor Specific
            "cvar",  //Vendor Specific
            "fdsc",  //Vendor Specific
            "feat",  //Vendor Specific
            "fmtx",  //Vendor Specific
            "fond",  //Vendor Specific
            "fvar",  //Vendor Specific
            "gvar",  //Vendor Specific
            "just",  //Vendor Specific
            "kerx",  //Vendor Specific
            "lcar",  //Vendor Specific
            "ltag",  //Vendor Specific
            "meta",  //Vendor Specific
            "mort",  //Vendor Specific
            "morx",  //Vendor Specific
            "opbd",  //Vendor Specific
            "sbix",  //Vendor Specific
            "trak",  //Vendor Specific
            "xref",  //Vendor Specific
            "Zapf"	//Vendor Specific
    };

    private static final String[] coreTables = new String[]{
            "cmap", "head", "hhea", "hmtx", "maxp", "name", "OS/2", "post" //TT opentype
    };


    static void logWarning(String message) {
    }

    /**
     * Only TrueType fonts are checked; any other font gets an empty array, never null.
     */
    public static FontIssue[] getIssues(BaseFont font, int formatVersion) {
        if (com.aspose.slides.ms.lang.TypeConverter.isInstance(font, TrueTypeFont.class)) {
            return getIssuesForType(((TrueTypeFont) font), formatVersion);
        }
        return noIssues(formatVersion);
    }

    private static FontIssue[] noIssues(int formatVersion) {
        return new FontIssue[0];
    }

    private static FontIssue[] getIssuesForType(TrueTypeFont font, int formatVersion) {
        // Only format versions 1 and 3 check tables; other versions report nothing.
        switch (formatVersion) {
            case 1:
            case 3:
                return checkTables(font);
            default:
                return noIssues(formatVersion);
        }
    }

    private static FontIssue[] checkTables(TrueTypeFont font) {
        List<String> loaded = font.getLoadedTags();

        // Tags are four characters padded with spaces, such as "cvt " or "CFF ", so they are
        // trimmed before comparing. This writes back into the list returned by getLoadedTags.
        for (int i = 0; i < loaded.size(); i++)
            loaded.set_Item(i, loaded.get_Item(i).trim());

        // Stops at the first unknown tag and reports only that one, as a fatal issue.
        for (String tag : loaded) {
            if (!isKnownTable(tag))
                return new FontIssue[]{new FontIssue(
                        com.aspose.slides.ms.convert.StringHelper.format(
                                "Font \"{0}\" contains table \"{1}\"" +
                                        " which can't be used in this PDF format",
                                font.getFontName(), tag),
                        "6.3", true
                )};
        }
        return noIssues(1);
    }

    private static boolean isKnownTable(String tag) {
        // Passing true ignores case, so "zapf" matches "Zapf".
        for (String kt : knownTables)
            if (com.aspose.slides.ms.convert.StringHelper.compareIgnoreCase(kt, tag, true) == 0)
                return true;

        return false;
    }

    private static boolean isEmbeddable(TrueTypeFont ttf) {
        Os2Table os2 = ttf.getContext().getOs2Table();
        if (os2 == null)
            return true;

        long fsType = com.aspose.slides.ms.lang.TypeConverter.shiftRight(os2.getFsType(), 8);
        return com.aspose.slides.ms.lang.TypeConverter.shiftRight(Long.valueOf(fsType), 10) == 0 ||
                !(LookupUtils.isBitSet(fsType, 1) | LookupUtils.isBitSet(fsType, 2) | LookupUtils.isBitSet(fsType, 8) | LookupUtils.isBitSet(fsType, 9));
    }
}
