/*
 * Container node named "manifest" with an action attribute, which defaults to DEFAULT, and
 * use/usehref strings. It renders its children between visitManifest and endManifest, and reports
 * extras and ref as child names.
 */
package com.aspose.p6a2feef8.pce5140df.controls;

import com.aspose.p6a2feef8.nodes2.GroupNode;
import com.aspose.p6a2feef8.nodes2.ParentNode;
import com.aspose.p6a2feef8.nodes2.TemplateVisitor;
import com.aspose.slides.ms.lang.TypeConverter;

public class Manifest extends ParentNode {
    public Manifest() {
        ElementFactory.addObjectAttribute(this, "action", TypeConverter.<ElementType2.Action>boxValue(
                ElementType2.Action.DEFAULT));
        ElementFactory.addStringAttribute(this, "use", "");
        ElementFactory.addStringAttribute(this, "usehref", "");
    }

    @Override
    public void render(TemplateVisitor visitor) {
        visitor.visitManifest(this);
        // The children are rendered between the start and end visits so the visitor can pair them.
        super.render(visitor);
        visitor.endManifest(this);
    }

    @Override
    public GroupNode createNode() {
        return new Manifest();
    }

    public static String getElementName() {
        return "manifest";
    }

    @Override
    public String getName3() {
        return getElementName();
    }

    @Override
    public String[] getChildNames() {
        return new String[] {
                ExtrasElement.getElementName(),
                RefElement.refTagName()
        };
    }
}
