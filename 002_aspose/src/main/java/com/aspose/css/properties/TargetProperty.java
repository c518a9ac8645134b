/*
 * Expands the target shorthand into its three longhands. applyValue takes the keyword tables of
 * the target-name, target-new and target-position property objects from the resolver. It sorts the
 * detached units of the value into one list per longhand, then passes each list to addPropertyList
 * under that longhand's name with the same importance flag.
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

public class TargetProperty extends SpecialValueParser {
    @Override
    public String getSelectorName() {
        return "target";
    }

    @Override
    public PropertyId getSpecificity() {
        return PropertyId.TARGET;
    }

    @Override
    public boolean isPseudo() {
        return false;
    }

    @Override
    public void applyValue(StyleResolver resolver, CssPropertyHandler handler, CssToken value, boolean isImportant)
    {
        // All three property objects are cast to KeywordRefParser, and each createReference call
        // returns the table that the longhand itself accepts.
        KeywordMap<Token> nameKw = ((KeywordRefParser) resolver.getPropertyById(PropertyId.TARGET_NAME)).createReference();
        KeywordMap<Token> newKw = ((KeywordRefParser) resolver.getPropertyById(PropertyId.TARGET_NEW)).createReference();
        KeywordMap<Token> positionKw = ((KeywordRefParser) resolver.getPropertyById(PropertyId.TARGET_POSITION)).createReference();
        List<CssToken> nameLine = new List<CssToken>();
        List<CssToken> newLine = new List<CssToken>();
        List<CssToken> positionLine = new List<CssToken>();
        for (CssToken token : LexicalUnit.detachUnits(value)) {
            // Tokens of any type other than 36 and 35 match no case and are skipped.
            switch (token.getType()) {
                case 36:
                    // Type 36 tokens go to target-name with no table lookup.
                    nameLine.addItem(token);
                    break;
                case 35:
                    // A keyword may belong to any of the target sub-properties
                    String ref = StringHelper.normalizeName(token.getName());
                    // The three checks are separate rather than chained. A keyword found in
                    // several tables is added to each matching list, and a keyword found in none
                    // is dropped without an error.
                    if (nameKw.get(ref) != null)
                        nameLine.addItem(token);
                    if (newKw.get(ref) != null)
                        newLine.addItem(token);
                    if (positionKw.get(ref) != null)
                        positionLine.addItem(token);
                    break;
            }
        }
        // The longhands are always submitted in this order, even when a list is empty.
        addPropertyList(handler, "target-name", nameLine, isImportant);
        addPropertyList(handler, "target-new", newLine, isImportant);
        addPropertyList(handler, "target-position", positionLine, isImportant);
    }
}
