/*
 * Holds an optional format code, a point count, an ordered list of NumericPoint entries and an
 * optional extension list, all read from child elements. It writes them back as formatCode,
 * ptCount, pt and extLst under the c prefix. readElement dispatches each child through childNames,
 * reads formatCode as joined text, appends each pt in document order and skips unknown children.
 * reset() must create the point list before points are read or added. initCallbacks binds factory
 * and setter callbacks to private methods; the factories allow one ptCount and one extLst but any
 * number of points.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.internal.conversion.NameIndex;

import java.util.Iterator;

/**
 <summary>
 String data.
 </summary>
*/
public class StrData extends ElementBase2
{
	/**
	 <summary>
	 Format code.
	 </summary>
	*/
	private String formatCode;
	/**
	 <summary>
	 Point count.
	 </summary>
	*/
	private LongValue ptCount;
	/**
	 <summary>
	 Points.
	 </summary>
	*/
	private List<NumericPoint> pts;
	/**
	 <summary>
	 Extension list.
	 </summary>
	*/
	private ExtensionList2 extLst;
	
	@Override
	protected void readElement(XmlReader reader)
	{
		// Captured before parsing so the loop ends at this element's own end tag.
		String elementName = reader.getName();
		parseAttributes(reader);
		// Nothing follows an empty element, so pts stays as reset() left it.
		if (reader.isEmptyElement())
		{
			return;
		}
		boolean skipElement = false;
		// After a skipped child the current node is examined again without moveNext, unless
		// isSkipped() is true.
		while ((skipElement && !reader.isSkipped()) || reader.moveNext())
		{
			skipElement = false;
			// node type 15 is an end element
			if (reader.getNodeType() == XmlNodeType.EndElement && StringHelper.equals(reader.getName(), elementName))
			{
				break;
			}
			// node type 1 is an element
			if (reader.getNodeType() != XmlNodeType.Element)
			{
				continue;
			}
			switch (childNames.indexOf(reader.getName()))
			{
				case FormatCodeIdx:
					// The first text read is kept, and for a non-empty formatCode element each
					// later node's text is appended until an end element is reached. For example,
					// readText values "0." and "00" give "0.00".
					formatCode = reader.readText();
					if (!reader.isEmptyElement())
					{
						while (reader.getNodeType() != XmlNodeType.EndElement)
						{
							reader.moveNext();
							formatCode = StringHelper.concat(formatCode, reader.readText());
						}
					}
					break;
				case PtCountIdx:
					// A later ptCount replaces an earlier one; createPtCount is the path that
					// throws on a second.
					ptCount = new LongValue(reader);
					break;
				case PtIdx:
					// Each pt child becomes a NumericPoint appended in document order, so pts must
					// already exist from reset().
					NumericPoint pt = new NumericPoint(reader);
					pts.addItem(pt);
					break;
				case ExtLstIdx:
					extLst = new ExtensionList2(reader);
					break;
				default:
					reader.skip();
					// The flag keeps the next pass from moving on before the current node is
					// examined.
					skipElement = true;
					break;
			}
		}
	}
	
	/**
	 * No attributes are read, so any attributes on this element are ignored.
	 */
	private void parseAttributes(XmlReader reader)
	{
	}
	
	public StrData(XmlReader reader) {
		super(reader);
	}
	
	public StrData() {
	}
	
	private static final int FormatCodeIdx = 0;
	private static final int PtCountIdx = 1;
	private static final int PtIdx = 2;
	private static final int ExtLstIdx = 3;
	private static final NameIndex childNames = new NameIndex("formatCode", "ptCount", "pt", "extLst");
	@Override
	protected void reset()
	{
		// Starts the point list empty. readElement, createPt and addPt append to it and need it to
		// be non-null.
		pts = new List<NumericPoint>();
	}
	
	@Override
	protected void initCallbacks()
	{
		// Each callback forwards to a private method of this instance, so the getters return null
		// until initCallbacks has run.
		ptCountFactory = new LongValue.LongValueFactory() {
			@Override
			public LongValue create() {
				return StrData.this.createPtCount();
			}
		};
		ptCountSetter = new LongValue.LongValueSetter() {
			@Override
			public void assign(LongValue child) {
				StrData.this.setPtCount(child);
			}
		};
		ptFactory = new NumericPoint.ReadTask() {
			@Override
			public NumericPoint execute() {
				return StrData.this.createPt();
			}
		};
		ptSetter = new NumericPoint.ApplyTask() {
			@Override
			public void execute(NumericPoint child) {
				StrData.this.addPt(child);
			}
		};
		extLstFactory = new ExtensionBase.ExtensionFactory() {
			@Override
			public ExtensionBase create() {
				return StrData.this.createExtLst();
			}
		};
		extLstSetter = new ExtensionBase.ExtensionSetter() {
			@Override
			public void apply(ExtensionBase child) {
				StrData.this.setExtLst(child);
			}
		};
	}
	
	@Override
	protected void finish()
	{
	}
	
