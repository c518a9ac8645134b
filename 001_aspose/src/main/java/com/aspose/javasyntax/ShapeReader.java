/*
 * Reads bounds, style, target flags and a flag set from the keyword cursor. Bounds and style wrap
 * the raw node read for their key, while the target is parsed as TargetFlags.
 */
package com.aspose.javasyntax;

import com.aspose.core.props.types.core.BoundsValue;
import com.aspose.core.props.types.core.FlagSet;
import com.aspose.core.props.types.core.StyleValue;

public class ShapeReader extends ElementReader {

    public ShapeReader(KeywordCursor cursor) {
        super(cursor);
    }

    public BoundsValue getBounds() {
        return new BoundsValue(readNode(TokenKind.BOUNDS));
    }

    public StyleValue getStyle() {
        return new StyleValue(readNode(TokenKind.STYLE));
    }

    public TargetFlags getTarget() {
        return readAs(TokenKind.TARGET, TargetFlags.class);
    }

    public FlagSet getFlagSet() {
        return readValue(TokenKind.FLAG_SET);
    }
}
