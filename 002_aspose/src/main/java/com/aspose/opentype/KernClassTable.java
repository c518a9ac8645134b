package com.aspose.opentype;

import com.aspose.slides.ms.convert.text.EncodingHolder;
import com.aspose.slides.ms.convert.text.StringBuilder;
import com.aspose.slides.ms.lang.TypeConverter;

/**
 * The track kerning section of a font metrics file (StartTrackKern ... EndTrackKern): one entry
 * per TrackKern line, holding the text of the line after the keyword (degree, minimum point size,
 * minimum kern, maximum point size, maximum kern).
 */
class KernClassTable extends ParsedTable
{
    private FontDictHolder classDict;

    public KernClassTable(BinaryBlock input, ParsedTable parent)
    {
        super(input, parent);
        startMarkers = new byte[][] { EncodingHolder.getEncoding().getBytes("StartTrackKern") };
        endMarkers = new byte[][] {
            EncodingHolder.getEncoding().getBytes("EndTrackKern\r\n"),
            EncodingHolder.getEncoding().getBytes("EndTrackKern\r"),
            EncodingHolder.getEncoding().getBytes("EndTrackKern\n") };
        super.setChildren(new ContextMatchNode[] { new TrackKernLine(input, this) });
    }

    /**
     * Gets the track kerning entries read.
     */
    public FontDictHolder getClassDict()
    {
        return classDict;
    }

    @Override
    public void reset()
    {
        classDict = new FontDictHolder();
        super.reset();
    }

    @Override
    public void accept(Object value)
    {
        TrackKernLine line;
        if ((line = TypeConverter.tryCast(value, TrackKernLine.class)) != null)
        {
            NamedValue entry = new NamedValue();
            entry.setValue(line.getText());
            entry.setIndex(0);
            classDict.getDict().add(entry);
        }
        super.accept(value);
    }

    /**
     * One TrackKern line; its text is read up to the line end.
     */
    static final class TrackKernLine extends ParsedTable
    {
        private String text;
        private StringBuilder buffer;

        TrackKernLine(BinaryBlock input, ParsedTable parent)
        {
            super(input, parent);
            startMarkers = new byte[][] { EncodingHolder.getEncoding().getBytes("TrackKern") };
            endMarkers = new byte[][] {
                EncodingHolder.getEncoding().getBytes("\r\n"),
                EncodingHolder.getEncoding().getBytes("\r"),
                EncodingHolder.getEncoding().getBytes("\n") };
        }

        String getText()
        {
            return text;
        }

        @Override
        public void reset()
        {
            text = null;
            buffer = new StringBuilder();
            super.reset();
        }

        @Override
        protected void recordPosition(int position)
        {
            buffer.append(EncodingHolder.getEncoding().getString(new byte[] { input[position] }));
            super.recordPosition(position);
        }

        @Override
        protected void notifyExit()
        {
            text = buffer.toString();
            super.notifyExit();
        }
    }
}