	/**
	 <summary>
	 Writes current element to the target XML writer.
	 </summary>
	 <param name="prefix">
	 Namespace prefix to use.
	 </param>
	 <param name="writer">
	 Target XML writer.
	 </param>
	 <param name="name">
	 Element name to use.
	 </param>
	*/
	@Override
	public void writeElement(String prefix, XmlWriter writer, String name)
	{
		writer.writeStartElement(prefix, name, null);
		// formatCode is written first and left out when null. All children use the c prefix.
		if (formatCode != null)
		{
			writeTextElement("c", writer, "formatCode", formatCode, false);
		}
		if (ptCount != null)
		{
			ptCount.writeElement("c", writer, "ptCount");
		}
		// Points are written in the order they were added, each as a pt element. An empty list
		// writes no pt element.
		Iterator<NumericPoint> iterator = pts.iterator();
		while (iterator.hasNext())
		{
			iterator.next().writeElement("c", writer, "pt");
		}
		if (extLst != null)
		{
			extLst.writeElement("c", writer, "extLst");
		}
		writer.writeEndElement();
	}
	
	private LongValue.LongValueFactory ptCountFactory;
	
	public LongValue.LongValueFactory getPtCountFactory()
	{
		return ptCountFactory;
	}
	
	private LongValue.LongValueSetter ptCountSetter;
	
	public LongValue.LongValueSetter getPtCountSetter()
	{
		return ptCountSetter;
	}
	private LongValue createPtCount() {
		// Rejects a second ptCount. The new LongValue is stored before it is returned, so the
		// caller fills in the stored instance.
		if (ptCount != null)
			throw new SystemException("Only one <ptCount> element can be added.");
		ptCount = new LongValue();
		return ptCount;
	}
	private void setPtCount(LongValue value) {
		// Replaces any ptCount without a check, and null drops it from the output.
		ptCount = value;
	}
	private NumericPoint.ReadTask ptFactory;
	
	public NumericPoint.ReadTask getPtFactory()
	{
		return ptFactory;
	}
	
	private NumericPoint.ApplyTask ptSetter;
	
	public NumericPoint.ApplyTask getPtSetter()
	{
		return ptSetter;
	}
	private NumericPoint createPt() {
		// The point is appended before it is returned, so writeElement still writes it even if the
		// caller never fills it in.
		NumericPoint value = new NumericPoint();
		pts.addItem(value);
		return value;
	}
	private void addPt(NumericPoint value) {
		// There is no duplicate check, so adding one point twice writes it twice.
		pts.addItem(value);
	}
	private ExtensionBase.ExtensionFactory extLstFactory;
	
	public ExtensionBase.ExtensionFactory getExtLstFactory()
	{
		return extLstFactory;
	}
	
	private ExtensionBase.ExtensionSetter extLstSetter;
	
	public ExtensionBase.ExtensionSetter getExtLstSetter()
	{
		return extLstSetter;
	}
	private ExtensionBase createExtLst() {
		// Only one extLst is allowed through the factory, and a second call throws
		// SystemException.
		if (extLst != null)
			throw new SystemException("Only one <extLst> element can be added.");
		extLst = new ExtensionList2();
		return extLst;
	}
	private void setExtLst(ExtensionBase value) {
		// The cast throws ClassCastException for an ExtensionBase that is not an ExtensionList2.
		extLst = (ExtensionList2)value;
	}
	
	public String getFormatCode()
	{
		return formatCode;
	}

	/**
	 * Null is accepted and makes writeElement leave formatCode out.
	 */
	public void setFormatCode(String value)
	{
		formatCode = value;
	}
	
	public LongValue getPtCount()
	{
		return ptCount;
	}

	public NumericPoint[] getPts()
	{
		return pts.toArray(new NumericPoint[0]);
	}

	public ExtensionBase getExtLst()
	{
		return extLst;
	}
	
	/**
	 <summary>
	 Used to supply target instances of the StrData.
	 </summary>
	*/
	public static abstract class Supplier extends MulticastDelegate {
		
		public abstract StrData create();
		
		/**
		 * invoke() pushes the created element so that awaitResult on this delegate can read it.
		 */
		public final AsyncResult createAsync(final StreamContext context, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
				@Override
				public void invoke() {
					Supplier.this.pushResult(Supplier.this.create());
				}
			});
		}
		
		/**
		 * endInvoke finishes the call before peekResult is read. The cast expects the StrData
		 * pushed by createAsync.
		 */
		public final StrData awaitResult(AsyncResult result) {
			AsyncInvoker.endInvoke(this, result);
			return (StrData)peekResult();
		}
	}
	
	public static abstract class Applier extends MulticastDelegate {
		
		public abstract void apply(StrData value);
		
		/**
		 * The captured element is passed to apply when invoke() runs.
		 */
		public final AsyncResult applyAsync(final StrData value, final StreamContext context, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
				@Override
				public void invoke() {
					Applier.this.apply(value);
				}
			});
		}
		
		public final void awaitResult(AsyncResult result) {
			AsyncInvoker.endInvoke(this, result);
		}
	}
	
	public static abstract class Setter extends MulticastDelegate {
		
		public abstract void apply(StrData value);
		
		public final AsyncResult applyAsync(final StrData value, final StreamContext context, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
				@Override
				public void invoke() {
					Setter.this.apply(value);
				}
			});
		}
		
		public final void awaitResult(AsyncResult result) {
			AsyncInvoker.endInvoke(this, result);
		}
	}
}
