/*
 * Writes a stylesheet to a text writer: @font-face rules, class rules built from CssStyle objects,
 * and raw text. The styles written so far are kept by key in styleByKey, and font faces by
 * normalized family and URL in fontFaces, so callers can find an existing class or skip a font
 * that is already declared. When the writer is built over a FontSource, it also records stream
 * offsets whenever the stored style count plus the text lengths reported to writeText reaches a
 * multiple of BLOCK_SIZE. dispose releases the underlying writer.
 */
package com.aspose.p7cce53cf.p2cbca448.pf4dd765c.pa2137a2a.css;

import com.aspose.engine.output.web.StyleContext;
import com.aspose.html.markup.HtmlHelper;
import com.aspose.slides.Collections.DictionaryEntry;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.Collections.Hashtable;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.GcHelper;
import com.aspose.slides.ms.convert.Int32Converter;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.pbdb106a0.fileio.FileStream;
import com.aspose.slides.ms.pbdb106a0.fileio.FontSource;
import com.aspose.slides.ms.pbdb106a0.fileio.PathUtil;
import com.aspose.slides.ms.pbdb106a0.fileio.StreamWriter;
import com.aspose.slides.internal.io.TextWriter;
import com.aspose.slides.ms.convert.text.StringBuilder;

public class CssWriter implements IDisposable
{

    private TextWriter writer;
    /**
     * Counter behind nextKey: it starts at 1 and grows by one on every call, whether or not the
     * returned key is then used.
     */
    private int fontIndex = 1;
    /**
     * Maps each key to the CssStyle written under it; its size is part of the block-boundary
     * count.
     */
    private final Hashtable styleByKey = new Hashtable();
    private final List<KeyValuePair<String, String>> fontFaces = new List<KeyValuePair<String, String>>();
    private FontSource stream = null;
    /**
     * Stream offsets recorded at block boundaries, in write order; this list is filled only when
     * stream is set.
     */
    private List<Integer> blockPositions = new List<Integer>();
    /**
     * (1 << 12) - 1 is 4095.
     */
    private static final int BLOCK_SIZE = (1 << 12) - 1;
    private StyleContext owner;
    /**
     * Sum of the sourceLen values passed to writeText since the last block boundary that writeText
     * itself triggered.
     */
    private int pendingChars = 0;

    public CssWriter(TextWriter output, StyleContext context)
    {
        this.writer = output;
        this.owner = context;
    }

    /**
     * Only this constructor sets stream, so only writers built over a FontSource record block
     * positions; the chained call has already set owner.
     */
    public CssWriter(FontSource stream, StyleContext context)
    {
        this(new StreamWriter(stream), context);
        this.stream = stream;
        this.owner = context;
    }

    /**
     * Creates the target directory first, then opens the file through a FileStream wrapped in a
     * StreamWriter.
     */
    public CssWriter(String path, StyleContext context)
    {
        HtmlHelper.ensureDirectory(path);
        this.writer = new StreamWriter(new FileStream(path, 2, 2, 1));
        this.owner = context;
    }

    public List<Integer> getBlockPositions()
    {
        return blockPositions;
    }

