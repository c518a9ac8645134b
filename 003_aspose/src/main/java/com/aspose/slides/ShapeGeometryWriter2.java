/*
 * Converts shape geometry between the in-memory shape model and flat property records keyed by
 * numeric ids, with writeGeometry doing most of the work. For a geometry shape whose type has no
 * preset mapping, writeGeometry evaluates the template's path commands against guide tables built
 * from the frame size. It collects points and per-command info entries and stores them as element
 * tables plus width and height properties. mapShapeType is the shared lookup that decides, in both
 * writeGeometry and writeShapeFlags, whether a shape is written as a preset (nonzero result) or as
 * explicit paths (zero). Property 772 links the two directions: writeGeometry stores the
 * black-and-white mode there and readBlackWhiteMode restores it.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.imaging3.PointF;
import com.aspose.slides.internal.encryption.ShapeFlagsAtom;
import com.aspose.slides.internal.encryption.ElementTable;
import com.aspose.slides.internal.encryption.EscapePathInfo;
import com.aspose.slides.internal.encryption.PathInfo;
import com.aspose.slides.internal.records.PathPoint;
import com.aspose.slides.internal.encryption.PatternRef;
import com.aspose.slides.internal.encryption.ShapeProperties;
import com.aspose.slides.internal.encryption.ShapeTextProperties;
import com.aspose.slides.ms.System.IndexMath;
import com.aspose.slides.ms.System.IntegerParser;
import com.aspose.slides.ms.System.StringExtensions;

/**
 * Holds only static helpers and no instance state, so each call works solely on the records and
 * shapes passed in.
 */
class ShapeGeometryWriter2 extends ShapeExporter {
    /**
     * Runs writeShapeRecord first, then copies the value held in text property 772 onto the
     * geometry shape. When there are no text properties or no 772 entry, the shape keeps its
     * current mode. The value is narrowed to a byte, so only its low eight bits survive.
     */
    static void readBlackWhiteMode(ContextLink textContext) {
        writeShapeRecord(textContext);
        // The cast result is used without a null check, so this path expects the handler's
        // component to be a GeometryShape whenever property 772 is present.
        GeometryShape shape = ValueConverter.castTo(textContext.getHandler().getComponent(), GeometryShape.class);
        ShapeTextProperties textProperties = textContext.getDataRecord().getTextProperties();
        if (textProperties != null) {
            PatternRef blackWhitePattern = ValueConverter.castTo(textProperties.getProperties().get(772), PatternRef.class);
            if (blackWhitePattern != null) {
                shape.setBlackWhiteMode((byte) blackWhitePattern.getValue());
            }
        }
    }

    /**
     * Fills the geometry's point slots with named adjust values, one per shape adjustment, at the
     * same index. The geometry's point array must be at least as long as the adjustment array, or
     * the write throws an index exception. A null adjustment array writes nothing.
     */
    static void writeAdjustments(GeometryDefinition shapeGeometry, AutoShapeImp shape, ShapeProperties properties) {
        // The constructed reader is not kept; only its construction is needed before the
        // adjustments are copied.
        new ShapeGeometryReader(shapeGeometry, shape, properties.getTextProperties());
        if (shape.getAdjustments() != null) {
            int index2 = 0;
            while (index2 < shape.getAdjustments().length) {
                // Each entry is named "adj" plus its index and scaled by 1000/216; for example, an
                // adjustment of 21.6 at index 0 becomes "adj0" with value 100.
                shapeGeometry.getPoints()[index2] = new AdjustValue(StringExtensions.concat("adj", IntegerParser.toText(index2)), ValueConverter.toInt64(Double.valueOf(shape.getAdjustments()[index2] * 1000 / 216.0), 14));
                index2++;
            }
        }
    }

