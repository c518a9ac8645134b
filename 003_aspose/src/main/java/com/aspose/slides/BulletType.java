package com.aspose.slides;

import com.aspose.slides.ms.convert.EnumBase;

/**
 * The kind of a paragraph's bullet: none, a symbol character, an automatic number or a picture;
 * NotDefined takes the bullet from the inherited style.
 */
public final class BulletType extends EnumBase {
    private BulletType() {
    }

    /**
     * Not defined; the bullet comes from the style.
     */
    public static final byte NotDefined = -1;

    /**
     * No bullet.
     */
    public static final byte None = 0;

    /**
     * A symbol character.
     */
    public static final byte Symbol = 1;

    /**
     * An automatically numbered bullet.
     */
    public static final byte Numbered = 2;

    /**
     * A picture.
     */
    public static final byte Picture = 3;

    static {
        register(new PlainEnumInfo(BulletType.class, Byte.class) {
            {
                addConstant("NotDefined", -1);
                addConstant("None", 0);
                addConstant("Symbol", 1);
                addConstant("Numbered", 2);
                addConstant("Picture", 3);
            }
        });
    }
}
