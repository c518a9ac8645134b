package com.aspose.slides.records;

import com.aspose.slides.ms.convert.EnumBase;

/// <summary>
/// The placeholder types a shape may have.
/// </summary>
public final class PlaceholderType extends EnumBase {

    /**
     * No instances are created; the placeholder types are the int constants.
     */
    private PlaceholderType() {
    }

    /// <summary>
    /// The placeholder has not been set.
    /// </summary>
    public final static int NONE = 0x0000;

    /// <summary>
    /// The master slide title type placeholder.
    /// </summary>
    public final static int MASTER_TITLE = 0x0001;

    /// <summary>
    /// The master slide body type placeholder.
    /// </summary>
    public final static int MASTER_BODY = 0x0002;

    /// <summary>
    /// The master slide center title placeholder.
    /// </summary>
    public final static int MASTER_CENTER_TITLE = 0x0003;

    /// <summary>
    /// The master slide subtitle placeholder.
    /// </summary>
    public final static int MASTER_SUB_TITLE = 0x0004;

    /// <summary>
    /// The master slide notes image placeholder.
    /// </summary>
    public final static int MASTER_NOTES_SLIDE_IMAGE = 0x0005;

    /// <summary>
    /// The master slide notes body placeholder.
    /// </summary>
    public final static int MASTER_NOTES_BODY = 0x0006;

    /// <summary>
    /// The date placeholder
    /// </summary>
    public final static int MASTER_DATE = 0x0007;

    /// <summary>
    /// The slide number placeholder.
    /// </summary>
    public final static int MASTER_SLIDE_NUMBER = 0x0008;

    /// <summary>
    /// The footer placeholder.
    /// </summary>
    public final static int MASTER_FOOTER = 0x0009;

    /// <summary>
    /// The header placeholder.
    /// </summary>
    public final static int MASTER_HEADER = 0x000A;

    /// <summary>
    /// The Slide thumbnail of the slide the notes belong to.
    /// </summary>
    public final static int NOTES_SLIDE_IMAGE = 0x000B;

    /// <summary>
    /// The body of the notes slide.
    /// </summary>
    public final static int NOTES_BODY = 0x000C;

    /// <summary>
    /// The horizontal slide title placeholder.
    /// </summary>
    public final static int TITLE = 0x000D;

    /// <summary>
    /// The horizontal slide body placeholder.
    /// </summary>
    public final static int BODY = 0x000E;

    /// <summary>
    /// The horizontal centered title placeholder.
    /// </summary>
    public final static int CENTER_TITLE = 0x000F;

    /// <summary>
    /// The horizontal subtitle placeholder.
    /// </summary>
    public final static int SUB_TITLE = 0x0010;

    /// <summary>
    /// The vertical slide title placeholder.
    /// </summary>
    public final static int VERTICAL_TITLE = 0x0011;

    /// <summary>
    /// The vertical slide body placeholder.
    /// </summary>
    public final static int VERTICAL_BODY = 0x0012;

    /// <summary>
    /// The object placeholder.
    /// </summary>
    public final static int OBJECT = 0x0013;

    /// <summary>
    /// Specifies the chart placeholder.
    /// </summary>
    public final static int GRAPH = 0x0014;

    /// <summary>
    /// The table placeholder.
    /// </summary>
    public final static int TABLE = 0x0015;

    /// <summary>
    /// Specifies the clip art placeholder.
    /// </summary>
    public final static int CLIP_ART = 0x0016;

    /// <summary>
    /// Specifies the organization chart placeholder.
    /// </summary>
    public final static int ORG_CHART = 0x0017;

    /// <summary>
    /// The media placeholder.
    /// </summary>
    public final static int MEDIA = 0x0018;

    /// <summary>
    /// The vertical object placeholder.
    /// </summary>
    public final static int VERTICAL_OBJECT = 0x0019;

    /// <summary>
    /// The picture placeholder.
    /// </summary>
    public final static int PICTURE = 0x001A;

    static {
        // Registers a display name for each value with EnumBase. Each name must carry the value of
        // its matching int constant, or name lookups and the constants disagree.
        register(new PlainEnumInfo(PlaceholderType.class, Integer.class) {
            {
                // Values run without gaps from 0 to 0x1A, 27 in all. They are registered as long
                // literals although the constants are int.
                addConstant("None", 0x0000L);
                // Values 0x01 to 0x0A are the master placeholders.
                addConstant("MasterTitle", 0x0001L);
                addConstant("MasterBody", 0x0002L);
                addConstant("MasterCenterTitle", 0x0003L);
                addConstant("MasterSubTitle", 0x0004L);
                addConstant("MasterNotesSlideImage", 0x0005L);
                addConstant("MasterNotesBody", 0x0006L);
                addConstant("MasterDate", 0x0007L);
                addConstant("MasterSlideNumber", 0x0008L);
                addConstant("MasterFooter", 0x0009L);
                addConstant("MasterHeader", 0x000AL);
                // Values 0x0B and 0x0C belong to notes slides.
                addConstant("NotesSlideImage", 0x000BL);
                addConstant("NotesBody", 0x000CL);
                // Values 0x0D to 0x1A are placeholders on ordinary slides.
                addConstant("Title", 0x000DL);
                addConstant("Body", 0x000EL);
                addConstant("CenterTitle", 0x000FL);
                addConstant("SubTitle", 0x0010L);
                addConstant("VerticalTitle", 0x0011L);
                addConstant("VerticalBody", 0x0012L);
                addConstant("Object", 0x0013L);
                addConstant("Graph", 0x0014L);
                addConstant("Table", 0x0015L);
                addConstant("ClipArt", 0x0016L);
                addConstant("OrgChart", 0x0017L);
                addConstant("Media", 0x0018L);
                addConstant("VerticalObject", 0x0019L);
                addConstant("Picture", 0x001AL);
            }
        });
    }
}
