/*
 * Builds a GeometryDefinition from a shape's packed geometry tables: vertex coordinates, segment
 * commands, guide formulas, rectangle pairs and handle points. Both constructors settle the
 * origin, the size and the five tables, then call buildGeometry. buildGeometry reads vertices,
 * guides and segments, resolves guide dependencies, stores the guides, reads rectangles and
 * handles, and finally reorders the guides. All values travel as longs in one shared encoding:
 * below -27273042329600 a value names a slot (0 to 10 predefined, 11 onward guide i - 11), above
 * 27273042316900 it names an adjust value, and anything else is a literal. The pathValues buffer,
 * the guides list and the flags array are shared between steps, so the step order matters.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.encryption.ElementTable;
import com.aspose.slides.internal.encryption.EscapePathInfo;
import com.aspose.slides.internal.encryption.PathInfo;
import com.aspose.slides.internal.encryption.PatternRef;
import com.aspose.slides.internal.encryption.SgStructure;
import com.aspose.slides.internal.encryption.ShapeProperties;
import com.aspose.slides.internal.encryption.ShapeTextProperties;
import com.aspose.slides.internal.openxml.BinaryConverter;
import com.aspose.slides.internal.openxml.ValueHelper;
import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.ms.System.IndexMath;
import com.aspose.slides.ms.System.IntegerParser;
import com.aspose.slides.ms.System.StringExtensions;

/**
 * Instances do all their work in the constructor. Afterwards the filled GeometryDefinition is read
 * through getGeometry, and getGuides and getFlags return the working list and array themselves.
 */
final class ShapeGeometryReader {
    /**
     * Vertex coordinates as x,y pairs, with x at even indexes, already passed through expandValue.
     * readSegments overwrites entries in place when left or top is nonzero, and the field stays
     * null when the vertex table is missing or has an unsupported element size.
     */
    private long[] pathValues;
    /**
     * Target that every read step writes into; it is set before buildGeometry runs.
     */
    private GeometryDefinition geometry;
    /**
     * Guide formulas built by readGuides; entry i corresponds to slot i + 11 in the reference
     * encoding and is named "G" + i.
     */
    private List<GeometryFormula> guides;
    /**
     * Per-slot status filled by resolveGuides. Indexes 0 to 10 are predefined slots and index 11 +
     * i is guide i; bit 0x10 marks a resolved slot, and bits 0x01 to 0x08 record dependence on
     * slots 7 to 10.
     */
    private byte[] flags;

    final GeometryDefinition getGeometry() {
        return geometry;
    }

    final void setGeometry(GeometryDefinition value) {
        geometry = value;
    }

    final List<GeometryFormula> getGuides() {
        return guides;
    }

    final void setGuides(List<GeometryFormula> value) {
        guides = value;
    }

    final byte[] getFlags() {
        return flags;
    }

    final void setFlags(byte[] value) {
        flags = value;
    }

    /**
     * Raw right and bottom bounds from properties 322 and 323, before expandValue; the first
     * constructor defaults both to 21600.
     */
    int rightBound;

    int bottomBound;

    /**
     * Values of properties 339 and 340, or -1 when a property table lacks them. Together they
     * decide whether width and height are reshaped to an aspect ratio and whether resolveGuides
     * remaps flagged paths.
     */
    int xIndex;

    int yIndex;

    /**
     * Path shape readSegments uses only when there is no segment table. 0 and 1 give lines and 2
     * and 3 give six-value curves, with 1 and 3 adding a close command; any other value keeps only
     * the first point.
     */
    int elementType;

    /**
     * Packed vertex coordinates; readVertices accepts element sizes 4, 65520 and 8.
     */
    ElementTable vertices;

    /**
     * Packed segment entries, whose low 16 bits are decoded by PathInfo in readSegments.
     */
    ElementTable segments;

    /**
     * Packed guide records of 8 bytes each, read as SgStructure.
     */
    ElementTable guideArray;

    /**
     * Table that readConnectionSites turns into rectangle start and end points, not into
     * connection sites.
     */
    ElementTable connectionSites;

    /**
     * Table that readAdjustHandles turns into the geometry's connection-site array.
     */
    ElementTable adjustHandles;

    /**
     * Expanded geometry origin. When nonzero, it is combined with every path x through operator 1.
     */
    long left;

    long top;

    /**
     * Geometry size, computed as expanded right minus left and expanded bottom minus top, and
     * possibly reshaped to an aspect ratio. It is stored on every PathData and substituted for
     * slot 9 and slot 10 references.
     */
    long width;

    long height;

    /**
     * Reads all geometry settings from the shape's text property table. Properties 320 to 323 give
     * left, top, right and bottom, 339 and 340 give the indexes, and 324 gives elementType.
     * Properties 325, 326, 342, 343 and 337 give the five tables. Absent properties keep the
     * default box from 0,0 to 21600,21600. The table is dereferenced without checks, so shapeProps
     * must carry text properties.
     */
    ShapeGeometryReader(GeometryDefinition geometry, ShapeProperties shapeProps) {

        setGeometry(geometry);

        // Every property below comes from this table; the shape's anchors are used only for the
        // aspect step.
        ShapeTextProperties textProps = shapeProps.getTextProperties();
        // Default geometry bounds
        int leftValue = 0;
        int topValue = 0;
        rightBound = 21600;
        bottomBound = 21600;

        // A null PatternRef leaves the default in place, and the same holds for each lookup below.
        PatternRef t_rf_rightBound = ValueConverter.castTo(textProps.getProperties().getProperty(322), PatternRef.class);
        if (t_rf_rightBound != null) {
            rightBound = t_rf_rightBound.getValue();
        }

        PatternRef t_rf_bottomBound = ValueConverter.castTo(textProps.getProperties().getProperty(323), PatternRef.class);
        if (t_rf_bottomBound != null) {
            bottomBound = t_rf_bottomBound.getValue();
        }

        PatternRef t_rf_left = ValueConverter.castTo(textProps.getProperties().getProperty(320), PatternRef.class);
        if (t_rf_left != null) {
            leftValue = t_rf_left.getValue();
        }

        PatternRef t_rf_top = ValueConverter.castTo(textProps.getProperties().getProperty(321), PatternRef.class);
        if (t_rf_top != null) {
            topValue = t_rf_top.getValue();
        }

        PatternRef t_rf_xIndex = ValueConverter.castTo(textProps.getProperties().getProperty(339), PatternRef.class);
        if (t_rf_xIndex != null) {
            xIndex = t_rf_xIndex.getValue();
        } else {
            // -1 marks an absent index; the aspect step below and the path check in resolveGuides
            // both test for it.
            xIndex = -1;
        }

        PatternRef src_yIndex = ValueConverter.castTo(textProps.getProperties().getProperty(340), PatternRef.class);
        if (src_yIndex != null) {
            yIndex = src_yIndex.getValue();
        } else {
            yIndex = -1;
        }

        // A zero origin skips expandValue. A nonzero origin is expanded, so a reference-coded
        // value becomes a slot reference.
        left = leftValue != 0 ? expandValue(leftValue) : 0;

        this.top = topValue != 0 ? expandValue(topValue) : 0;

        // Example: with the default bounds and left 1000, width is 21600 - 1000 = 20600. If the
        // right bound is reference-coded and left is 0, width is that slot reference itself, and
        // resolveGuides later finds a path width below the reference base.
        this.width = (expandValue(rightBound)) - left;

        this.height = (expandValue(bottomBound)) - this.top;

        // When both indexes are present and the box is square, one side is rescaled to the
        // anchor's proportions. The child anchor takes precedence over the client anchor, and with
        // neither the ratio stays 1:1.
        if (xIndex > -1 && yIndex > -1 && width == height) {
            long aspectX = width;
            long aspectY = height;

            if (shapeProps.getChildAnchor() != null) {
                aspectX = shapeProps.getChildAnchor().getWidth();
                aspectY = shapeProps.getChildAnchor().getHeight();
            } else if (shapeProps.getClientAnchor() != null) {
                aspectX = shapeProps.getClientAnchor().getWidth();
                aspectY = shapeProps.getClientAnchor().getHeight();
            }

            // Example: width = height = 21600 with an anchor of 100 by 200 gives height = 21600 *
            // 200 / 100 = 43200, while width stays 21600.
            if (aspectX < aspectY) {
                height = width * aspectY / aspectX;
            } else {
                width = height * aspectX / aspectY;
            }
        }

        // 4 is the fallback elementType, which keeps only the first point when there is no segment
        // table.
        elementType = 4;

        PatternRef t_rf_elemType = ValueConverter.castTo(textProps.getProperties().getProperty(324), PatternRef.class);
        if (t_rf_elemType != null) {
            elementType = t_rf_elemType.getValue();
        }

        // A table that is not present stays null, and each read step returns early or falls back
        // when its table is null.
        vertices = ValueConverter.castTo(textProps.getProperties().getProperty(325), ElementTable.class);
        segments = ValueConverter.castTo(textProps.getProperties().getProperty(326), ElementTable.class);
        guideArray = ValueConverter.castTo(textProps.getProperties().getProperty(342), ElementTable.class);
        connectionSites = ValueConverter.castTo(textProps.getProperties().getProperty(343), ElementTable.class);
        adjustHandles = ValueConverter.castTo(textProps.getProperties().getProperty(337), ElementTable.class);

        // All parsing happens here, so every field above must be set first.
        buildGeometry();
    }

