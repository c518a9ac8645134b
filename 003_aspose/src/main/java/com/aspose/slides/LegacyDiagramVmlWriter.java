/*
 * Converts a legacy diagram's group shape and its children into a VML group, and registers
 * diagrams with the read and write contexts. On write, updateLegacyDiagram builds the group once
 * through buildVmlDrawing. That method copies the group's coordinate space and diagram style
 * values from the index table, writes the first child as a picture-type shape, and dispatches each
 * later child by class and shape type to writeLine, writeConnector or writeShape. The ensure
 * methods add each VML shape type definition to the group before the first shape that names it,
 * skipping ids already listed in the render context's list. Text bodies are serialized to byte
 * buffers and stored in the legacy data under sequential relationship ids.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.io.ByteBufferWriter;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.text.StringAccumulator;
import com.aspose.slides.ms.lang.Operators;
import com.aspose.slides.internal.encryption.ElementTable;
import com.aspose.slides.internal.encryption.IndexTable;
import com.aspose.slides.internal.encryption.PatternRef;
import com.aspose.slides.internal.encryption.ShapeImageData;
import com.aspose.slides.internal.encryption.ShapeTextProperties;
import com.aspose.slides.internal.odf.DiagramStyleData;
import com.aspose.slides.internal.odf.DrawingElement;
import com.aspose.slides.internal.odf.FormulaList;
import com.aspose.slides.internal.odf.HandleList;
import com.aspose.slides.internal.odf.LegacyDrawingElement;
import com.aspose.slides.internal.odf.ObjectId;
import com.aspose.slides.internal.odf.SlidePart;
import com.aspose.slides.internal.odf.VmlGroup;
import com.aspose.slides.internal.odf.DiagramLayoutData;
import com.aspose.slides.internal.odf.VmlShape5;
import com.aspose.slides.internal.odf.VmlShape6;
import com.aspose.slides.internal.odf.VmlShape7;
import com.aspose.slides.internal.odf.VmlHandle;
import com.aspose.slides.internal.odf.VmlShape;
import com.aspose.slides.internal.odf.VmlShapeAttributes;
import com.aspose.slides.internal.odf.VmlShapeElement;
import com.aspose.slides.internal.odf.VmlShape9;
import com.aspose.slides.internal.odf.VmlStroke;
import com.aspose.slides.internal.odf.VmlTextBox;
import com.aspose.slides.internal.openxml.BinaryConverter;
import com.aspose.slides.ms.System.Boxing;
import com.aspose.slides.ms.System.FloatUtil;
import com.aspose.slides.ms.System.IntegerParser;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.NumberParser;

/**
 * Writes diagram shapes as VML (Vector Markup Language) elements.
 * <p>
 * Handles the creation, updating, and serialization of
 * legacy VML grouped drawing elements for diagram
 * shapes. Converts slide diagram data into VML group
 * elements with shape types for the various primitive
 * shapes (lines, connectors, ovals, rectangles,
 * round rectangles and several preset shapes)
 * used by the diagram compatibility layer.
 * <p>
 * Each shape type is lazily registered in the group
 * via the <b>ensureXShapeType</b> methods, which
 * ensure that the required VML shape type definitions
 * exist before shapes reference them.
 * <p>
 * This class is internal and not intended for direct
 * use by application code.
 *
 * @see ZoomFrameExtWriter
 */
class LegacyDiagramVmlWriter {
    /**
     * Creates a new <i>LegacyDiagram</i>
     * in the given <i>ShapeCollection</i>.
     * <p>
     * Adds the diagram to the collection, reads its shape
     * properties from the slide part and, when the part has
     * a legacy drawing, registers the diagram under the
     * drawing's shape id.
     *
     * @param src  the shape collection that receives
     *             the diagram.
     * @param part the slide part providing the XML part
     *             for reading VML data.
     * @param ctx  the control context for identifier
     *             registration.
     * @return the new <i>ILegacyDiagram</i>.
     */
    public static ILegacyDiagram createLegacyDiagram(ShapeCollection src, SlidePart part,
            ControlContext2 ctx) {
        // The diagram is added to src before its frame properties are read, so the element that
        // readGraphicFrame fills is already part of the collection.
        LegacyDiagram diag = src.addLegacyDiagram();
        ZoomFrameExtWriter.readGraphicFrame(diag, part, ctx);
        // Registration happens only when the part carries a legacy drawing; without one the
        // diagram is still returned but ctx gets no entry for it.
        LegacyDrawingElement vml = part.getGraphic().getContent().getLegacyDrawing();
        if (vml != null) {
            // Maps the drawing's shape id string to the diagram, so later lookups by that id
            // resolve to this object.
            ctx.addComponent(vml.getShapeId(), diag);
        }

        return diag;
    }

    /**
     * Writes an existing <i>LegacyDiagram</i>
     * to the slide part.
     * <p>
     * Builds the VML group of the diagram when it has
     * diagram data but no group yet, writes the shape
     * properties and sets the shape id of the legacy
     * drawing on the part.
     *
     * @param proxy  the <i>LegacyDiagram</i> to
     *               write.
     * @param part   the slide part receiving the VML data.
     * @param ctx    the slide render context for identifier
     *               allocation.
     */
    public static void updateLegacyDiagram(LegacyDiagram proxy, SlidePart part,
            SlideRenderContext2 ctx) {
        // The group is built at most once: once set it is reused on later writes, and a diagram
        // without diagram data never gets one.
        if (proxy.getLegacyData().getVmlGroup() == null && proxy.getLegacyData().getDiagramData() != null) {
            proxy.getLegacyData().setVmlGroup(buildVmlDrawing(proxy, ctx));
        }

        // Frame properties are written first, then a legacy drawing element is added to the
        // content and given the shape id.
        ZoomFrameExtWriter.writeGraphicFrame(proxy, part, ctx.getWriteContext());
        // registerComponent supplies the numeric id, and D4 pads it to at least four digits, so id
        // 12 becomes "_x0000_s0012", the same form buildVmlDrawing uses for relIds.
        part.getGraphic().getContent().addLegacyDrawing()
                .setShapeId(StringHelper.format("_x0000_s{0:D4}", ctx.registerComponent(proxy)));
    }

