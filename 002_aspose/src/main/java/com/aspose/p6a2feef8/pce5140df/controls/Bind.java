/*
 * Models the "bind" element of a template node tree. The constructor registers a string "ref" and
 * an enum "match" attribute, and render brackets the children between the visitor's startBind and
 * endBind calls. Once attributes are read, load turns a "$"-prefixed reference into a chain of
 * NodeRef children. The static wrap walks parent links upward to find the enclosing Bind of any
 * node.
 */
package com.aspose.p6a2feef8.pce5140df.controls;

import com.aspose.p6a2feef8.nodes2.GroupNode;
import com.aspose.p6a2feef8.nodes2.ParentNode;
import com.aspose.p6a2feef8.nodes2.TemplateVisitor;
import com.aspose.p6a2feef8.nodes2.XmlNodeReader;
import com.aspose.p6a2feef8.pce5140df.xfa.ObjectNode;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlNode;
import com.aspose.slides.ms.lang.TypeConverter;

public class Bind extends ParentNode {

    public Bind() {
        // These defaults make getRef return an empty string and getMatch return MatchType.DEFAULT
        // when the XML omits the attributes.
        ElementFactory.addStringAttribute(this, "ref", "");
        ElementFactory.addObjectAttribute(this, "match", TypeConverter.box(ElementType2.MatchType.DEFAULT));
    }

    @Override
    public void render(TemplateVisitor templateVisitor) {
        templateVisitor.startBind(this);
        super.render(templateVisitor);
        templateVisitor.endBind(this);
    }

    @Override
    public GroupNode createNode() {
        return new Bind();
    }

    public static String elementName() {
        return "bind";
    }

    public ElementType2.MatchType getMatch() {
        return (ElementType2.MatchType) addMethod("match").getValue();
    }

    public String getRef() {
        return (String) addMethod("ref").getValue();
    }

    @Override
    public String getName3() {
        return elementName();
    }

    // Returns the nearest ancestor of the node that is a Bind, or null if there is none.
    public static Bind wrap(ObjectNode node) {
        if (TypeConverter.is(node.getParent(), Bind.class) || node.getParent() == null) {
            return TypeConverter.as(node.getParent(), Bind.class);
        } else {
            return wrap(node.getParent());
        }
    }

    @Override
    public void load(XmlNodeReader xmlNodeReader, XmlNode xmlElement) {
        // The base load must run first so the check below sees the ref and match read from XML
        // rather than the constructor defaults.
        super.load(xmlNodeReader, xmlElement);
        if (getMatch().equals(ElementType2.MatchType.NONE)
                && !StringHelper.isNullOrEmpty(getRef())
                && StringHelper.startsWith(getRef(), "$")) {

            // Each dot-separated segment of the "$" reference becomes a nested noderef child.
            ObjectNode lastNode = this;
            // Leading and trailing '$' are trimmed before splitting, so "$form.field" yields the
            // segments "form" and "field". "form" becomes a child of this Bind, and "field"
            // becomes a child of "form".
            for (String segment : StringHelper.split(
                    StringHelper.trim(getRef(), '$'), new char[]{'.'}, (short) 1)) {
                NodeRef next = new NodeRef();
                next.setName(segment);
                // Both the parent link and the child list are set, so wrap, which climbs
                // getParent, can reach this Bind from the deepest NodeRef.
                next.setParent(lastNode);
                lastNode.getChildren().add(next);
                lastNode = next;
            }
        }
    }

    @Override
    public String[] getChildNames() {
        return new String[]{Picture.tagName()};
    }

    /**
     * A plain object node shown as "noderef" whose only content is one reference segment stored as
     * its name.
     */
    public static class NodeRef extends ObjectNode
    {
        public NodeRef()
        {
            setDisplayName("noderef");
        }
        @Override
        public ObjectNode newInstance()
        {
            return new NodeRef();
        }
    }
}
