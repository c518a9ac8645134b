/*
 * Maps guide names to their positions in one fixed name table and back, with both lookups
 * delegated to a NameIndex built when the class loads.
 */
package com.aspose.slides.internal.odf;

public class GuideName {
    private static final com.aspose.slides.internal.openxml.NameIndex names;

    static {
        names = new com.aspose.slides.internal.openxml.NameIndex(new String[]{"alignOff", "b", "begMarg", "begPad", "bendDist", "bMarg", "bOff", "connDist", "ctrX", "ctrXOff", "ctrY", "ctrYOff", "diam", "endMarg", "endPad", "h", "hArH", "hOff", "l", "lMarg", "lOff", "none", "primFontSz", "pyraAcctRatio", "r", "rMarg", "rOff", "secFontSz", "secSibSp", "sibSp", "sp", "stemThick", "t", "tMarg", "tOff", "userA", "userB", "userC", "userD", "userE", "userF", "userG", "userH", "userI", "userJ", "userK", "userL", "userM", "userN", "userO", "userP", "userQ", "userR", "userS", "userT", "userU", "userV", "userW", "userX", "userY", "userZ", "w", "wArH", "wOff"});
    }

    public static int indexOf(String name) {
        // No containsName check is made here, so a name outside the table gets whatever getIndex
        // returns for it.
        return names.getIndex(name);
    }

    public static String nameOf(int index) {
        return names.getName(index);
    }
}
