package com.aspose.slides.records;

import com.aspose.slides.ms.convert.EnumBase;

/**
 * Represents a view type.
 * 
 */
public final class ViewType extends EnumBase
{

    private ViewType() {
        // prevent instantiation
    }

    /**
     * The slide view.
     * 
     */
    public static final int slideView = 1;

    /**
     * The slide master view.
     * 
     */
    public static final int slideMasterView = 2;

    /**
     * The notes view.
     * 
     */
    public static final int notesView = 3;

    /**
     * The handout view.
     * 
     */
    public static final int handoutView = 4;

    /**
     * The notes master view.
     * 
     */
    public static final int notesMasterView = 5;

    /**
     * The outline master view.
     * 
     */
    public static final int outlineMasterView = 6;

    /**
     * The outline view.
     * 
     */
    public static final int outlineView = 7;

    /**
     * The slide sorter view.
     * 
     */
    public static final int slideSorterView = 8;

    /**
     * The Visual Basic view.
     * 
     */
    public static final int visualBasicView = 9;

    /**
     * The title master view.
     * 
     */
    public static final int titleMasterView = 10;

    /**
     * The slide show view.
     * 
     */
    public static final int slideShowView = 11;

    /**
     * The slide show full-screen view.
     * 
     */
    public static final int slideShowFullScreenView = 12;

    /**
     * The notes text view.
     * 
     */
    public static final int notesTextView = 13;

    /**
     * The print preview view.
     * 
     */
    public static final int printPreviewView = 14;

    /**
     * The thumbnails view.
     * 
     */
    public static final int thumbnailsView = 15;

    /**
     * The master thumbnails view.
     * 
     */
    public static final int masterThumbnailsView = 16;

    /**
     * The podium slide view.
     * 
     */
    public static final int podiumSlideView = 17;

    /**
     * The podium notes view.
     * 
     */
    public static final int podiumNotesView = 18;

    /**
     * Registers one name per value with EnumBase. Values 1 to 18 must stay in step with the int
     * constants above, and no name is registered for 0. Names drop the "View" suffix except the
     * last two, "PodiumSlideView" and "PodiumNotesView". So a name made by stripping "View" from a
     * field name does not match those two.
     */
    static
    {
        EnumBase.register(new EnumBase.PlainEnumInfo(ViewType.class , Integer.class) {{
            addConstant("Slide", 1L);
            addConstant("SlideMaster", 2L);
            addConstant("Notes", 3L);
            addConstant("Handout", 4L);
            addConstant("NotesMaster", 5L);
            addConstant("OutlineMaster", 6L);
            addConstant("Outline", 7L);
            addConstant("SlideSorter", 8L);
            addConstant("VisualBasic", 9L);
            addConstant("TitleMaster", 10L);
            addConstant("SlideShow", 11L);
            addConstant("SlideShowFullScreen", 12L);
            addConstant("NotesText", 13L);
            addConstant("PrintPreview", 14L);
            addConstant("Thumbnails", 15L);
            addConstant("MasterThumbnails", 16L);
            addConstant("PodiumSlideView", 17L);
            addConstant("PodiumNotesView", 18L);
        }});
    }
}
