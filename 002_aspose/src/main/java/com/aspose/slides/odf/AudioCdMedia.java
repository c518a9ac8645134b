package com.aspose.slides.odf;

import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.lang.StringSwitchMap;

/**
 * Audio from a CD (audioCd): the start and end positions, each a track number and a time in
 * seconds read from the track and time attributes of the st and end children, and an optional
 * extension list. Other child elements are skipped.
 */
public class AudioCdMedia extends ElementBase2 {
    private int startTrack;
    private long startTime;
    private int endTrack;
    private long endTime;
    private ExtensionList extLst;

    /**
     * Indices 0 to 2 are the children; 3 and 4 the attributes of st and end.
     */
    private static final StringSwitchMap NAMES = new StringSwitchMap("st", "end", "extLst", "track", "time");

    @Override
    protected void readElement(XmlReader reader) {
        String elementName = reader.getLocalName();
        if (reader.isEmptyElement())
            return;

        boolean skipped = false;
        while ((skipped && !reader.skip()) || reader.read()) {
            skipped = false;
            if (reader.getNodeType() == XmlNodeType.Element) {
                switch (NAMES.indexOf(reader.getLocalName())) {
                    case 0: {
                        long[] position = readPosition(reader);
                        startTrack = (int) position[0];
                        startTime = position[1];
                        // The attributes are read; skip passes over the child's own content.
                        skipped = true;
                        break;
                    }
                    case 1: {
                        long[] position = readPosition(reader);
                        endTrack = (int) position[0];
                        endTime = position[1];
                        skipped = true;
                        break;
                    }
                    case 2:
                        extLst = new ExtensionList(reader);
                        break;
                    default:
                        skipped = true;
                        break;
                }
            }
            else if (reader.getNodeType() == XmlNodeType.EndElement && StringHelper.areEqual(reader.getLocalName(), elementName)) {
                break;
            }
        }
    }

    /**
     * Reads the track and time attributes of an st or end child; time defaults to 0. The reader
     * is left on the child element.
     */
    private static long[] readPosition(XmlReader reader) {
        long[] position = new long[2];
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix()))
                continue;
            switch (NAMES.indexOf(getAttributeName(reader))) {
                case 3:
                    position[0] = NumberParser.parseByte(reader.getValue()) & 0xFF;
                    break;
                case 4:
                    position[1] = NumberParser.parseUInt32(reader.getValue());
                    break;
            }
        }
        reader.moveToElement();
        return position;
    }

    public AudioCdMedia(XmlReader reader) {
        super(reader);
    }

    public AudioCdMedia() {
    }

    @Override
    protected void reset() {
    }

    @Override
    protected void initCallbacks() {
    }

    @Override
    protected void finish() {
    }

    @Override
    public void writeElement(String prefix, XmlWriter writer, String name) {
        writer.writeStartElement(prefix, name, null);
        writePosition(writer, "st", startTrack, startTime);
        writePosition(writer, "end", endTrack, endTime);
        if (extLst != null)
            extLst.writeElement("a", writer, "extLst");
        writer.writeEndElement();
    }

    /**
     * Writes an st or end child; a time of 0 is the default and is left out.
     */
    private static void writePosition(XmlWriter writer, String name, int track, long time) {
        writer.writeStartElement("a", name, null);
        writer.writeAttributeString("track", NumberParser.formatInt(track));
        if (time != 0)
            writer.writeAttributeString("time", NumberParser.formatLong(time));
        writer.writeEndElement();
    }
}
