/*
 * Holds one layout element read from XML and writes it back out: eight string attributes plus an
 * ordered list of child elements. The reading constructor resets every attribute to its default
 * first. It then maps each attribute and each child name through the shared elementLookup index,
 * where positions 0–7 are attributes and 8–16 are child element names. Each recognised child is
 * parsed by its own class and stored in children with its element name, and a forEach child is
 * parsed recursively as another LayoutNode. writeTo reverses this, leaving out attributes that
 * still equal their defaults and writing children in the stored order.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

public class LayoutNode extends com.aspose.slides.internal.odf.ElementReader {
    public LayoutNode(final com.aspose.slides.ms.System.Xml.XmlReader reader) {
        resetDefaults();
        readAttributes(reader, new AttributeHandler() {
            @Override
            public boolean handle(String ns, String value) {
                // The handler's first argument is matched against elementLookup, and the case
                // number is its position there, so reordering that list changes which field each
                // attribute fills; returning false reports a name this element does not know.
                switch (elementLookup.indexOf(ns)) {
                    case 0: name = value; return true;
                    case 1: ref = value; return true;
                    case 2: axis = value; return true;
                    case 3: ptType = value; return true;
                    case 4: hideLastTrans = value; return true;
                    case 5: st = value; return true;
                    case 6: cnt = value; return true;
                    case 7: step = value; return true;
                }
                return false;
            }
        });
        readChildren(reader, new ChildHandler2( ) {
            @Override
            public boolean handle(com.aspose.slides.ms.System.Xml.XmlReader current) {
                // The child name is taken from the outer reader, and positions 8–16 of
                // elementLookup choose the class that parses the child from that same reader.
                switch (elementLookup.indexOf(reader.getLocalName())) {
                    case 8:
                        Algorithm alg = new Algorithm(reader);
                        // Each child is paired with the exact name listed in elementLookup so that
                        // writeTo maps it back to the same case; children keep the order in which
                        // they were read.
                        children.addItem(new NamedElement("alg", alg));
                        break;
                    case 9:
                        SmartArtShape shape = new SmartArtShape(reader);
                        children.addItem(new NamedElement("shape", shape));
                        break;
                    case 10:
                        LayoutVariables presOf = new LayoutVariables(reader);
                        children.addItem(new NamedElement("presOf", presOf));
                        break;
                    case 11:
                        ConstraintList constrLst = new ConstraintList(reader);
                        children.addItem(new NamedElement("constrLst", constrLst));
                        break;
                    case 12:
                        RuleList ruleLst = new RuleList(reader);
                        children.addItem(new NamedElement("ruleLst", ruleLst));
                        break;
                    case 13:
                        // forEach has the same shape as this element, so it is parsed by this
                        // class recursively and nests as deep as the input does.
                        LayoutNode forEach = new LayoutNode(reader);
                        children.addItem(new NamedElement("forEach", forEach));
                        break;
                    case 14:
                        LayoutNode2 layoutNode = new LayoutNode2(reader);
                        children.addItem(new NamedElement("layoutNode", layoutNode));
                        break;
                    case 15:
                        ChooseElement choose = new ChooseElement(reader);
                        children.addItem(new NamedElement("choose", choose));
                        break;
                    case 16:
                        ExtensionList3 extLst = new ExtensionList3(reader);
                        children.addItem(new NamedElement("extLst", extLst));
                        break;
                    default:
                        // An unknown child is reported as unhandled and is not stored, so it does
                        // not appear when writeTo runs.
                        return false;
                }
                return true;
            }
        });
    }

    /**
     
     Initializes a new instance of the LayoutNode class. 
     
    */
    public LayoutNode() {
        // Leaves every attribute at its default and children empty, so writeTo on a fresh instance
        // writes only the bare element.
        resetDefaults();
    }

    private void resetDefaults() {
        // The same literals are used in writeTo as the omit-if-default checks, so a changed
        // default must be changed in both places; name and ref default to an empty string, not
        // null.
        name = "";
        ref = "";
        axis = "none";
        ptType = "all";
        hideLastTrans = "true";
        st = "1";
        cnt = "0";
        step = "1";
        children = new List<NamedElement>();
    }

    @Override
    public void writeTo(String ns, com.aspose.slides.internal.openxml.UriMappingXmlReader writer, String elementName) {
        // Everything written between this call and endElement belongs to this element, with all
        // attributes written before any child.
        writer.writeAttribute(ns, elementName, null);
        {
            // An attribute equal to its default is not written even if the input spelled it out:
            // axis="none" in the input is dropped on output, while any other axis value is written
            // as read.
            if (!"".equals(name)) {
                writer.writeUriAttribute("name", name);
            }
        }
        {
            if (!"".equals(ref)) {
                writer.writeUriAttribute("ref", ref);
            }
        }
        {
            if (!"none".equals(axis)) {
                writer.writeUriAttribute("axis", axis);
            }
        }
        {
            if (!"all".equals(ptType)) {
                writer.writeUriAttribute("ptType", ptType);
            }
        }
        {
            if (!"true".equals(hideLastTrans)) {
                writer.writeUriAttribute("hideLastTrans", hideLastTrans);
            }
        }
        {
            if (!"1".equals(st)) {
                writer.writeUriAttribute("st", st);
            }
        }
        {
            if (!"0".equals(cnt)) {
                writer.writeUriAttribute("cnt", cnt);
            }
        }
        {
            if (!"1".equals(step)) {
                writer.writeUriAttribute("step", step);
            }
        }
        Iterator<NamedElement> iterator = children.iterator();
        try {
            while (iterator.hasNext()) {
                NamedElement child = iterator.next();
                // A name outside positions 8–16 matches no case and that child is skipped; every
                // child is written in the dgm namespace, whatever ns this element was written
                // with.
                switch (elementLookup.indexOf(child.getName())) {
                    case 8:
                        ((Algorithm)(child.getValue())).writeTo("dgm", writer, child.getName());
                        break;
                    case 9:
                        ((SmartArtShape)(child.getValue())).writeTo("dgm", writer, child.getName());
                        break;
                    case 10:
                        ((LayoutVariables)(child.getValue())).writeTo("dgm", writer, child.getName());
                        break;
                    case 11:
                        ((ConstraintList)(child.getValue())).writeTo("dgm", writer, child.getName());
                        break;
                    case 12:
                        ((RuleList)(child.getValue())).writeTo("dgm", writer, child.getName());
                        break;
                    case 13:
                        ((LayoutNode)(child.getValue())).writeTo("dgm", writer, child.getName());
                        break;
                    case 14:
                        ((LayoutNode2)(child.getValue())).writeTo("dgm", writer, child.getName());
                        break;
                    case 15:
                        ((ChooseElement)(child.getValue())).writeTo("dgm", writer, child.getName());
                        break;
                    case 16:
                        ((ExtensionList3)(child.getValue())).writeTo("dgm", writer, child.getName());
                        break;
                }
            }
        } finally {
            // Runs even if a child's writeTo throws, and disposes the iterator only when it
            // implements IDisposable.
            if (com.aspose.slides.internal.conversion.TypeCheck.isInstance(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
        writer.endElement();
    }

    /**
     
     Gets the name string. 
     
    */
    public final String getName() {
        return name;
    }

    private String name;
    /**
     
     Gets the ref string. 
     
    */
    public final String getRef() {
        return ref;
    }

    private String ref;
    /**
     
     Gets the axis string. 
     
    */
    public final String getAxis() {
        return axis;
    }

    private String axis;
    /**
     
     Gets the ptType string. 
     
    */
    public final String getPtType() {
        return ptType;
    }

    private String ptType;
    /**
     
     Gets the hideLastTrans string. 
     
    */
    public final String getHideLastTrans() {
        return hideLastTrans;
    }

    private String hideLastTrans;
    /**
     
     Gets the st string. 
     
    */
    public final String getSt() {
        return st;
    }

    private String st;
    /**
     
     Gets the cnt string. 
     
    */
    public final String getCnt() {
        return cnt;
    }

    private String cnt;
    /**
     
     Gets the step string. 
     
    */
    public final String getStep() {
        return step;
    }

    private String step;
    /**
     
     Gets the child elements, each paired with its element name. 
     
    */
    public final List<NamedElement> getChildren() {
        // Returns the live list itself, so adding to or removing from it changes what writeTo
        // emits.
        return children;
    }

    private List<NamedElement> children;

    /**
     * One index serves both attributes and child elements; the case numbers in both handlers and
     * in writeTo depend on this exact order.
     */
    private static final com.aspose.slides.internal.conversion.NameIndex elementLookup = new com.aspose.slides.internal.conversion.NameIndex("name", "ref", "axis", "ptType", "hideLastTrans", "st", "cnt", "step", "alg", "shape", "presOf", "constrLst", "ruleLst", "forEach", "layoutNode", "choose", "extLst");
}
