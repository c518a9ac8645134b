/*
 * Models the "break" element. It carries before and after target types, target names, bookend and
 * overflow leader and trailer references, and a startNew flag as attributes, with extras as its
 * only declared child. render brackets the children between startBreak and endBreak. Typed getters
 * and setters read and write the attribute table by name.
 */
package com.aspose.p6a2feef8.pce5140df.controls;

import com.aspose.p6a2feef8.nodes2.GroupNode;
import com.aspose.p6a2feef8.nodes2.ParentNode;
import com.aspose.p6a2feef8.nodes2.TemplateVisitor;
import com.aspose.slides.ms.lang.TypeConverter;

public class Break extends ParentNode {

    public Break() {
        // Both target types start at TargetType.DEFAULT, so getAfter and getBefore return DEFAULT
        // until a value is loaded or set.
        ElementFactory.addObjectAttribute(this, "after", TypeConverter.box(ElementType2.TargetType.DEFAULT));
        ElementFactory.addObjectAttribute(this, "before", TypeConverter.box(ElementType2.TargetType.DEFAULT));
        ElementFactory.addStringAttribute(this, "afterTarget", "");
        ElementFactory.addStringAttribute(this, "beforeTarget", "");
        ElementFactory.addStringAttribute(this, "bookendLeader", "");
        ElementFactory.addStringAttribute(this, "bookendTrailer", "");
        ElementFactory.addStringAttribute(this, "overflowLeader", "");
        ElementFactory.addStringAttribute(this, "overflowTarget", "");
        ElementFactory.addStringAttribute(this, "overflowTrailer", "");
        ElementFactory.addBooleanAttribute(this, "startNew", false);
        ElementFactory.addStringAttribute(this, "use", "");
        ElementFactory.addStringAttribute(this, "usehref", "");
    }

    @Override
    public void render(TemplateVisitor xslWriter) {
        xslWriter.startBreak(this);
        super.render(xslWriter);
        xslWriter.endBreak(this);
    }

    @Override
    public GroupNode createNode() {
        return new Break();
    }

    public static String elementName() {
        return "break";
    }

    public String getAfterTarget() {
        return (String) addMethod("afterTarget").getValue();
    }

    public ElementType2.TargetType getAfter() {
        return (ElementType2.TargetType) addMethod("after").getValue();
    }

    public ElementType2.TargetType getBefore() {
        return (ElementType2.TargetType) addMethod("before").getValue();
    }

    public void setBefore(ElementType2.TargetType t) {
        // The enum is boxed because the attribute table holds Object values; getBefore casts it
        // back.
        addMethod("before").setValue(TypeConverter.box(t));
    }

    public String getBeforeTarget() {
        return (String) addMethod("beforeTarget").getValue();
    }

    public void setBeforeTarget(String val) {
        // The value goes through the attribute's setStringValue, so any conversion is done by the
        // attribute itself.
        addMethod("beforeTarget").setStringValue(val);
    }

    /**
     * A plain field with its own false default, read and written only through isStartNew and
     * setStartNew.
     */
    private boolean startNew = false;

    public boolean isStartNew() {
        return startNew;
    }

    public void setStartNew(boolean startNew) {
        this.startNew = startNew;
    }

    @Override
    public String getName3() {
        return elementName();
    }

    @Override
    public String[] getChildNames() {
        return new String[]{ExtrasElement.getElementName()};
    }
}