    /**
     * The group's own id, coordinate and frame fields are always set, but the diagram style values
     * and every child shape are written only when the group's index table and its property table
     * exist.
     */
    private static VmlGroup buildVmlDrawing(LegacyDiagram diagram,
            SlideRenderContext2 ctx) {
        VmlGroup result = new VmlGroup();
        GroupShape container = diagram.getGroupShape();
        // Copies are taken so that scaling below works on local values rather than on the group's
        // own child offset and extent.
        PointD pos = container.getChildOffset().copy();
        PointD dims = container.getChildExtent().copy();

        // The uri uses the id cast to int, while relId formats the id padded to four digits; for
        // id 5 these are "_s5" and "_x0000_s0005".
        result.setUri(StringHelper.concat("_s", IntegerParser.toString((int) container.getShapeIdHolder().getId())));
        result.setRelId(StringHelper.format("_x0000_s{0:D4}", container.getShapeIdHolder().getId()));
        // Coordinates are multiplied by 12700 and rounded to 14 decimal places; a child offset of
        // (1.5, 2) gives coordOrigin "19050,25400", and coordSize treats the child extent the same
        // way.
        result.setCoordOrigin(StringHelper.concat(Boxing.box(Operators.round(pos.x * 12700.0, 14)),
                ",", Boxing.box(Operators.round(pos.y * 12700.0, 14))));
        result.setCoordSize(StringHelper.concat(Boxing.box(Operators.round(dims.x * 12700.0, 14)),
                ",", Boxing.box(Operators.round(dims.y * 12700.0, 14))));
        ShapeFrameParser.writeFrameStyle(result, diagram.getFrame());

        DiagramStyleData diagStyle =
            (DiagramStyleData) result.findProperty("diagram").getElement();
        // The extension version is set on every built group, before any index-table data is
        // checked.
        diagStyle.setExtensionVersion(2);

        IndexTable idx = diagram.getGroupShape().getShapeRecord().getIndexTable();
        if (idx != null && idx.getTable() != null) {
            // Property 1280 maps values 0 through 6 to timeouts 1 through 7 and any other value to
            // 0. For example, a value of 2 gives timeout 3, which later routes Line connectors to
            // writeLine. When the property is absent or not a PatternRef, the timeout is left
            // untouched.
            PatternRef ptr = Operators.castTo(idx.getTable().getProperty(1280), PatternRef.class);
            if (ptr != null) {
                switch (ptr.getValue()) {
                    case 0: result.setTimeout(1); break;
                    case 1: result.setTimeout(2); break;
                    case 2: result.setTimeout(3); break;
                    case 3: result.setTimeout(4); break;
                    case 4: result.setTimeout(5); break;
                    case 5: result.setTimeout(6); break;
                    case 6: result.setTimeout(7); break;
                    default: result.setTimeout(0); break;
                }
            }

            // The same ptr variable is reused for each optional property, and each setter runs
            // only when its property is present and is a PatternRef.
            ptr = Operators.castTo(idx.getTable().getProperty(1281), PatternRef.class);
            if (ptr != null) {
                diagStyle.setDgmStyle(ptr.getValue());
            }

            ptr = Operators.castTo(idx.getTable().getProperty(1285), PatternRef.class);
            if (ptr != null) {
                diagStyle.setScaleX(ptr.getValue());
            }

            ptr = Operators.castTo(idx.getTable().getProperty(1286), PatternRef.class);
            if (ptr != null) {
                diagStyle.setScaleY(ptr.getValue());
            }

            ptr = Operators.castTo(idx.getTable().getProperty(1287), PatternRef.class);
            if (ptr != null) {
                diagStyle.setFontSize(ptr.getValue());
            }

            // The relation table comes from the legacy data's diagram data, which
            // updateLegacyDiagram checks is non-null before calling this method.
            diagStyle.setRelationTable(diagram.getLegacyData().getDiagramData());

            ElementTable et = Operators.castTo(idx.getTable().getProperty(1288), ElementTable.class);
            // The element count is masked to its low 16 bits before comparing, so only a count of
            // exactly 4 produces real bounds; any other count, or a missing table, falls back to
            // "0,0,0,0".
            if (et != null && (et.getElementCount() & 0xFFFF) == 4) {
                String coords = StringHelper.Empty;
                // Each element's bytes are read as an int from offset 0 and joined with commas, so
                // elements holding 10, 20, 300 and 400 give "10,20,300,400".
                for (int i = 0; i < (et.getElementCount() & 0xFFFF); ++i) {
                    if (!StringHelper.areEqual(coords, StringHelper.Empty)) {
                        coords = StringHelper.concatStrings(coords, ",");
                    }

                    coords = StringHelper.concatObjects(coords,
                            BinaryConverter.readInt32(et.getElementBytes(i), 0));
                }

                diagStyle.setConstrainBounds(coords);
            } else {
                diagStyle.setConstrainBounds("0,0,0,0");
            }

            // These flags record which shape types were already ensured in this group, so each
            // ensure method is called at most once per group even when many children share a type.
            boolean registerT32 = false;
            boolean registerT33 = false;
            boolean registerT34 = false;
            boolean registerT8 = false;
            boolean registerT23 = false;
            boolean registerT42 = false;

            // The marker list comes from the render context, and each ensure method returns early
            // when its type id is already in it, so a definition recorded earlier in the same list
            // is not written again.
            List<String> markers = ctx.getOutputLines();
            // The picture type is ensured before any child is written because child 0 always gets
            // the class "#_x0000_t75".
            ensurePictureShapeType(result, markers);

            // Child 0 is written only as a picture-type shape with style and fill/line formats,
            // with no constraint, size or text; get_Item(0) requires the container to have at
            // least one child.
            Shape header = (Shape) container.getShapes().get_Item(0);
            VmlShape defaultBox = (VmlShape) result.findProperty("shape").getElement();
            defaultBox.setUri(StringHelper.concat("_s", IntegerParser.toString((int) header.getShapeIdHolder().getId())));
            defaultBox.setRelId(StringHelper.format("_x0000_s{0:D4}", header.getShapeIdHolder().getId()));
            defaultBox.setClassName(StringHelper.concat("#", "_x0000_t75"));
            writeShapeStyle(defaultBox, header);
            ShapeStyleWriter.writeFormats(defaultBox, header.getFillFormat(),
                header.getLineFormat(), diagram.getLegacyData(), ctx);

            // relIdOffset numbers the text-part relationships starting at rId1. writeShape
            // advances it through a one-element array each time a child has text, and the value is
            // copied back after every call.
            int relIdOffset = 1;
            // The loop starts at index 1 because child 0 was written above as the picture-type
            // shape.
            for (int i = 1; i < container.getShapes().size(); ++i) {
                Shape shp = (Shape) container.getShapes().get_Item(i);
                ShapeTextProperties txtData = shp.getShapeRecord().getTextProperties();

                // Connectors are tested before AutoShape, so a Connector never reaches the
                // AutoShape branch. Children of any other class, and shape types that neither
                // switch lists, produce no element.
                if (Operators.is(shp, Connector.class)) {
                    Connector link = (Connector) shp;
                    switch (link.getShapeType()) {
                        case ShapeType.Line:
                            // Only when the timeout is 3, meaning property 1280 held 2, is a
                            // straight line written as a "line" element with start and end points;
                            // otherwise it becomes a "shape" element with type _x0000_t32.
                            if (result.getTimeout() == 3) {
                                writeLine((VmlShapeElement) result.findProperty("line").getElement(),
                                        link, txtData, ctx);
                            } else {
                                if (!registerT32) {
                                    ensureLineShapeType(result, markers);
                                    registerT32 = true;
                                }

                                // The "shape" element found here gets a class naming the type id
                                // ensured just above, the same pattern used for every preset type
                                // below.
                                VmlShape linkBox = (VmlShape) result.findProperty("shape").getElement();
                                linkBox.setClassName(StringHelper.concat("#", "_x0000_t32"));
                                writeConnector(linkBox, link, txtData, ctx);
                            }

                            break;
                        // Connector types 97 and 98 use the type ids _x0000_t33 and _x0000_t34,
                        // each ensured on its first use in this group.
                        case 97:
                            if (!registerT33) {
                                ensureCurveShapeType(result, markers);
                                registerT33 = true;
                            }

                            VmlShape curveBox = (VmlShape) result.findProperty("shape").getElement();
                            curveBox.setClassName(StringHelper.concat("#", "_x0000_t33"));
                            writeConnector(curveBox, link, txtData, ctx);
                            break;
                        case 98:
                            if (!registerT34) {
                                ensureElbowShapeType(result, markers);
                                registerT34 = true;
                            }

                            VmlShape elbowBox = (VmlShape) result.findProperty("shape").getElement();
                            elbowBox.setClassName(StringHelper.concat("#", "_x0000_t34"));
                            writeConnector(elbowBox, link, txtData, ctx);
                            break;
                    }
                } else if (Operators.is(shp, AutoShape.class)) {
                    AutoShape auto = (AutoShape) shp;
                    switch (auto.getShapeType()) {
                        case ShapeType.Custom:
                            // A Custom shape is written only when its record has shape flags
                            // reporting type 8, in which case it uses _x0000_t8; every other
                            // Custom shape is skipped.
                            if (shp.getShapeRecord().getShapeFlags() != null
                                    && shp.getShapeRecord().getShapeFlags().getShapeType() == 8) {
                                if (!registerT8) {
                                    ensureTriangleShapeType(result, markers);
                                    registerT8 = true;
                                }

                                VmlShape tri = (VmlShape) result.findProperty("shape").getElement();
                                tri.setClassName(StringHelper.concat("#", "_x0000_t8"));
                                // Java has no by-reference int, so the counter is passed in a
                                // one-element array and read back after writeShape may have
                                // incremented it.
                                int[] relIdRef = {relIdOffset};
                                writeShape(tri, auto, diagram, ctx, relIdRef);
                                relIdOffset = relIdRef[0];
                            }

                            break;
                        // Ellipses, rectangles and type 26 use the "oval", "rect" and "roundrect"
                        // elements, so no shape type definition is ensured for them.
                        case ShapeType.Ellipse: {
                            VmlShape5 ovalBox = (VmlShape5) result.findProperty("oval").getElement();
                            int[] relIdRef = {relIdOffset};
                            writeShape(ovalBox, auto, diagram, ctx, relIdRef);
                            relIdOffset = relIdRef[0];
                            break;
                        }
                        // Type 42 maps to the _x0000_t23 definition, so the case number and the
                        // type id differ here.
                        case 42: {
                            if (!registerT23) {
                                ensureRoundedShapeType(result, markers);
                                registerT23 = true;
                            }

                            VmlShape rndBox = (VmlShape) result.findProperty("shape").getElement();
                            rndBox.setClassName(StringHelper.concat("#", "_x0000_t23"));
                            int[] relIdRef = {relIdOffset};
                            writeShape(rndBox, auto, diagram, ctx, relIdRef);
                            relIdOffset = relIdRef[0];
                            break;
                        }
                        case ShapeType.Rectangle: {
                            VmlShape6 rectBox = (VmlShape6) result.findProperty("rect").getElement();
                            int[] relIdRef = {relIdOffset};
                            writeShape(rectBox, auto, diagram, ctx, relIdRef);
                            relIdOffset = relIdRef[0];
                            break;
                        }
                        case 26: {
                            VmlShape7 roundBox = (VmlShape7) result.findProperty("roundrect").getElement();
                            int[] relIdRef = {relIdOffset};
                            writeShape(roundBox, auto, diagram, ctx, relIdRef);
                            relIdOffset = relIdRef[0];
                            break;
                        }
                        // Type 106 maps to the _x0000_t42 definition and, like the other preset
                        // types, ensures it only on first use.
                        case 106: {
                            if (!registerT42) {
                                ensureCalloutShapeType(result, markers);
                                registerT42 = true;
                            }

                            VmlShape calloutBox = (VmlShape) result.findProperty("shape").getElement();
                            calloutBox.setClassName(StringHelper.concat("#", "_x0000_t42"));
                            int[] relIdRef = {relIdOffset};
                            writeShape(calloutBox, auto, diagram, ctx, relIdRef);
                            relIdOffset = relIdRef[0];
                            break;
                        }
                    }
                }
            }
        }

        // Without an index table, the group returned carries only its id, coordinate and frame
        // fields and the diagram extension version.
        return result;
    }

