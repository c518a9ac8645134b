/*
 * Represents one slide transition. readAttributes fills the shape id, effect, direction, speed,
 * delay, start scale and path id from attributes, readElement keeps the last sound child, and
 * writeElement writes them back. Effect, direction and speed are held as integer codes from
 * Effect, EffectDirectionNames and Speed and are formatted back to text on writing, each only when
 * it differs from its DEFAULT_ constant. The sound can be set three ways: parsed from a child
 * element, created through the factory built in initCallbacks, or handed in through the callback.
 * Only the factory path refuses a second sound.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.Duration;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.internal.odf.Effect;
import com.aspose.slides.internal.odf.Speed;

public class SlideTransition extends ElementBase2 {
    private String shapeId;
    private int effect;
    private int direction;
    private int speed;
    /**
     * Created here, unlike the other fields, and never reassigned, so copyTo into delay works even
     * before reset has run.
     */
    private Duration delay = new Duration();
    private String startScale;
    private String pathId;
    private Sound sound;
    /**
     * Both stay null until initCallbacks assigns them.
     */
    private Sound.Getter soundFactory;
    private Sound.Handler soundCallback;

    public static final int DEFAULT_EFFECT = Effect.parse("none");
    public static final int DEFAULT_DIRECTION = EffectDirectionNames.fromName("none");
    public static final int DEFAULT_SPEED = Speed.parse("medium");
    public static final Duration DEFAULT_DELAY = Duration.ZERO.copy();
    /**
     * Kept as text and compared with equals in writeElement rather than parsed.
     */
    public static final String DEFAULT_START_SCALE = "100%";

    /**
     * Index 0 is the child element name sound and indexes 1 to 7 are attributes; the case numbers
     * below depend on this order.
     */
    private static final StringSwitchMap ATTRIBUTE_NAMES = new StringSwitchMap("sound",
            "draw:shape-id",
            "presentation:effect",
            "presentation:direction",
            "presentation:speed",
            "presentation:delay",
            "presentation:start-scale",
            "presentation:path-id");

    @Override
    protected void readElement(XmlReader reader) {
        String parentName = reader.getName();
        int depth = 0;
        readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }
        // Reads child nodes until the end element (node type 15) that matches this element's name.
        while ((depth != 0 && !reader.skip() || reader.read())
                && (reader.getNodeType() != XmlNodeType.EndElement || !StringHelper.areEqual(reader.getName(), parentName)))
        {
            depth = 0;
            if (reader.getNodeType() == XmlNodeType.Element) {
                // Lookup uses the full name from getName(), so only a child named exactly sound,
                // with no prefix, is parsed; every other child is skipped.
                switch (ATTRIBUTE_NAMES.indexOf(reader.getName())) {
                    case 0:
                        // A later sound child replaces an earlier one without the check that
                        // createSound makes.
                        sound = new Sound(reader);
                        break;
                    default:
                        depth = 1;
                        break;
                }
            }
        }
    }

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }

            // Index 0 belongs to the sound child, so it has no case; unmatched attribute names
            // fall through and leave their fields unchanged.
            switch (ATTRIBUTE_NAMES.indexOf(getAttributeName(reader))) {
                case 1:
                    shapeId = reader.getValue();
                    break;
                case 2:
                    effect = Effect.parse(reader.getValue());
                    break;
                case 3:
                    direction = EffectDirectionNames.fromName(reader.getValue());
                    break;
                case 4:
                    speed = Speed.parse(reader.getValue());
                    break;
                case 5:
                    // The parsed value is copied into the delay object that already exists.
                    parseDuration(reader.getValue()).copyTo(delay);
                    break;
                case 6:
                    startScale = reader.getValue();
                    break;
                case 7:
                    pathId = reader.getValue();
                    break;
            }

        }

        // Returns the reader to the element so that readElement's empty check and child loop start
        // from it.
        reader.moveToElement();
    }

    /**
     * Creates a new instance.
     */
    public SlideTransition(XmlReader reader) {
        super(reader);
    }

    /**
     * Creates a new instance.
     */
    public SlideTransition() {
    }

    @Override
    protected void reset() {
        // shapeId, pathId and sound are not touched here, so they keep any earlier value.
        effect = DEFAULT_EFFECT;
        direction = DEFAULT_DIRECTION;
        speed = DEFAULT_SPEED;
        // Written into delay with copyTo, so delay never becomes the same object as the shared
        // DEFAULT_DELAY.
        DEFAULT_DELAY.copyTo(delay);
        startScale = DEFAULT_START_SCALE;
    }

    @Override
    protected void initCallbacks() {
        // The factory path goes through createSound, which throws if a sound is already set.
        soundFactory = new Sound.Getter() {
            @Override
            public Sound get() {
                return createSound();
            }
        };

        // The callback replaces any current sound without a check and can also set it to null.
        soundCallback = new Sound.Handler() {
            @Override
            public void invoke(Sound value) {
                setSound(value);
            }
        };
    }

    @Override
    protected void finish() {
    }

    /**
     * Only draw:shape-id is written on every call; the other attributes appear only when they
     * differ from their defaults or are non-null, so a speed equal to Speed.parse("medium") is
     * left out, for example.
     */
    @Override
    public void writeElement(String ns, XmlWriter writer, String name) {
        writer.writeStartElement(ns, name, null);

        writer.writeAttributeString("draw:shape-id", shapeId);

        if (effect != DEFAULT_EFFECT) {
            writer.writeAttributeString("presentation:effect", Effect.format(effect));
        }

        if (direction != DEFAULT_DIRECTION) {
            writer.writeAttributeString("presentation:direction", EffectDirectionNames.toName(direction));
        }

        if (speed != DEFAULT_SPEED) {
            writer.writeAttributeString("presentation:speed", Speed.format(speed));
        }

        if (Duration.notEquals(delay, DEFAULT_DELAY)) {
            writer.writeAttributeString("presentation:delay", formatDuration(delay.copy()));
        }

        if (!DEFAULT_START_SCALE.equals(startScale)) {
            writer.writeAttributeString("presentation:start-scale", startScale);
        }

        if (pathId != null) {
            writer.writeAttributeString("presentation:path-id", pathId);
        }

        // The sound is written last, after all attributes, as a sound child in the presentation
        // namespace.
        if (sound != null) {
            sound.writeElement("presentation", writer, "sound");
        }

        writer.writeEndElement();
    }

    public Sound.Getter getSoundFactory() {
        return soundFactory;
    }

    public Sound.Handler getSoundCallback() {
        return soundCallback;
    }

    /**
     * Allows one sound only: a second factory call throws SystemException, while a first call
     * stores and returns a new empty Sound for the caller to fill in.
     */
    private Sound createSound() {
        if (sound != null) {
            throw new com.aspose.slides.ms.convert.SystemException("Only one <sound> element can be added.");
        }

        sound = new Sound();
        return sound;
    }

    private void setSound(Sound value) {
        sound = value;
    }

    public String getShapeId() {
        return shapeId;
    }

    public void setShapeId(String shapeId) {
        this.shapeId = shapeId;
    }

    public int getEffect() {
        return effect;
    }

    public void setEffect(int effect) {
        this.effect = effect;
    }

    public int getDirection() {
        return direction;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }

    public int getSpeed() {
        return speed;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    /**
     * Returns the live delay object, so changes to it change this transition.
     */
    Duration getDelayValue() {
        return delay;
    }

    public double getDelaySeconds() {
        return Duration.toSeconds(getDelayValue());
    }

    /**
     * Copies into delay rather than keeping the argument, so delay stays the object created with
     * this instance.
     */
    void setDelayValue(Duration value) {
        value.copyTo(delay);
    }

    /**
     * For example, setDelaySeconds(1.5) copies a Duration built from 1.5 seconds into delay;
     * because it differs from the zero default, presentation:delay is written.
     */
    public void setDelaySeconds(double value) {
        setDelayValue(Duration.fromSeconds(value));
    }

    public String getStartScale() {
        return startScale;
    }

    public void setStartScale(String startScale) {
        this.startScale = startScale;
    }

    public String getPathId() {
        return pathId;
    }

    public void setPathId(String pathId) {
        this.pathId = pathId;
    }

    public Sound getSound() {
        return sound;
    }

    public static abstract class TransitionAction extends MulticastDelegate {
        public abstract void invoke(SlideTransition transition);

        /**
         * Starts invoke(transition) through AsyncInvoker; the returned AsyncResult must be given
         * to endInvoke to complete it.
         */
        public final AsyncResult beginInvoke(final SlideTransition transition, StreamContext scheduler, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, scheduler, state)
            {
                @Override
                public void invoke()
                {
                    TransitionAction.this.invoke(transition);
                }
            });
        }

        public final void endInvoke(AsyncResult taskBase) {
            AsyncInvoker.endInvoke(this, taskBase);
        }
    }

    public static abstract class TransitionCallback extends MulticastDelegate {
        public abstract void invoke(SlideTransition transition);

        public final AsyncResult beginInvoke(final SlideTransition transition, StreamContext scheduler, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, scheduler, state)
            {
                @Override
                public void invoke()
                {
                    TransitionCallback.this.invoke(transition);
                }
            });
        }

        public final void endInvoke(AsyncResult taskBase) {
            AsyncInvoker.endInvoke(this, taskBase);
        }
    }

    public static abstract class TransitionFactory extends MulticastDelegate {
        public abstract SlideTransition invoke();

        public final AsyncResult beginInvoke(StreamContext scheduler, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, scheduler, state)
            {
                @Override
                public void invoke()
                {
                    // Stores the created transition with pushResult so that endInvoke can return
                    // it through peekResult.
                    TransitionFactory.this.pushResult(TransitionFactory.this.invoke());
                }
            });
        }

        public final SlideTransition endInvoke(AsyncResult taskBase) {
            AsyncInvoker.endInvoke(this, taskBase);
            return (SlideTransition) peekResult();
        }
    }
}
