/*
 * Extracts the font name from a font file and wraps it, together with the file, in a RuleGroup.
 * parse stores the source and then reads the whole stream as text in the default encoding. The
 * name is taken from the first /FontName match, and both RuleGroup name arguments receive it.
 */
package com.aspose.slides.internal.fonts;

import com.aspose.slides.internal.io.SeekableStream;
import com.aspose.slides.internal.regex.MatchCollection;
import com.aspose.slides.internal.regex.Regex;
import com.aspose.slides.internal.text.Encodings;
import com.aspose.slides.ms.System.StringExtensions;

public class Type1FontParser {
    private FontFile source;
    private RuleGroup fontInfo;

    public final RuleGroup parse(FontFile source) {
        try {
            this.source = source;

            parseFontName();
            return fontInfo;
        } catch (ParseException ex) {
            // ParseException passes through unchanged, while any other runtime failure is wrapped
            // in ParseException2.
            throw ex;
        } catch (RuntimeException e) {
            throw new ParseException2("Unexpected font parsing exception", e);
        }
    }

    private void parseFontName() {
        String fontName = StringExtensions.EMPTY;
        SeekableStream reader = source.getStream();

        try {
            reader.setPosition(0L);
            byte[] data = new byte[(int) reader.getLength()];
            reader.read(data, 0, (int) reader.getLength());
            String content = Encodings.getDefault().decode(data);

            MatchCollection fontNameToken = FONT_NAME_REGEX.matches(content);
            // With no match, the name stays empty.
            if (fontNameToken.getCount() > 0) {
                fontName = fontNameToken.get(0).getGroups().get(1).getValue();
            }

            fontInfo = new RuleGroup(fontName, fontName, 1, new Branch(source));
        } finally {
            // The stream is closed only when the source owns it.
            if (source != null && source.isStreamOwner())
                reader.close();
        }
    }

    /**
     * Group 1 is the shortest text after the next slash that comes before a non-word character and
     * def, so "/FontName /Foo def" yields Foo.
     */
    private static Regex FONT_NAME_REGEX = new Regex("\\/FontName[^\\/]*?\\/((.)*?)((\\Wdef)|(\\Wreadonly def))", 0);
}