    /**
     * Writes a shape as a VML element.
     * <p>
     * Sets the URI and relationship ID, writes the adjust
     * values from the text properties, writes shape
     * style and fill/line format, sets width and height
     * from the IndexTable, and handles text box content
     * with its binary text data.
     *
     * @param vml      the target VML element to populate.
     * @param shp      the source shape.
     * @param diag     the parent diagram providing
     *                 relation table data.
     * @param rndrCtx  the slide render context for identifier
     *                 allocation.
     * @param relIdRef a one-element array holding the
     *                 current relation ID counter; the
     *                 value is incremented in place.
     */
    private static void writeShape(DrawingElement vml, Shape shp,
            LegacyDiagram diag, SlideRenderContext2 rndrCtx,
            int[] relIdRef) {
        // uri and relId follow the group's id scheme: "_s" plus the int id, and "_x0000_s" plus
        // the id padded to four digits.
        vml.setUri(StringHelper.concat("_s", IntegerParser.toString((int) shp.getShapeIdHolder().getId())));
        vml.setRelId(StringHelper.format("_x0000_s{0:D4}", shp.getShapeIdHolder().getId()));

        ShapeTextProperties txtProps = shp.getShapeRecord().getTextProperties();
        if (txtProps != null) {
            // Collects up to eight values from properties 327 through 334 in order, each followed
            // by a comma. Absent ones are skipped, so values 5400 and 100 from 327 and 329 give
            // "5400,100," and later values shift left instead of leaving gaps.
            String cnstBuilder = StringHelper.Empty;

            PatternRef p1 = Operators.castTo(txtProps.getPropertyTable().getProperty(327), PatternRef.class);
            if (p1 != null) {
                cnstBuilder = StringHelper.concatStrings(cnstBuilder,
                        StringHelper.concat(Boxing.box(p1.getValue()), ","));
            }

            PatternRef p2 = Operators.castTo(txtProps.getPropertyTable().getProperty(328), PatternRef.class);
            if (p2 != null) {
                cnstBuilder = StringHelper.concatStrings(cnstBuilder,
                        StringHelper.concat(Boxing.box(p2.getValue()), ","));
            }

            PatternRef p3 = Operators.castTo(txtProps.getPropertyTable().getProperty(329), PatternRef.class);
            if (p3 != null) {
                cnstBuilder = StringHelper.concatStrings(cnstBuilder,
                        StringHelper.concat(Boxing.box(p3.getValue()), ","));
            }

            PatternRef p4 = Operators.castTo(txtProps.getPropertyTable().getProperty(330), PatternRef.class);
            if (p4 != null) {
                cnstBuilder = StringHelper.concatStrings(cnstBuilder,
                        StringHelper.concat(Boxing.box(p4.getValue()), ","));
            }

            PatternRef p5 = Operators.castTo(txtProps.getPropertyTable().getProperty(331), PatternRef.class);
            if (p5 != null) {
                cnstBuilder = StringHelper.concatStrings(cnstBuilder,
                        StringHelper.concat(Boxing.box(p5.getValue()), ","));
            }

            PatternRef p6 = Operators.castTo(txtProps.getPropertyTable().getProperty(332), PatternRef.class);
            if (p6 != null) {
                cnstBuilder = StringHelper.concatStrings(cnstBuilder,
                        StringHelper.concat(Boxing.box(p6.getValue()), ","));
            }

            PatternRef p7 = Operators.castTo(txtProps.getPropertyTable().getProperty(333), PatternRef.class);
            if (p7 != null) {
                cnstBuilder = StringHelper.concatStrings(cnstBuilder,
                        StringHelper.concat(Boxing.box(p7.getValue()), ","));
            }

            PatternRef p8 = Operators.castTo(txtProps.getPropertyTable().getProperty(334), PatternRef.class);
            if (p8 != null) {
                cnstBuilder = StringHelper.concatStrings(cnstBuilder,
                        StringHelper.concat(Boxing.box(p8.getValue()), ","));
            }

            // The trailing comma is cut off before setting the constraint, and when none of the
            // eight properties is present the constraint is not set at all.
            if (!StringHelper.areEqual(cnstBuilder, StringHelper.Empty)) {
                vml.setConstraint(StringHelper.substring(cnstBuilder, 0, cnstBuilder.length() - 1));
            }
        }

        // Style and fill/line formats are written for every shape, whether or not it has text
        // properties.
        writeShapeStyle(vml, shp);
        ShapeStyleWriter.writeFormats(vml, shp.getFillFormat(),
            shp.getLineFormat(), diag.getLegacyData(), rndrCtx);

        // Width and height are set from properties 777 and 778 of the shape's index table when
        // present, separately from the size already written into the style string.
        IndexTable idx = shp.getShapeRecord().getIndexTable();
        if (idx != null) {
            PatternRef patW = Operators.castTo(idx.getTable().getProperty(777), PatternRef.class);
            if (patW != null) {
                vml.setWidth(patW.getValue());
            }

            PatternRef patH = Operators.castTo(idx.getTable().getProperty(778), PatternRef.class);
            if (patH != null) {
                vml.setHeight(patH.getValue());
            }
        }

        // A shape with a text container gets a zero-inset textbox and a "textdata" element whose
        // id is "rId" plus the current counter, for example "rId1" for the first text in the
        // group.
        if (shp.getShapeRecord().getTextContainer() != null) {
            ((VmlTextBox) vml.findProperty("textbox").getElement())
                .setXml("<v:textbox inset=\"0,0,0,0\"/>");

            ObjectId data = (ObjectId) vml.findProperty("textdata").getElement();
            data.setId(StringHelper.concat("rId", Boxing.box(relIdRef[0])));

            ShapeImageData imgData = shp.getShapeRecord().getTextContainer();
            // The container's header record type is overwritten with 4130 before serializing, so
            // the stored bytes carry that type; this changes the shape's record in place.
            imgData.getHeader().setRecordType(4130);
            // The buffer is sized to exactly the header length plus the data length, and the
            // stream is built over that fixed buffer.
            byte[] buf = new byte[imgData.getHeaderLength() + imgData.getDataLength()];
            MemoryStream ms = new MemoryStream(buf);
            // The stream is disposed in finally even if write throws, and buf is then stored as
            // the text part's bytes.
            try {
                imgData.write(new ByteBufferWriter(ms));
            } finally {
                if (ms != null) {
                    ms.dispose();
                }
            }

            // The bytes are stored in the legacy data's text parts under the textdata element,
            // then the counter advances so the next text gets the next rId.
            diag.getLegacyData().getTextParts().addItem(data, buf);
            relIdRef[0]++;
        }
    }

