/*
 * Holds a list of custom property entries, filling it from child elements named customPr while
 * reading and writing each entry back as a customPr child inside one element. The list is created
 * only in reset, so reading or adding entries needs reset to have run first. initCallbacks builds
 * two delegates: a factory that appends a new empty property and returns it, and an adder that
 * appends a given one. Callers fetch these delegates through the getters and can run them through
 * AsyncInvoker.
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

public class CustomPropertyCollection extends ElementBase2 {
	public static abstract class CollectionHandler extends MulticastDelegate {
		public abstract void run(CustomPropertyCollection collection);

		public final AsyncResult schedule(final CustomPropertyCollection collection, StreamContext context, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
				@Override
				public void invoke() {
					CollectionHandler.this.run(collection);
				}
			});

		}

		public final void waitFor(AsyncResult result) {
			AsyncInvoker.endInvoke(this, result);
		}
	}

	public static abstract class CollectionAction extends MulticastDelegate {
		public abstract void run(CustomPropertyCollection collection);

		public final AsyncResult schedule(final CustomPropertyCollection collection, StreamContext context, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
				@Override
				public void invoke() {
					CollectionAction.this.run(collection);
				}
			});

		}

		public final void waitFor(AsyncResult result) {
			AsyncInvoker.endInvoke(this, result);
		}
	}

	/**
	 * compute runs inside the scheduled call, and its value is fetched by waitForResult after
	 * endInvoke.
	 */
	public static abstract class CollectionProvider extends MulticastDelegate {
		public abstract CustomPropertyCollection compute();

		public final AsyncResult schedule(StreamContext context, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
				@Override
				public void invoke() {
					CollectionProvider.this.pushResult(CollectionProvider.this.compute());
				}
			});

		}

		public final CustomPropertyCollection waitForResult(AsyncResult result) {
			AsyncInvoker.endInvoke(this, result);
			return (CustomPropertyCollection) peekResult();
		}
	}

	/**
	 * Replaced by a new list in reset, which drops any earlier entries; null until reset runs.
	 */
	private List<CustomProperty> properties;
	private CustomProperty.PropertyProvider propertyFactory;
	private CustomProperty.PropertyAction propertyAdder;
	/**
	 * Only customPr has index 0; any other child name falls to the default branch and is skipped.
	 */
	private static final StringSwitchMap tagNames = new StringSwitchMap("customPr");

	@Override
	protected void readElement(XmlReader reader) {
		String nodeName = reader.getName();
		readAttributes(reader);
		if (reader.isEmptyElement())
			return;
		boolean unknownElement = false;
		// An unknown child is skipped before the next read
		while ((unknownElement && !reader.skipElement()) || reader.read()) { 
			if(unknownElement)
				unknownElement=false;
			// Node type 15 with this element's name closes it
			if(reader.getNodeType() == XmlNodeType.EndElement && StringHelper.areEqual(reader.getName() , nodeName)){
				break;
			}
			if (reader.getNodeType() == XmlNodeType.Element) {
				switch (tagNames.indexOf(reader.getName())) {
				case 0:
					// The property is built from the reader positioned at the customPr start tag,
					// and the loop continues from wherever the reader stands after that
					// construction.
					CustomProperty property = new CustomProperty(reader);
					properties.addItem(property);
					break;
				default:
					unknownElement = true;
					break;
				}
			}
		}
	}

	/**
	 * Has no body, so any attributes on the collection element are ignored.
	 */
	private void readAttributes(XmlReader reader) {
	}

	public CustomPropertyCollection(XmlReader reader) {
		super(reader);
	}

	public CustomPropertyCollection() {

	}

	@Override
	protected void reset() {
		properties = new List<CustomProperty>();
	}

	@Override
	protected void initCallbacks() {
		// Both delegates call back into this collection, so whatever they add goes into the
		// properties list current at call time, which requires reset to have run.
		this.propertyFactory = new CustomProperty.PropertyProvider() {
			@Override
			public CustomProperty compute() {
				return addNewProperty();
			}
		};
		this.propertyAdder = new CustomProperty.PropertyAction() {
			@Override
			public void run(CustomProperty e) {
				addProperty(e);
			}
		};
	}

	@Override
	protected void finish() {

	}

	@Override
	public void writeElement(String qName, XmlWriter writer, String contentName) {
		writer.writeStartElement(qName, contentName, null);
		for (CustomProperty customProperty : properties) {
			// Each child is written with ssml as the first argument and customPr as the element
			// name, the same name readElement looks for.
			customProperty.writeElement("ssml", writer, "customPr");
		}
		writer.writeEndElement();
	}

	public CustomProperty.PropertyProvider getPropertyFactory() {

		return propertyFactory;
	}

	public CustomProperty.PropertyAction getPropertyAdder() {
		return propertyAdder;
	}

	private CustomProperty addNewProperty() {
		CustomProperty property = new CustomProperty();
		properties.addItem(property);
		return property;
	}

	/**
	 * No null or duplicate check is made here.
	 */
	private void addProperty(CustomProperty property) {
		properties.addItem(property);
	}

	public CustomProperty[] getProperties() {
		return properties.toArray(new CustomProperty[0]);
	}
}
