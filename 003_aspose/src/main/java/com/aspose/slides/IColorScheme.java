/*
 * Twelve named color slots of a scheme, each returned as an editable IColorFormat: two dark, two
 * light, six accents and two hyperlink colors. getByColorSchemeIndex also looks up a slot by byte
 * index.
 */
package com.aspose.slides;

/**
 * Color scheme object; holds the members its callers use.
 */
public interface IColorScheme {
    IColorFormat getAccent1();

    IColorFormat getAccent2();

    IColorFormat getAccent3();

    IColorFormat getAccent4();

    IColorFormat getAccent5();

    IColorFormat getAccent6();

    IColorFormat getByColorSchemeIndex(byte index);

    IColorFormat getDark1();

    IColorFormat getDark2();

    IColorFormat getFollowedHyperlink();

    IColorFormat getHyperlink();

    IColorFormat getLight1();

    IColorFormat getLight2();
}
