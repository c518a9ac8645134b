/*
 * Wraps an input control's attributes in typed getters and setters and keeps two snapshots beside
 * the live attributes: the value and the checked state as they stood before the first change.
 * setValue and setChecked copy the current attribute into its snapshot before overwriting it,
 * getValueOfInput and isValueChanged read the snapshots back, and setValueOfInput and
 * setCheckedState replace them directly. For styling, accept lowercases the type attribute, finds
 * it in TYPE_TABLE and calls the visitor method for that kind of control.
 */
package com.aspose.html.elements;

import static com.aspose.html.elements.HtmlAttributeNames.*;

import com.aspose.p7cce53cf.dom.DocumentImpl;
import com.aspose.p7cce53cf.dom.QualifiedName;
import com.aspose.p7cce53cf.html.HtmlElement;
import com.aspose.p7cce53cf.html.StyleVisitor;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.lang.StringSwitchMap;

/**
 * input. text.
 */
public class InputElement extends HtmlElement {
    /**
     * The two Loaded flags record whether each snapshot has been taken; once a flag is set, later
     * writes to the attribute leave that snapshot unchanged.
     */
    private boolean checkedLoaded;
    private boolean valueLoaded;
    private boolean checkedValue;
    private String valueCache;
    /**
     * Positions in this array are the case labels used by accept, so inserting or reordering names
     * changes which visitor method each type reaches. Every entry is lowercase because accept
     * lowercases the type before the lookup.
     */
    private static final StringSwitchMap TYPE_TABLE
            = new StringSwitchMap(new String[]{
            "checkbox",
            "button",
            "file",
            "color",
            "date",
            "datetime",
            "datetime-local",
            "email",
            "hidden",
            "image",
            "month",
            "number",
            "password",
            "radio",
            "range",
            "reset",
            "search",
            "submit",
            "tel",
            "text",
            "time",
            "url",
            "week"
    });

    public InputElement(QualifiedName name, DocumentImpl ownerDocument) {
        super(name, ownerDocument);
    }

    /**
     * Takes the snapshot at most once: the first call copies the current attribute, and every
     * later call returns at once.
     */
    private void ensureValueLoaded() {
        if (valueLoaded) {
            return;
        }
        valueCache = getValue();
        valueLoaded = true;
    }

    public String getValue() {
        return getAttribute(VALUE, "");
    }

    public void setValue(String val) {
        // The snapshot is taken before the write, so the cache keeps the old value. Example: with
        // value="a", setValue("b") and then setValue("c") leave the attribute at "c", while
        // getValueOfInput still returns "a".
        ensureValueLoaded();
        setAttribute(VALUE, val);
    }

    private void ensureCheckedLoaded() {
        if (checkedLoaded) {
            return;
        }
        checkedValue = isChecked();
        checkedLoaded = true;
    }

    public boolean isChecked() {
        return hasAttribute(CHECKED);
    }

    public void setChecked(boolean checked) {
        // This uses the same order as setValue: the checked state from before the change is stored
        // before toggleAttribute adds or removes the attribute.
        ensureCheckedLoaded();
        toggleAttribute(CHECKED, checked);
    }


    // properties

    public HtmlFormElement getImplementation() {
        // Searches the ancestors on every call and caches nothing, so moving the input into
        // another form shows up on the next call.
        return findAncestor(HtmlFormElement.class);
    }

    public String getAccept() {
        return getAttribute(ACCEPT, "");
    }

    public void setAccept(String list) {
        setAttribute(ACCEPT, list);
    }

    public String getAccesskey() {
        return getAttribute(ACCESSKEY, "");
    }

    public void setAccesskey(String key) {
        setAttribute(ACCESSKEY, key);
    }

    public String getAlign() {
        return getAttribute(ALIGN, "");
    }

    public void setAlign(String alignAsStr) {
        setAttribute(ALIGN, alignAsStr);
    }

    public String getAlt() {
        return getAttribute(ALT, "");
    }

    public void setAlt(String txt) {
        setAttribute(ALT, txt);
    }

    /**
     * Returns the checked state as it was before the first change.
     */
    public boolean isValueChanged() {
        ensureCheckedLoaded();
        return checkedValue;
    }

