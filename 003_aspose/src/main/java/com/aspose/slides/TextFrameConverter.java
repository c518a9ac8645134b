package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.encryption.PatternRef;
import com.aspose.slides.internal.encryption.PropertyBag;
import com.aspose.slides.internal.encryption.PropertyValue;
import com.aspose.slides.internal.encryption.RecordContext;
import com.aspose.slides.internal.encryption.RecordType3999;
import com.aspose.slides.internal.encryption.RecordType4001;
import com.aspose.slides.internal.encryption.ShapeImageData;
import com.aspose.slides.internal.encryption.ShapeProperties;
import com.aspose.slides.internal.encryption.ShapeTextProperties;
import com.aspose.slides.internal.encryption.TabStop;
import com.aspose.slides.internal.encryption.TextCharsAtom;
import com.aspose.slides.internal.encryption.TextCFProps;
import com.aspose.slides.internal.encryption.TextPFProps;
import com.aspose.slides.internal.records.ParagraphFormatRecord;

/**
 * Converts the text body of a binary shape to the text frame and back. The text is one string
 * (TextCharsAtom or TextBytesAtom) whose paragraphs are separated by carriage returns; a StyleTextPropAtom
 * gives its paragraph runs (indent level and paragraph properties) and character runs (character
 * properties), each run covering a number of characters; the text ruler gives the tab stops and
 * each level's margin and indent; the text header gives the text type. The body properties
 * (margins, wrapping, anchoring and text flow) are kept in the shape's property table.
 */
final class TextFrameConverter
{
    /** Property ids of the body properties in the shape's property table. */
    private static final int TEXT_LEFT = 0x0081;
    private static final int TEXT_TOP = 0x0082;
    private static final int TEXT_RIGHT = 0x0083;
    private static final int TEXT_BOTTOM = 0x0084;
    private static final int WRAP_TEXT = 0x0085;
    private static final int ANCHOR_TEXT = 0x0087;
    private static final int TEXT_FLOW = 0x0088;

    /** English metric units per point. */
    private static final double EMU_PER_POINT = 12700.0;

    private TextFrameConverter()
    {
    }

    /**
     * Reads the text body of the shape the context reads: the paragraphs with their runs, then the
     * body properties of the shape's property table, into the context's text frame, which then
     * becomes the text frame of the context's auto shape.
     */
    static void applyTextBody(ParagraphContext context)
    {
        applyParagraphRuns(context);
        ShapeProperties shape = context.getRecord();
        if (shape != null && shape.getTextProperties() != null)
        {
            readBodyProperties(shape.getTextProperties().getProperties(), context.getTextFrame2().getTextFrameFormat());
        }
        context.getTextFrame2();
        context.applyToShape();
    }

    /**
     * Replaces the paragraphs of the context's text frame with those of its text group: one
     * paragraph per part of the text between carriage returns, with the indent level and paragraph
     * properties of its paragraph run (the ruler's margin and indent where they lack them) and the
     * tab stops of the ruler, split into one portion per character run with its character
     * properties. Without text nothing changes.
     */
    static void applyParagraphRuns(ParagraphContext context)
    {
        ParagraphFormatRecord group = context.getParagraphFormat();
        if (group == null || !group.hasCharacters())
        {
            return;
        }
        String text = group.getCharacters();
        ConversionContext fonts = context.getEffectiveShape();
        RecordType4001 style = group.getStyleAtom();
        List<RecordType4001.TextRun> paragraphRuns = style != null ? style.getParagraphRuns(text.length())
                : new List<RecordType4001.TextRun>();
        List<RecordType4001.TextRun> characterRuns = style != null ? style.getCharacterRuns(text.length())
                : new List<RecordType4001.TextRun>();
        int[] paragraphStarts = runStarts(paragraphRuns);
        int[] characterStarts = runStarts(characterRuns);

        TextFrame frame = context.getTextFrame2();
        frame.textBody.getBodyProperties().getLevelInfo().setLevel(group.getIndentLevel());
        frame.getParagraphs().clear();
        int position = 0;
        String[] parts = text.split("\r", -1);
        for (int i = 0; i < parts.length; i++)
        {
            String part = parts[i];
            Paragraph paragraph = new Paragraph();
            ParagraphFormat format = paragraph.getParagraphFormat();
            int paragraphRun = runAt(paragraphStarts, position);
            if (paragraphRun >= 0)
            {
                RecordType4001.TextRun run = paragraphRuns.get_Item(paragraphRun);
                format.setDepth((short) run.getLevel());
                ParagraphIndentMath.readParagraphFormat(run.getParagraphProps(), format, fonts,
                        group.getRuler() != null && run.getLevel() < 5 ? group.getRuler().getLevel(run.getLevel()) : null);
            }
            if (context.getTabStops() != null)
            {
                for (int t = 0; t < context.getTabStops().size(); t++)
                {
                    TabStop tab = context.getTabStops().get_Item(t);
                    ((TabCollection) format.getTabs()).add(ParagraphIndentMath.toPoints(tab.getPosition()),
                            ParagraphIndentMath.toTabAlignment(tab.getAlignment()));
                }
            }

            int start = position;
            int end = position + part.length();
            while (start < end)
            {
                int characterRun = runAt(characterStarts, start);
                int stop = characterRun >= 0 && characterRun + 1 < characterStarts.length
                        ? Math.min(end, characterStarts[characterRun + 1]) : end;
                if (stop <= start)
                {
                    stop = end;
                }
                Portion portion = new Portion(text.substring(start, stop));
                if (characterRun >= 0)
                {
                    ParagraphIndentMath.readPortionFormat(characterRuns.get_Item(characterRun).getCharacterProps(),
                            portion.getPortionFormat(), fonts);
                }
                paragraph.getPortions().add(portion);
                start = stop;
            }
            frame.getParagraphs().add(paragraph);
            position = end + 1;
        }
    }

