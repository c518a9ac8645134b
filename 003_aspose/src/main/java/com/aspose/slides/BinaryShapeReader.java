package com.aspose.slides;

/**
 * Fills the shape of a drawing context from the binary records of its shape container, with the
 * reader that fits the kind of record (group, table, picture, audio, video, OLE object, control);
 * any other shape, auto shapes, connectors and SmartArt included, takes the common shape reader
 * (name, alternative text, hyperlinks, tags, frame and locks).
 */
final class BinaryShapeReader
{
    private BinaryShapeReader()
    {
    }

    static void read(DrawingWriteContext context)
    {
        ContextLink link = context.getNode();
        switch (link.getState())
        {
            case 1:
                ShapeHelper.applyShapeMetadata(link);
                break;
            case 4:
                TableExporter.readTable(link);
                break;
            case 9:
                VideoFrameBase.applyDefaults(link);
                break;
            case 10:
            case 11:
            case 12:
                AudioFrameWriter.load(link);
                break;
            case 13:
                VideoFrameLinker.applyVideoLink(link);
                break;
            case 14:
                ShapeTextWriter.writeOleObject(link);
                break;
            case 15:
                ShapeTextWriter.writeOleControl(link);
                break;
            default:
                ShapeExporter.writeShapeRecord(link);
                break;
        }
    }
}
