/*
 * Options for one render: page setup data (indent, single-page mode and page layouts), whether
 * fonts are embedded, and a layout name that DocumentRenderer writes as the output file. It also
 * holds a default PageSetup taken from the screen size when the object is built. The deprecated
 * size accessors and getPageMargins work through the AnyPage layout and throw ImageOutputException
 * when it is null, as it is after odd and even pages are set.
 */
package com.aspose.pagesetup;

import com.aspose.css.PageSetup;
import com.aspose.css.converters.PageOrientation;
import com.aspose.css.prefix.KeywordSet1;
import com.aspose.css.util.Preconditions;
import com.aspose.slides.ms.convert.ImageOutputException;
import com.aspose.slides.ms.system.drawing.Size;

import java.awt.HeadlessException;
import java.awt.Toolkit;

public class PageSettings {
    private PageSetupData settings;

    /**
     * Read by DocumentRenderer as the embed-fonts option; on by default.
     */
    private boolean useDefault = true;

    /**
     * Built once in the constructor, so it reflects the screen size at that moment.
     */
    private PageSetup defaultSettings;

    private String layoutName;

    public PageSettings() {
        settings = new PageSetupData();
        defaultSettings = createDefaultSettings();
    }

    @Deprecated
    public PageSize getPageSize() {
        if (settings.getAnyPage() == null)
            throw new ImageOutputException("PageSetup.AnyPage is not defined.");

        return settings.getAnyPage().getSize();
    }

    @Deprecated
    public void setPageSize(PageSize value) {
        // The same PageSize object is stored in each layout that exists, so a later change to its
        // width or height shows in all of them; null layouts stay null.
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

    /**
     * Null until set; DocumentRenderer passes it to Settings.setOutputFile.
     */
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
     * The paper-size slot of PageSetup holds a media type (KeywordSet1 is read by the media type
     * converter, and no member means A4), so it gets DEFAULT as PageSetup.createDefault gives it.
     * Page size comes from the screen. It falls back to 1024 x 768 when
     * there is no display or access is denied. Width >= height counts as landscape, so a square
     * screen is landscape.
     */
    private static PageSetup createDefaultSettings() {
        PageSetup settings = new PageSetup();
        settings.setPaperSize(KeywordSet1.DEFAULT);
        try {
            settings.setPageSize(Size.fromDimension(Toolkit.getDefaultToolkit().getScreenSize()));
        }
        catch (SecurityException | HeadlessException e) {
            settings.setPageSize(new Size(1024, 768));
        }

        settings.setPrintArea(settings.getPageSize().copy());
        settings.setOrientation(settings.getPageSize().getWidth() >= settings.getPageSize().getHeight() ? PageOrientation.LANDSCAPE : PageOrientation.PORTRAIT);

        return settings;
    }
}
