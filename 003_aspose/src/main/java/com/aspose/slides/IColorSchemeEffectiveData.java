package com.aspose.slides;

/**
 * Read-only effective values of color scheme settings, resolved through inheritance.
 */
public interface IColorSchemeEffectiveData {
    /**
     * The color at a color scheme index: 0 dark 1, 1 light 1, 2 dark 2, 3 light 2, 4 to 9 the
     * accents, 10 the hyperlink and 11 the followed hyperlink color.
     */
    java.awt.Color getByColorSchemeIndex(byte index);

    java.awt.Color getDark1();

    java.awt.Color getLight1();

    java.awt.Color getDark2();

    java.awt.Color getLight2();

    java.awt.Color getAccent1();

    java.awt.Color getAccent2();

    java.awt.Color getAccent3();

    java.awt.Color getAccent4();

    java.awt.Color getAccent5();

    java.awt.Color getAccent6();

    java.awt.Color getHyperlink();

    java.awt.Color getFollowedHyperlink();
}
