package com.aspose.html.elements;

import com.aspose.p7cce53cf.dom.DocumentImpl;
import com.aspose.p7cce53cf.dom.QualifiedName;
import com.aspose.p7cce53cf.html.HtmlElement;
import com.aspose.p7cce53cf.html.StyleVisitor;

/**
 * The HTMLObjectElement represents a &lt;object&gt; element.
 */
public class HtmlObjectElement extends HtmlElement {

    /**
     * Null until setState is called; nothing else in this class assigns it.
     */
    private HtmlDocument state;

    public HtmlObjectElement(QualifiedName qualifiedName, DocumentImpl document) {
        super(qualifiedName, document);
    }

    /**
     * Returns the form that the object element is associated with.
     *
     * @return the form that the object element is associated with.
     */
    public HtmlFormElement getForm() {
        // Uses the nearest enclosing form element; no form attribute is read to pick a different
        // form.
        return findAncestor(HtmlFormElement.class);
    }

    /**
     * Returns the code attribute of the object element.
     *
     * @return the code attribute of the object element.
     */
    public String getCode() {
        // An absent attribute reads as the empty string, so a missing code attribute cannot be
        // told apart from an empty one.
        return getAttribute("code", "");
    }

    /**
     * Sets the code attribute of the object element.
     *
     * @param value the code attribute of the object element.
     */
    public void setCode(String value) {
        setAttribute("code", value);
    }

    /**
     * Returns the align attribute of the object element.
     *
     * @return the align attribute of the object element.
     */
    public String getAlign() {
        return getAttribute("align", "");
    }

    /**
     * Sets the align attribute of the object element.
     *
     * @param value the align attribute of the object element.
     */
    public void setAlign(String value) {
        setAttribute("align", value);
    }

    /**
     * Returns the archive attribute of the object element.
     *
     * @return the archive attribute of the object element.
     */
    public String getArchive() {
        return getAttribute("archive", "");
    }

    /**
     * Sets the archive attribute of the object element.
     *
     * @param value the archive attribute of the object element.
     */
    public void setArchive(String value) {
        setAttribute("archive", value);
    }

    /**
     * Returns the border attribute of the object element.
     *
     * @return the border attribute of the object element.
     */
    public String getBorder() {
        // Border is read as a string, while hspace and vspace go through the int accessors.
        return getAttribute("border", "");
    }

    /**
     * Sets the border attribute of the object element.
     *
     * @param value the border attribute of the object element.
     */
    public void setBorder(String value) {
        setAttribute("border", value);
    }

    /**
     * Returns the codebase attribute of the object element.
     *
     * @return the codebase attribute of the object element.
     */
    public String getCodebase() {
        return getAttribute("codebase", "");
    }

    /**
     * Sets the codebase attribute of the object element.
     *
     * @param value the codebase attribute of the object element.
     */
    public void setCodebase(String value) {
        setAttribute("codebase", value);
    }

    /**
     * Returns the codetype attribute of the object element.
     * @return the codetype attribute of the object element.
     */
    public String getCodetype() {
        return getAttribute("codetype", "");
    }

    /**
     * Sets the codetype attribute of the object element.
     * @param value the codetype attribute of the object element.
     */
    public void setCodetype(String value) {
        setAttribute("codetype", value);
    }

    /**
     * Returns the classid attribute of the object element.
     *
     * @return the classid attribute of the object element.
     */
    public String getClassid() {
        return getAttribute("classid", "");
    }

    /**
     * Sets the classid attribute of the object element.
     *
     * @param value the classid attribute of the object element.
     */
    public void setClassid(String value) {
        setAttribute("classid", value);
    }

    /**
     * Returns the data attribute of the object element.
     *
     * @return the data attribute of the object element.
     */
    public String getData() {
        return getAttribute("data", "");
    }

    /**
     * Sets the data attribute of the object element.
     *
     * @param value the data attribute of the object element.
     */
    public void setData(String value) {
        setAttribute("data", value);
    }

    /**
     * Returns the declare flag of the object element.
     *
     * @return the declare flag of the object element.
     */
    public boolean isDeclare() {
        // Declare is a boolean attribute: presence alone means true, so declare="false" still
        // reads as true.
        return hasAttribute("declare");
    }