    /**
     * Writes a straight connector as a "line" element. Its style prefix holds only position,
     * rotation and flip, the start point goes to setColor and the end point goes to setStyle, and
     * only line formats are written.
     */
    private static void writeLine(DrawingElement vml, Connector link,
            ShapeTextProperties txtProps, SlideRenderContext2 rndrCtx) {
        vml.setUri(StringHelper.concat("_s", IntegerParser.toString((int) link.getShapeIdHolder().getId())));
        vml.setRelId(StringHelper.format("_x0000_s{0:D4}", link.getShapeIdHolder().getId()));

        ShapeBounds2 xform = link.getTransform();
        StringAccumulator sbX = new StringAccumulator("position:absolute");
        // Both NaN and zero rotation are omitted; any other value is appended as a rotation part
        // using the single-precision formatter.
        if (!FloatUtil.isNaN(xform.getRotation())
                && xform.getRotation() != 0.0f) {
            sbX.appendFormat(";rotation:{0}",
                    NumberParser.formatSingle(xform.getRotation()));
        }

        // Flip flags count only when equal to 1: both set gives ";flip:xy", and only vertical
        // gives ";flip:y".
        if (xform.getFlipH() == 1 || xform.getFlipV() == 1) {
            sbX.append(";flip:");
            if (xform.getFlipH() == 1) {
                sbX.append("x");
            }

            if (xform.getFlipV() == 1) {
                sbX.append("y");
            }
        }

        vml.setPrefix(sbX.toString());
        // The start point is the offset multiplied by 12700 and rounded; offset (10, 20) gives
        // "127000,254000".
        vml.setColor(StringHelper.concat(NumberParser.format(Operators.round(xform.getOffset().x * 12700.0, 14)),
                ",", NumberParser.format(Operators.round(xform.getOffset().y * 12700.0, 14))));

        // The end point is (offset + size) times 12700, rounded after scaling; with offset (10,
        // 20) and size (30, 0) it is "508000,254000".
        PointD endPt = PointD.multiply(
                PointD.add(xform.getOffset(), link.getSize()), 12700).copy();
        vml.setStyle(StringHelper.concat(NumberParser.format(Operators.round(endPt.x, 14)),
                ",", NumberParser.format(Operators.round(endPt.y, 14))));

        ShapeStyleWriter.writeLineFormats(vml, link.getFillFormat(),
            link.getLineFormat(), rndrCtx);
    }

