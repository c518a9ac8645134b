/*
 * Models a trendline element with twelve children: a plain-text name plus eleven child objects,
 * each stored in its own field. readElement dispatches on child names through childNames,
 * collecting name as concatenated text and building the other children from the reader.
 * writeElement emits the children in one fixed order under the "c" prefix. trendlineType differs
 * from the rest: it has no supplier or consumer, finish assigns it a new IntegerValue2, and
 * writeElement writes it without a null check. initCallbacks builds supplier/consumer pairs for
 * ten children; suppliers call private create methods that reject a second instance, and consumers
 * call private setters that overwrite.
 */
package com.aspose.slides.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;

public class Trendline extends ElementBase2 {
	/**
	 * Delegate that receives a Trendline. enqueue wraps accept in an AsyncCall that captures the
	 * trendline and hands it to AsyncInvoker.beginInvoke; awaitResult passes the returned
	 * AsyncResult to endInvoke.
	 */
	public abstract static class TrendlineConsumer extends MulticastDelegate {
        public abstract void accept(Trendline trendline);

        public final AsyncResult enqueue(Trendline trendline, StreamContext context, Object obj) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, obj) {
                @Override
                public void invoke() {
                    TrendlineConsumer.this.accept(trendline);
                }
            });
        }

        public final void awaitResult(AsyncResult result) {
            AsyncInvoker.endInvoke(this, result);
        }
    }

    /**
     * Works the same way as TrendlineConsumer, but dispatches to process instead of accept.
     */
    public abstract static class TrendlineProcessor extends MulticastDelegate {
        public abstract void process(Trendline trendline);

        public final AsyncResult enqueue(Trendline trendline, StreamContext context, Object obj) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, obj) {
                @Override
                public void invoke() {
                    TrendlineProcessor.this.process(trendline);
                }
            });
        }

        public final void awaitResult(AsyncResult result) {
            AsyncInvoker.endInvoke(this, result);
        }
    }

    /**
     * Produces a Trendline asynchronously. invoke stores the return value of create() with
     * pushResult; awaitResult then calls endInvoke, reads the value back with peekResult and casts
     * it, so a null from create returns null.
     */
    public abstract static class TrendlineSupplier extends MulticastDelegate {
        public abstract Trendline create();

        public final AsyncResult enqueue(StreamContext context, Object obj) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, obj) {
                @Override
                public void invoke() {
                    TrendlineSupplier.this.pushResult(TrendlineSupplier.this.create());
                }
            });
        }

        public final Trendline awaitResult(AsyncResult result) {
            AsyncInvoker.endInvoke(this, result);
            return (Trendline) peekResult();
        }
    }

    /**
     * Text content of the name child, or null when absent. Unlike the other children it is a
     * String, and it is written with writeTextElement.
     */
    private String name;
    private ShapeProperties2 shapeProperties;
    /**
     * writeElement always writes this field, so it must be non-null by then. Only a trendlineType
     * child during reading or finish assigns it.
     */
    private IntegerValue2 trendlineType;
    private OrderValue order;
    private PeriodValue period;
    /**
     * forward, backward and intercept share the CustomUnit type, but each has its own child name
     * and its own supplier/consumer pair.
     */
    private CustomUnit forward;
    private CustomUnit backward;
    private CustomUnit intercept;
    private BoolElement dispRSqr;
    private BoolElement dispEq;
    private DataLabel2 trendlineLabel;
    private ExtensionList2 extensionList;

    /**
     * No pair exists for name or trendlineType. name has the public setName instead, and
     * trendlineType is set only by reading or by finish.
     */
    private ShapeProperties2.ShapePropertiesFactory shapePropertiesSupplier;
    private ShapeProperties2.ShapePropertiesSetter shapePropertiesConsumer;
    private OrderValue.OrderSupplier orderSupplier;
    private OrderValue.OrderConsumer orderConsumer;
    private PeriodValue.PeriodSupplier periodSupplier;
    private PeriodValue.PeriodConsumer periodConsumer;
    private CustomUnit.ValueFactory forwardSupplier;
    private CustomUnit.ValueSetter forwardConsumer;
    private CustomUnit.ValueFactory backwardSupplier;
    private CustomUnit.ValueSetter backwardConsumer;
    private CustomUnit.ValueFactory interceptSupplier;
    private CustomUnit.ValueSetter interceptConsumer;
    private BoolElement.ValueFactory dispRSqrSupplier;
    private BoolElement.ValueSetter dispRSqrConsumer;
    private BoolElement.ValueFactory dispEqSupplier;
    private BoolElement.ValueSetter dispEqConsumer;
    private DataLabel2.DataLabelFactory trendlineLabelSupplier;
    private DataLabel2.DataLabelSetter trendlineLabelConsumer;
    private ExtensionBase.ExtensionFactory extensionSupplier;
    private ExtensionBase.ExtensionSetter extensionConsumer;

    /**
     * Positions in this list are readElement's case numbers, and writeElement follows the same
     * order. Update both together when a child name is added or moved.
     */
    private static final NameIndex childNames = new NameIndex("name", "spPr", "trendlineType", "order", "period", "forward", "backward", "intercept", "dispRSqr", "dispEq", "trendlineLbl", "extLst");

    @Override
    protected void readElement(XmlReader xmlReader) {
        // Called name2 because the field name holds the name child's text. This local holds the
        // trendline's own tag name, used to find the matching end node.
        String name2 = xmlReader.getName();
        readStart(xmlReader);
        // A self-closing trendline has no children, so every field stays null, including
        // trendlineType unless finish assigns it.
        if (xmlReader.isEmpty()) {
            return;
        }

        // Reads child elements until the closing tag of this element.
        boolean skip = false;
        // After skip(), the reader already stands on the following node. The skip flag therefore
        // bypasses read() and checks isEnd instead, so the node right after an unknown child is
        // not stepped over. The loop stops at an event type 15 node whose name equals name2.
        while (((skip && !xmlReader.isEnd()) || xmlReader.read())
                && (xmlReader.getEventType() != 15 || !StringHelper.equalsName(xmlReader.getName(), name2))) {
            skip = false;
            // Only event type 1 nodes reach the switch; all others are passed over.
            if (xmlReader.getEventType() == 1) {
                switch (childNames.indexOf(xmlReader.getName())) {
                    case 0:
                        // Starts with the start node's text, then reads node by node, appending
                        // each node's text with StringHelper.appendText, and stops at the first
                        // event type 15 node. Example: for <c:name>Linear</c:name> the loop reads
                        // the text node and appends its text, then reads the end node, appends its
                        // text and stops. The reader is left on that end node, and the outer
                        // loop's next read() moves past it.
                        this.name = xmlReader.getText();
                        // For a self-closing name element nothing more is read, and the start
                        // node's text alone becomes the name.
                        if (!xmlReader.isEmpty()) {
                            while (xmlReader.getEventType() != 15) {
                                xmlReader.read();
                                this.name = StringHelper.appendText(this.name, xmlReader.getText());
                            }
                            break;
                        } else {
                            break;
                        }
                    case 1:
                        // Each remaining case assigns its field directly, so a repeated child
                        // replaces the earlier one without the SystemException that the create
                        // methods throw.
                        this.shapeProperties = new ShapeProperties2(xmlReader);
                        break;
                    case 2:
                        this.trendlineType = new IntegerValue2(xmlReader);
                        break;
                    case 3:
                        this.order = new OrderValue(xmlReader);
                        break;
                    case 4:
                        this.period = new PeriodValue(xmlReader);
                        break;
                    case 5:
                        this.forward = new CustomUnit(xmlReader);
                        break;
                    case 6:
                        this.backward = new CustomUnit(xmlReader);
                        break;
                    case 7:
                        this.intercept = new CustomUnit(xmlReader);
                        break;
                    case 8:
                        this.dispRSqr = new BoolElement(xmlReader);
                        break;
                    case 9:
                        this.dispEq = new BoolElement(xmlReader);
                        break;
                    case 10:
                        this.trendlineLabel = new DataLabel2(xmlReader);
                        break;
                    case 11:
                        this.extensionList = new ExtensionList2(xmlReader);
                        break;
                    default:
                        xmlReader.skip();
                        skip = true;
                        break;
                }
            }
        }
    }

    /**
     * Does nothing; no attributes of the trendline element itself are read.
     */
    private void readStart(XmlReader xmlReader) {
    }

    public Trendline(XmlReader xmlReader) {
        super(xmlReader);
    }

    public Trendline() {
    }

    @Override
    protected void reset() {
    }

    /**
     * Each anonymous class binds Trendline.this, so callbacks obtained from one trendline act only
     * on that instance. The getters return null until this method has run.
     */
    @Override
    protected void initCallbacks() {
        this.shapePropertiesSupplier = new ShapeProperties2.ShapePropertiesFactory() {
            @Override
            public ShapeProperties2 create() {
                return Trendline.this.createShapeProperties();
            }
        };
        this.shapePropertiesConsumer = new ShapeProperties2.ShapePropertiesSetter() {
            @Override
            public void apply(ShapeProperties2 properties) {
                Trendline.this.setShapeProperties(properties);
            }
        };
        this.orderSupplier = new OrderValue.OrderSupplier() {
            @Override
            public OrderValue create() {
                return Trendline.this.createOrder();
            }
        };
        this.orderConsumer = new OrderValue.OrderConsumer() {
            @Override
            public void apply(OrderValue orderValue) {
                Trendline.this.setOrder(orderValue);
            }
        };
        this.periodSupplier = new PeriodValue.PeriodSupplier() {
            @Override
            public PeriodValue create() {
                return Trendline.this.createPeriod();
            }
        };
        this.periodConsumer = new PeriodValue.PeriodConsumer() {
            @Override
            public void apply(PeriodValue periodValue) {
                Trendline.this.setPeriod(periodValue);
            }
        };
        // The callbacks for forward, backward and intercept implement CustomUnit's ValueSetter,
        // whose method is handle rather than apply.
        this.forwardSupplier = new CustomUnit.ValueFactory() {
            @Override
            public CustomUnit create() {
                return Trendline.this.createForward();
            }
        };
        this.forwardConsumer = new CustomUnit.ValueSetter() {
            @Override
            public void handle(CustomUnit customUnit) {
                Trendline.this.setForward(customUnit);
            }
        };
        this.backwardSupplier = new CustomUnit.ValueFactory() {
            @Override
            public CustomUnit create() {
                return Trendline.this.createBackward();
            }
        };
        this.backwardConsumer = new CustomUnit.ValueSetter() {
            @Override
            public void handle(CustomUnit customUnit) {
                Trendline.this.setBackward(customUnit);
            }
        };
        this.interceptSupplier = new CustomUnit.ValueFactory() {
            @Override
            public CustomUnit create() {
                return Trendline.this.createIntercept();
            }
        };
        this.interceptConsumer = new CustomUnit.ValueSetter() {
            @Override
            public void handle(CustomUnit customUnit) {
                Trendline.this.setIntercept(customUnit);
            }
        };
        this.dispRSqrSupplier = new BoolElement.ValueFactory() {
            @Override
            public BoolElement create() {
                return Trendline.this.createDispRSqr();
            }
        };
        this.dispRSqrConsumer = new BoolElement.ValueSetter() {
            @Override
            public void apply(BoolElement boolElement) {
                Trendline.this.setDispRSqr(boolElement);
            }
        };
        this.dispEqSupplier = new BoolElement.ValueFactory() {
            @Override
            public BoolElement create() {
                return Trendline.this.createDispEq();
            }
        };
        this.dispEqConsumer = new BoolElement.ValueSetter() {
            @Override
            public void apply(BoolElement boolElement) {
                Trendline.this.setDispEq(boolElement);
            }
        };
        this.trendlineLabelSupplier = new DataLabel2.DataLabelFactory() {
            @Override
            public DataLabel2 create() {
                return Trendline.this.createTrendlineLabel();
            }
        };
        this.trendlineLabelConsumer = new DataLabel2.DataLabelSetter() {
            @Override
            public void assign(DataLabel2 dataLabel) {
                Trendline.this.setTrendlineLabel(dataLabel);
            }
        };
        this.extensionSupplier = new ExtensionBase.ExtensionFactory() {
            @Override
            public ExtensionBase create() {
                return Trendline.this.createExtensionList();
            }
        };
        this.extensionConsumer = new ExtensionBase.ExtensionSetter() {
            @Override
            public void apply(ExtensionBase extensionBase) {
                Trendline.this.setExtensionList(extensionBase);
            }
        };
    }

    /**
     * Assigns a new IntegerValue2 to trendlineType whatever the field held before, so writeElement
     * has an object to write for that child.
     */
    @Override
    protected void finish() {
        this.trendlineType = new IntegerValue2();
    }

    /**
     * Writes the children in childNames order whatever order they were read in, each under prefix
     * "c"; the trendline's own prefix and local name come from the caller. trendlineType is
     * written without a null check, so a null field throws NullPointerException here. Example:
     * with trendlineType, order and dispEq set, the output is c:trendlineType, c:order, c:dispEq
     * between the start and end tags.
     */
    @Override
    public void writeElement(String prefix, XmlWriter xmlWriter, String localName) {
        xmlWriter.writeStartElement(prefix, localName, null);
        if (this.name != null) {
            // Uses the inherited writeTextElement with false as the last argument. Only null skips
            // the name, so an empty string still reaches writeTextElement.
            writeTextElement("c", xmlWriter, "name", this.name, false);
        }
        if (this.shapeProperties != null) {
            this.shapeProperties.writeElement("c", xmlWriter, "spPr");
        }
        this.trendlineType.writeElement("c", xmlWriter, "trendlineType");
        if (this.order != null) {
            this.order.writeElement("c", xmlWriter, "order");
        }
        if (this.period != null) {
            this.period.writeElement("c", xmlWriter, "period");
        }
        if (this.forward != null) {
            this.forward.writeElement("c", xmlWriter, "forward");
        }
        if (this.backward != null) {
            this.backward.writeElement("c", xmlWriter, "backward");
        }
        if (this.intercept != null) {
            this.intercept.writeElement("c", xmlWriter, "intercept");
        }
        if (this.dispRSqr != null) {
            this.dispRSqr.writeElement("c", xmlWriter, "dispRSqr");
        }
        if (this.dispEq != null) {
            this.dispEq.writeElement("c", xmlWriter, "dispEq");
        }
        if (this.trendlineLabel != null) {
            this.trendlineLabel.writeElement("c", xmlWriter, "trendlineLbl");
        }
        if (this.extensionList != null) {
            this.extensionList.writeElement("c", xmlWriter, "extLst");
        }
        xmlWriter.writeEndElement();
    }

    public ShapeProperties2.ShapePropertiesFactory getShapePropertiesSupplier() {
        return this.shapePropertiesSupplier;
    }

    public ShapeProperties2.ShapePropertiesSetter getShapePropertiesConsumer() {
        return this.shapePropertiesConsumer;
    }

    /**
     * Throws SystemException when spPr already exists from reading, setting or an earlier create.
     * Otherwise it stores and returns a new empty ShapeProperties2 for the caller to fill.
     */
    private ShapeProperties2 createShapeProperties() {
        if (this.shapeProperties != null) {
            throw new SystemException("Only one <spPr> element can be added.");
        }
        this.shapeProperties = new ShapeProperties2();
        return this.shapeProperties;
    }

    /**
     * No duplicate check, and null is accepted, which drops spPr from the output.
     */
    private void setShapeProperties(ShapeProperties2 shapeProperties2) {
        this.shapeProperties = shapeProperties2;
    }

    public OrderValue.OrderSupplier getOrderSupplier() {
        return this.orderSupplier;
    }

    public OrderValue.OrderConsumer getOrderConsumer() {
        return this.orderConsumer;
    }

    /**
     * Applies the same one-instance rule to order. The exception message names the element, which
     * shows which child was duplicated.
     */
    private OrderValue createOrder() {
        if (this.order != null) {
            throw new SystemException("Only one <order> element can be added.");
        }
        this.order = new OrderValue();
        return this.order;
    }

    private void setOrder(OrderValue orderValue) {
        this.order = orderValue;
    }

    public PeriodValue.PeriodSupplier getPeriodSupplier() {
        return this.periodSupplier;
    }

    public PeriodValue.PeriodConsumer getPeriodConsumer() {
        return this.periodConsumer;
    }

    private PeriodValue createPeriod() {
        if (this.period != null) {
            throw new SystemException("Only one <period> element can be added.");
        }
        this.period = new PeriodValue();
        return this.period;
    }

    private void setPeriod(PeriodValue periodValue) {
        this.period = periodValue;
    }

    public CustomUnit.ValueFactory getForwardSupplier() {
        return this.forwardSupplier;
    }

    public CustomUnit.ValueSetter getForwardConsumer() {
        return this.forwardConsumer;
    }

    /**
     * forward, backward and intercept each guard only their own field, so one of each can exist at
     * the same time even though they share CustomUnit.
     */
    private CustomUnit createForward() {
        if (this.forward != null) {
            throw new SystemException("Only one <forward> element can be added.");
        }
        this.forward = new CustomUnit();
        return this.forward;
    }

    private void setForward(CustomUnit customUnit) {
        this.forward = customUnit;
    }

    public CustomUnit.ValueFactory getBackwardSupplier() {
        return this.backwardSupplier;
    }

    public CustomUnit.ValueSetter getBackwardConsumer() {
        return this.backwardConsumer;
    }

    private CustomUnit createBackward() {
        if (this.backward != null) {
            throw new SystemException("Only one <backward> element can be added.");
        }
        this.backward = new CustomUnit();
        return this.backward;
    }

    private void setBackward(CustomUnit customUnit) {
        this.backward = customUnit;
    }

    public CustomUnit.ValueFactory getInterceptSupplier() {
        return this.interceptSupplier;
    }

    public CustomUnit.ValueSetter getInterceptConsumer() {
        return this.interceptConsumer;
    }

    private CustomUnit createIntercept() {
        if (this.intercept != null) {
            throw new SystemException("Only one <intercept> element can be added.");
        }
        this.intercept = new CustomUnit();
        return this.intercept;
    }

    private void setIntercept(CustomUnit customUnit) {
        this.intercept = customUnit;
    }

    public BoolElement.ValueFactory getDispRSqrSupplier() {
        return this.dispRSqrSupplier;
    }

    public BoolElement.ValueSetter getDispRSqrConsumer() {
        return this.dispRSqrConsumer;
    }

    private BoolElement createDispRSqr() {
        if (this.dispRSqr != null) {
            throw new SystemException("Only one <dispRSqr> element can be added.");
        }
        this.dispRSqr = new BoolElement();
        return this.dispRSqr;
    }

    private void setDispRSqr(BoolElement boolElement) {
        this.dispRSqr = boolElement;
    }

    public BoolElement.ValueFactory getDispEqSupplier() {
        return this.dispEqSupplier;
    }

    public BoolElement.ValueSetter getDispEqConsumer() {
        return this.dispEqConsumer;
    }

    private BoolElement createDispEq() {
        if (this.dispEq != null) {
            throw new SystemException("Only one <dispEq> element can be added.");
        }
        this.dispEq = new BoolElement();
        return this.dispEq;
    }

    private void setDispEq(BoolElement boolElement) {
        this.dispEq = boolElement;
    }

    public DataLabel2.DataLabelFactory getTrendlineLabelSupplier() {
        return this.trendlineLabelSupplier;
    }

    public DataLabel2.DataLabelSetter getTrendlineLabelConsumer() {
        return this.trendlineLabelConsumer;
    }

    private DataLabel2 createTrendlineLabel() {
        if (this.trendlineLabel != null) {
            throw new SystemException("Only one <trendlineLbl> element can be added.");
        }
        this.trendlineLabel = new DataLabel2();
        return this.trendlineLabel;
    }

    private void setTrendlineLabel(DataLabel2 dataLabel2) {
        this.trendlineLabel = dataLabel2;
    }

    public ExtensionBase.ExtensionFactory getExtensionSupplier() {
        return this.extensionSupplier;
    }

    public ExtensionBase.ExtensionSetter getExtensionConsumer() {
        return this.extensionConsumer;
    }

    private ExtensionBase createExtensionList() {
        if (this.extensionList != null) {
            throw new SystemException("Only one <extLst> element can be added.");
        }
        this.extensionList = new ExtensionList2();
        return this.extensionList;
    }

    /**
     * The cast throws ClassCastException for any ExtensionBase other than an ExtensionList2. null
     * passes the cast and clears extLst.
     */
    private void setExtensionList(ExtensionBase extensionBase) {
        this.extensionList = (ExtensionList2) extensionBase;
    }

    public String getName() {
        return this.name;
    }

    /**
     * Sets name directly, with no one-instance rule. null removes the name child from the output.
     */
    public void setName(String str) {
        this.name = str;
    }

    public ShapeProperties2 getShapeProperties() {
        return this.shapeProperties;
    }

    /**
     * Returns null if no trendlineType child was read and finish has not yet assigned one.
     */
    public IntegerValue2 getTrendlineType() {
        return this.trendlineType;
    }

    public OrderValue getOrder() {
        return this.order;
    }

    public PeriodValue getPeriod() {
        return this.period;
    }

    public CustomUnit getForward() {
        return this.forward;
    }

    public CustomUnit getBackward() {
        return this.backward;
    }

    public CustomUnit getIntercept() {
        return this.intercept;
    }

    public BoolElement getDispRSqr() {
        return this.dispRSqr;
    }

    public BoolElement getDispEq() {
        return this.dispEq;
    }

    public DataLabel2 getTrendlineLabel() {
        return this.trendlineLabel;
    }

    public ExtensionBase getExtensionList() {
        return this.extensionList;
    }

	/**
	 * Makes a new Trendline for its owner.
	 */
	public abstract static class TrendLineFactory extends com.aspose.slides.ms.convert.MulticastDelegate
	{
		/**
		 * Unlike TrendlineSupplier, this delegate declares only create, with no enqueue or
		 * awaitResult helpers.
		 */
		public abstract Trendline create();
	}

	/**
	 * Hands a value to its owner.
	 */
	public abstract static class TrendlineSetter extends com.aspose.slides.ms.convert.MulticastDelegate
	{
		/**
		 * Receives a Trendline through apply. Like TrendLineFactory, it has no asynchronous
		 * helpers.
		 */
		public abstract void apply(Trendline trendline);
	}
}
