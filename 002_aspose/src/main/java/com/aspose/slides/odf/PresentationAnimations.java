/*
 * Holds the children of one animations container as an ordered list of named entries, reads them
 * from XML and writes them back. readElement walks the children of the current element, builds a
 * typed object for each of six known child names and appends it, and skips unknown children.
 * writeElement replays the list in order under the "presentation" prefix. createElement, reached
 * through the factory set up in initCallbacks, and addElement append entries the same way, so
 * reading, building and writing all go through that one list.
 */
package com.aspose.slides.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.lang.StringSwitchMap;

import java.util.Iterator;

public class PresentationAnimations extends ElementBase2 {

    /**
     * Filled in read order and by createElement and addElement, and written in that same order. It
     * is assigned only in reset, so reset must have run before any other method uses it.
     */
    private List<StyleAttribute> elements;

    @Override
    protected void readElement(XmlReader reader) {
        // The start tag's name is kept so that the loop stops only at the end tag with this name,
        // not at the end tag of a nested child.
        final String endName = reader.getName();

        readPrelude(reader);

        // A self-closing element has no children and no end tag, so the loop must not run and read
        // into the nodes that follow it.
        if (reader.isEmptyElement()) {
            return;
        }

        // Set after skip, which already leaves the reader on the next node. The loop then checks
        // only for end of input instead of calling read, because read would step over that node.
        boolean readNext = false;

        // node type 1 is an element start, 15 an element end
        while ((readNext && !reader.isEof() || reader.read()) && (reader.getNodeType() != XmlNodeType.EndElement
                || !StringHelper.areEqual(reader.getName(), endName))) {
            readNext = false;
            if (reader.getNodeType() == XmlNodeType.Element) {

                // Case numbers are positions in elementNames; for example, "hide-text" gives 3 and
                // builds a TextAnimationEffect from the reader.
                switch (elementNames.indexOf(reader.getName())) {
                    case 0:

                    {
                        SlideTransition showShape = new SlideTransition(reader);
                        elements.addItem(StyleAttribute.ofElement("show-shape", showShape));
                    }

                    break;
                    case 1:

                    {
                        Transition showText = new Transition(reader);
                        elements.addItem(StyleAttribute.ofElement("show-text", showText));
                    }

                    break;
                    case 2:

                    {
                        ShapeAnimationEffect hideShape = new ShapeAnimationEffect(reader);
                        elements.addItem(StyleAttribute.ofElement("hide-shape", hideShape));
                    }

                    break;
                    case 3:

                    {
                        TextAnimationEffect hideText = new TextAnimationEffect(reader);
                        elements.addItem(StyleAttribute.ofElement("hide-text", hideText));
                    }

                    break;
                    case 4:

                    {
                        SoundAnimation dim = new SoundAnimation(reader);
                        elements.addItem(StyleAttribute.ofElement("dim", dim));
                    }

                    break;
                    case 5:

                    {
                        TransitionElement play = new TransitionElement(reader);
                        elements.addItem(StyleAttribute.ofElement("play", play));
                    }

                    break;

                    // Unknown children are dropped together with their subtree, so they appear
                    // neither in the list nor in the written output.
                    default:
                        reader.skip();
                        readNext = true;
                        break;
                }
            }
        }

    }

    private void readPrelude(XmlReader reader) {

    }

    /**
     * The order of these names fixes the case numbers in readElement, writeElement and
     * createElement. Adding a name anywhere but at the end means renumbering all three switches.
     */
    private static final StringSwitchMap elementNames = new StringSwitchMap("show-shape", "show-text", "hide-shape", "hide-text", "dim", "play");

    public PresentationAnimations(XmlReader reader) {
        super(reader);
    }

    public PresentationAnimations() {
    }

    @Override
    protected void reset() {
        // Replacing the list discards every entry that was read or added before.
        this.elements = new List<StyleAttribute>();
    }

    /**
     * Stays null until initCallbacks runs, so getFactory returns null before then.
     */
    private StyleAttribute.StyleAttributeSource factory;

    @Override
    protected void initCallbacks() {

        factory = new StyleAttribute.StyleAttributeSource() {
            @Override
            public StyleAttribute createStyle(String name) {
                // Each call appends a new entry to elements as well as returning it.
                return createElement(name);
            }
        };

    }

