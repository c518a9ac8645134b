/*
 * Leaf node named "mdp" that registers an integer permissions attribute, which defaults to 2, and
 * a signature type, which defaults to DEFAULT. Rendering is a single visitMdp call.
 */
package com.aspose.p6a2feef8.pce5140df.controls;

import com.aspose.p6a2feef8.nodes2.GroupNode;
import com.aspose.p6a2feef8.nodes2.TemplateVisitor;
import com.aspose.slides.ms.lang.TypeConverter;

public class Mdp extends GroupNode {
    public Mdp() {
        ElementFactory.addIntAttribute(this, "permissions", 2);
        ElementFactory.addObjectAttribute(this, "signatureType", TypeConverter.<ElementType2.SignatureType>boxValue(
                ElementType2.SignatureType.DEFAULT));
    }

    @Override
    public void render(TemplateVisitor visitor) {
        // The node has no children, so a single visit with no end call is enough.
        visitor.visitMdp(this);
    }

    @Override
    public GroupNode createNode() {
        return new Mdp();
    }

    public static String getElementName() {
        return "mdp";
    }

    @Override
    public String getName3() {
        return getElementName();
    }
}
