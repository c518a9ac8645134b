/*
 * Expands the list-style shorthand into list-style-type, list-style-position and list-style-image.
 * applyValue fetches the keyword maps of those three longhand properties from the StyleResolver.
 * It sorts each token into one or more per-property lists, then hands each list to addPropertyList
 * under the longhand's name. Only the image list gets a fallback value when nothing matched.
 */
package com.aspose.css.properties;

import com.aspose.css.Token;
import com.aspose.cache.KeywordMap;
import com.aspose.css.prefix.PropertyId;
import com.aspose.css.mediaquery.CssPropertyHandler;
import com.aspose.css.mediaquery.CssToken;
import com.aspose.css.mediaquery.LexicalUnit;
import com.aspose.pf4dd765c.css.StyleResolver;
import com.aspose.cssengine.css.parsers.GradientParser;
import com.aspose.cssengine.css.parsers.KeywordRefParser;
import com.aspose.cssengine.css.parsers.SpecialValueParser;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.convert.StringHelper;

public class ListStyleShorthandProperty extends SpecialValueParser {
    @Override
    public String getSelectorName() {
        return "list-style";
    }

    @Override
    public PropertyId getSpecificity() {
        return PropertyId.LIST_STYLE;
    }

    @Override
    public boolean isPseudo() {
        return false;
    }

    @Override
    public void applyValue(StyleResolver styleResolver, CssPropertyHandler handler, CssToken tokens, boolean important) {
        // The casts hold only when the registered properties extend these parsers.
        // ListStyleTypeProperty and ListStylePositionProperty extend KeywordRefParser, and
        // ListStyleImageProperty extends GradientParser.
        KeywordMap<Token> types = ((KeywordRefParser)styleResolver.getPropertyById(PropertyId.LIST_STYLE_TYPE)).createReference();
        KeywordMap<Token> positions = ((KeywordRefParser)styleResolver.getPropertyById(PropertyId.LIST_STYLE_POSITION)).createReference();
        KeywordMap<Token> images = ((GradientParser)styleResolver.getPropertyById(PropertyId.LIST_STYLE_IMAGE)).createReference();
        
        // One list per longhand. A token may land in several lists, and a token whose type the
        // switch does not handle lands in none.
        List<CssToken> typeList = new List<CssToken>();
        List<CssToken> positionList = new List<CssToken>();
        List<CssToken> imageList = new List<CssToken>();
        
        for (CssToken token : LexicalUnit.detachUnits(tokens)) {
            switch (token.getType()) {
                // Tokens of type 12 are not checked against any map and are copied into all three
                // lists.
                case 12:
                    typeList.addItem(token);
                    positionList.addItem(token);
                    imageList.addItem(token);
                    break;
                // Tokens of types 24, 36 and 41 go only to list-style-image.
                case 24:
                case 36:
                case 41:
                    imageList.addItem(token);
                    break;
                case 35:
                    // a keyword goes to every sub-property that knows it
                    String keyword = StringHelper.toLowerCase(token.getName());
                    // Lower-casing first lets mixed-case input match the lower-case keys. For
                    // example "None" becomes "none", which both the type map and the image map
                    // hold, so the token joins typeList and imageList but not positionList.
                    if (types.get(keyword) != null) 
                        typeList.addItem(token);
                    if (positions.get(keyword) != null) 
                        positionList.addItem(token);
                    if (images.get(keyword) != null) 
                        imageList.addItem(token);
                    break;
            }
        }
        
        // With "square inside" the image list stays empty, so a literal "none" unit is added. The
        // type and position lists get no such fallback and may be passed on empty.
        if (imageList.size() == 0) 
            imageList.addItem(LexicalUnit.createLiteralUnit(null, "none"));
        
        // All three lists are applied with the shorthand's own important flag.
        addPropertyList(handler, "list-style-type", typeList, important);
        addPropertyList(handler, "list-style-position", positionList, important);
        addPropertyList(handler, "list-style-image", imageList, important);
    }
}