    /**
     * Starts from the shape spec's geometry width and height and its tables. A non-null property
     * table overrides the origin, bounds, indexes, elementType, vertices and the 337 table. With
     * textProps null, left and top stay 0, and xIndex, yIndex and elementType keep the field
     * default 0. That elementType of 0 makes readSegments draw open lines when no segment table
     * exists.
     */
    ShapeGeometryReader(GeometryDefinition geometry, AutoShapeImp shapeSpec, ShapeTextProperties textProps) {
        setGeometry(geometry);
        width = shapeSpec.getGeometryWidth();
        height = shapeSpec.getGeometryHeight();

        boolean useProps = textProps != null;

        if (useProps) {
            // Read geometry properties only when a property table is given.
            int t_rf_left = 0;
            int val_rf_left = 0;
            int t_rf_top = 0;
            int val_rf_top = 0;

            // Read the geometry origin.
            PatternRef t_pattern_rf_left = ValueConverter.castTo(textProps.getProperties().getProperty(320), PatternRef.class);
            if (t_pattern_rf_left != null) {
                val_rf_left = t_pattern_rf_left.getValue();
                // The origin is assigned only when its property exists, unlike the first
                // constructor, which computes it either way.
                left = val_rf_left != 0 ? expandValue(val_rf_left) : 0;
            }

            PatternRef rf_top = ValueConverter.castTo(textProps.getProperties().getProperty(321), PatternRef.class);
            if (rf_top != null) {
                val_rf_top = rf_top.getValue();
                top = val_rf_top != 0 ? expandValue(val_rf_top) : 0;
            }

            PatternRef rf_bound = ValueConverter.castTo(textProps.getProperties().getProperty(322), PatternRef.class);
            if (rf_bound != null) {
                rightBound = rf_bound.getValue();
                // A bound present in the table replaces the spec's width or height. An absent
                // bound keeps the spec value unchanged, with no subtraction of left.
                width = (expandValue(rightBound)) - left;
            }

            rf_bound = ValueConverter.castTo(textProps.getProperties().getProperty(323), PatternRef.class);
            if (rf_bound != null) {
                bottomBound = rf_bound.getValue();
                height = (expandValue(bottomBound)) - top;
            }

            if ((rf_bound = ValueConverter.castTo(textProps.getProperties().getProperty(339), PatternRef.class)) != null) {
                xIndex = rf_bound.getValue();
            } else {
                xIndex = -1;
            }

            if ((rf_bound = ValueConverter.castTo(textProps.getProperties().getProperty(340), PatternRef.class)) != null) {
                yIndex = rf_bound.getValue();
            } else {
                yIndex = -1;
            }

            // Same reshaping as the first constructor, but the ratio comes from the spec's
            // geometry size instead of an anchor. Example: a spec of 300 by 100 with width =
            // height = 21600 gives width = 21600 * 300 / 100 = 64800.
            if (xIndex > -1 && yIndex > -1 && width == height) {
                if (shapeSpec.getGeometryWidth() < shapeSpec.getGeometryHeight()) {
                    height = width * shapeSpec.getGeometryHeight() / shapeSpec.getGeometryWidth();
                } else {
                    width = height * shapeSpec.getGeometryWidth() / shapeSpec.getGeometryHeight();
                }
            }

            elementType = 4;
            PatternRef rf_eltType = ValueConverter.castTo(textProps.getProperties().getProperty(324), PatternRef.class);
            if (rf_eltType != null) {
                elementType = rf_eltType.getValue();
            }
        }

        // The vertex table comes from property 325 when present. Segments, guides and rectangles
        // are taken from the spec in both cases.
        if (!useProps || textProps.getProperties().getProperty(325) == null) {
            vertices = shapeSpec.getVertexTable();
        } else {
            vertices = ValueConverter.castTo(textProps.getProperties().getProperty(325), ElementTable.class);
        }

        segments = shapeSpec.getSegmentTable();
        guideArray = shapeSpec.getGuideTable();
        connectionSites = shapeSpec.getRectTable();

        if (!useProps || textProps.getProperties().getProperty(337) == null) {
            // Without a 337 property, the spec's connection-site table fills the adjustHandles
            // field, which readAdjustHandles turns into connection sites.
            adjustHandles = shapeSpec.getConnectionSiteTable();
        } else {
            adjustHandles = ValueConverter.castTo(textProps.getProperties().getProperty(337), ElementTable.class);
        }

        buildGeometry();
    }

    /**
     * readSegments needs pathValues and the guides list. resolveGuides needs the paths and
     * produces flags. readConnectionSites needs the guide array stored just before it and those
     * flags. remapGuideIndices rewrites slot references in everything produced earlier, so it runs
     * last.
     */
    private void buildGeometry() {
        getGeometry().setShapeType(0);
        readVertices();
        readGuides();
        readSegments();
        resolveGuides();
        // The resolved list is copied into the geometry here; readConnectionSites and
        // remapGuideIndices work on this array rather than on the list.
        getGeometry().setGuides(getGuides().toArray(new GeometryFormula[0]));
        readConnectionSites();
        readAdjustHandles();
        remapGuideIndices();
    }

    /**
     * Unpacks each vertex into an x,y pair. Sizes 4 and 65520 hold two 16-bit halves, low half x,
     * taken unsigned, so 0xFFFF gives 65535. Size 8 holds two 32-bit halves, low word x and high
     * word y, both signed, and only this form can reach the reference-coded range of expandValue.
     * A null table or any other size leaves pathValues null.
     */
    private void readVertices() {
        if (vertices == null) {
            return;
        }
        if ((vertices.getElementSize() & 0xffff) != 4 && (vertices.getElementSize() & 0xffff) != 8 && (vertices.getElementSize() & 0xffff) != 65520) {
            pathValues = null;
            return;
        }

        // Two longs per element, with the count read as unsigned 16-bit, so a count of 5 gives 10
        // values.
        pathValues = new long[(vertices.getElementCount() & 0xffff) * 2];
        if ((vertices.getElementSize() & 0xffff) == 4 || (vertices.getElementSize() & 0xffff) == 65520) {
            for (int i = 0; i < (vertices.getElementCount() & 0xffff); ++i) {
                // The mask keeps the element as an unsigned 32-bit value before it is split into
                // halves.
                long args = vertices.getElement(i) & 0xFFFFFFFFL;
                pathValues[2 * i] = expandValue((int)((args & 0xFFFFFFFFL) & 0xffff));
                pathValues[2 * i + 1] = expandValue((int)((args & 0xFFFFFFFFL) >> 16));
            }
        } else {
            for (int i = 0; i < (vertices.getElementCount() & 0xffff); ++i) {
                long args = vertices.getElement(i);
                pathValues[2 * i] = expandValue((int)(args & 0xffffffffL));
                pathValues[2 * i + 1] = expandValue((int)(args >> 32));
            }
        }
    }

