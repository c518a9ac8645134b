/*
 * Models an ODF animation container element. It reads the element's presentation, anim and smil
 * attributes and its nested animation child elements from an XmlReader, keeps them as typed fields
 * plus a list of named StyleAttribute children, and writes them back with an XmlWriter. One
 * NameIndex table drives every path: indices 0–10 are child element local names and 11–30 are
 * qualified attribute names, and readElement, parseAttributes, writeElement and createChild switch
 * on those fixed positions. A field that holds its default value is left out of the output, so
 * reset must set the same defaults that writeElement compares against. Nested static delegate
 * classes schedule work on a container through AsyncInvoker and finish it later.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.convert.formula.XmlValueConverter;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.internal.odf.EndSyncEnum;
import com.aspose.slides.internal.odf.FillEnum;
import com.aspose.slides.internal.odf.FillDefaultEnum;
import com.aspose.slides.internal.odf.NodeTypeEnum;
import com.aspose.slides.internal.odf.PresetClasses;
import com.aspose.slides.internal.odf.RestartEnum;
import com.aspose.slides.internal.odf.RestartDefaultEnum;

public class AnimationContainer extends ElementBase2
{
    /**
     * The int fields below hold codes produced by the parse methods of the matching enum helper
     * classes, and writeElement turns them back into text with the matching format methods. The
     * String fields keep attribute text unchanged and stay null unless the attribute was read or
     * set.
     */
    private int nodeType;
    private String presetId;
    private String presetSubType;
    private int presetClass;
    private String masterElement;
    private String groupId;
    private String animId;
    private int endSync;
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
    /**
     * Holds children in the order they were read or added. Each entry pairs an element name with
     * the parsed object whose class writeElement expects for that name.
     */
    private List<com.aspose.slides.odf.StyleAttribute> children;
    /**
     * Built in initCallbacks. It hands out new children through createChild, which also appends
     * them to children.
     */
    private com.aspose.slides.odf.StyleAttribute.StyleAttributeSource childFactory;

    @Override
    protected void readElement(XmlReader parser)
    {
        // Keeps the local name so the loop can stop at this element's own end tag.
        String name = parser.getLocalName();
        // Attributes are read before the empty check, so an empty element still gets its
        // attributes.
        parseAttributes(parser);
        if (parser.isEmptyElement())
            return;

        // Set when the current child is not a known animation element. The next loop test then
        // calls skip on it instead of only read, so its content is not taken as children of this
        // container.
        boolean unknownElement = false;
        // reads until the end tag of this element
        while ((unknownElement && !parser.skip() || parser.read())
                && (parser.getNodeType() != XmlNodeType.EndElement || !StringHelper.areEqual(parser.getLocalName(), name)))
        {
            // Cleared on every pass so that only the element just examined decides whether the
            // next test skips.
            unknownElement = false;
            // Text, whitespace and other non-element nodes fall through and are passed over by the
            // next read.
            if (parser.getNodeType() == XmlNodeType.Element) {
                /*
                 *	animation elements:
                 *	anim:animate | anim:set | anim:animateMotion
                 *	anim:animateColor | anim:animateTransform | anim:transitionFilter
                 *	anim:par | anim:seq | anim:iterate | anim:audio | anim:command
                 */
                switch (KNOWN_NAMES.indexOf(parser.getLocalName()))
                {
                    // Each known child is parsed by its own class from the reader positioned on
                    // the child's start tag, then stored under its local name. The case number
                    // must equal the position of that name in KNOWN_NAMES.
                    case 0:
                    {
                        AnimateElement animateElement = new AnimateElement(parser);
                        children.addItem(StyleAttribute.ofElement("animate",
                                animateElement));
                        break;
                    }
                    case 1:
                    {
                        SetElement setElement = new SetElement(parser);
                        children.addItem(StyleAttribute.ofElement("set", setElement));
                        break;
                    }
                    case 2:
                    {
                        AnimateMotionElement animateMotion = new AnimateMotionElement(parser);
                        children.addItem(StyleAttribute.ofElement("animateMotion",
                                animateMotion));
                        break;
                    }
                    case 3:
                    {
                        // animateColor is stored as an AnimationAttributes object, and
                        // writeElement and createChild use the same class for index 3.
                        AnimationAttributes animateColor = new AnimationAttributes(parser);
                        children.addItem(StyleAttribute.ofElement("animateColor",
                                animateColor));
                        break;
                    }
                    case 4:
                    {
                        AnimateElement2 animateTransform = new AnimateElement2(parser);
                        children.addItem(StyleAttribute.ofElement("animateTransform",
                                animateTransform));
                        break;
                    }
                    case 5:
                    {
                        AnimateElement3 transitionFilter = new AnimateElement3(parser);
                        children.addItem(StyleAttribute.ofElement("transitionFilter",
                                transitionFilter));
                        break;
                    }
                    case 6:
                    {
                        ParallelTimeNode parallelTimeNode = new ParallelTimeNode(parser);
                        children.addItem(StyleAttribute.ofElement("par",
                                parallelTimeNode));
                        break;
                    }
                    case 7:
                    {
                        // A nested seq is another AnimationContainer, so sequences are parsed by
                        // recursion into this same class.
                        AnimationContainer sequence = new AnimationContainer(parser);
                        children.addItem(StyleAttribute.ofElement("seq", sequence));
                        break;
                    }
                    case 8:
                    {
                        AnimationNode animationNode = new AnimationNode(parser);
                        children.addItem(StyleAttribute.ofElement("iterate",
                                animationNode));
                        break;
                    }
                    case 9:
                    {
                        AudioElement audioElement = new AudioElement(parser);
                        children.addItem(StyleAttribute.ofElement("audio",
                                audioElement));
                        break;
                    }
                    case 10:
                    {
                        PresetAnimation presetAnimation = new PresetAnimation(parser);
                        children.addItem(StyleAttribute.ofElement("command",
                                presetAnimation));
                        break;
                    }
                    // Any other element lands here, including a local name that happens to equal
                    // an entry at 11–30. Its subtree is skipped on the next loop test.
                    default:
                        unknownElement = true;
                }
            }
        }
    }

    /**
     * Walks every attribute of the current element, maps its name through KNOWN_NAMES and stores
     * the value. Enum-like attributes become int codes, accelerate and decelerate become doubles,
     * and autoReverse becomes a boolean.
     */
    private void parseAttributes(XmlReader parser)
    {
        while (parser.moveToNextAttribute()) {
            // Attributes with the xmlns prefix are namespace declarations, not data of the
            // element.
            if ("xmlns".equals(parser.getPrefix())) {
                continue;
            }

            // Only the qualified names listed at 11–30 are kept. For example, "smil:dur" is index
            // 21 and sets duration. Every other attribute hits default and is dropped, so it is
            // not written out again.
            switch (KNOWN_NAMES.indexOf(getAttributeName(parser))) {
                case 11:
                    nodeType = NodeTypeEnum.parse(parser.getValue());
                    break;
                case 12:
                    presetId = parser.getValue();
                    break;
                case 13:
                    presetSubType = parser.getValue();
                    break;
                case 14:
                    presetClass = PresetClasses.parse(parser.getValue());
                    break;
                case 15:
                    masterElement = parser.getValue();
                    break;
                case 16:
                    groupId = parser.getValue();
                    break;

                case 17:
                    animId = parser.getValue();
                    break;
                case 18:
                    endSync = EndSyncEnum.parse(parser.getValue());
                    break;
                case 19:
                    begin = parser.getValue();
                    break;
                case 20:
                    end = parser.getValue();
                    break;
                case 21:
                    duration = parser.getValue();
                    break;
                case 22:
                    repeatDuration = parser.getValue();
                    break;
                case 23:
                    repeatCount = parser.getValue();
                    break;
                case 24:
                    restart = RestartEnum.parse(parser.getValue());
                    break;
                // default smil:restartDefault = inherit
                case 25:
                    restartDefault =
                            RestartDefaultEnum.parse(parser.getValue());
                    break;
                case 26:
                    fill = FillEnum.parse(parser.getValue());
                    break;
                case 27:
                    fillDefault =
                            FillDefaultEnum.parse(parser.getValue());
                    break;
                // default smil:accelerate = "0"
                case 28:
                    // Example: "0.5" is stored as 0.5 and later written because it differs from
                    // DEFAULT_ACCELERATE. "0" ends up equal to the default and is not written.
                    accelerate = parseDouble(parser.getValue());
                    break;
                // default smil:decelerate = "0"
                case 29:
                    decelerate = parseDouble(parser.getValue());
                    break;
                // default smil:autoReverse = "false"
                case 30:
                    // Example: "false" gives the default value, so a round trip drops the
                    // attribute, while "true" is written back as "true".
                    autoReverse = XmlValueConverter.parseBoolean(parser.getValue());
                    break;
                default:
                    break;
            }
        }
        // Moves the reader back from the last attribute to the element node. The isEmptyElement
        // test and the reads in readElement then start from the element itself.
        parser.moveToElement();
    }

    /**
     * These defaults are used both by reset and by writeElement, and a field equal to its default
     * is left out of the output. Changing a constant therefore changes what gets written, not only
     * the starting value.
     */
    public static final int DEFAULT_NODE_TYPE =
            NodeTypeEnum.parse("default");
    public static final int CUSTOM_PRESET_CLASS =
            PresetClasses.parse("custom");
    public static final int DEFAULT_END_SYNC = 0;
    public static final int DEFAULT_RESTART =
            RestartEnum.parse("default");
    public static final int INHERIT_RESTART_DEFAULT =
            RestartDefaultEnum.parse("inherit");
    public static final int DEFAULT_FILL = 0;
    public static final int DEFAULT_FILL_DEFAULT = 0;
    public static final double DEFAULT_ACCELERATE = 0.0;
    public static final double DEFAULT_DECELERATE = 0.0;
    public static final boolean DEFAULT_AUTO_REVERSE = false;

    /**
     * Positions are part of the contract. The switches in readElement, parseAttributes,
     * writeElement and createChild use literal indices, so inserting or reordering an entry shifts
     * every case after it. Entries 0–10 are matched against getLocalName, entries 11–30 against
     * the prefixed attribute name.
     */
    private static final NameIndex KNOWN_NAMES = new NameIndex(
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
            "smil:endsync",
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
            "smil:autoReverse"
    );

    /**
     * Passes the reader on to the ElementBase2 constructor. No field is set here directly.
     */
    public AnimationContainer(XmlReader parser)
    {
        super(parser);
    }

    /**
     * createChild uses this constructor to make a new, unparsed seq child.
     */
    public AnimationContainer()
    {
    }

    /**
     * Sets each int, double and boolean field to the value writeElement treats as absent, and
     * starts a new empty children list. String fields are not touched here, so null is what marks
     * them as absent.
     */
    @Override
    protected void reset()
    {
        nodeType = DEFAULT_NODE_TYPE;
        presetClass = CUSTOM_PRESET_CLASS;
        endSync = DEFAULT_END_SYNC;
        restart = DEFAULT_RESTART;
        restartDefault = INHERIT_RESTART_DEFAULT;
        fill = DEFAULT_FILL;
        fillDefault = DEFAULT_FILL_DEFAULT;
        accelerate = DEFAULT_ACCELERATE;
        decelerate = DEFAULT_DECELERATE;
        autoReverse = DEFAULT_AUTO_REVERSE;
        children = new List<com.aspose.slides.odf.StyleAttribute>();
    }

    @Override
    protected void initCallbacks()
    {
        // An anonymous adapter whose createStyle calls createChild. Every child it creates is
        // therefore already in children when it is returned.
        childFactory = new StyleAttribute.StyleAttributeSource()
        {
            @Override
            public StyleAttribute createStyle(String name)
            {
                return createChild(name);
            }
        };
    }

    /**
     * No work is needed after the attributes and children have been read.
     */
    @Override
    protected void finish() { }

    /**
     * Writes the start tag, then each non-default attribute in a fixed order, then every child,
     * then the end tag. Example: a container with only begin set to "0s" and autoReverse true
     * writes smil:begin="0s" and smil:autoReverse="true" and nothing else.
     */
    @Override
    public void writeElement(String key, XmlWriter writer, String elementName)
    {
        // key goes in as the first argument of writeStartElement, elementName is the local name,
        // and the namespace argument is null.
        writer.writeStartElement(key, elementName, null);
        // Each attribute is written only when its field differs from its default constant (for
        // enum codes and numbers) or is not null (for strings).
        if (nodeType != DEFAULT_NODE_TYPE)
            writer.writeAttributeString("presentation:node-type",
                    NodeTypeEnum.format(nodeType));
        if (presetId != null)
            writer.writeAttributeString("presentation:preset-id", presetId);
        if (presetSubType != null)
            writer.writeAttributeString("presentation:preset-sub-type",
                    presetSubType);
        if (presetClass != CUSTOM_PRESET_CLASS)
            writer.writeAttributeString("presentation:preset-class",
                    PresetClasses.format(presetClass));
        if (masterElement != null)
            writer.writeAttributeString("presentation:master-element", masterElement);
        if (groupId != null)
            writer.writeAttributeString("presentation:group-id", groupId);
        if (animId != null)
            writer.writeAttributeString("anim:id", animId);
        if (endSync != DEFAULT_END_SYNC)
            writer.writeAttributeString("smil:endsync",
                    EndSyncEnum.format(endSync));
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
        if (restart != DEFAULT_RESTART)
            writer.writeAttributeString("smil:restart",
                    RestartEnum.format(restart));
        if (restartDefault != INHERIT_RESTART_DEFAULT)
            writer.writeAttributeString("smil:restartDefault",
                    RestartDefaultEnum.format(restartDefault));
        if (fill != DEFAULT_FILL)
            writer.writeAttributeString("smil:fill", FillEnum.format(fill));
        if (fillDefault != DEFAULT_FILL_DEFAULT)
            writer.writeAttributeString("smil:fillDefault",
                    FillDefaultEnum.format(fillDefault));
        // The comparison is exact, so 0.0 is omitted while any other double, even a very small
        // one, is formatted with XmlValueConverter.formatDouble.
        if (accelerate != DEFAULT_ACCELERATE)
            writer.writeAttributeString("smil:accelerate", XmlValueConverter.formatDouble(accelerate));
        if (decelerate != DEFAULT_DECELERATE)
            writer.writeAttributeString("smil:decelerate", XmlValueConverter.formatDouble(decelerate));
        if (autoReverse != DEFAULT_AUTO_REVERSE)
            writer.writeAttributeString("smil:autoReverse", autoReverse ? "true" : "false");
        // Children are written in list order. The name of each child selects the cast, so the
        // value stored with a name must be of the class paired with it here, or the cast throws
        // ClassCastException. Names that match no case produce no output.
        for (final StyleAttribute child : children)
        {
            switch (KNOWN_NAMES.indexOf(child.getName()))
            {
                // Every child is written with the anim key and its stored name. A "seq" child
                // recurses into this same method.
                case 0:
                    ((AnimateElement)child.readValue()).writeElement(
                            "anim", writer, child.getName());
                    break;
                case 2:
                    ((AnimateMotionElement)child.readValue()).writeElement(
                            "anim", writer, child.getName());
                    break;
                case 3:
                    ((AnimationAttributes)child.readValue()).writeElement(
                            "anim", writer, child.getName());
                    break;
                case 1:
                    ((SetElement)child.readValue()).writeElement(
                            "anim", writer, child.getName());
                    break;
                case 4:
                    ((AnimateElement2)child.readValue()).writeElement(
                            "anim", writer, child.getName());
                    break;
                case 5:
                    ((AnimateElement3)child.readValue()).writeElement(
                            "anim", writer, child.getName());
                    break;
                case 6:
                    ((ParallelTimeNode)child.readValue()).writeElement(
                            "anim", writer, child.getName());
                    break;
                case 7:
                    ((AnimationContainer)child.readValue()).writeElement(
                            "anim", writer, child.getName());
                    break;
                case 8:
                    ((AnimationNode)child.readValue()).writeElement(
                            "anim", writer, child.getName());
                    break;
                case 9:
                    ((AudioElement)child.readValue()).writeElement(
                            "anim", writer, child.getName());
                    break;
                case 10:
                    ((PresetAnimation)child.readValue()).writeElement(
                            "anim", writer, child.getName());
                    break;
                default:
                    break;
            }
        }
        // Closes this element only after all children, so they nest inside it.
        writer.writeEndElement();
    }

    /**
     * Children created through this factory are already appended. Passing them to addChild as well
     * would list them twice.
     */
    public com.aspose.slides.odf.StyleAttribute.StyleAttributeSource getChildFactory()
    {
        return childFactory;
    }

    /**
     * Maps a child element name to a new, unparsed object of the matching class, wraps it under
     * the same name, and appends it before returning it.
     */
    private com.aspose.slides.odf.StyleAttribute createChild(String name)
    {
        StyleAttribute child;
        switch (KNOWN_NAMES.indexOf(name))
        {
            case 0:
                child = StyleAttribute.ofElement("animate",
                        new AnimateElement());
                break;
            case 2:
                child = StyleAttribute.ofElement("animateMotion",
                        new AnimateMotionElement());
                break;
            case 3:
                child = StyleAttribute.ofElement("animateColor",
                        new AnimationAttributes());
                break;
            case 1:
                child = StyleAttribute.ofElement("set", new SetElement());
                break;
            case 4:
                child = StyleAttribute.ofElement("animateTransform",
                        new AnimateElement2());
                break;
            case 5:
                child = StyleAttribute.ofElement("transitionFilter",
                        new AnimateElement3());
                break;
            case 6:
                child = StyleAttribute.ofElement("par",
                        new ParallelTimeNode());
                break;
            case 7:
                child = StyleAttribute.ofElement("seq",
                        new AnimationContainer());
                break;
            case 8:
                child = StyleAttribute.ofElement("iterate",
                        new AnimationNode());
                break;
            case 9:
                child = StyleAttribute.ofElement("audio",
                        new AudioElement());
                break;
            case 10:
                child = StyleAttribute.ofElement("command",
                        new PresetAnimation());
                break;
            // Any name that matches no case, including attribute names from 11–30, raises
            // SystemException with the name in the message, and nothing is appended.
            default:
                throw new SystemException(
                        StringHelper.concat("Wrong element: ", name));
        }
        children.addItem(child);
        return child;
    }

    /**
     * Appends without checking the name or looking for duplicates. A child whose name matches no
     * case in writeElement is kept in the list but never written.
     */
    public void addChild(com.aspose.slides.odf.StyleAttribute child)
    {
        children.addItem(child);
    }

    public int getNodeType()
    {
        return nodeType;
    }

    /**
     * Takes a code from NodeTypeEnum. DEFAULT_NODE_TYPE means presentation:node-type is omitted
     * when writing.
     */
    public void setNodeType(int value)
    {
        nodeType = value;
    }

    public String getPresetId()
    {
        return presetId;
    }

    /**
     * Stored as given. null leaves presentation:preset-id out of the output.
     */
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

    /**
     * Takes a code from PresetClasses. CUSTOM_PRESET_CLASS means the attribute is omitted when
     * writing.
     */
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

    public String getAnimId()
    {
        return animId;
    }

    public void setAnimId(String value)
    {
        animId = value;
    }

    public int getEndSync()
    {
        return endSync;
    }

    /**
     * Takes a code from EndSyncEnum. DEFAULT_END_SYNC means smil:endsync is not written.
     */
    public void setEndSync(int value)
    {
        endSync = value;
    }

    public String getBegin()
    {
        return begin;
    }

    /**
     * The text is stored without checking its syntax, and written as smil:begin when not null.
     */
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

    /**
     * Takes a code from RestartEnum. DEFAULT_RESTART leaves smil:restart out of the output.
     */
    public void setRestart(int value)
    {
        restart = value;
    }

    public int getRestartDefault()
    {
        return restartDefault;
    }

    /**
     * INHERIT_RESTART_DEFAULT leaves smil:restartDefault out of the output.
     */
    public void setRestartDefault(int value)
    {
        restartDefault = value;
    }

    public int getFill()
    {
        return fill;
    }

    /**
     * Takes a code from FillEnum. DEFAULT_FILL leaves smil:fill out of the output.
     */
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

    /**
     * Any value other than exactly 0.0 is written as smil:accelerate.
     */
    public void setAccelerate(double value)
    {
        accelerate = value;
    }

    public double getDecelerate()
    {
        return decelerate;
    }

    /**
     * Any value other than exactly 0.0 is written as smil:decelerate.
     */
    public void setDecelerate(double value)
    {
        decelerate = value;
    }

    public boolean isAutoReverse()
    {
        return autoReverse;
    }

    /**
     * Only true is written, since false is the default.
     */
    public void setAutoReverse(boolean value)
    {
        autoReverse = value;
    }

    public com.aspose.slides.odf.StyleAttribute[] getChildren()
    {
        return children.toArray(new StyleAttribute[0]);
    }

    /**
     * Delegate for an action on a container. schedule wraps apply in an AsyncCall and hands it to
     * AsyncInvoker.beginInvoke. The AsyncResult it returns is later given to complete, which calls
     * endInvoke.
     */
    public static abstract class ElementInvoker extends MulticastDelegate
    {
        abstract public void apply(AnimationContainer element);

        final public com.aspose.slides.ms.convert.AsyncResult schedule(final AnimationContainer element,
                                                           final StreamContext context, final Object userData)
        {
            return AsyncInvoker.beginInvoke(
                    new AsyncCall(this, context, userData) {
                        @Override
                        public void invoke() { ElementInvoker.this.apply(element); }
                    });
        }

        final public void complete(com.aspose.slides.ms.convert.AsyncResult task)
        {
            AsyncInvoker.endInvoke(this, task);
        }
    }

    /**
     * Has the same shape as ElementInvoker: apply runs through AsyncInvoker and the work is
     * finished with complete on the returned AsyncResult.
     */
    public static abstract class ElementHandler extends MulticastDelegate
    {
        abstract public void apply(AnimationContainer element);

        final public com.aspose.slides.ms.convert.AsyncResult schedule(final AnimationContainer element,
                                                           final StreamContext context, final Object userData)
        {
            return AsyncInvoker.beginInvoke(
                    new AsyncCall(this, context, userData) {
                        @Override
                        public void invoke() { ElementHandler.this.apply(element); }
                    });
        }

        final public void complete(com.aspose.slides.ms.convert.AsyncResult task)
        {
            AsyncInvoker.endInvoke(this, task);
        }
    }

    /**
     * Delegate that builds a container. The scheduled call stores the result of produce with
     * pushResult, and awaitResult reads it back.
     */
    public static abstract class ElementProvider extends MulticastDelegate
    {
        abstract public AnimationContainer produce();

        final public com.aspose.slides.ms.convert.AsyncResult schedule(final StreamContext context,
                                                           final Object userData)
        {
            return AsyncInvoker.beginInvoke(
                    new AsyncCall(this, context, userData) {
                        @Override
                        public void invoke() { ElementProvider.this.pushResult(ElementProvider.this.produce()); }
                    });
        }

        /**
         * Call this with the AsyncResult from schedule. endInvoke is called before peekResult
         * reads the pushed value and casts it to AnimationContainer.
         */
        final public AnimationContainer awaitResult(com.aspose.slides.ms.convert.AsyncResult task)
        {
            AsyncInvoker.endInvoke(this, task);
            return (AnimationContainer)peekResult();
        }
    }
}
