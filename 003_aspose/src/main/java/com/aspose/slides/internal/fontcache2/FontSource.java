package com.aspose.slides.internal.fontcache2;

/**
 * A place the font cache takes fonts from: font folders, font files or font data in memory.
 * FontSourceBase is the base of the sources; a source also serves as the key under which the
 * fonts it gave are cached.
 */
public interface FontSource
{
}
