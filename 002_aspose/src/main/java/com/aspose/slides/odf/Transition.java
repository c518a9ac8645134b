/*
 * Models a transition element tied to a shape, holding effect, direction, speed, delay, start
 * scale, path id and an optional nested Sound, read from an XML reader and written back out.
 * readElement passes the element's attributes to parseAttributes, then reads each <sound> child
 * into a new Sound and skips any other child. writeElement always writes draw:shape-id, writes
 * each other attribute only when it differs from its default or is set, and then writes the sound
 * as a child. The soundProvider and soundSetter delegates built in initCallbacks let outside code
 * create the single allowed sound or replace it.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.convert.Duration;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.internal.odf.Effect;
import com.aspose.slides.internal.odf.Speed;

public class Transition extends ElementBase2
{
    private String shapeId;
    private int effect;
    private int direction;
    private int speed;

    /**
     * Kept as one Duration instance that parsing, reset and copyDelayTo all target through copyTo
     * instead of reassigning the field; getDelay returns this same instance.
     */
    private Duration delay = new Duration();
    private String startScale;
    private String pathId;
    private Sound sound;

    /**
     * Assigned only in initCallbacks, as is soundSetter below.
     */
    private com.aspose.slides.odf.Sound.Getter soundProvider;

    private com.aspose.slides.odf.Sound.Handler soundSetter;

    /**
     * These defaults come from parsing "none", "none" and "medium" when the class loads;
     * writeElement omits any attribute whose value equals its default.
     */
    public static final int defaultEffect = Effect.parse("none");
    public static final int defaultDirection = EffectDirectionNames.fromName("none");
    public static final int defaultSpeed = Speed.parse("medium");
    public static final Duration defaultDelay = Duration.ZERO.copy();
    public static final String defaultStartScale = "100%";

    /**
     * Shared by child-element and attribute matching: index 0, "sound", is the child element
     * readElement reads, and indices 1 to 7 are the attributes parseAttributes handles.
     */
    private static final com.aspose.slides.ms.lang.NameList attributeNames;

    @Override
    protected void readElement(
            final com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        // The name is kept so the loop stops at this element's end tag.
        final String end = reader.getName();
        parseAttributes(reader);
        // An empty element has no children, so reading stops once its attributes are parsed.
        if (reader.isEmptyElement()) return;

        // Node type 1 is an element, 15 the end of an element.
        for (boolean skipping = false; (skipping && !reader.isEof() || reader.hasNext())
                && !(reader.getNodeType() == XmlNodeType.EndElement && StringHelper.sameName(reader.getName(), end));) {
            // hasNext() is not evaluated while skipping is true and the reader is not at EOF, so
            // the node skip() moved to is tested before the reader moves any further.
            skipping = false;
            switch (reader.getNodeType()) {
                case XmlNodeType.Element:
                    switch (attributeNames.indexOf(reader.getName())) {
                        case 0:
                            // A Sound built on the same reader reads the <sound> child, and the
                            // result takes the place of any sound already stored.
                            sound = new Sound(reader);
                            break;
                        default:
                            reader.skip();
                            skipping = true;
                    }
                    break;
            }
        }
    }

    /**
     * Walks the current element's attributes, passing over a plain xmlns declaration; matched
     * names set their fields and unknown names are ignored. moveToElement then returns the reader
     * to the element so readElement can check isEmptyElement.
     */
    private void parseAttributes(
            final com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        com.aspose.slides.ms.System.Xml.XmlReader traversalReader = reader;
        while (traversalReader.moveToNextAttribute()) {
            if ("xmlns".equals(traversalReader.getAttributeName())) {
                continue;
            }
            switch (attributeNames.indexOf(getAttributeName(reader))) {
                case 1:/*"draw:shape-id"*/
                    shapeId = traversalReader.getValue();
                    break;
                case 2:/*"presentation:effect"*/
                    effect = Effect.parse(traversalReader.getValue());
                    break;
                case 3:/*"presentation:direction"*/
                    // Read with EffectDirectionNames.fromName here and written back with toName in
                    // writeElement.
                    direction = EffectDirectionNames.fromName(traversalReader.getValue());
                    break;
                case 4:/*"presentation:speed"*/
                    speed = Speed.parse(traversalReader.getValue());
                    break;
                case 5:/*"presentation:delay"*/
                    // parseDuration's result is passed to copyTo with the existing delay object as
                    // target, so the field itself is not reassigned.
                    parseDuration(traversalReader.getValue()).copyTo(delay);
                    break;
                case 6:/*"presentation:start-scale"*/
                    startScale = traversalReader.getValue();
                    break;
                case 7:/*"presentation:path-id"*/
                    pathId = traversalReader.getValue();
                    break;
            }
        }
        reader.moveToElement();
    }

    public Transition(
            final com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        super(reader);
    }

    public Transition()
    {
    }

    /**
     * Restores effect, direction, speed, delay and start scale to their defaults; shapeId, pathId
     * and sound are not touched.
     */
    @Override
    protected void reset()
    {
        this.effect = defaultEffect;
        this.direction = defaultDirection;
        this.speed = defaultSpeed;
        defaultDelay.copyTo(this.delay);
        this.startScale = defaultStartScale;
    }

    @Override
    protected void initCallbacks()
    {
        // soundProvider's get() goes through createSound, so it throws once a sound exists, while
        // soundSetter's invoke goes through setSound and replaces any stored sound without a
        // check.
        this.soundProvider = new Sound.Getter()
        {
            @Override
            public com.aspose.slides.odf.Sound get()
            {
                return Transition.this.createSound();
            }
        };
        this.soundSetter = new Sound.Handler()
        {
            @Override
            public void invoke(
                    final com.aspose.slides.odf.Sound value)
            {
                Transition.this.setSound(value);
            }
        };
    }

    @Override
    protected void finish()
    {
    }

    @Override
    public void writeElement(
            final String prefix,
            final com.aspose.slides.ms.System.Xml.XmlWriter writer,
            final String ns)
    {

        writer.writeStartElement(prefix, ns, null);
        // draw:shape-id is written on every call.
        writer.writeAttribute("draw:shape-id",shapeId);
        if (effect != defaultEffect) {
            writer.writeAttribute("presentation:effect",Effect.format(effect));
        }
        if (direction != defaultDirection) {
            writer.writeAttribute("presentation:direction",EffectDirectionNames.toName(direction));
        }
        if (speed != defaultSpeed) {
            writer.writeAttribute("presentation:speed", Speed.format(speed));
        }
        // The default is a copy of Duration.ZERO, so a zero delay is left out; otherwise the
        // attribute gets formatDuration applied to a copy of this.delay.
        if (Duration.notEquals(this.delay, defaultDelay)) {
            writer.writeAttribute("presentation:delay", formatDuration(this.delay.copy()));
        }
        // Compared through "100%".equals(startScale), so a start scale of exactly "100%" is
        // omitted.
        if (!defaultStartScale.equals(startScale)) {
            writer.writeAttribute("presentation:start-scale", startScale);
        }
        // pathId has no default and is written only when it is non-null.
        if (pathId != null) {
            writer.writeAttribute("presentation:path-id",pathId);
        }
        if (this.sound != null) {
            // The sound is written as a child element before this element's end tag.
            this.sound.writeElement("presentation", writer, "sound");
        }
        writer.writeEndElement();
    }

    public Sound.Getter getSoundProvider()
    {
        return this.soundProvider;
    }

    public Sound.Handler getSoundSetter()
    {
        return this.soundSetter;
    }

    /**
     * Allows at most one sound: throws SystemException if a sound is already stored, otherwise
     * creates an empty Sound, stores it and returns it for the caller to fill in.
     */
    private Sound createSound()
    {
        if (sound != null)
            throw new SystemException(("Only one <sound> element can be added."));
        sound = new Sound();
        return sound;
    }

    private void setSound(
            final Sound value)
    {
        this.sound = value;
    }

    public String getShapeId()
    {
        return shapeId;
    }

    public void setShapeId(
            final String value)
    {
        this.shapeId = value;
    }

    public int getEffect()
    {
        return effect;
    }

    public void setEffect(
            final int value)
    {
        this.effect = value;
    }

    public int getSpeed()
    {
        return speed;
    }

    public void setSpeed(int value) {
        speed = value;
    }

    public int getDirection()
    {
        return direction;
    }

    public void setDirection(
            final int value)
    {
        this.direction = value;
    }

    Duration getDelay()
    {
        return this.delay;
    }

    /**
     * Converts the stored Duration with Duration.toSeconds; setDelaySeconds goes the other way,
     * through Duration.fromSeconds and copyDelayTo.
     */
    public double getDelaySeconds()
    {
        return Duration.toSeconds(this.getDelay());
    }

    /**
     * The argument is the source: value.copyTo writes it into this transition's delay.
     */
    void copyDelayTo(
            final Duration value)
    {
        value.copyTo(this.delay);
    }

    public void setDelaySeconds(
            final double value)
    {
        this.copyDelayTo(Duration.fromSeconds(value));
    }

    public String getStartScale()
    {
        return this.startScale;
    }

    public void setStartScale(
            final String value)
    {
        this.startScale = value;
    }

    public String getPathId()
    {
        return this.pathId;
    }

    public void setPathId(
            final String value)
    {
        this.pathId = value;
    }

    public Sound getSound()
    {
        return sound;
    }

    /**
     * Delegate acting on a Transition: beginInvoke runs invoke(sender) through AsyncInvoker, and
     * endInvoke completes it with the AsyncResult.
     */
    public static abstract class Callback extends com.aspose.slides.ms.convert.MulticastDelegate
    {
        public abstract void invoke(
                Transition sender);

        public final com.aspose.slides.ms.convert.AsyncResult beginInvoke(
                final Transition sender,
                final com.aspose.slides.ms.convert.StreamContext mutex,
                final Object state)
        {
            return AsyncInvoker.beginInvoke(
                    new AsyncCall(this, mutex, state)
            {
                @Override
                public void invoke()
                {
                    Callback.this.invoke(sender);
                }
            });
        }

        public final void endInvoke(
                final com.aspose.slides.ms.convert.AsyncResult result)
        {
            AsyncInvoker.endInvoke(this, result);
        }
    }

    /**
     * Delegate producing a Transition: beginGet stores get()'s result with pushResult, and endGet
     * ends the call and returns that value through peekResult, cast to Transition.
     */
    public static abstract class Getter extends com.aspose.slides.ms.convert.MulticastDelegate
    {
        public abstract Transition get();

        public final com.aspose.slides.ms.convert.AsyncResult beginGet(
                final com.aspose.slides.ms.convert.StreamContext mutex,
                final Object state)
        {
            return AsyncInvoker.beginInvoke(
                    new AsyncCall(this, mutex, state)
            {
                @Override
                public void invoke()
                {
                    Getter.this.pushResult(Getter.this.get());
                }
            });
        }

        public final Transition endGet(
                final com.aspose.slides.ms.convert.AsyncResult result)
        {
            AsyncInvoker.endInvoke(this, result);
            return (Transition)(peekResult());
        }
    }

    /**
     * Same shape as Callback: invoke(sender) is started by beginInvoke and finished by endInvoke.
     */
    public static abstract class Handler extends com.aspose.slides.ms.convert.MulticastDelegate
    {
        public abstract void invoke(
                Transition sender);

        public final com.aspose.slides.ms.convert.AsyncResult beginInvoke(
                final Transition sender,
                final com.aspose.slides.ms.convert.StreamContext mutex,
                final Object state)
        {
            return AsyncInvoker.beginInvoke(
                    new AsyncCall(this, mutex, state)
            {
                @Override
                public void invoke()
                {
                    Handler.this.invoke(sender);
                }
            });
        }

        public final void endInvoke(
                final com.aspose.slides.ms.convert.AsyncResult result)
        {
            AsyncInvoker.endInvoke(this, result);
        }
    }

    static {
        // The order here is load-bearing: index 0 is the sound child element, and indices 1 to 7
        // match the case numbers in parseAttributes, which has no case 0.
        attributeNames = new com.aspose.slides.ms.lang.NameList(new String[] {
            "sound", "draw:shape-id",
            "presentation:effect",
            "presentation:direction",
            "presentation:speed",
            "presentation:delay",
            "presentation:start-scale",
            "presentation:path-id" });
    }
}
