package com.aspose.slides.internal.schema;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlResolver;

/**
 * The set of XML schemas a part reader is built with. No schema documents ship with the program,
 * so the set holds only the target namespaces of the schemas it is given and does not validate:
 * a reader built with it checks that the parts are well formed, not that they match the schemas.
 */
public class SchemaSet {
    private final List<String> namespaces = new List<String>();
    private XmlResolver resolver;
    private boolean compiled;

    public SchemaSet() {
    }

    /**
     * Adds the target namespace of a schema; a null schema (one that could not be read) adds
     * nothing.
     */
    public final void add(XmlSchema schema) {
        if (schema != null && !namespaces.containsItem(schema.getTargetNamespace())) {
            namespaces.addItem(schema.getTargetNamespace());
            compiled = false;
        }
    }

    /**
     * Reads the schema document from the reader and adds it (the runtime's Add(targetNamespace,
     * schemaDocument)). A schema without a target namespace takes the given one; a given namespace
     * that differs from the schema's own is an error.
     */
    public final XmlSchema add(String targetNamespace, XmlReader schemaDocument) {
        XmlSchema schema = XmlSchema.read(schemaDocument, null);
        if (targetNamespace != null && !targetNamespace.equals(schema.getTargetNamespace())) {
            if (schema.getTargetNamespace().length() != 0) {
                throw new com.aspose.slides.exceptions.XmlException("The targetNamespace parameter '" + targetNamespace
                        + "' should be the same value as the targetNamespace '" + schema.getTargetNamespace() + "' of the schema.");
            }
            schema = new XmlSchema(targetNamespace);
        }
        add(schema);
        return schema;
    }

    /**
     * Adds every namespace of another set.
     */
    public final void add(SchemaSet schemas) {
        if (schemas == null) {
            return;
        }
        for (String ns : schemas.namespaces) {
            if (!namespaces.containsItem(ns)) {
                namespaces.addItem(ns);
                compiled = false;
            }
        }
    }

    /**
     * True when a schema for the namespace has been added.
     */
    public final boolean contains(String targetNamespace) {
        return namespaces.containsItem(targetNamespace == null ? "" : targetNamespace);
    }

    /**
     * The resolver schema references (imports and includes) are read through.
     */
    public final void setXmlResolver(XmlResolver value) {
        resolver = value;
    }

    /**
     * Marks the set complete; namespaces added later mark it uncompiled again.
     */
    public final void compile() {
        compiled = true;
    }

}
