/*
 * Expands the text-decoration shorthand into text-decoration-color, -style and -line. applyValue
 * takes each longhand's keyword table from the resolver. It sorts every detached unit into
 * per-longhand lists by token type and, for keywords, by the table that knows them. It then
 * submits the three lists through addPropertyList with the importance flag. An unknown keyword
 * throws the error from newNameError before any list is submitted.
 */
package com.aspose.css.properties;

import com.aspose.css.Token;
import com.aspose.pf4dd765c.css.StyleResolver;
import com.aspose.cssengine.css.parsers.KeywordRefParser;
import com.aspose.cssengine.css.parsers.SpecialValueParser;
import com.aspose.css.prefix.PropertyId;
import com.aspose.css.mediaquery.CssPropertyHandler;
import com.aspose.css.mediaquery.CssToken;
import com.aspose.css.mediaquery.LexicalUnit;
import com.aspose.cache.KeywordMap;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.convert.StringHelper;

public class TextDecorationProperty extends SpecialValueParser {
    @Override
    public String getSelectorName() {
        return "text-decoration";
    }

    @Override
    public PropertyId getSpecificity() {
        return PropertyId.TEXT_DECORATION;
    }

    @Override
    public boolean isPseudo() {
        return true;
    }

    @Override
    public void applyValue(StyleResolver resolver, CssPropertyHandler handler, CssToken value, boolean isImportant)
    {
        KeywordMap<Token> colorKw = ((KeywordRefParser) resolver.getPropertyById(PropertyId.TEXT_DECORATION_COLOR)).createReference();
        KeywordMap<Token> styleKw = ((KeywordRefParser) resolver.getPropertyById(PropertyId.TEXT_DECORATION_STYLE)).createReference();
        KeywordMap<Token> lineKw = ((KeywordRefParser) resolver.getPropertyById(PropertyId.TEXT_DECORATION_LINE)).createReference();
        List<CssToken> colorLine = new List<CssToken>();
        List<CssToken> styleLine = new List<CssToken>();
        List<CssToken> lineLine = new List<CssToken>();
        for (CssToken token : LexicalUnit.detachUnits(value)) {
            // Token types other than 35, 27 and 12 match no case and are skipped.
            switch (token.getType()) {
                case 35:
                    // A keyword goes to the first sub-property that knows it
                    String ref = StringHelper.normalizeName(token.getName());
                    // Order matters here. A keyword known to both the color and style tables only
                    // ever reaches color, and the line table is checked only after the first two
                    // miss.
                    if (colorKw.get(ref) != null)
                    {
                        colorLine.addItem(token);
                    } else if (styleKw.get(ref) != null)
                    {
                        styleLine.addItem(token);
                    } else if (lineKw.get(ref) != null)
                    {
                        lineLine.addItem(token);
                    } else
                    {
                        throw newNameError(ref);
                    }
                    break;
                // Type 27 tokens go to color alone, with no table check.
                case 27:
                    colorLine.addItem(token);
                    break;
                // Type 12 tokens are added to all three lists, so each longhand receives the same
                // token.
                case 12:
                    colorLine.addItem(token);
                    styleLine.addItem(token);
                    lineLine.addItem(token);
                    break;
            }
        }
        addPropertyList(handler, "text-decoration-color", colorLine, isImportant);
        addPropertyList(handler, "text-decoration-style", styleLine, isImportant);
        addPropertyList(handler, "text-decoration-line", lineLine, isImportant);
    }
}