    /**
     * Writes connectors that become VML "shape" elements. The index is fixed at 3, and only
     * properties 327 to 329 feed the constraint, compared with the eight that writeShape reads.
     */
    private static void writeConnector(DrawingElement vml, Connector link,
            ShapeTextProperties txtProps, SlideRenderContext2 rndrCtx) {
        vml.setUri(StringHelper.concat("_s", IntegerParser.toString((int) link.getShapeIdHolder().getId())));
        vml.setRelId(StringHelper.format("_x0000_s{0:D4}", link.getShapeIdHolder().getId()));
        vml.setIndex(3);

        // txtProps may be null for a connector, and then the constraint stays unset; otherwise
        // values are joined and the trailing comma trimmed as in writeShape.
        if (txtProps != null) {
            String cnstBuilder = StringHelper.Empty;
            PatternRef p1 = Operators.castTo(txtProps.getPropertyTable().getProperty(327), PatternRef.class);
            if (p1 != null) {
                cnstBuilder = StringHelper.concatStrings(cnstBuilder,
                        StringHelper.concat(Boxing.box(p1.getValue()), ","));
            }

            PatternRef p2 = Operators.castTo(txtProps.getPropertyTable().getProperty(328), PatternRef.class);
            if (p2 != null) {
                cnstBuilder = StringHelper.concatStrings(cnstBuilder,
                        StringHelper.concat(Boxing.box(p2.getValue()), ","));
            }

            PatternRef p3 = Operators.castTo(txtProps.getPropertyTable().getProperty(329), PatternRef.class);
            if (p3 != null) {
                cnstBuilder = StringHelper.concatStrings(cnstBuilder,
                        StringHelper.concat(Boxing.box(p3.getValue()), ","));
            }

            if (!StringHelper.areEqual(cnstBuilder, StringHelper.Empty)) {
                vml.setConstraint(StringHelper.substring(cnstBuilder, 0, cnstBuilder.length() - 1));
            }
        }

        // Unlike writeLine, this path uses the full style string with left, top, width and height,
        // and it calls writeLineFormats instead of writeFormats.
        writeShapeStyle(vml, link);
        ShapeStyleWriter.writeLineFormats(vml, link.getFillFormat(),
            link.getLineFormat(), rndrCtx);
    }

