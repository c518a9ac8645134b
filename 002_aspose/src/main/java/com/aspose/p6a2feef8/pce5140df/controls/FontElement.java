/*
 * Models the XFA font element as a set of attributes with defaults, read back through getters that
 * unbox or cast the stored objects. Size defaults to 10 and typeface to Arial. Shift, scales,
 * spacing and the three decoration counts default to 0, and the enumeration attributes start at
 * their DEFAULT constants. Rendering brackets the fill and extras children between beginFont and
 * endFont.
 */
package com.aspose.p6a2feef8.pce5140df.controls;

import com.aspose.p6a2feef8.nodes2.GroupNode;
import com.aspose.p6a2feef8.nodes2.ParentNode;
import com.aspose.p6a2feef8.nodes2.TemplateVisitor;
import com.aspose.slides.ms.lang.TypeConverter;

/**
 * XFA font element.
 * 
 */
public class FontElement extends ParentNode {

    public FontElement() {
        ElementFactory.addFloatAttribute(this, "baselineShift", 0);
        ElementFactory.addFloatAttribute(this, "fontHorizontalScale", 0);
        ElementFactory.addFloatAttribute(this, "fontVerticalScale", 0);
        ElementFactory.addObjectAttribute(this, "kerningMode",
                TypeConverter.toObject(ElementType2.KerningMode.DEFAULT));
        ElementFactory.addFloatAttribute(this, "letterSpacing", 0);
        
        // lineThrough, overline and underline are stored as integers, not booleans, and their
        // getters unbox them to int.
        ElementFactory.addIntAttribute(this, "lineThrough", 0);
        
        ElementFactory.addObjectAttribute(this, "lineThroughPeriod",
                TypeConverter.toObject(ElementType2.PeriodValue.DEFAULT));
        ElementFactory.addIntAttribute(this, "overline", 0);
        
        ElementFactory.addObjectAttribute(this, "overlinePeriod",
                TypeConverter.toObject(ElementType2.PeriodValue.DEFAULT));
        ElementFactory.addObjectAttribute(this, "posture",
                TypeConverter.toObject(ElementType2.FontStyleValue.DEFAULT));
        ElementFactory.addFloatAttribute(this, "size", 10);
        ElementFactory.addStringAttribute(this, "typeface", "Arial");
        
        ElementFactory.addIntAttribute(this, "underline", 0);
        
        ElementFactory.addObjectAttribute(this, "underlinePeriod",
                TypeConverter.toObject(ElementType2.PeriodValue.DEFAULT));
        ElementFactory.addObjectAttribute(this, "weight",
                TypeConverter.toObject(ElementType2.BreakMode.DEFAULT));
        ElementFactory.addStringAttribute(this, "use", "");
        ElementFactory.addStringAttribute(this, "usehref", "");
    }

    @Override
    public void render(TemplateVisitor visitor) {
        visitor.beginFont(this);
        super.render(visitor);
        visitor.endFont(this);
    }
   

    @Override
    public GroupNode createNode() {
        return new FontElement();
    }

    public static String getElementName() {
        return "font";
    }

    public float getSize() {
        // With no size attribute set, this returns 10.
        return TypeConverter.unbox(addMethod("size").getValue(), float.class).floatValue();
    }

    
    public int getUnderline() {
        return TypeConverter.unbox(addMethod("underline").getValue(), int.class).intValue();
    }

    
    public int getLineThrough() {
        return TypeConverter.unbox(addMethod("lineThrough").getValue(), int.class).intValue();
    }
    
    public String getTypeface(){
        // With no typeface attribute set, this returns "Arial"; the cast assumes the stored value
        // is a String.
        return (String)addMethod("typeface").getValue();
    }
    
    public ElementType2.BreakMode getWeight(){
        // Returns whatever the weight attribute holds, cast to the enumeration type it was
        // registered with in the constructor.
        return (ElementType2.BreakMode)addMethod("weight").getValue();
    }
    
    public ElementType2.FontStyleValue getPosture(){
        return (ElementType2.FontStyleValue)addMethod("posture").getValue();
    }
    
    @Override
    public String getName3() {
        return getElementName();
    }

    @Override
    public String[] getChildNames() {
        // Only extras and fill are accepted as children of a font.
        return new String[] {ExtrasElement.getElementName(), FillElement.getElementName() };
    }

}
