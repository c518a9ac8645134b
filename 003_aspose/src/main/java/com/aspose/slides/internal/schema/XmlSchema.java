package com.aspose.slides.internal.schema;

import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * One XML schema document, known by its target namespace (the empty string for a schema without
 * one). The schema's declarations are not compiled into validation rules: SchemaSet only records
 * which namespaces it covers.
 */
public class XmlSchema {
    /**
     * The namespace of schema documents.
     */
    public static final String NAMESPACE = "http://www.w3.org/2001/XMLSchema";

    private final String targetNamespace;

    public XmlSchema(String targetNamespace) {
        this.targetNamespace = targetNamespace == null ? "" : targetNamespace;
    }

    public final String getTargetNamespace() {
        return targetNamespace;
    }

    /**
     * Reads a schema document from the reader: its root element must be xs:schema. When it is not,
     * the handler gets an error event and null is returned; with no handler the error is thrown.
     */
    public static XmlSchema read(XmlReader reader, ValidationEventHandler handler) {
        reader.moveToContent();
        if (reader.getNodeType() == XmlNodeType.Element && "schema".equals(reader.getLocalName())
                && NAMESPACE.equals(reader.getNamespaceURI())) {
            return new XmlSchema(reader.getAttribute("targetNamespace"));
        }
        String message = "The root element of a schema document must be schema in the namespace " + NAMESPACE + ".";
        if (handler == null) {
            throw new com.aspose.slides.exceptions.XmlException(message);
        }
        handler.invoke(null, new ValidationEventArgs(message, 0));
        return null;
    }
}
