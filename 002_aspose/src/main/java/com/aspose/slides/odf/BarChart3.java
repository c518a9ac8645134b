/*
 * Models an element with up to four optional children, each kept in its own field. readElement
 * fills the fields from an XmlReader by matching child local names against elementNames, and
 * writeElement emits the non-null fields in a fixed order. For building in code, initCallbacks
 * wraps the private create and set methods in delegate objects that the getters expose. The create
 * path refuses a second child of the same kind, while the set path replaces or clears it. The
 * nested delegate classes pass BarChart3 instances around and can run their call through
 * AsyncInvoker.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;

import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.internal.conversion.NameIndex;

/** Element holding optional <gapWidth>, <upBars>, <downBars> and <extLst> children. */
public  class BarChart3 extends ElementBase2
{
	/**
	 * Each of these four fields is null while its child is absent, and writeElement leaves out any
	 * null one.
	 */
	private GapWidthElement gapWidth;
	private ChartShape upBars;
	private ChartShape downBars;
	private ExtensionList2 extLst;
		
	@Override
	protected void readElement(XmlReader source)
	{
		// Kept so the loop can recognize this element's own closing tag and stop there.
		String elementName = source.getLocalName();
			
		skipElement(source);
			
		// A self-closing element has no children, so every field keeps the value it already had.
		if (source.isEmptyElement())
			return;
			
		boolean bypassRead = false;
		// After an unknown child has been skipped, bypassRead short-circuits this test, so
		// hasMoreNodes is not called before the node the skip left under the reader is examined.
		// With bypassRead set, the loop still ends at end of file.
		while ((bypassRead && !source.isEof()) || source.hasMoreNodes())
		{
			// Cleared on each pass so that only a skip in this iteration changes how the next test
			// is made.
			bypassRead = false;

			// Stop at the end tag of this element
			if (source.getNodeType() == XmlNodeType.EndElement)
			{
				// Only an end tag with this element's own local name ends the read; end tags with
				// other names are passed over.
				if (StringHelper.isEqual(source.getLocalName(), elementName))
					return;
				continue;
			}
				
			// Text, comments and other non-element nodes are ignored.
			if (source.getNodeType() != XmlNodeType.Element)
				continue;
							
			// The position in elementNames picks the field. For example, a child named upBars
			// gives 1 and fills upBars, while a child named foo is not listed and falls to
			// default. A repeated child name overwrites the earlier field without the duplicate
			// check that the create methods make.
			switch (elementNames.indexOf(source.getLocalName()))
			{
				case 0: 
					gapWidth = new GapWidthElement(source);
					break;
				
				case 1: 
					upBars = new ChartShape(source);
					break;
				
				case 2: 
					downBars = new ChartShape(source);
					break;
				
				case 3: 
					extLst = new ExtensionList2(source);
					break;
				
				default:
					// Skips the whole unknown subtree, then sets bypassRead so that the next loop
					// test looks at the node the skip reached.
					source.skip();
					bypassRead = true;
					break;
			}
		}
	}
	
	private void skipElement(XmlReader source)
	{
	
	}
		
	/** Initializes an instance of this class from an XML element.
	 */
	public BarChart3(XmlReader source)
	{
		super(source);
	}
		
	public BarChart3()
	{
	
	}
		
	@Override
	protected void reset()
	{
	
	}
		
	@Override
	protected void initCallbacks()
	{
		// Each supplier forwards to a create method that throws if the child is already present.
		// Each setter forwards to a set method that assigns without checking. These fields stay
		// null until this method runs.
		gapWidthSupplier = new GapWidthElement.GapWidthProducer() {
                @Override
                public GapWidthElement produce() { return createGapWidth(); }
            }; 
		gapWidthSetter = new GapWidthElement.GapWidthApplier() {
                @Override
                public void apply(GapWidthElement arg) { setGapWidth(arg); }
            }; 
		upBarsSupplier = new ChartShape.ChartShapeSupplier() {
                @Override
                public ChartShape get() { return createUpBars(); }
            }; 
		upBarsSetter = new ChartShape.ChartShapeSetter() {
                @Override
                public void accept(ChartShape arg) { setUpBars(arg); }
            }; 
		downBarsSupplier = new ChartShape.ChartShapeSupplier() {
                @Override
                public ChartShape get() { return createDownBars(); }
            }; 
		downBarsSetter = new ChartShape.ChartShapeSetter() {
                @Override
                public void accept(ChartShape arg) { setDownBars(arg); }
            }; 
		extLstSupplier = new ExtensionBase.ExtensionFactory() {
                @Override
                public ExtensionBase create() { return createExtLst(); }
            }; 
		extLstSetter = new ExtensionBase.ExtensionSetter() {
                @Override
                public void apply(ExtensionBase arg) { setExtLst(arg); }
            }; 
	}