    /**
     * Writes geometry properties for a GeometryShape and leaves other shapes untouched. Order
     * matters: property 383 is made present first, then the path block and adjust values are
     * added. Only at the end is 383 dropped again if its value is zero, followed by the
     * black-and-white mode.
     */
    static void writeGeometry(Container records) {
        GeometryShape aiShape = ValueConverter.castTo(records.getShape(), GeometryShape.class);
        if (aiShape != null) {
            ShapeTextProperties shapeProperties = records.getTextProperties();
            // Assumes text properties exist for a geometry shape. A missing 383 entry is created
            // with value zero so the check at the end can read it uniformly.
            PatternRef pFlagL = (PatternRef) shapeProperties.getProperties().get(383);
            if (pFlagL == null) {
                pFlagL = new PatternRef(383, 0L);
                shapeProperties.getProperties().set(pFlagL);
            }
            // Only shapes with no preset mapping get explicit path data; preset shapes skip
            // straight to the adjust values.
            if (mapShapeType(aiShape.getShapeType()) == 0) {
                PatternRef pPatternL = new PatternRef(320, 0L);
                shapeProperties.getProperties().add(pPatternL);
                pPatternL = new PatternRef(321, 0L);
                shapeProperties.getProperties().add(pPatternL);
                pPatternL = new PatternRef(322, 21600L);
                shapeProperties.getProperties().add(pPatternL);
                pPatternL = new PatternRef(323, 21600L);
                shapeProperties.getProperties().add(pPatternL);
                pPatternL = new PatternRef(324, 4L);
                shapeProperties.getProperties().add(pPatternL);
                byte[][] segmentsTypes = new byte[1][];
                double[][] segmentsPoints = new double[1][];
                // The frame is scaled by 21600 on both axes before the guides are built. The
                // single-element arrays act as out-parameters: slot 0 receives the guide type
                // codes and values that every evaluate call below reads.
                aiShape.getGeometry().buildGuideTables(aiShape.getFrame().getWidth() * 21600.0F, aiShape.getFrame().getHeight() * 21600.0F, segmentsTypes, segmentsPoints);
                byte[] segTypes = segmentsTypes[0];
                double[] segData = segmentsPoints[0];
                // A template whose geometry type is nonzero takes its connection sites from its
                // parent, so derived templates reuse their parent's paths.
                ShapeGeometry2 shapeGeometry = aiShape.getGeometry().getTemplate();
                if (shapeGeometry.getGeometryType() != 0) {
                    shapeGeometry = shapeGeometry.getParent();
                }
                PathData[] pathDatas = shapeGeometry.getConnectionSites();
                // maxX and maxY track the largest declared path size and the largest point
                // coordinate emitted, while pathWidth and pathHeight track declared path sizes
                // only. Which pair is written is chosen after the loop.
                int maxX = 0;
                int maxY = 0;
                int pathWidth = 0;
                int pathHeight = 0;
                List<PathPoint> pathPoints = new List<>();
                List<PathInfo> pathInfos = new List<>();
                if (pathDatas != null) {
                    PathPoint lastPt = new PathPoint(0, 0);
                    int i = 0;
                    while (i < pathDatas.length) {
                        PathData pathData = pathDatas[i];
                        // The declared path size also raises the maxima, so a path with no
                        // commands still contributes its width and height.
                        if (pathData.getWidth() > maxX) {
                            maxX = (int) pathData.getWidth();
                        }
                        if (pathData.getHeight() > maxY) {
                            maxY = (int) pathData.getHeight();
                        }
                        long[] pathCoords = pathData.getCoordinates();
                        int coordIdx = 0;
                        boolean bFillInfoAdded = false;
                        boolean bLineStrokeInfoAdded = false;
                        // Each command consumes a fixed number of entries from pathCoords, tracked
                        // by coordIdx: two for types 1 and 2, four for types 3 and 4, six for type
                        // 5, and none for type 0 or unknown types. Commands and coordinates must
                        // stay aligned, or evaluation reads the wrong values or runs past the
                        // array.
                        for (int idx = 0; idx < pathData.getCommandTypes().length; idx++) {
                            byte coordType = pathData.getCommandTypes()[idx];
                            // The fill and stroke escape entries are emitted at most once per
                            // path. Each appears just before the first command that is neither
                            // type 0 nor type 1, and only when the path has fill mode 0 or is not
                            // stroked, respectively.
                            if (!bFillInfoAdded && pathData.getFillMode() == 0 && coordType != 1 && coordType != 0) {
                                pathInfos.addItem(new EscapePathInfo(5, 10, (byte) 0));
                                bFillInfoAdded = true;
                            }
                            if (!bLineStrokeInfoAdded && !pathData.isStroked() && coordType != 1 && coordType != 0) {
                                pathInfos.addItem(new EscapePathInfo(5, 11, (byte) 0));
                                bLineStrokeInfoAdded = true;
                            }
                            switch (coordType) {
                                case 0:
                                    pathInfos.addItem(new PathInfo(3, (byte) 1));
                                    break;
                                case 1: {
                                    // Coordinates are guide references evaluated against the guide
                                    // tables, then narrowed to int.
                                    int x = ValueConverter.toInt32(shapeGeometry.evaluate(segData, segTypes, pathCoords[coordIdx]), 13);
                                    int y = ValueConverter.toInt32(shapeGeometry.evaluate(segData, segTypes, pathCoords[coordIdx + 1]), 13);
                                    coordIdx += 2;
                                    pathInfos.addItem(new PathInfo(2, (byte) 0));
                                    lastPt = new PathPoint(x, y);
                                    pathPoints.addItem(lastPt);
                                    if (lastPt.getX() > maxX) {
                                        maxX = lastPt.getX();
                                    }
                                    if (lastPt.getY() > maxY) {
                                        maxY = lastPt.getY();
                                    }
                                    break;
                                }
                                case 2: {
                                    int x = ValueConverter.toInt32(shapeGeometry.evaluate(segData, segTypes, pathCoords[coordIdx]), 13);
                                    int y = ValueConverter.toInt32(shapeGeometry.evaluate(segData, segTypes, pathCoords[coordIdx + 1]), 13);
                                    coordIdx += 2;
                                    pathInfos.addItem(new PathInfo(0, (byte) 1));
                                    lastPt = new PathPoint(x, y);
                                    pathPoints.addItem(lastPt);
                                    if (lastPt.getX() > maxX) {
                                        maxX = lastPt.getX();
                                    }
                                    if (lastPt.getY() > maxY) {
                                        maxY = lastPt.getY();
                                    }
                                    break;
                                }
                                case 3: {
                                    // Type 3 is an arc: two radii, then start and sweep angles.
                                    // Dividing the angles by 60000 gives degrees, as the pi/180
                                    // conversion below expects; for example, 5400000 becomes 90.
                                    float x2 = shapeGeometry.evaluate(segData, segTypes, pathCoords[coordIdx]);
                                    float y2 = shapeGeometry.evaluate(segData, segTypes, pathCoords[coordIdx + 1]);
                                    float startAngle = shapeGeometry.evaluate(segData, segTypes, pathCoords[coordIdx + 2]) / 60000.0F;
                                    float sweepAngle = shapeGeometry.evaluate(segData, segTypes, pathCoords[coordIdx + 3]) / 60000.0F;
                                    float endAngle = startAngle + sweepAngle;
                                    coordIdx += 4;
                                    // A zero radius would make the radius formula divide by zero,
                                    // so it is nudged to 1e-05.
                                    if (x2 == 0.0F) {
                                        x2 = 1e-05F;
                                    }
                                    if (y2 == 0.0F) {
                                        y2 = 1e-05F;
                                    }
                                    double sinStart = IndexMath.sin(startAngle * 3.141592653589793 / 180.0);
                                    double cosStart = IndexMath.cos(startAngle * 3.141592653589793 / 180.0);
                                    // Gives the polar radius of the ellipse at the start angle,
                                    // 1/sqrt(cos²/rx² + sin²/ry²). At angle 0 it equals x2, and at
                                    // 90 degrees it equals y2.
                                    double radius = IndexMath.sqrt(1.0 / (cosStart * cosStart / x2 / x2 + sinStart * sinStart / y2 / y2));
                                    // Places the ellipse's bounding box so the arc starts at the
                                    // current point. At angle 0, with lastPt.x 1000 and x2 300,
                                    // the radius is 300 and ex is 400, so the centre is at 700 and
                                    // the start point is 1000 again.
                                    float ex = (float) (lastPt.getX() - cosStart * radius - x2);
                                    float ey = (float) (lastPt.getY() - sinStart * radius - y2);
                                    // A zero sweep emits no entries and leaves the current point
                                    // unchanged.
                                    if (sweepAngle != 0.0F) {
                                        // Approximate the arc with cubic Bezier segments
                                        com.aspose.slides.internal.drawing2d.PathData arcPath = new com.aspose.slides.internal.drawing2d.PathData();
                                        arcPath.addArc(ex, ey, x2 * 2.0F, y2 * 2.0F, startAngle, sweepAngle);
                                        PointF[] points = arcPath.getPathPoints();
                                        // The first returned point is the arc start, which is
                                        // already the current point, so the rest is read in groups
                                        // of three per cubic segment. For example, 7 points yield
                                        // 2 segments, each writing two control points and an end
                                        // point.
                                        int bzNeeded = (points.length - 1) / 3;
                                        for (int j = 0; j < bzNeeded * 3; j += 3) {
                                            pathInfos.addItem(new PathInfo(1, (byte) 1));
                                            pathPoints.addItem(new PathPoint(ValueConverter.toInt32(IndexMath.round(points[1 + j].getX()), 14),
                                                    ValueConverter.toInt32(IndexMath.round(points[1 + j].getY()), 14)));
                                            pathPoints.addItem(new PathPoint(ValueConverter.toInt32(IndexMath.round(points[2 + j].getX()), 14),
                                                    ValueConverter.toInt32(IndexMath.round(points[2 + j].getY()), 14)));
                                            lastPt = new PathPoint(ValueConverter.toInt32(IndexMath.round(points[3 + j].getX()), 14),
                                                    ValueConverter.toInt32(IndexMath.round(points[3 + j].getY()), 14));
                                            pathPoints.addItem(lastPt);
                                        }
                                        // Only the final arc end point updates the maxima;
                                        // intermediate control and end points do not.
                                        if (lastPt.getX() > maxX) {
                                            maxX = lastPt.getX();
                                        }
                                        if (lastPt.getY() > maxY) {
                                            maxY = lastPt.getY();
                                        }
                                    }
                                    break;
                                }
                                case 4: {
                                    // Type 4 writes one control point and an end point. An escape
                                    // info entry precedes them and a type 0 info entry follows, so
                                    // it adds two info entries for two points.
                                    int ctrlX = ValueConverter.toInt32(shapeGeometry.evaluate(segData, segTypes, pathCoords[coordIdx]), 13);
                                    int ctrlY = ValueConverter.toInt32(shapeGeometry.evaluate(segData, segTypes, pathCoords[coordIdx + 1]), 13);
                                    int endX = ValueConverter.toInt32(shapeGeometry.evaluate(segData, segTypes, pathCoords[coordIdx + 2]), 13);
                                    int endY = ValueConverter.toInt32(shapeGeometry.evaluate(segData, segTypes, pathCoords[coordIdx + 3]), 13);
                                    coordIdx += 4;
                                    pathInfos.addItem(new EscapePathInfo(5, 9, (byte) 1));
                                    pathPoints.addItem(new PathPoint(ctrlX, ctrlY));
                                    pathInfos.addItem(new PathInfo(0, (byte) 1));
                                    lastPt = new PathPoint(endX, endY);
                                    pathPoints.addItem(lastPt);
                                    if (lastPt.getX() > maxX) {
                                        maxX = lastPt.getX();
                                    }
                                    if (lastPt.getY() > maxY) {
                                        maxY = lastPt.getY();
                                    }
                                    break;
                                }
                                case 5: {
                                    // Type 5 writes three points under a single info entry, and
                                    // the third becomes the current point.
                                    int x1 = ValueConverter.toInt32(shapeGeometry.evaluate(segData, segTypes, pathCoords[coordIdx]), 13);
                                    int y1 = ValueConverter.toInt32(shapeGeometry.evaluate(segData, segTypes, pathCoords[coordIdx + 1]), 13);
                                    int x2 = ValueConverter.toInt32(shapeGeometry.evaluate(segData, segTypes, pathCoords[coordIdx + 2]), 13);
                                    int y2 = ValueConverter.toInt32(shapeGeometry.evaluate(segData, segTypes, pathCoords[coordIdx + 3]), 13);
                                    int x3 = ValueConverter.toInt32(shapeGeometry.evaluate(segData, segTypes, pathCoords[coordIdx + 4]), 13);
                                    int y3 = ValueConverter.toInt32(shapeGeometry.evaluate(segData, segTypes, pathCoords[coordIdx + 5]), 13);
                                    coordIdx += 6;
                                    pathInfos.addItem(new PathInfo(1, (byte) 1));
                                    pathPoints.addItem(new PathPoint(x1, y1));
                                    pathPoints.addItem(new PathPoint(x2, y2));
                                    lastPt = new PathPoint(x3, y3);
                                    pathPoints.addItem(lastPt);
                                    if (lastPt.getX() > maxX) {
                                        maxX = lastPt.getX();
                                    }
                                    if (lastPt.getY() > maxY) {
                                        maxY = lastPt.getY();
                                    }
                                    break;
                                }
                                default:
                                    break;
                            }
                        }
                        // Every path, even an empty one, closes with a type 4 info entry, and its
                        // declared size feeds pathWidth and pathHeight.
                        pathInfos.addItem(new PathInfo(4, (byte) 0));
                        if (pathData.getWidth() > pathWidth) {
                            pathWidth = (int) pathData.getWidth();
                        }
                        if (pathData.getHeight() > pathHeight) {
                            pathHeight = (int) pathData.getHeight();
                        }
                        i++;
                    }
                }
                // Derived templates (nonzero geometry type) use the declared path sizes, falling
                // back to the shape size scaled by 21600 when no path declared one. Base templates
                // use the largest values seen, including point coordinates, and write nothing for
                // a zero maximum.
                if (aiShape.getGeometry().getTemplate().getGeometryType() != 0) {
                    if (pathWidth > 0) {
                        shapeProperties.getProperties().add(new PatternRef(322, false, pathWidth & 0xffffffffL));
                    } else {
                        shapeProperties.getProperties().add(new PatternRef(322, false, ValueConverter.toUInt32(Float.valueOf(aiShape.getWidth() * 21600.0F), 13)));
                    }
                    if (pathHeight > 0) {
                        shapeProperties.getProperties().add(new PatternRef(323, false, pathHeight & 0xffffffffL));
                    } else {
                        shapeProperties.getProperties().add(new PatternRef(323, false, ValueConverter.toUInt32(Float.valueOf(aiShape.getHeight() * 21600.0F), 13)));
                    }
                } else {
                    if (maxX != 0) {
                        shapeProperties.getProperties().add(new PatternRef(322, false, maxX & 0xffffffffL));
                    }
                    if (maxY != 0) {
                        // For shape type 89 the height written is doubled; for example, maxY 10800
                        // becomes 21600.
                        if (aiShape.getShapeType() == 89) {
                            maxY *= 2;
                        }
                        shapeProperties.getProperties().add(new PatternRef(323, false, maxY & 0xffffffffL));
                    }
                }
                // Points are stored in emission order as a 325 table with 8-byte elements, each
                // holding the point's packed value. The count field keeps only the low 16 bits of
                // the point count.
                if (pathPoints.size() > 0) {
                    ElementTable etblPointsTable = new ElementTable(325, pathPoints.size() & 0xffff, 8);
                    shapeProperties.getProperties().add(etblPointsTable);
                    for (int i2 = 0; i2 < pathPoints.size(); i2++) {
                        etblPointsTable.setElement(i2, pathPoints.get_Item(i2).getPacked());
                    }
                }
                // Ensures the info table ends with a type 4 entry, then stores it as a 326 table
                // of 2-byte elements built from each entry's clamped encoding.
                if (pathInfos.size() > 0) {
                    if (pathInfos.get_Item(pathInfos.size() - 1).getType() != 4) {
                        pathInfos.addItem(new PathInfo(4, (byte) 0));
                    }
                    ElementTable etblInfoTable = new ElementTable(326, pathInfos.size() & 0xffff, 2);
                    shapeProperties.getProperties().add(etblInfoTable);
                    for (int i3 = 0; i3 < pathInfos.size(); i3++) {
                        etblInfoTable.setElement(i3, ValueConverter.toInt64Clamped(pathInfos.get_Item(i3).encode(), 8));
                    }
                }
            }
            // Adjust values are computed from the geometry points and template index at the
            // shape's size, for every geometry shape, whether preset or not.
            PointD pixSize = aiShape.getSize().copy();
            int[] adjustValues = AngleCodec.computeTransform(aiShape.getGeometry().getPoints(), aiShape.getGeometry().getTemplateIndex(), (float) pixSize.x, (float) pixSize.y);
            int i4 = 0;
            while (i4 < adjustValues.length) {
                // Values go to consecutive ids starting at 327, so three values land on 327, 328
                // and 329. The mask turns a negative int into its unsigned 32-bit form, so -1 is
                // stored as 4294967295.
                PatternRef pPatternAdj = new PatternRef(327 + i4, adjustValues[i4] & 0xffffffffL);
                shapeProperties.getProperties().add(pPatternAdj);
                i4++;
            }
            // Removes property 383 when its value is zero, whether the entry was found or created
            // above.
            if ((pFlagL.getValue() & 0xffffffffL) == 0L) {
                shapeProperties.getProperties().remove(383);
            }
            byte blackWhiteMode = aiShape.getBlackWhiteMode();
            // A value of -1 means no mode is set, and nothing is written. Any other value lands in
            // 772, where readBlackWhiteMode reads it back.
            if (blackWhiteMode != -1) {
                PatternRef pPatternL2 = new PatternRef(772, blackWhiteMode & 0xffffffffL);
                shapeProperties.getProperties().add(pPatternL2);
            }
        }
    }

