/*
 * Holds the font description: a family name, a default family, a fallback family and a
 * FontTypeMap. The two family names start empty, the fallback family starts null, and each
 * instance builds its own default map. The default family has no setter, so it stays empty. The
 * default map uses code 7 and the configured default font name. Its size comes from the metrics
 * weight, and its flag is 1 when the metrics height is at least the depth, otherwise 0.
 */
package com.aspose.slides.internal.fontstate;

import com.aspose.slides.internal.typemap.FontTypeMap;
import com.aspose.slides.internal.imaging3.FontSettings;
import com.aspose.slides.ms.System.StringExtensions;

public class DefaultFontState implements FontState {

    @Override
    public final String getFamily() {
        return family;
    }

    public final void setFamily(String value) {
        family = value;
    }

    @Override
    public final String getDefaultFamily() {
        return defaultFamily;
    }

    @Override
    public final String getFallbackFamily() {
        return fallbackFamily;
    }

    @Override
    public final void setFallbackFamily(String value) {
        fallbackFamily = value;
    }

    @Override
    public final FontTypeMap getFontState() {
        return fontState;
    }

    @Override
	public final void setFontState(FontTypeMap value) {
        fontState = value;
    }

    private static FontTypeMap createDefaultState() {
        FontTypeMap defaultState = new FontTypeMap();

        defaultState.setCode(7);
        defaultState.setName(FontSettings.getInstance().getDefaultFontName());
        defaultState.setSize(defaultState.getMetrics().getWeight());
        defaultState.setFlag(defaultState.getMetrics().getHeight()
                >= defaultState.getMetrics().getDepth() ? 1 : 0);

        return defaultState;
    }

    private String family = StringExtensions.empty;
    private String defaultFamily = StringExtensions.empty;
    private String fallbackFamily;
    private FontTypeMap fontState = createDefaultState();
}
