package com.aspose.slides;

import com.aspose.slides.internal.fonts.FontCacheKey;
import com.aspose.slides.internal.fontcache2.SystemFontCache;

/**
 * Font resolver that falls back to {@link FontNameMatcher} when the base
 * {@link FontResolverBase} produces no font.
 */
class FontFallbackResolver extends FontResolverBase {

    public FontFallbackResolver() {
        // All instances share the system-wide font cache instance.
        super(SystemFontCache.getInstance());
    }

    /**
     * {@inheritDoc}
     *
     * <p>Extends the base fallback logic by invoking {@link FontNameMatcher}
     * when no candidate was produced by the default strategy.</p>
     */
    @Override
    protected FontInfo createFallbackFont(FontCacheKey cacheKey, String familyName, byte u, int v, float w, int italic, boolean bold) {
        FontInfo f = super.createFallbackFont(cacheKey, familyName, u, v, w, italic, bold);
        // The name matcher is consulted only when the base strategy finds nothing. Its result may
        // still be null.
        if (f == null)
            f = FontNameMatcher.create(familyName, italic, cacheKey, bold, w, u, v, true);

        return f;
    }
}
