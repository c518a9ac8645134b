/*
 * Plain mutable implementation of Settings holding language, country, output file and device page
 * setup. Language and country start as StringHelper.EMPTY, the output file starts null, and each
 * instance builds its own PageSetup from the current screen size when it is constructed. The
 * setters store values as given, including null.
 */
package com.aspose.xml;

import com.aspose.css.PageSetup;
import com.aspose.css.converters.PageOrientation;
import com.aspose.css.prefix.KeywordSet1;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.system.drawing.Size;

import java.awt.HeadlessException;
import java.awt.Toolkit;

public class DefaultSettings implements Settings {

    private String language = StringHelper.EMPTY;
    private String country = StringHelper.EMPTY;
    private String outputFile;
    /**
     * Each instance gets a separately built PageSetup. The static fallback size is already set by
     * then, because static fields are initialized when the class loads, before any instance
     * exists.
     */
    private PageSetup deviceSettings = createDefaultDeviceSettings();

    /**
     * Page size used when the screen size cannot be read.
     */
    private static final Size defaultScreenSize = new Size(1024, 768);

    @Override
    public String getLanguage() {
        return language;
    }

    @Override
    public void setLanguage(String value) {
        language = value;
    }

    @Override
    public String getCountry() {
        return country;
    }

    @Override
    public void setCountry(String value) {
        country = value;
    }

    @Override
    public String getOutputFile() {
        return outputFile;
    }

    @Override
    public void setOutputFile(String value) {
        outputFile = value;
    }

    @Override
    public PageSetup getDeviceSettings() {
        return deviceSettings;
    }

    @Override
    public void setDeviceSettings(PageSetup value) {
        deviceSettings = value;
    }

    /**
     * Returns a new instance typed as the Settings interface, so callers depend only on the
     * contract.
     */
    public static Settings create() {
        return new DefaultSettings();
    }

    private static PageSetup createDefaultDeviceSettings() {
        PageSetup setup = new PageSetup();
        setup.setPaperSize(KeywordSet1.DEFAULT);
        try {
            // The toolkit throws HeadlessException where no display is available and may throw
            // SecurityException. Either case falls back to 1024 by 768.
            setup.setPageSize(Size.fromDimension(Toolkit.getDefaultToolkit().getScreenSize()));
        } catch (SecurityException | HeadlessException ex) {
            setup.setPageSize(defaultScreenSize);
        }
        // The print area is set from a copy() of the page size, so it covers the whole page.
        setup.setPrintArea(setup.getPageSize().copy());
        // Width at least height gives landscape. For example, 1024 by 768 is landscape, and a
        // square screen is also landscape.
        setup.setOrientation(setup.getPageSize().getWidth() >= setup.getPageSize().getHeight() ? PageOrientation.LANDSCAPE : PageOrientation.PORTRAIT);
        return setup;
    }
}
