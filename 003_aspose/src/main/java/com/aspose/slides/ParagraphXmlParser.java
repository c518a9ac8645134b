/*
 * Parses a fragment of time-node XML by wrapping it in a par element that declares the p and a
 * prefixes, so prefixed names in the fragment resolve. The wrapper is serialized back to text and
 * read by a fresh reader that is advanced once. That reader is then handed to the
 * CommonTimeNodeWrapper that is returned.
 */
package com.aspose.slides;

class ParagraphXmlParser {
    public static com.aspose.slides.internal.odf.CommonTimeNodeWrapper parseParagraphXml(String xml) {
        com.aspose.slides.ResourceRegistry conversionContext = new com.aspose.slides.ResourceRegistry(null, com.aspose.slides.InterruptionToken.getNone());
        com.aspose.slides.ControlContext2 controlContext = new com.aspose.slides.ControlContext2(conversionContext, null);

        com.aspose.slides.ms.System.Xml.XmlDocument document = new com.aspose.slides.ms.System.Xml.XmlDocument();
        com.aspose.slides.ms.System.Xml.XmlElement defaultDocument = document.createElement("par");
        com.aspose.slides.ms.System.Xml.XmlElement topElement = document.createElement("par");
        topElement.setAttribute("xmlns:p", "http://schemas.openxmlformats.org/presentationml/2006/main");
        topElement.setAttribute("xmlns:a", "http://schemas.openxmlformats.org/drawingml/2006/main");
        // The fragment becomes the wrapper's content, so it must be well-formed XML whose p and a
        // prefixes are bound by the attributes above.
        topElement.setInnerXml(xml);

        com.aspose.slides.ms.System.Xml.XmlReaderOptions xmlReader = new com.aspose.slides.ms.System.Xml.XmlReaderOptions(topElement.getOuterXml(), 1, null);
        xmlReader.read();

        return new com.aspose.slides.internal.odf.CommonTimeNodeWrapper(xmlReader);
    }
}
