/*
 * Lets callers read and replace the form an element belongs to.
 */
package com.aspose.html.elements;

public interface FormHolder {
    HtmlFormElement getForm();

    void setForm(HtmlFormElement form);
}
