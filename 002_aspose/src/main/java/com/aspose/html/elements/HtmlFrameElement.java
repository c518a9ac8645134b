/*
 * Models a frame element with string attributes that default to an empty string, noresize stored
 * as a present-or-absent flag, and a content document loaded on first request. getContentDocument
 * takes everything it needs from the owner document's builder: the options, the request that
 * fetches bytes, the encoding that decodes them and the context for a new loader. The parsed
 * document is cached in a field that setContentDocument can replace.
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

public class HtmlFrameElement extends HtmlElement {
    /**
     * Cache for getContentDocument. It is not cleared when src changes, so a new src only takes
     * effect once this field is set back to null.
     */
    private HtmlDocument contentDocument;

    public HtmlFrameElement(QualifiedName name, DocumentImpl owner) {
        super(name, owner);
    }

    public String getFrameBorder() {
        return this.getAttribute("frameborder", "");
    }

    public void setFrameBorder(String value) {
        this.setAttribute("frameborder", value);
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

    /**
     * True whenever the attribute exists, whatever its value, so noresize="false" still reads as
     * true.
     */
    public boolean isNoResize() {
        return this.hasAttribute("noresize");
    }

    public void setNoResize(boolean value) {
        this.toggleAttribute("noresize", value);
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

    /**
     * Returns null without caching when src is empty or when the load yields no bytes, so such
     * calls try again next time. Only a successful parse fills the field.
     */
    public HtmlDocument getContentDocument() {
        if (contentDocument == null) {
            if (StringHelper.isNullOrEmpty(this.getSrc())) {
                return null;
            }

            // The resource path is built with PathUtil.combine from the options' getLanguage value
            // and src.
            String url = PathUtil.combine(this.getOwnerDocument2().getDocumentBuilder().getOptions().getLanguage(), this.getSrc());
            ResourceData data = this.getOwnerDocument2().getDocumentBuilder().getRequest().loadDocument(this, new NamedResource(url));
            if (data.getData() == null) {
                return null;
            }

            // The loader takes a string, so the bytes are first decoded with the builder's
            // encoding.
            String html = this.getOwnerDocument2().getDocumentBuilder().getEncoding().decode(data.getData());
            HtmlDocumentLoader loader = new HtmlDocumentLoader(this.getOwnerDocument2().getDocumentBuilder().getRequest(), this.getOwnerDocument2().getDocumentBuilder().getOptions(), this.getOwnerDocument2().getDocumentBuilder().getContext());
            contentDocument = TypeConverter.convert(loader.loadFromString(html), HtmlDocument.class);
        }
        return contentDocument;
    }

    public void setContentDocument(HtmlDocument value) {
        contentDocument = value;
    }

    /**
     * Only visitFrame is called, with no children and no leave call, so the loaded content
     * document is not walked here.
     */
    @Override
    public void accept(StyleVisitor visitor) {
        visitor.visitFrame(this);
    }
}