    /**
     * Sets the shape type and its has-type flag on the shape atom. Shapes that are neither of the
     * four frame-like kinds nor geometry shapes leave the atom unchanged.
     */
    static void writeShapeFlags(Container records) {
        Shape shape = records.getShape();
        ShapeFlagsAtom displayProperties = records.getShapeAtom();
        // The non-short-circuit | evaluates all four casts. Any match writes type 75 with the flag
        // set and returns.
        if (ValueConverter.castTo(shape, PictureFrame.class) != null | ValueConverter.castTo(shape, OleObjectFrame.class) != null | ValueConverter.castTo(shape, SmartArt.class) != null | ValueConverter.castTo(shape, Ink.class) != null) {
            displayProperties.setShapeType(75);
            displayProperties.setHaveShapeType(true);
            return;
        }
        GeometryShape aiShape = ValueConverter.castTo(shape, GeometryShape.class);
        if (aiShape == null) {
            return;
        }
        // A geometry shape with no defined type but with custom geometry copies that geometry's id
        // and flag instead of using the table.
        boolean isNotStock = aiShape.getShapeType() == ShapeType.NotDefined && shape.getExtraData().getCustomGeometry() != null;
        if (isNotStock) {
            displayProperties.setShapeType(shape.getExtraData().getCustomGeometry().getGeometryId());
            displayProperties.setHaveShapeType(shape.getExtraData().getCustomGeometry().getHasGeometry());
            return;
        }
        // A nonzero mapping writes the preset type. Otherwise only the flag is cleared, and the
        // atom's existing type value is left as it is.
        int presetType = mapShapeType(aiShape.getShapeType());
        if (presetType != 0) {
            boolean hasGeometry = aiShape.getShapeType() != ShapeType.NotDefined;
            displayProperties.setShapeType(presetType);
            displayProperties.setHaveShapeType(hasGeometry);
            return;
        }
        displayProperties.setHaveShapeType(false);
    }

