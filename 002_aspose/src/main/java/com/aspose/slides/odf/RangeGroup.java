/*
 * Holds an element with two optional numeric attributes, "par" and "base", and up to three
 * optional children read as DateAxisScaling, CellStyleXfCollection and FieldGroups. readElement
 * fills the attributes and children from an XmlReader, and writeElement emits them in a fixed
 * order. initCallbacks wraps the private create and set methods in delegate objects that callers
 * reach through the public getters. The create methods allow only one instance per child and throw
 * if one is already present, while the setters replace the child without a check.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.ms.convert.AsyncResult;

import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.ms.lang.TypeConverter;

public class RangeGroup extends ElementBase2 {

	@Override
	protected void readElement(XmlReader reader) {
		// Captured first so that the end tag matching this element stops the loop.
		String endName = reader.getName();
		parseAttributes(reader);
		if (reader.isEmptyElement()) {
			return;
		}
		
		// Reads child elements until the closing tag of this element.
		boolean shouldSkip = false;
		// The shouldSkip branch lets the node reached by reader.skip be examined without calling
		// hasNextElement again.
		while (shouldSkip && !reader.isEof() || reader.hasNextElement()) {
			shouldSkip = false;

			if (reader.getNodeType() == XmlNodeType.EndElement) {
				if (StringHelper.isEqual(reader.getName(), endName)) {
					return;
				}
			} else if (reader.getNodeType() == XmlNodeType.Element) {
				// childKeys also lists the attribute names "par" and "base", so a child element
				// with one of those names gets index 3 or 4, falls to default and is skipped. A
				// repeated child element replaces the earlier one, because these branches assign
				// directly instead of going through the create methods.
				switch (childKeys.indexOf(reader.getName())) {
					case 0:
						rangePr = new DateAxisScaling(reader);
						break;

					case 1:
						discretePr = new CellStyleXfCollection(reader);
						break;

					case 2:
						groupItems = new FieldGroups(reader);
						break;

					default:
						reader.skip();
						shouldSkip = true;
						break;
				}
			}
		}
	}

	private void parseAttributes(XmlReader reader) {
		while (reader.hasNextAttribute()) {
			if ("xmlns".equals(reader.getAttributeName()))
				continue;
			// The attribute and element names share one NameIndex, so only indexes 3 and 4 are
			// attributes here; an attribute named, for example, "rangePr" maps to 0 and is
			// ignored.
			switch (childKeys.indexOf(getAttributeName(reader))) {
				case 3: {
					parValue = TypeConverter.convert(NumberParser.parseLong(reader.getAttributeValue()), 11);
					break;
				}
				case 4: {
					baseValue = TypeConverter.convert(NumberParser.parseLong(reader.getAttributeValue()), 11);
					break;
				}
				default:
					break;
			}
		}

		reader.finishAttributes();
	}

	public RangeGroup(XmlReader reader) {
		super(reader);
	}

	public RangeGroup() {
	}

	@Override
	protected void reset() {
		// Both attributes start at their unset markers, so writeElement omits them until a value
		// is parsed or set.
		parValue = UNSET_PAR;
		baseValue = UNSET_BASE;
	}

	@Override
	protected void initCallbacks() {
		// Each factory delegates to a create method that refuses a second instance, while each
		// setter delegates to a plain assignment that may also pass null.
		rangePrFactory = new DateAxisScaling.DateAxisSupplier() {

			@Override
			public DateAxisScaling produce() {
				return createRangePr();
			}
		};
		rangePrSetter = new DateAxisScaling.DateAxisHandler() {

			@Override
			public void handle(DateAxisScaling value) {
				setRangePr(value);
			}
		};
		discretePrFactory = new CellStyleXfCollection.ComputeOperation() {

			@Override
			public CellStyleXfCollection compute() {
				return createDiscretePr();
			}
		};
		discretePrSetter = new CellStyleXfCollection.StoreOperation() {

			@Override
			public void store(CellStyleXfCollection value) {
				setDiscretePr(value);
			}
		};
		groupItemsFactory = new FieldGroups.FieldGroupsCreator() {

			@Override
			public FieldGroups create() {
				return createGroupItems();
			}
		};
		groupItemsSetter = new FieldGroups.FieldGroupsApplier() {

			@Override
			public void apply(FieldGroups value) {
				setGroupItems(value);
			}
		};
	}

	@Override
	protected void finish() {
	}

	@Override
	public void writeElement(String oasisSpreadsheetPrefix, XmlWriter writer, String name) {
		writer.writeStartElement(oasisSpreadsheetPrefix, name, null);
		// Each attribute is written only when its value differs from its unset marker; a value
		// equal to the marker is therefore never written.
		if (TypeConverter.convert(Long.valueOf(parValue), 10) != TypeConverter.convert(Long.valueOf(UNSET_PAR), 10))
			writer.writeAttribute("par", NumberParser.formatLong(parValue));
		if (TypeConverter.convert(Long.valueOf(baseValue), 10) != TypeConverter.convert(Long.valueOf(UNSET_BASE), 10))
			writer.writeAttribute("base", NumberParser.formatLong(baseValue));
		if (rangePr != null) {
			// Children are always written with the "ssml" prefix and fixed names, whatever prefix
			// was passed for this element, in the order rangePr, discretePr, groupItems.
			rangePr.writeElement("ssml", writer, "rangePr");
		}
		if (discretePr != null) {
			discretePr.writeElement("ssml", writer, "discretePr");
		}
		if (groupItems != null) {
			groupItems.writeElement("ssml", writer, "groupItems");
		}
		writer.writeEndElement();
	}

	public DateAxisScaling.DateAxisSupplier getRangePrFactory() {
		return rangePrFactory;
	}

	public DateAxisScaling.DateAxisHandler getRangePrSetter() {
		return rangePrSetter;
	}

	private DateAxisScaling.DateAxisSupplier rangePrFactory;
	private DateAxisScaling.DateAxisHandler rangePrSetter;

	private DateAxisScaling createRangePr() {
		// Guards against a second rangePr: calling the factory twice throws a SystemException on
		// the second call, even though the reading path and the setter may overwrite the field.
		if (rangePr != null) {
			throw new SystemException("Only one <rangePr> element can be added.");
		}

		rangePr = new DateAxisScaling();

		return rangePr;
	}

	private void setRangePr(DateAxisScaling item) {
		rangePr = item;
	}

	public CellStyleXfCollection.ComputeOperation getDiscretePrFactory() {
		return discretePrFactory;
	}

	public CellStyleXfCollection.StoreOperation getDiscretePrSetter() {
		return discretePrSetter;
	}

	private CellStyleXfCollection.ComputeOperation discretePrFactory;
	private CellStyleXfCollection.StoreOperation discretePrSetter;

	private CellStyleXfCollection createDiscretePr() {
		// Same rule as for rangePr, applied to discretePr.
		if (discretePr != null) {
			throw new SystemException("Only one <discretePr> element can be added.");
		}

		discretePr = new CellStyleXfCollection();

		return discretePr;
	}

	private void setDiscretePr(CellStyleXfCollection item) {
		discretePr = item;
	}

	public FieldGroups.FieldGroupsCreator getGroupItemsFactory() {
		return groupItemsFactory;
	}

	public FieldGroups.FieldGroupsApplier getGroupItemsSetter() {
		return groupItemsSetter;
	}

	private FieldGroups.FieldGroupsCreator groupItemsFactory;
	private FieldGroups.FieldGroupsApplier groupItemsSetter;

	private FieldGroups createGroupItems() {
		// Same rule as for rangePr, applied to groupItems.
		if (groupItems != null) {
			throw new SystemException("Only one <groupItems> element can be added.");
		}

		groupItems = new FieldGroups();

		return groupItems;
	}

	private void setGroupItems(FieldGroups item) {
		groupItems = item;
	}

	public long getParValue() {
		return parValue;
	}

	public void setParValue(long parValue) {
		// Any long is accepted; setting UNSET_PAR makes writeElement drop the attribute.
		this.parValue = parValue;
	}

	private long parValue;
	// Marks "par" as unset; it is then not written.
	public static final long UNSET_PAR = 4294967295L;

	public long getBaseValue() {
		return baseValue;
	}

	public void setBaseValue(long baseValue) {
		// Any long is accepted; setting UNSET_BASE makes writeElement drop the attribute.
		this.baseValue = baseValue;
	}

	private long baseValue;
	// Marks "base" as unset; it is then not written.
	public static final long UNSET_BASE = 4294967295L;

	public DateAxisScaling getRangePr() {
		return rangePr;
	}

	private DateAxisScaling rangePr;

	public CellStyleXfCollection getDiscretePr() {
		return discretePr;
	}

	private CellStyleXfCollection discretePr;

	public FieldGroups getGroupItems() {
		return groupItems;
	}

	private FieldGroups groupItems;

	/**
	 * Indexes 0 to 2 are matched against child element names and indexes 3 to 4 against attribute
	 * names, so the order here must match the case numbers in readElement and parseAttributes.
	 */
	private static final NameIndex childKeys = new NameIndex("rangePr", "discretePr", "groupItems", "par", "base");
	/**
	 * Runs create() through AsyncInvoker and returns the pushed result from runTask, cast to
	 * RangeGroup.
	 */
	public static abstract class ElementFactory extends MulticastDelegate {
        public abstract RangeGroup create();

        public final AsyncResult createTask(StreamContext p_stream_context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, p_stream_context, state) {

                @Override
                public void invoke() {
                    ElementFactory.this.pushResult(ElementFactory.this.create());
                }
            });
        }

        public final RangeGroup runTask(AsyncResult task) {
            AsyncInvoker.endInvoke(this, task);
            return (RangeGroup) this.peekResult();
        }
    }

    /**
     * Queues apply on the instance given to createTask; runTask completes the call through
     * AsyncInvoker.endInvoke.
     */
    public static abstract class ElementAction extends MulticastDelegate {
        public abstract void apply(RangeGroup value);

        public final AsyncResult createTask(RangeGroup value, StreamContext p_stream_context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, p_stream_context, state) {

                @Override
                public void invoke() {
                    ElementAction.this.apply(value);
                }
            });
        }

        public final void runTask(AsyncResult task) {
            AsyncInvoker.endInvoke(this, task);
        }
    }

    /**
     * Has the same structure as ElementAction, with apply receiving the captured RangeGroup.
     */
    public static abstract class ElementMutator extends MulticastDelegate {
        public abstract void apply(RangeGroup value);

        public final AsyncResult createTask(RangeGroup value, StreamContext p_stream_context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, p_stream_context, state) {

                @Override
                public void invoke() {
                    ElementMutator.this.apply(value);
                }
            });
        }

        public final void runTask(AsyncResult task) {
            AsyncInvoker.endInvoke(this, task);
        }
    }
}
