/*
 * Maps bibliography field names to integer codes and back through one shared static lookup table.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.openxml.NameIndex;

public class BibliographyFields {
    /**
     * Checks containsName first and returns 0 for a name not in the table, such as "abstract"; a
     * listed name such as "isbn" gets its getIndex code.
     */
    public static int fieldIndex(String name) {
        return FIELDS.containsName(name) ?
                FIELDS.getIndex(name) : 0;
    }

    public static String fieldName(int field) {
        return FIELDS.getName(field);
    }

    private static final NameIndex FIELDS = (new NameIndex(1, new String[]{"address", "annote", "author", "bibliography-type", "booktitle", "chapter", "custom1", "custom2", "custom3", "custom4", "custom5", "edition", "editor", "howpublished", "identifier", "institution", "isbn", "issn", "journal", "month", "note", "number", "organizations", "pages", "publisher", "report-type", "school", "series", "title", "url", "volume", "year"}));
}
