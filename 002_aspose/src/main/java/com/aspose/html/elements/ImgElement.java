package com.aspose.html.elements;

import static com.aspose.html.elements.HtmlAttributeNames.*;

import com.aspose.p7cce53cf.dom.DocumentImpl;
import com.aspose.p7cce53cf.dom.QualifiedName;
import com.aspose.p7cce53cf.html.HtmlElement;
import com.aspose.p7cce53cf.html.StyleVisitor;

/**
 * image.
 */
public class ImgElement extends HtmlElement implements FormHolder {
    /**
     * Form owner, filled lazily by getForm or set directly by setForm.
     */
    private HtmlFormElement image;

    public ImgElement(QualifiedName name, DocumentImpl ownerDocument) {
        super(name, ownerDocument);
    }

    public String getName() {
        return getAttribute(NAME, "");
    }

    public void setName(String sval) {
        setAttribute(NAME, sval);
    }

    // properties

    @Override
    public HtmlFormElement getForm() {
        // The ancestor search runs only while nothing is cached. After the first hit, moving the
        // element in the tree no longer changes the result; only setForm replaces it. A null
        // result is not cached, so the search repeats on each call.
        if (image == null) {
            image = findAncestor(HtmlFormElement.class);
        }
        return image;
    }

    @Override
    public void setForm(HtmlFormElement form) {
        this.image = form;
    }

    public String getAlign() {
        return getAttribute(ALIGN, "");
    }

    public void setAlign(String alignAsStr) {
        setAttribute(ALIGN, alignAsStr);
    }

    /**
     * Alternate text for user agents not rendering the normal content of this element.
     */
    public String getAlt() {
        return getAttribute(ALT, "");
    }

    public void setAlt(String alt) {
        setAttribute(ALT, alt);
    }

    public String getBorder() {
        return getAttribute(BORDER, "");
    }

    public void setBorder(String val) {
        setAttribute(BORDER, val);
    }

    /**
     * Override height.
     */
    public float getHeight() {
        // 0.0 is the default handed to parseFloatAttribute along with the pattern. getWidth passes
        // the same pattern to getFloatAttribute.
        return getFloatAttribute(HEIGHT, 0.0F, "\\d+(.\\d+)?");
    }

    public void setHeight(float height) {
        setFloatAttribute(HEIGHT, height);
    }

    /**
     * Horizontal spacing.
     *
     * @return int
     */
    public int getHspace() {
        return getAttribute(HSPACE, 0);
    }

    public void setHspace(int hspace) {
        setAttribute(HSPACE, hspace);
    }

    /**
     * Use server-side image map.
     */
    public boolean isIsmap() {
        // Presence alone decides, so ismap="false" still reads as true.
        return hasAttribute(ISMAP);
    }

    public void setIsmap(boolean isMap) {
        // Adds the attribute when true and removes it when false.
        toggleAttribute(ISMAP, isMap);
    }

    /**
     * URI designating a long description of this image or frame.
     *
     * @return String
     */
    public String getLongdesc() {
        return getAttribute(LONGDESC, "");
    }

    public void setLongdesc(String val) {
        setAttribute(LONGDESC, val);
    }

    /**
     * URI designating the source of this image or frame.
     *
     * @return String
     */
    public String getSrc() {
        return getAttribute(SRC, "");
    }

    public void setSrc(String val) {
        setAttribute(SRC, val);
    }

    /**
     * Use client-side image map or object element reference to declare client-side image map.
     *
     * @return String
     */
    public String getUsemap() {
        return getAttribute(USEMAP, "");
    }

    public void setUsemap(String val) {
        setAttribute(USEMAP, val);
    }

    /**
     * Vertical spacing.
     *
     * @return int
     */
    public int getVspace() {
        return getAttribute(VSPACE, 0);
    }

    public void setVspace(int val) {
        setAttribute(VSPACE, val);
    }

    /**
     * Override width.
     *
     * @return float
     */
    public float getWidth() {
        return getFloatAttribute(WIDTH, 0, "\\d+(.\\d+)?");
    }

    public void setWidth(float val) {
        setFloatAttribute(WIDTH, val);
    }

    // methods

    @Override
    public void accept(StyleVisitor visitor) {
        // The image goes to the visitor as a single call, and no children are visited.
        visitor.visitImage(this);
    }
}
