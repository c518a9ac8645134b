/*
 * Models the "certificates" element. Its credentialServerPolicy, url, urlPolicy, use and usehref
 * attributes are registered with DEFAULT or empty values. render brackets the children listed by
 * getChildNames between startCertificates and endCertificates.
 */
package com.aspose.p6a2feef8.pce5140df.controls;

import com.aspose.p6a2feef8.nodes2.GroupNode;
import com.aspose.p6a2feef8.nodes2.ParentNode;
import com.aspose.p6a2feef8.nodes2.TemplateVisitor;
import com.aspose.slides.ms.lang.TypeConverter;

public class Certificates extends ParentNode {

    public Certificates() {
        ElementFactory.addObjectAttribute(this, "credentialServerPolicy",
                TypeConverter.box(ElementType2.TypeKind.DEFAULT));
        ElementFactory.addStringAttribute(this, "url", "");
        ElementFactory.addStringAttribute(this, "urlPolicy", "");
        ElementFactory.addStringAttribute(this, "use", "");
        ElementFactory.addStringAttribute(this, "usehref", "");
    }

    @Override
    public void render(TemplateVisitor xslWriter) {
        xslWriter.startCertificates(this);
        super.render(xslWriter);
        xslWriter.endCertificates(this);
    }

    @Override
    public GroupNode createNode() {
        return new Certificates();
    }

    public static String elementName() {
        return "certificates";
    }

    @Override
    public String getName3() {
        return elementName();
    }

    @Override
    public String[] getChildNames() {
        // The accepted child names come from the Issuers, KeyUsage, Oids, SigningElement and
        // SubjectDNs classes.
        return new String[]{
                Issuers.getElementName(),
                KeyUsage.getElementName(),
                Oids.tagName(),
                SigningElement.signingTagName(),
                SubjectDNs.tagName()};
    }
}
