package com.aspose.slides.odf;

import com.aspose.slides.ms.convert.LockCollection;
import com.aspose.slides.ms.convert.Operation;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.formula.XmlReader;
import com.aspose.slides.ms.convert.formula.XmlWriter;
import com.aspose.slides.ms.core.System.convert.DelegateCall;
import com.aspose.slides.ms.core.System.convert.DelegateInvoker;
import com.aspose.slides.ms.util.NameIndex;

/**
 * writeElements uses pivotArea without a null check, so this element relies on createChildren
 * having supplied one.
 */
public class PivotAreaContainer extends ElementBase2 {
	private PivotField pivotArea;

	private static final NameIndex pivotAreaNames = new NameIndex("pivotArea");

	@Override
	protected void readElements(XmlReader reader) {
		String elementName = reader.getLocalName();
		readAttributes(reader);
		if (reader.isEmptyElement()) {
			return;
		}
		boolean unknownMode = false;
		// node type 15 is an end element, 1 is a start element
		while (((unknownMode && !reader.isComplete()) || reader.hasChildren())
				&& ((reader.getNodeType() != 15) || !StringHelper.equals(reader.getLocalName(), elementName))) {
			unknownMode = false;
			if (reader.getNodeType() == 1) {
				// Only pivotArea is recognised here, and if several appear the last one wins.
				switch (pivotAreaNames.indexOf(reader.getLocalName())) {
					case 0:
						// A parsed pivotArea replaces the instance set up in createChildren.
						pivotArea = new PivotField(reader);
						continue;
					default:
						// Any other child is not stored and is lost on write.
						unknownMode = true;
						continue;
				}
			}
		}
	}

	/**
	 * No attributes are recognised on this element.
	 */
	private void readAttributes(XmlReader reader) {
	}

	public PivotAreaContainer(XmlReader reader) {
		super(reader);
	}

	public PivotAreaContainer() {
	}

	@Override
    protected void setDefaults() {
	}

	@Override
    protected void createAccessors() {
	}

	@Override
    protected void createChildren() {
		// This supplies the pivotArea that writeElements needs, so an instance built without
		// reading still writes a child.
		pivotArea = new PivotField();
	}

	@Override
    public void writeElements(String prefix, XmlWriter writer, String tagName) {
		writer.writeStartElement(prefix, tagName, null);
		// No public member of this class can set pivotArea to null.
		pivotArea.writeElement("ssml", writer, "pivotArea");
		writer.writeEndElement();
	}

	public PivotField getPivotArea() {
		return pivotArea;
	}

	/**
	 * This uses the same scheduling pattern as the other elements: applyTo runs on the target
	 * inside the call begun by schedule, and complete ends it.
	 */
	public static abstract class PivotAreaUpdater extends LockCollection {
		public abstract void applyTo(PivotAreaContainer item);

		public final Operation schedule(final PivotAreaContainer target, StreamContext context, Object extra) {
			return DelegateInvoker.beginInvoke(new DelegateCall(this, context, extra) {
				@Override
				public void invoke() {
					PivotAreaUpdater.this.applyTo(target);
				}
			});
		}

		public final void complete(Operation op) {
			DelegateInvoker.endInvoke(this, op);
		}
	}

	public static abstract class PivotAreaLoader extends LockCollection {
		public abstract void applyTo(PivotAreaContainer item);

		public final Operation schedule(final PivotAreaContainer target, StreamContext context, Object extra) {
			return DelegateInvoker.beginInvoke(new DelegateCall(this, context, extra) {
				@Override
				public void invoke() {
					PivotAreaLoader.this.applyTo(target);
				}
			});
		}

		public final void complete(Operation op) {
			DelegateInvoker.endInvoke(this, op);
		}
	}

	public static abstract class PivotAreaCreator extends LockCollection {
		public abstract PivotAreaContainer produce();

		public final Operation schedule(StreamContext context, Object extra) {
			return DelegateInvoker.beginInvoke(new DelegateCall(this, context, extra) {
				@Override
				public void invoke() {
					PivotAreaCreator.this.pushResult(PivotAreaCreator.this.produce());
				}
			});
		}

		public final PivotAreaContainer completeAndGet(Operation op) {
			DelegateInvoker.endInvoke(this, op);
			return ((PivotAreaContainer)peekResult());
		}
	}
}
