package com.aspose.pagesetup;

import com.aspose.css.PageSetup;
import com.aspose.css.converters.PageOrientation;
import com.aspose.css.properties.PaperSizes;
import com.aspose.css.util.Preconditions;
import com.aspose.slides.ms.convert.ImageOutputException;
import com.aspose.slides.internal.imaging3.IntSize;

import java.awt.HeadlessException;
import java.awt.Toolkit;

/**
 * Public page options. The layouts live in PageSetupData, and a PageSetup of device defaults is
 * built once at construction.
 */
public class PageSettings {
    private PageSetupData settings;

    /**
     * Defaults to true. renderDocument passes it to RenderOptions.setEmbedFonts.
     */
    private boolean useDefault = true;

    private PageSetup defaultSettings;

    private String layoutName;

    public PageSettings() {
        settings = new PageSetupData();
        defaultSettings = createDefaultSettings();
    }

    /**
     * Reads only AnyPage, so this throws after setOddEvenPages, which clears AnyPage.
     */
    @Deprecated
    public PageSize getPageSize() {
        if (settings.getAnyPage() == null)
            throw new ImageOutputException("PageSetup.AnyPage is not defined.");

        return settings.getAnyPage().getSize();
    }

    /**
     * A null value throws. Otherwise the size is written to every layout that exists, and absent
     * layouts are skipped.
     */
    @Deprecated
    public void setPageSize(PageSize value) {
        Preconditions.throwIfNull(value, "value");

        if (settings.getDefaultLayout() != null)
            settings.getDefaultLayout().setSize(value);

        if (settings.getAnyPage() != null)
            settings.getAnyPage().setSize(value);

        if (settings.getOddPage() != null)
            settings.getOddPage().setSize(value);

        if (settings.getEvenPage() != null)
            settings.getEvenPage().setSize(value);

        if (settings.getDefaultPage() != null)
            settings.getDefaultPage().setSize(value);
    }

    /**
     * Same AnyPage rule as getPageSize.
     */
    public PageMargins getPageMargins() {
        if (settings.getAnyPage() == null)
            throw new ImageOutputException("PageSetup.AnyPage is not defined.");

        return settings.getAnyPage().getMargins();
    }

    public boolean isUseDefault() {
        return useDefault;
    }

    public void setUseDefault(boolean value) {
        this.useDefault = value;
    }

    public Length getIndent() {
        return settings.getIndent();
    }

    public void setIndent(Length value) {
        settings.setIndent(value);
    }

    public boolean isSinglePage() {
        return settings.isSinglePage();
    }

    public void setSinglePage(boolean value) {
        settings.setSinglePage(value);
    }

    public String getLayoutName() {
        return this.layoutName;
    }

    public void setLayoutName(String value) {
        this.layoutName = value;
    }

    public PageSetupData getSettings() {
        return settings;
    }

    public PageSetup getDefaultSettings() {
        return this.defaultSettings;
    }

    /**
     * Paper size is A4, but page size comes from the screen. It falls back to 1024 x 768 when
     * there is no display or access is denied. Width >= height counts as landscape, so a square
     * screen is landscape.
     */
    private static PageSetup createDefaultSettings() {
        PageSetup settings = new PageSetup();
        settings.setPaperSize(PaperSizes.A4);
        try {
            settings.setPageSize(IntSize.fromDimension(Toolkit.getDefaultToolkit().getScreenSize()));
        }
        catch (SecurityException | HeadlessException e) {
            settings.setPageSize(new IntSize((int) 1024, (int) 768));
        }

        settings.setPrintArea(settings.getPageSize().toRectangle());
        settings.setOrientation(settings.getPageSize().getWidth() >= settings.getPageSize().getHeight() ? PageOrientation.LANDSCAPE : PageOrientation.PORTRAIT);

        return settings;
    }
}
