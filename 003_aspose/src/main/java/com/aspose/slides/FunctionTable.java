/*
 * Holds the arrays that make up one custom geometry and converts formula operands to and from
 * single long codes. parseFormula and evaluateOperator build these codes and append generated
 * entries to a caller-owned list, with parseFormula also recording names in a dictionary.
 * evaluateFormula and toFormulaString read a code back as a number or as formula text. Two fixed
 * thresholds split the codes into three ranges: plain literals between them, guide references
 * above and generated-entry references below, with Long.MAX_VALUE kept for an empty formula.
 * transformBounds maps a point through a preset shape built from the geometry type and the guides.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.imaging3.PointF;
import com.aspose.slides.presetgeometry.LinePosition;
import com.aspose.slides.presetgeometry.PresetShapeBase;
import com.aspose.slides.presetgeometry.PresetShapeFactory;
import com.aspose.slides.presetgeometry.ShapeContext;
import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.ms.System.IndexMath;
import com.aspose.slides.ms.System.IntegerParser;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.NumberParser;

class FunctionTable extends BaseElement {
    /**
     * Starts as an empty array rather than null, so transformBounds can loop over guides on a
     * table made by the no-argument constructor; the other arrays start null.
     */
    private AdjustValue[] guides = new AdjustValue[] {};
    private GeometryConnectionSite[] paths;
    private ArcPathDefinition[] handles;
    private FunctionEntry[] adjustables;
    private PathData[] connectionSites;
    private GeometryPoint[] rectLeftTops;
    private GeometryPoint[] rectRightBottoms;
    /**
     * This is -1 after the no-argument constructor and 0 after the full one; transformBounds
     * applies no preset mapping for -1, 0 or 5.
     */
    private int geometryType = -1;
    private FunctionTable parent;

    public final AdjustValue[] getGuides() {
        return guides;
    }

    public final void setGuides(AdjustValue[] value) {
        guides = value;
    }

    public final GeometryConnectionSite[] getPaths() {
        return paths;
    }

    public final void setPaths(GeometryConnectionSite[] value) {
        paths = value;
    }

    public final ArcPathDefinition[] getHandles() {
        return handles;
    }

    public final void setHandles(ArcPathDefinition[] value) {
        handles = value;
    }

    public FunctionEntry[] getAdjustables() {
        return adjustables;
    }

    public void setAdjustables(FunctionEntry[] value) {
        adjustables = value;
    }

    public final PathData[] getConnectionSites() {
        return connectionSites;
    }

    public final void setConnectionSites(PathData[] value) {
        connectionSites = value;
    }

    public final GeometryPoint[] getRectLeftTops() {
        return rectLeftTops;
    }

    public final void setRectLeftTops(GeometryPoint[] value) {
        rectLeftTops = value;
    }

    public final GeometryPoint[] getRectRightBottoms() {
        return rectRightBottoms;
    }

    public final void setRectRightBottoms(GeometryPoint[] value) {
        rectRightBottoms = value;
    }

    public final int getGeometryType() {
        return geometryType;
    }

    public final void setGeometryType(int value) {
        geometryType = value;
    }

    public FunctionTable getParent() {
        return parent;
    }

    public void setParent(FunctionTable value) {
        parent = value;
    }

    public FunctionTable() {
    }

    public FunctionTable(AdjustValue[] newGuids, FunctionEntry[] newAdjustables, GeometryConnectionSite[] newPaths,
                         ArcPathDefinition[] newHandles, PathData[] newConnectionSites, GeometryPoint leftTop,
                         GeometryPoint rightBottom) {
        geometryType = 0;

        guides = newGuids;
        paths = newPaths;
        handles = newHandles;
        adjustables = newAdjustables;
        connectionSites = newConnectionSites;

        // A null leftTop leaves both rectangle arrays null and ignores rightBottom; otherwise each
        // gets one element, and rightBottom is stored as given, even if null.
        if (leftTop != null) {
            rectLeftTops = new GeometryPoint[] { leftTop };
            rectRightBottoms = new GeometryPoint[] { rightBottom };
        }
    }

    /**
     * Encodes a formula as one long. Literals keep their own value; values above 27273042316900
     * refer to guides, and values below -27273042329600 refer to generated list entries. Null,
     * empty or all-space input gives Long.MAX_VALUE, which toFormulaString turns back into "".
     */
    public static long parseFormula(String formula, Dictionary<String, Integer> adjustableNames, List<? super GeometryFormula> list) {
        if (StringHelper.isNullOrEmpty(formula)) {
            return Long.MAX_VALUE;
        }

        int i = 0;
        int length = formula.length();

        while (i < length && formula.charAt(i) == ' ') {
            ++i;
        }

        if (i == length) {
            return Long.MAX_VALUE;
        }

        // One leading sign is allowed, with spaces after it; '-' becomes a multiplier on the
        // literal or on the leading factor of a new entry.
        int sign = 1;

        if (formula.charAt(i) == '-') {
            sign = -1;
            ++i;
            while (i < length && formula.charAt(i) == ' ') {
                ++i;
            }
        } else if (formula.charAt(i) == '+') {
            ++i;
            while (i < length && formula.charAt(i) == ' ') {
                ++i;
            }
        }

        // Reads leading digits; the first non-digit stops the loop with i left on it, and value
        // keeps the digits read so far, e.g. 15 for "15hd2".
        long value = 0;
        boolean isValue = true;
        for (; i < length; ++i) {
            char ch = formula.charAt(i);
            if (ch < '0' || ch > '9') {
                isValue = false;
                break;
            }
            value = value * 10 + ch - '0';
        }

        // Nothing but digits follows the sign, so the literal itself is the code: " - 42" gives
        // -42.
        if (isValue) {
            return value * sign;
        }

        int index;
        Integer[] temp = new Integer[] { 0 };
        // The dictionary is keyed by the whole formula text, so repeating a formula returns the
        // stored index without adding an entry.
        boolean isNew_ = !adjustableNames.tryGetValue(formula, temp);
        index = temp[0];

        if (isNew_) {
            if (value == 0) {
                value = 1;
            }
            // Reads a trailing digit run from the end as the divisor, which must follow a 'd' not
            // at position i; for "15hd2" this gives dValue 2 and stops j on the 'd'.
            int j = length - 1;
            long divisor = 1;
            long dValue = 0;
            while (i < j && formula.charAt(j) >= '0' && formula.charAt(j) <= '9') {
                dValue += (formula.charAt(j--) - '0') * divisor;
                divisor *= 10;
            }
            // A zero divisor, which includes having no trailing digits, becomes 1 and j steps
            // forward one place; with no trailing digits that puts j at the end, so the whole
            // remainder is kept.
            if (dValue == 0) {
                ++j;
                dValue = 1;
            }
            else if (j == i || formula.charAt(j) != 'd') {
                throw new PptxReadException(StringHelper.format("Invalid adjustable \"{0}\"", formula));
            }

            // This is the text between the leading factor and the d-suffix, "h" in the example; if
            // it equals the whole formula, recursing would make no progress, so it is rejected.
            String adjustableFormula = StringHelper.substring(formula, i, j - i);
            if (StringHelper.areEqual(formula, adjustableFormula)) {
                throw new PptxReadException(StringHelper.format("Invalid adjustable \"{0}\"", formula));
            }

            // The slot is reserved before recursing, so this entry's index stays fixed even if
            // parsing the inner text appends more entries; with an empty list, index is -12 and
            // the returned code is -27273042329612.
            list.addItem(null);
            index = -list.size() - 11;
            adjustableNames.set_Item(formula, index);
            // Stored with opcode 0, the code of the inner text, the signed leading factor and the
            // divisor.
            list.set_Item(list.size() - 1, new GeometryFormula(formula, (byte)0, parseFormula(adjustableFormula, adjustableNames, list),
                    value * sign, dValue, true));
        }

        return index < 0
                ? -27273042329600L + index
                : 27273042316900L + index;
    }

    /**
     * Evaluates a code and discards the usage type that evaluateFormula reports.
     */
    public final float evaluate(double[] adjustValues, byte[] usageTypes, long index) {
        byte[] type = new byte[] { 0 };
        return evaluateFormula(adjustValues, usageTypes, index, type);
    }

    /**
     * The evaluated value divided by 60000, as a float.
     */
    public final float evaluateAngle(double[] adjustValues, byte[] usageTypes, long index) {
        byte[] type = new byte[] { 0 };
        return (evaluateFormula(adjustValues, usageTypes, index, type)) / 60000f;
    }

    /**
     * Generated-entry codes read adjustValues and usageTypes at the same slot, so a code 12 below
     * the lower threshold reads slot 11; literals return themselves as float; codes above the
     * upper threshold read guides, 27273042316901 reading guides[0]. usageType stays 0 except for
     * generated entries.
     */
    public final float evaluateFormula(double[] adjustValues, byte[] usageTypes, long index, byte[] usageType) {
        usageType[0] = 0;
        if (index < -27273042329600L) {
            usageType[0] = usageTypes[(int)(-27273042329600L - index - 1)];
            return (float) adjustValues[(int)(-27273042329600L - index - 1)];
        }
        if (index <= 27273042316900L) {
            return index;
        }
        return guides[(int) (index - 27273042316900L - 1)].getMilliseconds();
    }

    /**
     * Builds the code for one operation on three operand codes: all-literal operands are computed
     * at once; otherwise a few identities are folded, an identical existing entry is reused, and
     * only then is a new entry appended.
     */
    public static long evaluateOperator(List<? super GeometryFormula> list, byte opcode, long arg1, long arg2, long arg3) {
        if (arg1 >= -27273042329600L && arg1 <= 27273042316900L &&
                    arg2 >= -27273042329600L && arg2 <= 27273042316900L &&
                    arg3 >= -27273042329600L && arg3 <= 27273042316900L) {
            double temp1 = arg1;
            double temp2 = arg2;
            double temp3 = arg3;

            // Opcodes 3, 4, 8 and 9 return exact longs directly; the others compute a double, and
            // an opcode outside 0 to 16 leaves result at 0.
            double result = 0;
            switch (opcode) {
                case 0:
                    result = (temp1 * temp2 )/ temp3;
                    break;
                case 1:
                    result = (temp1 + temp2 - temp3);
                    break;
                case 2:
                    result = ((temp1 + temp2) / temp3);
                    break;
                case 3:
                    return arg1 > 0 ? arg2 : arg3;
                case 4:
                    return IndexMath.abs(arg1);
                case 5:
                    result = IndexMath.atan2(temp2, temp1) / 2.9088820866572157E-07;
                    break;
                case 6:
                    result = temp1 * IndexMath.cos(IndexMath.atan2(temp3, temp2));
                    break;
                case 7:
                    result = temp1 * IndexMath.cos(temp2 * 2.9088820866572157E-07);
                    break;
                case 8:
                    return IndexMath.max(arg1, arg2);
                case 9:
                    return IndexMath.min(arg1, arg2);
                case 10:
                    result = IndexMath.sqrt(temp1 * temp1 + temp2 * temp2 + temp3 * temp3);
                    break;
                case 11:
                    result = (temp1 > temp2 ? temp1 : (temp2 > temp3 ? temp3 : temp2));
                    break;
                case 12:
                    result = temp1 * IndexMath.sin(IndexMath.atan2(temp3, temp2));
                    break;
                case 13:
                    result = temp1 * IndexMath.sin(temp2 * 2.9088820866572157E-07);
                    break;
                case 14:
                    result = IndexMath.sqrt(temp1);
                    break;
                case 15:
                    result = (temp1 * IndexMath.tan(temp2 * 2.9088820866572157E-07));
                    break;
                case 16:
                    result = temp1;
                    break;
            }

            // A nonzero result is rounded and kept only when the rounding error divided by rounded
            // plus raw value is under 0.01 in size, e.g. 100.3 gives 100; otherwise, and for a
            // zero result, 0 is returned.
            if (result != 0) {
                double rounded = IndexMath.round(result);
                if (IndexMath.abs((rounded - result) / (rounded + result)) < 0.01) {
                    return ValueConverter.toInt64(rounded, 14);
                }
            }
            return 0;
        }
        // With symbolic operands and opcode 0 or 1, an operand equal to the third cancels, so
        // a*b/a and a+b-a both give b.
        if ((opcode == 1 || opcode == 0) && (arg1 == arg3)) {
            return arg2;
        }
        if ((opcode == 1 || opcode == 0) && arg2 == arg3) {
            return arg1;
        }

        // (a + b) / 1 with one side zero reduces to the other side, opcode 3 with a literal
        // condition picks its branch now, and a product with a zero factor is 0.
        if (opcode == 2 && arg3 == 1) {
            if (arg1 == 0) {
                return arg2;
            }
            if (arg2 == 0) {
                return arg1;
            }
        } else if (opcode == 3 && arg1 >= -27273042329600L && arg1 <= 27273042316900L) {
            return arg1 > 0 ? arg2 : arg3;
        } else if (opcode == 0 && (arg1 == 0 || arg2 == 0)) {
            return 0;
        }

        // Linear search for an entry with the same opcode and operands, so repeated operations
        // share one code; null slots reserved by parseFormula are skipped.
        for (int index = 0; index < list.size(); ++index) {
            FunctionEntry entry = (FunctionEntry) list.get_Item(index);
            if (entry != null &&
                    entry.getOpcode() == opcode &&
                    entry.getArg1() == arg1 &&
                    entry.getArg2() == arg2 &&
                    entry.getArg3() == arg3) {
                return encodeIndex(index);
            }
        }

        // New entries are named GT plus their position, e.g. GT0 in an empty list, whose code is
        // -27273042329612.
        list.addItem(new GeometryFormula(StringHelper.concat("GT", IntegerParser.toString(list.size())), opcode, arg1, arg2, arg3));
        return encodeIndex(list.size() - 1);
    }

    // Maps a position in the generated entry list to its negative reference value
    private static long encodeIndex(int index) {
        // Position 0 gives -27273042329612, the same code parseFormula assigns to the first list
        // slot.
        return -27273042329600L - index - 11 - 1;
    }

    /**
     * Turns a code back into text: generated entries become ? plus a name, literals their digits,
     * the empty-formula code "", and guides $ plus their position in formulaNames or their own
     * name.
     */
    public static String toFormulaString(long value, FunctionEntry[] adjustables, AdjustValue[] guids,
                                         String[] formulaNames) {
        if (value < -27273042329600L) {
            // Codes from -27273042329612 downward index adjustables from 0; the eleven codes just
            // below the lower threshold name fixed guides, -27273042329601 giving "0" and
            // -27273042329611 giving "b1".
            if (value <= -27273042329612L) {
                return StringHelper.concat("?", adjustables[(int)(-27273042329612L - value)].getName());
            }
            return StringHelper.concat("?", guideNames[(int)(-27273042329601L - value)]);
        } else if (value <= 27273042316900L) {
            return NumberParser.toString(value);
        } else {
            if (value == Long.MAX_VALUE) {
                return "";
            } else {
                // Guide code 27273042316901 reads guids[0]; if its name sits at position 3 of
                // formulaNames the text is "$3".
                int index = ArrayBase.indexOf4(formulaNames, guids[(int)(value - 27273042316900L - 1)].getName());
                if (index > -1) {
                    return StringHelper.concat("$", IntegerParser.toString(index));
                } else {
                    return StringHelper.concat("$", guids[(int)(value - 27273042316900L - 1)].getName());
                }
            }
        }
    }

    public final PointF transformBounds(PointF lbounds) {
        // For types -1, 0 and 5 the same point object is returned unchanged; other types build a
        // preset shape, load each guide's name and value as an adjust value, and map the point
        // through it.
        if (geometryType != 5 && geometryType != -1 && geometryType != 0) {
            PresetShapeBase destinationBounds = PresetShapeFactory.create(geometryType, new ShapeContext());
            for (AdjustValue guid : guides) {
                destinationBounds.getAdjustValues().addAdjustValue(guid.getName(), guid.getMilliseconds());
            }

            LinePosition destinationCoords = destinationBounds.mapPoint(lbounds.getX(), lbounds.getY());
            return new PointF((float) destinationCoords.getX(), (float) destinationCoords.getY());
        }

        return lbounds;
    }

    /**
     * Eleven entries, paired by position with guideNames, e.g. slot 1 pairs "?r1 - ?l1" with "w1".
     */
    public static final String[] formulaTexts = new String[] {
            "0", // 0
            "?r1 - ?l1", // 1
            "?b1 - ?t1", // 2
            "0", // 3
            "0", // 4
            "0", // 5
            "0", // 6
            "left", // 7
            "top", // 8
            "right", // 9
            "bottom" // 10
    };

    /**
     * Names for the eleven reserved codes just below the lower threshold, read by toFormulaString.
     */
    public static final String[] guideNames = new String[]{
            "0", // 0
            "w1", // 1
            "h1", // 2
            "0", // 3
            "0", // 4
            "0", // 5
            "0", // 6
            "l1", // 7
            "t1", // 8
            "r1", // 9
            "b1" // 10
    };
}
