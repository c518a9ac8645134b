/*
 * Converts a shape's path string, coordinate settings and formula list into drawable paths and a
 * function table for custom geometry. convertPath tokenises the path string itself and emits
 * scaled drawing2d subpaths. applyGeometry sets the shape type from an optional shape-type element
 * and transforms the geometry points. For undefined or custom shapes it also builds a function
 * table of adjustments, guide formulas and path data, copies its guides, connection sites and
 * adjustables into the shape's template, and overwrites the shape's adjustment raw values.
 * Coordinate origin and size come from getRelId and getLocalName throughout, and every switch keys
 * on a string's index in one shared keyword table.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.PathData;
import com.aspose.slides.internal.openxml.ValueHelper;
import com.aspose.slides.internal.odf.DrawingElement;
import com.aspose.slides.internal.odf.Equation;
import com.aspose.slides.internal.odf.FormulaList;
import com.aspose.slides.internal.odf.VmlShape3;
import com.aspose.slides.internal.odf.VmlShapeAttributes;
import com.aspose.slides.internal.odf.VmlShape9;
import com.aspose.slides.internal.odf.VmlStroke;
import com.aspose.slides.ms.System.CharConverter;
import com.aspose.slides.ms.System.ConvertHelper;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.IntConverter;
import com.aspose.slides.ms.System.LongParser;
import com.aspose.slides.ms.System.Strings;
import com.aspose.slides.ms.System.Xml.NumberParser;

import java.util.Iterator;

class VmlGeometry {
    /**
     * Shared keyword table; the switches below use indices 0 to 5 and 25 for path commands, 6 to
     * 22 for formula operators and 23 and 24 for the fill and stroke switches. Inserting or
     * reordering names shifts every case label below.
     */
    private static final NameIndex formulaKeywords = new NameIndex("m", "c", "v", "l", "r", "e", "val", "sum", "prod",
            "product", "mid", "abs", "min", "max", "if", "mod", "atan", "sin", "cos", "cosatan2", "sinatan2", "sqrt",
            "tan", "nf", "ns", "x");

    /**
     * Each raw coordinate is mapped through scaleValue, so a point at the origin lands at 0 and
     * one at origin plus coordinate size lands at the scale argument. Only paths closed by an 'e'
     * token are returned; a null or empty path string yields an empty array.
     */
    public static com.aspose.slides.internal.drawing2d.PathData[] convertPath(DrawingElement shapeData, float scale_x, float scale_y) {
        String pathString = shapeData.getFinalValue();
        if (pathString != null && pathString.length() > 0) {
            // moves relative to raw coordinates
            long coordinateOriginX = 0L;
            long coordinateOriginY = 0L;
            // The origin string must hold two comma-separated integers once spaces are removed,
            // e.g. "100, 200" gives 100 and 200.
            String coordinates = shapeData.getRelId();
            if (coordinates != null && coordinates.length() > 0) {
                String[] origin = Strings.split(Strings.replace(coordinates, " ", ""), ',');
                coordinateOriginX = NumberParser.toInt64(origin[0]);
                coordinateOriginY = NumberParser.toInt64(origin[1]);
            }

            // The default coordinate size here is 1000, unlike readBounds, which falls back to
            // 10000.
            long coordinateWidth = 1000L;
            long coordinateHeight = 1000L;
            String coordinateSize = shapeData.getLocalName();
            if (coordinateSize != null && coordinateSize.length() > 0) {
                String[] size = Strings.split(Strings.replace(coordinateSize, " ", ""), ',');
                coordinateWidth = NumberParser.toInt64(size[0]);
                coordinateHeight = NumberParser.toInt64(size[1]);
            }


            com.aspose.slides.internal.drawing2d.PathData currentPath = null;
            String pathForParse = Strings.copy(pathString);
            // A one-element array lets nextToken and nextArguments advance a shared cursor in
            // place.
            int[] parsePos = new int[] {0};
            // The first command and its arguments are read before the loop; each iteration reads
            // the next pair at its end.
            String cmd = nextToken(pathForParse, parsePos);
            int parsePosSubpath = parsePos[0];
            String[] arguments = nextArguments(pathForParse, parsePos);
            parsePosSubpath = parsePos[0];

            // The current point stays in raw path coordinates and is scaled only when a segment is
            // emitted, so the relative commands add raw offsets.
            float curPointX = 0;
            float curPointY = 0;

            List<com.aspose.slides.internal.drawing2d.PathData> subPaths = new List<com.aspose.slides.internal.drawing2d.PathData>();
            // An empty token from nextToken marks the end of the string.
            while (cmd.length() > 0) {
                // i indexes into arguments and restarts at zero for every command.
                int i = 0;
                switch (formulaKeywords.indexOf(cmd)) {
                    // A move starts a fresh path object and sets the current point without
                    // drawing; that path is kept only if a later 'e' adds it to subPaths.
                    case 0: {
                        currentPath = new com.aspose.slides.internal.drawing2d.PathData();
                        curPointX = ConvertHelper.parse(arguments[i++]);
                        curPointY = ConvertHelper.parse(arguments[i++]);
                        break;
                    }
                    // Absolute curve: each group of six numbers holds two control points and an
                    // end point, all scaled, and the previous end point becomes the curve's start.
                    case 1: {
                        while (i < arguments.length) {
                            float prev_end_point_x = scaleValue(curPointX, coordinateOriginX, coordinateWidth, scale_x);
                            float prev_end_point_y = scaleValue(curPointY, coordinateOriginY, coordinateHeight, scale_y);

                            float control_point_1_x = scaleValue(ConvertHelper.parse(arguments[i++]), coordinateOriginX, coordinateWidth, scale_x);
                            float control_point_1_y = scaleValue(ConvertHelper.parse(arguments[i++]), coordinateOriginY, coordinateHeight, scale_y);

                            float control_point_2_x = scaleValue(ConvertHelper.parse(arguments[i++]), coordinateOriginX, coordinateWidth, scale_x);
                            float control_point_2_y = scaleValue(ConvertHelper.parse(arguments[i++]), coordinateOriginY, coordinateHeight, scale_y);

                            curPointX = ConvertHelper.parse(arguments[i++]);
                            curPointY = ConvertHelper.parse(arguments[i++]);
                            currentPath.addBezier(
                                    prev_end_point_x,
                                    prev_end_point_y,
                                    control_point_1_x,
                                    control_point_1_y,
                                    control_point_2_x,
                                    control_point_2_y,
                                    scaleValue(curPointX, coordinateOriginX, coordinateWidth, scale_x),
                                    scaleValue(curPointY, coordinateOriginY, coordinateHeight, scale_y));
                        }
                        break;
                    }
                    // Absolute line: each pair of numbers is the next end point, joined to the
                    // current point.
                    case 3: {
                        while (i < arguments.length) {
                            float cur_point_end_x = scaleValue(curPointX, coordinateOriginX, coordinateWidth, scale_x);
                            float cur_point_end_y = scaleValue(curPointY, coordinateOriginY, coordinateHeight, scale_y);
                            curPointX = ConvertHelper.parse(arguments[i++]);
                            curPointY = ConvertHelper.parse(arguments[i++]);
                            currentPath.addLine(
                                    cur_point_end_x,
                                    cur_point_end_y,
                                    scaleValue(curPointX, coordinateOriginX, coordinateWidth, scale_x),
                                    scaleValue(curPointY, coordinateOriginY, coordinateHeight, scale_y));
                        }
                        break;
                    }
                    // Relative line: each pair is added to the current point, e.g. current
                    // (100,100) with arguments 20,-10 ends at raw (120,90) before scaling.
                    case 4: {
                        while (i < arguments.length) {
                            float cur_point_end_x = scaleValue(curPointX, coordinateOriginX, coordinateWidth, scale_x);
                            float cur_point_end_y = scaleValue(curPointY, coordinateOriginY, coordinateHeight, scale_y);
                            curPointX += ConvertHelper.parse(arguments[i++]);
                            curPointY += ConvertHelper.parse(arguments[i++]);
                            currentPath.addLine(
                                    cur_point_end_x,
                                    cur_point_end_y,
                                    scaleValue(curPointX, coordinateOriginX, coordinateWidth, scale_x),
                                    scaleValue(curPointY, coordinateOriginY, coordinateHeight, scale_y));
                        }
                        break;
                    }
                    // Relative curve: both control points and the end point are offsets from the
                    // segment's start point, read before curPointX and curPointY advance.
                    case 2: {
                        while (i < arguments.length) {
                            float prev_end_point_x = scaleValue(curPointX, coordinateOriginX, coordinateWidth, scale_x);
                            float prev_end_point_y = scaleValue(curPointY, coordinateOriginY, coordinateHeight, scale_y);

                            float control_point_1_x = scaleValue(curPointX + ConvertHelper.parse(arguments[i++]), coordinateOriginX, coordinateWidth, scale_x);
                            float control_point_1_y = scaleValue(curPointY + ConvertHelper.parse(arguments[i++]), coordinateOriginY, coordinateHeight, scale_y);
                            float control_point_2_x = scaleValue(curPointX + ConvertHelper.parse(arguments[i++]), coordinateOriginX, coordinateWidth, scale_x);
                            float control_point_2_y = scaleValue(curPointY + ConvertHelper.parse(arguments[i++]), coordinateOriginY, coordinateHeight, scale_y);

                            curPointX += ConvertHelper.parse(arguments[i++]);
                            curPointY += ConvertHelper.parse(arguments[i++]);
                            currentPath.addBezier(
                                    prev_end_point_x,
                                    prev_end_point_y,
                                    control_point_1_x,
                                    control_point_1_y,
                                    control_point_2_x,
                                    control_point_2_y,
                                    scaleValue(curPointX, coordinateOriginX, coordinateWidth, scale_x),
                                    scaleValue(curPointY, coordinateOriginY, coordinateHeight, scale_y));
                        }
                        break;
                    }
                    // End: the finished path is stored and the slot cleared, so the next move must
                    // create a new one.
                    case 5: {
                        subPaths.addItem(currentPath);
                        currentPath = null;
                        break;
                    }
                    // Other tokens, such as 'x', 'nf' or 'ns', are skipped along with their
                    // arguments.
                    default:
                        break;
                }
                parsePos[0] = parsePosSubpath;
                cmd = nextToken(pathForParse, parsePos);
                parsePosSubpath = parsePos[0];
                arguments = nextArguments(pathForParse, parsePos);
                parsePosSubpath = parsePos[0];
            }

            // Subpaths are copied into a plain array in the order their 'e' tokens appeared.
            com.aspose.slides.internal.drawing2d.PathData[] res = new com.aspose.slides.internal.drawing2d.PathData[subPaths.size()];
            for (int i = 0; i < subPaths.size(); i++)
                res[i] = subPaths.get_Item(i);


            return res;
        } else
            return new com.aspose.slides.internal.drawing2d.PathData[0];
    }

    /**
     * Subtract the origin, multiply by the target scale, then divide by the coordinate size.
     * Example: val 500, pos 0, d 1000 and scale 200 give 500 * 200 / 1000 = 100. The division is
     * in float, so a d of zero gives an infinite or NaN result rather than an exception.
     */
    private static float scaleValue(float val, float pos, long d, float scale) {
        return (val - pos) * scale / d;
    }


    /**
     * Skips spaces, then commas, then spaces, and returns one command character. The letters n, a,
     * q and w start a two-letter token, so two positions are consumed.
     */
    private static String nextToken(String pathData, int[] pos) {
        // An out-of-range cursor returns the empty string, which convertPath treats as end of
        // input.
        if (pos[0] < 0 || pos[0] >= pathData.length())
            return Strings.EMPTY;

        while (pathData.charAt(pos[0]) == ' ' && pos[0] < pathData.length())
            pos[0]++;
        
        while (pathData.charAt(pos[0]) == ',' && pos[0] < pathData.length())
            pos[0]++;
        
        while (pathData.charAt(pos[0]) == ' ' && pos[0] < pathData.length())
            pos[0]++;

        if (pos[0] >= pathData.length())
            return Strings.EMPTY;

        int start = pos[0];
        char ch = pathData.charAt(pos[0]);
        // Two-letter tokens such as 'nf' and 'ns' are matched here; Math.min keeps the substring
        // inside the string when such a letter comes last.
        if (ch == 'n' || ch == 'a' || ch == 'q' || ch == 'w') {
            pos[0] = Math.min(pos[0] + 2, pathData.length());
            return Strings.substring(pathData, start, pos[0] - start);
        }

        // Any other character, letter or not, is returned alone and passed over.
        pos[0]++;
        return CharConverter.asString(ch);
    }

    /**
     * Reads the run of digits, minus signs, commas and spaces that follows a command and splits it
     * on commas. Returns null when the cursor is at or past the end, including when only spaces
     * remain.
     */
    private static String[] nextArguments(String pathData, int[] pos) {
        if (pos[0] < 0 || pos[0] >= pathData.length())
            return null;

        while (pos[0] < pathData.length() && pathData.charAt(pos[0]) == ' ')
            pos[0]++;

        if (pos[0] >= pathData.length())
            return null;

        // start is fixed after leading spaces but before any commas, so a leading comma stays in
        // the captured text.
        int start = pos[0];
        while (pathData.charAt(pos[0]) == ',' && pos[0] < pathData.length())
            pos[0]++;

        while (pathData.charAt(pos[0]) == ' ' && pos[0] < pathData.length())
            pos[0]++;

        // Scanning stops at the first character outside that set, such as the next command letter,
        // which is left for nextToken; the break avoids reading past the end.
        for (char ch = pathData.charAt(pos[0]);
             ch >= '0' && ch <= '9' || ch == '-' || ch == ',' || ch == ' '; ch = pathData.charAt(pos[0])) {
                pos[0]++;

                if (pos[0] >= pathData.length())
                    break;
        }

        // Spaces are removed before splitting, so "10 20" becomes the single entry "1020";
        // separate numbers need commas. Empty entries from the split are replaced with "0", so a
        // missing value counts as zero.
        String[] res = Strings.split(Strings.replace(Strings.substring(pathData, start, pos[0] - start), " ", ""), ',');
        for (int i = 0; i < res.length; i++)
            if (res[i].length() == 0)
                res[i] = "0";
        return res;
    }

    public static void applyGeometry(GeometryShape shape, DrawingElement style, VmlShape9 shapeType) {
        // Adjustment values come from the style's constraint string, with unparsable entries
        // defaulting to 10000.
        long[] defaultAdjs = parseLongs(style.getConstraint(), 10000L);
        if (shapeType != null) {
            // The shape-type element's ratio value selects the shape type, and the geometry points
            // are then transformed with the adjustments and the raw frame size.
            shape.setShapeType(AngleCodec.lookupByIndex(ValueConverter.toInt32(shapeType.getRatio(), 13)));
            // For shape type 41 the second adjustment is halved before use, e.g. 21600 becomes
            // 10800; the halved value is also what the loop below writes into the adjustments.
            if (shape.getShapeType() == 41 && defaultAdjs.length > 1) {
                defaultAdjs[1] = defaultAdjs[1] / 2L;
            }
            // applyTransform takes ints, so each long is narrowed, and values outside the int
            // range wrap.
            int[] defAdjentry = new int[defaultAdjs.length];
            for (int i = 0; i < defaultAdjs.length; i++) {
                defAdjentry[i] = (int)defaultAdjs[i];
            }
            AngleCodec.applyTransform(shape.getGeometry().getPoints(), shape.getShapeType(), defAdjentry, shape.getRawFrame().getWidth(), shape.getRawFrame().getHeight());
        }

        // This branch also runs when shapeType is null, but applyCustomPath then returns at once
        // and only the adjustment loop has an effect.
        if (shape.getShapeType() == ShapeType.NotDefined || shape.getShapeType() == ShapeType.Custom) {
            applyCustomPath(shape, shapeType);
            // converting adjustments
            for (int i = 0; i < defaultAdjs.length && i < shape.getAdjustments().size(); i++) {
                // Copies no more values than both the parsed list and the shape's adjustment list
                // hold.
                shape.getAdjustments().get_Item(i).setRawValue(defaultAdjs[i]);
            }
        }

    }

    /**
     * Builds a complete function table from the shape-type element and copies its guides,
     * connection sites and adjustables into the shape's template, after setting the template's
     * geometry type to 0.
     */
    private static void applyCustomPath(GeometryShape shape, VmlShape9 shapeType) {
        if (shapeType == null || shape == null)
            return;
        try {
            FunctionTable guides = shape.getGeometry().getTemplate();
            guides.setGeometryType(0);
            // buildGeometry runs before any setter, so a failure inside it leaves the template
            // unchanged apart from its geometry type; a failure in a later setter keeps the
            // setters already applied.
            FunctionTable ft = buildGeometry(shapeType);
            guides.setGuides(ft.getGuides());
            guides.setConnectionSites(ft.getConnectionSites());
            guides.setAdjustables(ft.getAdjustables());
        } catch (RuntimeException ex) {
            // if something goes wrong, we still want to show
            // shape even if it is not exactly the one we want it to be
            // so, if cannot load geometry, use rect
            shape.setShapeType(5);
        }
    }

    /**
     * Collects adjustments, formulas and paths from the element and bounds them by a rectangle
     * from the origin to the origin plus the coordinate size. For example, origin (0,0) and size
     * 21600,21600 give corners (0,0) and (21600,21600).
     */
    private static FunctionTable buildGeometry(DrawingElement shape) {
        long coordinateOriginX = 0L;
        long coordinateOriginY = 0L;
        long coordinateWidth = 0L;
        long coordinateHeight = 0L;

        long[] out0 = new long[] {0L};
        long[] out1 = new long[] {0L};
        long[] out2 = new long[] {0L};
        long[] out3 = new long[] {0L};
        // readBounds returns its results through one-element arrays, which are unpacked into
        // locals below.
        readBounds(shape, out0, out1, out2, out3);
        coordinateOriginX = out0[0];
        coordinateOriginY = out1[0];
        coordinateWidth = out2[0];
        coordinateHeight = out3[0];

        return new FunctionTable(
                buildAdjustments(shape),
                buildFormulas(shape),
                null,
                null,
                buildPaths(shape),
                new ResultInfo(coordinateOriginX, coordinateOriginY),
                new ResultInfo(coordinateOriginX + coordinateWidth, coordinateOriginY + coordinateHeight));
    }

    /**
     * Names adjustments adj0, adj1 and so on in order; e.g. the constraint "5400,,10800" gives
     * adj0 = 5400, adj1 = 10000 (the empty entry's default) and adj2 = 10800.
     */
    private static ArgumentInfo[] buildAdjustments(DrawingElement shape) {
        long[] defaultAdjs = parseLongs(shape.getConstraint(), 10000L);
        ArgumentInfo[] argValues = new ArgumentInfo[defaultAdjs.length];
        for (int i = 0; i < argValues.length; i++) {
            argValues[i] = new ArgumentInfo(Strings.concat("adj", IntConverter.asString(i)), defaultAdjs[i]);
        }
        return argValues;
    }

    private static FunctionEntry[] buildFormulas(DrawingElement shape) {
        // Formulas
        FormulaList formulas = (FormulaList)shape.findValue("formulas");
        // Without a formulas child there are no guide formulas, and an empty array is returned.
        if (formulas != null) {
            // The guide dictionary is built once and shared by all formulas, so a built-in name
            // like "width" resolves to the same value in each one.
            Dictionary<String, Long> g = buildGuides(shape);
            Equation[] vmlFormulas = formulas.getFormulas();
            FunctionEntry[] functionTableFormulas = new FunctionEntry[vmlFormulas.length];
            for (int i = 0; i < vmlFormulas.length; i++) {
                // Each equation is trimmed and split on spaces into an operator followed by
                // operands; its index i becomes its name g_i, which an "@i" operand refers to.
                String[] formula = Strings.split(Strings.trim(vmlFormulas[i].getEquation()), ' ');
                functionTableFormulas[i] = makeFormula(i, formula, g);
            }

            return functionTableFormulas;
        } else
            return new FunctionEntry[0];
    }

    /**
     * Builds the named values that a formula operand may use, derived from the coordinate size and
     * origin and from the path, stroke and fill children.
     */
    private static Dictionary<String, Long> buildGuides(DrawingElement shape) {
        Dictionary<String, Long> guides = new Dictionary<String, Long>();
        long[] coordinateSize = parseLongs(shape.getLocalName(), 10000L);
        long coordinateWidth;
        long coordinateHeight;

        // The size needs exactly two entries, otherwise 10000 by 10000 is used; an unparsable
        // entry also becomes 10000.
        if (coordinateSize.length == 2) {
            coordinateWidth = coordinateSize[0];
            coordinateHeight = coordinateSize[1];
        } else {
            coordinateWidth = 10000L;
            coordinateHeight = 10000L;
        }

        // moves relative to raw coordinates
        long coordinateOriginX;
        long coordinateOriginY;
        long[] coordinates = parseLongs(shape.getRelId(), 0L);
        if (coordinates.length == 2) {
            coordinateOriginX = coordinates[0];
            coordinateOriginY = coordinates[1];
        } else {
            coordinateOriginX = 0L;
            coordinateOriginY = 0L;
        }


        guides.addItem("width", coordinateWidth);
        guides.addItem("height", coordinateHeight);
        // Centres are the origin plus half the size, using integer division: origin 0 and width
        // 21601 give xcenter 10800.
        guides.addItem("xcenter", coordinateOriginX + coordinateWidth / 2L);
        guides.addItem("ycenter", coordinateOriginY + coordinateHeight / 2L);
        guides.addItem("pixellinewidth", 0L);
        // Example with width 21600: pixelwidth = 21600 * 72 / 96 = 16200, emuwidth = 21600 / 12700
        // = 1 and emuwidth2 = 10800 / 12700 = 0, since every division truncates.
        guides.addItem("pixelwidth", coordinateWidth * 72L / 96L);
        guides.addItem("pixelheight", coordinateHeight * 72L / 96L);
        guides.addItem("emuwidth", coordinateWidth / 12700L);
        guides.addItem("emuheight", coordinateHeight / 12700L);
        guides.addItem("emuwidth2", (coordinateWidth / 2L) / 12700L);
        guides.addItem("emuheight2", (coordinateHeight / 2L) / 12700L);
        // xlimo and ylimo are added only when the path child's limits value has exactly two
        // entries; otherwise those names are absent from the dictionary.
        VmlShapeAttributes path = (VmlShapeAttributes)shape.findValue("path");
        if (path != null) {
            long[] limo = parseLongs(path.getLayoutLimits(), 0L);
            if (limo.length == 2) {
                guides.addItem("xlimo", limo[0]);
                guides.addItem("ylimo", limo[1]);
            }
        }

        VmlStroke stroke = (VmlStroke)shape.findValue("stroke");
        if (stroke != null) {
            // Both flags follow the stroke's visible value, with true given to pickBoolean as its
            // fallback; with no stroke child both are 0.
            guides.addItem("linedrawn", DrawingElement.pickBoolean(stroke.getVisible(), true) ? 1L : 0L);
            guides.addItem("hasstroke", DrawingElement.pickBoolean(stroke.getVisible(), true) ? 1L : 0L);
        } else {
            guides.addItem("linedrawn", 0L);
            guides.addItem("hasstroke", 0L);
        }

        VmlShape3 fill = (VmlShape3)shape.findValue("fill");
        if (fill != null) {
            // hasfill follows the fill's on value in the same way and is 0 when there is no fill
            // child.
            guides.addItem("hasfill", DrawingElement.pickBoolean(fill.getOn(), true) ? 1L : 0L);
        } else {
            guides.addItem("hasfill", 0L);
        }

        return guides;
    }

    /**
     * Maps one tokenised equation to a function entry named g_index with an operator code and
     * three operands; operand slots the operator does not read are filled with constants. The
     * operator is looked up in the shared keyword table, so a path command or an unknown word
     * reaches the default case.
     */
    private static FunctionEntry makeFormula(int index, String[] formula, Dictionary<String, Long> guides) {
        // Reading formula[1] to formula[3] assumes enough tokens; a short equation raises
        // ArrayIndexOutOfBoundsException, a RuntimeException that applyCustomPath catches by
        // falling back to shape type 5.
        switch (formulaKeywords.indexOf(formula[0])) {
            case 6:
                // val takes one operand, which is placed in the middle slot between 0 and 50000.
                return new FunctionEntry(Strings.concat("g_", IntConverter.asString(index)), (byte) 11, 0L, resolveValue(formula[1], guides), 50000L);
            case 7:
                return new FunctionEntry(Strings.concat("g_", IntConverter.asString(index)), (byte) 1, resolveValue(formula[1], guides), resolveValue(formula[2], guides), resolveValue(formula[3], guides));
            // prod and product produce the same entry.
            case 8:
            case 9:
                return new FunctionEntry(Strings.concat("g_", IntConverter.asString(index)), (byte) 0, resolveValue(formula[1], guides), resolveValue(formula[2], guides), resolveValue(formula[3], guides));
            case 10:
                // mid passes 2 as its third operand.
                return new FunctionEntry(Strings.concat("g_", IntConverter.asString(index)), (byte) 2, resolveValue(formula[1], guides), resolveValue(formula[2], guides), 2L);
            case 11:
                return new FunctionEntry(Strings.concat("g_", IntConverter.asString(index)), (byte) 4, resolveValue(formula[1], guides), 0L, 0L);
            case 12:
                return new FunctionEntry(Strings.concat("g_", IntConverter.asString(index)), (byte) 9, resolveValue(formula[1], guides), resolveValue(formula[2], guides), 0L);
            case 13:
                return new FunctionEntry(Strings.concat("g_", IntConverter.asString(index)), (byte) 8, resolveValue(formula[1], guides), resolveValue(formula[2], guides), 0L);
            case 14:
                return new FunctionEntry(Strings.concat("g_", IntConverter.asString(index)), (byte) 3, resolveValue(formula[1], guides), resolveValue(formula[2], guides), resolveValue(formula[3], guides));
            case 15:
                return new FunctionEntry(Strings.concat("g_", IntConverter.asString(index)), (byte) 10, resolveValue(formula[1], guides), resolveValue(formula[2], guides), resolveValue(formula[3], guides));
            case 16:
                return new FunctionEntry(Strings.concat("g_", IntConverter.asString(index)), (byte) 5, resolveValue(formula[1], guides), resolveValue(formula[2], guides), 0L);
            case 17:
                return new FunctionEntry(Strings.concat("g_", IntConverter.asString(index)), (byte) 13, resolveValue(formula[1], guides), resolveValue(formula[2], guides), 0L);
            case 18:
                return new FunctionEntry(Strings.concat("g_", IntConverter.asString(index)), (byte) 7, resolveValue(formula[1], guides), resolveValue(formula[2], guides), 0L);
            case 19:
                return new FunctionEntry(Strings.concat("g_", IntConverter.asString(index)), (byte) 6, resolveValue(formula[1], guides), resolveValue(formula[2], guides), resolveValue(formula[3], guides));
            case 20:
                return new FunctionEntry(Strings.concat("g_", IntConverter.asString(index)), (byte) 12, resolveValue(formula[1], guides), resolveValue(formula[2], guides), resolveValue(formula[3], guides));
            case 21:
                return new FunctionEntry(Strings.concat("g_", IntConverter.asString(index)), (byte) 14, resolveValue(formula[1], guides), 0L, 0L);
            case 22:
                return new FunctionEntry(Strings.concat("g_", IntConverter.asString(index)), (byte) 15, resolveValue(formula[1], guides), resolveValue(formula[2], guides), 0L);
            default:
                throw new PptxException("Can't read Vml geometry formula");
        }
    }

    /**
     * Extracts value: either value of guide or number
     */
    private static long resolveValue(String value, Dictionary<String, Long> guides) {
        value = Strings.copy(value);
        // Dictionary names such as "width" are checked before the prefixes.
        if (guides.containsKey(value)) {
            return guides.get_Item(value).longValue();
        }

        // Example: "#1" gives 27273042316901 + 1 = 27273042316902.
        if (value.charAt(0) == '#') {
            // reference to an adjustment value
            return 27273042316901L + NumberParser.toInt64(Strings.substringFrom(value, 1));
        }

        // Example: "@3" gives -27273042329612 - 3 = -27273042329615, the same value parseArg
        // yields for a guide reference 3.
        if (value.charAt(0) == '@') {
            // reference to another formula
            return -27273042329612L - NumberParser.toInt64(Strings.substringFrom(value, 1));
        }

        // Anything else is read as a plain integer literal.
        return NumberParser.toInt64(value);
    }

    /**
     * Splits the path string into command segments, then replays them into path data objects of
     * the imported PathData type, one per 'e' command, each with its own fill and stroke flags.
     */
    private static PathData[] buildPaths(DrawingElement shape) {
        List<VmlPathSegment> segments = new List<VmlPathSegment>();
        String command = null;
        int i = 0;
        String path = shape.getFinalValue();
        if (path == null)
            path = "";

        // Each lowercase letter closes the previous command, whose arguments are the text between
        // the two letters. Example: "m0,0l10,10xe" yields ("m","0,0"), ("l","10,10"), ("x","") and
        // ("e","").
        for (int pos = 0; pos < path.length(); pos++) {
            char ch = path.charAt(pos);
            if (VmlPathSegment.isLowerLetter(ch)) {
                if (command != null) {
                    int cmdLen = pos - i;
                    String args = cmdLen == 0 ? "" : Strings.substring(path, i, cmdLen);
                    segments.addItem(new VmlPathSegment(command, args));
                }
                // Letters outside the single-letter set start a two-letter command such as "nf";
                // pos is advanced past the second letter so it is not read as a new command.
                if (VmlPathSegment.isSingleLetterCommand(ch)) {
                    command = CharConverter.asString(ch);
                    i = pos + 1;
                } else {
                    // two letter commands
                    command = Strings.substring(path, pos, 2);
                    i = ++pos + 1;
                }
            }
        }

        // The last command is added with an empty argument string.
        if (command != null) {
            segments.addItem(new VmlPathSegment(command, ""));
        }

        List<PathData> result = new List<PathData>();
        // Reading coordinate system parameters
        long coordinateOriginX = 0L;
        long coordinateOriginY = 0L;
        long coordinateWidth = 0L;
        long coordinateHeight = 0L;

        long[] out0 = new long[] {0L};
        long[] out1 = new long[] {0L};
        long[] out2 = new long[] {0L};
        long[] out3 = new long[] {0L};
        readBounds(shape, out0, out1, out2, out3);
        coordinateOriginX = out0[0];
        coordinateOriginY = out1[0];
        coordinateWidth = out2[0];
        coordinateHeight = out3[0];

        // Fill and stroke start on for each path and are reset after every 'e'.
        boolean fill = true;
        boolean stroke = true;
        // params and points collect the operands and operation codes of the path in progress.
        List<Long> params = new List<Long>();
        List<Byte> points = new List<Byte>();
        Iterator<VmlPathSegment> iterator = segments.iterator();
        try {
            while (iterator.hasNext()) {
                VmlPathSegment segment = iterator.next();
                switch (formulaKeywords.indexOf(segment.getCommand())) {
                    // 'e' flushes the collected codes and operands into a new PathData with the
                    // coordinate size as its extent, fill passed as a byte and stroke as a
                    // boolean.
                    case 5:
                        result.addItem(new PathData(
                                ValueHelper.toByteArray(points),
                                ValueHelper.toLongArray(params),
                                coordinateWidth,
                                coordinateHeight,
                                fill ? (byte) 1 : (byte) 0,
                                stroke,
                                true));
                        params.clear();
                        points.clear();
                        stroke = true;
                        fill = true;
                        break;
                    // 'nf' and 'ns' affect only the path in progress.
                    case 23:
                        fill = false;
                        break;
                    case 24:
                        stroke = false;
                        break;
                    // Drawing commands append their own code and operands.
                    default:
                        segment.writeTo(points, params);
                        break;
                }
            }
        } finally {
            // release the iterator if it holds resources
            if (ValueConverter.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
        // Only paths flushed by 'e' are returned; segments after the last 'e' stay in the lists
        // and are not returned.
        return result.toArray(new PathData[0]);
    }

    /**
     * Size needs exactly two entries or falls back to 10000 by 10000; the origin needs exactly two
     * or falls back to (0,0).
     */
    private static void readBounds(DrawingElement shape, long[] coordinateOriginX, long[] coordinateOriginY, long[] coordinateWidth, long[] coordinateHeight) {
        long[] coordinateSize = parseLongs(shape.getLocalName(), 10000L);
        if (coordinateSize.length == 2) {
            coordinateWidth[0] = coordinateSize[0];
            coordinateHeight[0] = coordinateSize[1];
        } else {
            coordinateWidth[0] = 10000L;
            coordinateHeight[0] = 10000L;
        }

        // moves relative to raw coordinates
        long[] coordinates = parseLongs(shape.getRelId(), 0L);
        if (coordinates.length == 2) {
            coordinateOriginX[0] = coordinates[0];
            coordinateOriginY[0] = coordinates[1];
        } else {
            coordinateOriginX[0] = 0L;
            coordinateOriginY[0] = 0L;
        }
    }

    /**
     * Removes spaces, splits on commas and parses each entry as a long; empty or unparsable
     * entries take defaultValue, and a null or empty input gives an empty array. Example: "100,
     * x,200" with default 10000 gives [100, 10000, 200].
     */
    static long[] parseLongs(String values, long defaultValue) {
        if (!Strings.isNullOrEmpty(values)) {
            String[] numbers = Strings.split(Strings.replace(values, " ", ""), ',');
            long[] valuesL = new long[numbers.length];
            for (int j = 0; j < valuesL.length; j++) {
                long[] number = new long[] {0L};
                boolean succ = !Strings.isNullOrEmpty(numbers[j]) && LongParser.tryParse(numbers[j], number);
                if (succ)
                    valuesL[j] = number[0];
                else
                    valuesL[j] = defaultValue;
            }
            return valuesL;
        } else
            return new long[0];
    }

    /**
     * Holds one path command and the raw argument text that followed it, and turns that pair into
     * operation codes and operands.
     */
    private static class VmlPathSegment {
        private final String command;

        public final String getCommand() {
            return command;
        }

        private final String args;

        public VmlPathSegment(String command, String args) {
            this.command = Strings.copy(command);
            this.args = args;
        }

        /**
         * The command letters that stand alone; buildPaths treats any other lowercase letter as
         * the start of a two-letter command.
         */
        public static boolean isSingleLetterCommand(char ch) {
            return ch == 'm' || ch == 'l' || ch == 'c' || ch == 'x' || ch == 'e' || ch == 't' || ch == 'r' || ch == 'v';
        }

        public static boolean isLowerLetter(char c) {
            return c >= 'a' && c <= 'z';
        }

        /**
         * A move adds code 1 with two operands, each group of six curve operands adds code 5, each
         * pair of line operands adds code 2, and 'x' adds code 0 with no operands. Commands
         * without a case here add nothing.
         */
        public final void writeTo(List<Byte> output, List<Long> results) {
            long[] args = parseArgs();
            long[] curArg = args;
            int i = 0;
            switch (formulaKeywords.indexOf(command)) {
                case 0: {
                    output.addItem((byte) 1);
                    results.addItem(curArg[0]);
                    results.addItem(curArg[1]);
                    break;
                }
                case 1: {
                    // Each code 5 is followed by six operands: two control points and an end
                    // point.
                    for (i = 0; i < curArg.length; i += 6) {
                        output.addItem((byte) 5);

                        results.addItem(curArg[i]);
                        results.addItem(curArg[i + 1]);
                        results.addItem(curArg[i + 2]);
                        results.addItem(curArg[i + 3]);
                        results.addItem(curArg[i + 4]);
                        results.addItem(curArg[i + 5]);
                    }
                    break;
                }
                case 3: {
                    for (i = 0; i < curArg.length; i += 2) {
                        output.addItem((byte) 2);
                        results.addItem(curArg[i]);
                        results.addItem(curArg[i + 1]);
                    }
                    break;
                }
                case 25: {
                    output.addItem((byte) 0);
                    break;
                }
                default:
                    break;
            }
        }

        private long[] parseArgs() {
            List<Long> values = new List<Long>();
            int i = 0;
            boolean isGuideRef = false;
            boolean afterSpace = false;
            for (int pos = 0; pos < this.args.length(); pos++) {
                char ch = this.args.charAt(pos);
                // An '@' begins a guide reference. Any text collected before it is output as a
                // separate value, unless nothing has been collected before it.
                if (ch == '@') {
                    if (pos > i) {
                        values.addItem(parseArg(i, pos, isGuideRef));
                    }
                    isGuideRef = true;
                    afterSpace = false;
                    i = pos + 1;
                } else if (ch == ',' || ch == ' ') {
                    // A comma ends a value, even an empty one, unless a space already ended it; a
                    // space ends a value only when text precedes it. The guide flag is cleared
                    // only when a value is output.
                    if (pos > i || (ch == ',' && !afterSpace)) {
                        values.addItem(parseArg(i, pos, isGuideRef));
                        isGuideRef = false;
                    }
                    // afterSpace stays true across runs of spaces, so "10   20" yields only 10 and
                    // 20.
                    afterSpace = ch == ' ' && (pos > i || afterSpace);
                    i = pos + 1;
                }
            }
            // The trailing value is added when text remains or the text did not end with a space;
            // empty args therefore give a single 0, while "10 " gives just [10].
            if (this.args.length() > i || !afterSpace)
                values.addItem(parseArg(i, this.args.length(), isGuideRef));
            return ValueHelper.toLongArray(values);
        }

        /**
         * An empty range counts as 0, and a guide reference is encoded with the same constant that
         * resolveValue uses for '@'.
         */
        private long parseArg(int start, int end, boolean isGuideRef) {
            if (end - start == 0)
                return 0L;

            long arg = NumberParser.toInt64(Strings.substring(this.args, start, end - start));
            return isGuideRef ? (-27273042329612L - arg) : arg;
        }
    }
}