    /**
     * Sets the declare flag of the object element.
     *
     * @param value the declare flag of the object element.
     */
    public void setDeclare(boolean value) {
        // True adds the attribute and false removes it, which keeps isDeclare in step with this
        // setter.
        toggleAttribute("declare", value);
    }

    /**
     * Returns the height attribute of the object element.
     *
     * @return the height attribute of the object element.
     */
    public String getHeight() {
        // Height and width stay strings, so values that are not plain integers can be stored and
        // read back.
        return getAttribute("height", "");
    }

    /**
     * Sets the height attribute of the object element.
     *
     * @param value the height attribute of the object element.
     */
    public void setHeight(String value) {
        setAttribute("height", value);
    }

    /**
     * Returns the hspace attribute of the object element.
     *
     * @return the hspace attribute of the object element.
     */
    public int getHspace() {
        // A missing hspace reads as 0, and callers get a number rather than the attribute text.
        return getAttribute("hspace", 0);
    }

    /**
     * Sets the hspace attribute of the object element.
     *
     * @param value the hspace attribute of the object element.
     */
    public void setHspace(int value) {
        setAttribute("hspace", value);
    }

    /**
     * Returns the name attribute of the object element.
     *
     * @return the name attribute of the object element.
     */
    public String getName() {
        return getAttribute("name", "");
    }

    /**
     * Sets the name attribute of the object element.
     *
     * @param value the name attribute of the object element.
     */
    public void setName(String value) {
        setAttribute("name", value);
    }

    /**
     * Returns the standby attribute of the object element.
     *
     * @return the standby attribute of the object element.
     */
    public String getStandby() {
        return getAttribute("standby", "");
    }

    /**
     * Sets the standby attribute of the object element.
     *
     * @param value the standby attribute of the object element.
     */
    public void setStandby(String value) {
        setAttribute("standby", value);
    }

    /**
     * Returns the tabindex attribute.
     *
     * @return the value of the tabindex attribute of the object element.
     */
    public int getTabindex() {
        // A missing tabindex reads as 0, the same as an explicit tabindex of 0.
        return getAttribute("tabindex", 0);
    }

    /**
     * Sets the tabindex attribute.
     *
     * @param value the tabindex attribute of the object element.
     */
    public void setTabindex(int value) {
        setAttribute("tabindex", value);
    }

    /**
     * Returns the type of the object element.
     *
     * @return the type of the object element.
     */
    public String getType() {
        return getAttribute("type", "");
    }

    /**
     * Sets the type of the object element.
     *
     * @param value the type of the object element.
     */
    public void setType(String value) {
        setAttribute("type", value);
    }

    /**
     * Returns the usemap attribute of the object element.
     *
     * @return the usemap attribute of the object element.
     */
    public String getUsemap() {
        return getAttribute("usemap", "");
    }

    /**
     * Sets the usemap attribute of the object element.
     *
     * @param value the usemap attribute of the object element.
     */
    public void setUsemap(String value) {
        setAttribute("usemap", value);
    }

    /**
     * Returns the vspace attribute of the object element.
     *
     * @return the vspace attribute of the object element.
     */
    public int getVspace() {
        return getAttribute("vspace", 0);
    }

    /**
     * Sets the vspace attribute of the object element.
     *
     * @param value the vspace attribute of the object element.
     */
    public void setVspace(int value) {
        setAttribute("vspace", value);
    }

    /**
     * Returns the width attribute of the object element.
     *
     * @return the width attribute of the object element.
     */
    public String getWidth() {
        return getAttribute("width", "");
    }

    /**
     * Sets the width attribute of the object element.
     *
     * @param value the width attribute of the object element.
     */
    public void setWidth(String value) {
        setAttribute("width", value);
    }

    public HtmlDocument getState() {
        return state;
    }

    public void setState(HtmlDocument state) {
        this.state = state;
    }

    @Override
    public void accept(StyleVisitor visitor) {
        // Children are walked only when the visitor has not yet seen this element. leaveElement
        // runs in both cases, so each accept call ends with exactly one leave call.
        if (visitor.isVisited(this) == false) {
            acceptChildren(visitor);
        }
        visitor.leaveElement(this);
    }
}
