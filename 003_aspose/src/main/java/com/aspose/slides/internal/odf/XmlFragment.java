/*
 * Keeps an XmlDocument and the inherited markup string in step, both describing the same XML. The
 * reader constructor captures the outer XML through NamespaceScope and parses it into a document
 * fragment, and setContent does the same for a given string. getContent serializes the document
 * again on every call, so edits made through getDocument reach NamespaceScope.writeTo, which reads
 * the markup through getContent.
 */
package com.aspose.slides.internal.odf;

public class XmlFragment extends NamespaceScope {
    private com.aspose.slides.ms.System.Xml.XmlDocument document;

    XmlFragment(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        super(reader);
        document = new com.aspose.slides.ms.System.Xml.XmlDocument();
        com.aspose.slides.ms.System.Xml.XmlDocumentFragment fragment = document.createDocumentFragment();
        fragment.setInnerXml(super.getContent());
        document.appendChild(fragment);
    }

    XmlFragment() {

    }

    public final com.aspose.slides.ms.System.Xml.XmlDocument getDocument() {
        return document;
    }

    public final void setDocument(com.aspose.slides.ms.System.Xml.XmlDocument value) {
        document = value;
        super.setContent(document.getOuterXml());
    }

    @Override
    public String getContent() {
        super.setContent(document.getOuterXml());
        return super.getContent();
    }

    @Override
    public void setContent(String content) {
        document = new com.aspose.slides.ms.System.Xml.XmlDocument();
        com.aspose.slides.ms.System.Xml.XmlDocumentFragment fragment = document.createDocumentFragment();
        fragment.setInnerXml(content);
        document.appendChild(fragment);
        super.setContent(content);
    }
}
