/*
 * Holds an AlignItems parsed from the token text through HandlerRegistry, or a none flag when the
 * token is RETURN.
 */
package com.aspose.css.prefix.values.css;

import com.aspose.css.CssConstants;
import com.aspose.css.Token;
import com.aspose.css.converters.HandlerRegistry;
import com.aspose.css.prefix.AlignItems;

public class ShapeValue extends CssValue {
    private AlignItems shape;
    private boolean isNone;

    public ShapeValue(Token token) {
        super(token);
        // shape starts as a fresh AlignItems, so getShape is not null even in the RETURN case.
        shape = new AlignItems();
        if (CssConstants.RETURN == token) {
            isNone = true;
        }
        else {
            shape = HandlerRegistry.getHandler(AlignItems.class).parse(getText());
        }
    }

    public AlignItems getShape() {
        return shape;
    }
    
    public boolean isNone() {
        return isNone;
    }

}
