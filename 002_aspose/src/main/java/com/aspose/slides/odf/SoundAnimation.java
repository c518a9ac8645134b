/*
 * Models an element with a shape id, a colour and a single nested sound, and reads them from and
 * writes them to XML. Attribute lookup and child lookup share one name index: position 0 is the
 * sound child element, and positions 1 and 2 are the two attributes. A Sound can come from
 * parsing, from the factory built in initCallbacks, which refuses a second one, or from the
 * consumer, which replaces it outright. writeElement emits both attributes and then the sound, if
 * there is one.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.internal.conversion.NameIndex;

public class SoundAnimation extends ElementBase2
{
    private String shapeId;
    private String color;
    private Sound sound;
    /**
     * Both callbacks stay null until initCallbacks() runs, and the getters return whatever is
     * stored at that moment.
     */
    private Sound.Getter soundFactory;
    private Sound.Handler soundConsumer;
    
    /**
     * A mixed index: "sound" is matched only as an element name and the two draw: names only as
     * attribute names. A draw:shape-id child element or a sound attribute is therefore ignored.
     */
    private static final NameIndex ATTRIBUTE_NAMES = new NameIndex(
        "sound", "draw:shape-id", "draw:color");

    @Override
    protected void readElement(XmlReader reader)
    {
        final String elementName = reader.getName();
        readAttributes(reader);
        // An empty element has no content and no end tag to look for.
        if (reader.isEmptyElement()) return;
        boolean unknownElement = false;
        // Reads child nodes until the end tag (node type 15) of this element.
        while ((unknownElement && !reader.skip() || reader.read())
                && (reader.getNodeType() != XmlNodeType.EndElement || !StringExtensions.areEqual(reader.getName(), elementName)))
        {
            // Cleared on each pass so that only the element just met is skipped.
            unknownElement = false;
            if (reader.getNodeType() == XmlNodeType.Element)
            {
                switch (ATTRIBUTE_NAMES.indexOf(reader.getName()))
                {
                    case 0:
                        // The Sound constructor reads from the current position. A second sound
                        // child replaces the first here, without the check that createSound
                        // applies.
                        sound = new Sound(reader);
                        break;
                    default:
                        // Other children, including ones named like the two attributes, are
                        // skipped with their subtree on the next loop test.
                        unknownElement = true;
                        break;
                }
            }
        }
    }
    
    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            // Namespace declarations are passed over before the lookup.
            if ("xmlns".equals(reader.getPrefix()))
            {
                continue;
            }
            
            final String attrName = getAttributeName(reader);
            
            switch (ATTRIBUTE_NAMES.indexOf(attrName))
            {
                // Index 0 has no case here, so an attribute named sound is dropped.
                case 1:
                    shapeId = reader.getValue();
                    break;
                case 2:
                    color = reader.getValue();
                    break;
            }
        }
        // Returns the reader to the element node, so readElement's isEmptyElement check applies to
        // the element and not to the last attribute.
        reader.moveToElement();
    }
    
    
    public SoundAnimation(XmlReader reader)
    {
        super(reader);
    }

    public SoundAnimation()
    {
    }

    @Override
    protected void reset()
    {}
    
    @Override
    protected void initCallbacks()
    {
        // The factory goes through createSound and the consumer through setSound, so the two paths
        // differ: the first refuses a second sound, while the second overwrites.
        soundFactory = new Sound.Getter()
        {
            @Override
            public Sound get()
            {
                return createSound();
            }
        };
        soundConsumer = new Sound.Handler()
        {
            @Override
            public void invoke(Sound sound)
            {
                setSound(sound);
            }
        };
    }
    
    @Override
    protected void finish()
    {
    }
    
    @Override
    public void writeElement(String prefix, XmlWriter writer, String elementName)
    {
        writer.writeStartElement(prefix, elementName, null);

        // Both draw: attributes are written every time, even when null. The sound is written only
        // when present, with the presentation prefix and the fixed name sound.
        writer.writeAttributeString("draw:shape-id", shapeId);
        writer.writeAttributeString("draw:color", color);
        
        if(sound != null)
            sound.writeElement("presentation", writer, "sound");
        
        writer.writeEndElement();
    }

    public Sound.Getter getSoundFactory()
    {
        return soundFactory;
    }

    public Sound.Handler getSoundConsumer()
    {
        return soundConsumer;
    }

    /**
     * Throws SystemException when a sound is already held, whether it came from parsing, the
     * factory or the consumer. Otherwise it stores a new empty Sound and returns it for the caller
     * to fill.
     */
    private Sound createSound()
    {
        if (sound != null)
            throw new SystemException("Only one <sound> element can be added.");
        sound = new Sound();
        return sound;
    }

    /**
     * There is no check here, so passing null clears the sound; writeElement then omits it, and
     * createSound works again.
     */
    private void setSound(Sound sound)
    {
        this.sound = sound;
    }

    public String getShapeId()
    {
        return shapeId;
    }
    
    public void setShapeId(String shapeId)
    {
        this.shapeId = shapeId;
    }
    
    public String getColor()
    {
        return color;
    }

    public void setColor(String color)
    {
        this.color = color;
    }

    public Sound getSound()
    {
        return sound;
    }
    
    /**
     * beginRun queues run with the element through AsyncInvoker, and endRun completes it with the
     * handle that beginRun returned.
     */
    public static abstract class ElementAction extends MulticastDelegate
    {
        public abstract void run(SoundAnimation element);
    
        public final AsyncResult beginRun(final SoundAnimation element, StreamContext uiContext, Object state)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, uiContext, state){
                @Override
                public void invoke()
                {
                    ElementAction.this.run(element);
                }
            });
        }
        
        public final void endRun(AsyncResult res) {
            AsyncInvoker.endInvoke(this, res);
        }
    }

    /**
     * Same pairing as ElementAction, with the element captured in the queued call.
     */
    public static abstract class ElementTask extends MulticastDelegate
    {
        public abstract void run(SoundAnimation element);

        public final AsyncResult beginRun(final SoundAnimation element, StreamContext uiContext, Object state)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, uiContext, state) {
                @Override
                public void invoke()
                {
                    ElementTask.this.run(element);
                }
            });
        }

        public final void endRun(AsyncResult res)
        {
            AsyncInvoker.endInvoke(this, res);
        }
    }

    /**
     * Inside the queued call, produce()'s result is stored with pushResult. endProduce ends the
     * call and casts the value from peekResult to SoundAnimation.
     */
    public static abstract class ElementProducer extends MulticastDelegate
    {
        public abstract SoundAnimation produce();
        
        public final AsyncResult beginProduce(StreamContext uiContext, Object state)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, uiContext, state){
                @Override
                public void invoke()
                {
                    ElementProducer.this.pushResult(ElementProducer.this.produce());
                }
            });
        }

        public final SoundAnimation endProduce(AsyncResult res)
        {
            AsyncInvoker.endInvoke(this, res);
            return (SoundAnimation)peekResult();
        }
    }
}
