/*
 * Holds one parallel timing node of an animation tree: its presentation, anim and smil attributes,
 * plus an ordered list of child timing and animation elements. The reading constructor first maps
 * each attribute through ATTRIBUTE_NAMES into a field. It then reads the child elements, builds a
 * typed object for each one and stores it under its element name. Par and seq children construct
 * further ParTimeNode and SeqTimeNode objects from the same reader, so nested trees are read depth
 * first. writeTo sends the same data back out: it skips attributes that still hold their starting
 * value, then writes each child in list order. The single ATTRIBUTE_NAMES table drives all three
 * switches, so its order and the case numbers must stay in step.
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

public class ParTimeNode extends ElementReader {
    /**
     * Starts at the parsed "default" node type, which writeTo treats as absent; any other parsed
     * value is written back through NodeTypeEnum.format.
     */
    private int nodeType = DEFAULT_NODE_TYPE;

    public final int getNodeType() {
        return nodeType;
    }

    private String presetId;

    public final String getPresetId() {
        return presetId;
    }

    private String presetSubType;

    public final String getPresetSubType() {
        return presetSubType;
    }

    /**
     * Starts at the "custom" preset class. A value equal to it is never written, so an explicit
     * preset-class of "custom" in the input is not reproduced on output.
     */
    private int presetClass = CUSTOM_PRESET_CLASS;

    public final int getPresetClass() {
        return presetClass;
    }

    private String masterElement;
    private String groupId;

    public final String getGroupId() {
        return groupId;
    }

    private String animId;
    private String begin;

    public final String getBegin() {
        return begin;
    }

    private String end;
    private String dur;
    private String repeatDur;

    public final String getRepeatDur() {
        return repeatDur;
    }

    private String repeatCount;

    public final String getRepeatCount() {
        return repeatCount;
    }

    /**
     * restart and restartDefault start at the parsed "default" and "inherit" codes. writeTo omits
     * each one while it still equals that starting code.
     */
    private int restart = DEFAULT_RESTART;

    public final int getRestart() {
        return restart;
    }

    private int restartDefault = DEFAULT_RESTART_DEFAULT;
    /**
     * fill, fillDefault and endSync use 0 as the unset value; writeTo emits them only when
     * nonzero, so an input value that parses to 0 is also dropped on output.
     */
    private int fill = 0;

    public final int getFill() {
        return fill;
    }

    private int fillDefault = 0;
    /**
     * accelerate and decelerate default to 0.0 and are written only when nonzero: a parsed 0.5
     * goes back out through NumberParser.formatDouble, while a parsed 0 does not.
     */
    private double accelerate;
    private double decelerate;
    /**
     * Only true is ever written, so false and an absent attribute give the same output.
     */
    private boolean autoReverse;

    public final boolean isAutoReverse() {
        return autoReverse;
    }

    private int endSync = 0;
    /**
     * Holds the child elements in the order they were read, each paired with its element local
     * name; writeTo later uses that name to choose the cast. getChildren returns this list itself,
     * so changes made by callers show up in writeTo.
     */
    private List<NamedElement> children = new List<NamedElement>();

    public final List<NamedElement> getChildren() {
        return children;
    }

    /**
     * Fills the node from the element the reader is positioned on: attributes first, then
     * children.
     */
    public ParTimeNode(XmlReader reader) {
        readAttributes(reader, new AttributeHandler() {
            @Override
            public boolean handle(String qName, String value) {
                // Attribute names are matched by their position in ATTRIBUTE_NAMES, 0 through 19;
                // for example, smil:dur is index 9 and lands in dur. Unknown names return false,
                // and so do element names at index 20 and above if they appear as attributes.
                switch (ATTRIBUTE_NAMES.indexOf(qName)) {
                    case 0:
                        // Enumerated attributes are stored as int codes here and turned back into
                        // strings by the matching format call in writeTo.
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
                        // Timing values such as begin, end, dur, repeatDur and repeatCount are
                        // kept as raw strings and written back unchanged.
                        begin = value;
                        return true;
                    case 8:
                        end = value;
                        return true;
                    case 9:
                        dur = value;
                        return true;
                    case 10:
                        repeatDur = value;
                        return true;
                    case 11:
                        repeatCount = value;
                        return true;
                    case 12:
                        restart = RestartEnum.parse(value);
                        return true;
                    case 13:
                        restartDefault = RestartDefaultEnum.parse(value);
                        return true;
                    case 14:
                        fill = FillEnum.parse(value);
                        return true;
                    case 15:
                        fillDefault = FillDefaultEnum.parse(value);
                        return true;
                    case 16:
                        accelerate = parseDouble(value);
                        return true;
                    case 17:
                        decelerate = parseDouble(value);
                        return true;
                    case 18:
                        autoReverse = NumberParser.parseBoolean(value);
                        return true;
                    case 19:
                        endSync = EndSyncEnum.parse(value);
                        return true;
                }

                return false;
            }
        });

        // Each recognised child element becomes its own object, built from the reader. The handler
        // returns true for the eleven element names at indices 20 to 30.
        readChildren(reader, new ChildHandler2() {
            @Override
            public boolean handle(XmlReader childReader) {
                // Indices 20 to 30 are the child element names; an attribute index below 20 or an
                // unknown name falls to default.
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
                        // A nested par re-enters this constructor, so the timing tree is read
                        // recursively, one object per nested element.
                        ParTimeNode parElement = new ParTimeNode(reader);
                        children.addItem(new NamedElement("par", parElement));
                        break;
                    }
                    case 27: {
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
                    // Unrecognised child elements return false and are not added to children.
                    default:
                        return false;
                }
                return true;
            }
        });
    }

    /**
     * Creates an empty node with every attribute at its starting value and no children, so writeTo
     * writes no attributes from the fields and no children.
     */
    public ParTimeNode() {
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String localName) {
        // Everything this node writes falls between this call, which uses the caller's prefix and
        // local name, and the writeEndElement at the end.
        writer.writeAttribute(prefix, localName, null);
        // Each optional attribute is written only when it differs from its starting value: null
        // for the strings, the named default codes for nodeType, presetClass and the restart pair,
        // and 0 for the rest.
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

        // Example: smil:restart="default" parses to DEFAULT_RESTART, so it is not written back;
        // any other restart code is formatted through RestartEnum.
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

        // Here endsync is the last attribute written, after autoReverse; SeqTimeNode writes it
        // earlier.
        if (endSync != 0)
            writer.writeUriAttribute("smil:endsync", EndSyncEnum.format(endSync));

        // Children are written after all attributes, in the order they sit in the list.
        Iterator iterator = children.iterator();
        try {
            while (iterator.hasNext()) {
                NamedElement e = (NamedElement) iterator.next();
                // The stored name is looked up again in ATTRIBUTE_NAMES to choose the cast.
                // Children added by the reading constructor always carry one of the eleven names
                // at 20 to 30; a name outside that range writes nothing.
                switch (ATTRIBUTE_NAMES.indexOf(e.getName())) {
                    // Each child is written with the anim prefix, whatever prefix this method
                    // received, and with its stored name as its local name.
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

        // Closes this node's output after every child has written its own.
        writer.writeEndElement();
    }

    /**
     * One table serves three switches: indices 0 to 19 are attribute names and 20 to 30 are child
     * element names. Inserting or reordering an entry shifts every case number after it, in both
     * the constructor and writeTo.
     */
    private static final NameIndex ATTRIBUTE_NAMES = new NameIndex("presentation:node-type", "presentation:preset-id",
            "presentation:preset-sub-type", "presentation:preset-class", "presentation:master-element",
            "presentation:group-id", "anim:id", "smil:begin", "smil:end", "smil:dur", "smil:repeatDur",
            "smil:repeatCount", "smil:restart", "smil:restartDefault", "smil:fill", "smil:fillDefault",
            "smil:accelerate", "smil:decelerate", "smil:autoReverse", "smil:endsync", "animate", "set",
            "animateMotion", "animateColor", "animateTransform", "transitionFilter", "par", "seq", "iterate", "audio",
            "command");

    /**
     * These constants are computed when the class is initialised, before any constructor runs, so
     * the field initialisers above can use them even though they are declared later.
     */
    public static final int DEFAULT_NODE_TYPE = NodeTypeEnum.parse("default");
    public static final int CUSTOM_PRESET_CLASS = PresetClasses.parse("custom");
    public static final int DEFAULT_RESTART = RestartEnum.parse("default");
    public static final int DEFAULT_RESTART_DEFAULT = RestartDefaultEnum.parse("inherit");

}
