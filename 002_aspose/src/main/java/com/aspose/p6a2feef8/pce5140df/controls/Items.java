/*
 * Container node named "items" that holds typed value children such as text, integer and image. It
 * renders them between visitItems and endItems. getFirstItemValue turns the first child into text
 * through Value.toText.
 */
package com.aspose.p6a2feef8.pce5140df.controls;

import com.aspose.p6a2feef8.nodes2.GroupNode;
import com.aspose.p6a2feef8.nodes2.ParentNode;
import com.aspose.p6a2feef8.nodes2.TemplateVisitor;
import com.aspose.slides.ms.lang.TypeConverter;

public class Items extends ParentNode {

    public Items() {
        // Presence defaults to DEFAULT, ref/use/usehref to empty strings, and save to false.
        ElementFactory.addObjectAttribute(this, "presence", TypeConverter.<ElementType2.Presence>boxValue(
                ElementType2.Presence.DEFAULT));

        ElementFactory.addStringAttribute(this, "ref", "");
        ElementFactory.addStringAttribute(this, "use", "");
        ElementFactory.addStringAttribute(this, "usehref", "");

        ElementFactory.addBooleanAttribute(this, "save", false);
    }

    @Override
    public void render(TemplateVisitor visitor) {
        visitor.visitItems(this);
        super.render(visitor);
        visitor.endItems(this);
    }

    @Override
    public GroupNode createNode() {
        return new Items();
    }

    public static String getElementName() {
        return "items";
    }

    @Override
    public String getName3() {
        return getElementName();
    }


    @Override
    public String[] getChildNames() {
        // Image and integer use their classes' name members; the other names are written as
        // literals here.
        return new String[] {
                "boolean",
                "date",
                "dateTime",
                "decimal",
                "exData",
                "float",
                Image2.getElementName(),
                IntegerElement.INTEGER_NAME,
                "text",
                "time"
        };
    }
    
    /**
     * Only the first child is read, so later children do not affect the result; a node with no
     * children yields an empty string, not null.
     */
    public String getFirstItemValue() {
        if (getChildren().getCount() == 0) {
            return "";
        }

        return Value.toText((GroupNode)getChildren().get(0));
    }
}
