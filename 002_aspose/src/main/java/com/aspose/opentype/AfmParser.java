/*
 * Builds one dictionary of named entries from AFM text by letting four child matchers read the
 * input and sorting each finished child by its type in accept. Section children supply ready-made
 * collections, while KeyValueLine gathers the bytes of a single line as they are recorded and
 * splits them into key and value when it exits. Every parse call starts a new dictionary, so
 * getDictionary reflects only the latest parse.
 */
package com.aspose.opentype;

import com.aspose.slides.ms.convert.text.EncodingHolder;
import com.aspose.slides.ms.convert.text.StringBuilder;
import com.aspose.slides.ms.lang.TypeConverter;

/**
 * Reads an AFM (Adobe Font Metrics) file into a dictionary: each "Key value" line becomes an entry
 * with the value as text, and the sections become entries whose value is a dictionary of their
 * lines: StartCharMetrics (the text after "C" of each line), StartComposites, and from the kerning
 * data StartKernPairs (the text after "KPX") and StartTrackKern. When done it tells its listener
 * (a {@link ParseListener}).
 */
class AfmParser extends ParsedTable
{
    /**
     * Replaced at the start of each parse, so entries from an earlier run are never mixed in.
     */
    private FontDictHolder dictionary = new FontDictHolder();

    public AfmParser(BinaryBlock source)
    {
        super(source, null);
        startMarkers = new byte[0][];
        endMarkers = new byte[0][];
        // KeyValueLine matches any line that starts with a letter, including section openers such
        // as "StartCharMetrics", and the section matchers are listed ahead of it.
        setChildren(new ContextMatchNode[] { new CharMetricsSection(source, this), new CompositesSection(source, this),
            new KernDataTable(source, this), new KeyValueLine(source, this) });
    }

    /**
     * Gets the entries read.
     */
    public FontDictHolder getDictionary()
    {
        return dictionary;
    }

    @Override
    public void parse()
    {
        dictionary = new FontDictHolder();
        // With null or empty data the base parse is skipped and the exit is announced at once,
        // leaving the dictionary empty.
        if (getSource().getData() == null || getSource().getData().length == 0)
        {
            notifyExit();
            return;
        }
        super.parse();
    }

    @Override
    public void accept(Object child)
    {
        KeyValueLine line = TypeConverter.castOrNull(child, KeyValueLine.class);
        if (line != null)
        {
            // Plain lines are stored with index 0 and section collections with index 3.
            add(line.getKey(), line.getValue(), 0);
        }
        else
        {
            CharMetricsSection charMetrics = TypeConverter.castOrNull(child, CharMetricsSection.class);
            if (charMetrics != null)
            {
                add("StartCharMetrics", charMetrics.getCharMetrics(), 3);
            }
            else
            {
                CompositesSection composites = TypeConverter.castOrNull(child, CompositesSection.class);
                if (composites != null)
                {
                    add("StartComposites", composites.getComposites(), 3);
                }
                else
                {
                    KernDataTable kernData = TypeConverter.castOrNull(child, KernDataTable.class);
                    if (kernData != null)
                    {
                        // A single kern data child yields two entries: the pair dictionary and the
                        // track kerning dictionary.
                        add("StartKernPairs", kernData.getPairDict(), 3);
                        add("StartTrackKern", kernData.getClassDict(), 3);
                    }
                }
            }
        }
        // Runs for every child, even one of an unmatched type that adds nothing.
        super.accept(child);
    }

    private void add(String name, Object value, int index)
    {
        NamedValue entry = new NamedValue();
        entry.setName(name);
        entry.setValue(value);
        entry.setIndex(index);
        dictionary.getDict().addItem(entry);
    }

    /**
     * One "Key value" line: it starts at a letter at the start of a line and ends at the line end.
     */
    static final class KeyValueLine extends ParsedTable
    {
        private StringBuilder buffer;
        private String key;
        private String value;

        KeyValueLine(BinaryBlock source, ParsedTable parent)
        {
            super(source, parent);
            startMarkers = new byte[0][];
            endMarkers = new byte[][] { EncodingHolder.getEncoding().getBytes("\r\n"), EncodingHolder.getEncoding().getBytes("\r"),
                EncodingHolder.getEncoding().getBytes("\n") };
        }

        String getKey()
        {
            return key;
        }

        String getValue()
        {
            return value;
        }

        @Override
        public void reset()
        {
            buffer = new StringBuilder();
            super.reset();
        }

        @Override
        protected boolean matchSequence(int pos, byte[][] _input, int[] _end)
        {
            _input[0] = null;
            _end[0] = -1;
            // Masking gives the byte as 0 to 255, so the letter tests compare against ASCII values
            // and not negative numbers.
            int b = input[pos] & 0xFF;
            // A line starts at offset 0 or right after a CR or LF byte.
            boolean lineStart = pos == 0 || input[pos - 1] == '\r' || input[pos - 1] == '\n';
            if (lineStart && (b >= 'A' && b <= 'Z' || b >= 'a' && b <= 'z'))
            {
                // A zero-length start marker ending at pos, so the first letter is recorded as
                // part of the line.
                _input[0] = new byte[0];
                _end[0] = pos;
                return true;
            }
            return false;
        }

        @Override
        protected void recordPosition(int position)
        {
            // Each recorded byte is decoded on its own and appended.
            buffer.append(EncodingHolder.getEncoding().getString(new byte[] { input[position] }));
            super.recordPosition(position);
        }

        @Override
        protected void notifyExit()
        {
            String text = buffer.toString().trim();
            // Finds the first whitespace in the trimmed line; "FontName Times-Roman" gives key
            // "FontName" and value "Times-Roman", while "EndFontMetrics" gives the whole text as
            // key and "" as value.
            int space = 0;
            while (space < text.length() && !Character.isWhitespace(text.charAt(space)))
            {
                space++;
            }
            key = text.substring(0, space);
            value = text.substring(space).trim();
            super.notifyExit();
        }
    }
}
