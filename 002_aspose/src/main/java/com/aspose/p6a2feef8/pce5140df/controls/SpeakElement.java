/*
 * Represents a speak template element that registers no attributes of its own. Rendering calls
 * visitSpeak, and createNode returns a new instance.
 */
package com.aspose.p6a2feef8.pce5140df.controls;

import com.aspose.p6a2feef8.nodes2.GroupNode;
import com.aspose.p6a2feef8.nodes2.TemplateVisitor;

public class SpeakElement extends GroupNode {
    @Override
    public void render(TemplateVisitor visitor) {
        visitor.visitSpeak(this);
    }

    @Override
    public GroupNode createNode() {
        return new SpeakElement();
    }

    public static String speakTagName() {
        return "speak";
    }

    @Override
    public String getName3() {
        return speakTagName();
    }
}
