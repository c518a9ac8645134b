/*
 * Base for layout algorithm settings read from an AlgorithmElement. create picks the concrete
 * subclass from the element's algorithm type. Subclasses use the protected parsers to turn
 * attribute strings into integer codes and doubles, and store direction and alignment through the
 * protected setters. The three string parsers share one lookup table and differ only in which of
 * its positions they recognise.
 */
package com.aspose.slides;

import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.exceptions.FormatException;
import com.aspose.slides.ms.System.DoubleConverter;
import com.aspose.slides.odf.AlgorithmElement;

/**
 * <p>Base class for layout algorithm parameters.</p>
 */
abstract class ShapeAdjustment {
    /**
     * Both codes stay 0 until a subclass sets them, while the direction and alignment parsers fall
     * back to 1, not 0, for text they do not recognise.
     */
    private int direction = 0;
    private int alignment = 0;

    /**
     * The parsers switch on each string's position in this list, so reordering or inserting
     * entries changes what every parser returns.
     */
    private static final com.aspose.slides.ms.lang.StringSwitchMap names = new com.aspose.slides.ms.lang.StringSwitchMap(
            "l", "ctr", "r", "none", "b", "mid", "t", "fromB", "fromL", "fromR", "fromT");

    public int getDirection() {
        return direction;
    }

    protected void setDirection(int direction) {
        this.direction = direction;
    }

    public int getAlignment() {
        return alignment;
    }

    protected void setAlignment(int alignment) {
        this.alignment = alignment;
    }

    /**
     * Algorithm types 0 to 9 each map to one subclass; any other type raises ArgumentException
     * naming the element parameter.
     */
    public static ShapeAdjustment create(AlgorithmElement elem) {
        switch (elem.getAlgorithmType()) {
            case 0:
                return new CompositeLayoutOptions(elem);
            case 1:
                return new PresetShapeSettings(elem);
            case 2:
                return new ConnectorLayoutOptions(elem);
            case 3:
                return new StackLayoutOptions(elem);
            case 4:
                return new HierarchyRootOptions(elem);
            case 5:
                return new TreeLayoutSettings(elem);
            case 6:
                return new LayoutParameters(elem);
            case 7:
                return new ConnectorOptions(elem);
            case 8:
                return new ImageAlgorithm(elem);
            case 9:
                return new ShadowAlgorithm(elem);
            default:
                throw new ArgumentException("Unknown algorithm parameter", "element");
        }
    }

    // "l" -> 1, "ctr" -> 2, "r" -> 3, "none" -> 0; anything else -> 1
    protected static int parseDirection(String value) {
        switch (names.indexOf(value)) {
            case 0:
                return 1;
            case 1:
                return 2;
            case 2:
                return 3;
            case 3:
                return 0;
            default:
                return 1;
        }
    }

    // "none" -> 0, "b" -> 3, "mid" -> 2, "t" -> 1; anything else -> 1
    protected static int parseAlignment(String value) {
        // Example: "ctr" is in the table at position 1 but has no case here, so it yields 1
        // exactly like an unknown string.
        switch (names.indexOf(value)) {
            case 3:
                return 0;
            case 4:
                return 3;
            case 5:
                return 2;
            case 6:
                return 1;
            default:
                return 1;
        }
    }

    // "fromB" -> 1, "fromL" -> 2, "fromR" -> 3, "fromT" -> 4; anything else -> 0
    protected static int parseRelativeTo(String value) {
        switch (names.indexOf(value)) {
            case 7:
                return 1;
            case 8:
                return 2;
            case 9:
                return 3;
            case 10:
                return 4;
            default:
                return 0;
        }
    }

    /**
     * Only a FormatException from the parse is caught and turned into defValue; other exceptions
     * pass to the caller.
     */
    protected static double parseDoubleOrDefault(String value, double defValue) {
        try {
            return DoubleConverter.parse(value);
        } catch (FormatException e) {
            com.aspose.slides.gradientfill.Util.ignoreException(e);
            return defValue;
        }
    }
}
