/*
 * Holds one animation timing node read from XML: its presentation:, anim: and smil: attributes go
 * into typed fields, and its nested animation elements go into an ordered child list. Reading runs
 * from readElement through readAttributes and then a loop that builds a child object for each
 * recognised start tag. writeElement emits only attributes that differ from their defaults or are
 * non-null, then writes each child in list order. One shared name table drives reading, writing
 * and createChild, which builds empty children by name through the child factory. The timing value
 * is copied into an existing Duration, so reset must have created it before any attribute is read
 * or setTiming is called.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.Duration;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.internal.odf.EndSyncEnum;
import com.aspose.slides.internal.odf.FillEnum;
import com.aspose.slides.internal.odf.FillDefaultEnum;
import com.aspose.slides.internal.odf.NodeTypeEnum;
import com.aspose.slides.internal.odf.PresetClasses;
import com.aspose.slides.internal.odf.RestartEnum;
import com.aspose.slides.internal.odf.RestartDefaultEnum;

public class AnimationNode extends ElementBase2
{
    /**
     * Integer code produced by NodeTypeEnum.parse; writeElement emits presentation:node-type only
     * when it differs from defaultNodeType.
     */
    private int nodeType;
    private String presetId;
    private String presetSubType;
    private int presetClass;
    private String masterElement;
    private String groupId;
    private String animationId;
    private String targetElement;
    private String subItem;
    private String iterateType;
    /**
     * Holds the anim:iterate-interval value. Created once by reset and afterwards only overwritten
     * through copyTo, so the same object stays in place for the life of the node.
     */
    private Duration timing;
    private String begin;
    private String end;
    private String duration;
    private String repeatDuration;
    private String repeatCount;
    private int restart;
    private int restartDefault;
    private int fill;
    private int fillDefault;
    private double accelerate;
    private double decelerate;
    private boolean autoReverse;
    private int endSync;
    /**
     * Children in insertion order, which is also the order writeElement emits them. readElement,
     * createChild and addChild all append here, and reset replaces the list.
     */
    private List<StyleAttribute> children;
    /**
     * Assigned by initCallbacks; until then getChildFactory returns null.
     */
    private StyleAttribute.StyleAttributeSource childFactory;
    public static final int defaultNodeType = NodeTypeEnum.parse("default");
    public static final int defaultPresetClass = PresetClasses.parse("custom");
    /**
     * Shared by every instance. reset copies from it instead of assigning it to timing; otherwise
     * a later setTiming, which writes into timing via copyTo, would alter the default for all
     * nodes.
     */
    public static final Duration defaultTiming = Duration.ZERO.copy();
    public static final int defaultRestart = RestartEnum.parse("default");
    public static final int defaultRestartDefault = RestartDefaultEnum.parse("inherit");
    /**
     * These three defaults are the literal 0 rather than a parsed name, so writeElement omits
     * smil:endsync, smil:fill and smil:fillDefault whenever the field holds code 0.
     */
    public static final int defaultEndSync = 0;
    public static final int defaultFill = 0;
    public static final double defaultAccelerate = 0.0;
    public static final double defaultDecelerate = 0.0;
    public static final boolean defaultAutoReverse = false;
    public static final int defaultFillDefault = 0;
    /**
     * Indices 0 to 10 are child element names, shared by readElement, writeElement and
     * createChild. Indices 11 to 34 are attribute names used only by readAttributes. Inserting or
     * reordering an entry shifts every case number in all four switches.
     */
    private static final StringSwitchMap elementNames = new StringSwitchMap(
            "animate",
            "set",
            "animateMotion",
            "animateColor",
            "animateTransform",
            "transitionFilter",
            "par",
            "seq",
            "iterate",
            "audio",
            "command",
            "presentation:node-type",
            "presentation:preset-id",
            "presentation:preset-sub-type",
            "presentation:preset-class",
            "presentation:master-element",
            "presentation:group-id",
            "anim:id",
            "smil:targetElement",
            "anim:sub-item",
            "anim:iterate-type",
            "anim:iterate-interval",
            "smil:begin",
            "smil:end",
            "smil:dur",
            "smil:repeatDur",
            "smil:repeatCount",
            "smil:restart",
            "smil:restartDefault",
            "smil:fill",
            "smil:fillDefault",
            "smil:accelerate",
            "smil:decelerate",
            "smil:autoReverse",
            "smil:endsync");

    /**
     * Reads attributes first, then consumes child elements until the end tag with the same name as
     * this element, wrapping each recognised child in a StyleAttribute tagged with its element
     * name.
     */
    @Override
    protected void readElement(XmlReader reader)
    {
        String name = reader.getName();
        // readAttributes ends with moveToElement, so the isEmptyElement check below looks at the
        // element itself and not at its last attribute.
        readAttributes(reader);

        // A self-closing element has no end tag. Entering the loop would read past it into the
        // parent's following nodes.
        if (reader.isEmptyElement())
            return;

        // after an unrecognized element the reader is not advanced again
        for (boolean unknown = false; ((unknown == true) && !reader.isEof()) || (reader.read());)
        {
            // node type 15 is the end tag; stop at the end of this element
            if ((reader.getNodeType() == XmlNodeType.EndElement) && StringHelper.areEqual(reader.getName(), name))
                break;

            // Clearing the flag here means the next pass calls read() again unless this node is
            // itself skipped.
            unknown = false;

            // node type 1 is a start tag
            if (reader.getNodeType() == XmlNodeType.Element)
            {
                // Looks the tag name up among table entries 0 to 10. For example, a "par" tag
                // yields index 6 and becomes a ParallelTimeNode stored under the name "par".
                switch (elementNames.indexOf(reader.getName()))
                {
                    case 0:
                        AnimateElement animate = new AnimateElement(reader);
                        children.addItem(StyleAttribute.ofElement("animate", animate));
                        break;
                    case 1:
                        SetElement set = new SetElement(reader);
                        children.addItem(StyleAttribute.ofElement("set", set));
                        break;
                    case 2:
                        AnimateMotionElement animateMotion = new AnimateMotionElement(reader);
                        children.addItem(StyleAttribute.ofElement("animateMotion", animateMotion));
                        break;
                    case 3:
                        AnimationAttributes animateColor = new AnimationAttributes(reader);
                        children.addItem(StyleAttribute.ofElement("animateColor", animateColor));
                        break;
                    case 4:
                        AnimateElement2 animateTransform = new AnimateElement2(reader);
                        children.addItem(StyleAttribute.ofElement("animateTransform", animateTransform));
                        break;
                    case 5:
                        AnimateElement3 transitionFilter = new AnimateElement3(reader);
                        children.addItem(StyleAttribute.ofElement("transitionFilter", transitionFilter));
                        break;
                    case 6:
                        ParallelTimeNode par = new ParallelTimeNode(reader);
                        children.addItem(StyleAttribute.ofElement("par", par));
                        break;
                    case 7:
                        AnimationContainer seq = new AnimationContainer(reader);
                        children.addItem(StyleAttribute.ofElement("seq", seq));
                        break;
                    case 8:
                        // An "iterate" child is another AnimationNode, so this reader recurses and
                        // the tree can nest to any depth.
                        AnimationNode iterate = new AnimationNode(reader);
                        children.addItem(StyleAttribute.ofElement("iterate", iterate));
                        break;
                    case 9:
                        AudioElement audio = new AudioElement(reader);
                        children.addItem(StyleAttribute.ofElement("audio", audio));
                        break;
                    case 10:
                        PresetAnimation command = new PresetAnimation(reader);
                        children.addItem(StyleAttribute.ofElement("command", command));
                        break;
                    // skip consumes the whole unrecognised subtree and already leaves the reader
                    // on the next node, so the flag stops the loop condition from calling read()
                    // and losing that node.
                    default:
                        reader.skip();
                        unknown = true;
                        break;
                }
            }
        }
    }

    /**
     * Walks every attribute of the current element and stores recognised ones. Unrecognised names,
     * including child element names from indices 0 to 10, match no case and are ignored.
     */
    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            // Namespace declarations are not data attributes, so they are kept out of the name
            // lookup.
            if ("xmlns".equals(reader.getPrefix())) continue;

            switch (elementNames.indexOf(getAttributeName(reader)))
            {
                case 11:
                    nodeType = NodeTypeEnum.parse(reader.getValue());
                    break;
                case 12:
                    presetId = reader.getValue();
                    break;
                case 13:
                    presetSubType = reader.getValue();
                    break;
                case 14:
                    presetClass = PresetClasses.parse(reader.getValue());
                    break;
                case 15:
                    masterElement = reader.getValue();
                    break;
                case 16:
                    groupId = reader.getValue();
                    break;
                case 17:
                    animationId = reader.getValue();
                    break;
                case 18:
                    targetElement = reader.getValue();
                    break;
                case 19:
                    subItem = reader.getValue();
                    break;
                case 20:
                    iterateType = reader.getValue();
                    break;
                case 21:
                    // The parsed value is written into the existing timing object, so timing must
                    // already be non-null at this point.
                    parseDuration(reader.getValue()).copyTo(timing);
                    break;
                case 22:
                    begin = reader.getValue();
                    break;
                case 23:
                    end = reader.getValue();
                    break;
                case 24:
                    duration = reader.getValue();
                    break;
                case 25:
                    repeatDuration = reader.getValue();
                    break;
                case 26:
                    repeatCount = reader.getValue();
                    break;
                case 27:
                    restart = RestartEnum.parse(reader.getValue());
                    break;
                case 28:
                    restartDefault = RestartDefaultEnum.parse(reader.getValue());
                    break;
                case 29:
                    fill = FillEnum.parse(reader.getValue());
                    break;
                case 30:
                    fillDefault = FillDefaultEnum.parse(reader.getValue());
                    break;
                case 31:
                    // Values go through parseDouble with no range check, so any number in the
                    // attribute is stored as is.
                    accelerate = parseDouble(reader.getValue());
                    break;
                case 32:
                    decelerate = parseDouble(reader.getValue());
                    break;
                case 33:
                    autoReverse = com.aspose.slides.ms.convert.formula.XmlValueConverter.parseBoolean(reader.getValue());
                    break;
                case 34:
                    endSync = EndSyncEnum.parse(reader.getValue());
                    break;
            }
        }
        // Returns the reader from the last attribute to the element node so the caller can
        // continue with element-level calls.
        reader.moveToElement();
    }

    public AnimationNode(XmlReader reader)
    {
        super(reader);
    }

    /**
     * Used by createChild to make empty children that are then filled through setters.
     */
    public AnimationNode()
    {
    }

    /**
     * Restores every enum, numeric and boolean field to its declared default and starts a fresh,
     * empty child list. String attributes are not touched here, so they keep whatever value they
     * held.
     */
    @Override
    protected void reset()
    {
        // Allocates timing only on the first call. Later calls reuse the object, so any reference
        // already returned by getTiming keeps pointing at this node's value.
        if (timing == null)
            timing = new Duration();
        nodeType = defaultNodeType;
        presetClass = defaultPresetClass;
        defaultTiming.copyTo(timing);
        restart = defaultRestart;
        restartDefault = defaultRestartDefault;
        fill = defaultFill;
        fillDefault = defaultFillDefault;
        accelerate = defaultAccelerate;
        decelerate = defaultDecelerate;
        autoReverse = defaultAutoReverse;
        endSync = defaultEndSync;
        // Replacing the list drops all children gathered before this call.
        children = new List<StyleAttribute>();
    }

    @Override
    protected void initCallbacks()
    {
        // Each createStyle call goes to createChild, which both builds the child and appends it to
        // children.
        childFactory = new StyleAttribute.StyleAttributeSource()
        {
            @Override
            public StyleAttribute createStyle(String name)
            {
                return AnimationNode.this.createChild(name);
            }
        };
    }

    @Override
    protected void finish()
    {
    }

    /**
     * The first argument is the prefix and the third is the local name, which matches how this
     * method passes "anim" and the stored child name when it writes nested nodes.
     */
    @Override
    public void writeElement(String name, XmlWriter writer, String tag)
    {
        writer.writeStartElement(name, tag, null);
        // Attributes equal to their default, or null strings, are left out, so a node that was
        // read without an attribute is written back without it.
        if (nodeType != defaultNodeType)
            writer.writeAttributeString("presentation:node-type", NodeTypeEnum.format(nodeType));
        if (presetId != null)
            writer.writeAttributeString("presentation:preset-id", presetId);
        if (presetSubType != null)
            writer.writeAttributeString("presentation:preset-sub-type", presetSubType);
        if (presetClass != defaultPresetClass)
            writer.writeAttributeString("presentation:preset-class", PresetClasses.format(presetClass));
        if (masterElement != null)
            writer.writeAttributeString("presentation:master-element", masterElement);
        if (groupId != null)
            writer.writeAttributeString("presentation:group-id", groupId);
        if (animationId != null)
            writer.writeAttributeString("anim:id", animationId);
        if (targetElement != null)
            writer.writeAttributeString("smil:targetElement", targetElement);
        if (subItem != null)
            writer.writeAttributeString("anim:sub-item", subItem);
        if (iterateType != null)
            writer.writeAttributeString("anim:iterate-type", iterateType);
        // Default timing is zero, so an iterate interval of zero is never written. Any other value
        // is formatted from a copy of timing.
        if (Duration.notEquals(timing, defaultTiming))
            writer.writeAttributeString("anim:iterate-interval", formatDuration(timing.copy()));
        if (begin != null)
            writer.writeAttributeString("smil:begin", begin);
        if (end != null)
            writer.writeAttributeString("smil:end", end);
        if (duration != null)
            writer.writeAttributeString("smil:dur", duration);
        if (repeatDuration != null)
            writer.writeAttributeString("smil:repeatDur", repeatDuration);
        if (repeatCount != null)
            writer.writeAttributeString("smil:repeatCount", repeatCount);
        if (restart != defaultRestart)
            writer.writeAttributeString("smil:restart", RestartEnum.format(restart));
        if (restartDefault != defaultRestartDefault)
            writer.writeAttributeString("smil:restartDefault", RestartDefaultEnum.format(restartDefault));
        if (fill != defaultFill)
            writer.writeAttributeString("smil:fill", FillEnum.format(fill));
        if (fillDefault != defaultFillDefault)
            writer.writeAttributeString("smil:fillDefault", FillDefaultEnum.format(fillDefault));
        // The comparison is exact on doubles. 0.0 is omitted, and so is -0.0 because it compares
        // equal to 0.0, while a value such as 0.25 is formatted and written.
        if (accelerate != defaultAccelerate)
            writer.writeAttributeString("smil:accelerate", com.aspose.slides.ms.convert.formula.XmlValueConverter.formatDouble(accelerate));
        if (decelerate != defaultDecelerate)
            writer.writeAttributeString("smil:decelerate", com.aspose.slides.ms.convert.formula.XmlValueConverter.formatDouble(decelerate));
        // autoReverse is written only when true, because the default is false.
        if (autoReverse != defaultAutoReverse)
            writer.writeAttributeString("smil:autoReverse", autoReverse ? "true" : "false");
        if (endSync != defaultEndSync)
            writer.writeAttributeString("smil:endsync", EndSyncEnum.format(endSync));

        // Children are written after all attributes because an XmlWriter cannot add attributes
        // once child content has started.
        for (StyleAttribute styleAttribute : (Iterable<StyleAttribute>) children)
        {
            // Dispatches on the stored name through entries 0 to 10. Some types are written with
            // writeContent and others with writeElement. A child whose name is not in that range
            // matches no case and is not written.
            switch (elementNames.indexOf(styleAttribute.getName()))
            {
                case 0:
                    ((AnimateElement) styleAttribute.readValue()).writeContent("anim", writer, styleAttribute.getName());
                    break;
                case 1:
                    ((SetElement) styleAttribute.readValue()).writeElement("anim", writer, styleAttribute.getName());
                    break;
                case 2:
                    ((AnimateMotionElement) styleAttribute.readValue()).writeContent("anim", writer, styleAttribute.getName());
                    break;
                case 3:
                    ((AnimationAttributes) styleAttribute.readValue()).writeElement("anim", writer, styleAttribute.getName());
                    break;
                case 4:
                    ((AnimateElement2) styleAttribute.readValue()).writeElement("anim", writer, styleAttribute.getName());
                    break;
                case 5:
                    ((AnimateElement3) styleAttribute.readValue()).writeElement("anim", writer, styleAttribute.getName());
                    break;
                case 6:
                    ((ParallelTimeNode) styleAttribute.readValue()).writeElement("anim", writer, styleAttribute.getName());
                    break;
                case 7:
                    ((AnimationContainer) styleAttribute.readValue()).writeElement("anim", writer, styleAttribute.getName());
                    break;
                case 8:
                    ((AnimationNode) styleAttribute.readValue()).writeElement("anim", writer, styleAttribute.getName());
                    break;
                case 9:
                    ((AudioElement) styleAttribute.readValue()).writeContent("anim", writer, styleAttribute.getName());
                    break;
                case 10:
                    ((PresetAnimation) styleAttribute.readValue()).writeElement("anim", writer, styleAttribute.getName());
                    break;
            }
        }
        // Closes the element opened at the start, after all children have been emitted inside it.
        writer.writeEndElement();
    }

    /**
     * Exposes the factory built by initCallbacks. Any child it creates is already registered in
     * this node.
     */
    public StyleAttribute.StyleAttributeSource getChildFactory()
    {
        return childFactory;
    }

    /**
     * Builds an empty child for one of the eleven element names, appends it to children and
     * returns it. Because of that append, passing the result to addChild as well would list it
     * twice.
     */
    private StyleAttribute createChild(String name)
    {
        StyleAttribute child;

        switch (elementNames.indexOf(name))
        {
            case 0:
                child = StyleAttribute.ofElement("animate", new AnimateElement());
                break;
            case 1:
                child = StyleAttribute.ofElement("set", new SetElement());
                break;
            case 2:
                child = StyleAttribute.ofElement("animateMotion", new AnimateMotionElement());
                break;
            case 3:
                child = StyleAttribute.ofElement("animateColor", new AnimationAttributes());
                break;
            case 4:
                child = StyleAttribute.ofElement("animateTransform", new AnimateElement2());
                break;
            case 5:
                child = StyleAttribute.ofElement("transitionFilter", new AnimateElement3());
                break;
            case 6:
                child = StyleAttribute.ofElement("par", new ParallelTimeNode());
                break;
            case 7:
                child = StyleAttribute.ofElement("seq", new AnimationContainer());
                break;
            case 8:
                child = StyleAttribute.ofElement("iterate", new AnimationNode());
                break;
            case 9:
                child = StyleAttribute.ofElement("audio", new AudioElement());
                break;
            case 10:
                child = StyleAttribute.ofElement("command", new PresetAnimation());
                break;
            default:
                // Any name outside entries 0 to 10, including an attribute name such as
                // "smil:begin", is rejected with an exception and nothing is appended.
                throw new SystemException(StringHelper.concat("Wrong element: ", name));
        }

        children.addItem(child);
        return child;
    }

    /**
     * Appends without checking the name. A child whose name is outside the element entries is kept
     * in the list but skipped by writeElement.
     */
    public void addChild(StyleAttribute child)
    {
        children.addItem(child);
    }

    public int getNodeType()
    {
        return nodeType;
    }

    public void setNodeType(int value)
    {
        nodeType = value;
    }

    public String getPresetId()
    {
        return presetId;
    }

    public void setPresetId(String value)
    {
        presetId = value;
    }

    public String getPresetSubType()
    {
        return presetSubType;
    }

    public void setPresetSubType(String value)
    {
        presetSubType = value;
    }

    public int getPresetClass()
    {
        return presetClass;
    }

    public void setPresetClass(int value)
    {
        presetClass = value;
    }

    public String getMasterElement()
    {
        return masterElement;
    }

    public void setMasterElement(String value)
    {
        masterElement = value;
    }

    public String getGroupId()
    {
        return groupId;
    }

    public void setGroupId(String value)
    {
        groupId = value;
    }

    public String getAnimationId()
    {
        return animationId;
    }

    public void setAnimationId(String value)
    {
        animationId = value;
    }

    public String getTargetElement()
    {
        return targetElement;
    }

    public void setTargetElement(String value)
    {
        targetElement = value;
    }

    public String getSubItem()
    {
        return subItem;
    }

    public void setSubItem(String value)
    {
        subItem = value;
    }

    public String getIterateType()
    {
        return iterateType;
    }

    public void setIterateType(String value)
    {
        iterateType = value;
    }

    /**
     * Returns the live timing object, not a copy, so changes made through it change this node.
     */
    Duration getTiming()
    {
        return timing;
    }

    public double getTimingSeconds()
    {
        return Duration.toDouble(getTiming());
    }

    /**
     * Writes value into the existing timing object instead of replacing the reference. value must
     * not be null, and timing must already exist.
     */
    void setTiming(Duration value)
    {
        value.copyTo(timing);
    }

    /**
     * Converts seconds to a Duration and stores it through setTiming. For example, 1.5 gives a
     * non-zero interval that writeElement then emits, while 0 makes it equal to defaultTiming so
     * it is omitted.
     */
    public void setTimingSeconds(double value)
    {
        setTiming(Duration.fromDouble(value));
    }

    public String getBegin()
    {
        return begin;
    }

    public void setBegin(String value)
    {
        begin = value;
    }

    public String getEnd()
    {
        return end;
    }

    public void setEnd(String value)
    {
        end = value;
    }

    public String getDuration()
    {
        return duration;
    }

    public void setDuration(String value)
    {
        duration = value;
    }

    public String getRepeatDuration()
    {
        return repeatDuration;
    }

    public void setRepeatDuration(String value)
    {
        repeatDuration = value;
    }

    public String getRepeatCount()
    {
        return repeatCount;
    }

    public void setRepeatCount(String value)
    {
        repeatCount = value;
    }

    public int getRestart()
    {
        return restart;
    }

    public void setRestart(int value)
    {
        restart = value;
    }

    public int getRestartDefault()
    {
        return restartDefault;
    }

    public void setRestartDefault(int value)
    {
        restartDefault = value;
    }

    public int getFill()
    {
        return fill;
    }

    public void setFill(int value)
    {
        fill = value;
    }

    public int getFillDefault()
    {
        return fillDefault;
    }

    public void setFillDefault(int value)
    {
        fillDefault = value;
    }

    public double getAccelerate()
    {
        return accelerate;
    }

    public void setAccelerate(double value)
    {
        accelerate = value;
    }

    public double getDecelerate()
    {
        return decelerate;
    }

    public void setDecelerate(double value)
    {
        decelerate = value;
    }

    public boolean isAutoReverse()
    {
        return autoReverse;
    }

    public void setAutoReverse(boolean value)
    {
        autoReverse = value;
    }

    public int getEndSync()
    {
        return endSync;
    }

    public void setEndSync(int value)
    {
        endSync = value;
    }

    /**
     * Returns the children as an array in list order.
     */
    public StyleAttribute[] getChildren()
    {
        return children.toArray(new StyleAttribute[0]);
    }

    /**
     * Callback that takes a node and returns nothing. beginInvoke wraps the call in an AsyncCall
     * and hands it to AsyncInvoker, and endInvoke must later receive the AsyncResult that
     * beginInvoke returned.
     */
    public static abstract class NodeAction extends MulticastDelegate
    {
        public abstract void invoke(AnimationNode node);

        public final AsyncResult beginInvoke(AnimationNode node, StreamContext ctx, Object state)
        {
            // The anonymous call captures node and forwards it to this delegate's invoke when
            // AsyncInvoker runs it.
            return AsyncInvoker.beginInvoke(new AsyncCall(this, ctx, state)
            {
                @Override
                public void invoke()
                {
                    NodeAction.this.invoke(node);
                }
            });
        }

        public final void endInvoke(AsyncResult ar)
        {
            AsyncInvoker.endInvoke(this, ar);
        }
    }

    /**
     * Same shape and behaviour as NodeAction: a node callback with an asynchronous begin/end pair.
     */
    public static abstract class NodeActionAlt extends MulticastDelegate
    {
        public abstract void invoke(AnimationNode node);

        public final AsyncResult beginInvoke(AnimationNode node, StreamContext ctx, Object state)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, ctx, state)
            {
                @Override
                public void invoke()
                {
                    NodeActionAlt.this.invoke(node);
                }
            });
        }

        public final void endInvoke(AsyncResult ar)
        {
            AsyncInvoker.endInvoke(this, ar);
        }
    }

    /**
     * Callback that produces a node. Its result reaches the caller only through the begin/end
     * pair.
     */
    public static abstract class NodeFunction extends MulticastDelegate
    {
        public abstract AnimationNode invoke();

        public final AsyncResult beginInvoke(StreamContext ctx, Object state)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, ctx, state)
            {
                @Override
                public void invoke()
                {
                    // Stores the produced node with pushResult so endInvoke can read it
                    // afterwards.
                    NodeFunction.this.pushResult(NodeFunction.this.invoke());
                }
            });
        }

        public final AnimationNode endInvoke(AsyncResult ar)
        {
            AsyncInvoker.endInvoke(this, ar);
            // Reads the value stored by pushResult in the asynchronous body, after
            // AsyncInvoker.endInvoke has handled the AsyncResult.
            return (AnimationNode) peekResult();
        }
    }
}
