/*
 * Models a string item element with optional t text, any number of r runs and rPh phonetic runs,
 * and at most one phoneticPr child, and it has no attributes. readElement walks the child elements
 * up to its own end tag, joining the text of t and building each other child from the shared
 * reader. writeElement writes the children back in the fixed order t, r, rPh, phoneticPr, leaving
 * out text and phonetic properties while they are null. reset creates the two run lists that
 * readElement, the initCallbacks callbacks and writeElement use. The nested delegate classes wrap
 * callbacks for AsyncInvoker or for plain creation and hand-off of items.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.SystemException;

/**
 * Represents a string item with text, runs and phonetic data.
 */
public class StringItem extends ElementBase2 {
	/**
	 * Null until a t child or setText supplies it, and writeElement writes no t element while it
	 * stays null.
	 */
	private String text;
	private List<TextRun2> runs;
	private List<PhoneticRun> phoneticRuns;
	private PhoneticProperties phoneticProperties;

	@Override
	protected void readElement(XmlReader reader) {
		String baseName = reader.getLocalName();

		readAttributes(reader);

		// An empty element has no children and no end tag, so entering the loop would read on into
		// the following nodes.
		if (reader.isEmptyElement()) {
			return;
		}

		// Set after skip(), which already moves the reader to the next node, so the loop tests
		// that node instead of calling read() past it.
		boolean nextFound = false;
		// Node type 1 is a start element, 15 an end element.
		while ((nextFound && !reader.isEof() || reader.read())
				&& (reader.getNodeType() != XmlNodeType.EndElement || !StringHelper.areEqual(reader.getLocalName(), baseName))) {
			nextFound = false;
			if (reader.getNodeType() == XmlNodeType.Element) {
				// Names are matched by local name only, so a child is recognised whatever its
				// namespace prefix.
				switch (elementNames.getIndex(reader.getLocalName())){
					case 0:
						// readString takes the text content of t; when nodes other than text stop
						// it early, the loop below reads on to the end element and appends each
						// further piece of text.
						text = reader.readString();
						if (reader.isEmptyElement()) {
							continue;
						}

						// Stops at the first end element reached, which leaves the reader there
						// for the outer loop's next read().
						while (reader.getNodeType() != XmlNodeType.EndElement) {
							reader.read();
							text = StringHelper.concat(text, reader.readString());
						}
						continue;
					case 1: {
						// The reader is handed to the child's constructor, and the run is added in
						// document order.
						TextRun2 newItem = new TextRun2(reader);
						runs.addItem(newItem);
						continue;
					}
					case 2: {
						PhoneticRun newItem = new PhoneticRun(reader);
						phoneticRuns.addItem(newItem);
						continue;
					}
					case 3:
						// A later phoneticPr child replaces an earlier one, since this assigns
						// without the check in createPhoneticProperties.
						phoneticProperties = new PhoneticProperties(reader);
						continue;
				}
				// Skips an unknown child with its subtree.
				reader.skip();
				nextFound = true;
			}
		}
	}

	/**
	 * The element has no attributes to read, so nothing is taken from the reader here.
	 */
	private void readAttributes(XmlReader reader) {
	}

	public StringItem(XmlReader reader) {
		super(reader);
	}

	public StringItem() {
	}

	@Override
	protected void reset() {
		// Only the lists are created; text and phoneticProperties stay null, which writeElement
		// reads as absent.
		runs = new List<TextRun2>();
		phoneticRuns = new List<PhoneticRun>();
	}