    /**
     * Builds the style prefix for a shape: it always starts with "position:absolute" and appends
     * each later part only when its value is usable.
     */
    private static void writeShapeStyle(DrawingElement vml, Shape shp) {
        ShapeBounds2 xform = shp.getTransform();
        // The size is copied before scaling. Each of left, top, width and height is skipped on its
        // own when NaN, so a shape with a NaN width still gets left, top and height.
        PointD sz = shp.getSize().copy();
        StringAccumulator sbY = new StringAccumulator("position:absolute");
        if (!FloatUtil.isNaN(xform.getOffset().x)) {
            // Values are multiplied by 12700 and rounded to 14 places; a left offset of 2.5 gives
            // ";left:31750".
            sbY.appendFormat(";left:{0}", NumberParser.format(Operators.round(xform.getOffset().x * 12700.0, 14)));
        }

        if (!FloatUtil.isNaN(xform.getOffset().y)) {
            sbY.appendFormat(";top:{0}", NumberParser.format(Operators.round(xform.getOffset().y * 12700.0, 14)));
        }

        if (!FloatUtil.isNaN(sz.x)) {
            sbY.appendFormat(";width:{0}", NumberParser.format(Operators.round(sz.x * 12700.0, 14)));
        }

        if (!FloatUtil.isNaN(sz.y)) {
            sbY.appendFormat(";height:{0}", NumberParser.format(Operators.round(sz.y * 12700.0, 14)));
        }

        if (!FloatUtil.isNaN(xform.getRotation())
                && xform.getRotation() != 0.0f) {
            sbY.appendFormat(";rotation:{0}",
                    NumberParser.formatSingle(xform.getRotation()));
        }

        if (xform.getFlipH() == 1 || xform.getFlipV() == 1) {
            sbY.append(";flip:");
            if (xform.getFlipH() == 1) {
                sbY.append("x");
            }

            if (xform.getFlipV() == 1) {
                sbY.append("y");
            }
        }

        // Text-frame settings are added only for AutoShapes that have a text frame, so connectors
        // and other shapes never get them.
        if (Operators.is(shp, AutoShape.class)
                && ((AutoShape) shp).getTextFrame() != null) {
            ITextFrameFormat textFrameFormat =
                ((AutoShape) shp).getTextFrame().getTextFrameFormat();
            // A wrap value of 0 adds ";mso-wrap-style:none"; any other value adds nothing.
            if (textFrameFormat.getWrapText() == 0) {
                sbY.append(";mso-wrap-style:none");
            }

            // Anchoring 1 adds a middle anchor and 2 adds a bottom anchor; every other value adds
            // no anchor part.
            switch (textFrameFormat.getAnchoringType()) {
                case 1:
                    sbY.append(";v-text-anchor:middle");
                    break;
                case 2:
                    sbY.append(";v-text-anchor:bottom");
                    break;
            }
        }

        vml.setPrefix(sbY.toString());
    }

