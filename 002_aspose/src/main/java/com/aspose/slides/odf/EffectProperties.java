/*
 * Holds a single effect choice as a StyleAttribute that pairs a child element name with either an
 * EffectListProperties or an EffectContainer. readElement picks the variant from the child's local
 * name. writeElement uses the stored name to cast the value back and write it under that name. The
 * factory from initCallbacks creates the named variant once, and setEffect assigns any
 * StyleAttribute directly.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;

public class EffectProperties extends ElementBase2 {
	/**
	 * The name kept in this StyleAttribute decides both the cast and the output element name in
	 * writeElement.
	 */
	private StyleAttribute effect;

	private StyleAttribute.StyleAttributeSource effectFactory;


	/**
	 * effectLst is index 0 and effectDag is index 1, in readElement, writeElement and createEffect
	 * alike.
	 */
	private static final StringSwitchMap elementNames = new StringSwitchMap("effectLst",
			"effectDag");

	@Override
	protected void readElement(XmlReader reader) {
		String parentName = reader.getLocalName();
		readAttributes(reader);

		if (reader.isEmptyElement()) {
			return;
		}

		boolean isUnknown = false;
		// node type 15 is an end element, 1 a start element
		while ((isUnknown && !reader.skip() || reader.read())
				&& (reader.getNodeType() != XmlNodeType.EndElement || !StringHelper.equals(reader.getLocalName(), parentName))) {
			isUnknown = false;
			if (reader.getNodeType() == XmlNodeType.Element) {
				switch (elementNames.indexOf(reader.getLocalName())) {
					case 0:
						// Each match replaces effect, so if both children appear, the last one
						// read is kept.
						effect = StyleAttribute.ofElement("effectLst", new EffectListProperties(reader));
						break;
					case 1:
						effect = StyleAttribute.ofElement("effectDag", new EffectContainer(reader));
						break;
					default:
						isUnknown = true;
						break;
				}
			}
		}
	}

	private void readAttributes(XmlReader reader) {

	}

	public EffectProperties(XmlReader reader) {
		super(reader);
	}

	public EffectProperties() {

	}

	@Override
	protected void reset() {

	}

	@Override
	protected void initCallbacks() {
		// The factory takes the element name so callers choose the variant; there is no applier,
		// and setEffect serves that role.
		effectFactory = new StyleAttribute.StyleAttributeSource() {
			@Override
			public StyleAttribute createStyle(String name) {
				return EffectProperties.this.createEffect(name);
			}
		};
	}

	@Override
	protected void finish() {

	}

	@Override
	public void writeElement(String ns, XmlWriter writer,
							 String elemName) {
		writer.writeStartElement(ns, elemName, null);

		// A stored name other than the two listed writes nothing inside, leaving an empty element.
		if (effect != null) {
			switch (elementNames.indexOf(effect.getName())) {
				case 0:
					((EffectListProperties) effect.readValue()).writeElement("a", writer, effect.getName());
					break;
				case 1:
					((EffectContainer) effect.readValue()).writeElement("a", writer, effect.getName());
					break;
				default:
					break;
			}
		}

		writer.writeEndElement();
	}

	public StyleAttribute.StyleAttributeSource getEffectFactory () {
		return effectFactory;
	}

	/**
	 * For example, createEffect("effectDag") maps to index 1 and stores a new empty
	 * EffectContainer under that name. The method throws if any effect is already set or if the
	 * name is not one of the two; setEffect has neither check.
	 */
	private StyleAttribute createEffect(String name) {
		if (this.effect != null) {
			throw new SystemException("EffectProperties already is initialized.");
		}

		switch (elementNames.indexOf(name)) {
			case 0:
				effect = StyleAttribute.ofElement("effectLst", new EffectListProperties());
				break;
			case 1:
				effect = StyleAttribute.ofElement("effectDag", new EffectContainer());
				break;
			default:
				throw new SystemException(StringHelper.concat("Wrong element: ", name));
		}

		return effect;
	}

	public StyleAttribute getEffect() {
		return effect;
	}

	public void setEffect(StyleAttribute value) {
		this.effect = value;
	}

	/**
	 * These async delegate wrappers follow the same begin/end pattern as the ones in
	 * EffectListProperties, typed for EffectProperties.
	 */
	public static abstract class Producer extends MulticastDelegate {
		public abstract EffectProperties produce();

		public final AsyncResult beginProduce(StreamContext context, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
				@Override
				public void invoke() {
					Producer.this.pushResult(Producer.this.produce());
				}
			});
		}

		public final EffectProperties endProduce(AsyncResult asyncResult) {
			AsyncInvoker.endInvoke(this, asyncResult);
			return (EffectProperties) peekResult();
		}
	}

	public static abstract class Consumer extends MulticastDelegate {
		public abstract void accept(EffectProperties value);

		public final AsyncResult beginAccept(EffectProperties value, StreamContext context, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
				@Override
				public void invoke() {
					Consumer.this.accept(value);
				}
			});
		}

		public final void endAccept(AsyncResult asyncResult) {
			AsyncInvoker.endInvoke(this, asyncResult);
		}
	}

	public static abstract class Consumer2 extends MulticastDelegate {
		public abstract void accept(EffectProperties value);

		public final AsyncResult beginAccept(EffectProperties value, StreamContext context, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
				@Override
				public void invoke() {
					Consumer2.this.accept(value);
				}
			});
		}

		public final void endAccept(AsyncResult asyncResult) {
			AsyncInvoker.endInvoke(this, asyncResult);
		}
	}
}
