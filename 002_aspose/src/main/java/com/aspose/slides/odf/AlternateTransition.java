/*
 * Holds up to three versions of one slide transition (a 2012-extension one, a 2010-extension one
 * and a plain fallback) and writes them either as a bare transition or wrapped in
 * markup-compatibility AlternateContent. Reading puts the parsed transition into one slot only,
 * chosen from which extension namespaces the shared NamespaceRegistry holds at that moment, not
 * from the element being read. The public creator and setter callbacks built in initCallbacks let
 * outside builders fill each slot. The nested delegate classes run setup, apply or create through
 * AsyncInvoker, with each begin paired with an end.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.gradientfill.NamespaceRegistry;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;

public class AlternateTransition extends ElementBase2
{
    /**
     * Prefix and URI of the 2012 extension; readElement tests this URI first, and writeElement
     * declares this pair on the first Choice.
     */
    private static final String P15_PREFIX = "p15";

    private static final String P15_NAMESPACE = "http://schemas.microsoft.com/office/powerpoint/2012/main";

    private static final String P14_PREFIX = "p14";

    private static final String P14_NAMESPACE = "http://schemas.microsoft.com/office/powerpoint/2010/main";

    /**
     * Checks in the order 2012, then 2010, then fallback, so a registry holding both extension
     * URIs sends the transition to the p15 slot and leaves the other two as they were. A second
     * read into the same slot replaces the earlier transition.
     */
    @Override
    protected void readElement(XmlReader reader)
    {
        if (NamespaceRegistry.namespaces.containsItem("http://schemas.microsoft.com/office/powerpoint/2012/main"))
            p15Transition = new SlideTransition2(reader);
        else if (NamespaceRegistry.namespaces.containsItem("http://schemas.microsoft.com/office/powerpoint/2010/main"))
            p14Transition = new SlideTransition2(reader);
        else
            fallbackTransition = new SlideTransition2(reader);
    }

    AlternateTransition(XmlReader reader)
    {
        super(reader);
    }

    AlternateTransition()
    {
    }

    @Override
    protected void reset()
    {
    }

    /**
     * Wraps the private create and set methods in the public factory and visitor fields, which
     * stay null until this runs.
     */
    @Override
    protected void initCallbacks()
    {
        fallbackCreator = new SlideTransition2.SlideTransitionFactory()
        {
            @Override
            public SlideTransition2 create()
            {
                return createFallback();
            }
        };

        fallbackSetter = new SlideTransition2.SlideTransitionVisitor()
        {
            @Override
            public void apply(SlideTransition2 transition)
            {
                setFallback(transition);
            }
        };

        p15Creator = new SlideTransition2.SlideTransitionFactory()
        {
            @Override
            public SlideTransition2 create()
            {
                return createP15();
            }
        };

        p15Setter = new SlideTransition2.SlideTransitionVisitor()
        {
            @Override
            public void apply(SlideTransition2 transition)
            {
                setP15(transition);
            }
        };

        p14Creator = new SlideTransition2.SlideTransitionFactory()
        {
            @Override
            public SlideTransition2 create()
            {
                return createP14();
            }
        };

        p14Setter = new SlideTransition2.SlideTransitionVisitor()
        {
            @Override
            public void apply(SlideTransition2 transition)
            {
                setP14(transition);
            }
        };
    }

    @Override
    protected void finish()
    {
    }

    /**
     * With neither extension transition set, only the fallback is written, directly under the
     * caller's prefix, and nothing at all if it is null too. Otherwise one mc:AlternateContent
     * holds a p15 Choice, then a p14 Choice, then mc:Fallback, each only when its slot is set. For
     * example, p14 plus fallback gives one Choice and one Fallback.
     */
    @Override
    public void writeElement(String prefix, XmlWriter writer, String name)
    {
        if (p15Transition == null && p14Transition == null)
        {
            if (fallbackTransition != null)
            {
                fallbackTransition.writeElement(prefix, writer, "transition");
            }
        }
        else
        {
            writer.writeStartElement("mc", "AlternateContent", "http://schemas.openxmlformats.org/markup-compatibility/2006");

            if (p15Transition != null)
            {
                // Each Choice declares its extension prefix and names it in Requires, so a
                // consumer without that extension moves on to the next Choice or the Fallback. The
                // transition inside always uses the p prefix, while the fallback keeps the
                // caller's.
                writer.writeStartElement("mc", "Choice", null);
                writer.writeAttributeString("xmlns", "p15", null, "http://schemas.microsoft.com/office/powerpoint/2012/main");
                writer.writeAttribute("Requires", "p15");
                p15Transition.writeElement("p", writer, "transition");
                writer.writeEndElement();
            }

            if (p14Transition != null)
            {
                writer.writeStartElement("mc", "Choice", null);
                writer.writeAttributeString("xmlns", "p14", null, "http://schemas.microsoft.com/office/powerpoint/2010/main");
                writer.writeAttribute("Requires", "p14");
                p14Transition.writeElement("p", writer, "transition");
                writer.writeEndElement();
            }

            if (fallbackTransition != null)
            {
                writer.writeStartElement("mc", "Fallback", null);
                fallbackTransition.writeElement(prefix, writer, "transition");
                writer.writeEndElement();
            }

            writer.writeEndElement();
        }
    }

    /**
     * Throws when the slot is already filled, so a creator yields at most one transition per slot.
     * The new empty transition is stored before it is returned for the caller to fill.
     */
    private SlideTransition2 createFallback()
    {
        if (fallbackTransition != null)
            throw new com.aspose.slides.ms.convert.SystemException("Only one <transition> element can be added.");

        fallbackTransition = new SlideTransition2();
        return fallbackTransition;
    }

    /**
     * Unlike createFallback, this replaces any existing value without a check, and null clears the
     * slot.
     */
    private void setFallback(SlideTransition2 fallback)
    {
        fallbackTransition = fallback;
    }

    private SlideTransition2 createP15()
    {
        if (p15Transition != null)
            throw new com.aspose.slides.ms.convert.SystemException("Only one <transition> element can be added.");

        p15Transition = new SlideTransition2();
        return p15Transition;
    }

    private void setP15(SlideTransition2 transition)
    {
        p15Transition = transition;
    }

    private SlideTransition2 createP14()
    {
        if (p14Transition != null)
            throw new com.aspose.slides.ms.convert.SystemException("Only one <transition> element can be added.");

        p14Transition = new SlideTransition2();
        return p14Transition;
    }

    private void setP14(SlideTransition2 transition)
    {
        p14Transition = transition;
    }

    public SlideTransition2.SlideTransitionFactory fallbackCreator;

    public SlideTransition2.SlideTransitionVisitor fallbackSetter;

    private SlideTransition2 fallbackTransition;

    public SlideTransition2.SlideTransitionFactory p15Creator;

    public SlideTransition2.SlideTransitionVisitor p15Setter;

    private SlideTransition2 p15Transition;

    public SlideTransition2.SlideTransitionFactory p14Creator;

    public SlideTransition2.SlideTransitionVisitor p14Setter;

    private SlideTransition2 p14Transition;

    public SlideTransition2 getFallback()
    {
        return fallbackTransition;
    }

    public SlideTransition2 getP15()
    {
        return p15Transition;
    }

    public SlideTransition2 getP14()
    {
        return p14Transition;
    }

    public abstract static class AlternateTransitionSetup extends com.aspose.slides.ms.convert.MulticastDelegate
    {
        public abstract void setup(AlternateTransition alternateTransition);

        public final AsyncResult begin(AlternateTransition target, StreamContext streamContext, Object state)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state)
            {
                @Override
                public void invoke()
                {
                    AlternateTransitionSetup.this.setup(target);
                }
            });
        }

        public final void end(AsyncResult result)
        {
            AsyncInvoker.endInvoke(this, result);
        }
    }

    public abstract static class AlternateTransitionApplier extends com.aspose.slides.ms.convert.MulticastDelegate
    {
        public abstract void apply(AlternateTransition alternateTransition);

        public final AsyncResult begin(AlternateTransition target, StreamContext streamContext, Object state)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state)
            {
                @Override
                public void invoke()
                {
                    AlternateTransitionApplier.this.apply(target);
                }
            });
        }

        public final void end(AsyncResult result)
        {
            AsyncInvoker.endInvoke(this, result);
        }
    }

    /**
     * begin runs create and keeps its result with pushResult; end finishes the call and then reads
     * that result back with peekResult, so end must follow a begin on the same delegate.
     */
    public abstract static class AlternateTransitionCreator extends com.aspose.slides.ms.convert.MulticastDelegate
    {
        public abstract AlternateTransition create();

        public final AsyncResult begin(StreamContext streamContext, Object state)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state)
            {
                @Override
                public void invoke()
                {
                    AlternateTransitionCreator.this.pushResult(AlternateTransitionCreator.this.create());
                }
            });
        }

        public final AlternateTransition end(AsyncResult result)
        {
            AsyncInvoker.endInvoke(this, result);
            return (AlternateTransition)peekResult();
        }
    }
}
