/*
 * Reads and writes a markup-compatibility alternate-content element. The constructor that takes a
 * reader stores the Ignorable, MustUnderstand and ProcessContent attributes as strings. It turns
 * each Choice child into a ShapeCompatContainer, kept in order, and a Fallback child into a single
 * GroupShapeCompatContainer. The no-argument constructor, together with addNamespace, addChoice
 * and addFallback, builds the same state by hand. writeTo emits, inside one start and end element
 * pair, the namespace declarations, the attributes that are set, every choice as mc:Choice and
 * then the fallback as mc:Fallback.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.TypeCheck;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class AlternateContent2 extends ElementReader {
    /**
     * Prefix-to-uri pairs added through addNamespace. The reading constructor never fills this, so
     * only hand-built instances emit xmlns declarations.
     */
    private Dictionary<String, String> namespaces;
    private String ignorable;
    private String mustUnderstand;
    private String processContent;
    /**
     * Choices in the order they were read or added, which is also the order in which writeTo emits
     * them.
     */
    private List<ShapeCompatContainer> choices;
    /**
     * Null until a Fallback child is read or addFallback runs, and writeTo skips it while it is
     * null.
     */
    private GroupShapeCompatContainer fallback;

    public AlternateContent2(XmlReader reader) {
        // The collections must exist before the child handler appends to choices.
        resetFields();
        readAttributes(reader, new ElementReader.AttributeHandler() {
            @Override
            public boolean handle(String attributeName, String attributeValue) {
                switch (AlternateContent2.attributeNames.indexOf(attributeName)) {
                case 0:
                    AlternateContent2.this.ignorable = attributeValue;
                    return true;
                case 1:
                    AlternateContent2.this.mustUnderstand = attributeValue;
                    return true;
                case 2:
                    AlternateContent2.this.processContent = attributeValue;
                    return true;
                }
                return false;
            }
        });
        readChildren(reader, new ElementReader.ChildHandler2() {
            @Override
            public boolean handle(XmlReader node) {
                // Child local names are looked up in the same index as the attribute names, so
                // only positions 3 and 4 (Choice, Fallback) are taken here. A child that happens
                // to share an attribute's name falls through and returns false, as any unknown
                // child does.
                switch (AlternateContent2.attributeNames.indexOf(reader.getLocalName())) {
                case 3:
                    ShapeCompatContainer container = new ShapeCompatContainer(reader);
                    choices.addItem(container);
                    return true;
                case 4:
                    // A second Fallback child silently replaces the first here, whereas
                    // addFallback throws in that case.
                    fallback = new GroupShapeCompatContainer(reader);
                    return true;
                }
                return false;
            }
        });
    }

    public AlternateContent2() {
        resetFields();
    }

    private void resetFields() {
        namespaces = new Dictionary<String, String>();
        choices = new List<ShapeCompatContainer>();
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String localName) {
        writer.writeStartElement(prefix, localName, null);
        // Declare only the namespaces whose prefix is not already bound to the same uri.
        Iterator iterator = namespaces.iterator();
        try {
            while (iterator.hasNext()) {
                KeyValuePair namespace = (KeyValuePair) iterator.next();
                // Example: if the writer already maps the uri to prefix "a" and the pair is ("a",
                // uri), nothing is written, but a pair ("b", uri) still produces xmlns:b.
                if (!StringExtensions.equals(writer.lookupPrefix((String) namespace.getValue()), (String) namespace.getKey())) {
                    writer.writeAttributeString("xmlns", (String) namespace.getKey(), null, (String) namespace.getValue());
                }
            }
        } finally {
            // The iterator is disposed only when it implements IDisposable, and the finally block
            // runs even if a write throws.
            if (TypeCheck.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
        // Null means the attribute was absent on read or never set, so it is left out.
        if (ignorable != null) {
            writer.writeUriAttribute("mc:Ignorable", ignorable);
        }
        if (mustUnderstand != null) {
            writer.writeUriAttribute("mc:MustUnderstand", mustUnderstand);
        }
        if (processContent != null) {
            writer.writeUriAttribute("mc:ProcessContent", processContent);
        }
        Iterator choiceIterator = choices.iterator();
        try {
            while (choiceIterator.hasNext()) {
                ((ShapeCompatContainer) choiceIterator.next()).writeTo("mc", writer, "Choice");
            }
        } finally {
            if (TypeCheck.isInstanceOf(choiceIterator, IDisposable.class)) {
                ((IDisposable) choiceIterator).dispose();
            }
        }
        if (fallback != null) {
            fallback.writeTo("mc", writer, "Fallback");
        }
        writer.writeEndElement();
    }

    /**
     * Attributes and children share one index: positions 0 to 2 are attribute names and 3 and 4
     * are child element names.
     */
    private static final NameIndex attributeNames = new NameIndex("Ignorable", "MustUnderstand", "ProcessContent", "Choice", "Fallback");

    public final void addNamespace(String prefix, String uri) {
        namespaces.addItem(prefix, uri);
    }

    /**
     * Appends an empty choice and returns it for the caller to fill. Each call adds another
     * choice.
     */
    public final ShapeCompatContainer addChoice() {
        ShapeCompatContainer container = new ShapeCompatContainer();
        choices.addItem(container);
        return container;
    }

    /**
     * Throws if a fallback already exists, whether it came from reading or from an earlier call.
     */
    public final GroupShapeCompatContainer addFallback() {
        if (fallback != null)
            throw new com.aspose.slides.exceptions.Exception("Only one <fallback> element can be added.");
        else
            fallback = new GroupShapeCompatContainer();
        return fallback;
    }

    public final ShapeCompatContainer[] getChoices() {
        return choices.toArray(new ShapeCompatContainer[0]);
    }

    public final GroupShapeCompatContainer getFallback() {
        return fallback;
    }
}
