package com.aspose.slides.odf;

import com.aspose.slides.ms.convert.EnumBase;

/**
 * Bibliography data field types
 */
public final class BibliographyType extends EnumBase {

    /**
     Bibliography type is not defined
     */
    public static final int notDefined = 0;
    /**
     Bibliography type is an article.
     */
    public static final int article = 1;
    /**
     Bibliography type is a book.
     */
    public static final int book = 2;
    /**
     Bibliography type is a booklet.
     */
    public static final int booklet = 3;
    /**
     Bibliography type is a conference.
     */
    public static final int conference = 4;
    /**
     Bibliography type is custom1.
     */
    public static final int custom1 = 5;
    /**
     Bibliography type is custom2.
     */
    public static final int custom2 = 6;
    /**
     Bibliography type is custom3.
     */
    public static final int custom3 = 7;
    /**
     Bibliography type is custom4.
     */
    public static final int custom4 = 8;
    /**
     Bibliography type is custom5.
     */
    public static final int custom5 = 9;
    /**
     Bibliography type is an email.
     */
    public static final int email = 10;
    /**
     Bibliography type is an inbook.
     */
    public static final int inbook = 11;
    /**
     Bibliography type is an incollection.
     */
    public static final int incollection = 12;
    /**
     Bibliography type is an inproceedings.
     */
    public static final int inproceedings = 13;
    /**
     Bibliography type is a journal.
     */
    public static final int journal = 14;
    /**
     Bibliography type is a manual.
     */
    public static final int manual = 15;
    /**
     Bibliography type is a mastersthesis.
     */
    public static final int mastersthesis = 16;
    /**
     Bibliography type is misc.
     */
    public static final int misc = 17;
    /**
     Bibliography type is a phdthesis.
     */
    public static final int phdthesis = 18;
    /**
     Bibliography type is proceedings.
     */
    public static final int proceedings = 19;
    /**
     Bibliography type is a techreport.
     */
    public static final int techreport = 20;
    /**
     Bibliography type is unpublished.
     */
    public static final int unpublished = 21;
    /**
     Bibliography type is www.
     */
    public static final int www = 22;

    static {
        // Each registered value repeats the matching int constant; changing a constant without
        // changing its entry here makes the two disagree. Names carry the tbt prefix and a
        // capital, e.g. inproceedings is tbtInproceedings.
        register(new PlainEnumInfo(BibliographyType.class, Integer.class) {
            {
                // Zero is notDefined; real types run 1 through 22 in the same order as the names
                // listed in BibEntryTypes.
                addConstant("NotDefined", 0L);
                addConstant("tbtArticle", 1L);
                addConstant("tbtBook", 2L);
                addConstant("tbtBooklet", 3L);
                addConstant("tbtConference", 4L);
                addConstant("tbtCustom1", 5L);
                addConstant("tbtCustom2", 6L);
                addConstant("tbtCustom3", 7L);
                addConstant("tbtCustom4", 8L);
                addConstant("tbtCustom5", 9L);
                addConstant("tbtEmail", 10L);
                addConstant("tbtInbook", 11L);
                addConstant("tbtIncollection", 12L);
                addConstant("tbtInproceedings", 13L);
                addConstant("tbtJournal", 14L);
                addConstant("tbtManual", 15L);
                addConstant("tbtMastersthesis", 16L);
                addConstant("tbtMisc", 17L);
                addConstant("tbtPhdthesis", 18L);
                addConstant("tbtProceedings", 19L);
                addConstant("tbtTechreport", 20L);
                addConstant("tbtUnpublished", 21L);
                // www is the last value, 22; a new type would take 23 both here and as a constant
                // above.
                addConstant("tbtWww", 22L);
            }
        });
    }

    /**
     * Private constructor: only the static constants and registration are used, and no instance
     * can be made from outside.
     */
    private BibliographyType() {}

}
