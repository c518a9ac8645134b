/*
 * Container node named "imageEdit" that carries a data-type attribute and use/usehref strings.
 * During rendering it brackets its children between visitImageEdit and endImageEdit calls, so the
 * visitor sees the start, then each child, then the end.
 */
package com.aspose.p6a2feef8.pce5140df.controls;

import com.aspose.p6a2feef8.nodes2.GroupNode;
import com.aspose.p6a2feef8.nodes2.ParentNode;
import com.aspose.p6a2feef8.nodes2.TemplateVisitor;
import com.aspose.slides.ms.lang.TypeConverter;

public class ImageEdit extends ParentNode {
    public ImageEdit() {
        ElementFactory.addObjectAttribute(this, "data", TypeConverter.<ElementType2.DataType>boxValue(
                ElementType2.DataType.DEFAULT));
        ElementFactory.addStringAttribute(this, "use", "");
        ElementFactory.addStringAttribute(this, "usehref", "");
    }

    @Override
    public void render(TemplateVisitor visitor) {
        visitor.visitImageEdit(this);
        // The children are rendered between the start and end visits; changing this order would
        // break a visitor that tracks nesting.
        super.render(visitor);
        visitor.endImageEdit(this);
    }

    @Override
    public GroupNode createNode() {
        return new ImageEdit();
    }

    public static String getElementName() {
        return "imageEdit";
    }

    @Override
    public String getName3() {
        return getElementName();
    }

    @Override
    public String[] getChildNames() {
        return new String[] {
                Border.elementName(),
                ExtrasElement.getElementName(),
                Margin.getElementName()
        };
    }
}
