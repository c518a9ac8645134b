/*
 * Maps arrow heads between a (type, width, length) triple and VML path data with a view box, and
 * works that triple back out from a drawn arrow. A static block fills two parallel 45-slot arrays,
 * nine slots for each type from 1 to 5, and a dictionary keyed by path string. computeIndex turns
 * a triple into the slot number that both arrays share. getPathData, getViewBox and getMarkerName
 * read these tables, while chooseArrowSize first tries an exact path lookup and otherwise
 * estimates the sizes from the arrow's measured proportions and parsed path bounds. All state is
 * filled once at class load and only read afterwards.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.gradientfill.VmlPathParser;
import com.aspose.slides.ms.system.NumberConverter;
import com.aspose.slides.ms.convert.drawing.Bounds;

class ArrowMarkerTable
{
    /**
     * Path data per slot. After the static block all 45 slots hold a string, because the first 45
     * registrations cover every type from 1 to 5 with widths and lengths 0 to 2.
     */
    private static String[] pathData = new String[45];
    /**
     * View box per slot. It is written together with pathData only when a slot is first filled, so
     * the later registrations with a null view box never reach it.
     */
    private static String[] viewBoxes = new String[45];
    /**
     * Reverse index from a path string to the arguments it was registered with. Unlike the arrays,
     * it receives every registration, including paths that have no slot of their own.
     */
    private static Dictionary<String, ArrowMarkerKey> markersByPath = new Dictionary<String, ArrowMarkerKey>();
    /**
     * Indexed by arrow head type minus one, so type 1 gives "msArrowEnd_" and type 5 gives
     * "msArrowOvalEnd_".
     */
    private static String[] markerNames = new String[] { "msArrowEnd_",
                                                         "msArrowOpenEnd_",
                                                         "msArrowStealthEnd_",
                                                         "msArrowDiamondEnd_",
                                                         "msArrowOvalEnd_" };

    /**
     * Static initializers run in textual order, so this block runs after the three fields above
     * are initialized. Moving it above them would hand registerPath tables that are still null.
     */
    static
    {
        // For type 1, the second argument steps the view-box height through 352, 528 and 880, and
        // the third steps its width through the same values, with each path scaled to fill its
        // box.
        registerPath((byte)1, (byte)0, (byte)0, "0 0 352 352", "m176 0 176 352h-352z");
        registerPath((byte)1, (byte)1, (byte)0, "0 0 352 528", "m176 0 176 528h-352z");
        registerPath((byte)1, (byte)2, (byte)0, "0 0 352 880", "m176 0 176 880h-352z");
        registerPath((byte)1, (byte)0, (byte)1, "0 0 528 352", "m264 0 264 352h-528z");
        registerPath((byte)1, (byte)1, (byte)1, "0 0 528 528", "m264 0 264 528h-528z");
        registerPath((byte)1, (byte)2, (byte)1, "0 0 528 880", "m264 0 264 880h-528z");
        registerPath((byte)1, (byte)0, (byte)2, "0 0 880 352", "m440 0 440 352h-880z");
        registerPath((byte)1, (byte)1, (byte)2, "0 0 880 528", "m440 0 440 528h-880z");
        registerPath((byte)1, (byte)2, (byte)2, "0 0 880 880", "m440 0 440 880h-880z");

        // Type 5 uses the larger steps 616, 792 and 1056 in both view-box dimensions instead of
        // 352, 528 and 880.
        registerPath((byte)5, (byte)0, (byte)0, "0 0 616 616",
            "m308 0 308 561-92 55-216-394-216 394-92-55z");
        registerPath((byte)5, (byte)1, (byte)0, "0 0 616 792",
            "m308 0 308 721-92 71-216-507-216 507-92-71z");
        registerPath((byte)5, (byte)2, (byte)0, "0 0 616 1056",
            "m308 0 308 961-92 95-216-676-216 676-92-95z");
        registerPath((byte)5, (byte)0, (byte)1, "0 0 792 616",
            "m396 0 396 561-119 55-277-394-277 394-119-55z");
        registerPath((byte)5, (byte)1, (byte)1, "0 0 792 792",
            "m396 0 396 721-119 71-277-507-277 507-119-71z");
        registerPath((byte)5, (byte)2, (byte)1, "0 0 792 1056",
            "m396 0 396 961-119 95-277-676-277 676-119-95z");
        registerPath((byte)5, (byte)0, (byte)2, "0 0 1056 616",
            "m528 0 528 561-158 55-370-394-370 394-158-55z");
        registerPath((byte)5, (byte)1, (byte)2, "0 0 1056 792",
            "m528 0 528 721-158 71-370-507-370 507-158-71z");
        registerPath((byte)5, (byte)2, (byte)2, "0 0 1056 1056",
            "m528 0 528 961-158 95-370-676-370 676-158-95z");

        // Type 2 uses the same nine view boxes as type 1; only the outlines differ.
        registerPath((byte)2, (byte)0, (byte)0, "0 0 352 352", "m176 0 176 352-176-141-176 141z");
        registerPath((byte)2, (byte)1, (byte)0, "0 0 352 528", "m176 0 176 528-176-211-176 211z");
        registerPath((byte)2, (byte)2, (byte)0, "0 0 352 880", "m176 0 176 880-176-352-176 352z");
        registerPath((byte)2, (byte)0, (byte)1, "0 0 528 352", "m264 0 264 352-264-141-264 141z");
        registerPath((byte)2, (byte)1, (byte)1, "0 0 528 528", "m264 0 264 528-264-211-264 211z");
        registerPath((byte)2, (byte)2, (byte)1, "0 0 528 880", "m264 0 264 880-264-352-264 352z");
        registerPath((byte)2, (byte)0, (byte)2, "0 0 880 352", "m440 0 440 352-440-141-440 141z");
        registerPath((byte)2, (byte)1, (byte)2, "0 0 880 528", "m440 0 440 528-440-211-440 211z");
        registerPath((byte)2, (byte)2, (byte)2, "0 0 880 880", "m440 0 440 880-440-352-440 352z");

        registerPath((byte)3, (byte)0, (byte)0, "0 0 352 352", "m176 0 176 176-176 176-176-176z");
        registerPath((byte)3, (byte)1, (byte)0, "0 0 352 528", "m176 0 176 264-176 264-176-264z");
        registerPath((byte)3, (byte)2, (byte)0, "0 0 352 880", "m176 0 176 440-176 440-176-440z");
        registerPath((byte)3, (byte)0, (byte)1, "0 0 528 352", "m264 0 264 176-264 176-264-176z");
        registerPath((byte)3, (byte)1, (byte)1, "0 0 528 528", "m264 0 264 264-264 264-264-264z");
        registerPath((byte)3, (byte)2, (byte)1, "0 0 528 880", "m264 0 264 440-264 440-264-440z");
        registerPath((byte)3, (byte)0, (byte)2, "0 0 880 352", "m440 0 440 176-440 176-440-176z");
        registerPath((byte)3, (byte)1, (byte)2, "0 0 880 528", "m440 0 440 264-440 264-440-264z");
        registerPath((byte)3, (byte)2, (byte)2, "0 0 880 880", "m440 0 440 440-440 440-440-440z");

        // Type 4 outlines use the cubic (c) and smooth (s) curve commands, unlike the
        // straight-line outlines above.
        registerPath((byte)4, (byte)0, (byte)0, "0 0 352 352",
            "m352 0c0-97-79-176-176-176s-176 79-176 176 79 176 176 176 176-79 176-176z");
        registerPath((byte)4, (byte)1, (byte)0, "0 0 352 528",
            "m352 0c0-145-79-264-176-264s-176 119-176 264 79 264 176 264 176-119 176-264z");
        registerPath((byte)4, (byte)2, (byte)0, "0 0 352 880",
            "m352 0c0-243-79-440-176-440s-176 197-176 440 79 440 176 440 176-197 176-440z");
        registerPath((byte)4, (byte)0, (byte)1, "0 0 528 352",
            "m528 0c0-97-119-176-264-176s-264 79-264 176 119 176 264 176 264-79 264-176z");
        registerPath((byte)4, (byte)1, (byte)1, "0 0 528 528",
            "m528 0c0-145-119-264-264-264s-264 119-264 264 119 264 264 264 264-119 264-264z");
        registerPath((byte)4, (byte)2, (byte)1, "0 0 528 880",
            "m528 0c0-243-119-440-264-440s-264 197-264 440 119 440 264 440 264-197 264-440z");
        registerPath((byte)4, (byte)0, (byte)2, "0 0 880 352",
            "m880 0c0-97-197-176-440-176s-440 79-440 176 197 176 440 176 440-79 440-176z");
        registerPath((byte)4, (byte)1, (byte)2, "0 0 880 528",
            "m880 0c0-145-197-264-440-264s-440 119-440 264 197 264 440 264 440-119 440-264z");
        registerPath((byte)4, (byte)2, (byte)2, "0 0 880 880",
            "m880 0c0-243-197-440-440-440s-440 197-440 440 197 440 440 440 440-197 440-440z");

        // From here each call passes -1 for both sizes, which computeIndex maps to width 1 and
        // length 1. For type 1 that is 0 + 3 + 1 = 4, a slot already filled above, so these calls
        // only add extra path strings to markersByPath, each keyed back to its type with sizes of
        // -1.
        registerPath((byte)1, (byte)-1, (byte)-1, null, "m10 0-10 30h20z");
        registerPath((byte)1, (byte)-1, (byte)-1, null, "m1321 3493h-1321l702-3493z");
        registerPath((byte)1, (byte)-1, (byte)-1, null, "m737 1131h394l-564-1131-567 1131h398l-398 787h1131z");
        registerPath((byte)1, (byte)-1, (byte)-1, null,
            "m1009 1050-449-1008-22-30-29-12-34 12-21 26-449 1012-5 13v8l5 21 12 21 17 13 21 4h903l21-4 21-13 9-21 4-21v-8z");
        registerPath((byte)1, (byte)-1, (byte)-1, null, "m564 0-564 902h1131z");
        registerPath((byte)1, (byte)-1, (byte)-1, null,
            "m1127 2120-449-2006-9-42-25-39-38-25-38-8-43 8-38 25-25 39-9 42-449 2006v13l-4 9 9 42 25 38 38 25 42 9h903l42-9 38-25 26-38 8-42v-9z");

        registerPath((byte)3, (byte)-1, (byte)-1, null, "m0 0h10v10h-10z");
        registerPath((byte)3, (byte)-1, (byte)-1, null, "m0 564 564 567 567-567-567-564z");

        registerPath((byte)5, (byte)-1, (byte)-1, null,
            "m0 2108v17 17l12 42 30 34 38 21 43 4 29-8 30-21 25-26 13-34 343-1532 339 1520 13 42 29 34 39 21 42 4 42-12 34-30 21-42v-39-12l-4 4-440-1998-9-42-25-39-38-25-43-8-42 8-38 25-26 39-8 42z");

        registerPath((byte)4, (byte)-1, (byte)-1, null,
            "m462 1118-102-29-102-51-93-72-72-93-51-102-29-102-13-105 13-102 29-106 51-102 72-89 93-72 102-50 102-34 106-9 101 9 106 34 98 50 93 72 72 89 51 102 29 106 13 102-13 105-29 102-51 102-72 93-93 72-98 51-106 29-101 13z");

        registerPath((byte)2, (byte)-1, (byte)-1, null,
            "m1013 1491 118 89-567-1580-564 1580 114-85 136-68 148-46 161-17 161 13 153 46z");
    }

    // Nine slots per arrow head type; a negative width or length falls back to the middle size.
    private static int computeIndex(byte arrowHeadType, byte width, byte length)
    {
        // Any negative value, not just -1, becomes 1. The parameters are local copies, so the
        // caller's values stay as they were.
        if (length < 0)
            length = 1;

        if (width < 0)
            width = 1;

        // Valid slots need a type from 1 to 5 and a width and length from 0 to 2, which gives 0 to
        // 44. For example, type 3, width 2, length 0 gives 18 + 6 + 0 = 24. No range is checked
        // here, so callers must stay inside those bounds.
        return (arrowHeadType - 1) * 9 + width * 3 + length;
    }

    /**
     * Records one path. The first registration for a slot fills both arrays, later ones for the
     * same slot leave them as they are, and every call adds the path to markersByPath.
     */
    private static void registerPath(byte arrowHeadType, byte width, byte length, String arrowViewBox,
                                     String arrowPathData)
    {
        int index = computeIndex(arrowHeadType, width, length);
        // Keeping the first registration is why the sized entries must come before the -1 entries
        // that share their slots.
        if (pathData[index] == null)
        {
            pathData[index] = arrowPathData;
            viewBoxes[index] = arrowViewBox;
        }

        // width and length go into the key as given, not as computeIndex normalised them, so the
        // keys of the -1 registrations report sizes of -1.
        markersByPath.addItem(arrowPathData, new ArrowMarkerKey(arrowHeadType, width, length));
    }

    /**
     * Returns a non-null path for any in-range triple, since all 45 slots are filled. A negative
     * width or length reads the middle-size slot.
     */
    static String getPathData(byte arrowHeadType, byte width, byte length)
    {
        return pathData[computeIndex(arrowHeadType, width, length)];
    }

    /**
     * A type outside 1 to 5, such as 0 (index -1) or 6 (index 5), gets the generic "Marker_"
     * instead of an array index error.
     */
    static String getMarkerName(byte arrowHeadType)
    {
        int temp = (arrowHeadType - 1);
        if (temp >= 0 && temp < markerNames.length)
            return markerNames[temp];
        else
            return "Marker_";
    }

    /**
     * Uses the same slot rule as getPathData, so the view box returned belongs to the same
     * registration as the path.
     */
    static String getViewBox(byte arrowHeadType, byte width, byte length)
    {
        return viewBoxes[computeIndex(arrowHeadType, width, length)];
    }

    /**
     * Returns its three results through element 0 of the arrays passed in. arrowHeadVml is the
     * lookup key, and arrowHeadVmlData is what gets parsed for bounds when the lookup does not
     * settle the sizes.
     */
    static void chooseArrowSize(String arrowHeadVml, String arrowHeadVmlData, double arrowHeadWidth,
                                double arrowHeadHeight, byte[] arrowHeadType, byte[] arrowHeadWidthOut,
                                byte[] arrowHeadLengthOut)
    {
        // -1 means "not found yet", so the fallback below can tell whether the lookup supplied a
        // type.
        arrowHeadType[0] = -1;
        ArrowMarkerKey arrowKey;
        boolean ret;
        {
        		 // The lookup reports the found key through element 0 of a one-slot array and
        		 // returns whether the path string was registered. Only an exact string match
        		 // counts.
        		 ArrowMarkerKey[] tmp0 = new ArrowMarkerKey[1];
         ret = markersByPath.tryGetValue(arrowHeadVml, tmp0);
         arrowKey = tmp0[0];
        }
        if (ret)
        {
            // A match copies the stored triple. For the extra paths registered with -1 sizes, that
            // means a width and length of -1.
            arrowHeadType[0] = arrowKey.getKind();
            arrowHeadWidthOut[0] = arrowKey.getWidthIndex();
            arrowHeadLengthOut[0] = arrowKey.getLengthIndex();

            // The expected height is (1 + 2^n) times the width times 1.2, where n comes from the
            // matched length index through NumberConverter.toInt. For n = 1 and a width of 10,
            // that is 3 * 10 * 1.2 = 36.
            double expectedHeight = (1 + (1 << NumberConverter.toInt(0, arrowHeadLengthOut[0]))) * arrowHeadWidth * 1.2;
            // A height strictly within 3 percent of the expected one, here between 34.92 and
            // 37.08, keeps the table's triple unchanged. Any other height keeps the matched type
            // but recomputes both sizes below.
            if (arrowHeadHeight > expectedHeight * 0.97 && arrowHeadHeight < expectedHeight * 1.03)
                return;
        }

        // A path that did not match defaults to type 1.
        if (arrowHeadType[0] == (byte)-1)
            arrowHeadType[0] = 1;

        // A zero width gives Infinity for a positive height, which selects length 2. A zero height
        // as well gives NaN, which fails both tests and selects length 1.
        double proportion = arrowHeadHeight / arrowHeadWidth;
        // Height 30 over width 10 gives 3.0, which lies between the bounds, so the length is 1.
        // Exactly 2.5 or 4.5 also falls through to 1.
        if (proportion < 2.5)
            arrowHeadLengthOut[0] = 0;
        else if (proportion > 4.5)
            arrowHeadLengthOut[0] = 2;
        else
            arrowHeadLengthOut[0] = 1;

        // The width index starts equal to the length index and is then shifted by the shape's own
        // aspect ratio.
        arrowHeadWidthOut[0] = arrowHeadLengthOut[0];

        // The bounds come from parsing arrowHeadVmlData, not from the matched table entry.
        Bounds bounds = VmlPathParser.parse(arrowHeadVmlData).getBounds();
        // Tall shapes lower the width index and wide shapes raise it, and the 1.8 tests come first
        // so the larger shift wins. For example, length 1 with bounds 100 wide and 250 tall gives
        // 250 > 180, so 1 - 2 = -1, which is clamped to 0 below. Shapes within 1.2 in both
        // directions keep the width equal to the length.
        if (bounds.getHeight() > bounds.getWidth() * 1.8)
            arrowHeadWidthOut[0] = (byte)(arrowHeadLengthOut[0] - 2);
        else if (bounds.getHeight() > bounds.getWidth() * 1.2)
            arrowHeadWidthOut[0] = (byte)(arrowHeadLengthOut[0] - 1);
        else if (bounds.getWidth() > bounds.getHeight() * 1.8)
            arrowHeadWidthOut[0] = (byte)(arrowHeadLengthOut[0] + 2);
        else if (bounds.getWidth() > bounds.getHeight() * 1.2)
            arrowHeadWidthOut[0] = (byte)(arrowHeadLengthOut[0] + 1);

        // Clamping keeps the width between 0 and 2, so the result is a valid computeIndex input.
        if (arrowHeadWidthOut[0] < 0)
            arrowHeadWidthOut[0] = 0;

        if (arrowHeadWidthOut[0] > 2)
            arrowHeadWidthOut[0] = 2;
    }

    /**
     * Holds the arguments that one registerPath call received, as the value stored in
     * markersByPath. The fields are only read after construction.
     */
    private static class ArrowMarkerKey
    {
        private byte kind;
        private byte widthIndex;
        private byte lengthIndex;

        public ArrowMarkerKey(byte kind, byte widthIndex, byte lengthIndex)
        {
            this.kind = kind;
            this.widthIndex = widthIndex;
            this.lengthIndex = lengthIndex;
        }

        public byte getKind()
        {
            return kind;
        }

        public byte getWidthIndex()
        {
            return widthIndex;
        }

        public byte getLengthIndex()
        {
            return lengthIndex;
        }
    }
}
