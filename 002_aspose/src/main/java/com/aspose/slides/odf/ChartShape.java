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

/** Element holding an optional <spPr> child. */
public  class ChartShape extends ElementBase2
{
	/**
	 * Null until a <spPr> child is read, created or set; writeElement leaves it out while null.
	 */
	private ShapeProperties2 shapeProperties;
		
	@Override
	protected void readElement(XmlReader source)
	{
		// Captured before the loop moves the reader, because later calls return child names. The
		// loop returns only on an end tag with this same name.
		String elementName = source.getLocalName();
			
		skipElement(source);
			
		// An empty element has no children, so shapeProperties stays null.
		if (source.isEmptyElement())
			return;
			
		boolean bypassRead = false;
		// canSkip is consulted only after an unrecognized child. When it returns false,
		// hasMoreNodes is not called on that pass, and the body sees the current node again with
		// the flag cleared.
		while ((bypassRead && !source.isEof()) || source.hasMoreNodes())
		{
			bypassRead = false;

			// Stop at the end tag of this element
			if (source.getNodeType() == XmlNodeType.EndElement)
			{
				if (StringHelper.isEqual(source.getLocalName(), elementName))
					return;
				// End tags of nested elements with other names are passed over.
				continue;
			}
				
			if (source.getNodeType() != XmlNodeType.Element)
				continue;
							
			// Case numbers are positions in elementNames. Reordering that table changes which case
			// handles which name.
			switch (elementNames.indexOf(source.getLocalName()))
			{
				case 0: 
					// A second <spPr> met while reading replaces the first without error, unlike
					// the create path.
					shapeProperties = new ShapeProperties2(source);
					break;
				
				default:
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
	public ChartShape(XmlReader source)
	{
		super(source);
	}
		
	public ChartShape()
	{
	
	}
		
	@Override
	protected void reset()
	{
		
	}
		
	@Override
	protected void initCallbacks()
	{
		// Both callbacks act on this instance. The supplier fails if <spPr> already exists, while
		// the setter replaces it without a check, null included.
		shapePropertiesSupplier = new ShapeProperties2.ShapePropertiesFactory() {
                @Override
                public ShapeProperties2 create() { return createShapeProperties(); }
            }; 
		shapePropertiesSetter = new ShapeProperties2.ShapePropertiesSetter() {
                @Override
                public void apply(ShapeProperties2 arg) { setShapeProperties(arg); }
            }; 
	}

	@Override
	protected void finish()
	{
	
	}
		
	@Override
	public void writeElement(String nsPrefix, XmlWriter target, String elementName)
	{
		target.writeStartElement(nsPrefix, elementName, null);
		if (shapeProperties != null)
			shapeProperties.writeElement("c", target, "spPr");
		target.writeEndElement();
	}
		
	private static final NameIndex elementNames = new NameIndex("spPr");
		
	private ShapeProperties2.ShapePropertiesFactory shapePropertiesSupplier;
	public ShapeProperties2.ShapePropertiesFactory getShapePropertiesSupplier() { return shapePropertiesSupplier; }
		
	private ShapeProperties2.ShapePropertiesSetter shapePropertiesSetter;
	public ShapeProperties2.ShapePropertiesSetter getShapePropertiesSetter() { return shapePropertiesSetter; }
		
	/** Create <spPr> element */
	private ShapeProperties2 createShapeProperties()
	{
		// The one-child rule holds only on this path; reading and setShapeProperties both
		// overwrite.
		if (shapeProperties != null)
			throw new SystemException("Only one <spPr> element can be added.");
		shapeProperties = new ShapeProperties2();
		return shapeProperties;
	}
		
	/** Set <spPr> element */
	private void setShapeProperties(ShapeProperties2 value)
	{
		shapeProperties = value;
	}
		
	/** Get <spPr> element */
	public ShapeProperties2 getShapeProperties() { return shapeProperties; }
		
	/** 
	 * A Supplier that constructs new instances of the ChartShape class.
	 */
	public abstract static class ChartShapeSupplier extends MulticastDelegate
	{
		/** 
		 * Constructs a new instance of the ChartShape class.
		 */
		public abstract ChartShape get();
			
		/** Starts get() as an asynchronous operation. */
		public final AsyncResult startGet(StreamContext streamContext, Object asyncPayload)
		{
			// The object returned by get() is handed to pushResult when the action runs; finishGet
			// reads it back.
			AsyncCall action = new AsyncCall(this, streamContext, asyncPayload) {
                @Override
                public void invoke() { ChartShapeSupplier.this.pushResult(ChartShapeSupplier.this.get()); }
            }; 
			return AsyncInvoker.beginInvoke(action);
		}
			
		/** Completes the operation started by startGet and returns its result. */
		public final ChartShape finishGet(AsyncResult asyncResult)
		{
			// Scheduler.finish comes before peekResult, so the result is read only after finish
			// returns.
			AsyncInvoker.endInvoke(this, asyncResult);
			return (ChartShape) peekResult();
		}
	}
		
	/**
	 * A consumer that takes a newly constructed ChartShape
	 * object for further manipulation.
	 */
	public abstract static class ChartShapeConsumer extends MulticastDelegate
	{
		/** 
		 * Takes a newly constructed ChartShape object
		 * for further manipulation.
		 */
		public abstract void accept(ChartShape arg);
			
		/** Starts accept() as an asynchronous operation. */
		public final AsyncResult startAccept(ChartShape arg, StreamContext streamContext, Object asyncPayload)
		{
			// arg is captured by the action and passed to accept when the action runs, not when it
			// is scheduled.
			AsyncCall action = new AsyncCall(this, streamContext, asyncPayload) {
                @Override
                public void invoke() { ChartShapeConsumer.this.accept(arg); }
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
	 * constructed instances of the ChartShape object.
	 */
	public abstract static class ChartShapeSetter extends MulticastDelegate
	{
		/** 
		 * Takes the specified value for newly constructed
		 * instances of the ChartShape object.
		 */
		public abstract void accept(ChartShape value);
			
		/** Starts accept() as an asynchronous operation. */
		public final AsyncResult startAccept(ChartShape value, StreamContext streamContext, Object asyncPayload)
		{
			AsyncCall action = new AsyncCall(this, streamContext, asyncPayload) {
                @Override
                public void invoke() { ChartShapeSetter.this.accept(value); }
            }; 
			return AsyncInvoker.beginInvoke(action);
		}
			
		/** Completes the operation started by startAccept. */
		public final void finishAccept(AsyncResult asyncResult)
		{
			AsyncInvoker.endInvoke(this, asyncResult);
			
		}
	}
}