    /**
     * Adds the _x0000_t75 shape type definition to the group unless its id is already in
     * registered, then records the id so later calls return early.
     */
    private static void ensurePictureShapeType(VmlGroup result,
            List<String> registered) {
        if (registered.containsItem("_x0000_t75")) {
            return;
        }

        VmlShape9 shapeType = (VmlShape9) result.findProperty("shapetype").getElement();
        // Each definition here uses a 21600 by 21600 coordinate space, and the path strings,
        // connection points and handle ranges are given in those units.
        shapeType.setCoordSize("21600,21600");
        shapeType.setUri("_x0000_t75");
        shapeType.setRatio(75.0f);
        shapeType.setCount(2);
        shapeType.setFinalValue("m@4@5l@4@11@9@11@9@5xe");
        shapeType.setOffset(2);
        shapeType.setDuration(2);
        ((VmlStroke) shapeType.findProperty("stroke").getElement()).setJoinStyle((byte) 2);
        // Each addFormula call takes the next @ index, starting at @0, and later formulas and the
        // path refer to earlier ones by that index, so the order of these calls must be kept.
        FormulaList formulas = (FormulaList) shapeType.findProperty("formulas").getElement();
        formulas.addFormula().setEquation("if lineDrawn pixelLineWidth 0");
        formulas.addFormula().setEquation("sum @0 1 0");
        formulas.addFormula().setEquation("sum 0 0 @1");
        formulas.addFormula().setEquation("prod @2 1 2");
        formulas.addFormula().setEquation("prod @3 21600 pixelWidth");
        formulas.addFormula().setEquation("prod @3 21600 pixelHeight");
        formulas.addFormula().setEquation("sum @0 0 1");
        formulas.addFormula().setEquation("prod @6 1 2");
        formulas.addFormula().setEquation("prod @7 21600 pixelWidth");
        formulas.addFormula().setEquation("sum @8 21600 0");
        formulas.addFormula().setEquation("prod @7 21600 pixelHeight");
        formulas.addFormula().setEquation("sum @10 21600 0");
        VmlShapeAttributes pathNode = (VmlShapeAttributes) shapeType.findProperty("path").getElement();
        pathNode.setExtrusionOk(2);
        pathNode.setGradientShapeOk(1);
        pathNode.setConnectType(2);
        DiagramLayoutData shapeLock = (DiagramLayoutData) shapeType.findProperty("lock").getElement();
        shapeLock.setExtension(2);
        shapeLock.setAspectRatio(1);
        // The id is recorded only after the definition has been filled in.
        registered.addItem("_x0000_t75");
    }

    /**
     * Defines _x0000_t32, used for straight connectors written as shapes. It has no formulas, and
     * setOned(1) is set here as in the other two connector definitions.
     */
    private static void ensureLineShapeType(VmlGroup result,
            List<String> registered) {
        if (registered.containsItem("_x0000_t32")) {
            return;
        }

        VmlShape9 shapeType = (VmlShape9) result.findProperty("shapetype").getElement();
        shapeType.setCoordSize("21600,21600");
        shapeType.setUri("_x0000_t32");
        shapeType.setRatio(32.0f);
        shapeType.setOned(1);
        shapeType.setFinalValue("m,l21600,21600e");
        shapeType.setOffset(2);
        VmlShapeAttributes pathNode = (VmlShapeAttributes) shapeType.findProperty("path").getElement();
        pathNode.setArrowOk(1);
        pathNode.setFillOk(2);
        pathNode.setConnectType(1);
        DiagramLayoutData shapeLock = (DiagramLayoutData) shapeType.findProperty("lock").getElement();
        shapeLock.setExtension(2);
        shapeLock.setShapeType(1);
        registered.addItem("_x0000_t32");
    }

    /**
     * Defines _x0000_t33 for connector type 97. It differs from the t32 definition in its path and
     * in setting a stroke join style.
     */
    private static void ensureCurveShapeType(VmlGroup result,
            List<String> registered) {
        if (registered.containsItem("_x0000_t33")) {
            return;
        }

        VmlShape9 shapeType = (VmlShape9) result.findProperty("shapetype").getElement();
        shapeType.setCoordSize("21600,21600");
        shapeType.setUri("_x0000_t33");
        shapeType.setRatio(33.0f);
        shapeType.setOned(1);
        shapeType.setFinalValue("m,l21600,r,21600e");
        shapeType.setOffset(2);
        ((VmlStroke) shapeType.findProperty("stroke").getElement()).setJoinStyle((byte) 2);
        VmlShapeAttributes pathNode = (VmlShapeAttributes) shapeType.findProperty("path").getElement();
        pathNode.setArrowOk(1);
        pathNode.setFillOk(2);
        pathNode.setConnectType(1);
        DiagramLayoutData shapeLock = (DiagramLayoutData) shapeType.findProperty("lock").getElement();
        shapeLock.setExtension(2);
        shapeLock.setShapeType(1);
        registered.addItem("_x0000_t33");
    }

    private static void ensureElbowShapeType(VmlGroup result,
            List<String> registered) {
        if (registered.containsItem("_x0000_t34")) {
            return;
        }

        VmlShape9 shapeType = (VmlShape9) result.findProperty("shapetype").getElement();
        shapeType.setCoordSize("21600,21600");
        shapeType.setUri("_x0000_t34");
        shapeType.setRatio(34.0f);
        shapeType.setOned(1);
        // The constraint value 10800 is half of the 21600 coordinate range.
        shapeType.setConstraint("10800");
        shapeType.setFinalValue("m,l@0,0@0,21600,21600,21600e");
        shapeType.setOffset(2);
        ((VmlStroke) shapeType.findProperty("stroke").getElement()).setJoinStyle((byte) 2);
        ((FormulaList) shapeType.findProperty("formulas").getElement())
            .addFormula().setEquation("val #0");
        VmlShapeAttributes pathNode = (VmlShapeAttributes) shapeType.findProperty("path").getElement();
        pathNode.setArrowOk(1);
        pathNode.setFillOk(2);
        pathNode.setConnectType(1);
        ((HandleList) shapeType.findProperty("handles").getElement())
            .addHandle().setPosition("#0,center");
        DiagramLayoutData shapeLock = (DiagramLayoutData) shapeType.findProperty("lock").getElement();
        shapeLock.setExtension(2);
        shapeLock.setShapeType(1);
        registered.addItem("_x0000_t34");
    }

