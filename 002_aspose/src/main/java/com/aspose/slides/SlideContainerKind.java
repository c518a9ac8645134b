package com.aspose.slides;

/**
 * Contains values that represent the types of parts that can be treated as slide containers.
 **/
final class SlideContainerKind extends com.aspose.slides.ms.convert.EnumBase {
    /**
     * Main master part.
     **/
    public final static int MAIN_MASTER = 0;
    /**
     * Layout part.
     **/
    public final static int LAYOUT = 1;
    /**
     * Slide part.
     **/
    public final static int SLIDE = 2;
    /**
     * Master notes part.
     **/
    public final static int MASTER_NOTES = 3;
    /**
     * Notes part.
     **/
    public final static int NOTES = 4;

    static {
        // Pairs each name with its int value for conversion by name. Keep this list in step with
        // the constants above.
        register(new PlainEnumInfo(SlideContainerKind.class, Integer.class) {
            {
                addConstant("MainMaster", MAIN_MASTER);
                addConstant("Layout", LAYOUT);
                addConstant("Slide", SLIDE);
                addConstant("MasterNotes", MASTER_NOTES);
                addConstant("Notes", NOTES);
            }
        });
    }

    /**
     * The type only holds static int constants and is never instantiated.
     */
    private SlideContainerKind() {
    }
}