    @Override
    protected void finish() {

    }

    @Override
    public void writeElement(String prefix, XmlWriter writer, String tag) {
        writer.writeStartElement(prefix, tag, null);
        Iterator<StyleAttribute> iterator = elements.iterator();
        while (iterator.hasNext()) {
            StyleAttribute elem = iterator.next();

            // Each entry is written under its stored name with the "presentation" prefix. An entry
            // whose name is not one of the six matches no case and is not written. An entry whose
            // name matches but whose value has another type fails the cast.
            switch (elementNames.indexOf(elem.getName())) {
                case 0:
                    (((SlideTransition) (elem.readValue()))).writeElement("presentation", writer,
                            elem.getName());
                    break;
                case 1:
                    (((Transition) (elem.readValue()))).writeElement("presentation", writer, elem.getName());
                    break;
                case 2:
                    (((ShapeAnimationEffect) (elem.readValue()))).writeElement("presentation", writer,
                            elem.getName());
                    break;
                case 3:
                    (((TextAnimationEffect) (elem.readValue()))).writeElement("presentation", writer,
                            elem.getName());
                    break;
                case 4:
                    (((SoundAnimation) (elem.readValue()))).writeElement("presentation", writer,
                            elem.getName());
                    break;
                case 5:
                    (((TransitionElement) (elem.readValue()))).writeElement("presentation", writer,
                            elem.getName());
                    break;
            }
        }

        writer.writeEndElement();
    }

    public StyleAttribute.StyleAttributeSource getFactory() {
        return factory;
    }

    /**
     * Builds an empty child of the type tied to name, appends it and returns it. An unknown name
     * throws SystemException with "Wrong element: " plus the name before anything is added.
     */
    private StyleAttribute createElement(String name) {
        StyleAttribute attr;
        switch (elementNames.indexOf(name)) {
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

            default:
                throw new SystemException(StringHelper.concat("Wrong element: ", name));
        }
        elements.addItem(attr);
        return attr;
    }

    /**
     * The entry is stored as given. writeElement later picks a cast by the entry's name, so the
     * name must be one of the six and the value must have the matching type.
     */
    public void addElement(StyleAttribute elem) {
        elements.addItem(elem);
    }

    public StyleAttribute[] getElements() {
        return elements.toArray(new StyleAttribute[0]);
    }

    /**
     * compute runs inside the invoked call, and its return is stored with pushResult. awaitResult
     * ends that call through endInvoke, then reads the stored value back with peekResult, cast to
     * PresentationAnimations.
     */
    public static abstract class PresentationResultOp extends MulticastDelegate {
        public abstract PresentationAnimations compute();

        public final AsyncResult computeAsync(StreamContext ctx, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, ctx, state) {
                @Override
                public void invoke() {
                    PresentationResultOp.this.pushResult(PresentationResultOp.this.compute());
                }
            });
        }

        public final PresentationAnimations awaitResult(AsyncResult task) {
            AsyncInvoker.endInvoke(this, task);
            return (PresentationAnimations) peekResult();
        }
    }

    public static abstract class PresentationVisitor extends MulticastDelegate {
        public abstract void apply(PresentationAnimations gen);

        /**
         * gen is final so the anonymous AsyncCall can capture it. apply runs with it inside the
         * invoked call, and await ends that call through endInvoke.
         */
        public final AsyncResult applyAsync(final PresentationAnimations gen, StreamContext ctx, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, ctx, state) {
                @Override
                public void invoke() {
                    PresentationVisitor.this.apply(gen);
                }
            });
        }

        public final void await(AsyncResult task) {
            AsyncInvoker.endInvoke(this, task);
        }
    }

    public static abstract class PresentationAction extends MulticastDelegate {
        public abstract void apply(PresentationAnimations gen);

        /**
         * Works like PresentationVisitor: apply runs with the captured gen inside the invoked
         * call, and await ends the call.
         */
        public final AsyncResult applyAsync(final PresentationAnimations gen, StreamContext ctx, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, ctx, state) {
                @Override
                public void invoke() {
                    PresentationAction.this.apply(gen);
                }
            });
        }

        public final void await(AsyncResult task) {
            AsyncInvoker.endInvoke(this, task);
        }
    }
}
