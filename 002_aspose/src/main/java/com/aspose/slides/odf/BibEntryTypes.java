package com.aspose.slides.odf;

import com.aspose.slides.gradientfill.NameArray;

/**
 * Bibliography entry type names.
 */
public class BibEntryTypes {

    /**
     * Names follow the same order as the BibliographyType constants article through www; inserting
     * or reordering one shifts the index of every later name.
     */
    private static final NameArray entryTypes = new NameArray(1, new String[]
            {
            "article",
            "book",
            "booklet",
            "conference",
            "custom1",
            "custom2",
            "custom3",
            "custom4",
            "custom5",
            "email",
            "inbook",
            "incollection",
            "inproceedings",
            "journal",
            "manual",
            "mastersthesis",
            "misc",
            "phdthesis",
            "proceedings",
            "techreport",
            "unpublished",
            "www",
    });

    /**
     * Parses input and return entry type index.
     *
     * @param input String data to parse
     * @return Index of the entry type
     */
    public static int parseEntryType(String input){
        // Returns whatever NameArray.indexOf gives; an unknown name is not checked here.
        return entryTypes.indexOf(input);
    }

    /**
     * Formats entry type index and returns string
     *
     * @param entryTypeCode Index of the entry type
     * @return String
     */
    public static String formatEntryType(int entryTypeCode){
        return entryTypes.getName(entryTypeCode);
    }
}
