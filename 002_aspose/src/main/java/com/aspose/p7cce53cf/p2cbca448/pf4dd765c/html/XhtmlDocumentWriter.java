package com.aspose.p7cce53cf.p2cbca448.pf4dd765c.html;

import com.aspose.css.rendering.writer.RenderCallback;
import com.aspose.slides.layout.model.ProgressListener;
import com.aspose.slides.ms.convert.StringHelper;

/**
 * Represents the XHTML document writer.
 */
public class XhtmlDocumentWriter extends CssHtmlRenderer
{
    /**
     * The URL of the DTD for XHTML 1.0.
     */
    public static final String PUBLIC_DTD_URL = "http://www.w3.org/TR/xhtml1/DTD/xhtml1-transitional.dtd";

    /**
     * The XHTML 1.0 public id.
     */
    public static final String PUBLIC_ID = "-//W3C//DTD XHTML 1.0 Transitional//EN";

    /**
     * The XHTML namespace.
     */
    public static final String XHTML_NAMESPACE = "http://www.w3.org/1999/xhtml";

    /**
     * Initializes a new instance of the {@link XhtmlDocumentWriter} class.
     *
     * @param options
     *            the writer options.
     * @param documentPath The output path of the generated document.
     * @param baseUri The document base URI.
     * @param callback The callback for the writer operations.
     */
    public XhtmlDocumentWriter(WriterOptions options, String documentPath, String baseUri, RenderCallback callback, ProgressListener progressListener)
    {
        // Same arguments and order as HtmlDocumentWriter.
        super(options, documentPath, baseUri, callback, progressListener);
    }

    public XhtmlDocumentWriter(WriterOptions options, String documentPath)
    {
        // Uses the superclass constructor that takes no callback or progress listener.
        super(options, documentPath);
    }

    @Override
    protected void openSection()
    {
        // Unlike HtmlDocumentWriter, passes the XHTML public id and DTD URL to the same call.
        getHtmlBuilder().addStyleRule("html", PUBLIC_ID, PUBLIC_DTD_URL, null);
    }

    @Override
    protected void closeSection()
    {
        // Writes a fixed "content-type" attribute and a value built from the charset name. For
        // UTF-8 the value is "text/html;charset=UTF-8".
        getHtmlBuilder().startElement(24)
          .writeAttribute(39, "content-type")
          .writeAttribute(40, StringHelper.format("text/html;charset={0}", getHtmlBuilder().createPlaceholder().getName()))
          .endTag();
    }

    @Override
    protected String getElementId()
    {
        // Supplies the XHTML namespace, where HtmlDocumentWriter returns null.
        return XHTML_NAMESPACE;
    }

    /**
     * Layers are ignored; nothing is written for them.
     */
    @Override
    public void beginLayer(com.aspose.document.nodes.AttributeMap attr)
    {
    }

    @Override
    public void endLayer()
    {
    }
}
