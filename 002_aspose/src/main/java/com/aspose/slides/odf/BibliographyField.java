/*
 * Defines the bibliography field codes as int constants from 0 to 32 and registers the same set by
 * name with EnumBase when the class is initialised. Calling code compares and stores the int
 * fields, and the registered strings give each value a name. The class only holds constants: it is
 * final and cannot be instantiated.
 */
package com.aspose.slides.odf;

import com.aspose.slides.ms.convert.EnumBase;

public final class BibliographyField extends EnumBase
{
    /**
     * Zero is reserved for NOT_DEFINED, so the real field codes run from ADDRESS = 1 to YEAR = 32
     * with no gaps.
     */
    public static final int NOT_DEFINED = 0;
    public static final int ADDRESS = 1;
    public static final int ANNOTE = 2;
    public static final int AUTHOR = 3;
    public static final int BIBLIOGRAPHY_TYPE = 4;
    public static final int BOOKTITLE = 5;
    public static final int CHAPTER = 6;
    /**
     * The five custom slots take the contiguous values 7 to 11, so CUSTOM1 + 4 equals CUSTOM5.
     */
    public static final int CUSTOM1 = 7;
    public static final int CUSTOM2 = 8;
    public static final int CUSTOM3 = 9;
    public static final int CUSTOM4 = 10;
    public static final int CUSTOM5 = 11;
    public static final int EDITION = 12;
    public static final int EDITOR = 13;
    public static final int HOWPUBLISHED = 14;
    public static final int IDENTIFIER = 15;
    public static final int INSTITUTION = 16;
    public static final int ISBN = 17;
    public static final int ISSN = 18;
    public static final int JOURNAL = 19;
    public static final int MONTH = 20;
    public static final int NOTE = 21;
    public static final int NUMBER = 22;
    public static final int ORGANIZATIONS = 23;
    public static final int PAGES = 24;
    public static final int PUBLISHER = 25;
    public static final int REPORT_TYPE = 26;
    public static final int SCHOOL = 27;
    public static final int SERIES = 28;
    public static final int TITLE = 29;
    public static final int URL = 30;
    public static final int VOLUME = 31;
    public static final int YEAR = 32;

    /**
     * Private, so no instance is ever created; the class serves only as a constant holder and as
     * the key for registration.
     */
    private BibliographyField()
    {
    }

    /**
     * Runs once, when the class is initialised. Reading a constant such as AUTHOR does not by
     * itself trigger this block, because static final int fields set from literals are
     * compile-time constants that the compiler inlines.
     */
    static
    {
        // The double braces build an anonymous PlainEnumInfo subclass. Its instance initializer
        // runs every addConstant call before register receives the object, so the object is
        // complete when it is registered.
        register(new PlainEnumInfo(BibliographyField.class, Integer.class)
        {
            {
                // Each registered value must equal the matching int field above. The two lists are
                // kept in step by hand, so a new field needs a line here with the same number. The
                // registered names carry a k prefix, unlike the field names.
                addConstant("NotDefined", 0L);
                addConstant("kAddress", 1L);
                addConstant("kAnnote", 2L);
                addConstant("kAuthor", 3L);
                addConstant("kBibliographyType", 4L);
                addConstant("kBooktitle", 5L);
                addConstant("kChapter", 6L);
                addConstant("kCustom1", 7L);
                addConstant("kCustom2", 8L);
                addConstant("kCustom3", 9L);
                addConstant("kCustom4", 10L);
                addConstant("kCustom5", 11L);
                addConstant("kEdition", 12L);
                addConstant("kEditor", 13L);
                addConstant("kHowpublished", 14L);
                addConstant("kIdentifier", 15L);
                addConstant("kInstitution", 16L);
                addConstant("kIsbn", 17L);
                addConstant("kIssn", 18L);
                addConstant("kJournal", 19L);
                addConstant("kMonth", 20L);
                addConstant("kNote", 21L);
                addConstant("kNumber", 22L);
                addConstant("kOrganizations", 23L);
                addConstant("kPages", 24L);
                addConstant("kPublisher", 25L);
                addConstant("kReportType", 26L);
                addConstant("kSchool", 27L);
                addConstant("kSeries", 28L);
                addConstant("kTitle", 29L);
                addConstant("kUrl", 30L);
                addConstant("kVolume", 31L);
                addConstant("kYear", 32L);
            }
        });
    }
}
