/*
 * Reads a form-field data element into an ordered list of named child elements and writes them
 * back in the same order. The constructor walks the children and maps each known local name
 * through keys to a matching reader class. It appends a NamedElement that pairs the name with the
 * parsed object. writeTo goes through that list, picks the writer by the stored name, and casts
 * the element to the type the constructor used for that name. Any child whose name is not in keys
 * is not stored.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class FormFieldData2 extends ElementReader {
    /**
     * Keeps children in document order. Repeated names are each appended, so duplicates survive a
     * round trip. initFields creates the list, so it is never null after construction.
     */
    private List<NamedElement> items;

    /**
     * Position in this list is the case label in both switches. For example, "checkBox" at
     * position 7 is read as FormFieldData and written back through that cast. Reordering the list
     * means changing both switches.
     */
    private static final NameIndex keys = new NameIndex(
            "name",
            "enabled",
            "calcOnExit",
            "entryMacro",
            "exitMacro",
            "helpText",
            "statusText",
            "checkBox",
            "ddList",
            "textInput"
    );

    public FormFieldData2(XmlReader reader) {
        initFields();
        final XmlReader reader2 = reader;
        readChildren(reader, new ChildHandler2() {
            @Override
            public boolean handle(XmlReader child) {
                switch (keys.getIndex(reader2.getLocalName())) {
                    case 0: {
                        FormFieldName element = new FormFieldName(reader2);
                        items.addItem(new NamedElement("name", element));
                        break;
                    }
                    // "enabled" and "calcOnExit" share the IntValueElement2 reader. Only the
                    // stored name tells them apart when they are written.
                    case 1: {
                        IntValueElement2 element = new IntValueElement2(reader2);
                        items.addItem(new NamedElement("enabled", element));
                        break;
                    }
                    case 2: {
                        IntValueElement2 element = new IntValueElement2(reader2);
                        items.addItem(new NamedElement("calcOnExit", element));
                        break;
                    }
                    case 3: {
                        MacroValue element = new MacroValue(reader2);
                        items.addItem(new NamedElement("entryMacro", element));
                        break;
                    }
                    case 4: {
                        MacroValue element = new MacroValue(reader2);
                        items.addItem(new NamedElement("exitMacro", element));
                        break;
                    }
                    case 5: {
                        HelpText element = new HelpText(reader2);
                        items.addItem(new NamedElement("helpText", element));
                        break;
                    }
                    case 6: {
                        StatusText element = new StatusText(reader2);
                        items.addItem(new NamedElement("statusText", element));
                        break;
                    }
                    case 7: {
                        FormFieldData element = new FormFieldData(reader2);
                        items.addItem(new NamedElement("checkBox", element));
                        break;
                    }
                    case 8: {
                        ComboBoxData element = new ComboBoxData(reader2);
                        items.addItem(new NamedElement("ddList", element));
                        break;
                    }
                    case 9: {
                        TextInput element = new TextInput(reader2);
                        items.addItem(new NamedElement("textInput", element));
                        break;
                    }
                    default:
                        // An unknown child gets false, so readChildren treats it as not handled
                        // and it is not added to items.
                        return false;

                }
                return true;
            }
        });
    }

    public FormFieldData2() {
        initFields();
    }

    private void initFields() {
        items = new List<NamedElement>();
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String name) {
        writer.writeAttribute(prefix, name, null);
        // The iterator is taken explicitly so the finally block can dispose of it if it turns out
        // to be disposable.
        Iterator<NamedElement> itemsEnum = items.iterator();
        try {
            while (itemsEnum.hasNext()) {
                NamedElement item = itemsEnum.next();

                // The name stored with each item picks the cast. Since the constructor pairs each
                // name with exactly one class, the cast matches what was parsed.
                switch (keys.getIndex(item.getValue())) {
                    case 0:
                        ((FormFieldName) item.getElement()).writeTo("w", writer, item.getValue());
                        break;
                    case 1:
                        ((IntValueElement2) item.getElement()).writeTo("w", writer, item.getValue());
                        break;
                    case 2:
                        ((IntValueElement2) item.getElement()).writeTo("w", writer, item.getValue());
                        break;
                    case 3:
                        ((MacroValue) item.getElement()).writeTo("w", writer, item.getValue());
                        break;
                    case 4:
                        ((MacroValue) item.getElement()).writeTo("w", writer, item.getValue());
                        break;
                    case 5:
                        ((HelpText) item.getElement()).writeTo("w", writer, item.getValue());
                        break;
                    case 6:
                        ((StatusText) item.getElement()).writeTo("w", writer, item.getValue());
                        break;
                    case 7:
                        ((FormFieldData) item.getElement()).writeTo("w", writer, item.getValue());
                        break;
                    case 8:
                        ((ComboBoxData) item.getElement()).writeTo("w", writer, item.getValue());
                        break;
                    case 9:
                        ((TextInput) item.getElement()).writeTo("w", writer, item.getValue());
                        break;
                }
            }
        } finally {
            // Runs on both normal exit and exceptions thrown by a child writer. It disposes the
            // iterator only when ValueConverter reports that it implements IDisposable.
            if (ValueConverter.isDisposableIterator(itemsEnum, IDisposable.class))
                ((IDisposable) itemsEnum).dispose();
        }

        writer.writeEndElement();
    }
}
