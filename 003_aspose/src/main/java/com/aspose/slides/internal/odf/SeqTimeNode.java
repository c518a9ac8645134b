/*
 * Holds one sequential timing node of an animation tree, with the same attributes and the same
 * eleven child element kinds as ParTimeNode. The reading constructor maps each attribute through
 * ATTRIBUTE_NAMES into a field. It then builds a typed object for each child element and appends
 * it with its element name, and nested par and seq children recurse into ParTimeNode and
 * SeqTimeNode. writeTo writes the attributes that are not at their starting values, then the
 * children in list order. Unlike ParTimeNode, smil:endsync sits at index 7 here, so this class's
 * attribute case numbers from 7 to 19 differ and must be checked against this class's own table.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.TypeCheck;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class SeqTimeNode extends ElementReader {
    /**
     * Starts at the parsed "default" node type, which writeTo leaves out. Besides begin, this is
     * the only attribute exposed through a getter here.
     */
    private int nodeType = DEFAULT_NODE_TYPE;

    public final int getNodeType() {
        return nodeType;
    }

    private String presetId;
    private String presetSubType;
    /**
     * Starts at the "custom" preset class, which writeTo does not write.
     */
    private int presetClass = CUSTOM_PRESET_CLASS;
    private String masterElement;
    private String groupId;
    private String animId;

    /**
     * 0 stands for no endsync value, and only a nonzero code is written.
     */
    private int endSync = 0;
    private String begin;

    /**
     * The smil:begin value; for an interactive sequence it names the trigger, as in "id3.click".
     */
    public final String getBegin() {
        return begin;
    }
    /**
     * The timing strings from end through repeatCount are stored exactly as read and written back
     * unchanged.
     */
    private String end;
    private String dur;
    private String repeatDur;
    private String repeatCount;
    /**
     * restart and restartDefault start at the parsed "default" and "inherit" codes, and writeTo
     * omits each one while it keeps that code.
     */
    private int restart = DEFAULT_RESTART;
    private int restartDefault = DEFAULT_RESTART_DEFAULT;
    /**
     * fill and fillDefault use 0 as unset, so an input that parses to 0 is dropped on output.
     */
    private int fill = 0;
    private int fillDefault = 0;

    /**
     * Both default to 0.0: a parsed 0.5 is written back through NumberParser.formatDouble, while a
     * parsed 0 is not.
     */
    private double accelerate;
    private double decelerate;
    /**
     * Written only when true.
     */
    private boolean autoReverse;

    /**
     * Holds the child elements in the order they were read, each with its element local name,
     * which writeTo uses to choose the cast. getChildren hands out this list itself.
     */
    private List<NamedElement> children = new List<NamedElement>();

    public final List<NamedElement> getChildren() {
        return children;
    }

    /**
     * Reads the attributes first and then the child elements of the element the reader is on.
     */
    public SeqTimeNode(XmlReader reader) {
        readAttributes(reader, new AttributeHandler() {
            @Override
            public boolean handle(String qName, String value) {
                // Cases are positions in this class's ATTRIBUTE_NAMES; for example, smil:endsync
                // is 7 and smil:dur is 10. Element names at 20 and above, and unknown names,
                // return false.
                switch (ATTRIBUTE_NAMES.indexOf(qName)) {
                    case 0:
                        nodeType = NodeTypeEnum.parse(value);
                        return true;
                    case 1:
                        presetId = value;
                        return true;
                    case 2:
                        presetSubType = value;
                        return true;
                    case 3:
                        presetClass = PresetClasses.parse(value);
                        return true;
                    case 4:
                        masterElement = value;
                        return true;
                    case 5:
                        groupId = value;
                        return true;
                    case 6:
                        animId = value;
                        return true;
                    case 7:
                        // EndSyncEnum turns the string into the int code that writeTo formats
                        // back.
                        endSync = EndSyncEnum.parse(value);
                        return true;
                    case 8:
                        begin = value;
                        return true;
                    case 9:
                        end = value;
                        return true;
                    case 10:
                        dur = value;
                        return true;
                    case 11:
                        repeatDur = value;
                        return true;
                    case 12:
                        repeatCount = value;
                        return true;
                    case 13:
                        restart = RestartEnum.parse(value);
                        return true;
                    case 14:
                        restartDefault = RestartDefaultEnum.parse(value);
                        return true;
                    case 15:
                        fill = FillEnum.parse(value);
                        return true;
                    case 16:
                        fillDefault = FillDefaultEnum.parse(value);
                        return true;
                    case 17:
                        accelerate = parseDouble(value);
                        return true;
                    case 18:
                        decelerate = parseDouble(value);
                        return true;
                    case 19:
                        autoReverse = NumberParser.parseBoolean(value);
                        return true;
                }

                return false;
            }
        });

        // Builds one object for each recognised child and appends it. Returns true for the eleven
        // names at indices 20 to 30, and false for anything else, which is not stored.
        readChildren(reader, new ChildHandler2() {
            @Override
            public boolean handle(XmlReader childReader) {
                switch (ATTRIBUTE_NAMES.indexOf(reader.getName())) {
                    case 20: {
                        AnimateElement2 animateElement = new AnimateElement2(reader);
                        children.addItem(new NamedElement("animate", animateElement));
                        break;
                    }
                    case 21: {
                        SmilAnimationAttributes2 setElement = new SmilAnimationAttributes2(reader);
                        children.addItem(new NamedElement("set", setElement));
                        break;
                    }
                    case 22: {
                        AnimateMotionElement2 animateMotionElement = new AnimateMotionElement2(reader);
                        children.addItem(new NamedElement("animateMotion", animateMotionElement));
                        break;
                    }
                    case 23: {
                        SmilAnimationAttributes animateColorElement = new SmilAnimationAttributes(reader);
                        children.addItem(new NamedElement("animateColor", animateColorElement));
                        break;
                    }
                    case 24: {
                        AnimateTransformElement animateTransformElement = new AnimateTransformElement(reader);
                        children.addItem(new NamedElement("animateTransform", animateTransformElement));
                        break;
                    }
                    case 25: {
                        SmilTransitionAttributes transitionFilterElement = new SmilTransitionAttributes(reader);
                        children.addItem(new NamedElement("transitionFilter", transitionFilterElement));
                        break;
                    }
                    case 26: {
                        ParTimeNode parElement = new ParTimeNode(reader);
                        children.addItem(new NamedElement("par", parElement));
                        break;
                    }
                    case 27: {
                        // A nested seq re-enters this constructor, so the timing tree is read
                        // recursively, one object per element.
                        SeqTimeNode seqElement = new SeqTimeNode(reader);
                        children.addItem(new NamedElement("seq", seqElement));
                        break;
                    }
                    case 28: {
                        IterateNode iterateElement = new IterateNode(reader);
                        children.addItem(new NamedElement("iterate", iterateElement));
                        break;
                    }
                    case 29: {
                        AudioNode audioElement = new AudioNode(reader);
                        children.addItem(new NamedElement("audio", audioElement));
                        break;
                    }
                    case 30: {
                        CommandNode commandElement = new CommandNode(reader);
                        children.addItem(new NamedElement("command", commandElement));
                        break;
                    }
                    // Unrecognised child elements are left out of children.
                    default:
                        return false;
                }
                return true;
            }
        });
    }

    /**
     * Creates an empty node with every attribute at its starting value and no children.
     */
    public SeqTimeNode() {
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String localName) {
        // This node's output is bracketed by this call, which uses the caller's prefix and local
        // name, and by writeEndElement at the end.
        writer.writeAttribute(prefix, localName, null);
        // Each attribute is written only if it differs from its starting value: null, 0 or the
        // named default codes.
        if (nodeType != DEFAULT_NODE_TYPE)
            writer.writeUriAttribute("presentation:node-type", NodeTypeEnum.format(nodeType));

        if (presetId != null)
            writer.writeUriAttribute("presentation:preset-id", presetId);

        if (presetSubType != null)
            writer.writeUriAttribute("presentation:preset-sub-type", presetSubType);

        if (presetClass != CUSTOM_PRESET_CLASS)
            writer.writeUriAttribute("presentation:preset-class", PresetClasses.format(presetClass));

        if (masterElement != null)
            writer.writeUriAttribute("presentation:master-element", masterElement);

        if (groupId != null)
            writer.writeUriAttribute("presentation:group-id", groupId);

        if (animId != null)
            writer.writeUriAttribute("anim:id", animId);

        // Here endsync is written right after anim:id, before the smil timing attributes, unlike
        // in ParTimeNode.
        if (endSync != 0)
            writer.writeUriAttribute("smil:endsync", EndSyncEnum.format(endSync));

        if (begin != null)
            writer.writeUriAttribute("smil:begin", begin);

        if (end != null)
            writer.writeUriAttribute("smil:end", end);

        if (dur != null)
            writer.writeUriAttribute("smil:dur", dur);

        if (repeatDur != null)
            writer.writeUriAttribute("smil:repeatDur", repeatDur);

        if (repeatCount != null)
            writer.writeUriAttribute("smil:repeatCount", repeatCount);

        // Example: a parsed smil:restart="default" equals DEFAULT_RESTART and is skipped.
        if (restart != DEFAULT_RESTART)
            writer.writeUriAttribute("smil:restart", RestartEnum.format(restart));

        if (restartDefault != DEFAULT_RESTART_DEFAULT)
            writer.writeUriAttribute("smil:restartDefault", RestartDefaultEnum.format(restartDefault));

        if (fill != 0)
            writer.writeUriAttribute("smil:fill", FillEnum.format(fill));

        if (fillDefault != 0)
            writer.writeUriAttribute("smil:fillDefault", FillDefaultEnum.format(fillDefault));

        if (accelerate != 0)
            writer.writeUriAttribute("smil:accelerate", NumberParser.formatDouble(accelerate));

        if (decelerate != 0)
            writer.writeUriAttribute("smil:decelerate", NumberParser.formatDouble(decelerate));

        if (autoReverse)
            writer.writeUriAttribute("smil:autoReverse", autoReverse ? "true" : "false");

        // Children follow all attributes, in list order.
        Iterator iterator = children.iterator();
        try {
            while (iterator.hasNext()) {
                NamedElement e = (NamedElement) iterator.next();
                // The stored name chooses the cast through its index. Children added by the
                // reading constructor always carry a name at 20 to 30, and any other name writes
                // nothing.
                switch (ATTRIBUTE_NAMES.indexOf(e.getName())) {
                    // Children are written with the anim prefix, whatever prefix this method
                    // received.
                    case 20:
                        ((AnimateElement2) e.getElement()).writeTo("anim", writer, e.getName());
                        break;
                    case 21:
                        ((SmilAnimationAttributes2) e.getElement()).writeTo("anim", writer, e.getName());
                        break;
                    case 22:
                        ((AnimateMotionElement2) e.getElement()).writeTo("anim", writer, e.getName());
                        break;
                    case 23:
                        ((SmilAnimationAttributes) e.getElement()).writeTo("anim", writer, e.getName());
                        break;
                    case 24:
                        ((AnimateTransformElement) e.getElement()).writeTo("anim", writer, e.getName());
                        break;
                    case 25:
                        ((SmilTransitionAttributes) e.getElement()).writeTo("anim", writer, e.getName());
                        break;
                    case 26:
                        ((ParTimeNode) e.getElement()).writeTo("anim", writer, e.getName());
                        break;
                    case 27:
                        ((SeqTimeNode) e.getElement()).writeTo("anim", writer, e.getName());
                        break;
                    case 28:
                        ((IterateNode) e.getElement()).writeTo("anim", writer, e.getName());
                        break;
                    case 29:
                        ((AudioNode) e.getElement()).writeTo("anim", writer, e.getName());
                        break;
                    case 30:
                        ((CommandNode) e.getElement()).writeTo("anim", writer, e.getName());
                        break;
                }
            }
        } finally {
            // Release the enumerator if it holds resources
            if (TypeCheck.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }

        // Closes this node's output after all children have been written.
        writer.writeEndElement();
    }

    /**
     * Indices 0 to 19 are attributes and 20 to 30 are child elements, matching the case numbers in
     * all three switches; changing the order here shifts every one of them.
     */
    private static final NameIndex ATTRIBUTE_NAMES = new NameIndex("presentation:node-type", "presentation:preset-id",
            "presentation:preset-sub-type", "presentation:preset-class", "presentation:master-element",
            "presentation:group-id", "anim:id", "smil:endsync", "smil:begin", "smil:end", "smil:dur",
            "smil:repeatDur", "smil:repeatCount", "smil:restart", "smil:restartDefault", "smil:fill",
            "smil:fillDefault", "smil:accelerate", "smil:decelerate", "smil:autoReverse", "animate", "set",
            "animateMotion", "animateColor", "animateTransform", "transitionFilter", "par", "seq", "iterate", "audio",
            "command");

    /**
     * These static constants are set when the class is initialised, before any instance exists, so
     * the field initialisers above can use them.
     */
    public static final int DEFAULT_NODE_TYPE = NodeTypeEnum.parse("default");
    public static final int CUSTOM_PRESET_CLASS = PresetClasses.parse("custom");
    public static final int DEFAULT_RESTART = RestartEnum.parse("default");
    public static final int DEFAULT_RESTART_DEFAULT = RestartDefaultEnum.parse("inherit");

}
