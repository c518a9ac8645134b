/*
 * Models an inline frame element whose attributes are all strings with an empty-string default,
 * and whose getContentDocument loads the framed page on first request. The load takes the options,
 * the fetching request, the byte decoding and the loader context from the owner document's
 * builder. It then parses the decoded text with a new HtmlDocumentLoader, and the result is cached
 * in a field that setContentDocument can overwrite.
 */
package com.aspose.html.elements;

import com.aspose.xml.NamedResource;
import com.aspose.xml.ResourceData;
import com.aspose.p7cce53cf.dom.DocumentImpl;
import com.aspose.p7cce53cf.dom.HtmlDocumentLoader;
import com.aspose.p7cce53cf.dom.QualifiedName;
import com.aspose.p7cce53cf.html.HtmlElement;
import com.aspose.p7cce53cf.html.StyleVisitor;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.pbdb106a0.fileio.PathUtil;
import com.aspose.slides.ms.lang.TypeConverter;

public class HtmlIFrameElement extends HtmlElement {
    /**
     * Holds the parsed page once loaded. Changing src later does not clear it, so set it back to
     * null to force a reload from the new src.
     */
    private HtmlDocument contentDocument;

    public HtmlIFrameElement(QualifiedName name, DocumentImpl owner) {
        super(name, owner);
    }

    public String getAlign() {
        return this.getAttribute("align", "");
    }

    public void setAlign(String value) {
        this.setAttribute("align", value);
    }

    public String getFrameBorder() {
        return this.getAttribute("frameborder", "");
    }

    public void setFrameBorder(String value) {
        this.setAttribute("frameborder", value);
    }

    /**
     * Height and width are returned as raw attribute text; no length or percentage parsing happens
     * here.
     */
    public String getHeight() {
        return this.getAttribute("height", "");
    }

    public void setHeight(String value) {
        this.setAttribute("height", value);
    }

    public String getLongDesc() {
        return this.getAttribute("longdesc", "");
    }

    public void setLongDesc(String value) {
        this.setAttribute("longdesc", value);
    }

    public String getMarginHeight() {
        return this.getAttribute("marginheight", "");
    }

    public void setMarginHeight(String value) {
        this.setAttribute("marginheight", value);
    }

    public String getMarginWidth() {
        return this.getAttribute("marginwidth", "");
    }

    public void setMarginWidth(String value) {
        this.setAttribute("marginwidth", value);
    }

    public String getName() {
        return this.getAttribute("name", "");
    }

    public void setName(String value) {
        this.setAttribute("name", value);
    }

    public String getScrolling() {
        return this.getAttribute("scrolling", "");
    }

    public void setScrolling(String value) {
        this.setAttribute("scrolling", value);
    }

    public String getSrc() {
        return this.getAttribute("src", "");
    }

    public void setSrc(String value) {
        this.setAttribute("src", value);
    }

    public String getWidth() {
        return this.getAttribute("width", "");
    }

    public void setWidth(String value) {
        this.setAttribute("width", value);
    }

    /**
     * When src is empty, the method returns null at once. When src is set but the request returns
     * null data, it also returns null and leaves the field null, so the next call repeats the
     * fetch.
     */
    public HtmlDocument getContentDocument() {
        if (contentDocument == null) {
            if (StringHelper.isNullOrEmpty(this.getSrc())) {
                return null;
            }

            String url = PathUtil.combine(this.getOwnerDocument2().getDocumentBuilder().getOptions().getLanguage(), this.getSrc());
            ResourceData data = this.getOwnerDocument2().getDocumentBuilder().getRequest().loadDocument(this, new NamedResource(url));
            if (data.getData() == null) {
                return null;
            }

            // The loader takes text, so the bytes are first decoded with the owner builder's
            // encoding.
            String html = this.getOwnerDocument2().getDocumentBuilder().getEncoding().decode(data.getData());
            HtmlDocumentLoader loader = new HtmlDocumentLoader(this.getOwnerDocument2().getDocumentBuilder().getRequest(), this.getOwnerDocument2().getDocumentBuilder().getOptions(), this.getOwnerDocument2().getDocumentBuilder().getContext());
            // The loader's result is converted to HtmlDocument and only then stored in the cache.
            contentDocument = TypeConverter.convert(loader.loadFromString(html), HtmlDocument.class);
        }
        return contentDocument;
    }

    public void setContentDocument(HtmlDocument value) {
        contentDocument = value;
    }

    /**
     * Only visitIFrame runs; neither the content document nor any children are passed to the
     * visitor here.
     */
    @Override
    public void accept(StyleVisitor visitor) {
        visitor.visitIFrame(this);
    }
}
