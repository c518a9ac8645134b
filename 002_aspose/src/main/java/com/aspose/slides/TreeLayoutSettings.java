/*
 * Reads layout algorithm parameters into the settings ItemSpacingLayout uses: primary direction,
 * secondary direction, a second alignment and a scaling mode, plus direction and alignment set
 * through the inherited setters. Every value starts at a default, and matching parameter types
 * overwrite it in the order the parameters appear.
 */
package com.aspose.slides;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.odf.AlgorithmElement;
import com.aspose.slides.odf.Param;

class TreeLayoutSettings extends ShapeAdjustment {
    /**
     * 2 equals EdgeDirection.FROM_LEFT, so without a type-22 parameter the layout is horizontal.
     */
    private int primaryDirection = 2;

    public int getPrimaryDirection() {
        return primaryDirection;
    }

    private int secondaryDirection = 2;

    public int getSecondaryDirection() {
        return secondaryDirection;
    }

    private int alignment2 = 2;

    public int getAlignment2() {
        return alignment2;
    }

    /**
     * ItemSpacingLayout lets both axes shrink only when this is 1.
     */
    private int mode;

    public int getMode() {
        return mode;
    }

    private static final NameIndex DIRECTION_NAMES = new NameIndex("1D",
            "2D");

    public TreeLayoutSettings(AlgorithmElement layout) {
        setDirection(2);
        setAlignment(2);
        mode = 0;

        // Parameters of other types are ignored, and a repeated type keeps its last value.
        for (Param parameter : layout.getParams()) {
            if (parameter.getType() == 22) {
                primaryDirection = parseRelativeTo(parameter.getVal());
            } else if (parameter.getType() == 27) {
                secondaryDirection = parseDirection(parameter.getVal());
            } else if (parameter.getType() == 28) {
                alignment2 = parseAlignment(parameter.getVal());
            } else if (parameter.getType() == 21) {
                setDirection(parseDirection(parameter.getVal()));
            } else if (parameter.getType() == 54) {
                setAlignment(parseAlignment(parameter.getVal()));
            } else if (parameter.getType() == 17) {
                mode = parseMode(parameter.getVal());
            }
        }
    }

    /**
     * Maps the name at index 0 ("1D") to 0 and at index 1 ("2D") to 1; any other result, such as
     * an unknown name, gives 0.
     */
    private int parseMode(String in)
    {
        switch (DIRECTION_NAMES.indexOf(in)) {
            case 0: {
                return 0;
            }
            case 1: {
                return 1;
            }
            default: {
                return 0;
            }
        }
    }
}
