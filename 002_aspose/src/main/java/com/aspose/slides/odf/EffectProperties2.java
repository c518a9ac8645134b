/*
 * Holds one effect choice (an effectLst or effectDag child, kept as a named StyleAttribute) plus
 * optional scene3d and sp3d children, and reads them from XML and writes them back. readElement
 * walks the children of the current element, dispatches on choiceNames and skips unknown children.
 * writeElement emits the effect first, then scene3d, then sp3d, each with prefix "a".
 * initCallbacks builds factory and setter objects that let other code create or assign children:
 * the create paths refuse a second instance, while the setters overwrite. The nested delegate
 * classes wrap accept and create calls so they can run through AsyncInvoker.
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

/// <summary>Class derived from ElementBase.</summary>
public class EffectProperties2 extends ElementBase2 {
    /**
     * Holds either the effectLst or the effectDag choice; when both kinds appear while reading,
     * the one read last replaces the earlier one.
     */
    private StyleAttribute effect;
    /**
     * Optional 3D children; a null value means the child is left out when writing.
     */
    private Scene3D scene3d;
    private Sp3D sp3d;

    @Override
    protected void readElement(XmlReader reader) {
        // Remembers the element's own name so the loop below stops at its end tag rather than at
        // the end tag of a child.
        String end = reader.getName();
        readAttributes(reader);
        // A self-closing element has no children, so returning here avoids reading on into the
        // content that follows it.
        if (reader.isEmptyElement()) return;
        // node type 15 is the end of an element; stop at the end of this element
        for (boolean forward = false; (forward && !reader.isEof() || reader.read())
                && (reader.getNodeType() != XmlNodeType.EndElement || !StringHelper.areEqual(reader.getName(), end)); ) {
            // Cleared on each pass, because forward is only set after skip() has already moved the
            // reader; if it stayed true, the node that skip() landed on would be handled again.
            forward = false;
            // node type 1 is the start of an element
            if (reader.getNodeType() == XmlNodeType.Element) {
                // Indexes follow choiceNames: 0 effectLst, 1 effectDag, 2 scene3d, 3 sp3d; any
                // other result takes the default branch.
                switch (choiceNames.indexOf(reader.getName())) {
                    case 0:
                        // The local name is stored in the StyleAttribute so that writeElement can
                        // map it back through choiceNames to the right cast.
                        effect = StyleAttribute.ofElement("effectLst", new EffectListProperties(reader));
                        break;
                    case 1:
                        effect = StyleAttribute.ofElement("effectDag", new EffectContainer(reader));
                        break;
                    case 2:
                        scene3d = new Scene3D(reader);
                        break;
                    case 3:
                        sp3d = new Sp3D(reader);
                        break;
                    default:
                        // skip() passes over the whole unknown subtree and leaves the reader on
                        // the next node, so forward makes the loop test that node without calling
                        // read() again.
                        reader.skip();
                        forward = true;
                }
            }
        }
    }

    /**
     * This element has no recognised attributes, so nothing is read.
     */
    private void readAttributes(XmlReader reader) {
    }

    public EffectProperties2(XmlReader reader) {
        super(reader);
    }

    /**
     * Used to build the element in code; children are then supplied through the setters or the
     * factory callbacks.
     */
    public EffectProperties2() {
    }

    @Override
    protected void reset() {
    }

    @Override
    protected void initCallbacks() {
        // Each callback forwards to a private method of this instance, so code that holds only the
        // callback object still updates this element's fields.
        effectFactory = new StyleAttribute.StyleAttributeSource() {

            @Override
            public StyleAttribute createStyle(String name) {
                return createEffect(name);
            }
        };

        scene3dFactory = new Scene3D.Scene3DFactory() {

            @Override
            public Scene3D create() {
                return createScene3d();
            }
        };

        // Setters assign directly with no single-instance check, unlike the create paths.
        scene3dSetter = new Scene3D.Scene3DSetter() {

            @Override
            public void set(Scene3D value) {
                setScene3d(value);
            }
        };

        sp3dFactory = new Sp3D.Sp3DFactory() {

            @Override
            public Sp3D create() {
                return createSp3d();
            }
        };

        sp3dSetter = new Sp3D.Sp3DSetter() {

            @Override
            public void accept(Sp3D value) {
                setSp3d(value);
            }
        };

    }

    @Override
    protected void finish() {
    }

    @Override
    public void writeElement(String prefix, XmlWriter writer, String localName) {
        // The caller chooses the prefix and tag for this element, while its children are always
        // written with prefix "a".
        writer.writeStartElement(prefix, localName, null);

        if (effect != null) {
            // The stored name picks the cast (effectLst to EffectListProperties, effectDag to
            // EffectContainer); any other name matches no case, and no effect is written.
            switch (choiceNames.indexOf(effect.getName())) {
                case 0:
                    ((EffectListProperties) effect.readValue()).writeElement("a", writer, effect.getName());
                    break;
                case 1:
                    ((EffectContainer) effect.readValue()).writeElement("a", writer, effect.getName());
                    break;
            }
        }
        // Written after the effect, so scene3d and sp3d come out in this order whatever order they
        // were read in.
        if (scene3d != null)
            scene3d.writeTo("a", writer, "scene3d");
        if (sp3d != null)
            sp3d.writeTo("a", writer, "sp3d");
        writer.writeEndElement();
    }

    private Scene3D.Scene3DFactory scene3dFactory;

    public Scene3D.Scene3DFactory getScene3dFactory() {
        return scene3dFactory;
    }

    private Scene3D.Scene3DSetter scene3dSetter;

    public Scene3D.Scene3DSetter getScene3dSetter() {
        return scene3dSetter;
    }

    /**
     * Creates and stores an empty Scene3D. A second call throws while one exists, unless the
     * setter has first cleared it with null.
     */
    private Scene3D createScene3d() {
        if (scene3d != null)
            throw new SystemException("Only one <scene3d> element can be added.");
        scene3d = new Scene3D();
        return scene3d;
    }

    private void setScene3d(Scene3D value) {
        scene3d = value;
    }

    private Sp3D.Sp3DFactory sp3dFactory;

    public Sp3D.Sp3DFactory getSp3dFactory() {
        return sp3dFactory;
    }

    private Sp3D.Sp3DSetter sp3dSetter;

    public Sp3D.Sp3DSetter getSp3dSetter() {
        return sp3dSetter;
    }

    /**
     * Same rule as createScene3d: one Sp3D per element through the factory.
     */
    private Sp3D createSp3d() {
        if (sp3d != null)
            throw new SystemException("Only one <sp3d> element can be added.");
        sp3d = new Sp3D();
        return sp3d;
    }

    private void setSp3d(Sp3D value) {
        sp3d = value;
    }

    private StyleAttribute.StyleAttributeSource effectFactory;

    public StyleAttribute.StyleAttributeSource getEffectFactory() {
        return effectFactory;
    }

    /**
     * Example: on an element with no effect, createEffect("effectDag") stores and returns a
     * StyleAttribute named effectDag that holds a new EffectContainer. A second call throws
     * whatever name it is given, and a name such as "scene3d" throws Wrong element because only
     * indexes 0 and 1 are accepted.
     */
    private StyleAttribute createEffect(String localName) {
        if (effect != null)
            throw new SystemException("EffectProperties already is initialized.");
        switch (choiceNames.indexOf(localName)) {
            case 0:
                effect = StyleAttribute.ofElement("effectLst", new EffectListProperties());
                break;
            case 1:
                effect = StyleAttribute.ofElement("effectDag", new EffectContainer());
                break;
            default:
                throw new SystemException(StringHelper.concat("Wrong element: ", localName));
        }
        return effect;
    }

    public StyleAttribute getEffect() {
        return effect;
    }

    /**
     * Replaces the effect without checks; the value's name must be effectLst or effectDag, paired
     * with the matching type, for writeElement to emit it.
     */
    public void setEffect(StyleAttribute value) {
        effect = value;
    }

    public Scene3D getScene3d() {
        return scene3d;
    }

    public Sp3D getSp3d() {
        return sp3d;
    }

    /**
     * The order matters, because readElement, writeElement and createEffect all switch on these
     * indexes.
     */
    private static final StringSwitchMap choiceNames = new StringSwitchMap("effectLst", "effectDag", "scene3d", "sp3d");

    /// <summary>Async consumer for EffectProperties</summary>
    public static abstract class EffectPropertiesConsumer extends MulticastDelegate {

        /**
         * Implemented by the caller to receive the element once the asynchronous call runs.
         */
        public abstract void accept(EffectProperties2 target);

        /**
         * Wraps accept(target) in an AsyncCall; the AsyncResult it returns is what endInvoke takes
         * back.
         */
        public final AsyncResult beginInvoke(final EffectProperties2 target, StreamContext continueBefore, Object asyncState) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, continueBefore, asyncState) {

                @Override
                public void invoke() {
                    EffectPropertiesConsumer.this.accept(target);
                }
            });
        }

        public final void endInvoke(AsyncResult future) {
            AsyncInvoker.endInvoke(this, future);
        }
    }
    ;

    /// <summary>Async accessor for EffectProperties</summary>
    public static abstract class EffectPropertiesHandler extends MulticastDelegate {

        public abstract void accept(EffectProperties2 target);

        public final AsyncResult beginInvoke(final EffectProperties2 target, StreamContext continueBefore, Object asyncState) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, continueBefore, asyncState) {

                @Override
                public void invoke() {
                    EffectPropertiesHandler.this.accept(target);
                }
            });
        }

        public final void endInvoke(AsyncResult future) {
            AsyncInvoker.endInvoke(this, future);
        }
    }
    ;

    /// <summary>Async creator for EffectProperties</summary>
    public static abstract class EffectPropertiesFactory extends MulticastDelegate {

        public abstract EffectProperties2 create();

        /**
         * invoke pushes the value from create() as the call's result, and endInvoke reads it back
         * through peekResult.
         */
        public final AsyncResult beginInvoke(StreamContext continueBefore, Object asyncState) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, continueBefore, asyncState) {

                @Override
                public void invoke() {
                    EffectPropertiesFactory.this.pushResult(EffectPropertiesFactory.this.create());
                }
            });
        }

        public final EffectProperties2 endInvoke(AsyncResult future) {
            AsyncInvoker.endInvoke(this, future);
            // The cast relies on invoke having pushed an EffectProperties2 from create().
            return (EffectProperties2) peekResult();
        }
    }
    ;
}
