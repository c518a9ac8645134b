/*
 * Holds at most one spacing choice: a SpacingValue under spcPct or a SpacingPoints under spcPts,
 * wrapped in a StyleAttribute that keeps the name it came from. readElement builds the choice from
 * whichever of those child elements appears. createSpacing builds an empty one on request through
 * the factory set up in initCallbacks. writeElement uses the stored name to pick the matching type
 * to write. The nested delegate types let callbacks on a TextSpacing run through AsyncInvoker.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.ms.convert.AsyncResult;

import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.internal.conversion.NameIndex;

public class TextSpacing extends ElementBase2 {

    // Fields
    private StyleAttribute spacing;

    // Factories
    private StyleAttribute.StyleAttributeSource spacingFactory;

    /**
     * Index 0 is spcPct and index 1 is spcPts. The table is used both to read children and to pick
     * the writer from the stored name.
     */
    private static final NameIndex spacingKeys = new NameIndex("spcPct", "spcPts");

    @Override
    protected void readElement(XmlReader r) {
        String elementName = r.getName();

        readAttributes(r);

        if (r.isEmptyElement())
            return;

        boolean unexpected = false;

        // After a skip, while the reader is not at its end, hasNext is not called, so the node the
        // skip stopped on is examined next.
        while ((unexpected && !r.isAtEnd()) || r.hasNext()) {
            unexpected = false;

            if (r.getNodeType() == XmlNodeType.EndElement && StringHelper.equals(r.getName(), elementName))
                break;

            if (r.getNodeType() == XmlNodeType.Element) {
                switch (spacingKeys.indexOf(r.getName())) {
                    case 0:
                        // Each recognised child replaces spacing. If both appear, the last one
                        // read wins and no error is raised, unlike in createSpacing.
                        spacing = StyleAttribute.<SpacingValue>ofElement("spcPct", new SpacingValue(r));
                        break;
                    case 1:
                        spacing = StyleAttribute.<SpacingPoints>ofElement("spcPts",
                                new SpacingPoints(r));
                        break;
                    default:
                        // Any other child is skipped, and the flag keeps the loop from moving past
                        // the node the skip stopped on.
                        r.skip();
                        unexpected = true;
                }
            }
        }
    }

    private void readAttributes(XmlReader r) {
    }

    // Constructors
    public TextSpacing(XmlReader r) {
        super(r);
    }

    public TextSpacing() {
    }

    // Initialization
    @Override
    protected void reset() {
    }

    @Override
    protected void initCallbacks() {
        // The factory only forwards to createSpacing, so it fails the same way on a second call or
        // an unknown key.
        spacingFactory = new StyleAttribute.StyleAttributeSource() {
            @Override
            public StyleAttribute createStyle(String key) {
                return TextSpacing.this.createSpacing(key);
            }
        };
    }

    @Override
    protected void finish() {
    }

    // Writing
    @Override
    public void writeElement(String prefix, XmlWriter w, String key) {
        w.startElement(prefix, key, null);
        // With no spacing set, an empty element is written. A stored name other than spcPct or
        // spcPts also writes nothing inside.
        if (spacing != null)
            switch (spacingKeys.indexOf(spacing.getName())) {
                // The cast relies on the name: spcPct always holds a SpacingValue and spcPts a
                // SpacingPoints, as both readElement and createSpacing store them.
                case 0:
                    ((SpacingValue) spacing.readValue())
                            .writeElement("a", w, spacing.getName());
                    break;
                // SpacingPoints is written through its write method, not writeElement.
                case 1:
                    ((SpacingPoints) spacing.readValue())
                            .write("a", w, spacing.getName());
                    break;
            }
        w.endElement();
    }

    public StyleAttribute.StyleAttributeSource getSpacingFactory() {
        return spacingFactory;
    }

    private StyleAttribute createSpacing(String key) {
        // Only one spacing may exist. Once it is set, whether by reading, an earlier call or
        // setSpacing, this throws.
        if (spacing != null)
            throw new SystemException("TextSpacing already is initialized.");
        switch (spacingKeys.indexOf(key)) {
            case 0:
                spacing = StyleAttribute.<SpacingValue>ofElement("spcPct", new SpacingValue());
                break;
            case 1:
                spacing = StyleAttribute.<SpacingPoints>ofElement("spcPts", new SpacingPoints());
                break;
            default:
                // A key such as "spcFoo" is rejected with an exception rather than ignored.
                throw new SystemException(StringHelper.concat("Wrong element: ", key));
        }
        // The stored attribute is returned so the caller can fill in the new empty value.
        return spacing;
    }

    public StyleAttribute getSpacing() {
        return spacing;
    }

    public void setSpacing(StyleAttribute value) {
        // Bypasses the checks in createSpacing. Setting null lets createSpacing succeed again.
        this.spacing = value;
    }

    public abstract static class ElementAction extends MulticastDelegate {
        public abstract void apply(TextSpacing el);

        public final AsyncResult start(final TextSpacing el, StreamContext sc, Object status) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, sc, status) {
                @Override
                public void invoke() {
                    ElementAction.this.apply(el);
                }
            });
        }

        public final void run(AsyncResult ec) {
            AsyncInvoker.endInvoke(this, ec);
        }
    }

    public abstract static class ElementHandler extends MulticastDelegate {
        public abstract void apply(TextSpacing el);

        public final AsyncResult start(final TextSpacing el, StreamContext sc, Object status) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, sc, status) {
                @Override
                public void invoke() {
                    ElementHandler.this.apply(el);
                }
            });
        }

        public final void run(AsyncResult ec) {
            AsyncInvoker.endInvoke(this, ec);
        }
    }

    public abstract static class ResultAction extends MulticastDelegate {
        public abstract TextSpacing compute();

        public final AsyncResult start(StreamContext sc, Object status) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, sc, status) {
                @Override
                public void invoke() {
                    // The computed TextSpacing is pushed as the result, and run reads it back with
                    // peekResult after endInvoke.
                    ResultAction.this.pushResult(ResultAction.this.compute());
                }
            });
        }

        public final TextSpacing run(AsyncResult ec) {
            AsyncInvoker.endInvoke(this, ec);
            return (TextSpacing) peekResult();
        }
    }
}
