/*
 * Lists thirteen int codes, 0 through 12, for kinds of action, and registers each one with
 * EnumBase under a string name when the class is first initialized, so that a code and its name
 * can be paired. Callers use the plain int constants, and the class holds no state.
 */
package com.aspose.slides.odf;

import com.aspose.slides.ms.convert.EnumBase;

public final class ActionType extends EnumBase {
    public static final int NOT_DEFINED = 0;
    public static final int NONE = 1;
    public static final int PREVIOUS_PAGE = 2;
    public static final int NEXT_PAGE = 3;
    public static final int FIRST_PAGE = 4;
    public static final int LAST_PAGE = 5;
    public static final int HIDE = 6;
    public static final int STOP = 7;
    public static final int EXECUTE = 8;
    public static final int SHOW = 9;
    public static final int VERB = 10;
    public static final int FADE_OUT = 11;
    public static final int SOUND = 12;

    /**
     * The private constructor keeps the class from being instantiated outside itself.
     */
    private ActionType() {
    }

    static {
        // The strings registered here differ from the field names; for example, "aNextPage" pairs
        // with 3 and "NotDefined" with 0.
        EnumBase.register(new EnumBase.PlainEnumInfo(ActionType.class, Integer.class) {
            {
                addConstant("NotDefined", NOT_DEFINED);
                addConstant("aNone", NONE);
                addConstant("aPreviousPage", PREVIOUS_PAGE);
                addConstant("aNextPage", NEXT_PAGE);
                addConstant("aFirstPage", FIRST_PAGE);
                addConstant("aLastPage", LAST_PAGE);
                addConstant("aHide", HIDE);
                addConstant("aStop", STOP);
                addConstant("aExecute", EXECUTE);
                addConstant("aShow", SHOW);
                addConstant("aVerb", VERB);
                addConstant("aFadeOut", FADE_OUT);
                addConstant("aSound", SOUND);
            }
        });
    }
}
