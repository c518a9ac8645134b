package com.aspose.slides;

/**
 * A collection of font fall back rules items.
 */
public interface IFontFallBackRulesCollection {
}
