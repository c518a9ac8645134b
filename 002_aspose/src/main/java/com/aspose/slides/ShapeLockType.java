/*
 * Byte codes for the kinds of lock a shape can carry, numbered 0 to 13 with no gaps. Each code is
 * registered with EnumBase under a text name so values and names can be mapped both ways.
 */
package com.aspose.slides;

import com.aspose.slides.ms.convert.EnumBase;

final class ShapeLockType extends EnumBase {
    public static final byte NO_GROUP = 0;
    public static final byte NO_SELECT = 1;
    public static final byte NO_ROTATE = 2;
    public static final byte NO_CHANGE_ASPECT = 3;
    public static final byte NO_MOVE = 4;
    public static final byte NO_RESIZE = 5;
    public static final byte NO_EDIT_POINTS = 6;
    public static final byte NO_ADJUST_HANDLES = 7;
    public static final byte NO_CHANGE_ARROWHEADS = 8;
    public static final byte NO_CHANGE_SHAPE_TYPE = 9;
    public static final byte NO_EDIT_TEXT = 10;
    public static final byte NO_CROP = 11;
    public static final byte NO_UNGROUP = 12;
    public static final byte NO_DRILLDOWN = 13;
    /**
     * One past the last lock code, so it equals the number of lock kinds, 14.
     */
    public static final byte END_VALUE = 14;

    static {
        // Byte.class matches the byte type of the constants. Each name is the PascalCase form of
        // its constant, including EndValue.
        register(new PlainEnumInfo(ShapeLockType.class, Byte.class) {
            {
                addConstant("NoGroup", NO_GROUP);
                addConstant("NoSelect", NO_SELECT);
                addConstant("NoRotate", NO_ROTATE);
                addConstant("NoChangeAspect", NO_CHANGE_ASPECT);
                addConstant("NoMove", NO_MOVE);
                addConstant("NoResize", NO_RESIZE);
                addConstant("NoEditPoints", NO_EDIT_POINTS);
                addConstant("NoAdjustHandles", NO_ADJUST_HANDLES);
                addConstant("NoChangeArrowheads", NO_CHANGE_ARROWHEADS);
                addConstant("NoChangeShapeType", NO_CHANGE_SHAPE_TYPE);
                addConstant("NoEditText", NO_EDIT_TEXT);
                addConstant("NoCrop", NO_CROP);
                addConstant("NoUngroup", NO_UNGROUP);
                addConstant("NoDrilldown", NO_DRILLDOWN);
                addConstant("EndValue", END_VALUE);
            }
        });
    }

    /**
     * Only the constants are used, so the class cannot be instantiated.
     */
    private ShapeLockType() {
    }
}
