/*
 * Models a form that carries submission, data-source and navigation settings along with an ordered
 * list of nested controls, including further forms. The constructor reads attributes into fields,
 * then reads child elements. Properties, event-listeners and connection-resource each go into a
 * single field, while every recognized control element is wrapped in a NamedElement tagged with
 * its element name and appended to controls in document order. writeTo writes the attributes that
 * differ from their defaults, then properties, event-listeners, each control in list order, and
 * connection-resource last, choosing each control's cast by looking its tag up in the same
 * knownAttributes table. Because one table serves all three switches, its order fixes every case
 * number.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.TypeCheck;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class FormControl extends ElementReader {
    // Fields
    private String name;
    private String controlImplementation;
    private String href;
    /**
     * An int code produced by XlinkTypeConverter.parse; actuate, commandType, navigationMode and
     * tabCycle are likewise int codes that their converters map to and from text.
     */
    private int type;
    private int actuate;
    private String targetFrame;
    private String method;
    private String enctype;
    private boolean allowDeletes;
    private boolean allowInserts;
    private boolean allowUpdates;
    private boolean applyFilter;
    private int commandType;
    private String command;
    private String datasource;
    private String masterFields;
    private String detailFields;
    private boolean escapeProcessing;
    private String filter;
    private boolean ignoreResult;
    private int navigationMode;
    private String order;
    private int tabCycle;
    private FormPropertyList properties;
    private EventListeners eventListeners;
    /**
     * Holds the nested controls in the order they were read; each tag is the knownAttributes entry
     * that writeTo later uses to pick the cast.
     */
    private List<NamedElement> controls;
    /**
     * Set from a connection-resource child and written after all controls; a second such child
     * replaces the first.
     */
    private HrefControl connectionResource;

    // Default values
    public static final int defaultType = XlinkTypeConverter.parse("simple");
    public static final int defaultCommandType = CommandTypeConverter.parse("command");

    // Constructors
    public FormControl(XmlReader reader) {
        // Must run before readChildren, because it creates the controls list that the child cases
        // append to; absent attributes keep these defaults.
        initDefaults();

        // Case numbers are indices into knownAttributes
        readAttributes(reader, new AttributeHandler() {
            @Override
            public boolean handle(String name, String value) {
                // Only indices 0 to 22 are attributes; child names at 23 and above, and any
                // unknown name, fall through to false.
                switch (knownAttributes.indexOf(name)) {
                    case 0:
                        FormControl.this.name = value;
                        return true;
                    case 1:
                        FormControl.this.controlImplementation = value;
                        return true;
                    case 2:
                        FormControl.this.href = value;
                        return true;
                    case 3:
                        FormControl.this.type = XlinkTypeConverter.parse(value);
                        return true;
                    case 4:
                        FormControl.this.actuate = ActuateCodes.parse(value);
                        return true;
                    case 5:
                        FormControl.this.targetFrame = value;
                        return true;
                    case 6:
                        FormControl.this.method = value;
                        return true;
                    case 7:
                        FormControl.this.enctype = value;
                        return true;
                    case 8:
                        FormControl.this.allowDeletes = NumberParser.parseBoolean(value);
                        return true;
                    case 9:
                        FormControl.this.allowInserts = NumberParser.parseBoolean(value);
                        return true;
                    case 10:
                        FormControl.this.allowUpdates = NumberParser.parseBoolean(value);
                        return true;
                    case 11:
                        FormControl.this.applyFilter = NumberParser.parseBoolean(value);
                        return true;
                    case 12:
                        FormControl.this.commandType = CommandTypeConverter.parse(value);
                        return true;
                    case 13:
                        FormControl.this.command = value;
                        return true;
                    case 14:
                        FormControl.this.datasource = value;
                        return true;
                    case 15:
                        FormControl.this.masterFields = value;
                        return true;
                    case 16:
                        FormControl.this.detailFields = value;
                        return true;
                    case 17:
                        FormControl.this.escapeProcessing = NumberParser.parseBoolean(value);
                        return true;
                    case 18:
                        FormControl.this.filter = value;
                        return true;
                    case 19:
                        FormControl.this.ignoreResult = NumberParser.parseBoolean(value);
                        return true;
                    case 20:
                        FormControl.this.navigationMode = NavigationModeConverter.parse(value);
                        return true;
                    case 21:
                        FormControl.this.order = value;
                        return true;
                    case 22:
                        FormControl.this.tabCycle = TabCycleConverter.parse(value);
                        return true;
                }

                return false;
            }
        });

        readChildren(reader, new ElementReader.ChildHandler2() {
            @Override
            public boolean handle(XmlReader child) {
                // Children use indices 23 to 47 of the shared table, looked up by local name
                // without a prefix.
                switch (knownAttributes.indexOf(reader.getLocalName())) {
                    case 23:
                        FormControl.this.properties = new FormPropertyList(reader);
                        return true;
                    case 24:
                        FormControl.this.eventListeners = new EventListeners(reader);
                        return true;
                    case 25:
                        // The tag "text" is the same string as entry 25, so writeTo finds case 25
                        // again and casts back to TextBoxControl2; each case below keeps this
                        // match between its tag and its index.
                        TextBoxControl2 textBoxControl2 = new TextBoxControl2(reader);
                        FormControl.this.controls
                                .addItem(new NamedElement("text", textBoxControl2));
                        return true;

                    case 26:
                        TextAreaControl textAreaControl = new TextAreaControl(reader);
                        FormControl.this.controls
                                .addItem(new NamedElement("textarea", textAreaControl));
                        return true;

                    case 27:
                        FormControlProperties formControlProperties = new FormControlProperties(reader);
                        FormControl.this.controls.addItem(new NamedElement("formatted-text",
                                formControlProperties));
                        return true;

                    case 28:
                        // The tag, not the class, decides the element name written later: a
                        // FormControl2 read from "number" is written back as "number".
                        FormControl2 formControl2 = new FormControl2(reader);
                        FormControl.this.controls.addItem(new NamedElement("number", formControl2));
                        return true;

                    case 29:
                        DateControl dateControl = new DateControl(reader);
                        FormControl.this.controls.addItem(new NamedElement("date", dateControl));
                        return true;
                    case 30:
                        ComboBoxControl comboBoxControl = new ComboBoxControl(reader);
                        FormControl.this.controls.addItem(new NamedElement("combobox", comboBoxControl));
                        return true;
                    case 31:
                        FormListBox formListBox = new FormListBox(reader);
                        FormControl.this.controls.addItem(new NamedElement("listbox", formListBox));
                        return true;
                    case 32:
                        FormCheckBoxControl formCheckBoxControl = new FormCheckBoxControl(reader);
                        FormControl.this.controls.addItem(new NamedElement("checkbox", formCheckBoxControl));
                        return true;
                    case 33:
                        FormTextField formTextField = new FormTextField(reader);
                        // A FormTextField is stored under "password" and written back under that
                        // tag.
                        FormControl.this.controls.addItem(new NamedElement("password", formTextField));
                        return true;

                    case 34:
                        TextBoxControl textBoxControl = new TextBoxControl(reader);
                        FormControl.this.controls.addItem(new NamedElement("file", textBoxControl));
                        return true;
                    case 35:
                        FormControl3 formControl3 = new FormControl3(reader);
                        FormControl.this.controls.addItem(new NamedElement("time", formControl3));
                        return true;
                    case 36:
                        FixedTextControl fixedTextControl = new FixedTextControl(reader);
                        FormControl.this.controls.addItem(new NamedElement("fixed-text", fixedTextControl));
                        return true;
                    case 37:
                        FormButtonControl formButtonControl = new FormButtonControl(reader);
                        FormControl.this.controls.addItem(new NamedElement("button", formButtonControl));
                        return true;
                    case 38:
                        FormButton formButton = new FormButton(reader);
                        FormControl.this.controls.addItem(new NamedElement("image", formButton));
                        return true;
                    case 39:
                        ButtonControl buttonControl = new ButtonControl(reader);
                        FormControl.this.controls.addItem(new NamedElement("radio", buttonControl));
                        return true;
                    case 40:
                        FormLabelProperties formLabelProperties = new FormLabelProperties(reader);
                        FormControl.this.controls.addItem(new NamedElement("frame", formLabelProperties));
                        return true;
                    case 41:
                        FormCheckBox formCheckBox = new FormCheckBox(reader);
                        FormControl.this.controls.addItem(new NamedElement("image-frame", formCheckBox));
                        return true;
                    case 42:
                        HiddenControl hiddenControl = new HiddenControl(reader);
                        FormControl.this.controls.addItem(new NamedElement("hidden", hiddenControl));
                        return true;
                    case 43:
                        GridControl gridControl = new GridControl(reader);
                        FormControl.this.controls.addItem(new NamedElement("grid", gridControl));
                        return true;
                    case 44:
                        FormScrollBar formScrollBar = new FormScrollBar(reader);
                        FormControl.this.controls.addItem(new NamedElement("value-range", formScrollBar));
                        return true;
                    case 45:
                        FormElement formElement = new FormElement(reader);
                        FormControl.this.controls.addItem(new NamedElement("generic-control", formElement));
                        return true;
                    case 46:
                        // Recurses: a nested form builds its own attributes, defaults and controls
                        // list, and writeTo later writes it through case 46.
                        FormControl formControl = new FormControl(reader);
                        FormControl.this.controls.addItem(new NamedElement("form", formControl));
                        return true;
                    case 47:
                        // Unlike the control cases, this is kept in its own field instead of being
                        // added to controls.
                        FormControl.this.connectionResource = new HrefControl(reader);
                        return true;
                }

                return false;
            }
        });
    }

    public FormControl() {
        initDefaults();
    }

    /**
     * The string defaults are the values writeTo compares against with equals: method "get" is
     * left out, while "post" would be written.
     */
    private void initDefaults() {
        this.type = defaultType;
        // actuate, navigationMode and tabCycle default to code 0, which writeTo treats as "leave
        // out".
        this.actuate = 0;
        this.targetFrame = "_blank";
        this.method = "get";
        this.enctype = "application/x-www-form-urlencoded";
        this.allowDeletes = true;
        this.allowInserts = true;
        this.allowUpdates = true;
        this.applyFilter = false;
        this.commandType = defaultCommandType;
        this.escapeProcessing = true;
        this.ignoreResult = false;
        this.navigationMode = 0;
        this.tabCycle = 0;
        // Created in both constructors, so writeTo can iterate over controls even on an instance
        // built with no reader.
        this.controls = new List<NamedElement>();
    }

    // Known Names Registration
    private static final NameIndex knownAttributes;

    static {
        // The order sets the case numbers: attributes 0 to 22, properties 23, event-listeners 24,
        // controls 25 to 46 ("text" through "form"), and connection-resource 47.
        knownAttributes = new NameIndex("form:name", "form:control-implementation",
                "xlink:href",
                "xlink:type", "xlink:actuate", "office:target-frame", "form:method", "form:enctype",
                "form:allow-deletes", "form:allow-inserts", "form:allow-updates",
                "form:apply-filter", "form:command-type", "form:command", "form:datasource",
                "form:master-fields", "form:detail-fields", "form:escape-processing",
                "form:filter", "form:ignore-result", "form:navigation-mode", "form:order",
                "form:tab-cycle", "properties",
                "event-listeners", "text", "textarea", "formatted-text", "number", "date", "combobox", "listbox",
                "checkbox", "password", "file", "time", "fixed-text", "button", "image", "radio", "frame",
                "image-frame",
                "hidden", "grid", "value-range", "generic-control", "form", "connection-resource");
    }

    // Methods

    @Override
    public void writeTo(String namespace, UriMappingXmlReader writer, String localName) {
        // Paired with the writeEndElement at the end; all attributes and children are written
        // between the two calls.
        writer.writeAttribute(namespace, localName, null);

        if (this.name != null)
            writer.writeUriAttribute("form:name", this.name);
        if (this.controlImplementation != null)
            writer.writeUriAttribute("form:control-implementation", this.controlImplementation);
        if (this.href != null)
            writer.writeUriAttribute("xlink:href", this.href);
        // Int codes are written only when they differ from their defaults, converted back to text
        // by the same converter that parsed them.
        if (type != defaultType)
            writer.writeUriAttribute("xlink:type", XlinkTypeConverter.format(type));
        if (actuate != 0)
            writer.writeUriAttribute("xlink:actuate", ActuateCodes.format(actuate));
        // The literal is on the left, so the comparison does not throw when targetFrame is null.
        if (!"_blank".equals(this.targetFrame))
            writer.writeUriAttribute("office:target-frame", this.targetFrame);
        if (!"get".equals(this.method))
            writer.writeUriAttribute("form:method", this.method);
        if (!"application/x-www-form-urlencoded".equals(this.enctype))
            writer.writeUriAttribute("form:enctype", this.enctype);
        // These three booleans default to true, so each is written only when false, and the
        // ternary then always yields "false".
        if (!this.allowDeletes)
            writer.writeUriAttribute("form:allow-deletes", (allowDeletes ? "true" : "false"));
        if (!this.allowInserts)
            writer.writeUriAttribute("form:allow-inserts", (allowInserts ? "true" : "false"));
        if (!this.allowUpdates)
            writer.writeUriAttribute("form:allow-updates", (allowUpdates ? "true" : "false"));
        // applyFilter defaults to false, so it is written only when true, as "true";
        // escapeProcessing below follows the allow-* rule instead.
        if (this.applyFilter)
            writer.writeUriAttribute("form:apply-filter", (applyFilter ? "true" : "false"));
        if (commandType != defaultCommandType)
            writer.writeUriAttribute("form:command-type", CommandTypeConverter.format(commandType));
        if (this.command != null)
            writer.writeUriAttribute("form:command", this.command);
        if (this.datasource != null)
            writer.writeUriAttribute("form:datasource", this.datasource);
        if (this.masterFields != null)
            writer.writeUriAttribute("form:master-fields", this.masterFields);
        if (this.detailFields != null)
            writer.writeUriAttribute("form:detail-fields", this.detailFields);
        if (!this.escapeProcessing)
            writer.writeUriAttribute("form:escape-processing", (escapeProcessing ? "true" : "false"));
        if (this.filter != null)
            writer.writeUriAttribute("form:filter", this.filter);
        if (this.ignoreResult)
            writer.writeUriAttribute("form:ignore-result", (ignoreResult ? "true" : "false"));
        if (navigationMode != 0)
            writer.writeUriAttribute("form:navigation-mode", NavigationModeConverter.format(navigationMode));
        if (this.order != null)
            writer.writeUriAttribute("form:order", this.order);
        if (tabCycle != 0)
            writer.writeUriAttribute("form:tab-cycle", TabCycleConverter.format(tabCycle));
        // The single-valued children come after every attribute and before the list of controls.
        if (this.properties != null)
            this.properties.writeTo("form", writer, "properties");
        if (this.eventListeners != null)
            this.eventListeners.writeTo("office", writer, "event-listeners");

        // Walks controls in insertion order, so nested controls come out in the order they were
        // read.
        Iterator iterator = this.controls.iterator();
        try {
            while (iterator.hasNext()) {
                NamedElement c = (NamedElement) iterator.next();
                // Tags are only added by the constructor, and each one is an entry from 25 to 46,
                // so every stored control matches one of these cases.
                switch (knownAttributes.indexOf(c.getName())) {
                    case 25:
                        ((TextBoxControl2) c.getElement()).writeTo("form", writer, c.getName());
                        break;
                    case 26:
                        ((TextAreaControl) c.getElement()).writeTo("form", writer, c.getName());
                        break;

                    case 27:
                        ((FormControlProperties) c.getElement()).writeTo("form", writer, c.getName());
                        break;
                    case 28:
                        ((FormControl2) c.getElement()).writeTo("form", writer, c.getName());
                        break;
                    case 29:
                        ((DateControl) c.getElement()).writeTo("form", writer, c.getName());
                        break;

                    case 30:
                        ((ComboBoxControl) c.getElement()).writeTo("form", writer, c.getName());
                        break;

                    case 31:
                        ((FormListBox) c.getElement()).writeTo("form", writer, c.getName());
                        break;

                    case 32:
                        ((FormCheckBoxControl) c.getElement()).writeTo("form", writer, c.getName());
                        break;

                    case 33:
                        ((FormTextField) c.getElement()).writeTo("form", writer, c.getName());
                        break;

                    case 34:
                        ((TextBoxControl) c.getElement()).writeTo("form", writer, c.getName());
                        break;

                    case 35:
                        ((FormControl3) c.getElement()).writeTo("form", writer, c.getName());
                        break;

                    case 36:
                        ((FixedTextControl) c.getElement()).writeTo("form", writer, c.getName());
                        break;
                    case 37:
                        ((FormButtonControl) c.getElement()).writeTo("form", writer, c.getName());
                        break;

                    case 38:
                        ((FormButton) c.getElement()).writeTo("form", writer, c.getName());
                        break;
                    case 39:
                        ((ButtonControl) c.getElement()).writeTo("form", writer, c.getName());
                        break;
                    case 40:
                        ((FormLabelProperties) c.getElement()).writeTo("form", writer, c.getName());
                        break;
                    case 41:
                        ((FormCheckBox) c.getElement()).writeTo("form", writer, c.getName());
                        break;
                    case 42:
                        ((HiddenControl) c.getElement()).writeTo("form", writer, c.getName());
                        break;
                    case 43:
                        ((GridControl) c.getElement()).writeTo("form", writer, c.getName());
                        break;

                    case 44:
                        ((FormScrollBar) c.getElement()).writeTo("form", writer, c.getName());
                        break;

                    case 45:
                        ((FormElement) c.getElement()).writeTo("form", writer, c.getName());
                        break;

                    // A nested form writes its own subtree recursively, including its own controls
                    // and end element.
                    case 46:
                        ((FormControl) c.getElement()).writeTo("form", writer, c.getName());
                        break;
                }
            }
        } finally {
            // The finally block disposes the iterator if it implements IDisposable, even when a
            // control's writeTo throws.
            if (TypeCheck.isInstance(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }

        // connection-resource always comes after every nested control.
        if (this.connectionResource != null)
            this.connectionResource.writeTo("form", writer, "connection-resource");

        // Closes the element opened by the first writer call, after every child has been written.
        writer.writeEndElement();
    }
}