    /**
     * Writes the text frame of the context's shape into the shape's text box: the text header
     * with the text type, the characters, and the paragraph and character runs with the
     * paragraph's and portions' own formats; then the body properties.
     */
    static void exportTextShape(Container context)
    {
        ParagraphBulletContext state = context.getTextFrameState();
        if (state == null || state.getTextFrame() == null)
        {
            return;
        }
        TextFrame frame = state.getTextFrame();
        ConversionLog log = context.getContext().getConversionLog();

        StringBuilder text = new StringBuilder();
        List<RecordType4001.TextRun> paragraphRuns = new List<RecordType4001.TextRun>();
        List<RecordType4001.TextRun> characterRuns = new List<RecordType4001.TextRun>();
        int count = frame.getParagraphs().getCount();
        for (int i = 0; i < count; i++)
        {
            Paragraph paragraph = (Paragraph) frame.getParagraphs().get_Item(i);
            if (i > 0)
            {
                text.append('\r');
            }
            int paragraphLength = 0;
            int portions = paragraph.getPortions().getCount();
            int firstRun = characterRuns.size();
            for (int j = 0; j < portions; j++)
            {
                Portion portion = (Portion) paragraph.getPortions().get_Item(j);
                String portionText = portion.getText() == null ? "" : portion.getText();
                text.append(portionText);
                paragraphLength += portionText.length();
                TextCFProps characterProps = new TextCFProps();
                ParagraphIndentMath.writePortionFormat(portion.getPortionFormat(), characterProps, log);
                // The last portion also covers the paragraph mark.
                int runLength = portionText.length() + (j == portions - 1 ? 1 : 0);
                characterRuns.addItem(new RecordType4001.TextRun(runLength, characterProps));
            }
            if (portions == 0)
            {
                TextCFProps characterProps = new TextCFProps();
                ParagraphIndentMath.writePortionFormat(paragraph.getEndParagraphPortionFormat(), characterProps, log);
                characterRuns.addItem(new RecordType4001.TextRun(1, characterProps));
            }
            TextPFProps paragraphProps = new TextPFProps();
            ParagraphIndentMath.writeParagraphFormat(paragraph.getParagraphFormat(), paragraphProps, log);
            // The extended bullet (picture or numbering) goes to the shape's extension atom; its
            // identifier to the paragraph's first character run.
            state.applyBullet(paragraph.getParagraphFormat(), paragraphProps, characterRuns.get_Item(firstRun).getCharacterProps(),
                    portions > 0 ? paragraph.getPortions().get_Item(0).getPortionFormat() : paragraph.getEndParagraphPortionFormat(), state);
            paragraphRuns.addItem(new RecordType4001.TextRun(paragraphLength + 1,
                    Math.max(paragraph.getParagraphFormat().getDepth(), 0), paragraphProps));
        }

        ShapeImageData box = state.getStyleCache();
        RecordType3999 header = new RecordType3999(new RecordContext());
        int kind = state.getLevel();
        header.setData(new byte[] { (byte) kind, (byte) (kind >>> 8), (byte) (kind >>> 16), (byte) (kind >>> 24) });
        box.addRecord(header);
        TextCharsAtom characters = new TextCharsAtom(new RecordContext());
        characters.setText(text.toString());
        box.addRecord(characters);
        RecordType4001 style = new RecordType4001(new RecordContext());
        style.setRuns(paragraphRuns, characterRuns);
        box.addRecord(style);

        writeBodyProperties(frame.getTextFrameFormat(), context);
    }

