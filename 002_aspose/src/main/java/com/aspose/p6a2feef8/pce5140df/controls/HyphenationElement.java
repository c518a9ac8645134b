/*
 * Models the XFA hyphenation element: three boolean flags default to false and three character
 * counts default to 3, 7 and 3. Each value is read back through a typed getter that unboxes the
 * stored attribute. Rendering hands the node to visitHyphenation in a single call.
 */
package com.aspose.p6a2feef8.pce5140df.controls;

import com.aspose.p6a2feef8.nodes2.GroupNode;
import com.aspose.p6a2feef8.nodes2.TemplateVisitor;
import com.aspose.slides.ms.lang.TypeConverter;

/**
 * XFA hyphenation element.
 * 
 */
public class HyphenationElement extends GroupNode {

    public HyphenationElement() {
        ElementFactory.addBooleanAttribute(this, "excludeAllCaps", false);
        ElementFactory.addBooleanAttribute(this, "excludeInitialCap", false);
        ElementFactory.addBooleanAttribute(this, "hyphenate", false);
        // The defaults are pushCharacterCount 3, wordCharacterCount 7 and remainCharacterCount 3.
        ElementFactory.addIntAttribute(this, "pushCharacterCount", 3);
        ElementFactory.addIntAttribute(this, "wordCharacterCount", 7);
        ElementFactory.addIntAttribute(this, "remainCharacterCount", 3);
        ElementFactory.addStringAttribute(this, "use", "");
    }

    
    public boolean isExcludeAllCaps() {
        // Each getter unboxes its stored value on every call; with no attributes set, isHyphenate
        // returns false and getWordCharacterCount returns 7.
        return TypeConverter.unbox(addMethod("excludeAllCaps").getValue(), boolean.class).booleanValue();
    }
    
    public boolean isExcludeInitialCap() {
        return TypeConverter.unbox(addMethod("excludeInitialCap").getValue(), boolean.class).booleanValue();
    }
    
    public boolean isHyphenate() {
        return TypeConverter.unbox(addMethod("hyphenate").getValue(), boolean.class).booleanValue();
    }
    
    public int getPushCharacterCount() {
        return TypeConverter.unbox(addMethod("pushCharacterCount").getValue(), int.class).intValue();
    }
    
    public int getWordCharacterCount() {
        return TypeConverter.unbox(addMethod("wordCharacterCount").getValue(), int.class).intValue();
    }
    
    public int getRemainCharacterCount() {
        return TypeConverter.unbox(addMethod("remainCharacterCount").getValue(), int.class).intValue();
    }
    
    @Override
    public void render(TemplateVisitor visitor) {
        visitor.visitHyphenation(this);
    }

    @Override
    public GroupNode createNode() {
        return new HyphenationElement();
    }

    public static String getElementName() {
        return "hyphenation";
    }

    @Override
    public String getName3() {
        return getElementName();
    }
}
