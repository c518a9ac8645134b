/*
 * Models the "certificate" element as a leaf with no registered attributes, passed whole to
 * visitCertificate on render; createNode returns a fresh instance.
 */
package com.aspose.p6a2feef8.pce5140df.controls;

import com.aspose.p6a2feef8.nodes2.GroupNode;
import com.aspose.p6a2feef8.nodes2.TemplateVisitor;

public class Certificate extends GroupNode {
    @Override
    public void render(TemplateVisitor xslWriter) {
        xslWriter.visitCertificate(this);
    }

    @Override
    public GroupNode createNode() {
        return new Certificate();
    }

    public static String elementName() {
        return "certificate";
    }

    @Override
    public String getName3() {
        return elementName();
    }
}
