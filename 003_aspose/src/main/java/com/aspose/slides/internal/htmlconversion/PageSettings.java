/*
 * Holds the settings for one conversion: a PageSetup, TextSettings built once in the constructor,
 * an enabled flag that starts true, and a page name the constructor leaves null.
 * FontEmbedder.embed copies the page name and text settings into its font state. The two
 * deprecated any-page accessors throw InvalidOperationException when the setup has no any-page,
 * instead of returning null.
 */
package com.aspose.slides.internal.htmlconversion;

import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.common.TextSettings;
import com.aspose.slides.ms.globalization.CultureInfo;

public class PageSettings {
    private PageSetup pageSetup;
    private TextSettings textSettings;
    private boolean enabled = true;
    private String pageName;

    public PageSettings() {
        pageSetup = new PageSetup();
        textSettings = createTextSettings();
    }

    @Deprecated
    public final PageChar getAnyPageChar() {
        if (pageSetup.getAnyPage() == null)
            throw new InvalidOperationException("PageSetup.AnyPage is not defined.");
        return pageSetup.getAnyPage().getChar();
    }

    @Deprecated
    public final PageInt getAnyPageInt() {
        if (pageSetup.getAnyPage() == null)
            throw new InvalidOperationException("PageSetup.AnyPage is not defined.");
        return pageSetup.getAnyPage().getInt();
    }

    public final boolean isEnabled() {
        return enabled;
    }

    public final PageData getPageData() {
        return pageSetup.getData();
    }

    public final boolean hasAnyPage() {
        return pageSetup.hasAnyPage();
    }

    public final String getPageName() {
        return pageName;
    }

    public final PageSetup getPageSetup() {
        return pageSetup;
    }

    public final TextSettings getTextSettings() {
        return textSettings;
    }

    /**
     * Sets layout mode 7 and the current culture's number format, then copies the line height from
     * the settings' own metrics. Orientation is 1 when the metrics width is at least the height,
     * else 0. For example, 800 by 600 gives 1, a square 600 by 600 also gives 1, and 600 by 800
     * gives 0.
     */
    private static TextSettings createTextSettings() {
        TextSettings textSettings = new TextSettings();
        textSettings.setLayoutMode(7);
        textSettings.setNumberFormat(CultureInfo.getCurrentCulture().getNumberFormat());
        textSettings.setLineHeight(textSettings.getMetrics().getLineHeight());
        textSettings.setOrientation(textSettings.getMetrics().getWidth() >=
                textSettings.getMetrics().getHeight() ? 1 : 0);
        return textSettings;
    }
}
