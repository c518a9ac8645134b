package com.aspose.css.prefix.values.css;

import com.aspose.css.Token;
import com.aspose.css.converters.HandlerRegistry;
import com.aspose.css.prefix.Dimension;
import com.aspose.css.prefix.KindKeyword;
import com.aspose.css.KeywordToken;

public class KindValue extends CssValue {
    private Dimension value;

    public boolean isEmpty() {
        return this.value == null;
    }

    private KindKeyword kind = new KindKeyword();

    public KindKeyword getKind() {
        return this.kind;
    }

    public Dimension getValue() {
        return this.value;
    }

    public KindValue(Token token) {
        super(token);
        if (this.isKeyword()) {
            this.kind = (KindKeyword) HandlerRegistry.getHandler(KindKeyword.class).parse(this.toCss());
        } else {
            this.value = CssLength.fromPrimitive((KeywordToken) token);
        }
    }
}
