package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.slides.internal.odf.ActionTypes;
import com.aspose.slides.internal.odf.Effect;
import com.aspose.slides.internal.odf.LinkShowConverter;
import com.aspose.slides.internal.odf.Speed;

/**
 * Element that describes an action triggered by a script event.
 *
 * <p>The element may contain a {@link Sound} child element.</p>
 */
public class PresentationEventListener extends ElementBase2 {
    /**
     * The <em>script:event-name</em> attribute: the name of the event that triggers the action.
     */
    private String eventName;
    /**
     * The <em>presentation:action</em> attribute: the action to be performed when the event occurs.
     */
    private int action;
    /**
     * The <em>presentation:effect</em> attribute.
     */
    private int effect;
    /**
     * The <em>presentation:direction</em> attribute.
     */
    private int direction;
    /**
     * The <em>presentation:speed</em> attribute.
     */
    private int speed;
    /**
     * The <em>presentation:start-scale</em> attribute.
     */
    private String startScale;
    /**
     * The <em>xlink:href</em> attribute: a reference to a resource.
     */
    private String href;
    /**
     * The <em>xlink:type</em> attribute.
     */
    private int type;
    /**
     * The <em>xlink:show</em> attribute.
     */
    private int show;
    /**
     * The <em>xlink:actuate</em> attribute.
     */
    private int actuate;
    /**
     * The <em>presentation:verb</em> attribute.
     * The value 4294967295 is the default and is not written.
     */
    private long verb;
    /**
     * Holder of the Sound element.
     */
    private Sound sound;


    /**
     * Default value of the {@link #effect} attribute.
     */
    public static final int DEFAULT_EFFECT = Effect.parse("none");

    /**
     * Default value of the {@link #direction} attribute.
     */
    public static final int DEFAULT_DIRECTION = EffectDirectionNames.fromName("none");

    /**
     * Default value of the {@link #speed} attribute.
     */
    public static final int DEFAULT_SPEED = Speed.parse("medium");

    /**
     * Default value of the {@link #startScale} attribute.
     */
    public static final String DEFAULT_START_SCALE = "100%";

    /**
     * Default value of the {@link #type} attribute.
     */
    public static final int DEFAULT_TYPE = LinkTypeConverter.parse("simple");

    /**
     * Default value of the {@link #show} attribute.
     */
    public static final int DEFAULT_SHOW = 0;

    /**
     * Default value of the {@link #actuate} attribute.
     */
    public static final int DEFAULT_ACTUATE = 0;

    /**
     * Default value of the {@link #verb} attribute; with it the attribute is not written.
     */
    public static final long NO_VERB = 4294967295L;


