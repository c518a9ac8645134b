package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.ms.convert.AsyncResult;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.internal.conversion.NameIndex;

/// <summary>EffectContainer.</summary>
public class EffectContainer2 extends ElementBase2 {

    /// <summary>Returner factory.</summary>
    private LineProperties.LinePropertiesProvider creator;

    /// <summary>Adder delegate.</summary>
    private LineProperties.LinePropertiesAction adder;

    /// <summary>List of effects.</summary>
    private List<LineProperties> effects;


    /// <summary>Initializes a new instance.</summary>
    public EffectContainer2(XmlReader reader) {
        super(reader);
    }


    /// <summary>Initializes a new instance.</summary>
    public EffectContainer2() {
    }

    /// <summary>Resets object properties to its default values.</summary>
    @Override
    protected void reset() {
        // Each reset drops every effect collected so far, so resetting an instance that already
        // holds effects empties it.
        effects = new List<LineProperties>();
    }

    /// <summary>Creates child handlers for current element.</summary>
    @Override
    protected void initCallbacks() {
        // Effects made through this creator are appended to the list at creation. Passing the same
        // object to the adder as well would list it twice.
        creator = new LineProperties.LinePropertiesProvider() {
            @Override
            public LineProperties create() {
                return EffectContainer2.this.newEffect();
            }
        };

        // The adder appends whatever it is given. There is no null or duplicate check, so a
        // repeated value is written once per add.
        adder = new LineProperties.LinePropertiesAction() {
            @Override
            public void handle(LineProperties value) {
                EffectContainer2.this.addEffect(value);
            }
        };
    }

    /// <summary>Method that is called when current element has ended.</summary>
    @Override
    protected void finish() {
    }


    /**
     * Appends before returning, so the caller fills in an object that is already part of the
     * container's output.
     */
    private LineProperties newEffect() {
        LineProperties res = new LineProperties();
        effects.addItem(res);
        return res;
    }


    private void addEffect(LineProperties value) {
        effects.addItem(value);
    }


    /// <summary>Gets list of elements.</summary>
    public LineProperties[] getEffects() {
        // The zero-length array argument only fixes the element type of the result.
        return effects.toArray(new LineProperties[0]);
    }


    /// <summary>Writes XML element.</summary>
    @Override
    public void writeElement(String prefix, XmlWriter writer, String localName) {
        // The container takes the caller's prefix, but its children are always written as a:ln.
        // With no effects, an element with no children is written.
        writer.writeStartElement(prefix, localName, null);
        for (LineProperties p : effects) {
            p.writeElement("a", writer, "ln");
        }
        writer.writeEndElement();
    }


    /// <summary>NameIndex of tag names.</summary>
    private final static NameIndex tagNames =
            new NameIndex("ln");


    /// <summary>Reads content.</summary>
    @Override
    protected void readElement(XmlReader reader) {
        // Remembers its own name, so the loop stops at the first end node with this local name.
        java.lang.String endTagName = reader.getLocalName();

        readAttributes(reader);
        // A self-closing element has no children and no end node. Returning here keeps the loop
        // from reading into the nodes that follow it.
        if (reader.isEmptyElement()) {
            return;
        }

        boolean forward = false;
        // While forward is set and the reader is not at an element end, hasNextNode is skipped.
        // Otherwise the loop advances with hasNextNode.
        while ((forward && !reader.isEndOfElement()) || reader.hasNextNode()) {

            // 15: end element node
            if (!(reader.getNodeType() != XmlNodeType.EndElement || (
                    !(StringHelper.equals(reader.getLocalName(), endTagName))))) {
                // Reached this element's own end tag, so reading stops here.
                break;
            }

            forward = false;
            // 1: start element node
            if (reader.getNodeType() == XmlNodeType.Element) {
                // Only an ln child, at index 0, becomes an effect. Any other start element sets
                // forward.
                switch (tagNames.indexOf(reader.getLocalName())) {
                    case 0: {
                        LineProperties elem =
                                new LineProperties(reader);
                        // Effects parsed here go straight into the list, not through the creator
                        // or the adder.
                        effects.addItem(elem);
                        break;
                    }
                    default: {
                        reader.skip();
                        forward = true;
                        break;
                    }
                }

            }
        }
    }


    /// <summary>Reads element attributes.</summary>
    private void readAttributes(XmlReader reader) {
    }


    /// <summary>Returner factory.</summary>
    public LineProperties.LinePropertiesProvider getCreator() {
        // Null until createChildHandlers has run.
        return creator;
    }


    /// <summary>Adder delegate.</summary>
    public LineProperties.LinePropertiesAction getAdder() {
        return adder;
    }

    /**
     * Wraps apply on a given container into a Task. Nothing is applied until run is called with
     * that task.
     */
    public static abstract class Updater extends MulticastDelegate {
        public abstract void apply(EffectContainer2 element);

        /**
         Schedules an update operation.
         @param element {@code EffectContainer2} object.
         @param context Stream context.
         @param state An object containing data to be used by the callback method.
         @return {@link AsyncResult} object representing the operation.*/
        public final AsyncResult schedule(final EffectContainer2 element,
                                   StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    Updater.this.apply(element);
                }
            });
        }

        /**
         Runs the given task.
         @param task A {@link AsyncResult} to be run.
         */
        public final void run(AsyncResult task) {
            AsyncInvoker.endInvoke(this, task);
        }
    }

    public static abstract class Adder extends MulticastDelegate {
        public abstract void apply(EffectContainer2 element);

        /**
         Schedules an add operation.
         @param element {@code EffectContainer2} object.
         @param context Stream context.
         @param state An object containing data to be used by the callback method.
         @return {@link AsyncResult} object representing the operation.*/
        public final AsyncResult schedule(final EffectContainer2 element,
                                   StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    Adder.this.apply(element);
                }
            });
        }

        /**
         Runs the given task.
         @param task A {@link AsyncResult} to be run.
         */
        public final void run(AsyncResult task) {
            AsyncInvoker.endInvoke(this, task);
        }
    }

    public static abstract class Creator extends MulticastDelegate {
        public abstract EffectContainer2 create();

        /**
         Schedules a create operation.
         @param context Stream context.
         @param state An object containing data to be used by the callback method.
         @return {@link AsyncResult} object representing the operation.*/
        public final AsyncResult schedule(
                StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    // The created container is pushed as the result, and run reads it back with
                    // peekResult.
                    Creator.this.pushResult(Creator.this.create());
                }
            });
        }

        /**
         Runs the given task.
         @param task A {@link AsyncResult} to be run.
         @return Result of execution.
         */
        public final EffectContainer2 run(AsyncResult task) {
            AsyncInvoker.endInvoke(this, task);
            return (EffectContainer2) peekResult();
        }
    }
}