    public void setCheckedState(boolean valueChanged) {
        // Overwrites the snapshot and marks it as loaded, so a later setChecked will not replace
        // it with the live attribute state.
        checkedValue = valueChanged;
        checkedLoaded = true;
    }

    public boolean isDisabled() {
        return hasAttribute(DISABLED);
    }

    public void setDisabled(boolean val) {
        toggleAttribute(DISABLED, val);
    }

    public int getMaxlength() {
        // When the attribute is absent the limit is Short.MAX_VALUE, which is 32767.
        return getAttribute(MAXLENGTH, Short.MAX_VALUE);
    }

    public void setMaxlength(int length) {
        setAttribute(MAXLENGTH, length);
    }

    public String getName() {
        return getAttribute(NAME, "");
    }

    public void setName(String sval) {
        setAttribute(NAME, sval);
    }

    public boolean isReadonly() {
        return hasAttribute(READONLY);
    }

    public void setReadonly(boolean val) {
        toggleAttribute(READONLY, val);
    }

    public int getSize() {
        // Falls back to 20 when the size attribute is absent.
        return getAttribute(SIZE, 20);
    }

    public void setSize(int size) {
        setAttribute(SIZE, size);
    }

    public String getSrc() {
        return getAttribute(SRC, "");
    }

    public void setSrc(String path) {
        setAttribute(SRC, path);
    }

    public int getTabindex() {
        return getAttribute(TABINDEX, 0);
    }

    public void setTabindex(int index) {
        setAttribute(TABINDEX, index);
    }

    public String getType() {
        return getAttribute(TYPE, "");
    }

    public void setType(String type) {
        setAttribute(TYPE, type);
    }

    public String getUsemap() {
        return getAttribute(USEMAP, "");
    }

    public void setUsemap(String map) {
        setAttribute(USEMAP, map);
    }

    /**
     * Returns the value as it was before the first change.
     */
    public String getValueOfInput() {
        ensureValueLoaded();
        return valueCache;
    }

    public void setValueOfInput(String txt) {
        // Marking the value as loaded here stops setValue and getValueOfInput from replacing this
        // text with the attribute value.
        valueCache = txt;
        valueLoaded = true;
    }

    // methods

    public void onShow() {

    }

    public void onHide() {

    }

    public void onFocus() {

    }

    public void onBlur() {

    }

    @Override
    public void accept(StyleVisitor visitor) {
        // Lowercasing lets "Checkbox" or "CHECKBOX" match the table. Example: type="Radio" becomes
        // "radio", which is index 13, and reaches visitRadio.
        switch (TYPE_TABLE.indexOf(StringHelper.toLowerCase(getType()))) {
            case 0:
                visitor.visitCheckbox(this);
                break;
            case 1:
            // Indices 1 and 2, "button" and "file", both go to visitButton.
            case 2:
                visitor.visitButton(this);
                break;
            case 3:
                visitor.visitColor(this);
                break;
            case 4:
                visitor.visitDate(this);
                break;
            case 5:
                visitor.visitDateTime(this);
                break;
            case 6:
                visitor.visitDateTimeLocal(this);
                break;
            case 7:
                visitor.visitEmail(this);
                break;
            // No case covers indices 8 and 9, "hidden" and "image", so those inputs call no
            // visitor method.
            case 10:
                visitor.visitMonth(this);
                break;
            case 11:
                visitor.visitNumber(this);
                break;
            case 12:
                visitor.visitPassword(this);
                break;
            case 13:
                visitor.visitRadio(this);
                break;
            case 14:
                visitor.visitRange(this);
                break;
            // "reset" at index 15 and "submit" at index 17 also go to visitButton.
            case 15:
                visitor.visitButton(this);
                break;
            case 16:
                visitor.visitSearch(this);
                break;
            case 17:
                visitor.visitButton(this);
                break;
            case 18:
                visitor.visitTel(this);
                break;
            case 19:
                visitor.visitPassword(this);
                break;
            case 20:
                visitor.visitTime(this);
                break;
            case 21:
                visitor.visitUrl(this);
                break;
            case 22:
                visitor.visitWeek(this);
                break;
        }
    }
}
