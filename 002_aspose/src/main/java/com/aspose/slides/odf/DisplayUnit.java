/*
 * Models a container with a choice of unit child (custUnit or builtInUnit), an optional
 * dispUnitsLbl label and an optional extLst. readElement fills these from child elements. It
 * stores the unit choice as a StyleAttribute tagged with its element name, and writeElement uses
 * that name to pick the cast and tag on output. initCallbacks builds delegate objects bound to
 * this instance. Through them callers create each child, and the factories refuse a second one, or
 * assign it directly. The getters hand those delegates out, so they are null until initCallbacks
 * has run.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.lang.StringSwitchMap;

public class DisplayUnit extends ElementBase2 {
    /**
     * At most one of the two unit kinds. The tag name kept inside the StyleAttribute decides how
     * writeElement casts readValue.
     */
    private StyleAttribute unit;
    private DisplayUnitLabel label;
    private ExtensionList2 extList;
    /**
     * Delegates built in initCallbacks. Each forwards to a private create or set method on this
     * instance.
     */
    private StyleAttribute.StyleAttributeSource unitFactory;
    private DisplayUnitLabel.ChildFactory labelFactory;
    private DisplayUnitLabel.ChildSetter labelSetter;
    private ExtensionBase.ExtensionFactory extFactory;
    private ExtensionBase.ExtensionSetter extSetter;

    /**
     * Indices 0 and 1 are the unit choice and 2 and 3 are the label and extension list.
     * readElement, writeElement and createUnit all switch on these positions, so reordering the
     * names breaks all three.
     */
    private static final StringSwitchMap unitNames = new StringSwitchMap(
            "custUnit",
            "builtInUnit",
            "dispUnitsLbl",
            "extLst");

    @Override
    protected void readElement(XmlReader reader) {
        String name = reader.getName();
        readAttributes(reader);
        if (reader.isEmptyElement()) return;
        boolean isInvalid = false;
        // reads children until the matching end tag (event type 15); 1 marks a start tag
        while ((isInvalid && !reader.isEof() || reader.hasMoreChildren())
                && (reader.getEventType() != 15 || !StringHelper.equals(reader.getName(), name))) {
            isInvalid = false;
            if (reader.getEventType() == 1) {
                // Each known child's constructor is handed the reader. continue then returns to
                // the loop test with isInvalid still false.
                switch (DisplayUnit.unitNames.indexOf(reader.getName())) {
                    case 0: {
                        // A later custUnit or builtInUnit overwrites an earlier one, so only the
                        // last unit child read is kept.
                        this.unit = StyleAttribute.ofElement("custUnit", new CustomUnit(reader));
                        continue;
                    }
                    case 1: {
                        this.unit = StyleAttribute.ofElement("builtInUnit", new BuiltInUnit(reader));
                        continue;
                    }
                    case 2: {
                        // A repeated dispUnitsLbl also overwrites the field, whereas createLabel
                        // would throw.
                        this.label = new DisplayUnitLabel(reader);
                        continue;
                    }
                    case 3: {
                        this.extList = new ExtensionList2(reader);
                        continue;
                    }
                    // Unknown children are skipped with their contents and not kept.
                    default: {
                        reader.skip();
                        isInvalid = true;
                    }
                }
            }
        }
    }

    /**
     * The element has no attributes of its own, but the call keeps the same read order as its
     * sibling element classes.
     */
    private void readAttributes(XmlReader reader) {
    }

    public DisplayUnit(XmlReader reader) {
        super(reader);
    }

    public DisplayUnit() {
    }

    @Override
    protected void reset() {
    }

    @Override
    protected void initCallbacks() {
        // Each anonymous delegate captures this instance. Calling initCallbacks again replaces
        // them with new objects, and previously handed-out delegates still point here.
        this.unitFactory = new StyleAttribute.StyleAttributeSource() {
            @Override
            public StyleAttribute createStyle(String name) {
                return DisplayUnit.this.createUnit(name);
            }
        };
        this.labelFactory = new DisplayUnitLabel.ChildFactory() {
            @Override
            public DisplayUnitLabel create() {
                return DisplayUnit.this.createLabel();
            }
        };
        this.labelSetter = new DisplayUnitLabel.ChildSetter() {
            @Override
            public void handle(DisplayUnitLabel child) {
                DisplayUnit.this.setLabel(child);
            }
        };
        this.extFactory = new ExtensionBase.ExtensionFactory() {
            @Override
            public ExtensionBase create() {
                return DisplayUnit.this.createExt();
            }
        };
        this.extSetter = new ExtensionBase.ExtensionSetter() {
            @Override
            public void apply(ExtensionBase ext) {
                DisplayUnit.this.setExt(ext);
            }
        };
    }

    @Override
    protected void finish() {
    }

    @Override
    public void writeElement(String name, XmlWriter writer, String prefix) {
        writer.writeStartElement(name, prefix, null);
        // Only names at index 0 or 1 produce output. A StyleAttribute set through setUnit with any
        // other name is silently not written.
        if (this.unit != null)
            switch (DisplayUnit.unitNames.indexOf(this.unit.getName())) {
                case 0:
                    ((CustomUnit)this.unit.readValue()).writeElement("c", writer, this.unit.getName());
                    break;
                case 1:
                    ((BuiltInUnit)this.unit.readValue()).writeElement("c", writer, this.unit.getName());
                    break;
            }
        // Output order is always unit, label, extLst, whatever order the children were read in.
        if (this.label != null)
            this.label.writeElement("c", writer, "dispUnitsLbl");
        if (this.extList != null)
            this.extList.writeElement("c", writer, "extLst");
        writer.writeEndElement();
    }

    public DisplayUnitLabel.ChildFactory getLabelFactory() {
        return this.labelFactory;
    }

    public DisplayUnitLabel.ChildSetter getLabelSetter() {
        return this.labelSetter;
    }

    /**
     * Factory path: throws if a label already exists, otherwise creates an empty one, stores it
     * and returns it for the caller to fill.
     */
    private DisplayUnitLabel createLabel() {
        if (this.label != null) throw new SystemException("Only one <dispUnitsLbl> element can be added.");
        this.label = new DisplayUnitLabel();
        return this.label;
    }

    /**
     * Setter path: replaces any existing label without the one-only check, and accepts null.
     */
    private void setLabel(DisplayUnitLabel value)
    {
        this.label = value;
    }

    public ExtensionBase.ExtensionFactory getExtFactory() {
        return this.extFactory;
    }

    public ExtensionBase.ExtensionSetter getExtSetter() {
        return this.extSetter;
    }

    /**
     * Throws if extLst was already set. The new ExtensionList2 is stored before it is returned.
     */
    private ExtensionBase createExt() {
        if (this.extList != null) throw new SystemException("Only one <extLst> element can be added.");
        this.extList = new ExtensionList2();
        return this.extList;
    }

    private void setExt(ExtensionBase value) {
        // The cast throws ClassCastException for any ExtensionBase that is not an ExtensionList2.
        this.extList = (ExtensionList2)value;
    }

    public StyleAttribute.StyleAttributeSource getUnitFactory() {
        return this.unitFactory;
    }

    /**
     * Example: createUnit("custUnit") maps to index 0 and stores an empty CustomUnit.
     * createUnit("dispUnitsLbl") maps to index 2, falls to default and throws "Wrong element:
     * dispUnitsLbl". A second call of any kind throws before the name is looked at.
     */
    private StyleAttribute createUnit(String name) {
        if (this.unit != null) throw new SystemException("DisplayUnit already is initialized.");
        switch (DisplayUnit.unitNames.indexOf(name)) {
            case 0:
                this.unit=StyleAttribute.ofElement("custUnit", new CustomUnit());
                break;
            case 1:
                this.unit = StyleAttribute.ofElement("builtInUnit", new BuiltInUnit());
                break;
            default:
                throw new SystemException(StringHelper.concat("Wrong element: ", name));
        }
        return this.unit;
    }

    public StyleAttribute getUnit() {
        return this.unit;
    }

    /**
     * Bypasses createUnit's checks, so the caller must use a name of custUnit or builtInUnit for
     * it to be written.
     */
    public void setUnit(StyleAttribute value) {
        this.unit = value;
    }

    public DisplayUnitLabel getLabel() {
        return this.label;
    }

    public ExtensionBase getExtList() {
        return this.extList;
    }

    /**
     * schedule runs handle(target) in an AsyncCall begun by AsyncInvoker, and await completes that
     * call with endInvoke.
     */
    public static abstract class ChildSetter extends MulticastDelegate {
        public abstract void handle(DisplayUnit target);


        public final AsyncResult schedule(DisplayUnit value, StreamContext context, Object tag) {
            // Final copy captured by the anonymous AsyncCall.
            final DisplayUnit target = value;
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, tag) { @Override public void invoke() { ChildSetter.this.handle(target); }});
        }

        public final void await(AsyncResult task) {
            AsyncInvoker.endInvoke(this, task);
        }
    }

    public static abstract class ChildHandler extends MulticastDelegate {
        public abstract void handle(DisplayUnit target);

        public final AsyncResult schedule(DisplayUnit value, StreamContext context, Object tag) {
            final DisplayUnit target = value;
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, tag) { @Override public void invoke() { ChildHandler.this.handle(target); }});
        }

        public final void await(AsyncResult task) {
            AsyncInvoker.endInvoke(this, task);
        }
    }

    /**
     * The scheduled call pushes create()'s result. await, given the same AsyncResult, returns it
     * through peekResult.
     */
    public static abstract class ChildFactory extends MulticastDelegate {
        public abstract DisplayUnit create();

        public final AsyncResult schedule(StreamContext context, Object tag) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, tag) { @Override public void invoke() { ChildFactory.this.pushResult(ChildFactory.this.create()); }});
        }

        public final DisplayUnit await(AsyncResult task) {
            AsyncInvoker.endInvoke(this, task);
            return (DisplayUnit)peekResult();
        }
    }
}