    /**
     * Writes the body properties the format sets into the shape's property table: the four
     * margins (in English metric units), wrapping (square or none), the anchoring with its
     * centering, and the text flow of vertical text.
     */
    static void writeBodyProperties(ITextFrameFormat format, Container context)
    {
        ShapeProperties shape = context.getSequenceItem();
        ShapeTextProperties table = shape.getTextProperties() != null ? shape.getTextProperties()
                : shape.createTextProperties();
        PropertyBag properties = table.getProperties();

        writeMargin(properties, TEXT_LEFT, format.getMarginLeft());
        writeMargin(properties, TEXT_TOP, format.getMarginTop());
        writeMargin(properties, TEXT_RIGHT, format.getMarginRight());
        writeMargin(properties, TEXT_BOTTOM, format.getMarginBottom());
        if (format.getWrapText() == NullableBool.True || format.getWrapText() == NullableBool.False)
        {
            properties.setProperty(new PatternRef(WRAP_TEXT, format.getWrapText() == NullableBool.True ? 0 : 2));
        }
        // Anchoring 0 top, 1 center, 2 bottom; a centered text box adds 3.
        byte anchor = format.getAnchoringType();
        if (anchor >= 0 && anchor <= 2)
        {
            properties.setProperty(new PatternRef(ANCHOR_TEXT, anchor + (format.getCenterText() == NullableBool.True ? 3 : 0)));
        }
        switch (format.getTextVerticalType())
        {
            case 0: // horizontal
                properties.setProperty(new PatternRef(TEXT_FLOW, 0));
                break;
            case 1: // vertical, top to bottom
                properties.setProperty(new PatternRef(TEXT_FLOW, 1));
                break;
            case 2: // vertical, bottom to top
                properties.setProperty(new PatternRef(TEXT_FLOW, 2));
                break;
            case 4: // East Asian vertical
                properties.setProperty(new PatternRef(TEXT_FLOW, 5));
                break;
            default:
                break;
        }
    }

    /**
     * Reads the body properties of a shape's property table into a text frame format, the inverse
     * of writeBodyProperties; properties the table does not hold leave the format's values.
     */
    private static void readBodyProperties(PropertyBag properties, TextFrameFormat format)
    {
        Integer value = valueOf(properties, TEXT_LEFT);
        if (value != null)
        {
            format.setMarginLeft(value / EMU_PER_POINT);
        }
        value = valueOf(properties, TEXT_TOP);
        if (value != null)
        {
            format.setMarginTop(value / EMU_PER_POINT);
        }
        value = valueOf(properties, TEXT_RIGHT);
        if (value != null)
        {
            format.setMarginRight(value / EMU_PER_POINT);
        }
        value = valueOf(properties, TEXT_BOTTOM);
        if (value != null)
        {
            format.setMarginBottom(value / EMU_PER_POINT);
        }
        value = valueOf(properties, WRAP_TEXT);
        if (value != null)
        {
            format.setWrapText(value.intValue() == 2 ? NullableBool.False : NullableBool.True);
        }
        value = valueOf(properties, ANCHOR_TEXT);
        if (value != null)
        {
            // 0 top, 1 middle, 2 bottom, 3 to 5 the same centered; 6 to 9 the baseline forms.
            switch (value.intValue())
            {
                case 0:
                case 6:
                    setAnchor(format, (byte) 0, false);
                    break;
                case 1:
                    setAnchor(format, (byte) 1, false);
                    break;
                case 2:
                case 7:
                    setAnchor(format, (byte) 2, false);
                    break;
                case 3:
                case 8:
                    setAnchor(format, (byte) 0, true);
                    break;
                case 4:
                    setAnchor(format, (byte) 1, true);
                    break;
                case 5:
                case 9:
                    setAnchor(format, (byte) 2, true);
                    break;
                default:
                    break;
            }
        }
        value = valueOf(properties, TEXT_FLOW);
        if (value != null)
        {
            switch (value.intValue())
            {
                case 0:
                    format.setTextVerticalType((byte) 0);
                    break;
                case 1:
                    format.setTextVerticalType((byte) 1);
                    break;
                case 2:
                    format.setTextVerticalType((byte) 2);
                    break;
                case 5:
                    format.setTextVerticalType((byte) 4);
                    break;
                default:
                    break;
            }
        }
    }

    private static void setAnchor(TextFrameFormat format, byte anchor, boolean centered)
    {
        format.setAnchoringType(anchor);
        format.setCenterText(centered ? NullableBool.True : NullableBool.False);
    }

    private static void writeMargin(PropertyBag properties, int id, double points)
    {
        if (!Double.isNaN(points))
        {
            properties.setProperty(new PatternRef(id, Math.round(points * EMU_PER_POINT) & 0xFFFFFFFFL));
        }
    }

    /**
     * The value of a simple property of the table, or null when it holds none.
     */
    private static Integer valueOf(PropertyBag properties, int id)
    {
        PropertyValue property = properties.getProperty(id);
        return property instanceof PatternRef ? Integer.valueOf(((PatternRef) property).getValue()) : null;
    }

    /**
     * The first character each run covers.
     */
    private static int[] runStarts(List<RecordType4001.TextRun> runs)
    {
        int[] starts = new int[runs.size()];
        int position = 0;
        for (int i = 0; i < starts.length; i++)
        {
            starts[i] = position;
            position += runs.get_Item(i).getLength();
        }
        return starts;
    }

    /**
     * The run covering the character position: the last run starting at or before it; -1 when
     * there are no runs.
     */
    private static int runAt(int[] starts, int position)
    {
        int found = -1;
        for (int i = 0; i < starts.length && starts[i] <= position; i++)
        {
            found = i;
        }
        return found;
    }
}
