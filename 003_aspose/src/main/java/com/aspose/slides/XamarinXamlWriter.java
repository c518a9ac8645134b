/*
 * Turns each exported slide into one XAML ContentPage and returns the pages, along with any extra
 * files the shape parser reports, as a path-to-bytes map. writeSlides walks the slides in order
 * and skips hidden ones unless they are requested. For each slide it collects XAML lines in a
 * shared list: the open tag from createContentPageOpenTag, an AbsoluteLayout, the layout slide's
 * lines and every shape's lines from the injected IShapeParser, then the closing tags. It joins
 * the lines into one entry and clears the list for the next slide.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.internal.io.PathUtils;
import com.aspose.slides.internal.conversion.TypeChecker;
import com.aspose.slides.ms.System.Environment;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringExtensions;

class XamarinXamlWriter implements IXamlWriter {
    /**
     * Set once in the constructor and non-null from then on; all layout and shape XAML comes from
     * it.
     */
    private IShapeParser shapeParser;

    public XamarinXamlWriter(IShapeParser shapeParser) {
        if (shapeParser == null) {
            throw (new XamlExportException(StringExtensions.format(
                            ("In the '{0}' class was put a parameter '{1}' equal 'null'."),
                            "XamarinFormsXaml", "shapeParser")));
        }
        this.shapeParser = shapeParser;
    }

    @Override
    public final Dictionary<String, byte[]> writeSlides(IPresentation presentation,
                    XamlOptions xamlOptions, InterruptionToken interruptionToken) {
        // With no slides, an empty map is returned before xamlOptions is changed.
        if (presentation.getSlides().size() == 0) {
            return new Dictionary<String, byte[]>();
        }
        xamlOptions.setOutputFormatId(0);
        Dictionary<String, byte[]> slideFiles = new Dictionary<String, byte[]>();
        List<String> xaml = new List<String>();
        // num counts only exported slides, so skipped hidden slides leave no gaps: with slide 2
        // hidden and skipped, slides 1 and 3 become _1 and _2.
        int num = 1;
        try {

            com.aspose.slides.Collections.Generic.IGenericEnumerator<ISlide> enumerator = presentation.getSlides().iterator();
            try {
                while (enumerator.hasNext()) {
                    ISlide iSlide = enumerator.next();
                    if ((iSlide.getHidden() && !xamlOptions.getExportHiddenSlides()))
                        continue;
                    // Checked once per exported slide, before its XAML is built.
                    interruptionToken.throwIfInterruptionRequested();
                    // With pattern "Slide" and num 1 this is "Slide_1.xaml", and the page class
                    // name becomes "Slide_1".
                    String fileName = StringExtensions.format(
                                (StringExtensions.concat(xamlOptions.getSlideNamePattern(),
                                                ("_{0}.xaml"))), num);
                    String pageName = fileName;
                    // This prefix is the same base/name/name folder that
                    // XamarinSolutionFiles.generate uses for the shared project, so for "Demo" and
                    // "App" the page lands beside MainPage.xaml at Demo/App/App/Slide_1.xaml.
                    if (xamlOptions.getSlideNumberFormat() != 1) {
                        pageName = PathUtils.combine(PathUtils.combine(
                                                        PathUtils.combine(xamlOptions.getImageFileName(),
                                                                        xamlOptions.getOutputFormatId()),
                                                        xamlOptions.getOutputFormatId()), fileName);
                    }
                    xaml.addItem(createContentPageOpenTag(xamlOptions, PathUtils.getFileNameWithoutExtension(fileName)));
                    xaml.addItem(StringExtensions.format("<AbsoluteLayout{0}>",
                                    (StringExtensions.Empty)));
                    ILayoutSlide layoutSlide = iSlide.getLayoutSlide();
                    xaml.addRange(shapeParser.parseLayoutSlide(layoutSlide, xamlOptions));
                    com.aspose.slides.Collections.Generic.IGenericEnumerator<IShape> shapeEnumerator = iSlide.getShapes().iterator();
                    try {

                        while (shapeEnumerator.hasNext()) {
                            IShape iShape = shapeEnumerator.next();
                            Dictionary<String, byte[]> dictionary = new Dictionary<String, byte[]>();
                            // out parameter: receives the extra files the shape needs
                            Dictionary[] shapeFilesContainer = {dictionary};
                            // The one-element array acts as an out parameter. The parser may store
                            // a different dictionary in slot 0, so the files are read back from
                            // the array and not from dictionary.
                            List<String> range = shapeParser.parseShape(iShape, xamlOptions,
                                            shapeFilesContainer);
                            Dictionary<String, byte[]> dictionary2 = shapeFilesContainer[0];
                            xaml.addRange(range);
                            DictionaryExtensions.addAll(dictionary2, slideFiles);
                        }
                    } finally {
                        if (TypeChecker.isInstanceOf(shapeEnumerator, IDisposable.class)) {
                            ((IDisposable) shapeEnumerator).dispose();
                        }
                    }
                    xaml.addItem("</AbsoluteLayout>");
                    xaml.addItem("</ContentPage>");
                    // Every line, including the last, is followed by Environment.getNewLine().
                    String filePageContent = StringExtensions.Empty;
                    com.aspose.slides.Collections.Generic.IGenericEnumerator<String> xamlEnumerator = xaml.iterator();
                    try {

                        while (xamlEnumerator.hasNext()) {
                            String text = xamlEnumerator.next();
                            filePageContent = StringExtensions.append(filePageContent,
                                            (StringExtensions.concat(text, Environment.getNewLine())));
                        }
                    } finally {
                        if (TypeChecker.isInstanceOf(xamlEnumerator, IDisposable.class)) {
                            ((IDisposable) xamlEnumerator).dispose();
                        }
                    }
                    slideFiles.addItem(pageName, com.aspose.slides.ms.convert.StringHelper.getBytes(filePageContent));
                    num++;
                    // The list is reused, so without clearing it each page would repeat every
                    // earlier slide.
                    xaml.clear();
                }
            } finally {
                if (TypeChecker.isInstanceOf(enumerator, IDisposable.class)) {
                    ((IDisposable) enumerator).dispose();
                }
            }
            return slideFiles;
        } catch (ArgumentException ex) {
            // Unlike the solution writer, the original exception is kept as the cause.
            throw (new XamlExportException(
                            StringExtensions.format(("Error during save to xaml files. Details: {0}"),
                                            ex.getMessage()),
                            ex));
        }
    }

    /**
     * {Namespace} falls back to "Xaml" when getImageBaseUrl is null or empty. {ClassName} is the
     * file name without extension. {DevTags} is filled from the dev-attributes template when
     * isExportNotes is set, and removed otherwise.
     */
    private String createContentPageOpenTag(XamlOptions xamlOptions,
                    String contentPageName) {
        String nameSpace = "Xaml";
        String xamlText = ResourceLoader2
                        .loadText("xamarinforms/templates/Xaml_ContentPageOpenTag_Template.txt");
        if (!StringExtensions.isNullOrEmpty(xamlOptions.getImageBaseUrl())) {
            nameSpace = xamlOptions.getImageBaseUrl();
        }
        xamlText = StringExtensions.replace(xamlText, "{Namespace}",
                        nameSpace);
        xamlText = StringExtensions.replace(xamlText, "{ClassName}",
                        contentPageName);
        if (xamlOptions.isExportNotes()) {

            xamlText = StringExtensions.replace(xamlText, "{DevTags}",
                            ResourceLoader2
                                            .loadText("xamarinforms/templates/Xaml_ContentPageDevAttributes_Template.txt"));
        } else {
            xamlText = StringExtensions.replace(xamlText, "{DevTags}",
                            StringExtensions.Empty);
        }
        return xamlText;
    }
}
