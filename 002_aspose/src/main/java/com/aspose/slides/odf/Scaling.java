/*
 * Models a scaling element whose optional children are logBase, orientation, max, min and extLst,
 * each held as a typed child object. readElement builds each recognised child by handing the
 * reader to that child's constructor and skips anything else. writeElement writes the present
 * children under prefix "c" in a fixed order. initCallbacks builds a factory and a setter delegate
 * for every child, and the public getters hand these out so callers can create an empty child or
 * replace one. The nested Supplier, Applier and Mutator run their abstract methods through
 * AsyncInvoker as schedule and execute pairs.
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
import com.aspose.slides.ms.lang.AttributeMatcher;

public class Scaling extends ElementBase2
{

    /**
     * Each child field stays null until it is read, created or set, and a null child is left out
     * of the written output.
     */
    private NumVal logBase;
    private MinMaxValue orientation;
    private CustomUnit max;
    private CustomUnit min;
    private ExtensionList2 extLst;

    /**
     * Factory and setter delegates built by initCallbacks. Their getters return null until that
     * method has run.
     */
    private NumVal.ValueSupplier logBaseFactory;
    private NumVal.ValueCallback logBaseSetter;
    private MinMaxValue.MinMaxValueSupplier orientationFactory;
    private MinMaxValue.MinMaxValueWriter orientationSetter;
    private CustomUnit.ValueFactory maxFactory;
    private CustomUnit.ValueSetter maxSetter;
    private CustomUnit.ValueFactory minFactory;
    private CustomUnit.ValueSetter minSetter;
    private ExtensionBase.ExtensionFactory extLstFactory;
    private ExtensionBase.ExtensionSetter extLstSetter;

    /**
     * The indices here are the case labels in readElement, so reordering the names changes which
     * child each case builds.
     */
    private static final AttributeMatcher childNames = new AttributeMatcher("logBase", "orientation", "max", "min",
            "extLst");

    @Override
    protected void readElement(XmlReader reader)
    {
        String name = reader.getLocalName();

        skipChildren(reader);

        if (reader.isEmptyElement())
            return;

        boolean extraElementFound = false;
        // A child that was skipped leaves the reader on the next node, and the flag then bypasses
        // read(). Recognised children do not set the flag, so the loop calls read() after each of
        // them.
        while ((extraElementFound && !reader.isEof()) || reader.read())
        {
            // 15: end element
            if (reader.getNodeType() == XmlNodeType.EndElement && StringHelper.areEqual(reader.getLocalName(), name))
                break;

            extraElementFound = false;
            switch (reader.getNodeType())
            {
                // 1: element
                case XmlNodeType.Element:
                    // Children may arrive in any order. A repeated child name replaces the earlier
                    // object, because this path does not use the create methods that reject
                    // duplicates.
                    switch (childNames.match(reader.getLocalName()))
                    {
                        case 0:
                            logBase = new NumVal(reader);
                            break;
                        case 1:
                            orientation = new MinMaxValue(reader);
                            break;
                        case 2:
                            max = new CustomUnit(reader);
                            break;
                        case 3:
                            min = new CustomUnit(reader);
                            break;
                        case 4:
                            extLst = new ExtensionList2(reader);
                            break;
                        default:
                            // Any name outside the five known children is skipped with its
                            // subtree, and the flag keeps the node after it from being lost.
                            reader.skip();
                            extraElementFound = true;
                            break;
                    }
                    break;
            }
        }
    }

    private void skipChildren(XmlReader reader)
    {
    }

    public Scaling(XmlReader reader)
    {
        super(reader);
    }

    public Scaling()
    {
    }

    @Override
    protected void reset()
    {

    }

    @Override
    protected void initCallbacks()
    {
        // Each factory calls a private create method and each setter a private set method, so
        // every delegate reads and writes this instance's fields.
        this.logBaseFactory = new NumVal.ValueSupplier()
        {

            @Override
            public NumVal supply()
            {
                return createLogBase();
            }
        };

        this.logBaseSetter = new NumVal.ValueCallback()
        {

            @Override
            public void apply(NumVal logBase)
            {
                setLogBase(logBase);
            }
        };

        this.orientationFactory = new MinMaxValue.MinMaxValueSupplier()
        {

            @Override
            public MinMaxValue create()
            {
                return createOrientation();
            }
        };

        this.orientationSetter = new MinMaxValue.MinMaxValueWriter()
        {

            @Override
            public void apply(MinMaxValue orientation)
            {
                setOrientation(orientation);
            }
        };

        this.maxFactory = new CustomUnit.ValueFactory()
        {

            @Override
            public CustomUnit create()
            {
                return createMax();
            }
        };

        this.maxSetter = new CustomUnit.ValueSetter()
        {

            @Override
            public void handle(CustomUnit max)
            {
                setMax(max);
            }
        };

        this.minFactory = new CustomUnit.ValueFactory()
        {

            @Override
            public CustomUnit create()
            {
                return createMin();
            }
        };

        this.minSetter = new CustomUnit.ValueSetter()
        {

            @Override
            public void handle(CustomUnit min)
            {
                setMin(min);
            }
        };

        this.extLstFactory = new ExtensionBase.ExtensionFactory()
        {

            @Override
            public ExtensionBase create()
            {
                return createExtLst();
            }
        };

        this.extLstSetter = new ExtensionBase.ExtensionSetter()
        {

            @Override
            public void apply(ExtensionBase extension)
            {
                setExtLst(extension);
            }
        };
    }

    @Override
    protected void finish()
    {

    }

    @Override
    public void writeElement(String prefix, XmlWriter writer, String wrapper)
    {
        writer.writeStartElement(prefix, wrapper, null);
        // Children are written in the order logBase, orientation, max, min, extLst, whatever order
        // they were read or set in, and each is named after its field under prefix "c". Example:
        // an instance with only min and logBase set writes logBase first, then min.
        if (logBase != null)
        {
            logBase.writeElement("c", writer, "logBase");
        }
        if (orientation != null)
        {
            orientation.writeElement("c", writer, "orientation");
        }
        if (max != null)
        {
            max.writeElement("c", writer, "max");
        }
        if (min != null)
        {
            min.writeElement("c", writer, "min");
        }
        if (extLst != null)
        {
            extLst.writeElement("c", writer, "extLst");
        }
        writer.writeEndElement();
    }

    public NumVal.ValueSupplier getLogBaseFactory()
    {
        return logBaseFactory;
    }

    public NumVal.ValueCallback getLogBaseSetter()
    {
        return logBaseSetter;
    }

    /**
     * Creates and stores an empty NumVal. A second call while logBase is set throws
     * SystemException, so the existing child has to be cleared through the setter with null first.
     */
    private NumVal createLogBase()
    {
        if (logBase != null)
            throw new SystemException("Only one <logBase> element can be added.");

        this.logBase = new NumVal();
        return logBase;
    }

    /**
     * Replaces logBase with no duplicate check; passing null removes it from the written output.
     */
    private void setLogBase(NumVal logBase)
    {
        this.logBase = logBase;
    }

    public MinMaxValue.MinMaxValueSupplier getOrientationFactory()
    {
        return orientationFactory;
    }

    public MinMaxValue.MinMaxValueWriter getOrientationSetter()
    {
        return orientationSetter;
    }

    private MinMaxValue createOrientation()
    {
        if (orientation != null)
            throw new SystemException("Only one <orientation> element can be added.");

        this.orientation = new MinMaxValue();
        return orientation;
    }

    private void setOrientation(MinMaxValue orientation)
    {
        this.orientation = orientation;
    }

    public CustomUnit.ValueFactory getMaxFactory()
    {
        return maxFactory;
    }

    public CustomUnit.ValueSetter getMaxSetter()
    {
        return maxSetter;
    }

    /**
     * max and min share the CustomUnit type but have separate fields, so this check looks only at
     * max and a present min does not block it.
     */
    private CustomUnit createMax()
    {
        if (max != null)
            throw new SystemException("Only one <max> element can be added.");

        this.max = new CustomUnit();
        return max;
    }

    private void setMax(CustomUnit max)
    {
        this.max = max;
    }

    public CustomUnit.ValueFactory getMinFactory()
    {
        return minFactory;
    }

    public CustomUnit.ValueSetter getMinSetter()
    {
        return minSetter;
    }

    /**
     * The same one-instance rule as createMax, applied to the min field alone.
     */
    private CustomUnit createMin()
    {
        if (min != null)
            throw new SystemException("Only one <min> element can be added.");

        this.min = new CustomUnit();
        return min;
    }

    private void setMin(CustomUnit min)
    {
        this.min = min;
    }

    public ExtensionBase.ExtensionFactory getExtLstFactory()
    {
        return extLstFactory;
    }

    public ExtensionBase.ExtensionSetter getExtLstSetter()
    {
        return extLstSetter;
    }

    private ExtensionBase createExtLst()
    {
        if (extLst != null)
            throw new SystemException("Only one <extLst> element can be added.");

        // The child is created as an ExtensionList2 and returned as ExtensionBase to fit the
        // factory's signature.
        this.extLst = new ExtensionList2();
        return extLst;
    }

    /**
     * The cast accepts null but throws ClassCastException for any ExtensionBase that is not an
     * ExtensionList2.
     */
    private void setExtLst(ExtensionBase extension)
    {
        this.extLst = (ExtensionList2) extension;
    }

    public NumVal getLogBase()
    {
        return logBase;
    }

    public MinMaxValue getOrientation()
    {
        return orientation;
    }

    public CustomUnit getMax()
    {
        return max;
    }

    public CustomUnit getMin()
    {
        return min;
    }

    /**
     * Returned as ExtensionBase although the field's type means it is always an ExtensionList2 or
     * null.
     */
    public ExtensionBase getExtLst()
    {
        return extLst;
    }


    public static abstract class Supplier extends MulticastDelegate
    {

        public abstract Scaling supply();

        public final AsyncResult schedule(StreamContext streamContext, Object tokenId)
        {
            // The delegate is kept in a final local because this inside the anonymous AsyncCall
            // would name the call, not the Supplier.
            final Supplier owner = this;
            return AsyncInvoker.beginInvoke(new AsyncCall(owner, streamContext, tokenId)
            {

                @Override
                public void invoke()
                {
                    // The supplied Scaling is stored on the delegate, and execute reads it back
                    // after endInvoke.
                    owner.pushResult(owner.supply());
                }
            });
        }

        public final Scaling execute(AsyncResult task)
        {
            AsyncInvoker.endInvoke(this, task);
            // The cast relies on the pushed value coming from supply, whose return type is
            // Scaling.
            return (Scaling) peekResult();
        }
    }


    public static abstract class Applier extends MulticastDelegate
    {

        public abstract void apply(Scaling object);

        public final AsyncResult schedule(final Scaling target, StreamContext streamContext, Object tokenId)
        {
            // target is final so the anonymous call can capture it; apply receives this same
            // object when invoke runs.
            final Applier owner = this;
            return AsyncInvoker.beginInvoke(new AsyncCall(owner, streamContext, tokenId)
            {

                @Override
                public void invoke()
                {
                    owner.apply(target);
                }
            });
        }

        public final void execute(AsyncResult task)
        {
            AsyncInvoker.endInvoke(this, task);
        }
    }


    public static abstract class Mutator extends MulticastDelegate
    {

        public abstract void mutate(Scaling object);

        public final AsyncResult schedule(final Scaling target, StreamContext streamContext, Object tokenId)
        {
            final Mutator owner = this;
            return AsyncInvoker.beginInvoke(new AsyncCall(owner, streamContext, tokenId)
            {

                @Override
                public void invoke()
                {
                    // mutate runs on the captured target when invoke runs, and execute then
                    // completes the task without returning a value.
                    owner.mutate(target);
                }
            });
        }

        public final void execute(AsyncResult task)
        {
            AsyncInvoker.endInvoke(this, task);
        }
    }
}
