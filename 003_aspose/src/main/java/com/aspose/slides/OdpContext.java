package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.openxml.WarningInfo;
import com.aspose.slides.internal.packaging2.PackageEntry;
import com.aspose.slides.ms.System.StringExtensions;

/**
 * The state shared while an OpenDocument presentation is read: the pictures and embedded object
 * parts of the package, the hyperlinks met in the text (linked to slides at the end), the master
 * styles, and the warnings, which go to the warning callback of the load options.
 */
class OdpContext {
    private final Presentation presentation;
    private final InterruptionToken interruptionToken;
    private final Dictionary<String, IPPImage> pictures = new Dictionary<String, IPPImage>();
    private final List<PackageEntry> packageEntries = new List<PackageEntry>();
    private final List<Hyperlink> hyperlinks = new List<Hyperlink>();
    private MasterStyleCollection masterStyles;

    OdpContext(Presentation presentation, InterruptionToken interruptionToken) {
        this.presentation = presentation;
        this.interruptionToken = interruptionToken;
    }

    final Presentation getPresentation() {
        return presentation;
    }

    final InterruptionToken getInterruptionToken() {
        return interruptionToken;
    }

    /**
     * Pictures added to the presentation, keyed by their part name, for example
     * "/Pictures/image1.png".
     */
    final Dictionary<String, IPPImage> getPictures() {
        return pictures;
    }

    /**
     * Adds the part's bytes to the presentation's images and keeps the image under the part name.
     * A part without data, or a part name met twice, throws an ArgumentException.
     */
    final void addPicture(PackageEntry entry) {
        IPPImage image = presentation.getImages().addImage(entry.getData());
        pictures.addItem(entry.getName(), image);
    }

    /**
     * The picture a link points to, such as "Pictures/a.png", "./Pictures/a.png" or
     * "/Pictures/a.png"; null when the package holds no such picture.
     */
    final IPPImage findImage(String href) {
        if (StringExtensions.isNullOrEmpty(href)) {
            return null;
        }
        String name = StringExtensions.startsWith(href, "./") ? href.substring(1) : href;
        if (!StringExtensions.startsWith(name, "/")) {
            name = "/" + name;
        }
        IPPImage[] image = new IPPImage[1];
        return pictures.tryGetValue(name, image) ? image[0] : null;
    }

    /**
     * The parts of embedded objects ("/Object 1/content.xml" and so on).
     */
    final List<PackageEntry> getPackageEntries() {
        return packageEntries;
    }

    final List<Hyperlink> getHyperlinks() {
        return hyperlinks;
    }

    final MasterStyleCollection getMasterStyles() {
        return masterStyles;
    }

    final void setMasterStyles(MasterStyleCollection value) {
        masterStyles = value;
    }

    /**
     * Hands the warning to the warning callback of the load options; without a callback it is
     * dropped. A callback that asks to stop makes this throw.
     */
    final void addWarning(String message, int warningType) {
        LoadOptions options = presentation.getLoadOptions();
        if (options != null && options.getWarningCallback() != null) {
            new WarningInfo(message, warningType).sendWarning(options.getWarningCallback());
        }
    }
}
