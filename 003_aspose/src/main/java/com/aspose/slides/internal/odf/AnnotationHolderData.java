/*
 * Reads the attributes of one XML element into an AnnotationData reference and an int flag, skips
 * the element's children, and writes the same element back through writeTo. The reading
 * constructor fills the fields. The no-argument constructor leaves them unset, so writeTo emits
 * only the bare element.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class AnnotationHolderData extends ElementReader {
    private AnnotationData annotation;
    private int annotationValue;

    public AnnotationHolderData(XmlReader reader) {
        resetFields();
        readAttributes(reader, new AttributeHandler() {
            @Override
            public boolean handle(String name, String value) {
                // The case numbers are positions in ANNOTATION_NAMES. An index with no case
                // returns false and sets nothing.
                switch (ANNOTATION_NAMES.indexOf(name)) {
                    case 0:
                        // Only the attribute's presence matters here: it creates a fresh
                        // AnnotationData, and writeTo later emits its getContent result under the
                        // same name.
                        annotation = new AnnotationData();
                        return true;
                    case 1:
                        annotationValue = BoolValue2.parse(value);
                        return true;
                }
                return false;
            }
        });
        skipChildren(reader);
    }

    public AnnotationHolderData() {
        resetFields();
    }

    private void resetFields() {
        annotationValue = 0;
    }

    @Override
    public void writeTo(String nsShortName, UriMappingXmlReader writer, String nsName) {
        writer.writeAttribute(nsShortName, nsName, null);

        if (annotation != null)
            writer.writeUriAttribute("i", annotation.getContent());

        // Zero means unset, so a value that BoolValue2.parse maps to zero is not written back.
        if (annotationValue != 0)
            writer.writeUriAttribute("annotation", BoolValue2.format(annotationValue));

        writer.endElement();
    }

    private static final NameIndex ANNOTATION_NAMES = new NameIndex(
            "i",
            "annotation");
}
