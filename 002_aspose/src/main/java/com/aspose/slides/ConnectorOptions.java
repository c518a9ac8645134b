package com.aspose.slides;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.ms.convert.Int32Converter;
import com.aspose.slides.odf.AlgorithmElement;
import com.aspose.slides.odf.Param;

/**
 * Reads the parameters of the snake (grid) layout by type code; unknown types are ignored and a
 * later parameter of the same type overwrites an earlier one.
 */
class ConnectorOptions extends ShapeAdjustment {
    /**
     * How rows break: 0 at the end of the space, 1 balanced, 2 after a fixed count.
     */
    private int startType = 0;
    /**
     * The fixed count of items per row, used when startType is 2.
     */
    private int endType = 2;
    private boolean centered = false;
    private boolean sameDirection = true;
    /**
     * The corner the grid grows from: 0 bottom right, 1 top right, 2 bottom left, 3 top left.
     */
    private int anchorCorner = 3;
    private boolean rowLayout = true;
    private int sizeX = 2;
    private int sizeY = 2;

    private static final NameIndex TOKENS = new NameIndex("bal", "fixed", "endCnv", "tR", "bL", "bR", "tL");

    public boolean isCentered() {
        return centered;
    }

    public boolean isSameDirection() {
        return sameDirection;
    }

    public ConnectorOptions(AlgorithmElement layout) {
        setDirection(2);
        setAlignment(2);

        for (Param parameter : layout.getParams()) {
            if (parameter.getType() == 6) {
                startType = parseBreakType(parameter.getVal());
            } else if (parameter.getType() == 7) {
                endType = Int32Converter.parse(parameter.getVal());
            } else if (parameter.getType() == 29) {
                centered = "ctr".equals(parameter.getVal());
            } else if (parameter.getType() == 11) {
                sameDirection = "sameDir".equals(parameter.getVal());
            } else if (parameter.getType() == 19) {
                anchorCorner = parseCorner(parameter.getVal());
            } else if (parameter.getType() == 18) {
                rowLayout = "row".equals(parameter.getVal());
            } else if (parameter.getType() == 27) {
                sizeX = parseDirection(parameter.getVal());
            } else if (parameter.getType() == 28) {
                sizeY = parseAlignment(parameter.getVal());
            } else if (parameter.getType() == 21) {
                setDirection(parseDirection(parameter.getVal()));
            } else if (parameter.getType() == 54) {
                setAlignment(parseAlignment(parameter.getVal()));
            }
        }
    }

    /**
     * "bal" gives 1 and "fixed" 2; "endCnv" and any other text give 0.
     */
    private static int parseBreakType(String value) {
        switch (TOKENS.indexOf(value)) {
            case 0:
                return 1;
            case 1:
                return 2;
            default:
                return 0;
        }
    }

    /**
     * "bR" gives 0, "tR" 1, "bL" 2; "tL" and any other text give 3.
     */
    private static int parseCorner(String value) {
        switch (TOKENS.indexOf(value)) {
            case 3:
                return 1;
            case 4:
                return 2;
            case 5:
                return 0;
            default:
                return 3;
        }
    }
}
