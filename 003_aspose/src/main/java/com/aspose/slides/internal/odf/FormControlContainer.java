/*
 * Reads and writes a container of form controls. The XmlReader constructor copies up to four form
 * attributes into fields, then turns each recognised child element into a typed control object,
 * kept in order in items under the name it was read with. writeTo replays that state: it writes
 * the non-null attributes, then each item through its own writeTo with the "form" prefix. One
 * NameIndex serves both steps, so the case numbers used when reading must match those used when
 * writing. The no-argument constructor gives an empty container with no attributes set.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class FormControlContainer extends ElementReader {
    private String name;
    private String controlImplementation;
    private String label;
    private String textStyleName;
    /**
     * Children in document order, each paired with the element name that writeTo switches on; a
     * name outside the eight control names is skipped on output, and a name paired with the wrong
     * control type fails the cast there.
     */
    private List<NamedElement> items;

    /**
     * Indices 0 to 3 are attribute names and 4 to 11 child element names; every switch in this
     * class uses these positions as case labels, so inserting a name shifts all later cases.
     */
    private static final NameIndex attributeNames = new NameIndex(
        "form:name", "form:control-implementation", "form:label", "form:text-style-name",
        "text", "textarea", "formatted-text", "number", "date",
        "combobox", "listbox", "checkbox");

    public FormControlContainer(XmlReader reader) {
        // The list must exist before readChildren runs, since the child handler adds to it.
        initItems();
        readAttributes(reader, new AttributeHandler() {
            @Override
            public boolean handle(String name, String value) {
                // Stores the four known attributes and returns true for them; any other name,
                // including the child names that share the table, returns false and is not stored.
                switch (attributeNames.indexOf(name)) {
                    case 0:
                        FormControlContainer.this.name = value;
                        return true;
                    case 1:
                        FormControlContainer.this.controlImplementation = value;
                        return true;
                    case 2:
                        FormControlContainer.this.label = value;
                        return true;
                    case 3:
                        FormControlContainer.this.textStyleName = value;
                        return true;
                    default:
                        return false;
                }
            }
        });
        readChildren(reader, new ChildHandler2() {
            @Override
            public boolean handle(final XmlReader childReader) {
                // Each recognised child is parsed by the control class chosen from its name and
                // appended, so repeats of one name all stay; returning false marks a child outside
                // indices 4 to 11, which adds nothing to items.
                switch (attributeNames.indexOf(reader.getName())) {
                    case 4:
                        TextBoxControl2 textBox = new TextBoxControl2(reader);
                        items.addItem(new NamedElement("text", textBox));
                        break;
                    case 5:
                        TextAreaControl textArea = new TextAreaControl(reader);
                        items.addItem(new NamedElement("textarea", textArea));
                        break;
                    case 6:
                        FormControlProperties formatted = new FormControlProperties(reader);
                        items.addItem(new NamedElement("formatted-text", formatted));
                        break;
                    case 7:
                        FormControl2 control = new FormControl2(reader);
                        items.addItem(new NamedElement("number", control));
                        break;
                    case 8:
                        DateControl date = new DateControl(reader);
                        items.addItem(new NamedElement("date", date));
                        break;
                    case 9:
                        ComboBoxControl comboBox = new ComboBoxControl(reader);
                        items.addItem(new NamedElement("combobox", comboBox));
                        break;
                    case 10:
                        FormListBox listBox = new FormListBox(reader);
                        items.addItem(new NamedElement("listbox", listBox));
                        break;
                    case 11:
                        FormCheckBoxControl checkBox = new FormCheckBoxControl(reader);
                        items.addItem(new NamedElement("checkbox", checkBox));
                        break;
                    default:
                        return false;
                }
                return true;
            }
        });
    }

    /**
     * Builds an empty container: all attributes stay null and items is empty, so writeTo would
     * emit only the element's start and end.
     */
    public FormControlContainer() {
        initItems();
    }

    private void initItems() {
        items = new List<NamedElement>();
    }

    @Override
    public void writeTo(String qualifiedName, UriMappingXmlReader writer,
            String name) {
        // Starts output with the given prefix and name; the writeEndElement at the end balances
        // it, so attributes and items written in between belong to this element.
        writer.writeAttribute(qualifiedName, name, null);
        // Each attribute is written only when non-null, in this fixed order whatever order it was
        // read in.
        if (this.name != null) {
            writer.writeUriAttribute("form:name", this.name);
        }
        if (controlImplementation != null) {
            writer.writeUriAttribute("form:control-implementation",
                this.controlImplementation);
        }
        if (label != null) {
            writer.writeUriAttribute("form:label", this.label);
        }
        if (textStyleName != null) {
            writer.writeUriAttribute("form:text-style-name",
                this.textStyleName);
        }

        // Items are written in list order, so output keeps the order the children were read in.
        Iterator iterator = items.iterator();
        try {
            while (iterator.hasNext()) {
                NamedElement element = (NamedElement) iterator.next();
                // For an item named "checkbox", indexOf gives 11, so the object is cast to
                // FormCheckBoxControl and written with prefix "form" and name "checkbox"; with no
                // default case, a name outside 4 to 11 produces no output.
                switch (attributeNames.indexOf(element.getName())) {
                    case 4:
                        ((TextBoxControl2)element.getElement()).writeTo("form", writer,
                            element.getName());
                        break;
                    case 5:
                        ((TextAreaControl)element.getElement()).writeTo("form", writer,
                            element.getName());
                        break;
                    case 6:
                        ((FormControlProperties)element.getElement()).writeTo("form", writer,
                            element.getName());
                        break;
                    case 7:
                        ((FormControl2)element.getElement()).writeTo("form", writer,
                            element.getName());
                        break;
                    case 8:
                        ((DateControl)element.getElement()).writeTo("form", writer,
                            element.getName());
                        break;
                    case 9:
                        ((ComboBoxControl)element.getElement()).writeTo("form", writer,
                            element.getName());
                        break;
                    case 10:
                        ((FormListBox)element.getElement()).writeTo("form", writer,
                            element.getName());
                        break;
                    case 11:
                        ((FormCheckBoxControl)element.getElement()).writeTo("form", writer,
                            element.getName());
                        break;
                }
            }
        } finally {
            // The iterator is disposed only when it implements IDisposable, and the finally block
            // does this even when a control's writeTo throws.
            if (ValueConverter.is(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }

        // Closes the element started at the top, after all attributes and items.
        writer.writeEndElement();
    }

}
