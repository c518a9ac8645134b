/*
 * Models a picture's properties element: a preferRelativeResize flag plus at most one ShapeLocks2
 * child ("picLocks") and at most one ExtensionList child ("extLst"). readElement first reads the
 * attribute, then the children. writeElement writes the flag only when it differs from its
 * default, followed by the children in fixed order. The factory and setter objects from
 * initCallbacks give builders the same access, with create methods that refuse a second child.
 * Nested delegates run handlers or factories through AsyncInvoker.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.System.Xml.NumberParser;

public class PictureProperties extends ElementBase2 {

    /**
     * Starts at PREFER_RELATIVE_RESIZE_DEFAULT via reset, and is changed by the parsed attribute
     * or the public setter.
     */
    private boolean preferRelativeResize;

    private ShapeLocks2 picLocks; // 0..1

    private ExtensionList extLst; // 0..1

    // Child element
    private ShapeLocks2.ShapeLocksFactory picLocksFactory;
    private ShapeLocks2.ShapeLocksSetter picLocksSetter;
    private ExtensionBase.ExtensionFactory extLstFactory;
    private ExtensionBase.ExtensionSetter extLstSetter;

    /**
     * Acts as both the reset value and the test for whether the attribute is written at all.
     */
    public final static boolean PREFER_RELATIVE_RESIZE_DEFAULT = true;

    /**
     * This one table serves both child elements (indexes 0 and 1) and the attribute (index 2).
     */
    private static final NameIndex childNameTable = new NameIndex(
            "picLocks", "extLst", "preferRelativeResize"
    );

    @Override
    protected void readElement(final XmlReader reader) {
        final String elementName = reader.getLocalName();

        // Attributes are read before the empty-element check, so a self-closing element still gets
        // its preferRelativeResize value.
        readAttributes(reader);

        if (reader.isEmptyElement()) {
            return;
        }

        // set when the reader must not be advanced before the next pass
        boolean skipRead = false;
        // When skipRead is set and the input has not ended, the reader already points at the node
        // following a skipped child, so that pass runs without read().
        while ((skipRead && !reader.isEof()) || reader.read()) {
            if (reader.getNodeType() == XmlNodeType.EndElement && StringHelper.areEqual(reader.getLocalName(), elementName)) {
                break;
            }

            skipRead = false;
            if (reader.getNodeType() == XmlNodeType.Element) {
                // A child element named preferRelativeResize maps to index 2, which has no case
                // here, so it is skipped like any unknown child.
                switch (childNameTable.indexOf(reader.getLocalName())) {
                    case 0:
                        // The parser assigns directly, so a repeated picLocks replaces the earlier
                        // one without the guard in createPicLocks.
                        picLocks = new ShapeLocks2(reader);
                        break;

                    case 1:
                        extLst = new ExtensionList(reader);
                        break;

                    default:
                        reader.skip();
                        skipRead = true;
                }
            }
        }
    }

    private void readAttributes(final XmlReader reader) {
        // Walks every attribute of the current element in turn.
        while (reader.moveToNextAttribute()) {
            // Namespace declarations carry the xmlns prefix and are not data attributes, so they
            // are passed over.
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }

            // Only index 2, preferRelativeResize, is taken; every other attribute name falls
            // through and is ignored.
            switch (childNameTable.indexOf(getAttributeName(reader))) {
                case 2:
                    preferRelativeResize = NumberParser.toBoolean(reader.getValue());
                    break;

                default:
            }
        }

        // Returns the reader from the last attribute to the element node, which isEmptyElement and
        // the child loop in readElement need.
        reader.moveToElement();
    }

    public PictureProperties(final XmlReader reader) {
        super(reader);
    }

    public PictureProperties() {
    }

    @Override
    protected void reset() {
        // Restores the default of true; the other fields are left as they are.
        this.preferRelativeResize = PREFER_RELATIVE_RESIZE_DEFAULT;
    }

    @Override
    protected void initCallbacks() {

        picLocksFactory = new ShapeLocks2.ShapeLocksFactory() {
            @Override
            public ShapeLocks2 create() { return createPicLocks(); }
        };

        picLocksSetter = new ShapeLocks2.ShapeLocksSetter() {
            @Override
            public void call(ShapeLocks2 picLocks) { setPicLocks(picLocks); }
        };

        extLstFactory = new ExtensionBase.ExtensionFactory() {
            @Override
            public ExtensionBase create() { return createExtLst(); }
        };

        extLstSetter = new ExtensionBase.ExtensionSetter() {
            @Override
            public void apply(ExtensionBase extLst) { setExtLst(extLst); }
        };
    }

    @Override
    protected void finish() {
    }

    @Override
    public void writeElement(final String prefix, final XmlWriter writer, final String localName) {
        writer.writeStartElement(prefix, localName, null);

        // Example: with the value false, writeElement emits preferRelativeResize="0"; with true
        // (the default) it writes no attribute. The attribute is written right after the start
        // tag, before any child content.
        if (preferRelativeResize != PREFER_RELATIVE_RESIZE_DEFAULT) {
            writer.writeAttributeString("preferRelativeResize", preferRelativeResize ? "1" : "0");
        }

        // Children follow in fixed order, picLocks then extLst, each under the "a" prefix; null
        // children are omitted.
        if (picLocks != null) {
            picLocks.writeElement("a", writer, "picLocks");
        }

        if (extLst != null) {
            extLst.writeElement("a", writer, "extLst");
        }

        writer.writeEndElement();
    }

    // Public accessors

    public ShapeLocks2.ShapeLocksFactory getPicLocksFactory() {
        return picLocksFactory;
    }

    public ShapeLocks2.ShapeLocksSetter getPicLocksSetter() {
        return picLocksSetter;
    }

    private ShapeLocks2 createPicLocks() {
        // Throws SystemException on a second call, keeping at most one picLocks for builders.
        if (picLocks != null) {
            throw new SystemException("Only one <picLocks> element can be added.");
        }
        picLocks = new ShapeLocks2();
        return picLocks;
    }

    private void setPicLocks(ShapeLocks2 picLocks) {
        // Replaces the child without a check; null removes it from output.
        this.picLocks = picLocks;
    }

    public ExtensionBase.ExtensionFactory getExtLstFactory() {
        return extLstFactory;
    }

    public ExtensionBase.ExtensionSetter getExtLstSetter() {
        return extLstSetter;
    }

    private ExtensionBase createExtLst() {
        // Only the first call succeeds; later calls throw instead of replacing the list.
        if (extLst != null) {
            throw new SystemException("Only one <extLst> element can be added.");
        }
        extLst = new ExtensionList();
        return extLst;
    }

    private void setExtLst(ExtensionBase extLst) {
        // Fails with ClassCastException for any non-null ExtensionBase that is not an
        // ExtensionList.
        this.extLst = (ExtensionList)extLst;
    }

    // Public accessors

    public boolean isPreferRelativeResize() {
        return preferRelativeResize;
    }

    /**
     * Setting the value to true makes writeElement omit the attribute, because true equals the
     * default.
     */
    public void setPreferRelativeResize(boolean preferRelativeResize) {
        this.preferRelativeResize = preferRelativeResize;
    }

    public ShapeLocks2 getPicLocks() {
        return picLocks;
    }

    public ExtensionBase getExtLst() {
        return extLst;
    }

    /**
     * beginHandle wraps handle(pictureProperties) in an AsyncCall started by
     * AsyncInvoker.beginInvoke. endHandle must later receive the returned AsyncResult.
     */
    public static abstract class PicturePropertiesSetter extends MulticastDelegate {
        public abstract void handle(PictureProperties pictureProperties);

        public final AsyncResult beginHandle(final PictureProperties pictureProperties, StreamContext streamContext, Object state) {
            final PicturePropertiesSetter pictureAction = this;
            final AsyncCall __task = new AsyncCall(this, streamContext, state) {
                @Override
                public void invoke() {
                    pictureAction.handle(pictureProperties);
                }
            };
            return AsyncInvoker.beginInvoke(__task);
        }

        public final void endHandle(AsyncResult ar) {
            AsyncInvoker.endInvoke(this, ar);
        }
    }

    /**
     * This handler delegate follows the same begin/end pattern as the setter delegate.
     */
    public static abstract class PicturePropertiesHandler extends MulticastDelegate {
        public abstract void handle(PictureProperties pictureProperties);

        public final AsyncResult beginHandle(final PictureProperties pictureProperties, StreamContext streamContext, Object state) {
            final PicturePropertiesHandler pictureHandler = this;
            final AsyncCall __task = new AsyncCall(this, streamContext, state) {
                @Override
                public void invoke() {
                    pictureHandler.handle(pictureProperties);
                }
            };
            return AsyncInvoker.beginInvoke(__task);
        }

        public final void endHandle(AsyncResult ar) {
            AsyncInvoker.endInvoke(this, ar);
        }
    }

    /**
     * compute supplies an instance. beginCompute runs it asynchronously and keeps the returned
     * value with pushResult.
     */
    public static abstract class PicturePropertiesFactory extends MulticastDelegate {
        public abstract PictureProperties compute();

        public final AsyncResult beginCompute(StreamContext streamContext, Object state) {
            final PicturePropertiesFactory pictureResult = this;
            final AsyncCall __task = new AsyncCall(this, streamContext, state) {
                @Override
                public void invoke() {
                    pictureResult.pushResult(pictureResult.compute());
                }
            };
            return AsyncInvoker.beginInvoke(__task);
        }

        /**
         * After endInvoke completes, the kept value is read with peekResult and cast back to
         * PictureProperties.
         */
        public final PictureProperties endCompute(AsyncResult ar) {
            AsyncInvoker.endInvoke(this, ar);
            return (PictureProperties) peekResult();
        }
    }


}
