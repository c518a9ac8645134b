/*
 * Container node named "keep" holding three status attributes (intact, next and previous), each
 * defaulting to DEFAULT. Typed getters expose intact and next by casting the value returned by
 * addMethod to ElementType2.Status. Rendering wraps the children between visitKeep and endKeep,
 * and extras is the only child name.
 */
package com.aspose.p6a2feef8.pce5140df.controls;

import com.aspose.p6a2feef8.nodes2.GroupNode;
import com.aspose.p6a2feef8.nodes2.ParentNode;
import com.aspose.p6a2feef8.nodes2.TemplateVisitor;
import com.aspose.slides.ms.lang.TypeConverter;

public class Keep extends ParentNode {
    public Keep() {
        // All three status attributes start as DEFAULT; the getters below cast their values back
        // to ElementType2.Status, so each stored value must stay of that type.
        ElementFactory.addObjectAttribute(this, "intact", TypeConverter.<ElementType2.Status>boxValue(
                ElementType2.Status.DEFAULT));
        ElementFactory.addObjectAttribute(this, "next", TypeConverter.<ElementType2.Status>boxValue(
                ElementType2.Status.DEFAULT));
        ElementFactory.addObjectAttribute(this, "previous", TypeConverter.<ElementType2.Status>boxValue(
                ElementType2.Status.DEFAULT));
        ElementFactory.addStringAttribute(this, "use", "");
        ElementFactory.addStringAttribute(this, "usehref", "");
    }

    public ElementType2.Status getIntact() {
        return (ElementType2.Status) addMethod("intact").getValue();
    }

    public ElementType2.Status getNext() {
        return (ElementType2.Status) addMethod("next").getValue();
    }

    @Override
    public void render(TemplateVisitor visitor) {
        visitor.visitKeep(this);
        // The children are visited between the start and end calls, keeping the visitor's nesting
        // balanced.
        super.render(visitor);
        visitor.endKeep(this);
    }

    @Override
    public GroupNode createNode() {
        return new Keep();
    }

    public static String getElementName() {
        return "keep";
    }

    @Override
    public String getName3() {
        return getElementName();
    }

    @Override
    public String[] getChildNames() {
        return new String[] {ExtrasElement.getElementName()};
    }
}
