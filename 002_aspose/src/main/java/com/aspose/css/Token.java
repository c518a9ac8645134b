/*
 * Abstract base for CSS tokens. Each token holds a short kind set at construction, converts to and
 * from CSS text through toCss and parse, and uses toCss as its toString.
 */
package com.aspose.css;

import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.slides.ms.convert.TypeUtil;

public abstract class Token {
    public static final short KIND_SWITCH = 0;
    public static final short KIND_THROWS = 1;
    public static final short KIND_BOOLEAN = 2;
    public static final short KIND_DEFAULT = 3;

    private short kind;

    public Token(short kind) {
        this.kind = kind;
    }

    public abstract String toCss();
    public abstract void parse(String cssText);

    public short getKind() {
        return kind;
    }

    @Override
    public String toString() {
        return toCss();
    }

    /**
     * Only kind is compared, so tokens with different text but the same kind are equal; a null
     * argument gives false.
     */
    protected boolean isEqualTo(Token other) {
        if (TypeUtil.referenceEquals(null, other)) return false;
        if (TypeUtil.referenceEquals(this, other)) return true;
        return kind == other.kind;
    }

    @Override
    public boolean equals(Object obj) {
        return isEqualTo(TypeConverter.tryCast(obj, Token.class));
    }
}