    /**
     * Turns each guide record into a GeometryFormula. Each of the three parameters is either a
     * literal unsigned 16-bit value or, when its ref flag is set, a slot or adjust reference from
     * decodeGuideRef. The record's operation, 0 to 16, picks an operator code and may fold fixed
     * constants in through evaluateFormula. An operation outside that range leaves its entry null.
     */
    private void readGuides() {
        // A fresh list is set even when there is no table, so later steps get a non-null, possibly
        // empty guides list.
        setGuides(new List<GeometryFormula>());
        if (guideArray == null || (guideArray.getElementCount() & 0xffff) == 0) {
            return;
        }

        int maxIndex = -1;

        // A non-empty table whose elements are not 8 bytes throws PptReadException before any
        // guide is built.
        if ((guideArray.getElementSize() & 0xffff) != 8) {
            throw new PptReadException("Wrong SG structure size in IMsoArray.");
        }

        // Pre-filling with nulls lets set_Item place each formula at its own index, keeping entry
        // i aligned with slot i + 11.
        for (int i = 0; i < (guideArray.getElementCount() & 0xffff); ++i) {
            getGuides().addItem(null);
        }

        for (int i = 0; i < (guideArray.getElementCount() & 0xffff); ++i) {
            SgStructure t_sg = new SgStructure(guideArray.getElementBytes(i));

            int[] maxIndexRef = { maxIndex }; // holds maxIndex by reference

            // Example: a referenced parameter of 1026 becomes the reference for slot 13 (guide 2),
            // 322 becomes slot 9, and 330 becomes adjust index 3, raising maxIndex to at least 3.
            long a0 = t_sg.isParam1Ref() ? decodeGuideRef(t_sg.getParam1() & 0xffff, maxIndexRef) : t_sg.getParam1() & 0xffff;

            long a1 = t_sg.isParam2Ref() ? decodeGuideRef(t_sg.getParam2() & 0xffff, maxIndexRef) : t_sg.getParam2() & 0xffff;

            long a2 = t_sg.isParam3Ref() ? decodeGuideRef(t_sg.getParam3() & 0xffff, maxIndexRef) : t_sg.getParam3() & 0xffff;
            maxIndex = maxIndexRef[0];

            // Names follow the record index, so G3 is slot 14; remapGuideIndices later moves
            // formulas without renaming them.
            String gName = StringExtensions.concat("G", IntegerParser.toString(i));

            switch (t_sg.getOperation()) {
                case 0:
                    getGuides().set_Item(i, new GeometryFormula(gName, (byte) 1, a0, a1, a2));
                    break;
                case 1:
                    // Operation 1 maps to operator 0, with a third argument of 0 replaced by 1.
                    getGuides().set_Item(i, new GeometryFormula(gName, (byte) 0, a0, a1, a2 == 0 ? 1 : a2));
                    break;
                case 2:
                    // Operation 2 keeps a0 and a1 but fixes the third argument at 2. Operations 3
                    // and 13 keep only a0, and operations 4 and 5 drop a2.
                    getGuides().set_Item(i, new GeometryFormula(gName, (byte) 2, a0, a1, 2));
                    break;
                case 3:
                    getGuides().set_Item(i, new GeometryFormula(gName, (byte) 4, a0, 0, 0));
                    break;
                case 4:
                    getGuides().set_Item(i, new GeometryFormula(gName, (byte) 9, a0, a1, 0));
                    break;
                case 5:
                    getGuides().set_Item(i, new GeometryFormula(gName, (byte) 8, a0, a1, 0));
                    break;
                case 6:
                    getGuides().set_Item(i, new GeometryFormula(gName, (byte) 3, a0, a1, a2));
                    break;
                case 7:
                    getGuides().set_Item(i, new GeometryFormula(gName, (byte) 10, a0, a1, a2));
                    break;
                case 8:
                    // Operations 8, 9, 10 and 16 evaluate part of the formula at once, using
                    // operator 0 with 65536 and 60000. The stored formula therefore holds an
                    // already evaluated argument.
                    getGuides().set_Item(i, new GeometryFormula(gName, (byte) 0, evaluateFormula(guides, (byte) 5, a0, a1, 0), 65536, 60000));
                    break;
                case 9:
                    getGuides().set_Item(i, new GeometryFormula(gName, (byte) 13, a0, evaluateFormula(guides, (byte) 0, a1, 60000, 65536), 0));
                    break;
                case 10:
                    getGuides().set_Item(i, new GeometryFormula(gName, (byte) 7, a0, evaluateFormula(guides, (byte) 0, a1, 60000, 65536), 0));
                    break;
                case 11:
                    getGuides().set_Item(i, new GeometryFormula(gName, (byte) 6, a0, a1, a2));
                    break;
                case 12:
                    getGuides().set_Item(i, new GeometryFormula(gName, (byte) 12, a0, a1, a2));
                    break;
                case 13:
                    getGuides().set_Item(i, new GeometryFormula(gName, (byte) 14, a0, 0, 0));
                    break;
                case 14:
                    // Operation 14 nests two evaluations: operator 1 on a1 and a2, then operator 0
                    // of 65536 with that result and 1. It stores operator 1 of a0 with the
                    // outcome.
                    getGuides().set_Item(i, new GeometryFormula(gName, (byte) 1, a0, evaluateFormula(guides, (byte) 0, 65536, evaluateFormula(guides, (byte) 1, a1, 0, a2), 1), 0));
                    break;
                case 15:
                {
                    // Operation 15 first derives sx from a0 and a1, then chains operators 0, 1 and
                    // 14 on sx. It stores operator 0 of a2 with the chained value.
                    long sx = evaluateFormula(guides, (byte) 0, a0, 1, a1);
                    getGuides().set_Item(i, new GeometryFormula(gName, (byte) 0, a2,
                            evaluateFormula(guides, (byte) 14, evaluateFormula(guides, (byte) 1, 1, 0, evaluateFormula(guides, (byte) 0, sx, sx, 1)), 0, 0), 1));
                }
                break;
                case 16:
                    getGuides().set_Item(i, new GeometryFormula(gName, (byte) 15, a0, evaluateFormula(guides, (byte) 0, a1, 60000, 65536), 0));
                    break;
                // Unknown operations keep the null placeholder at this index.
                default:
                    break;
            }
        }

        // maxIndex stays -1 unless some parameter referenced an adjust value. When one did, the
        // geometry gets an AdjustValue array of maxIndex + 1 slots, for example 4 for a highest
        // index of 3.
        if (maxIndex >= 0) {
            getGeometry().setPoints(new AdjustValue[maxIndex + 1]);
        }
    }