	@Override
	protected void finish()
	{
	
	}
		
	@Override
	public void writeElement(String nsPrefix, XmlWriter target, String elementName)
	{
		// The element itself uses nsPrefix, but every child is written with the prefix "c", in the
		// order gapWidth, upBars, downBars, extLst, whatever order they were read in. When all
		// fields are null the result is an empty element.
		target.writeStartElement(nsPrefix, elementName, null);
		if (gapWidth != null)
			gapWidth.writeElement("c", target, "gapWidth");
		if (upBars != null)
			upBars.writeElement("c", target, "upBars");
		if (downBars != null)
			downBars.writeElement("c", target, "downBars");
		if (extLst != null)
			extLst.writeElement("c", target, "extLst");
		target.writeEndElement();
	}
		
	/**
	 * The position in this list is the case number used in readElement, so reordering the names
	 * changes which field each child fills.
	 */
	private static final NameIndex elementNames = new NameIndex("gapWidth", "upBars", "downBars", "extLst");

	/** 
	 * A consumer that takes a newly constructed BarChart3
	 * object for further manipulation.
	 */
	public abstract static class BarChartConsumer extends MulticastDelegate
	{
		/** 
		 * Takes a newly constructed BarChart3 object
		 * for further manipulation.
		 */
		public abstract void accept(BarChart3 arg);
			
		/** Starts accept() as an asynchronous operation. */
		public final AsyncResult startAccept(BarChart3 arg, StreamContext streamContext, Object asyncPayload)
		{
			// The anonymous AsyncCall captures arg and calls accept on this delegate when it is
			// invoked; beginInvoke returns the AsyncResult that finishAccept expects.
			AsyncCall action = new AsyncCall(this, streamContext, asyncPayload) {
                @Override
                public void invoke() { BarChartConsumer.this.accept(arg); }
            }; 
			return AsyncInvoker.beginInvoke(action);
		}
			
		/** Completes the operation started by startAccept. */
		public final void finishAccept(AsyncResult asyncResult)
		{
			AsyncInvoker.endInvoke(this, asyncResult);
			
		}
	}
		
	/**
	 * An action that takes the specified value for newly
	 * constructed instances of the BarChart3 object.
	 */
	public abstract static class BarChartHandler extends MulticastDelegate
	{
		/** 
		 * Takes the specified value for newly constructed
		 * instances of the BarChart3 object.
		 */
		public abstract void accept(BarChart3 value);
			
		/** Starts accept() as an asynchronous operation. */
		public final AsyncResult startAccept(BarChart3 value, StreamContext streamContext, Object asyncPayload)
		{
			// Follows the same pattern as BarChartConsumer.startAccept: the captured value reaches
			// accept when the AsyncCall runs.
			AsyncCall action = new AsyncCall(this, streamContext, asyncPayload) {
                @Override
                public void invoke() { BarChartHandler.this.accept(value); }
            }; 
			return AsyncInvoker.beginInvoke(action);
		}
			
		/** Completes the operation started by startAccept. */
		public final void finishAccept(AsyncResult asyncResult)
		{
			AsyncInvoker.endInvoke(this, asyncResult);
			
		}
	}
		
	/** 
	 * A Supplier that constructs new instances of the BarChart3 class.
	 */
	public abstract static class BarChartSupplier extends MulticastDelegate
	{
		/** 
		 * Constructs a new instance of the BarChart3 class.
		 */
		public abstract BarChart3 get();
			
		/** Starts get() as an asynchronous operation. */
		public final AsyncResult startGet(StreamContext streamContext, Object asyncPayload)
		{
			// The call stores the value returned by get with pushResult, so that finishGet can
			// read it back.
			AsyncCall action = new AsyncCall(this, streamContext, asyncPayload) {
                @Override
                public void invoke() { BarChartSupplier.this.pushResult(BarChartSupplier.this.get()); }
            }; 
			return AsyncInvoker.beginInvoke(action);
		}
			
