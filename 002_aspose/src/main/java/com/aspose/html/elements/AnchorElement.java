package com.aspose.html.elements;

import static com.aspose.html.elements.HtmlAttributeNames.*;

import com.aspose.p7cce53cf.dom.DocumentImpl;
import com.aspose.p7cce53cf.dom.QualifiedName;
import com.aspose.p7cce53cf.html.HtmlElement;
import com.aspose.p7cce53cf.html.StyleVisitor;
import com.aspose.slides.ms.convert.StringHelper;

/**
 * The A element signifies an anchor: a region of text that links to a location identified by an URI reference.
 * Alternatively, an anchor defines an anchor point name via the name attribute on the A element.
 */
public class AnchorElement extends HtmlElement {
    public AnchorElement(QualifiedName name, DocumentImpl ownerDocument) {
        super(name, ownerDocument);
    }

    /**
     * Presence-based flag, read with hasAttribute and written with toggleAttribute.
     */
    public boolean isDisabled() {
        return hasAttribute(DISABLED);
    }

    public void setDisabled(boolean disabledVal) {
        toggleAttribute(DISABLED, disabledVal);
    }

    /**
     * Specifies the character encoding of the resource designated by this hypertext link.
     *
     * @return String
     */
    public String getCharset() {
        return getAttribute(CHARSET, "");
    }

    public void setCharset(String cSet) {
        setAttribute(CHARSET, cSet);
    }

    /**
     * Specifies the location of the resource designated by this hypertext link.
     *
     * @return String
     */
    public String getHref() {
        // Decodes "&amp;" on read only, so "p?a=1&amp;b=2" becomes "p?a=1&b=2". setHref stores the
        // string as given, so reading a value and writing it back stores the decoded form.
        String attrVal = getAttribute(HREF, StringHelper.EMPTY);
        // The null check covers a null from getAttribute despite the default. indexOf skips the
        // replace when there is nothing to decode.
        if (attrVal != null && StringHelper.indexOf(attrVal, "&amp;") != -1) {
            attrVal = StringHelper.replace(attrVal, "&amp;", "&");
        }
        return attrVal;
    }

    public void setHref(String url) {
        setAttribute(HREF, url);
    }

    /**
     * Specifies the base language of the resource designated by this hypertext link.
     *
     * @return String
     */
    public String getHreflang() {
        return getAttribute(HREFLANG, "");
    }

    public void setHreflang(String hrefLang) {
        setAttribute(HREFLANG, hrefLang);
    }

    public String getMedia() {
        return getAttribute(MEDIA, "");
    }

    public void setMedia(String val) {
        setAttribute(MEDIA, val);
    }

    /**
     * Names a relationship linking the document to the resource designated by this hypertext link.
     * The value is space-separated sequence of link types.
     *
     * @return String
     */
    public String getRel() {
        return getAttribute(REL, "");
    }

    public void setRel(String val) {
        setAttribute(REL, val);
    }

    /**
     * Names a reverse relationship linking the resource designated by this hypertext link to the document.
     * The value is a space-separated list of link types.
     *
     * @return String
     */
    public String getRev() {
        return getAttribute(REV, "");
    }

    public void setRev(String val) {
        setAttribute(REV, val);
    }

    /**
     * The target frame information.
     */
    public String getTarget() {
        return getAttribute(TARGET, "");

    }

    public void setTarget(String frameTargetName) {
        setAttribute(TARGET, frameTargetName);
    }

    /**
     * Advisory content type.
     *
     * @return String
     */
    public String getType() {
        return getAttribute(TYPE, "");
    }

    public void setType(String val) {
        setAttribute(TYPE, val);
    }


    // methods
    @Override
    public void accept(StyleVisitor visitor) {
    }
}