    /**
     * Converts the expanded vertices into PathData objects. The segment table drives this as a
     * command stream; without one, a single path is shaped by elementType. Commands go to cmds (1
     * start, 2 plus two values, 5 plus six, 3 plus four, 4 plus four, 0 close) and their values to
     * coords. coordOffset walks pathValues and must stay in step with what each entry consumes. A
     * path is flushed at each type 4 entry and at the end.
     */
    private void readSegments() {
        if (pathValues == null) {
            return;
        }
        List<PathData> paths = new List<PathData>();
        List<Long> coords = new List<Long>(pathValues.length + 16);
        List<Byte> cmds = new List<Byte>();

        // fillMode, stroke and extrusion belong to the path under construction and reset to 1,
        // true and true after each flush. beginning stays true until the current path has a start
        // point.
        int fillMode = 1;
        boolean stroke = true;
        boolean extrusion = true;
        int startCoord = 0;

        int coordOffset = 0;
        int currSegIndex = 0;
        boolean beginning = true;
        int i = 0;

        // The table branch runs only when the segment table has entries; otherwise the elementType
        // fallback below is used.
        if (segments != null && (segments.getElementCount() & 0xffff) != 0) {
            while (currSegIndex < (segments.getElementCount() & 0xffff)) {
                try {
                    // Only the low 16 bits of each entry are decoded, and the escape branch casts
                    // types 5 and 6 to EscapePathInfo.
                    PathInfo seg = PathInfo.decode((int)(segments.getElement(currSegIndex++) & 0xffffL));

                    // Running out of vertices while a type 0, 1 or 2 entry still asks for segments
                    // discards all collected values and finished paths and ends the loop. Because
                    // startCoord and coords are then both 0, the geometry gets an empty path
                    // array.
                    if (coordOffset >= pathValues.length - 1 && (seg.getSegments() & 255) > 0 && (seg.getType() < 3)) {
                        coords.clear();
                        paths.clear();
                        break;
                    }

                    switch (seg.getType()) {
                        case 0:
                            // A line entry is skipped, without consuming vertices, when at least
                            // two commands exist and the last one is 4.
                            if (cmds.size() <= 1 || (byte) cmds.get_Item(cmds.size() - 1) != 4) {
                                // The first drawing entry of a path also emits command 1 and
                                // consumes one point as the start.
                                if (beginning) {
                                    cmds.addItem((byte)1);
                                    // The start point is adjusted inside pathValues itself, so
                                    // later reads of it, such as the default escape case reading
                                    // the previous point, see the adjusted value.
                                    pathValues[coordOffset] = left == 0 ? pathValues[coordOffset] :
                                            evaluateFormula(guides, (byte) 1, pathValues[coordOffset], 0, left);
                                    pathValues[coordOffset + 1] = top == 0 ? pathValues[coordOffset + 1] :
                                            evaluateFormula(guides, (byte) 1, pathValues[coordOffset + 1], 0, top);
                                    addRange(coords, pathValues, coordOffset, 2);
                                    coordOffset += 2;
                                    beginning = false;
                                }
                                // Each line consumes 2 values. Example: a count of 3 emits three 2
                                // commands and advances coordOffset by 6.
                                addSegments((byte)2, cmds, coords, pathValues, seg.getSegments() & 255, coordOffset, 2, false);
                                coordOffset += 2 * (seg.getSegments() & 255);
                            }
                            break;
                        case 1:
                            if (beginning) {
                                cmds.addItem((byte)1);
                                pathValues[coordOffset] = left == 0 ? pathValues[coordOffset] :
                                        evaluateFormula(guides, (byte) 1, pathValues[coordOffset], 0, left);
                                pathValues[coordOffset + 1] = top == 0 ? pathValues[coordOffset + 1] :
                                        evaluateFormula(guides, (byte) 1, pathValues[coordOffset + 1], 0, top);
                                addRange(coords, pathValues, coordOffset, 2);
                                coordOffset += 2;
                                beginning = false;
                            }
                            // Each curve consumes 6 values, so a count of 2 advances coordOffset
                            // by 12.
                            addSegments((byte)5, cmds, coords, pathValues, seg.getSegments() & 255, coordOffset, 6, false);
                            coordOffset += 6 * (seg.getSegments() & 255);
                            break;
                        case 2:
                            // Type 2 opens a new start point at the next vertex whether or not the
                            // path already has one.
                            cmds.addItem((byte)1);
                            pathValues[coordOffset] = left == 0 ? pathValues[coordOffset] :
                                    evaluateFormula(guides, (byte) 1, pathValues[coordOffset], 0, left);
                            pathValues[coordOffset + 1] = top == 0 ? pathValues[coordOffset + 1] :
                                    evaluateFormula(guides, (byte) 1, pathValues[coordOffset + 1], 0, top);
                            addRange(coords, pathValues, coordOffset, 2);
                            coordOffset += 2;
                            beginning = false;
                            break;
                        case 3:
                            // Before closing, leftover vertices are drained as line commands when
                            // more than two values remain. This happens if currSegIndex, already
                            // past this entry, is the last index, or if the entry after it shifts
                            // right by 13 to 4. Example: 10 values with coordOffset 4 drain the
                            // points at 4, 6 and 8 as three lines.
                            if (coordOffset < pathValues.length - 2 && (currSegIndex == (segments.getElementCount() & 0xffff) - 1 || (int)(segments.getElement(currSegIndex + 1) >> 13) == 4)) {
                                while (coordOffset < pathValues.length - 1) {
                                    addSegments((byte)2, cmds, coords, pathValues, 1, coordOffset, 2, false);
                                    coordOffset += 2;
                                }
                            }
                            cmds.addItem((byte)0);
                            break;
                        case 4:
                            // A path is flushed only when it has both commands and values; the
                            // per-path state resets regardless.
                            if (cmds.size() > 0 && coords.size() > 0) {
                                paths.addItem(new PathData(ValueHelper.toByteArray(cmds), coords, 0, coords.size(), width, height, (byte) fillMode, stroke, extrusion));
                            }
                            fillMode = 1;
                            stroke = true;
                            extrusion = true;
                            cmds.clear();
                            coords.clear();
                            startCoord = coords.size();
                            beginning = true;
                            break;
                        case 5:
                        case 6:
                            EscapePathInfo escSeg = (EscapePathInfo)seg;
                            switch (escSeg.getEscapeType()) {
                                case 1:
                                case 2:
                                    // Each group of three in the count consumes six values: two
                                    // adjusted points, then two raw angles. It emits a 1 or 2
                                    // command to the first point, then a 3 command with the second
                                    // point and both angles. A count of 6 consumes 12 values,
                                    // while a count not divisible by 3 is skipped without
                                    // consuming anything.
                                    if ((escSeg.getSegments() & 255) != 0 && (escSeg.getSegments() & 255) % 3 == 0) {
                                        for (int remaining = escSeg.getSegments() & 255; remaining > 0; remaining -= 3) {
                                            long arcX = left == 0 ? pathValues[coordOffset++] :
                                                    evaluateFormula(guides, (byte) 1, pathValues[coordOffset++], 0, left);
                                            long arcY = top == 0 ? pathValues[coordOffset++] :
                                                    evaluateFormula(guides, (byte) 1, pathValues[coordOffset++], 0, top);
                                            long radiusX = left == 0 ? pathValues[coordOffset++] :
                                                    evaluateFormula(guides, (byte) 1, pathValues[coordOffset++], 0, left);
                                            long radiusY = top == 0 ? pathValues[coordOffset++] :
                                                    evaluateFormula(guides, (byte) 1, pathValues[coordOffset++], 0, top);
                                            long startAngle = pathValues[coordOffset++];
                                            long sweepAngle = pathValues[coordOffset++];
                                            if (beginning) {
                                                cmds.addItem((byte)1);
                                                beginning = false;
                                            } else {
                                                cmds.addItem((byte)2);
                                            }
                                            coords.addItem(arcX);
                                            coords.addItem(arcY);
                                            cmds.addItem((byte)3);
                                            coords.addItem(radiusX);
                                            coords.addItem(radiusY);
                                            // angles in degrees are converted to radians
                                            coords.addItem(ValueConverter.toInt64(0.017453292519943295 * startAngle, 14));
                                            coords.addItem(ValueConverter.toInt64(0.017453292519943295 * sweepAngle, 14));
                                        }
                                    }
                                    break;
                                case 3:
                                case 4:
                                case 5:
                                case 6:
                                    // A count of exactly 2 consumes four values. It emits command
                                    // 1 at cx and operator 2 of hRadius, cy and 2, then a 3
                                    // command ending in 0 and 21600000. This branch emits command
                                    // 1 regardless of beginning and leaves beginning unchanged.
                                    if ((escSeg.getSegments() & 255) == 2) {
                                        long wRadius = left == 0 ? pathValues[coordOffset++] :
                                                evaluateFormula(guides, (byte) 1, pathValues[coordOffset++], 0, left);
                                        long hRadius = top == 0 ? pathValues[coordOffset++] :
                                                evaluateFormula(guides, (byte) 1, pathValues[coordOffset++], 0, top);
                                        long cx = left == 0 ? pathValues[coordOffset++] :
                                                evaluateFormula(guides, (byte) 1, pathValues[coordOffset++], 0, left);
                                        long cy = top == 0 ? pathValues[coordOffset++] :
                                                evaluateFormula(guides, (byte) 1, pathValues[coordOffset++], 0, top);
                                        cmds.addItem((byte)1);
                                        coords.addItem(cx);
                                        coords.addItem(evaluateFormula(guides, (byte) 2, hRadius, cy, 2));
                                        cmds.addItem((byte)3);
                                        long eRx = evaluateFormula(guides, (byte) 1, cx, 0, wRadius);
                                        long eRy = evaluateFormula(guides, (byte) 1, cy, 0, hRadius);
                                        coords.addItem(evaluateFormula(guides, (byte) 0, eRx, 1, 2));
                                        coords.addItem(evaluateFormula(guides, (byte) 0, eRy, 1, 2));
                                        coords.addItem(0L);
                                        coords.addItem(21600000L);
                                        break;
                                    }
                                    // Any other count must be a multiple of 4. Each group of four
                                    // consumes eight adjusted values.
                                    if ((escSeg.getSegments() & 255) % 4 != 0) {
                                        throw new com.aspose.slides.exceptions.Exception("Invalid data autoshape segment" + escSeg);
                                    }
                                    for (int remaining = escSeg.getSegments() & 255; remaining > 0; remaining -= 4) {
                                        long wRadius = left == 0 ? pathValues[coordOffset++] :
                                                evaluateFormula(guides, (byte) 1, pathValues[coordOffset++], 0, left);
                                        long hRadius = top == 0 ? pathValues[coordOffset++] :
                                                evaluateFormula(guides, (byte) 1, pathValues[coordOffset++], 0, top);
                                        long stX = left == 0 ? pathValues[coordOffset++] :
                                                evaluateFormula(guides, (byte) 1, pathValues[coordOffset++], 0, left);
                                        long stY = top == 0 ? pathValues[coordOffset++] :
                                                evaluateFormula(guides, (byte) 1, pathValues[coordOffset++], 0, top);
                                        long endX = left == 0 ? pathValues[coordOffset++] :
                                                evaluateFormula(guides, (byte) 1, pathValues[coordOffset++], 0, left);
                                        long endY = top == 0 ? pathValues[coordOffset++] :
                                                evaluateFormula(guides, (byte) 1, pathValues[coordOffset++], 0, top);
                                        long arcEndX = left == 0 ? pathValues[coordOffset++] :
                                                evaluateFormula(guides, (byte) 1, pathValues[coordOffset++], 0, left);
                                        long arcEndY = top == 0 ? pathValues[coordOffset++] :
                                                evaluateFormula(guides, (byte) 1, pathValues[coordOffset++], 0, top);
                                        if (beginning) {
                                            cmds.addItem((byte)1);
                                            beginning = false;
                                        } else {
                                            cmds.addItem((byte)2);
                                        }
                                        // The emitted point is endX,endY. The 3 command then gets
                                        // two radius values from operators 1 and 0, plus a start
                                        // angle computed with operator 5 from endX,endY relative
                                        // to cStX,cStY. It also gets a swing, the difference
                                        // between the end and start angles.
                                        coords.addItem(endX);
                                        coords.addItem(endY);
                                        cmds.addItem((byte)3);

                                        long eRx = evaluateFormula(guides, (byte) 1, stX, 0, wRadius);
                                        long eRy = evaluateFormula(guides, (byte) 1, stY, 0, hRadius);
                                        coords.addItem(evaluateFormula(guides, (byte) 0, eRx, 1, 2));
                                        coords.addItem(evaluateFormula(guides, (byte) 0, eRy, 1, 2));

                                        long cStX = evaluateFormula(guides, (byte) 2, wRadius, stX, 2);
                                        long cStY = evaluateFormula(guides, (byte) 2, hRadius, stY, 2);

                                        long sigStX = evaluateFormula(guides, (byte) 1, endX, 0, cStX);
                                        long sigStY = evaluateFormula(guides, (byte) 1, endY, 0, cStY);
                                        long sigEndX = evaluateFormula(guides, (byte) 1, arcEndX, 0, cStX);
                                        long sigEndY = evaluateFormula(guides, (byte) 1, arcEndY, 0, cStY);

                                        long stRad = evaluateFormula(guides, (byte) 5, sigStX, sigStY, 0);
                                        long swRad = evaluateFormula(guides, (byte) 5, sigEndX, sigEndY, 0);
                                        coords.addItem(stRad);
                                        long swingAng = evaluateFormula(guides, (byte) 1, swRad, 0, stRad);

                                        // A zero swing is stored as is. Otherwise, types 5 and 6
                                        // build operator 1 of the swing with 21600000 as second
                                        // argument and pass it third to operator 3. Types 3 and 4
                                        // use 21600000 as the third argument and pass the result
                                        // second.
                                        if (swingAng == 0) {
                                            coords.addItem(swingAng);
                                        } else if (escSeg.getEscapeType() == 5 || escSeg.getEscapeType() == 6) {
                                            coords.addItem(evaluateFormula(guides, (byte) 3, swingAng, swingAng,
                                                    evaluateFormula(guides, (byte) 1, swingAng, 21600000, 0)));
                                        } else {
                                            coords.addItem(evaluateFormula(guides, (byte) 3, swingAng,
                                                    evaluateFormula(guides, (byte) 1, swingAng, 0, 21600000), swingAng));
                                        }
                                    }
                                    break;
                                case 9:
                                {
                                    // Each count consumes four adjusted values and emits one
                                    // command 4 carrying both points; a count of 0 consumes
                                    // nothing.
                                    int remaining = escSeg.getSegments() & 255;
                                    if (remaining == 0) {
                                        break;
                                    }
                                    while (remaining-- > 0) {
                                        long x1 = left == 0 ? pathValues[coordOffset++] :
                                                evaluateFormula(guides, (byte) 1, pathValues[coordOffset++], 0, left);
                                        long y1 = top == 0 ? pathValues[coordOffset++] :
                                                evaluateFormula(guides, (byte) 1, pathValues[coordOffset++], 0, top);
                                        long x2 = left == 0 ? pathValues[coordOffset++] :
                                                evaluateFormula(guides, (byte) 1, pathValues[coordOffset++], 0, left);
                                        long y2 = top == 0 ? pathValues[coordOffset++] :
                                                evaluateFormula(guides, (byte) 1, pathValues[coordOffset++], 0, top);


                                        cmds.addItem((byte)4);
                                        coords.addItem(x1);
                                        coords.addItem(y1);
                                        coords.addItem(x2);
                                        coords.addItem(y2);
                                    }
                                    break;
                                }
                                case 10:
                                    // These escape types change only the current path's fill or
                                    // stroke setting, emitting no command and consuming no values.
                                    fillMode = 0;
                                    break;
                                case 11: //non-stroke
                                    stroke = false;
                                    break;
                                default:
                                {
                                    // Any other escape type with a nonzero count emits six-value 5
                                    // commands, built from the previous point x1,y1 and each
                                    // following point.
                                    if ((escSeg.getSegments() & 255) == 0) {
                                        break;
                                    }
                                    if (beginning) {
                                        cmds.addItem((byte)1);
                                        addRange(coords, pathValues, coordOffset, 2);
                                        coordOffset += 2;
                                        beginning = false;
                                    }
                                    // x1,y1 is the point just before coordOffset, which is why a
                                    // start point is emitted first when the path has none. x2,y2
                                    // only looks ahead and is read again as the first point of the
                                    // loop below.
                                    long x1 = pathValues[coordOffset - 2];
                                    long y1 = pathValues[coordOffset - 1];
                                    long x2 = pathValues[coordOffset];
                                    long y2 = pathValues[coordOffset + 1];
                                    long dx = evaluateFormula(guides, (byte) 1, x2, 0, x1);
                                    long dy = evaluateFormula(guides, (byte) 1, y2, 0, y1);

                                    // Escape type 7 flips the sign factor to -1; every other type
                                    // reaching here uses 1.
                                    long f = escSeg.getEscapeType() != 7 ? 1 : -1;
                                    long a = evaluateFormula(guides, (byte) 3,
                                            evaluateFormula(guides, (byte) 0, dx, dy, 1), f, -f);
                                    int remaining = escSeg.getSegments() & 255;

                                    // Each count consumes one point xs,ys and emits a 5 command.
                                    // Its first four values are chosen through operator 3 by dist,
                                    // and its last two are xs,ys.
                                    while (remaining-- > 0) {
                                        long xs = pathValues[coordOffset++];
                                        long ys = pathValues[coordOffset++];
                                        long dxs = evaluateFormula(guides, (byte) 1, xs, 0, x1);
                                        long dys = evaluateFormula(guides, (byte) 1, ys, 0, y1);

                                        long dist = evaluateFormula(guides, (byte) 0, dxs, dys, a);

                                        long x0 = evaluateFormula(guides, (byte) 0, dxs, 1, 2);
                                        long y0 = evaluateFormula(guides, (byte) 0, dys, 1, 2);

                                        cmds.addItem((byte)5);
                                        long bxs = evaluateFormula(guides, (byte) 3, dist, x1, evaluateFormula(guides, (byte) 1, x1, x0, 0));
                                        coords.addItem(bxs);
                                        bxs = evaluateFormula(guides, (byte) 3, dist, evaluateFormula(guides, (byte) 1, y1, y0, 0), y1);
                                        coords.addItem(bxs);
                                        bxs = evaluateFormula(guides, (byte) 3, dist, evaluateFormula(guides, (byte) 1, xs, 0, x0), xs);
                                        coords.addItem(bxs);
                                        bxs = evaluateFormula(guides, (byte) 3, dist, ys, evaluateFormula(guides, (byte) 1, ys, 0, y0));
                                        coords.addItem(bxs);
                                        coords.addItem(xs);
                                        coords.addItem(ys);
                                    }
                                    break;
                                }
                            }
                            break;
                    }
                } catch (RuntimeException e) {
                    // A failing entry, such as one indexing past pathValues, is handed to
                    // ValueHelper.swallow instead of propagating here. Commands and values it
                    // added before failing stay in the lists.
                    com.aspose.slides.internal.openxml.ValueHelper.swallow(e);
                }
            }
        } else {
            // Without a segment table, at least two points are needed; fewer than 4 values return
            // before setPaths, leaving the geometry's paths as they were.
            if (pathValues.length < 4) {
                return;
            }
            cmds.addItem((byte)1);
            // The first point is offset by left and top as in the table branch, but only into
            // coords; pathValues keeps the value as read.
            coords.addItem(left == 0 ? pathValues[coordOffset] : evaluateFormula(guides, (byte) 1, pathValues[coordOffset], 0, left));
            coords.addItem(top == 0 ? pathValues[coordOffset + 1] : evaluateFormula(guides, (byte) 1, pathValues[coordOffset + 1], 0, top));
            coordOffset += 2;
            // Example: 10 values with elementType 0 give (10 - 2) / 2 = 4 lines. 16 values with
            // elementType 2 give (16 - 2) / 6 = 2 curves, leaving the last 2 values unused.
            switch (elementType) {
                case 0: // lines
                {
                    int segCount = (pathValues.length - coordOffset) / 2;
                    addSegments((byte)2, cmds, coords, pathValues, segCount, coordOffset, 2, false);
                }
                break;
                case 1: // closed lines
                {
                    int segCount = (pathValues.length - coordOffset) / 2;
                    addSegments((byte)2, cmds, coords, pathValues, segCount, coordOffset, 2, true);
                }
                break;
                case 2: // beziers
                {
                    int segCount = (pathValues.length - coordOffset) / 6;
                    addSegments((byte)5, cmds, coords, pathValues, segCount, coordOffset, 6, false);
                }
                break;
                case 3: // closed beziers
                {
                    int segCount = (pathValues.length - coordOffset) / 6;
                    addSegments((byte)5, cmds, coords, pathValues, segCount, coordOffset, 6, true);
                }
                break;
                // Other types, including the default 4, keep only the start point; the capacity
                // call affects the storage of cmds, not its contents.
                default:
                    cmds.setCapacity(pathValues.length / 2);
                    break;
            }

            // Every elementType except 4 flushes its path here; for 4, the lone start point is
            // flushed by the final check below.
            if (elementType != 4) {
                paths.addItem(new PathData(ValueHelper.toByteArray(cmds), coords, 0, coords.size(), width, height, (byte) fillMode, stroke, extrusion));
                cmds.clear();
                coords.clear();
                startCoord = coords.size();
            }
        }
        // startCoord is 0 at this point, so any remaining value flushes one last path before the
        // array is stored.
        if (startCoord < coords.size()) {
            paths.addItem(new PathData(ValueHelper.toByteArray(cmds), coords, 0, coords.size(), width, height, (byte) fillMode, stroke, extrusion));
        }
        getGeometry().setPaths(paths.toArray(new PathData[] {}));
    }

