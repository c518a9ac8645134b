/*
 * Maps six CSS system-font keywords (caption, icon, menu, message-box, small-caption, status-bar)
 * to DrawingFont values from SystemFonts. The constructor fills one KeywordMap with a LazyValue
 * per keyword. Each LazyValue wraps an anonymous ComputedValue whose compute calls the matching
 * SystemFonts getter. Callers check a keyword with contains and then read its font with getFont,
 * which asks the stored LazyValue for its value.
 */
package com.aspose.pf4dd765c.css;

import com.aspose.css.ComputedValue;
import com.aspose.css.LazyValue;
import com.aspose.cache.KeywordMap;
import com.aspose.slides.ms.convert.drawing.DrawingFont;
import com.aspose.slides.ms.convert.drawing.SystemFonts;

public class SystemFontTable {
    /**
     * Holds one entry per keyword; it is filled only in the constructor, and this class does not
     * change it afterwards.
     */
    private KeywordMap<LazyValue<DrawingFont>> fonts;

    /**
     * Initializes a new instance of the SystemFontTable class.
     */
    public SystemFontTable() {
        this.fonts = new KeywordMap<LazyValue<DrawingFont>>();

        // Every entry follows this pattern: an anonymous ComputedValue whose compute delegates to
        // its own getFont, and that getFont calls exactly one SystemFonts getter.
        this.fonts.put(
                "caption",
                new LazyValue<DrawingFont>(
                        new ComputedValue() {
                            public DrawingFont getFont() {
                                return SystemFonts.getCaptionFont();
                            }

                            @Override
                            public Object compute() {
                                // The constructor itself makes no SystemFonts call; the getter
                                // runs only when this compute is invoked.
                                return getFont();
                            }
                        }
                )
        );

        this.fonts.put(
                "icon",
                new LazyValue<DrawingFont>(
                        new ComputedValue() {
                            public DrawingFont getFont() {
                                return SystemFonts.getIconFont();
                            }

                            @Override
                            public Object compute() {
                                return getFont();
                            }
                        }
                )
        );

        fonts.put(
                "menu",
                new LazyValue<DrawingFont>(
                        new ComputedValue() {
                            public DrawingFont getFont() {
                                return SystemFonts.getMenuFont();
                            }

                            @Override
                            public Object compute() {
                                return getFont();
                            }
                        }
                )
        );

        // Keys use the hyphenated CSS spellings, so a caller must pass "message-box" and not a
        // form without the hyphen.
        fonts.put(
                "message-box",
                new LazyValue<DrawingFont>(
                        new ComputedValue() {
                            public DrawingFont getFont() {
                                return SystemFonts.getMessageBoxFont();
                            }

                            @Override
                            public Object compute() {
                                return getFont();
                            }
                        }
                )
        );

        fonts.put(
                "small-caption",
                new LazyValue<DrawingFont>(
                        new ComputedValue() {
                            public DrawingFont getFont() {
                                return SystemFonts.getSmallCaptionFont();
                            }

                            @Override
                            public Object compute() {
                                return getFont();
                            }
                        }
                )
        );

        fonts.put(
                "status-bar",
                new LazyValue<DrawingFont>(
                        new ComputedValue() {
                            public DrawingFont getFont() {
                                return SystemFonts.getStatusBarFont();
                            }

                            @Override
                            public Object compute() {
                                return getFont();
                            }
                        }
                )
        );
    }

    /**
     * True only for the six keys added in the constructor.
     */
    public boolean contains(String name) {
        return fonts.containsKey(name);
    }

    /**
     * Precondition: name must be a registered keyword, as reported by contains. The map result is
     * dereferenced directly, with no fallback for an absent key.
     */
    public DrawingFont getFont(String name) {
        return fonts.get(name).getValue();
    }
}