    /**
     * Matches when the normalized family equals a stored family and the normalized URL equals that
     * entry's URL, both compared in the same mode. A URL that normalizes to null never matches.
     */
    public boolean hasFontFace(String family, String url)
    {
        String key = StringHelper.normalize(family);
        for (KeyValuePair<String, String> elem : fontFaces)
        {
            if (StringHelper.areEqual(elem.getKey(), key, (short) 5))
            {
                String parsedSource = PathUtil.normalize(url);
                String elemValue = PathUtil.normalize(elem.getValue());
                if (parsedSource != null && StringHelper.areEqual(parsedSource, elemValue, (short) 5))
                {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * For a family and URL pair that is already known, it returns false and writes nothing.
     * Otherwise it records the normalized pair and writes a rule that uses the original family and
     * url text.
     */
    public boolean addFontFace(String family, String url)
    {
        if (hasFontFace(family, url))
        {
            return false;
        }

        fontFaces.addItem(new KeyValuePair<String, String>(StringHelper.normalize(family), PathUtil.normalize(url)));

        StringBuilder font = new StringBuilder();
        font.appendLine("@font-face {");
        font.appendLine(StringHelper.format("\tfont-family:\"{0}\";", family));
        font.appendLine(StringHelper.format("\tsrc:url(\"{0}\");", url));
        font.appendLine("}");
        writer.write(font.toString());
        return true;
    }

    /**
     * Records a pair without writing anything, so a later addFontFace for the same pair is
     * skipped.
     */
    public void addFontFaceRecord(String family, String url)
    {
        fontFaces.addItem(new KeyValuePair<String, String>(StringHelper.normalize(family), PathUtil.normalize(url)));
    }

    /**
     * Neither checks nor updates fontFaces, and returns false only when all three sources are null
     * or empty. With family F, leafSource a.eot, zippedSource a.woff and no source, the rule holds
     * src:url("a.eot");, then src:url("a.eot?#iefix") format("embedded-opentype"), and then
     * url("a.woff") format("woff");.
     */
    public boolean addFontFaceSources(String family, String leafSource, String zippedSource, String source)
    {
        if (StringHelper.isNullOrEmpty(leafSource) &&
            StringHelper.isNullOrEmpty(zippedSource) &&
            StringHelper.isNullOrEmpty(source))
        {
            return false;
        }

        StringBuilder font = new StringBuilder();
        font.appendLine("@font-face {");
        font.appendLine(StringHelper.format("\tfont-family:\"{0}\";", family));

        // Later "src" entries start with "\t" only, so they continue the previous declaration.
        StringBuilder sourcesEntries = new StringBuilder();
        if (!StringHelper.isNullOrEmpty(leafSource))
        {
            sourcesEntries.appendLine(StringHelper.format("\tsrc:url(\"{0}\");", leafSource));
            sourcesEntries.appendFormat("\tsrc:url(\"{0}?#iefix\") format(\"embedded-opentype\")", leafSource);
            sourcesEntries.append(StringHelper.isNullOrEmpty(zippedSource) && StringHelper.isNullOrEmpty(source) ? ";\n" : ",\n");
        }
        if (!StringHelper.isNullOrEmpty(zippedSource))
        {
            sourcesEntries.append(sourcesEntries.getLength() == 0 ? "\tsrc:" : "\t");
            sourcesEntries.appendFormat("url(\"{0}\") format(\"woff\")", zippedSource);
            sourcesEntries.append(!StringHelper.isNullOrEmpty(source) ? ",\n" : ";\n");
        }
        if (!StringHelper.isNullOrEmpty(source))
        {
            sourcesEntries.append(sourcesEntries.getLength() == 0 ? "\tsrc:" : "\t");
            sourcesEntries.appendFormat("url(\"{0}\") format(\"truetype\");\n", source);
        }

        font.append(sourcesEntries.toString());
        font.appendLine("}");
        writer.write(font.toString());

        return true;
    }

    public void writeText(String source, int sourceLen)
    {
        // Counts the length the caller reports, not the length of source. pendingChars is cleared
        // only after recordBlockBoundary, because that call checks needsBlockBreak again and, with
        // the count cleared first, would usually see no break. The offset is taken before source
        // is written, so it marks where this text begins.
        pendingChars += sourceLen;
        if (needsBlockBreak()) {
            recordBlockBoundary();
            pendingChars = 0;
        }
        writer.write(source);
    }

    public String writeStyle(CssStyle style)
    {
        // The style is stored before recordBlockBoundary so that the boundary check counts it; the
        // rule's selector is a dot followed by the generated key.
        String key = nextKey();
        styleByKey.addItem(key, style);
        recordBlockBoundary();
        writer.write(style.toCss(StringHelper.concat(".", key)));
        return key;
    }

    // A block ends each time the count of styles and written characters reaches a multiple of BLOCK_SIZE.
    private boolean needsBlockBreak()
    {
        return stream != null && styleByKey.size() + pendingChars > 0 && (styleByKey.size() + pendingChars) % BLOCK_SIZE == 0;
    }

    public void recordBlockBoundary()
    {
        // Flushing first makes the stream position include text that is still buffered in the
        // writer.
        if (needsBlockBreak())
        {
            flushStream();
            getBlockPositions().addItem((int) stream.getPosition());
        }
    }

    /**
     * Tests only the key, not the style, and returns the key whether or not it wrote anything.
     */
    public String writeStyleIfAbsent(CssStyle style, String key)
    {
        if (!styleByKey.contains(key))
        {
            styleByKey.addItem(key, style);
            recordBlockBoundary();
            writer.write(style.toCss(StringHelper.concat(".", key)));
        }
        return key;
    }

    /**
     * Uses key as the selector exactly as given, with no leading dot added.
     */
    public String writeStyleWithKey(String key, CssStyle style)
    {
        styleByKey.addItem(key, style);
        recordBlockBoundary();
        writer.write(style.toCss(key));
        return key;
    }

    public boolean containsStyle(CssStyle style)
    {
        // Relies on CssStyle.equals, so a style with the same values as a stored one counts as
        // present.
        return styleByKey.containsValue(style);
    }

    public boolean containsKey(String key)
    {
        return styleByKey.containsKey(key);
    }

    /**
     * Scans the entries in order and returns the key of the first stored style equal to style, or
     * null when none matches.
     */
    public String findKey(CssStyle style)
    {
        String result = null;
        for (DictionaryEntry keyValuePair : (Iterable<DictionaryEntry>) styleByKey)
        {
            if (keyValuePair.getValue().equals(style))
            {
                result = (String) keyValuePair.getKey();
                break;
            }
        }
        return result;
    }

    /**
     * The key is the owner name with spaces turned into dots, followed by the counter padded to at
     * least two digits. Owner Slide 1 at counter 3 gives Slide.103, and counter 100 gives three
     * digits.
     */
    public String nextKey()
    {
        String prefix = StringHelper.replace(owner.getName(), (char) 32, '.');
        String result = StringHelper.concat(prefix, Int32Converter.format(fontIndex, "00", HtmlHelper.getCulture().getNumberFormat()));
        fontIndex++;
        return result;
    }

    public void flushStream()
    {
        writer.flush();
    }

    public void resetStream()
    {
        writer.close();
    }

    protected void releaseResources(boolean disposing)
    {
        // Only the disposing path releases the writer, and clearing the field makes a second
        // dispose do nothing.
        if (disposing && writer != null)
        {
            writer.dispose();
            writer = null;
        }
    }

    @Override
    public void dispose()
    {
        releaseResources(true);
        GcHelper.suppressFinalize(this);
    }

}