		/** Completes the operation started by startGet and returns its result. */
		public final BarChart3 finishGet(AsyncResult asyncResult)
		{
			AsyncInvoker.endInvoke(this, asyncResult);
			// peekResult returns the value that startGet stored with pushResult, cast back to
			// BarChart3.
			return (BarChart3) peekResult();
		}
	}
		
	private GapWidthElement.GapWidthProducer gapWidthSupplier;
	/**
	 * Returns null if initCallbacks has not yet assigned the field.
	 */
	public GapWidthElement.GapWidthProducer getGapWidthSupplier() { return gapWidthSupplier; }
		
	private GapWidthElement.GapWidthApplier gapWidthSetter;
	public GapWidthElement.GapWidthApplier getGapWidthSetter() { return gapWidthSetter; }
		
	/** Create <gapWidth> element */
	private GapWidthElement createGapWidth()
	{
		// A second create for the same child throws SystemException. Create works again only after
		// the setter delegate has cleared the field with null.
		if (gapWidth != null)
			throw new SystemException("Only one <gapWidth> element can be added.");
		gapWidth = new GapWidthElement();
		return gapWidth;
	}
		
	/** Set <gapWidth> element */
	private void setGapWidth(GapWidthElement value)
	{
		// Accepts null, which removes the child from the written output; no duplicate check is
		// made here.
		gapWidth = value;
	}
		
	private ChartShape.ChartShapeSupplier upBarsSupplier;
	public ChartShape.ChartShapeSupplier getUpBarsSupplier() { return upBarsSupplier; }
		
	private ChartShape.ChartShapeSetter upBarsSetter;
	public ChartShape.ChartShapeSetter getUpBarsSetter() { return upBarsSetter; }
		
	/** Create <upBars> element */
	private ChartShape createUpBars()
	{
		if (upBars != null)
			throw new SystemException("Only one <upBars> element can be added.");
		upBars = new ChartShape();
		return upBars;
	}
		
	/** Set <upBars> element */
	private void setUpBars(ChartShape value)
	{
		upBars = value;
	}
		
	private ChartShape.ChartShapeSupplier downBarsSupplier;
	public ChartShape.ChartShapeSupplier getDownBarsSupplier() { return downBarsSupplier; }
		
	private ChartShape.ChartShapeSetter downBarsSetter;
	public ChartShape.ChartShapeSetter getDownBarsSetter() { return downBarsSetter; }
		
	/** Create <downBars> element */
	private ChartShape createDownBars()
	{
		if (downBars != null)
			throw new SystemException("Only one <downBars> element can be added.");
		downBars = new ChartShape();
		return downBars;
	}
		
	/** Set <downBars> element */
	private void setDownBars(ChartShape value)
	{
		downBars = value;
	}
		
	private ExtensionBase.ExtensionFactory extLstSupplier;
	public ExtensionBase.ExtensionFactory getExtLstSupplier() { return extLstSupplier; }
		
	private ExtensionBase.ExtensionSetter extLstSetter;
	public ExtensionBase.ExtensionSetter getExtLstSetter() { return extLstSetter; }
		
	/** Create <extLst> element */
	private ExtensionBase createExtLst()
	{
		if (extLst != null)
			throw new SystemException("Only one <extLst> element can be added.");
		// The child is built as an ExtensionList2 even though the method returns ExtensionBase, so
		// the cast in setExtLst holds for it.
		extLst = new ExtensionList2();
		return extLst;
	}
		
	/** Set <extLst> element */
	private void setExtLst(ExtensionBase value)
	{
		// A value that is not an ExtensionList2 makes this cast throw ClassCastException; null
		// passes the cast and clears the child.
		extLst = (ExtensionList2)value;
	}
		
	/** Get <gapWidth> element */
	public GapWidthElement getGapWidth() { return gapWidth; }
		
	/** Get <upBars> element */
	public ChartShape getUpBars() { return upBars; }
		
	/** Get <downBars> element */
	public ChartShape getDownBars() { return downBars; }
		
	/** Get <extLst> element */
	public ExtensionBase getExtLst() { return extLst; }
}
