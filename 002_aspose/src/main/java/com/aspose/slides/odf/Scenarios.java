/*
 * Models a container element with optional current, show and sqref attributes and a list of
 * scenario children. readElement reads the attributes through readAttributes, then walks the child
 * elements up to its own end tag, building a Scenario from the shared reader for each scenario
 * child and skipping any other. writeElement writes the attributes only when they differ from
 * their unset values, then each scenario in order. reset supplies those unset values and the empty
 * list that readElement, the initCallbacks callbacks and writeElement depend on. The nested
 * Updater, Applier and Producer classes wrap callbacks for AsyncInvoker.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.convert.StreamContext;

/**
 * Represents a container for one or more scenarios.
 */
public class Scenarios extends ElementBase2 {
	/**
	 * current and show both start as UNSET_LONG after reset and are left out of the output while
	 * they keep that value.
	 */
	private long current;
	private long show;
	/**
	 * Stays null unless an attribute or setSqref sets it, and null means no sqref attribute is
	 * written.
	 */
	private String sqref;
	private List<Scenario> scenarios;

	@Override
	protected void readElement(XmlReader reader) {
		String baseName = reader.getLocalName();

		readAttributes(reader);

		if (reader.isEmptyElement()) {
			return;
		}

		// Set only after skip(), which already moves the reader to the next node, so the loop must
		// not call read() again and pass over it.
		boolean nextFound = false;
		// Node type 1 is a start element, 15 an end element.
		while ((nextFound && !reader.isEof() || reader.read())
				&& (reader.getNodeType() != XmlNodeType.EndElement || !StringHelper.areEqual(reader.getLocalName(), baseName))) {
			nextFound = false;
			if (reader.getNodeType() == XmlNodeType.Element) {
				// Only index 0 (scenario) is a child element in this shared map; every other name,
				// including attribute names, falls through to skip().
				switch (attributeNames.getIndex(reader.getLocalName())){
					case 0: {
						Scenario newItem = new Scenario(reader);
						scenarios.addItem(newItem);
						continue;
					}
				}
				reader.skip();
				nextFound = true;
			}
		}
	}

	private void readAttributes(XmlReader reader) {
		while (reader.moveToNextAttribute())	{
			if ("xmlns".equals(reader.getPrefix())) {
				continue;
			}
			// Index 0 is the child element name and has no case here, so an attribute named
			// scenario is ignored along with unknown names.
			switch (attributeNames.getIndex(getAttributeName(reader))){
				case 1:
					// Parsed as unsigned 32-bit text and widened to long, so the full unsigned
					// range fits.
					current = TypeConverter.convert(NumberParser.parseUInt32(reader.getValue()), 11);
					continue;
				case 2:
					show = TypeConverter.convert(NumberParser.parseUInt32(reader.getValue()), 11);
					continue;
				case 3:
					sqref = reader.getValue();
					continue;
			}
		}

		// Returns the reader to the element node so that readElement's isEmptyElement check and
		// reads start from the element.
		reader.moveToElement();
	}

	public Scenarios(XmlReader reader) {
		super(reader);
	}

	public Scenarios() {
	}

	@Override
	protected void reset() {
		// Both use the sentinel that writeElement compares against to decide whether to write the
		// attribute.
		current = UNSET_LONG;
		show = UNSET_LONG;
		scenarios = new List<Scenario>();
	}

	@Override
	protected void initCallbacks() {
		// The producer appends a new empty Scenario to this container, and the applier appends one
		// supplied by the caller.
		scenarioProducer = new Scenario.Producer() {
			@Override
			public Scenario create() {
				return Scenarios.this.createScenario();
			}
		};
		scenarioApplier = new Scenario.Applier() {
			@Override
			public void apply(Scenario scenario) {
				Scenarios.this.addScenario(scenario);
			}
		};
	}

	@Override
	protected void finish() {
	}

	@Override
	public void writeElement(String nsPrefix, XmlWriter writer, String name) {
		String ns = nsPrefix;
		writer.writeStartElement(ns, name, null);
		// Example: after reset no current attribute is written; after setCurrent(2) the output
		// holds current="2".
		if (TypeConverter.convert(Long.valueOf(current), 10) != TypeConverter.convert(Long.valueOf(UNSET_LONG), 10)) {
			writer.writeAttribute("current", NumberParser.formatUInt32(current));
		}

		if (TypeConverter.convert(Long.valueOf(show), 10) != TypeConverter.convert(Long.valueOf(UNSET_LONG), 10)) {
			writer.writeAttribute("show", NumberParser.formatUInt32(show));
		}

		if (sqref != null) {
			writer.writeAttribute("sqref", sqref);
		}

		// Scenarios are written in list order under the ssml prefix, named scenario, the name
		// readElement matches at index 0.
		for (Scenario item : scenarios) {
			item.writeElement("ssml", writer, "scenario");
		}

		writer.writeEndElement();
	}

	private Scenario.Producer scenarioProducer;
	private Scenario.Applier scenarioApplier;

	public Scenario.Producer getScenarioProducer() {
		return scenarioProducer;
	}

	public Scenario.Applier getScenarioApplier() {
		return scenarioApplier;
	}

	private Scenario createScenario() {
		// Added to the list before it is returned, so the caller fills in an object already owned
		// by this container.
		Scenario e = new Scenario();
		scenarios.addItem(e);
		return e;
	}

	private void addScenario(Scenario scenario) {
		scenarios.addItem(scenario);
	}

	public long getCurrent() {
		return current;
	}

	public void setCurrent(long value) {
		current = value;
	}

	public long getShow() {
		return show;
	}

	public void setShow(long value) {
		show = value;
	}

	public String getSqref() {
		return sqref;
	}

	public void setSqref(String value) {
		sqref = value;
	}

	public Scenario[] getScenarios() {
		return scenarios.toArray(new Scenario[0]);
	}

	/**
	 * Marks current and show as not set, as reset and writeElement show.
	 */
	public static final long UNSET_LONG = 4294967295l;
	public static final long UNSET_LONG_2 = 4294967295l;
	/**
	 * The order of the names fixes the case indices in readElement and readAttributes.
	 */
	private static final StringSwitchMap attributeNames = new StringSwitchMap("scenario", "current", "show", "sqref");

	public static abstract class Updater extends MulticastDelegate {
		public abstract void apply(Scenarios value);

		public final AsyncResult startApply(final Scenarios element, StreamContext context, Object extraData) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, extraData) {
				@Override
				public void invoke() {
					Updater.this.apply(element);
				}
			});
		}

		public final void finish(AsyncResult asyncResult) {
			AsyncInvoker.endInvoke(this, asyncResult);
		}
	}

	public static abstract class Applier extends MulticastDelegate {
		public abstract void apply(Scenarios value);

		public final AsyncResult startApply(final Scenarios element, StreamContext context, Object extraData) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, extraData) {
				@Override
				public void invoke() {
					Applier.this.apply(element);
				}
			});
		}

		public final void finish(AsyncResult asyncResult) {
			AsyncInvoker.endInvoke(this, asyncResult);
		}
	}

	public static abstract class Producer extends MulticastDelegate {
		public abstract Scenarios create();

		public final AsyncResult startCreate(StreamContext context, Object extraData) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, extraData) {
				@Override
				public void invoke() {
					// The created container is stored with pushResult and read back by finish
					// through peekResult once endInvoke has completed the call.
					Producer.this.pushResult(Producer.this.create());
				}
			});
		}

		public final Scenarios finish(AsyncResult asyncResult) {
			AsyncInvoker.endInvoke(this, asyncResult);
			return (Scenarios)peekResult();
		}
	}

}