    private static void ensureTriangleShapeType(VmlGroup result,
            List<String> registered) {
        if (registered.containsItem("_x0000_t8")) {
            return;
        }

        VmlShape9 shapeType = (VmlShape9) result.findProperty("shapetype").getElement();
        shapeType.setCoordSize("21600,21600");
        shapeType.setUri("_x0000_t8");
        shapeType.setRatio(8.0f);
        shapeType.setConstraint("5400");
        shapeType.setFinalValue("m0,0l@0,21600@1,21600,21600,0xe");
        ((VmlStroke) shapeType.findProperty("stroke").getElement()).setJoinStyle((byte) 2);
        FormulaList formulas = (FormulaList) shapeType.findProperty("formulas").getElement();
        formulas.addFormula().setEquation("val #0");
        formulas.addFormula().setEquation("sum width 0 #0");
        formulas.addFormula().setEquation("prod #0 1 2");
        formulas.addFormula().setEquation("sum width 0 @2");
        formulas.addFormula().setEquation("mid #0 width");
        formulas.addFormula().setEquation("mid @1 0");
        formulas.addFormula().setEquation("prod height width #0");
        formulas.addFormula().setEquation("prod @6 1 2");
        formulas.addFormula().setEquation("sum height 0 @7");
        formulas.addFormula().setEquation("prod width 1 2");
        formulas.addFormula().setEquation("sum #0 0 @9");
        formulas.addFormula().setEquation("if @10 @8 0");
        formulas.addFormula().setEquation("if @10 @7 height");
        VmlShapeAttributes pathNode = (VmlShapeAttributes) shapeType.findProperty("path").getElement();
        pathNode.setGradientShapeOk(1);
        pathNode.setConnectType(4);
        pathNode.setConnectLocs("@3,10800;10800,21600;@2,10800;10800,0");
        pathNode.setTextBoxRect("1800,1800,19800,19800;4500,4500,17100,17100;7200,7200,14400,14400");
        HandleList handles = (HandleList) shapeType.findProperty("handles").getElement();
        // One handle is added, with its x range limited to 0 through 10800, half the coordinate
        // space.
        VmlHandle handle = handles.addHandle(); handle.setPosition("#0,bottomRight");
        handle.setXrange("0,10800");
        registered.addItem("_x0000_t8");
    }

    private static void ensureRoundedShapeType(VmlGroup result,
            List<String> registered) {
        if (registered.containsItem("_x0000_t23")) {
            return;
        }

        VmlShape9 shapeType = (VmlShape9) result.findProperty("shapetype").getElement();
        shapeType.setCoordSize("21600,21600");
        shapeType.setUri("_x0000_t23");
        shapeType.setRatio(23.0f);
        shapeType.setConstraint("5400");
        shapeType.setFinalValue("m0,10800qy10800,,21600,10800,10800,21600,,10800xm@0,10800qy10800@2@1,10800,10800@0@0,10800xe");
        FormulaList formulas = (FormulaList) shapeType.findProperty("formulas").getElement();
        formulas.addFormula().setEquation("val #0");
        formulas.addFormula().setEquation("sum width 0 #0");
        formulas.addFormula().setEquation("sum height 0 #0");
        formulas.addFormula().setEquation("prod @0 2929 10000");
        formulas.addFormula().setEquation("sum width 0 @3");
        formulas.addFormula().setEquation("sum height 0 @3");
        VmlShapeAttributes pathNode = (VmlShapeAttributes) shapeType.findProperty("path").getElement();
        pathNode.setConnectType(4);
        // Eight connection points and one text box rectangle are given in the same 21600-based
        // coordinates.
        pathNode.setConnectLocs("10800,0;3163,3163;0,10800;3163,18437;10800,21600;18437,18437;21600,10800;18437,3163");
        pathNode.setTextBoxRect("3163,3163,18437,18437");
        HandleList handles = (HandleList) shapeType.findProperty("handles").getElement();
        VmlHandle handle = handles.addHandle(); handle.setPosition("#0,center");
        handle.setXrange("0,10800");
        registered.addItem("_x0000_t23");
    }

    private static void ensureCalloutShapeType(VmlGroup result,
            List<String> registered) {
        if (registered.containsItem("_x0000_t42")) {
            return;
        }

        VmlShape9 shapeType = (VmlShape9) result.findProperty("shapetype").getElement();
        shapeType.setCoordSize("21600,21600");
        shapeType.setUri("_x0000_t42");
        shapeType.setRatio(42.0f);
        // The constraint string holds six comma-separated values.
        shapeType.setConstraint("-10080,24300,-3600,4050,-1800,4050");
        shapeType.setFinalValue("m@0@1l@2@3@4@5nfem0,0l21600,,21600,21600,,21600nsxe");
        ((VmlStroke) shapeType.findProperty("stroke").getElement()).setJoinStyle((byte) 2);
        FormulaList formulas = (FormulaList) shapeType.findProperty("formulas").getElement();
        formulas.addFormula().setEquation("val #0");
        formulas.addFormula().setEquation("val #1");
        formulas.addFormula().setEquation("val #2");
        formulas.addFormula().setEquation("val #3");
        formulas.addFormula().setEquation("val #4");
        formulas.addFormula().setEquation("val #5");
        VmlShapeAttributes pathNode = (VmlShapeAttributes) shapeType.findProperty("path").getElement();
        pathNode.setArrowOk(1);
        pathNode.setGradientShapeOk(1);
        pathNode.setExtrusionOk(2);
        pathNode.setConnectType(4);
        pathNode.setConnectLocs("@0,@1;10800,0;10800,21600;0,10800;21600,10800");
        HandleList handles = (HandleList) shapeType.findProperty("handles").getElement();
        // Three handles are added, moving the pairs #0 and #1, #2 and #3, and #4 and #5.
        handles.addHandle().setPosition("#0,#1");
        handles.addHandle().setPosition("#2,#3");
        handles.addHandle().setPosition("#4,#5");
        registered.addItem("_x0000_t42");
    }
}