    /**
     * Works out, in repeated passes, which guides can be evaluated from slots already resolved. It
     * marks those in flags and replaces their arguments with concrete values through
     * resolveSpecialValue. It then flags paths whose size or coordinates depend on the bounds
     * slots and hands them to PathData.remapIndices. Guides that depend on an unresolved guide,
     * such as those in a reference cycle, stay unmarked.
     */
    private void resolveGuides() {
        setFlags(new byte[getGuides().size() + 11]);

        int firstUnresolved = 0;
        int lastResolved = -1;

        // Set all predefined values to resolved
        for (int i = 0; i < 11; ++i) {
            // Slots 0 to 10 are resolved from the start, so references to them never hold a guide
            // back.
            getFlags()[i] = 0x10;
        }

        // Mark the geometry bound entries
        getFlags()[7] |= 0x01;
        // Bounds slots 7 to 10 each get their own bit, which resolved guides inherit by OR.
        getFlags()[8] |= 0x04;
        getFlags()[9] |= 0x02;
        getFlags()[10] |= 0x08;

        // Resolve guides whose arguments are already resolved
        int numResolved = 10;
        // Each pass starts at the lowest unresolved slot found by the previous one. The loop stops
        // when a pass resolves nothing or every slot is resolved, and numResolved starts at 10
        // only to enter the loop.
        while (numResolved > 0 && firstUnresolved < getFlags().length) {
            lastResolved = firstUnresolved;
            firstUnresolved = getFlags().length;
            numResolved = 0;
            // Example: if G0 uses G1 and G1 uses only literals, the first pass resolves slot 12
            // but not 11. The second pass, starting at 11, then resolves G0.
            for (int i = IndexMath.max(lastResolved, 11); i < getFlags().length; ++i) {
                if ((getFlags()[i] & 0x10) == 0x10) {
                    continue;
                }

                // Slot i holds guide i - 11, and its three arguments are tested through getFlag.
                GeometryFormula t_guide = getGuides().get_Item(i - 11);
                byte flag1 = getFlag(getFlags(), t_guide.getArg1());
                byte flag2 = getFlag(getFlags(), t_guide.getArg2());
                byte flag3 = getFlag(getFlags(), t_guide.getArg3());

                if ((flag1 & 0x10) == 0x10 && (flag2 & 0x10) == 0x10 && (flag3 & 0x10) == 0x10) {
                    // The resolved guide carries the union of its arguments' bound bits, so a
                    // guide built on slot 9 through any chain keeps bit 0x02.
                    getFlags()[i] = (byte) (flag1 | flag2 | flag3);
                    numResolved++;

                    // Arguments are rewritten only after all three are resolved. Slot 7 and 8
                    // references become 0, slot 9 becomes width, slot 10 becomes height, and
                    // adjust references go through operator 0; guide references remain references.
                    t_guide.setArg1(resolveSpecialValue(getGuides(), t_guide.getArg1(), width, height));
                    t_guide.setArg2(resolveSpecialValue(getGuides(), t_guide.getArg2(), width, height));
                    t_guide.setArg3(resolveSpecialValue(getGuides(), t_guide.getArg3(), width, height));
                } else if (i < firstUnresolved) {
                    firstUnresolved = i;
                }
            }
        }

        // resolved path & segment Info
        final int errFlag = 0x0f;

        PathData[] t_paths = getGeometry().getPaths();
        if (t_paths != null) {
            for (int currPath = 0; currPath < t_paths.length; currPath++) {
                long[] t_pathAdj = t_paths[currPath].getCoordinates();

                // A path whose size or coordinates depend on flagged entries gets remapped
                boolean invalidPath = t_paths[currPath].getWidth() < -27273042329600L || t_paths[currPath].getHeight() < -27273042329600L;
                if (!invalidPath) {
                    // Check path data for flagged values
                    for (int i = 0; i < t_pathAdj.length; i++) {
                        // Example: the coordinate -27273042329614 decodes to slot 13 (guide 2),
                        // and if flags[13] has bit 0x02 the path is flagged. Slot indexes past the
                        // flags array are ignored.
                        if (t_pathAdj[i] < -27273042329600L) {
                            int index = (int) (-27273042329600L - t_pathAdj[i] - 1);
                            if (index < getFlags().length && (getFlags()[index] & errFlag) != 0) {
                                invalidPath = true;
                                break;
                            }
                        }
                    }
                }

                // Flagged paths are remapped only when an index is missing or width equals height.
                if (invalidPath && (xIndex <= -1 || yIndex <= -1 || width == height)) {
                    t_paths[currPath].remapIndices(getGuides(), getFlags());
                }
            }
        }
    }

