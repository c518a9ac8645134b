/*
 * Holds an ordered list of animation children, each a StyleAttribute pairing one of seven element
 * names with an element object, and moves that list between XML and memory. readElement parses
 * child elements from an XmlReader and builds each one by handing the reader to the constructor of
 * the type matched to that name. writeElement walks the list in order and lets each stored object
 * write itself. createChild, reached through the factory built in initCallbacks, and addChild
 * append to the same list that readElement fills. The list is created only in reset(), so every
 * method that touches children depends on reset() having run first.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.internal.conversion.NameIndex;

import java.util.Iterator;

public class Animations extends ElementBase2
{
    /**
     * Kept in insertion order, which is the order writeElement emits the children; several
     * children with the same name are allowed.
     */
    private List<StyleAttribute> children;
    private StyleAttribute.StyleAttributeSource childFactory;
    
    /**
     * Each name's position here is the case number in readElement, writeElement and createChild,
     * so all three switches must stay aligned with it; for example "dim" is index 4 and is always
     * paired with a SoundAnimation.
     */
    private static final NameIndex CHILD_NAMES = new NameIndex("show-shape", "show-text", "hide-shape", "hide-text", "dim", "play", "animation-group");

    @Override
    protected void readElement(XmlReader reader)
    {
        // Captured before the reader moves on, because the loop stops only at an end tag carrying
        // this same name.
        final String elementName = reader.getName();
        readAttributes(reader);
        // A self-closing element has no children and no end tag, so looping here would read on
        // into the parent's content.
        if (reader.isEmptyElement()) return;
        // Set when the current element has no known name. The next loop test then calls skip() to
        // pass over that element and its subtree, and read() is evaluated only if skip() returns
        // true or no skip was pending.
        boolean unknownElement = false;
        // Reads child nodes until the end tag (node type 15) of this element.
        while ((unknownElement && !reader.skip() || reader.read())
            && (reader.getNodeType() != XmlNodeType.EndElement || !StringExtensions.areEqual(reader.getName(), elementName)))
        {
            // Cleared on each pass so that only the element just found unrecognised gets skipped.
            unknownElement = false;
            if (reader.getNodeType() == XmlNodeType.Element)
            {
                // Each recognised child is built by passing the reader, positioned on the child's
                // start tag, to its type's constructor, and is stored under the name it was read
                // with.
                switch (CHILD_NAMES.indexOf(reader.getName()))
                {
                    case 0:
                        StyleAttribute attr = StyleAttribute.ofElement("show-shape", new SlideTransition(reader));
                        children.addItem(attr);
                        break;
                    case 1:
                        attr = StyleAttribute.ofElement("show-text", new Transition(reader));
                        children.addItem(attr);
                        break;
                    case 2:
                        attr = StyleAttribute.ofElement("hide-shape", new ShapeAnimationEffect(reader));
                        children.addItem(attr);
                        break;
                    case 3:
                        attr = StyleAttribute.ofElement("hide-text", new TextAnimationEffect(reader));
                        children.addItem(attr);
                        break;
                    case 4:
                        attr = StyleAttribute.ofElement("dim", new SoundAnimation(reader));
                        children.addItem(attr);
                        break;
                    case 5:
                        attr = StyleAttribute.ofElement("play", new TransitionElement(reader));
                        children.addItem(attr);
                        break;
                    case 6:
                        attr = StyleAttribute.ofElement("animation-group", new PresentationAnimations(reader));
                        children.addItem(attr);
                        break;
                    // Unrecognised elements are not stored, so they are absent when this element
                    // is written again.
                    default:
                        unknownElement = true;
                        break;
                }
            }
        }
    }
    
    private void readAttributes(XmlReader reader)
    {
    }
    
    
    public Animations(XmlReader reader)
    {
        super(reader);
    }

    public Animations()
    {
    }

    @Override
    protected void reset()
    {
        // Creates a fresh list each time, so a reset drops every child that was read or added
        // before.
        children = new List<StyleAttribute>();
    }
    
    @Override
    protected void initCallbacks()
    {
        // The anonymous source forwards to createChild, so children made through it land in this
        // element's own list.
        childFactory = new StyleAttribute.StyleAttributeSource()
        {
            @Override
            public StyleAttribute createStyle(String elementName)
            {
                return createChild(elementName);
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
        // Children are always written with the presentation prefix, whatever prefix this element
        // itself is given.
        writer.writeStartElement(prefix, elementName, null);
        for(Iterator<StyleAttribute> it = children.iterator(); it.hasNext(); ){
        	StyleAttribute attr = it.next();
            // Dispatch uses the stored name, and each cast requires the value to be the type that
            // readElement and createChild pair with that name. A name outside the index matches no
            // case, and that child is silently left out.
            switch (CHILD_NAMES.indexOf(attr.getName())) {
                case 0:
                    ((SlideTransition)(attr.readValue())).writeElement("presentation", writer, attr.getName());
                    break;
                case 1:
                    ((Transition)(attr.readValue())).writeElement("presentation", writer, attr.getName());
                    break;
                case 2:
                    ((ShapeAnimationEffect)(attr.readValue())).writeElement("presentation", writer, attr.getName());
                    break;
                case 3:
                    ((TextAnimationEffect)(attr.readValue())).writeElement("presentation", writer, attr.getName());
                    break;
                case 4:
                    ((SoundAnimation)(attr.readValue())).writeElement("presentation", writer, attr.getName());
                    break;
                case 5:
                    ((TransitionElement)(attr.readValue())).writeElement("presentation", writer, attr.getName());
                    break;
                case 6:
                    ((PresentationAnimations)(attr.readValue())).writeElement("presentation", writer, attr.getName());
                    break;
            }
        }
        
        writer.writeEndElement();
    }

    public StyleAttribute.StyleAttributeSource getChildFactory()
    {
        return childFactory;
    }

    /**
     * Unlike readElement, this method treats an unknown name as an error and throws
     * SystemException with the name, appending nothing. A known name gets an empty element object,
     * which is appended and returned for the caller to fill.
     */
    private StyleAttribute createChild(String elementName)
    {
        StyleAttribute attr;
        switch (CHILD_NAMES.indexOf(elementName))
        {
            case 0:
                attr = StyleAttribute.ofElement("show-shape", new SlideTransition());
                break;
            case 1:
                attr = StyleAttribute.ofElement("show-text", new Transition());
                break;
            case 2:
                attr = StyleAttribute.ofElement("hide-shape", new ShapeAnimationEffect());
                break;
            case 3:
                attr = StyleAttribute.ofElement("hide-text", new TextAnimationEffect());
                break;
            case 4:
                attr = StyleAttribute.ofElement("dim", new SoundAnimation());
                break;
            case 5:
                attr = StyleAttribute.ofElement("play", new TransitionElement());
                break;
            case 6:
                attr = StyleAttribute.ofElement("animation-group", new PresentationAnimations());
                break;
            default:
                throw new SystemException(StringExtensions.concat("Wrong element: ", elementName));
        }
        children.addItem(attr);
        return attr;
    }

    /**
     * Appends without checking the name or the value's type, so writeElement relies on the caller
     * pairing them the way createChild does.
     */
    public void addChild(StyleAttribute attr)
    {
        children.addItem(attr);
    }

    /**
     * Returns the children as an array, in list order.
     */
    public StyleAttribute[] toChildArray()
    {
        return children.toArray(new StyleAttribute[0]);
    }

    /**
     * Delegate for an action on an Animations element. beginRun wraps run in an AsyncCall, handed
     * to AsyncInvoker.beginInvoke with the stream context and caller state. endRun passes the
     * returned handle to AsyncInvoker.endInvoke.
     */
    public static abstract class ElementAction extends MulticastDelegate
    {
        public abstract void run(Animations element);
    
        public final AsyncResult beginRun(final Animations element, StreamContext uiContext, Object state)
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
     * Same shape as ElementAction: the element is captured in the AsyncCall, and endRun must
     * receive the handle that beginRun returned.
     */
    public static abstract class ElementTask extends MulticastDelegate
    {
        public abstract void run(Animations element);

        public final AsyncResult beginRun(final Animations element, StreamContext uiContext, Object state)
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
     * Inside the queued call, produce()'s result is stored with pushResult. endProduce reads it
     * back with peekResult only after endInvoke, so endProduce is how a caller obtains the
     * produced Animations.
     */
    public static abstract class ElementProducer extends MulticastDelegate
    {
        public abstract Animations produce();
        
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

        public final Animations endProduce(AsyncResult res)
        {
            AsyncInvoker.endInvoke(this, res);
            // The cast assumes the stored value is what produce() returned.
            return (Animations)peekResult();
        }
    }
}
