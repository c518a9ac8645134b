/*
 * Reads an iterate timing element into fields, plus an ordered list of child timing and animation
 * elements, and writes that shape back out. The reading constructor sets defaults through
 * initFields. readAttributes then passes each attribute to a switch on its ATTRIBUTE_NAMES index.
 * readChildren builds one typed object for each recognised child and wraps it in a NamedElement
 * under its element name. writeTo emits only attributes that differ from the values initFields
 * sets, then walks the children in read order, casts each back to its type by the stored name's
 * index in the same table, and lets it write itself under the anim prefix; nested iterate children
 * recurse through this class.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.convert.Duration;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class IterateNode extends ElementReader
{
    private int nodeType;

    private String presetId;

    private String presetSubType;

    private int presetClass;

    private String masterElement;

    private String groupId;

    private String animId;

    private String targetElement;

    private String subItem;

    private String iterateType;

    /**
     * This one instance is kept for the node's lifetime. Both initFields and the attribute parser
     * copy values into it with copyTo instead of replacing it.
     */
    private Duration iterateInterval = new Duration();

    private String begin;

    private String end;

    private String dur;

    private String repeatDur;

    private String repeatCount;

    /**
     * Restart, fill and end-sync settings are held as ints produced by the matching enum parse
     * methods and turned back to text by their format methods in writeTo.
     */
    private int restart;

    private int restartDefault;

    private int fill;

    private int fillDefault;

    /**
     * Zero means unset for both rates; writeTo skips a rate that is exactly zero.
     */
    private double accelerate;

    private double decelerate;

    private boolean autoReverse;

    private int endsync;

    /**
     * Holds each child as its element name plus the parsed object. The name alone decides which
     * cast writeTo applies.
     */
    private List<NamedElement> children;

    public static final int DEFAULT_NODE_TYPE = NodeTypeEnum.parse("default");

    public static final int CUSTOM_PRESET_CLASS = PresetClasses.parse("custom");

    /**
     * A separate copy of Duration.ZERO. initFields copies it into iterateInterval, and writeTo
     * compares against it to decide whether the interval is written.
     */
    public static final Duration DEFAULT_ITERATE_INTERVAL = Duration.ZERO.copy();

    /**
     * The restart value that counts as unset; restart is written only when it differs from this.
     */
    public static final int DEFAULT_RESTART = RestartEnum.parse("default");

    /**
     * The restartDefault value that counts as unset; it is parsed from "inherit" rather than
     * "default".
     */
    public static final int INHERIT_RESTART_DEFAULT = RestartDefaultEnum.parse("inherit");

    /**
     * Indices 0 to 23 are attribute names and 24 to 34 are child element names. The reader
     * switches, the writer switch and the names passed to NamedElement all depend on these
     * positions, so reordering must update all of them together.
     */
    private static final NameIndex ATTRIBUTE_NAMES = new NameIndex(
        "presentation:node-type",    // 0
        "presentation:preset-id",    // 1
        "presentation:preset-sub-type",    // 2
        "presentation:preset-class",    // 3
        "presentation:master-element",    // 4
        "presentation:group-id",    // 5
        "anim:id",    // 6
        "smil:targetElement",    // 7
        "anim:sub-item",    // 8
        "anim:iterate-type",    // 9
        "anim:iterate-interval",    // 10
        "smil:begin",    // 11
        "smil:end",    // 12
        "smil:dur",    // 13
        "smil:repeatDur",    // 14
        "smil:repeatCount",    // 15
        "smil:restart",    // 16
        "smil:restartDefault",    // 17
        "smil:fill",    // 18
        "smil:fillDefault",    // 19
        "smil:accelerate",    // 20
        "smil:decelerate",    // 21
        "smil:autoReverse",    // 22
        "smil:endsync",    // 23
        "animate",    // 24
        "set",    // 25
        "animateMotion",    // 26
        "animateColor",    // 27
        "animateTransform",    // 28
        "transitionFilter",    // 29
        "par",    // 30
        "seq",    // 31
        "iterate",    // 32
        "audio",    // 33
        "command");    // 34

    public IterateNode(XmlReader reader)
    {
        initFields();
        // Returns true for the twenty-four attribute names at indices 0 to 23. A child element
        // name used as an attribute maps to 24 or above, has no case here, and returns false.
        readAttributes(reader, new AttributeHandler()
        {
            @Override
            public boolean handle(String name, String value)
            {
                switch (ATTRIBUTE_NAMES.indexOf(name))
                {
                    case 0:    // presentation:node-type
                        nodeType = NodeTypeEnum.parse(value);
                        return true;
                    case 1:    // presentation:preset-id
                        presetId = value;
                        return true;
                    case 2:    // presentation:preset-sub-type
                        presetSubType = value;
                        return true;
                    case 3:    // presentation:preset-class
                        presetClass = PresetClasses.parse(value);
                        return true;
                    case 4:    // presentation:master-element
                        masterElement = value;
                        return true;
                    case 5:    // presentation:group-id
                        groupId = value;
                        return true;
                    case 6:    // anim:id
                        animId = value;
                        return true;
                    case 7:    // smil:targetElement
                        targetElement = value;
                        return true;
                    case 8:    // anim:sub-item
                        subItem = value;
                        return true;
                    case 9:    // anim:iterate-type
                        iterateType = value;
                        return true;
                    case 10:    // anim:iterate-interval
                        // The parsed duration is copied into the existing iterateInterval, so the
                        // object returned by getIterateInterval before parsing sees the new value.
                        parseIsoDuration(value).copyTo(iterateInterval);
                        return true;
                    case 11:    // smil:begin
                        begin = value;
                        return true;
                    case 12:    // smil:end
                        end = value;
                        return true;
                    case 13:    // smil:dur
                        dur = value;
                        return true;
                    case 14:    // smil:repeatDur
                        repeatDur = value;
                        return true;
                    case 15:    // smil:repeatCount
                        repeatCount = value;
                        return true;
                    case 16:    // smil:restart
                        restart = RestartEnum.parse(value);
                        return true;
                    case 17:    // smil:restartDefault
                        restartDefault = RestartDefaultEnum.parse(value);
                        return true;
                    case 18:    // smil:fill
                        fill = FillEnum.parse(value);
                        return true;
                    case 19:    // smil:fillDefault
                        fillDefault = FillDefaultEnum.parse(value);
                        return true;
                    case 20:    // smil:accelerate
                        // Parsed as a double: "0.3" becomes 0.3, which is nonzero, so writeTo
                        // writes it back through formatDouble.
                        accelerate = parseDouble(value);
                        return true;
                    case 21:    // smil:decelerate
                        decelerate = parseDouble(value);
                        return true;
                    case 22:    // smil:autoReverse
                        // Only a value that parses to true survives a write, because writeTo emits
                        // autoReverse only when it is true.
                        autoReverse = NumberParser.parseBoolean(value);
                        return true;
                    case 23:    // smil:endsync
                        endsync = EndSyncEnum.parse(value);
                        return true;
                }
                return false;
            }
        });
        // Each recognised case builds its object from the reader, stores it under the same literal
        // name that indexes the table, and breaks to the shared return true. Unknown children
        // reach default and return false.
        readChildren(reader, new ChildHandler2()
        {
            @Override
            public boolean handle(XmlReader childReader)
            {
                switch (ATTRIBUTE_NAMES.indexOf(reader.getName()))
                {
                    case 24:    // animate
                    {
                        // The object type chosen in each case must match the cast applied to the
                        // same index in writeTo.
                        final AnimateElement2 element = new AnimateElement2(reader);
                        children.addItem(new NamedElement("animate", element));
                        break;
                    }
                    case 25:    // set
                    {
                        final SmilAnimationAttributes2 element = new SmilAnimationAttributes2(reader);
                        children.addItem(new NamedElement("set", element));
                        break;
                    }
                    case 26:    // animateMotion
                    {
                        final AnimateMotionElement2 element = new AnimateMotionElement2(reader);
                        children.addItem(new NamedElement("animateMotion", element));
                        break;
                    }
                    case 27:    // animateColor
                    {
                        final SmilAnimationAttributes element = new SmilAnimationAttributes(reader);
                        children.addItem(new NamedElement("animateColor", element));
                        break;
                    }
                    case 28:    // animateTransform
                    {
                        final AnimateTransformElement element = new AnimateTransformElement(reader);
                        children.addItem(new NamedElement("animateTransform", element));
                        break;
                    }
                    case 29:    // transitionFilter
                    {
                        final SmilTransitionAttributes element = new SmilTransitionAttributes(reader);
                        children.addItem(new NamedElement("transitionFilter", element));
                        break;
                    }
                    case 30:    // par
                    {
                        final ParTimeNode element = new ParTimeNode(reader);
                        children.addItem(new NamedElement("par", element));
                        break;
                    }
                    case 31:    // seq
                    {
                        final SeqTimeNode element = new SeqTimeNode(reader);
                        children.addItem(new NamedElement("seq", element));
                        break;
                    }
                    case 32:    // iterate
                    {
                        // A nested iterate is parsed by this same constructor, so iterate elements
                        // nest to any depth through recursion.
                        final IterateNode element = new IterateNode(reader);
                        children.addItem(new NamedElement("iterate", element));
                        break;
                    }
                    case 33:    // audio
                    {
                        final AudioNode element = new AudioNode(reader);
                        children.addItem(new NamedElement("audio", element));
                        break;
                    }
                    case 34:    // command
                    {
                        final CommandNode element = new CommandNode(reader);
                        children.addItem(new NamedElement("command", element));
                        break;
                    }
                    // Returning false here leaves the unrecognised child to readChildren, and it
                    // is never added to children.
                    default:
                        return false;
                }
                return true;
            }
        });
    }

    /**
     * Produces a node with every field at its unset value and no children, so writeTo emits only
     * the opening and closing calls.
     */
    public IterateNode()
    {
        initFields();
    }

    /**
     * Sets each field to exactly the value writeTo treats as absent, so a node read from an
     * element with no attributes writes none back.
     */
    private void initFields()
    {
        nodeType = DEFAULT_NODE_TYPE;
        presetClass = CUSTOM_PRESET_CLASS;
        // Copies the default rather than sharing its object, so changing iterateInterval never
        // changes DEFAULT_ITERATE_INTERVAL.
        DEFAULT_ITERATE_INTERVAL.copyTo(iterateInterval);
        restart = DEFAULT_RESTART;
        restartDefault = INHERIT_RESTART_DEFAULT;
        // Zero is the unset value for fill, fillDefault and endsync, matching the != 0 checks in
        // writeTo.
        fill = 0;
        fillDefault = 0;
        accelerate = 0;
        decelerate = 0;
        autoReverse = false;
        endsync = 0;
        // Created before readChildren runs, since each child case appends to this list.
        children = new List<NamedElement>();
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String localName)
    {
        // Paired with the endElement call at the end; attributes and all children are written
        // between the two.
        writer.writeAttribute(prefix, localName, null);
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
        if (targetElement != null)
            writer.writeUriAttribute("smil:targetElement", targetElement);
        if (subItem != null)
            writer.writeUriAttribute("anim:sub-item", subItem);
        if (iterateType != null)
            writer.writeUriAttribute("anim:iterate-type", iterateType);
        // Written only when the interval differs from the zero default, so an explicit zero
        // interval in the input is dropped. A copy of the interval is passed to formatIsoDuration.
        if (Duration.notEquals(iterateInterval, DEFAULT_ITERATE_INTERVAL))
            writer.writeUriAttribute("anim:iterate-interval", formatIsoDuration(iterateInterval.copy()));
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
        // Restart and restartDefault have their own parsed defaults. The fill and end-sync
        // settings that follow use 0 as their unset value instead.
        if (restart != DEFAULT_RESTART)
            writer.writeUriAttribute("smil:restart", RestartEnum.format(restart));
        if (restartDefault != INHERIT_RESTART_DEFAULT)
            writer.writeUriAttribute("smil:restartDefault", RestartDefaultEnum.format(restartDefault));
        if (fill != 0)
            writer.writeUriAttribute("smil:fill", FillEnum.format(fill));
        if (fillDefault != 0)
            writer.writeUriAttribute("smil:fillDefault", FillDefaultEnum.format(fillDefault));
        // Both rates are compared with zero exactly. A parsed 0.0 is therefore not written, while
        // any other value, such as 0.5, is.
        if (accelerate != 0)
            writer.writeUriAttribute("smil:accelerate", NumberParser.formatDouble(accelerate));
        if (decelerate != 0)
            writer.writeUriAttribute("smil:decelerate", NumberParser.formatDouble(decelerate));
        if (autoReverse)
            writer.writeUriAttribute("smil:autoReverse", autoReverse ? "true" : "false");
        if (endsync != 0)
            writer.writeUriAttribute("smil:endsync", EndSyncEnum.format(endsync));

        // Children are written after every attribute, in the order they were read, so they nest
        // inside this element.
        Iterator<NamedElement> iterator = children.iterator();
        try
        {
            while (iterator.hasNext())
            {
                NamedElement child = iterator.next();
                // Dispatches on the stored name through the same table. Each cast must match the
                // type the reader built for that index, or it throws ClassCastException. A name
                // outside 24 to 34 matches no case, and that child is not written.
                switch (ATTRIBUTE_NAMES.indexOf(child.getName()))
                {
                    case 24:    // animate
                        ((AnimateElement2) child.getElement()).writeTo("anim", writer, child.getName());
                        break;
                    case 25:    // set
                        ((SmilAnimationAttributes2) child.getElement()).writeTo("anim", writer, child.getName());
                        break;
                    case 26:    // animateMotion
                        ((AnimateMotionElement2) child.getElement()).writeTo("anim", writer, child.getName());
                        break;
                    case 27:    // animateColor
                        ((SmilAnimationAttributes) child.getElement()).writeTo("anim", writer, child.getName());
                        break;
                    case 28:    // animateTransform
                        ((AnimateTransformElement) child.getElement()).writeTo("anim", writer, child.getName());
                        break;
                    case 29:    // transitionFilter
                        ((SmilTransitionAttributes) child.getElement()).writeTo("anim", writer, child.getName());
                        break;
                    case 30:    // par
                        ((ParTimeNode) child.getElement()).writeTo("anim", writer, child.getName());
                        break;
                    case 31:    // seq
                        ((SeqTimeNode) child.getElement()).writeTo("anim", writer, child.getName());
                        break;
                    case 32:    // iterate
                        ((IterateNode) child.getElement()).writeTo("anim", writer, child.getName());
                        break;
                    case 33:    // audio
                        ((AudioNode) child.getElement()).writeTo("anim", writer, child.getName());
                        break;
                    case 34:    // command
                        ((CommandNode) child.getElement()).writeTo("anim", writer, child.getName());
                        break;
                }
            }
        }
        finally
        {
            // release the enumerator if it holds resources
            if (ValueConverter.isInstanceOf(iterator, IDisposable.class))
                ((IDisposable) iterator).dispose();
        }

        // Runs only after the child loop and the iterator cleanup, so every child is written
        // before the element is closed.
        writer.endElement();
    }

    public final int getNodeType()
    {
        return nodeType;
    }

    public final String getPresetId()
    {
        return presetId;
    }

    public final String getPresetSubType()
    {
        return presetSubType;
    }

    public final int getPresetClass()
    {
        return presetClass;
    }

    public final String getGroupId()
    {
        return groupId;
    }

    public final String getTargetElement()
    {
        return targetElement;
    }

    public final String getIterateType()
    {
        return iterateType;
    }

    /**
     * Returns the field object itself, not a copy, so changes made through it appear in later
     * writeTo output.
     */
    public final Duration getIterateInterval()
    {
        return iterateInterval;
    }

    public final String getBegin()
    {
        return begin;
    }

    /**
     * Zero here means fill was never set, which is the same case writeTo skips.
     */
    public final int getFill()
    {
        return fill;
    }

    /**
     * Returns the live list, not a copy: items added or removed by a caller are written by
     * writeTo, provided their names match entries 24 to 34 of the table.
     */
    public final List<NamedElement> getChildren()
    {
        return children;
    }
}