    /**
     * Reads each rectangle record as two points, x1,y1 then x2,y2, from four 16-bit fields
     * (element size 8) or four 32-bit fields (size 16). Each coordinate is expanded, passed
     * through KeyedLongTransform with the current guides and flags, and stored in the geometry's
     * rect start and end arrays. A missing or empty table leaves both arrays unset; any other size
     * throws PptReadException.
     */
    private void readConnectionSites() {

        if (connectionSites == null || (connectionSites.getElementCount() & 0xffff) == 0) {
            return;
        }

        if ((connectionSites.getElementSize() & 0xffff) != 8 && (connectionSites.getElementSize() & 0xffff) != 16) {
            throw new PptReadException("Wront element size in IMsoArray p_Inscape_complex property.");
        }
        getGeometry().setRectStarts(new GeometryPoint[connectionSites.getElementCount()]);
        getGeometry().setRectEnds(new GeometryPoint[connectionSites.getElementCount()]);

        // transformations is a list built from the guide array stored by buildGeometry, and it is
        // handed to the transform on every call.
        KeyedLongTransform transform = new KeyedLongTransform(width, height);
        List<GeometryFormula> transformations = new List<GeometryFormula>(ArrayBase.asGenericList(getGeometry().getGuides()));

        for (int i = 0; i < (connectionSites.getElementCount() & 0xffff); i++) {
            int[] t_refsX = new int[] { 0, 0 };
            int[] t_refsY = new int[] { 0, 0 };

            byte[] bytes = connectionSites.getElementBytes(i);
            if ((connectionSites.getElementSize() & 0xffff) == 8) {
                t_refsX[0] = BinaryConverter.readInt16(bytes, 0);
                t_refsY[0] = BinaryConverter.readInt16(bytes, 2);
                t_refsX[1] = BinaryConverter.readInt16(bytes, 4);
                t_refsY[1] = BinaryConverter.readInt16(bytes, 6);
            } else {
                t_refsX[0] = BinaryConverter.readInt32(bytes, 0);
                t_refsY[0] = BinaryConverter.readInt32(bytes, 4);
                t_refsX[1] = BinaryConverter.readInt32(bytes, 8);
                t_refsY[1] = BinaryConverter.readInt32(bytes, 12);
            }

            // x values go through transformLow and y values through transformHigh, both given the
            // flags from resolveGuides, so this step must follow resolveGuides.
            long x1 = transform.transformLow(transformations, expandValue(t_refsX[0]), getFlags());
            long y1 = transform.transformHigh(transformations, expandValue(t_refsY[0]), getFlags());
            if (getGeometry().getRectStarts() != null) {
                getGeometry().getRectStarts()[i] = new GeometryPoint(x1, y1);
            }
            long x2 = transform.transformLow(transformations, expandValue(t_refsX[1]), getFlags());
            long y2 = transform.transformHigh(transformations, expandValue(t_refsY[1]), getFlags());
            if (getGeometry().getRectEnds() != null) {
                getGeometry().getRectEnds()[i] = new GeometryPoint(x2, y2);
            }

            // The geometry's guide array is replaced by the list's contents after every record, so
            // whatever the transform leaves in the list becomes the guide set that
            // remapGuideIndices sees.
            getGeometry().setGuides(transformations.toArray(new GeometryFormula[] {}));
        }
    }

