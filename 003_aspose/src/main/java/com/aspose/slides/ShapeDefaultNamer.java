/*
 * Finishes loading one shape record and gives the resulting shape a default name. A valid record
 * whose state is not 1 is first loaded through ShapeSerializer; when that yields a shape, its
 * frame, geometry and transform are adjusted and the method returns without naming it. Otherwise
 * the record's state selects a loader, which may also pick a name prefix. A shape that still has
 * no name then receives that prefix, followed by a number taken from the record offset unless it
 * is an audio or video frame.
 */
package com.aspose.slides;

import com.aspose.slides.ms.lang.Operators;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

class ShapeDefaultNamer {

    static void refreshShape(ContextLink dataRecord) {
        // Stays empty for states whose loaders pick no prefix (8, 7, 15 and the default), and then
        // no name is assigned.
        String prefix = com.aspose.slides.ms.System.Strings.EMPTY;

        // State 1 always skips this path, so groups are loaded by the switch below.
        if (dataRecord.isValid() && dataRecord.getState() != 1) {
            Shape shape = ShapeSerializer.loadShape(dataRecord);
            if (shape != null) {
                GroupNode group = Operators.<GroupNode>as(dataRecord.getHandler(), GroupNode.class);
                if (group != null && Operators.<GroupShape>as(shape, GroupShape.class) == null) {
                    // if a non-group shape is loaded as a group,
                    // all its children must be marked as unparsed
                    Iterator iterator = group.getChildNodes().iterator();
                    try {
                        while (iterator.hasNext()) {
                            ((ContextLink) iterator.next()).setLoaded(false);
                        }
                    } finally {
                        if (Operators.is(iterator, IDisposable.class)) {
                            ((IDisposable) iterator).dispose();
                        }
                    }
                }

                // Store data
                ShapeFrame frame = (ShapeFrame) shape.getRawFrame();
                // The raw frame is saved before applyToShape; if the frame present afterwards
                // carries a transform, the saved one is put back.
                ShapeCommonWriter.applyToShape(dataRecord);
                if (((ShapeFrame) shape.getRawFrame()).getTransform().hasTransform()) {
                    shape.setRawFrame(frame);
                }

                GeometryShape geom = Operators.<GeometryShape>as(shape, GeometryShape.class);
                if (geom != null) {
                    // An index of -1 is replaced by selecting template 5, so on this path the
                    // shape does not finish loading with index -1.
                    if (geom.getGeometry().getIndex() == -1) {
                        geom.getGeometry().selectTemplate(5);
                    }
                }

                // Set shape coordinates
                Shape currentShape = (Shape) dataRecord.getHandler().getComponent();

                // Coordinates are recomputed from the data record only when the handler's shape
                // frame has a transform; otherwise finishLoading runs with the frame as it stands.
                if (((ShapeFrame)currentShape.getRawFrame()).getTransform().hasTransform()) {
                    com.aspose.slides.internal.encryption.ShapeProperties dr = dataRecord.getDataRecord();
                    // Without a data record this finishes loading and returns without setting
                    // coordinates.
                    if (dr == null) { shape.finishLoading(); return; }
                    PointD offset = new PointD();
                    PointD extent = new PointD();
                    FlipState flip = new FlipState();

                    // One-element arrays act as out parameters for BoundsCalculator.calculate; the
                    // results are copied back into the locals, and setTransform receives their
                    // copy() results.
                    PointD[] refOffset = new PointD[] {offset};
                    PointD[] refExtent = new PointD[] {extent};
                    FlipState[] refFlip = new FlipState[] {flip};
                    BoundsCalculator.calculate(dr, refOffset, refExtent, refFlip);

                    refOffset[0].copyTo(offset);
                    refExtent[0].copyTo(extent);
                    refFlip[0].copyTo(flip);

                    currentShape.setTransform(offset.copy(), extent.copy(), flip.copy());
                }
                shape.finishLoading();
                return;
            }
        }

        // Reached when the record is invalid, has state 1, or ShapeSerializer returned null; each
        // state runs one loader before naming.
        switch (dataRecord.getState()) {
            case 1: {
                ShapeHelper.applyShapeMetadata(dataRecord);
                prefix = "Group ";
                break;
            }
            case 8:
                ConnectorFormatApplier.applyConnectorFormat(dataRecord);
                break;
            case 3:
                AutoShapeLoader.loadAutoShape(dataRecord);
                // The cast result is used without a null check, so this state relies on the loader
                // leaving an IAutoShape on the handler.
                IAutoShape autoshape = Operators.<IAutoShape>as(dataRecord.getHandler().getComponent(), IAutoShape.class);

                ITextFrame textFrame = autoshape.getTextFrame();
                // Word-art format 1 takes precedence over the text-box test; any other auto shape
                // is named after its ShapeType enum name followed by a space.
                if (textFrame != null && ((TextFrame) textFrame).getTextFrameFormat().getWordArtFormat() == 1) {
                    prefix = "WordArt ";
                } else if (autoshape.isTextBox()) {
                    prefix = "Text Box ";
                } else {
                    prefix = com.aspose.slides.ms.System.Strings.concat(com.aspose.slides.ms.System.Enums.getEnumName(ShapeType.class, autoshape.getShapeType()), " ");
                }
                break;
            case 9:
                VideoFrameBase.applyDefaults(dataRecord);
                prefix = "Picture ";
                break;
            case 4:
                TableExporter.readTable(dataRecord);
                prefix = "Table ";
                break;
            case 7:
                SmartArtConverter2.convertSmartArt(dataRecord);
                break;
            case 10:
            case 11:
            case 12:
            {
                AudioFrameWriter.load(dataRecord);
                AudioFrame af = Operators.<AudioFrame>as(dataRecord.getHandler().getComponent(), AudioFrame.class);
                // Audio and video frames use their own non-empty name field as the whole prefix.
                if (af != null && !com.aspose.slides.ms.System.Strings.isNullOrEmpty(af.name)) {
                    prefix = af.name;
                }

                break;
            }
            case 13: {
                VideoFrameLinker.applyVideoLink(dataRecord);
                VideoFrame vf = Operators.<VideoFrame>as(dataRecord.getHandler().getComponent(), VideoFrame.class);
                if (vf != null && !com.aspose.slides.ms.System.Strings.isNullOrEmpty(vf.name)) {
                    prefix = vf.name;
                }

                break;
            }
            case 14:
            {
                ShapeTextWriter.writeOleObject(dataRecord);
                prefix = "Object ";
                break;
            }
            case 15:
                ShapeTextWriter.writeOleControl(dataRecord);
                break;
            default:
            {
                ShapeExporter.writeShapeRecord(dataRecord);
                break;
            }
        }
        if (!com.aspose.slides.ms.System.Strings.isNullOrEmpty(prefix)) {
            IShape currentShape = (IShape) dataRecord.getHandler().getComponent();

            // Only unnamed shapes are touched, so a name already set by a loader or by the source
            // is kept.
            if (com.aspose.slides.ms.System.Strings.isNullOrEmpty(currentShape.getName())) {
                // Audio and video frames receive the prefix alone, without the offset-derived
                // number.
                if (!Operators.is(currentShape, IAudioFrame.class) && !Operators.is(currentShape, IVideoFrame.class)) {
                    // Default name suffix comes from the last two digits of the hex offset
                    String hexOffset = com.aspose.slides.ms.System.Numbers.formatValue(dataRecord.getOffset(), "X4");
                    int[] parsedId = new int[]{0};
                    boolean parsed = com.aspose.slides.ms.System.IntegerParser.tryParse(com.aspose.slides.ms.System.Strings.substring(hexOffset, hexOffset.length() - 2), parsedId);
                    int id = parsedId[0];
                    if (parsed) {
                        currentShape.setName(com.aspose.slides.ms.System.Strings.concat(prefix, com.aspose.slides.ms.System.IntegerParser.format(id)));
                    }
                } else currentShape.setName(prefix);
            }

        }
    }
}
