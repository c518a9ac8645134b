/*
 * Leaf node named "lockDocument" whose only attribute is a type kind that defaults to DEFAULT.
 * Rendering is a single visitor call, with no children.
 */
package com.aspose.p6a2feef8.pce5140df.controls;

import com.aspose.p6a2feef8.nodes2.GroupNode;
import com.aspose.p6a2feef8.nodes2.TemplateVisitor;
import com.aspose.slides.ms.lang.TypeConverter;

public class LockDocument extends GroupNode {
    public LockDocument() {
        ElementFactory.addObjectAttribute(this, "type", TypeConverter.<ElementType2.TypeKind>boxValue(
                ElementType2.TypeKind.DEFAULT));
    }

    @Override
    public void render(TemplateVisitor visitor) {
        visitor.visitLockDocument(this);
    }

    @Override
    public GroupNode createNode() {
        return new LockDocument();
    }

    public static String getElementName() {
        return "lockDocument";
    }

    @Override
    public String getName3() {
        return getElementName();
    }
}