    /**
     * Reads the adjustHandles table as points and stores each as a GeometryConnectionSite with
     * angle 0, replacing the geometry's connection sites. A null table leaves them unchanged, and
     * an unsupported element size sets an empty array.
     */
    private void readAdjustHandles() {
        if (adjustHandles == null) {
            return;
        }
        if ((adjustHandles.getElementSize() & 0xffff) != 4 && (adjustHandles.getElementSize() & 0xffff) != 8 && (adjustHandles.getElementSize() & 0xffff) != 65520) {
            getGeometry().setConnectionSites(new GeometryConnectionSite[] {});
            return;
        }

        GeometryPoint[] t_handles = new GeometryPoint[adjustHandles.getElementCount()];

        // In the 16-bit forms, both halves are sign-extended by the short cast before expandValue.
        // Example: 0xFFFF0010 gives x 16 and y -1.
        if ((adjustHandles.getElementSize() & 0xffff) == 4 || (adjustHandles.getElementSize() & 0xffff) == 65520) {
            for (int i = 0; i < (adjustHandles.getElementCount() & 0xffff); ++i) {
                long args = adjustHandles.getElement(i) & 0xFFFFFFFFL;
                t_handles[i] = new GeometryPoint(expandValue((short) (int) ((args & 0xFFFFFFFFL) & 0xffff)), expandValue((short) (int) ((args & 0xFFFFFFFFL) >> 16)));
            }
        } else {
            for (int i = 0; i < (adjustHandles.getElementCount() & 0xffff); ++i) {
                // In the 8-byte form, the low word is x and the arithmetic shift puts the high
                // word into y, both read as signed ints.
                long args = adjustHandles.getElement(i);
                t_handles[i] = new GeometryPoint(expandValue((int)(args & 0xffffffffL)), expandValue((int)(args >> 32)));
            }
        }

        // The site array is sized by the table's element count, one site per point read.
        getGeometry().setConnectionSites(new GeometryConnectionSite[t_handles.length]);
        for (int i = 0; i < t_handles.length; i++) {
            getGeometry().getConnectionSites()[i] = new GeometryConnectionSite(t_handles[i].getX(), t_handles[i].getY(), 0);
        }
    }

    // Large negative values are mapped to guide references below the reference base.
    private long expandValue(int value) {
        // Inputs from -2147483648 up to -2147479553 are the 4096 values with the sign bit set and
        // a low part below 4096; they become references to slot low part + 11. Example:
        // -2147483646 has low part 2, giving -27273042329600 - 2 - 11 - 1 = -27273042329614, which
        // getFlag reads as slot 13, guide 2. Every other input is returned as a literal.
        if (value < -2147479552) {
            return -27273042329600L - (value & 0x7FFFFFFF) - 11 - 1;
        } else {
            return value;
        }
    }

    /**
     * Maps a referenced guide parameter into the shared encoding. 1024 to 1151 become guide slots
     * 11 to 138. 327 to 334 become adjust indexes 0 to 7 just above 27273042316900 and raise
     * inoutMaxIndex[0], and 320 to 323 become bounds slots 7 to 10. Any other value is returned as
     * a literal, the same as an unreferenced parameter.
     */
    private long decodeGuideRef(int value, int[] inoutMaxIndex) {
        // guide reference
        if (value >= 1024 && value <= 1151) {
            return -27273042329600L - (value - 1024) - 11 - 1;
        }

        // adjust value
        else if (value >= 327 && value <= 334) {
            int index = value - 327;
            if (index > inoutMaxIndex[0]) {
                inoutMaxIndex[0] = index;
            }

            // Example: 327 gives 27273042316901, the smallest value getFlag treats as an adjust
            // reference.
            return index + 27273042316900L + 1;
        }

        // geometry bounds
        else if (value >= 320 && value <= 323) {
            return -27273042329600L - (value - 320 + 7) - 1;
        }

        return value;
    }