    /**
     * Maps a shape type code to the numeric type written to the records. Any code not listed
     * returns 0, which writeGeometry treats as needing explicit paths and writeShapeFlags treats
     * as having no preset. The table is not one-to-one: -1 and 5 both give 1, and 110 and 116 both
     * give 52.
     */
    private static int mapShapeType(int oleShape) {
        switch (oleShape) {
            case -1:
                return 1;
            case 1:
                return 20;
            case 3:
                return 5;
            case 4:
                return 6;
            case 5:
                return 1;
            case 6:
                return 4;
            case 7:
                return 7;
            case 10:
                return 56;
            case 11:
                return 9;
            case 13:
                return 10;
            case 16:
                return 187;
            case 17:
                return 12;
            case 20:
                return 58;
            case 23:
                return 59;
            case 24:
                return 92;
            case 25:
                return 60;
            case 26:
                return 2;
            case 34:
                return 21;
            case 35:
                return 3;
            case 37:
                return 15;
            case 38:
                return 55;
            case 44:
                return 13;
            case 45:
                return 66;
            case 46:
                return 68;
            case 47:
                return 67;
            case 49:
                return 94;
            case 51:
                return 69;
            case 52:
                return 70;
            case 56:
                return 77;
            case 57:
                return 78;
            case 58:
                return 79;
            case 59:
                return 80;
            case 60:
                return 81;
            case 61:
                return 82;
            case 68:
                return 102;
            case 69:
                return 103;
            case 70:
                return 104;
            case 71:
                return 105;
            case 73:
                return 16;
            case 74:
                return 22;
            case 75:
                return 73;
            case 77:
                return 183;
            case 78:
                return 184;
            case 79:
                return 96;
            case 80:
                return 71;
            case 81:
                return 72;
            case 82:
                return 65;
            case 83:
                return 84;
            case 90:
                return 85;
            case 91:
                return 86;
            case 92:
                return 87;
            case 93:
                return 88;
            case 94:
                return 185;
            case 95:
                return 186;
            case 96:
                return 32;
            case 97:
                return 33;
            case 98:
                return 34;
            case 99:
                return 35;
            case 100:
                return 36;
            case 101:
                return 37;
            case 102:
                return 38;
            case 103:
                return 39;
            case 104:
                return 40;
            case 105:
                return 41;
            case 106:
                return 42;
            case 107:
                return 43;
            case 108:
                return 44;
            case 109:
                return 45;
            case 110:
                return 52;
            case 111:
                return 47;
            case 112:
                return 48;
            case 113:
                return 49;
            case 114:
                return 50;
            case 115:
                return 51;
            case 116:
                return 52;
            case 117:
                return 61;
            case 118:
                return 62;
            case 119:
                return 63;
            case 120:
                return 106;
            case 122:
                return 53;
            case 123:
                return 54;
            case 124:
                return 107;
            case 125:
                return 108;
            case 127:
                return 97;
            case 128:
                return 98;
            case 129:
                return 64;
            case 130:
                return 188;
            case 131:
                return 11;
            case 132:
                return 109;
            case 133:
                return 110;
            case 134:
                return 111;
            case 135:
                return 112;
            case 136:
                return 113;
            case 137:
                return 114;
            case 138:
                return 115;
            case 139:
                return 116;
            case 140:
                return 117;
            case 141:
                return 118;
            case 142:
                return 119;
            case 144:
                return 121;
            case 145:
                return 122;
            case 146:
                return 123;
            case 147:
                return 124;
            case 149:
                return 126;
            case 150:
                return 127;
            case 151:
                return 128;
            case 152:
                return 129;
            case 153:
                return 130;
            case 154:
                return 131;
            case 155:
                return 132;
            case 156:
                return 133;
            case 157:
                return 134;
            case 158:
                return 135;
            case 159:
                return 176;
            case 160:
                return 177;
            case 161:
                return 189;
            case 162:
                return 190;
            case 163:
                return 191;
            case 164:
                return 192;
            case 165:
                return 193;
            case 166:
                return 194;
            case 167:
                return 195;
            case 168:
                return 196;
            case 169:
                return 197;
            case 170:
                return 198;
            case 171:
                return 199;
            case 172:
                return 200;
            default:
                return 0;
        }
    }
}