    /**
     * Parses attributes of the start element.
     *
     * @param reader Xml reader.
     */
    private void parseAttributes(XmlReader reader) {
        // Walks every attribute of the start element. Names not found in EVENT_ATTRIBUTES fall to
        // the default branch and are dropped, so writeElement never writes them back.
        while (reader.moveToNextAttribute()) {
            // Namespace declarations are skipped; they are not event attributes.
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }
            // Case numbers are indexes into EVENT_ATTRIBUTES. Index 0 is the "sound" child element
            // name, so attribute cases start at 1. They must stay in step with the order of that
            // list.
            switch (EVENT_ATTRIBUTES.indexOf(getAttributeName(reader))) {
                case 1:
                    eventName = reader.getValue();
                    break;
                case 2:
                    // Enumerated attributes are stored as int codes taken from their text names;
                    // writeElement turns them back with the matching toName.
                    action = ActionTypes.parse(reader.getValue());
                    break;
                case 3:
                    effect = Effect.parse(reader.getValue());
                    break;
                case 4:
                    direction = EffectDirectionNames.fromName(reader.getValue());
                    break;
                case 5:
                    speed = Speed.parse(reader.getValue());
                    break;
                case 6:
                    startScale = reader.getValue();
                    break;
                case 7:
                    href = reader.getValue();
                    break;
                case 8:
                    type = LinkTypeConverter.parse(reader.getValue());
                    break;
                case 9:
                    show = LinkShowConverter.parse(reader.getValue());
                    break;
                case 10:
                    actuate = ActuateCodec.parse(reader.getValue());
                    break;
                case 11:
                    // The text is parsed as a long and passed through TypeConverter.toUInt32
                    // before it is stored in the long field.
                    verb = TypeConverter.toUInt32(NumberParser.parseLong(reader.getValue()), 11);
                    break;
                default:
                    break;
            }
        }
        // Moves the reader from the last attribute back to the element node. Without this, parse
        // would test isEmptyElement and start reading content from the wrong position.
        reader.moveToElement();
    }

    /**
     * Parses element content.
     *
     * @param reader Xml reader.
     */
    @Override
    protected void readElement(XmlReader reader) {
        // The name is taken before parseAttributes moves the reader onto attributes. The loop
        // below stops at the end tag (node type 15) with this same name.
        String elementName = reader.getName();
        parseAttributes(reader);
        // A self-closing element has no content and no end tag. Reading on would consume the
        // sibling nodes that follow it.
        if (reader.isEmptyElement()) {
            return;
        }
        boolean unparsed = false;
        // After an unhandled child no new read is made; only the end of input is checked.
        while ((unparsed && !reader.isEOF() || reader.read())
                && (reader.getNodeType() != XmlNodeType.EndElement || !StringHelper.areEqual(reader.getName(), elementName))) {
            unparsed = false;
            // Node type 1 is an element start. Text and other non-element nodes are read past and
            // kept nowhere.
            if (reader.getNodeType() == XmlNodeType.Element) {
                // Child element names are looked up in the same map as the attributes. Only index
                // 0, "sound", has a case.
                switch (EVENT_ATTRIBUTES.indexOf(reader.getName())) {
                    case 0:
                        // Sound reads its own child element from the reader. A second <sound>
                        // child replaces the first, unlike createSound, which refuses a second
                        // one.
                        sound = new Sound(reader);
                        continue;
                    default:
                        reader.skip();
                        unparsed = true;
                        continue;
                }
            }
        }
    }

    /**
     * Initializes a new instance of the {@link PresentationEventListener} class.
     *
     * @param reader Xml reader.
     */
    public PresentationEventListener(XmlReader reader) {
        super(reader);
    }

    public PresentationEventListener() {
    }

    /**
     * Sets element defaults.
     */
    @Override
    protected void reset() {
        // Action has no named default constant, so 0 is used; writeElement always writes it.
        // eventName, href and sound are not set here and keep their previous values.
        this.action = 0;
        this.effect = DEFAULT_EFFECT;
        this.direction = DEFAULT_DIRECTION;
        this.speed = DEFAULT_SPEED;
        this.startScale = DEFAULT_START_SCALE;
        this.type = DEFAULT_TYPE;
        this.show = DEFAULT_SHOW;
        this.actuate = DEFAULT_ACTUATE;
        // While verb equals NO_VERB, writeElement leaves presentation:verb out.
        this.verb = NO_VERB;
    }

    /**
     * Creates child element handlers.
     */
    @Override
    protected void initCallbacks() {
        // The creator refuses a second Sound, while the attacher below replaces the current one
        // without any check.
        this.soundCreator = new Sound.Getter() {
            @Override
            public Sound get() {
                return createSound();
            }
        };

        this.soundAttacher = new Sound.Handler() {
            @Override
            public void invoke(Sound value) {
                setSound(value);
            }
        };
    }

    /**
     * Finishes the parsing.
     */
    @Override
    protected void finish() {
    }

    /**
     * Writes the {@link PresentationEventListener}.
     *
     * @param qualifier The qualifier.
     * @param writer The writer.
     * @param elementName Name of the element.
     */
    @Override
    public void writeElement(String qualifier, XmlWriter writer, String elementName) {
        // All attributes are written before the sound child, since attributes cannot follow
        // element content in the writer.
        writer.writeStartElement(qualifier, elementName, (String) null);

        // Event name and action are written unconditionally. Every later attribute is written only
        // when it differs from its default, so default values are not written out as explicit
        // attributes.
        writer.writeAttributeString("script:event-name", eventName);
        writer.writeAttributeString("presentation:action", ActionTypes.format(action));

        if (this.effect != DEFAULT_EFFECT) {
            writer.writeAttributeString("presentation:effect", Effect.format(effect));
        }
        if (this.direction != DEFAULT_DIRECTION) {
            writer.writeAttributeString("presentation:direction", EffectDirectionNames.toName(direction));
        }
        if (this.speed != DEFAULT_SPEED) {
            writer.writeAttributeString("presentation:speed", Speed.format(speed));
        }
        // Compared by string value. "100%" is omitted, but "100.0%" is written even though it may
        // mean the same scale.
        if (!DEFAULT_START_SCALE.equals(startScale)) {
            writer.writeAttributeString("presentation:start-scale", startScale);
        }
        // href has no default value and is written whenever it is non-null.
        if (href != null) {
            writer.writeAttributeString("xlink:href", href);
        }
        if (this.type != DEFAULT_TYPE) {
            writer.writeAttributeString("xlink:type", LinkTypeConverter.format(type));
        }
        if (this.show != DEFAULT_SHOW) {
            writer.writeAttributeString("xlink:show", LinkShowConverter.format(show));
        }
        if (this.actuate != DEFAULT_ACTUATE) {
            writer.writeAttributeString("xlink:actuate", ActuateCodec.format(actuate));
        }
        // Both sides go through the same toUInt32 conversion, so the test compares converted
        // values. A verb of 4294967295 is left out; a verb of 3 writes presentation:verb="3".
        if (TypeConverter.toUInt32(verb, 10) != TypeConverter.toUInt32(NO_VERB, 10)) {
            writer.writeAttributeString("presentation:verb", NumberParser.formatLong(verb));
        }

        // Written last, as a presentation:sound child inside this element.
        if (sound != null) {
            sound.writeElement("presentation", writer, "sound");
        }

        writer.writeEndElement();
    }

    private Sound.Getter soundCreator;
    private Sound.Handler soundAttacher;

    /**
     * Returns interface used to create and get the {@link Sound} element.
     *
     * @return The soundCreator.
     */
    public Sound.Getter getSoundCreator() {
        return this.soundCreator;
    }

    /**
     * Returns interface used to set the {@link Sound} element.
     *
     * @return The soundAttacher.
     */
    public Sound.Handler getSoundAttacher() {
        return this.soundAttacher;
    }



    /**
     * Only one Sound may be created through soundCreator; a second call throws SystemException
     * instead of replacing the existing one. The new instance is stored before it is returned, so
     * the caller fills the same object that writeElement outputs.
     */
    private Sound createSound() {
        if (this.sound != null) {
            throw new SystemException("Only one <sound> element can be added.");
        }
        this.sound = new Sound();
        return this.sound;
    }

    /**
     * Replaces any existing Sound. Passing null removes the sound child from the output.
     */
    private void setSound(Sound value) {
        this.sound = value;
    }

    /**
     * Gets the <em>script:event-name</em> attribute.
     * This attribute indicates the name of the event that triggers the action.
     */
    public String getEventName() {
        return this.eventName;
    }

    /**
     * Sets the <em>script:event-name</em> attribute.
     * This attribute indicates the name of the event that triggers the action.
     *
     * @param value The value to set.
     */
    public void setEventName(String value) {
        this.eventName = value;
    }

    /**
     * Gets the <em>presentation:action</em> attribute.
     * Indicates the action to be performed when the event occurs.
     *
     */
    public int getAction() {
        return this.action;
    }

    /**
     * Sets the <em>presentation:action</em> attribute.
     * Indicates the action to be performed when the event occurs.
     *
     * @param value The value to set.
     */
    public void setAction(int value) {
        this.action = value;
    }

    /**
     * Gets the <em>presentation:effect</em> attribute.
     */
    public int getEffect() {
        return this.effect;
    }

    /**
     * Sets the <em>presentation:effect</em> attribute.
     *
     * @param value The value to set.
     */
    public void setEffect(int value) {
        this.effect = value;
    }

    /**
     * Gets the <em>presentation:direction</em> attribute.
     */
    public int getDirection() {
        return this.direction;
    }

    /**
     * Sets the <em>presentation:direction</em> attribute.
     *
     * @param value The value to set.
     */
    public void setDirection(int value) {
        this.direction = value;
    }

    /**
     * Gets the <em>presentation:speed</em> attribute.
     */
    public int getSpeed() {
        return this.speed;
    }

    /**
     * Sets the <em>presentation:speed</em> attribute.
     *
     * @param value The value to set.
     */
    public void setSpeed(int value) {
        this.speed = value;
    }

    /**
     * Gets the <em>presentation:start-scale</em> attribute.
     */
    public String getStartScale() {
        return this.startScale;
    }

    /**
     * Sets the <em>presentation:start-scale</em> attribute.
     *
     * @param value The value to set.
     */
    public void setStartScale(String value) {
        this.startScale = value;
    }

    /**
     * Gets the <em>xlink:href</em> attribute.
     * This attribute specifies a reference to a resource.
     *
     */
    public String getHref() {
        return this.href;
    }

    /**
     * Sets the <em>xlink:href</em> attribute.
     * This attribute specifies a reference to a resource.
     *
     */
    public void setHref(String value) {
        this.href = value;
    }

    /**
     * Gets the <em>xlink:type</em> attribute.
     */
    public int getType() {
        return this.type;
    }

    /**
     * Sets the <em>xlink:type</em> attribute.
     *
     */
    public void setType(int value) {
        this.type = value;
    }

    /**
     * Gets the <em>xlink:show</em> attribute.
     */
    public int getShow() {
        return this.show;
    }

    /**
     * Sets the <em>xlink:show</em> attribute.
     */
    public void setShow(int value) {
        this.show = value;
    }

    /**
     * Gets the <em>xlink:actuate</em> attribute.
     */
    public int getActuate() {
        return this.actuate;
    }

    /**
     * Sets the <em>xlink:actuate</em> attribute.
     */
    public void setActuate(int value) {
        this.actuate = value;
    }

    /**
     * Gets the <em>presentation:verb</em> attribute.
     * The value 4294967295 is the default and is not written.
     */
    public long getVerb() {
        return this.verb;
    }

    /**
     * Sets the <em>presentation:verb</em> attribute.
     * The value 4294967295 is the default and is not written.
     */
    public void setVerb(long value) {
        this.verb = value;
    }

    /**
     * Gets the {@link Sound} element.
     *
     */
    public Sound getSound() {
        return this.sound;
    }

    /**
     * Used to represent the asynchronous void function which accepts an argument of {@link PresentationEventListener} type.
     */
    public static abstract class EventListenerVoidTask extends MulticastDelegate {
        /**
         * Executes the asynchronous action on an instance of the {@link PresentationEventListener} type.
         *
         * @param eventListener An instance of {@link PresentationEventListener} type.
         */
        public abstract void accept(PresentationEventListener eventListener);

        /**
         * Begins executing the asynchronous action on an instance of the {@link PresentationEventListener} type.
         *
         * @param eventListener An instance of {@link PresentationEventListener} type.
         * @param asyncCallback an optional asynchronous callback, to be called when the current
         *                      {@link EventListenerVoidTask} is complete.
         * @param state A user-provided object that distinguishes this particular invocation from
         *              other invocations.
         * @return AsyncResult that represents the asynchronous operation,
         * which could still be pending.
         */
        public final AsyncResult beginInvoke(final PresentationEventListener eventListener, StreamContext asyncCallback, Object state) {
            // Runs accept on the given listener through AsyncHelper. The final parameter is
            // captured, so the task acts on the instance passed here.
            return AsyncInvoker.beginInvoke(new AsyncCall(this, asyncCallback, state) {
                @Override
                public void invoke() {
                    EventListenerVoidTask.this.accept(eventListener);
                }
            });
        }


        /**
         * Ends the asynchronous operation.
         *
         * @param asyncResult The result of an asynchronous operation.
         */
        public final void endInvoke(AsyncResult asyncResult) {
            // Takes an AsyncResult returned by beginInvoke of this delegate.
            AsyncInvoker.endInvoke(this, asyncResult);
        }
    }

    /**
     * Used to represent the asynchronous void function which accepts an argument of {@link PresentationEventListener} type.
     */
    public static abstract class EventListenerVoidJob extends MulticastDelegate {
        /**
         * Executes the asynchronous action on an instance of the {@link PresentationEventListener} type.
         *
         * @param eventListener An instance of {@link PresentationEventListener} type.
         */
        public abstract void accept(PresentationEventListener eventListener);

        /**
         * Begins executing the asynchronous action on an instance of the {@link PresentationEventListener} type.
         *
         * @param eventListener An instance of {@link PresentationEventListener} type.
         * @param asyncCallback an optional asynchronous callback, to be called when the current
         *                      {@link EventListenerVoidJob} is complete.
         * @param state A user-provided object that distinguishes this particular invocation from
         *              other invocations.
         * @return AsyncResult that represents the asynchronous operation,
         * which could still be pending.
         */
        public final AsyncResult beginInvoke(final PresentationEventListener eventListener, StreamContext asyncCallback, Object state) {
            // Runs accept on the given listener through AsyncHelper. The final parameter is
            // captured, so the task acts on the instance passed here.
            return AsyncInvoker.beginInvoke(new AsyncCall(this, asyncCallback, state) {
                @Override
                public void invoke() {
                    EventListenerVoidJob.this.accept(eventListener);
                }
            });
        }


        /**
         * Ends the asynchronous operation.
         *
         * @param asyncResult The result of an asynchronous operation.
         */
        public final void endInvoke(AsyncResult asyncResult) {
            // Takes an AsyncResult returned by beginInvoke of this delegate.
            AsyncInvoker.endInvoke(this, asyncResult);
        }
    }

    /**
     * Used to represent the asynchronous function which returns an instance of {@link PresentationEventListener} type.
     */
    public static abstract class EventListenerResultTask extends MulticastDelegate {
        /**
         * Computes the asynchronous function.
         *
         */
        public abstract PresentationEventListener compute();

        /**
         * Begins executing the asynchronous function.
         *
         * @param asyncCallback an optional asynchronous callback, to be called when the current
         *                      {@link EventListenerResultTask} is complete.
         * @param state A user-provided object that distinguishes this particular invocation from
         *              other invocations.
         * @return AsyncResult that represents the asynchronous operation,
         * which could still be pending.
         */
        public final AsyncResult beginCompute(StreamContext asyncCallback, Object state) {
            // The value compute returns is stored with pushResult so endCompute can read it back.
            return AsyncInvoker.beginInvoke(new AsyncCall(this, asyncCallback, state) {
                @Override
                public void invoke() {
                    EventListenerResultTask.this.pushResult(EventListenerResultTask.this.compute());
                }
            });
        }


        /**
         * Ends the asynchronous operation.
         *
         * @param asyncResult The result of an asynchronous operation.
         */
        public final PresentationEventListener endCompute(AsyncResult asyncResult) {
            AsyncInvoker.endInvoke(this, asyncResult);
            // Returns the value compute pushed in run, cast back to PresentationEventListener. It
            // is null if compute returned null.
            return (PresentationEventListener) peekResult();
        }
    }

    /**
     * Order matters. Index 0 is the child element "sound" and indexes 1 to 11 are the attributes
     * matched by the case labels in parseAttributes. Inserting an entry shifts every later case.
     */
    private static final StringSwitchMap EVENT_ATTRIBUTES = new StringSwitchMap("sound",
            "script:event-name", "presentation:action", "presentation:effect",
            "presentation:direction", "presentation:speed", "presentation:start-scale",
            "xlink:href", "xlink:type", "xlink:show", "xlink:actuate", "presentation:verb");
}