	@Override
	protected void initCallbacks() {
		// Each callback forwards to a private method of this instance, so runs and properties made
		// or handed in through them belong to this item.
		runProducer = new TextRun2.RunSupplier() {
			@Override
			public TextRun2 produce() {
				return StringItem.this.createRun();
			}
		};
		runApplier = new TextRun2.RunAction() {
			@Override
			public void handle(TextRun2 run) {
				StringItem.this.addRun(run);
			}
		};
		phoneticProducer = new PhoneticRun.Producer() {
			@Override
			public PhoneticRun create() {
				return StringItem.this.createPhoneticRun();
			}
		};
		phoneticApplier = new PhoneticRun.Applier() {
			@Override
			public void apply(PhoneticRun phoneticRun) {
				StringItem.this.addPhoneticRun(phoneticRun);
			}
		};
		propsProducer = new PhoneticProperties.PhoneticFactory() {
			@Override
			public PhoneticProperties create() {
				return StringItem.this.createPhoneticProperties();
			}
		};
		propsUpdater = new PhoneticProperties.PhoneticApplier() {
			@Override
			public void apply(PhoneticProperties props) {
				StringItem.this.setPhoneticProperties(props);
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
		// Example: with text "ab" a single t element is written, and with null text none is
		// written.
		if (text != null) {
			writeTextElement("ssml", writer, "t", text, true);
		}

		// Runs and then phonetic runs are written in list order under the ssml prefix, after any t
		// element.
		for (TextRun2 item : runs) {
			item.writeElement("ssml", writer, "r");
		}

		for (PhoneticRun item : phoneticRuns) {
			item.writeElement("ssml", writer, "rPh");
		}

		if (phoneticProperties != null) {
			phoneticProperties.writeElement("ssml", writer, "phoneticPr");
		}

		writer.writeEndElement();
	}

	private TextRun2.RunSupplier runProducer;
	private TextRun2.RunAction runApplier;
	private PhoneticRun.Producer phoneticProducer;
	private PhoneticRun.Applier phoneticApplier;
	private PhoneticProperties.PhoneticFactory propsProducer;
	private PhoneticProperties.PhoneticApplier propsUpdater;

	public TextRun2.RunSupplier getRunProducer() {
		return runProducer;
	}

	public TextRun2.RunAction getRunApplier() {
		return runApplier;
	}

	private TextRun2 createRun() {
		// The run is added to the list before it is returned, so the caller fills in an object
		// this item already holds.
		TextRun2 e = new TextRun2();
		runs.addItem(e);
		return e;
	}

	private void addRun(TextRun2 run) {
		runs.addItem(run);
	}

	public PhoneticRun.Producer getPhoneticProducer() {
		return phoneticProducer;
	}

	public PhoneticRun.Applier getPhoneticApplier() {
		return phoneticApplier;
	}

	private PhoneticRun createPhoneticRun() {
		PhoneticRun e = new PhoneticRun();
		phoneticRuns.addItem(e);
		return e;
	}

	private void addPhoneticRun(PhoneticRun phoneticRun) {
		phoneticRuns.addItem(phoneticRun);
	}

	public PhoneticProperties.PhoneticFactory getPropsProducer() {
		return propsProducer;
	}

	public PhoneticProperties.PhoneticApplier getPropsUpdater() {
		return propsUpdater;
	}

	private PhoneticProperties createPhoneticProperties() {
		// A second request throws, so at most one phoneticPr is made this way.
		if (phoneticProperties != null) {
			throw new SystemException("Only one <phoneticPr> element can be added.");
		}
		PhoneticProperties e = new PhoneticProperties();
		phoneticProperties = e;
		return e;
	}

	private void setPhoneticProperties(PhoneticProperties props) {
		// Replaces any existing properties without the check in createPhoneticProperties, and null
		// removes them from the output.
		this.phoneticProperties = props;
	}

	/**
	 * Gets Text element contents.
	 * @return Text element contents.
	 */
	public String getText() {
		return text;
	}

	/**
	 * Sets Text element contents.
	 * @param value Text element contents.
	 */
	public void setText(String value) {
		text = value;
	}

	/**
	 * Gets Array of runs in the item.
	 * @return Array of runs in the item.
	 */
	public TextRun2[] getRuns() {
		return runs.toArray(new TextRun2[0]);
	}

	/**
	 * Gets Array of phonetic runs in the item.
	 * @return Array of phonetic runs in the item.
	 */
	public PhoneticRun[] getPhoneticRuns() {
		return phoneticRuns.toArray(new PhoneticRun[0]);
	}

	/**
	 * Gets Phonetic properties of the string item.
	 * @return Phonetic properties of the string item.
	 */
	public PhoneticProperties getPhoneticProperties() {
		return phoneticProperties;
	}

	/**
	 * The order of the names fixes the case indices in readElement.
	 */
	private static final StringSwitchMap elementNames = new StringSwitchMap("t", "r", "rPh", "phoneticPr");

	public static abstract class Updater extends MulticastDelegate {
		public abstract void apply(StringItem value);

		public final AsyncResult startApply(final StringItem element, StreamContext context, Object extraData) {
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
		public abstract void apply(StringItem value);

		public final AsyncResult startApply(final StringItem element, StreamContext context, Object extraData) {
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
		public abstract StringItem create();

		public final AsyncResult startCreate(StreamContext context, Object extraData) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, extraData) {
				@Override
				public void invoke() {
					// The created item is stored with pushResult and read back by finish through
					// peekResult once endInvoke has completed the call.
					Producer.this.pushResult(Producer.this.create());
				}
			});
		}

		public final StringItem finish(AsyncResult asyncResult) {
			AsyncInvoker.endInvoke(this, asyncResult);
			return (StringItem)peekResult();
		}
	}

	/**
	 * Makes a new StringItem for its owner.
	 */
	public abstract static class StringItemSupplier extends com.aspose.slides.ms.convert.MulticastDelegate
	{
		/**
		 * Unlike Producer, this delegate has no asynchronous start or finish methods, so create is
		 * called directly.
		 */
		public abstract StringItem create();
	}

	/**
	 * Hands a value to its owner.
	 */
	public abstract static class StringItemUpdater extends com.aspose.slides.ms.convert.MulticastDelegate
	{
		/**
		 * Receives a finished item from its caller; the delegate itself holds no list.
		 */
		public abstract void apply(StringItem inlineString);
	}
}
