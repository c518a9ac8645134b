package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.internal.io.PathUtils;
import com.aspose.slides.ms.System.Environment;
import com.aspose.slides.ms.System.FloatChecker;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.globalization.CultureInfo;

/**
 * Converts each exported slide into a WPF Page XAML file whose shapes sit on a canvas of the
 * output size, delegating shape markup to the shape parser; the page's class is the one whose
 * code file the WPF project builder writes (the namespace and "Slide_1", "Slide_2", ...).
 */
class WpfXamlWriter implements IXamlWriter {
    private IShapeParser shapeParser;

    public WpfXamlWriter(IShapeParser shapeParser) {
        if (shapeParser == null) {
            throw new WpfExportException(StringExtensions.format(
                    "In the '{0}' class was put a parameter '{1}' equal 'null'.", "WpfXaml", "shapeParser"));
        }
        this.shapeParser = shapeParser;
    }

    @Override
    public final Dictionary<String, byte[]> writeSlides(IPresentation presentation, XamlOptions xamlOptions,
            InterruptionToken interruptionToken) {
        Dictionary<String, byte[]> slideFiles = new Dictionary<String, byte[]>();
        // Numbered over exported slides only, as the code files of the pages are.
        int num = 1;
        try {
            for (ISlide slide : presentation.getSlides()) {
                if (slide.getHidden() && !xamlOptions.getExportHiddenSlides())
                    continue;
                interruptionToken.throwIfInterruptionRequested();
                String fileName = StringExtensions.format(
                        StringExtensions.concat(xamlOptions.getSlideNamePattern(), "_{0}.xaml"), num);
                List<String> xaml = new List<String>();
                xaml.addItem(createPageOpenTag(xamlOptions, PathUtils.getFileNameWithoutExtension(fileName)));
                xaml.addItem("<Canvas>");
                xaml.addRange(shapeParser.parseLayoutSlide(slide.getLayoutSlide(), xamlOptions));
                for (IShape shape : slide.getShapes()) {
                    Dictionary<String, byte[]>[] shapeFiles = new Dictionary[] { new Dictionary<String, byte[]>() };
                    xaml.addRange(shapeParser.parseShape(shape, xamlOptions, shapeFiles));
                    // Pictures of the shapes share one key space with the pages.
                    DictionaryExtensions.addAll(shapeFiles[0], slideFiles);
                }
                xaml.addItem("</Canvas>");
                xaml.addItem("</Page>");
                StringBuilder page = new StringBuilder();
                for (String line : xaml) {
                    page.append(line).append(Environment.getNewLine());
                }
                // Beside the page's code file, which the project builder keys under the same folder.
                slideFiles.addItem(PathUtils.combine(xamlOptions.getImageFolder(), fileName),
                        com.aspose.slides.ms.convert.StringHelper.getBytes(page.toString()));
                num++;
            }
            return slideFiles;
        } catch (ArgumentException ex) {
            throw new WpfExportException(StringExtensions.format("Error during save to xaml files. Details: {0}",
                    ex.getMessage()), ex);
        }
    }

    /**
     * The Page element of the slide's class, as large as the output.
     */
    private String createPageOpenTag(XamlOptions xamlOptions, String className) {
        String nameSpace = StringExtensions.isNullOrEmpty(xamlOptions.getImageBaseUrl()) ? "Xaml"
                : xamlOptions.getImageBaseUrl();
        return StringExtensions.format("<Page x:Class=\"{0}.{1}\""
                + " xmlns=\"http://schemas.microsoft.com/winfx/2006/xaml/presentation\""
                + " xmlns:x=\"http://schemas.microsoft.com/winfx/2006/xaml\""
                + " Width=\"{2}\" Height=\"{3}\">",
                nameSpace, className,
                FloatChecker.toString(xamlOptions.getResources().getWidth(), CultureInfo.getInvariantCulture()),
                FloatChecker.toString(xamlOptions.getResources().getHeight(), CultureInfo.getInvariantCulture()));
    }
}
