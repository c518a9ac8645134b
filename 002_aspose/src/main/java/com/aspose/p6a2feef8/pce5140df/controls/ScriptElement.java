/*
 * Represents a script template element that keeps its text alongside binding, contentType and
 * runAt attributes. load stores the XML node's text, or null, in content before the base class
 * loads the node. copy duplicates the base node and then carries content over, so a copy keeps the
 * script text. Rendering goes to visitScript.
 */
package com.aspose.p6a2feef8.pce5140df.controls;

import com.aspose.p6a2feef8.nodes2.GroupNode;
import com.aspose.p6a2feef8.nodes2.TemplateVisitor;
import com.aspose.p6a2feef8.nodes2.XmlNodeReader;
import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.slides.ms.System.Xml.XmlNode;

public class ScriptElement extends GroupNode {
    /**
     * Null until load runs, and still null afterwards when readTextOrNull returns null.
     */
    private String content;

    public String getContent() {
        return this.content;
    }

    @Override
    public Object copy() {
        ScriptElement result = (ScriptElement) super.copy();
        // The copy shares the same String reference; because Java strings are immutable, neither
        // copy can change the other's text.
        result.content = this.getContent();
        return result;
    }

    public ScriptElement() {
        ElementFactory.addStringAttribute(this, "binding", "");
        ElementFactory.addStringAttribute(this, "contentType", "");
        ElementFactory.addObjectAttribute(this, "runAt", TypeConverter.box(ElementType2.RunAt.DEFAULT));
    }

    @Override
    public void render(TemplateVisitor visitor) {
        visitor.visitScript(this);
    }

    @Override
    public void load(XmlNodeReader reader, XmlNode node) {
        this.content = reader.readTextOrNull(node);
        super.load(reader, node);
    }

    @Override
    public GroupNode createNode() {
        return new ScriptElement();
    }

    public static String scriptTagName() {
        return "script";
    }

    @Override
    public String getName3() {
        return scriptTagName();
    }
}