    /**
     * Reorders the geometry's guides so each comes after the guides it uses. It runs the same
     * passes as resolveGuides on a local flags array, leaving the flags field as it is, and
     * numbers guides in the order they resolve. Unresolved guides follow in their old order. It
     * then rewrites every slot reference in guide arguments, path coordinates, rectangle points,
     * connection sites and adjust handles through guideIndices. Slots 0 to 10 keep their numbers.
     */
    private void remapGuideIndices() {
        byte[] flags = new byte[getGeometry().getGuides().length + 11];
        int[] guideIndices = new int[getGeometry().getGuides().length + 11];
        GeometryFormula[] rGuides = new GeometryFormula[getGeometry().getGuides().length];
        int guideCount = 0;
        int firstUnresolved = 0;
        int lastResolved = -1;

        // Set all predefined values to resolved
        for (int i = 0; i < 11; ++i) {
            flags[i] = 0x10;
            guideIndices[i] = i;
        }

        int numResolved = 10;
        // t_iter counts passes. A single pass means the new numbering equals the old one, so the
        // early return below skips all rewriting.
        int t_iter = 0;
        while (numResolved > 0 && firstUnresolved < flags.length) {
            t_iter++;
            lastResolved = firstUnresolved;
            firstUnresolved = flags.length;
            numResolved = 0;
            for (int i = IndexMath.max(lastResolved, 11); i < flags.length; ++i) {
                if ((flags[i] & 0x10) == 0x10) {
                    continue;
                }

                GeometryFormula t_guide = getGeometry().getGuides()[i - 11];
                byte flag1 = getFlag(flags, t_guide.getArg1());
                byte flag2 = getFlag(flags, t_guide.getArg2());
                byte flag3 = getFlag(flags, t_guide.getArg3());

                if ((flag1 & 0x10) == 0x10 && (flag2 & 0x10) == 0x10 && (flag3 & 0x10) == 0x10) {
                    flags[i] = (byte) (flag1 | flag2 | flag3);
                    // Example: with G0 using G1, G1 resolves first and gets slot 11 and G0 gets
                    // slot 12, so G0's reference to old slot 12 is rewritten to slot 11.
                    guideIndices[i] = guideCount + 11;
                    rGuides[guideCount++] = t_guide;
                    numResolved++;
                } else if (i < firstUnresolved) {
                    firstUnresolved = i;
                }
            }
        }

        // add unresolved guides
        if (guideCount < rGuides.length) {
            // Guides still unresolved, such as those in a reference cycle, keep their relative
            // order after the resolved ones.
            for (int i = 11; i < flags.length; ++i) {
                if ((flags[i] & 0x10) == 0x10) {
                    continue;
                }

                GeometryFormula t_guide = getGeometry().getGuides()[i - 11];
                guideIndices[i] = guideCount + 11;
                rGuides[guideCount++] = t_guide;
            }
        }

        if (t_iter == 1) {
            return;
        }

        // remap index
        getGeometry().setGuides(rGuides);
        for (int i = 0; i < getGeometry().getGuides().length; i++) {
            GeometryFormula guide = getGeometry().getGuides()[i];
            guide.setArg1(remapValue(guideIndices, guide.getArg1()));
            guide.setArg2(remapValue(guideIndices, guide.getArg2()));
            guide.setArg3(remapValue(guideIndices, guide.getArg3()));
        }

        for (int i = 0; i < getGeometry().getPaths().length; i++) {
            long[] t_coords = getGeometry().getPaths()[i].getCoordinates();
            for (int j = 0; j < t_coords.length; j++) {
                t_coords[j] = remapValue(guideIndices, t_coords[j]);
            }
        }

        if (getGeometry().getRectStarts() != null) {
            for (int i = 0; i < getGeometry().getRectStarts().length; i++) {
                getGeometry().getRectStarts()[i].setX(remapValue(guideIndices, getGeometry().getRectStarts()[i].getX()));
                getGeometry().getRectStarts()[i].setY(remapValue(guideIndices, getGeometry().getRectStarts()[i].getY()));
            }
        }

        if (getGeometry().getRectEnds() != null) {
            for (int i = 0; i < getGeometry().getRectEnds().length; i++) {
                getGeometry().getRectEnds()[i].setX(remapValue(guideIndices, getGeometry().getRectEnds()[i].getX()));
                getGeometry().getRectEnds()[i].setY(remapValue(guideIndices, getGeometry().getRectEnds()[i].getY()));
            }
        }

        // Connection-site angles go through the same mapping as positions, so an angle may itself
        // be a slot reference.
        if (getGeometry().getConnectionSites() != null) {
            for (int i = 0; i < getGeometry().getConnectionSites().length; i++) {
                getGeometry().getConnectionSites()[i].getPosition().setX(remapValue(guideIndices, getGeometry().getConnectionSites()[i].getPosition().getX()));
                getGeometry().getConnectionSites()[i].getPosition().setY(remapValue(guideIndices, getGeometry().getConnectionSites()[i].getPosition().getY()));
                getGeometry().getConnectionSites()[i].setAngle(remapValue(guideIndices, getGeometry().getConnectionSites()[i].getAngle()));
            }
        }

        // Handles are taken from the geometry as they stand; each position and all six guide
        // fields go through the same mapping.
        if (getGeometry().getAdjustHandles() != null) {
            for (int i = 0; i < getGeometry().getAdjustHandles().length; i++) {
                getGeometry().getAdjustHandles()[i].handlePosition.setX(remapValue(guideIndices, getGeometry().getAdjustHandles()[i].handlePosition.getX()));
                getGeometry().getAdjustHandles()[i].handlePosition.setY(remapValue(guideIndices, getGeometry().getAdjustHandles()[i].handlePosition.getY()));
                getGeometry().getAdjustHandles()[i].guideX2 = remapValue(guideIndices, getGeometry().getAdjustHandles()[i].guideX2);
                getGeometry().getAdjustHandles()[i].guideX3 = remapValue(guideIndices, getGeometry().getAdjustHandles()[i].guideX3);
                getGeometry().getAdjustHandles()[i].guideY2 = remapValue(guideIndices, getGeometry().getAdjustHandles()[i].guideY2);
                getGeometry().getAdjustHandles()[i].guideY3 = remapValue(guideIndices, getGeometry().getAdjustHandles()[i].guideY3);
                getGeometry().getAdjustHandles()[i].guideX1 = remapValue(guideIndices, getGeometry().getAdjustHandles()[i].guideX1);
                getGeometry().getAdjustHandles()[i].guideY1 = remapValue(guideIndices, getGeometry().getAdjustHandles()[i].guideY1);
            }
        }
    }

    /**
     * Replaces bounds slot references with concrete values. Slots 7 and 8 (encoded -27273042329608
     * and -27273042329609) give 0, slot 9 gives width and slot 10 gives height. An adjust
     * reference is then passed to operator 0 with 21600 and 100000; other values pass through.
     */
    private long resolveSpecialValue(List<GeometryFormula> guides, long val, long width, long height) {
        long wr = -27273042329608L;
        long wc = -27273042329609L;
        long he = -27273042329610L;
        long hc = -27273042329611L;

        if (val >= -27273042329611L && val <= -27273042329608L) {
            if (val == -27273042329608L || val == -27273042329609L) {
                val = 0;
            } else if (val == -27273042329610L) {
                val = width;
            } else if (val == -27273042329611L) {
                val = height;
            }
        }

        // This test matches the adjust encodings from decodeGuideRef, whose smallest value is
        // 27273042316901.
        if (val > 27273042316900L) {
            val = evaluateFormula(guides, (byte) 0, val, 21600, 100000);
        }

        return val;
    }

    /**
     * Single point through which every operator code is evaluated. The meaning of each code lies
     * in ShapeGeometry2.evaluateOperator, which also receives the guides list.
     */
    private long evaluateFormula(List<GeometryFormula> guides, byte oper, long a1, long a2, long a3) {
        return ShapeGeometry2.evaluateOperator(guides, oper, a1, a2, a3);
    }

    /**
     * Adjust references and literals count as resolved (0x10). Slot references return that slot's
     * current flags, so a guide slot counts as resolved once its own flag has bit 0x10. Example:
     * -27273042329608 reads flags[7].
     */
    private byte getFlag(byte[] flags, long arg) {
        if (arg > 27273042316900L) {
            return 0x10;
        } else if (arg < -27273042329600L) {
            return flags[(int) (-27273042329600L - arg - 1)];
        }
        return 0x10;
    }

    /**
     * Slot references are decoded, looked up in guideIndices and re-encoded; literals and adjust
     * references pass through. Example: -27273042329613 is slot 12, and if guideIndices[12] is 11
     * the result is -27273042329612.
     */
    private long remapValue(int[] guideIndices, long val) {
        if (val < -27273042329600L) {
            return -27273042329601L - guideIndices[(int) (-27273042329601L - val)];
        }
        return val;
    }

    /**
     * Copies len values starting at offset. Reading past buf throws, and readSegments catches that
     * per entry.
     */
    private void addRange(List<Long> coords, long[] buf, int offset, int len) {
        int end = offset + len;
        while (offset < end) {
            coords.addItem(buf[offset++]);
        }
    }

    /**
     * Appends numSegments commands of the given type, then numSegments * coordCount values from
     * offset. When left or top is nonzero, each x is first combined with left and each y with top
     * through operator 1, written back into buf. extraCloseCmd adds one close command 0 after all
     * segments. Example: type 5, two segments and coordCount 6 add commands 5 and 5 and 12 values.
     */
    private void addSegments(byte type, List<Byte> cmds, List<Long> coords, long[] buf, int numSegments, int offset, int coordCount, boolean extraCloseCmd) {
        for (int i = 0; i < numSegments; i++) {
            cmds.addItem(type);
            // The adjustment runs when either origin part is nonzero and then rewrites both x and
            // y of every point.
            if (left != 0 || top != 0) {
                for (int j = 0; j < coordCount; j += 2) {
                    buf[offset + i * coordCount + j] = evaluateFormula(guides, (byte) 1, buf[offset + i * coordCount + j], 0, left);
                    buf[offset + i * coordCount + 1 + j] = evaluateFormula(guides, (byte) 1, buf[offset + i * coordCount + 1 + j], 0, top);
                }
            }
        }
        addRange(coords, buf, offset, numSegments * coordCount);

        if (extraCloseCmd) {
            // close the path
            cmds.addItem((byte)0);
        }
    }
}
