/*
 * Models a rotation element with integer rig and dir attributes and an optional rot child held as
 * a GeoLocation. Reading converts rig through LightRigType and dir through DirectionCodec, builds
 * the GeoLocation from a rot child and skips every other child. Writing always emits both
 * attributes, then rot when present. The rotation child can also be attached through the factory
 * and consumer callbacks made in initCallbacks, and nested delegate classes run callbacks on a
 * RotationElement through AsyncInvoker.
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
import com.aspose.slides.ms.lang.StringSwitchMap;

public class RotationElement extends ElementBase2 {
    /**
     * Holds the index from LightRigType.toIndex, or -1 after reset; direction holds the
     * DirectionCodec value in the same way.
     */
    private int rig;
    private int direction;
    private GeoLocation rotation;

    /**
     * The factory creates and stores an empty rotation and refuses a second one; the consumer
     * stores any given value directly.
     */
    private GeoLocation.GeoValueCallback rotationFactory;
    private GeoLocation.GeoApplyCallback rotationConsumer;

    /**
     * Index 0 (rot) is the only child element name, while 1 (rig) and 2 (dir) are matched only as
     * attributes, so the two switches never overlap.
     */
    private static final StringSwitchMap ROTATION_ATTRIBUTES = new StringSwitchMap(
        "rot",
        "rig",
        "dir"
    );

    @Override
    protected void reset() {
        // -1 marks a value that was not read, but writeElement has no check for it, so these
        // values reach toName and format unchanged.
        rig = -1;
        direction = -1;
    }

    @Override
    protected void initCallbacks() {
        rotationFactory = new GeoLocation.GeoValueCallback() {
            @Override
            public GeoLocation compute() {
                return createRotation();
            }
        };
        rotationConsumer = new GeoLocation.GeoApplyCallback() {
            @Override
            public void apply(GeoLocation value) {
                setRotation(value);
            }
        };
    }

    @Override
    protected void readElement(XmlReader reader) {
        String rootName = reader.getName();
        readAttributes(reader);
        if (reader.isEmptyElement())
            return;
        boolean unknownElement = false;
        // A skipped child leaves the reader on the next node already, so read() is not called for
        // that pass and the node is still examined.
        while (unknownElement && !reader.isEof() || reader.read()) {
            // 15: end element node
            if (reader.getNodeType() == XmlNodeType.EndElement && StringHelper.areEqual(reader.getName(), rootName))
                break;
            unknownElement = false;
            // 1: element node
            if (reader.getNodeType() == XmlNodeType.Element) {
                switch (ROTATION_ATTRIBUTES.indexOf(reader.getName())) {
                    case 0:
                        // A rot child is assigned directly, so a second one replaces the first
                        // instead of raising the error that createRotation gives.
                        rotation = new GeoLocation(reader);
                        break;
                    default:
                        reader.skip();
                        unknownElement = true;
                }
            }
        }
    }

    @Override
    protected void finish() {
    }

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix()))
                continue;
            // Index 0 has no case here, so a rot attribute is ignored, as are any names not in the
            // map.
            switch (ROTATION_ATTRIBUTES.indexOf(getAttributeName(reader))) {
                case 1:
                    rig = LightRigType.toIndex(reader.getValue());
                    break;
                case 2:
                    direction = com.aspose.slides.internal.odf.DirectionCodec.parse(reader.getValue());
                    break;
            }
        }
        // Returns to the element node from the last attribute, so the empty-element check and
        // child loop in readElement start there.
        reader.moveToElement();
    }

    public RotationElement(XmlReader reader) {
        super(reader);
    }

    @Override
    public void writeElement(String prefix, XmlWriter writer, String localName) {
        writer.writeStartElement(prefix, localName, null);
        // Both attributes are emitted on every write with no unset check, unlike the optional
        // attributes of the other elements here.
        writer.writeAttributeString("rig", LightRigType.toName(rig));
        writer.writeAttributeString("dir", com.aspose.slides.internal.odf.DirectionCodec.format(direction));
        // The child is written under the prefix a and local name rot, independent of this
        // element's own prefix.
        if (rotation != null)
            rotation.writeElement("a", writer, "rot");
        writer.writeEndElement();
    }

    public RotationElement() {
    }

    public GeoLocation.GeoValueCallback getRotationFactory() {
        return rotationFactory;
    }

    public GeoLocation.GeoApplyCallback getRotationConsumer() {
        return rotationConsumer;
    }

    /**
     * Throws SystemException if a rotation already exists; otherwise creates an empty GeoLocation,
     * stores it and returns it for the caller to fill.
     */
    private GeoLocation createRotation() {
        if (rotation != null)
            throw new SystemException("Only one <rot> element can be added.");
        rotation = new GeoLocation();
        return rotation;
    }

    /**
     * Replaces any existing rotation without the single-child check; null clears it.
     */
    private void setRotation(GeoLocation value) {
        rotation = value;
    }

    public int getRig() {
        return rig;
    }

    /**
     * Accepts any int; writeElement later passes it to LightRigType.toName as is.
     */
    public void setRig(int value) {
        rig = value;
    }

    public int getDirection() {
        return direction;
    }

    public void setDirection(int value) {
        direction = value;
    }

    public GeoLocation getRotation() {
        return rotation;
    }

    public static abstract class RotationConsumer extends MulticastDelegate {
        public abstract void accept(RotationElement value);

        public final AsyncResult createTask(final RotationElement value, final StreamContext context, final Object asyncState) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, asyncState) {
                @Override
                public void invoke() {
                    RotationConsumer.this.accept(value);
                }
            });
        }

        public final void complete(AsyncResult task) {
            AsyncInvoker.endInvoke(this, task);
        }
    }

    public static abstract class RotationAction extends MulticastDelegate {
        public abstract void accept(RotationElement value);

        public final AsyncResult createTask(final RotationElement value, final StreamContext context, final Object asyncState) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, asyncState) {
                @Override
                public void invoke() {
                    RotationAction.this.accept(value);
                }
            });
        }

        public final void complete(AsyncResult task) {
            AsyncInvoker.endInvoke(this, task);
        }
    }

    public static abstract class RotationFactory extends MulticastDelegate {
        public abstract RotationElement produce();

        public final AsyncResult createTask(final StreamContext context, final Object asyncState) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, asyncState) {
                @Override
                public void invoke() {
                    RotationFactory.this.pushResult(RotationFactory.this.produce());
                }
            });
        }

        /**
         * Ends the call begun by createTask and returns the element that invoke pushed, read back
         * with peekResult.
         */
        public final RotationElement complete(AsyncResult task) {
            AsyncInvoker.endInvoke(this, task);
            return (RotationElement) peekResult();
        }
    }
}
