/*
 * Describes image-orientation as an angle value. It supplies no keyword map and leaves all parsing
 * to AngleUnitParser, with ORIENTATION_DEFAULT as the default token.
 */
package com.aspose.css.properties;

import com.aspose.css.Token;
import com.aspose.css.CssConstants;
import com.aspose.cssengine.css.parsers.AngleUnitParser;
import com.aspose.css.prefix.PropertyId;

public class ImageOrientationProperty extends AngleUnitParser {
    @Override
    public String getSelectorName() {
        return "image-orientation";
    }

    @Override
    public PropertyId getSpecificity() {
        return PropertyId.IMAGE_ORIENTATION;
    }

    @Override
    public boolean isPseudo() {
        return true;
    }

    @Override
    public Token getDefaultValue() {
        return CssConstants.ORIENTATION_DEFAULT;
    }
}
