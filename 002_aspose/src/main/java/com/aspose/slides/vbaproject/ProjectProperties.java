/*
 * Keeps the project's key/value property lines as an ordered list of typed property objects. load
 * parses lines from a reader into that list, and write emits each property in list order, so list
 * position is the output order. addDefaultProperties builds the set for a new project. addModule
 * and removeModule edit Module entries in place, inserting new ones after the existing Module or
 * ID entries so they stay grouped.
 */
package com.aspose.slides.vbaproject;

import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.ms.convert.ImageOutputException;
import com.aspose.slides.ms.convert.PredicateTask;
import com.aspose.slides.ms.System.Guid;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.convert.fileio.StringReader;
import com.aspose.slides.ms.convert.fileio.StringWriter;

class ProjectProperties {
    private List<Property> properties = new List<Property>();
    /**
     * Array order fixes the switch cases in load: ID is case 0 and GC is case 6, so reordering
     * this array changes which property type each key gets.
     */
    private static final StringSwitchMap knownKeys = new StringSwitchMap(new String[]{"ID", "Module", "Name", "HelpContextID", "CMG", "DPB", "GC"});

    ProjectProperties() {
    }

    // reads key/value lines, starting with ID, up to and including the GC entry
    void load(StringReader reader) {
        // The first line must have key ID; anything else raises InvalidRecordException before any
        // other line is read.
        KeyValuePair<String, String> keyValue = LineReader.readPair(reader).Clone();
        if (!"ID".equals(keyValue.getKey()))
            throw new InvalidRecordException();
        IdProperty idProperty = new IdProperty(keyValue.getValue());
        properties.addItem(idProperty);
        do {
            // Each continue jumps to the loop condition, so the GC line is added to the list
            // before the loop ends on it.
            keyValue = LineReader.readPair(reader);
            Property property;
            switch (knownKeys.indexOf(keyValue.getKey())) {
                // A later ID line is stored as another IdProperty rather than rejected.
                case 0:
                    property = new IdProperty(keyValue.getValue());
                    properties.addItem(property);
                    continue;
                case 1:
                    property = new ModuleProperty(keyValue.getValue());
                    properties.addItem(property);
                    continue;
                case 2:
                    property = new NameProperty(keyValue.getValue());
                    properties.addItem(property);
                    continue;
                case 3:
                    property = new HelpContextProperty(keyValue.getValue());
                    properties.addItem(property);
                    continue;
                case 4:
                    property = new CmgProperty(keyValue.getValue());
                    properties.addItem(property);
                    continue;
                case 5:
                    property = new DpbProperty(keyValue.getValue());
                    properties.addItem(property);
                    continue;
                case 6:
                    property = new GcProperty(keyValue.getValue());
                    properties.addItem(property);
                    continue;
                default:
                    // Keys outside the known set are kept in order together with their key.
                    property = new GenericProperty(keyValue.getValue(), keyValue.getKey());
                    properties.addItem(property);
                    continue;
            }

        } while (!isGcKey(keyValue.getKey()));
    }

    void write(StringWriter writer) {
        for (Property property : properties)
            property.write(writer);

    }

    /**
     * Appends to the list without clearing it; on a fresh object the result is ID, Name,
     * HelpContextID, CMG, DPB, GC in that order.
     */
    void addDefaultProperties(String name) {
        // One random GUID feeds the ID text and, through copies, each of the three encoded values
        // below.
        Guid randomSource = Guid.newGuid().copy();
        // The ID text is the GUID in braced format, upper-cased.
        IdProperty idProperty = new IdProperty(StringHelper.toUpper(randomSource.toString("B")));
        properties.addItem(idProperty);
        NameProperty nameProperty = new NameProperty(name);
        properties.addItem(nameProperty);
        HelpContextProperty helpContextProperty = new HelpContextProperty("0");
        properties.addItem(helpContextProperty);
        // CMG, DPB and GC encode 4 zero bytes, 1 zero byte and 1 byte of -1 respectively, each
        // with the same GUID.
        ValueLiteral value = new ValueLiteral(randomSource.copy(), 4L, new byte[]{0, 0, 0, 0});
        CmgProperty cmgProperty = new CmgProperty(value.toString());
        properties.addItem(cmgProperty);
        value = new ValueLiteral(randomSource.copy(), 1L, new byte[]{0});
        DpbProperty dpbProperty = new DpbProperty(value.toString());
        properties.addItem(dpbProperty);
        value = new ValueLiteral(randomSource.copy(), 1L, new byte[]{-1});
        GcProperty gcProperty = new GcProperty(value.toString());
        properties.addItem(gcProperty);
    }

    void addModule(String name) {
        ModuleProperty property = new ModuleProperty(name);
        // For a list ID, Module A, Name, the new entry goes to index 2, giving ID, Module A,
        // Module B, Name.
        properties.insertItem(findModuleInsertIndex(), property);
    }

    void removeModule(final String moduleName) {
        // Matches on both the key Module and the value and removes only the first match; throws
        // ArgumentException if none matches.
        Property property = properties.find(new PredicateTask<Property>() {
            @Override
            public boolean test(Property i) {
                return "Module".equals(i.getName()) && StringHelper.areEqual(i.getValue(), moduleName);
            }
        });

        if (property == null)
            throw new ArgumentException(StringHelper.format("Property for module with name {0} is not exists", moduleName));

        properties.removeItem(property);
    }

    private boolean isGcKey(String key) {
        return "GC".equals(key);
    }

    // new modules go after the last Module entry, or after the last ID entry if there is none
    private int findModuleInsertIndex() {
        Property moduleProperty = properties.findLast(new PredicateTask<Property>() {
            @Override
            public boolean test(Property i) {
                return "Module".equals(i.getName());
            }
        });

        if (moduleProperty != null) {
            properties.indexOf(moduleProperty);
            // Index just after the last Module entry.
            return properties.indexOf(moduleProperty) + 1;
        } else {
            Property idProperty = properties.findLast(new PredicateTask<Property>() {
                @Override
                public boolean test(Property i) {
                    return "ID".equals(i.getName());
                }
            });

            // With neither Module nor ID entries, such as before load or addDefaultProperties,
            // addModule fails with ImageOutputException.
            if (idProperty == null)
                throw new ImageOutputException();
            else
                return (properties.indexOf(idProperty) + 1);
        }
    }
}
