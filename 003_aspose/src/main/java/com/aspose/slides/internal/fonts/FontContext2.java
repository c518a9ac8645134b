/*
 * Wraps an existing TrueTypeFont as a font that shares its tables and metrics but answers name,
 * style and cmap queries from the wrapped source, and serves glyph outlines only for keys held in
 * its own CharSet. The constructor subscribes this instance to that set's added, removed and
 * cleared handlers, and onChanged and onCleared feed changes into a CacheState that is reset after
 * every update. When glyf or loca tables exist, they are also handed this instance.
 */
package com.aspose.slides.internal.fonts;

import com.aspose.slides.exceptions.NotImplementedException;

public class FontContext2 extends TrueTypeFont implements Cacheable, FeatureReaderFactory, CharStringWriter, GlyphNameWriter {
    private TrueTypeFont delegate;
    private Object syncLock = new Object();
    private boolean initialized;

    public FontContext2(TrueTypeFont source) {
        super(source.getTables(), FontContext3.fromMetrics(source.getFontData()));
        // setDelegate also sets initialized, so once construction finishes getDelegateFont no
        // longer throws.
        setDelegate(source);
        eventSources = new CharSet();

        eventSources.addedHandlers.subscribe(this);
        eventSources.removedHandlers.subscribe(this);
        eventSources.clearedHandlers.subscribe(this);

        cacheState = new CacheState();
        cacheState.reset();

        if (getFontData().getGlyf() != null) {
            ((GlyphOffsetTable) getFontData().getGlyf()).setOffsets(this);
        }

        if (getFontData().getLoca() != null) {
            ((CachedOffsetTable) getFontData().getLoca()).attach(this);
        }
    }

    private CharSet eventSources;
    private CacheState cacheState;

    @Override
    public String getFullName() {
        return delegate.getFullName();
    }

    @Override
    public String getStyle() {
        return delegate.getStyle();
    }

    @Override
    public int getStyleFlags() {
        return delegate.getStyleFlags();
    }

    @Override
    public String getPostScriptName() {
        return delegate.getPostScriptName();
    }

    @Override
    public LocaleNameMap getFontName() {
        return delegate.getFontName();
    }

    @Override
    public CmapTable getCmap() {
        return delegate.getCmap();
    }

    @Override
    public final CharSet getGlyphKeys() {
        return eventSources;
    }

    public final CacheState getCacheState() {
        return cacheState;
    }

    @Override
    public FontProgram getFont() {
        return getDelegateFont();
    }

    @Override
    public PathGeometry getGlyphByCode(GlyphKey key) {
        // A key not in the set gives null even when the underlying tables hold that glyph.
        if (getGlyphKeys().contains(key)) {
            return super.getGlyphByCode(key);
        }

        return null;
    }

    private FontProgram getDelegateFont() {
        // Double-checked under syncLock: throws NotImplementedException while no delegate has been
        // set.
        if (!initialized) {
            synchronized (syncLock) {
                if (!initialized) {
                    throw new NotImplementedException();
                }
            }
        }

        return delegate;
    }

    public final void setDelegate(TrueTypeFont value) {
        delegate = value;
        initialized = true;
    }


    @Override
    public final void onCleared(Object target) {
        try {
            cacheState.begin();
            cacheState.apply();
        } finally {
            // Reset in finally so a failing apply or invalidate still leaves the cache state ready
            // for the next notification.
            cacheState.reset();
        }
    }

    @Override
    public final void onChanged(Object target, ChangeInfo info) {
        try {
            cacheState.begin();
            cacheState.invalidate(getGlyphIndex(info.key));
        } finally {
            cacheState.reset();
        }
    }
}
