package com.aspose.p7cce53cf.p2cbca448.pf4dd765c.html;

import com.aspose.css.rendering.writer.RenderCallback;
import com.aspose.slides.layout.model.ProgressListener;

/**
 * Represents the HTML document writer.
 */
public class HtmlDocumentWriter extends CssHtmlRenderer
{
    /**
     * Initializes a new instance of the {@link HtmlDocumentWriter} class.
     *
     * @param options the writer options.
     * @param documentPath The output path of the generated document.
     * @param baseUri The document base URI.
     * @param callback The callback for the writer operations.
     */
    public HtmlDocumentWriter(
        WriterOptions options,
        String documentPath,
        String baseUri,
        RenderCallback callback,
		ProgressListener progressListener)
    {
        super(options, documentPath, baseUri, callback, progressListener);
    }

    /**
     * Passes no public id or DTD URL, unlike XhtmlDocumentWriter, which passes both to the same
     * call.
     */
    @Override
    protected void openSection()
    {
        getHtmlBuilder().addStyleRule("html", null, null, null);
    }

    @Override
    protected void closeSection()
    {
        // Writes one self-closed element whose only attribute is the charset name taken from the
        // builder's placeholder.
        getHtmlBuilder()
            .startElement(24)
            .writeAttribute(
                38,
                getHtmlBuilder().createPlaceholder().getName())
            .endTag();
    }

    /**
     * Returns null, where the XHTML writer returns its namespace from this hook.
     */
    @Override
    protected String getElementId()
    {
        return null;
    }
}
