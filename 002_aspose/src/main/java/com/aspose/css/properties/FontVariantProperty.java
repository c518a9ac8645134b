/*
 * Expands the font-variant shorthand into the six font-variant longhands. applyValue takes the
 * keyword maps from the resolver's registered longhand parsers and splits the value into units. It
 * sorts each unit into one list per longhand, then writes all six lists to the table with the same
 * important flag. Classification finishes before anything is written, so a bad unit leaves the
 * table untouched.
 */
package com.aspose.css.properties;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.css.Token;
import com.aspose.pf4dd765c.css.StyleResolver;
import com.aspose.css.mediaquery.CssPropertyHandler;
import com.aspose.css.mediaquery.CssToken;
import com.aspose.css.mediaquery.LexicalUnit;
import com.aspose.css.prefix.PropertyId;
import com.aspose.cache.KeywordMap;
import com.aspose.cssengine.css.parsers.KeywordRefParser;
import com.aspose.cssengine.css.parsers.SpecialValueParser;
import com.aspose.slides.ms.convert.StringHelper;

/// 
/// Specifies the use of alternate glyph choices in the font.
/// 
public class FontVariantProperty extends SpecialValueParser {
    ///Gets name of the selector.
    @Override
    public String getSelectorName() {
        return "font-variant";
    }

    ///Gets the property identifier.
    @Override
    public PropertyId getSpecificity() {
        return PropertyId.FONT_VARIANT;
    }

    ///Gets a value indicating whether this CSS Property is pseudo.
    @Override
    public boolean isPseudo() {
        return true;
    }

    ///Applies the property to the css table.
    @Override
    @SuppressWarnings("unchecked")
    public void applyValue(StyleResolver sheet, CssPropertyHandler table, CssToken token, boolean important) {
        // Each cast assumes the resolver registers these longhands as KeywordRefParser instances.
        // Any other parser type makes the cast throw ClassCastException before parsing starts.
        KeywordMap<Token> altKeywords = ((KeywordRefParser) sheet.getPropertyById(PropertyId.FONT_VARIANT_ALTERNATES))
                .createReference();
        KeywordMap<Token> capsKeywords = ((KeywordRefParser) sheet.getPropertyById(PropertyId.FONT_VARIANT_CAPS))
                .createReference();
        KeywordMap<Token> eastAsianKeywords = ((KeywordRefParser) sheet.getPropertyById(PropertyId.FONT_VARIANT_EAST_ASIAN))
                .createReference();
        KeywordMap<Token> ligaturesKeywords = ((KeywordRefParser) sheet.getPropertyById(PropertyId.FONT_VARIANT_LIGATURES))
                .createReference();
        KeywordMap<Token> numericKeywords = ((KeywordRefParser) sheet.getPropertyById(PropertyId.FONT_VARIANT_NUMERIC))
                .createReference();
        KeywordMap<Token> positionKeywords = ((KeywordRefParser) sheet.getPropertyById(PropertyId.FONT_VARIANT_POSITION))
                .createReference();

        List alternates = new List();
        List caps = new List();
        List eastAsian = new List();
        List ligatures = new List();
        List numeric = new List();
        List position = new List();

        // detachUnits is evaluated once, so reassigning token inside the loop does not change
        // which units are visited.
        for (CssToken item : LexicalUnit.detachUnits(token)) {
            switch (item.getType()) {
            // Units of type 12 are not matched against any keyword map and are copied unchanged
            // into all six lists.
            case 12: {
                alternates.addItem(item);
                caps.addItem(item);
                eastAsian.addItem(item);
                ligatures.addItem(item);
                numeric.addItem(item);
                position.addItem(item);
                break;
            }
            // identifier: sorted into the longhand whose keywords contain it
            case 35: {
                String ident = StringHelper.toLowerInvariant(item.getName());
                // Both "normal" and "initial" put a freshly created "normal" literal into every
                // list rather than the original unit, so "initial" is stored as "normal" in each
                // longhand.
                if ("normal".equals(ident) || "initial".equals(ident)) {
                    // Reset all
                    token = LexicalUnit.createLiteralUnit(null, "normal");
                    alternates.addItem(token);
                    caps.addItem(token);
                    eastAsian.addItem(token);
                    ligatures.addItem(token);
                    numeric.addItem(token);
                    position.addItem(token);
                } else if (altKeywords.get(ident) != null) {
                    alternates.addItem(item);
                } else if (capsKeywords.get(ident) != null) {
                    caps.addItem(item);
                } else if (eastAsianKeywords.get(ident) != null) {
                    eastAsian.addItem(item);
                } else if (ligaturesKeywords.get(ident) != null) {
                    ligatures.addItem(item);
                } else if (numericKeywords.get(ident) != null) {
                    numeric.addItem(item);
                } else if (positionKeywords.get(ident) != null) {
                    position.addItem(item);
                } else {
                    // An identifier found in none of the six maps aborts the whole declaration,
                    // because the exception skips every addPropertyList call.
                    throw newIdentError(ident);
                }
                break;
            }
            default: {
                // Any unit type other than 12 or 35 is rejected in the same way.
                throw newCodeError(item.getType());
            }
            }
        }

        // Each list is written under its longhand name in a fixed order, and important is passed
        // through unchanged.
        addPropertyList(table, "font-variant-alternates", alternates, important);
        addPropertyList(table, "font-variant-caps", caps, important);
        addPropertyList(table, "font-variant-east-asian", eastAsian, important);
        addPropertyList(table, "font-variant-ligatures", ligatures, important);
        addPropertyList(table, "font-variant-numeric", numeric, important);
        addPropertyList(table, "font-variant-position", position, important);
    }
}
