/*
 * Models an element with up to seven optional children of mixed value types, one field each.
 * readElement matches child local names against elementNames and builds the matching type from the
 * reader. writeElement emits the non-null fields in the list's order under the prefix "c".
 * initCallbacks wraps each private create and set method in a supplier and a setter that the
 * getters expose; create refuses a second child of a kind, and set replaces or clears it. Three of
 * the nested delegate classes that pass View3D instances around have start and finish helpers
 * built on AsyncInvoker.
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

/** View3D element */
public  class View3D extends ElementBase2
{
	/**
	 * Each child field stays null while its child is absent, and writeElement skips null fields.
	 */
	private ByteValue2 rotX;
	private ScaleElement hPercent;
	private IntegerValue rotY;
	private BubbleScale2 depthPercent;
	private BoolElement rAngAx;
	private ValueElement3 perspective;
	private ExtensionList2 extLst;
		
	@Override
	protected void readElement(XmlReader source)
	{
		// Saved so the loop can match the closing tag of this element.
		String elementName = source.getLocalName();
			
		skipElement(source);
			
		// Self-closing form: no children are read, and the fields are left unchanged.
		if (source.isEmptyElement())
			return;
			
		boolean bypassRead = false;
		// bypassRead is set after an unknown child has been skipped. It short-circuits this test,
		// so hasMoreNodes is not called before the node the skip left behind is examined.
		while ((bypassRead && !source.isEof()) || source.hasMoreNodes())
		{
			// Reset on each pass so only a skip made in this iteration alters the next loop test.
			bypassRead = false;

			// Stop at the end tag of this element
			if (source.getNodeType() == XmlNodeType.EndElement)
			{
				// Nested end tags with other names are ignored; only this element's own name
				// returns.
				if (StringHelper.isEqual(source.getLocalName(), elementName))
					return;
				continue;
			}
				
			// Non-element nodes such as text or comments are passed over.
			if (source.getNodeType() != XmlNodeType.Element)
				continue;
							
			// The index in elementNames picks the field. For example, depthPercent gives 3 and
			// builds a BubbleScale2, while an unlisted name goes to default. Children may arrive
			// in any order, and a repeated name overwrites the earlier field without the check the
			// create methods make.
			switch (elementNames.indexOf(source.getLocalName()))
			{
				case 0: 
					rotX = new ByteValue2(source);
					break;
				
				case 1: 
					hPercent = new ScaleElement(source);
					break;
				
				case 2: 
					rotY = new IntegerValue(source);
					break;
				
				case 3: 
					depthPercent = new BubbleScale2(source);
					break;
				
				case 4: 
					rAngAx = new BoolElement(source);
					break;
				
				case 5: 
					perspective = new ValueElement3(source);
					break;
				
				case 6: 
					extLst = new ExtensionList2(source);
					break;
				
				default:
					// Consumes the unknown subtree; bypassRead then makes the next loop test
					// examine the node the skip reached.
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
	public View3D(XmlReader source)
	{
		super(source);
	}
		
	public View3D()
	{
	
	}
		
	@Override
	protected void reset()
	{
	
	}
		
	@Override
	protected void initCallbacks()
	{
		// Suppliers route to create methods that throw on a second child, and setters route to set
		// methods that assign without checks. The getters return null for these until this method
		// has run.
		rotXSupplier = new ByteValue2.Supplier() {
                @Override
                public ByteValue2 supply() { return createRotX(); }
            }; 
		rotXSetter = new ByteValue2.Applier() {
                @Override
                public void apply(ByteValue2 arg) { setRotX(arg); }
            }; 
		hPercentSupplier = new ScaleElement.ResultAction() {
                @Override
                public ScaleElement produce() { return createHPercent(); }
            }; 
		hPercentSetter = new ScaleElement.AttributeAction() {
                @Override
                public void apply(ScaleElement arg) { setHPercent(arg); }
            }; 
		rotYSupplier = new com.aspose.slides.odf.IntegerValue.Supplier() {
                @Override
                public IntegerValue supply() { return createRotY(); }
            }; 
		rotYSetter = new com.aspose.slides.odf.IntegerValue.Applier() {
                @Override
                public void apply(IntegerValue arg) { setRotY(arg); }
            }; 
		depthPercentSupplier = new BubbleScale2.Getter() {
                @Override
                public BubbleScale2 create() { return createDepthPercent(); }
            }; 
		depthPercentSetter = new BubbleScale2.Applier() {
                @Override
                public void apply(BubbleScale2 arg) { setDepthPercent(arg); }
            }; 
		rAngAxSupplier = new BoolElement.ValueFactory() {
                @Override
                public BoolElement create() { return createRAngAx(); }
            }; 
		rAngAxSetter = new BoolElement.ValueSetter() {
                @Override
                public void apply(BoolElement arg) { setRAngAx(arg); }
            }; 
		perspectiveSupplier = new ValueElement3.ValueProducer() {
                @Override
                public ValueElement3 invoke() { return createPerspective(); }
            }; 
		perspectiveSetter = new ValueElement3.ValueTask() {
                @Override
                public void invoke(ValueElement3 arg) { setPerspective(arg); }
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
		// The element takes nsPrefix, while its children are always written with "c", in the fixed
		// order rotX, hPercent, rotY, depthPercent, rAngAx, perspective, extLst, whatever order
		// they were read in. With every field null, only an empty element is written.
		target.writeStartElement(nsPrefix, elementName, null);
		if (rotX != null)
			rotX.writeElement("c", target, "rotX");
		if (hPercent != null)
			hPercent.writeElement("c", target, "hPercent");
		if (rotY != null)
			rotY.writeElement("c", target, "rotY");
		if (depthPercent != null)
			depthPercent.writeElement("c", target, "depthPercent");
		if (rAngAx != null)
			rAngAx.writeElement("c", target, "rAngAx");
		if (perspective != null)
			perspective.writeElement("c", target, "perspective");
		if (extLst != null)
			extLst.writeElement("c", target, "extLst");
		target.writeEndElement();
	}
		
	/**
	 * The positions here are the case numbers in readElement; inserting or reordering names would
	 * send children to the wrong field.
	 */
	private static final NameIndex elementNames = new NameIndex("rotX", "hPercent", "rotY", "depthPercent", "rAngAx", "perspective", "extLst");

	/** 
	 * A consumer that takes a newly constructed View3D
	 * object for further manipulation.
	 */
	public abstract static class ViewConsumer3D extends MulticastDelegate
	{
		/** 
		 * Takes a newly constructed View3D object
		 * for further manipulation.
		 */
		public abstract void accept(View3D arg);
			
		/** Starts accept() as an asynchronous operation. */
		public final AsyncResult startAccept(View3D arg, StreamContext streamContext, Object asyncPayload)
		{
			// Captures arg in an AsyncCall that invokes accept; the AsyncResult from beginInvoke
			// is what finishAccept expects.
			AsyncCall action = new AsyncCall(this, streamContext, asyncPayload) {
                @Override
                public void invoke() { ViewConsumer3D.this.accept(arg); }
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
	 * constructed instances of the View3D object.
	 */
	public abstract static class View3DHandler extends MulticastDelegate
	{
		/** 
		 * Takes the specified value for newly constructed
		 * instances of the View3D object.
		 */
		public abstract void accept(View3D value);
			
		/** Starts accept() as an asynchronous operation. */
		public final AsyncResult startAccept(View3D value, StreamContext streamContext, Object asyncPayload)
		{
			// Works as in ViewConsumer3D: the captured value reaches accept when the AsyncCall
			// runs.
			AsyncCall action = new AsyncCall(this, streamContext, asyncPayload) {
                @Override
                public void invoke() { View3DHandler.this.accept(value); }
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
	 * A Supplier that constructs new instances of the View3D class.
	 */
	public abstract static class View3DSupplier extends MulticastDelegate
	{
		/** 
		 * Constructs a new instance of the View3D class.
		 */
		public abstract View3D get();
			
		/** Starts get() as an asynchronous operation. */
		public final AsyncResult startGet(StreamContext streamContext, Object asyncPayload)
		{
			AsyncCall action = new AsyncCall(this, streamContext, asyncPayload) {
                // pushResult stores the value returned by get, so that finishGet can return it.
                @Override
                public void invoke() { View3DSupplier.this.pushResult(View3DSupplier.this.get()); }
            }; 
			return AsyncInvoker.beginInvoke(action);
		}
			
		/** Completes the operation started by startGet and returns its result. */
		public final View3D finishGet(AsyncResult asyncResult)
		{
			AsyncInvoker.endInvoke(this, asyncResult);
			// Reads back the value stored by pushResult in startGet and casts it to View3D.
			return (View3D) peekResult();
		}
	}
		
	private ByteValue2.Supplier rotXSupplier;
	/**
	 * Null until initCallbacks assigns it; the same holds for every supplier and setter getter
	 * below.
	 */
	public ByteValue2.Supplier getRotXSupplier() { return rotXSupplier; }
		
	private ByteValue2.Applier rotXSetter;
	public ByteValue2.Applier getRotXSetter() { return rotXSetter; }
		
	/** Create <rotX> element */
	private ByteValue2 createRotX()
	{
		// Throws SystemException when rotX is already present, so each child can be created once
		// until a setter clears it with null.
		if (rotX != null)
			throw new SystemException("Only one <rotX> element can be added.");
		rotX = new ByteValue2();
		return rotX;
	}
		
	/** Set <rotX> element */
	private void setRotX(ByteValue2 value)
	{
		// Assigns without a duplicate check; passing null drops rotX from the written output.
		rotX = value;
	}
		
	private ScaleElement.ResultAction hPercentSupplier;
	public ScaleElement.ResultAction getHPercentSupplier() { return hPercentSupplier; }
		
	private ScaleElement.AttributeAction hPercentSetter;
	public ScaleElement.AttributeAction getHPercentSetter() { return hPercentSetter; }
		
	/** Create <hPercent> element */
	private ScaleElement createHPercent()
	{
		// Applies the same one-per-element rule as createRotX, here to hPercent.
		if (hPercent != null)
			throw new SystemException("Only one <hPercent> element can be added.");
		hPercent = new ScaleElement();
		return hPercent;
	}
		
	/** Set <hPercent> element */
	private void setHPercent(ScaleElement value)
	{
		hPercent = value;
	}
		
	private com.aspose.slides.odf.IntegerValue.Supplier rotYSupplier;
	public com.aspose.slides.odf.IntegerValue.Supplier getRotYSupplier() { return rotYSupplier; }
		
	private com.aspose.slides.odf.IntegerValue.Applier rotYSetter;
	public com.aspose.slides.odf.IntegerValue.Applier getRotYSetter() { return rotYSetter; }
		
	/** Create <rotY> element */
	private IntegerValue createRotY()
	{
		if (rotY != null)
			throw new SystemException("Only one <rotY> element can be added.");
		rotY = new IntegerValue();
		return rotY;
	}
		
	/** Set <rotY> element */
	private void setRotY(IntegerValue value)
	{
		// Like the other set methods, this replaces any existing rotY without a check and accepts
		// null.
		rotY = value;
	}
		
	private BubbleScale2.Getter depthPercentSupplier;
	public BubbleScale2.Getter getDepthPercentSupplier() { return depthPercentSupplier; }
		
	private BubbleScale2.Applier depthPercentSetter;
	public BubbleScale2.Applier getDepthPercentSetter() { return depthPercentSetter; }
		
	/** Create <depthPercent> element */
	private BubbleScale2 createDepthPercent()
	{
		if (depthPercent != null)
			throw new SystemException("Only one <depthPercent> element can be added.");
		depthPercent = new BubbleScale2();
		return depthPercent;
	}
		
	/** Set <depthPercent> element */
	private void setDepthPercent(BubbleScale2 value)
	{
		depthPercent = value;
	}
		
	private BoolElement.ValueFactory rAngAxSupplier;
	public BoolElement.ValueFactory getRAngAxSupplier() { return rAngAxSupplier; }
		
	private BoolElement.ValueSetter rAngAxSetter;
	public BoolElement.ValueSetter getRAngAxSetter() { return rAngAxSetter; }
		
	/** Create <rAngAx> element */
	private BoolElement createRAngAx()
	{
		if (rAngAx != null)
			throw new SystemException("Only one <rAngAx> element can be added.");
		rAngAx = new BoolElement();
		return rAngAx;
	}
		
	/** Set <rAngAx> element */
	private void setRAngAx(BoolElement value)
	{
		rAngAx = value;
	}
		
	private ValueElement3.ValueProducer perspectiveSupplier;
	public ValueElement3.ValueProducer getPerspectiveSupplier() { return perspectiveSupplier; }
		
	private ValueElement3.ValueTask perspectiveSetter;
	public ValueElement3.ValueTask getPerspectiveSetter() { return perspectiveSetter; }
		
	/** Create <perspective> element */
	private ValueElement3 createPerspective()
	{
		if (perspective != null)
			throw new SystemException("Only one <perspective> element can be added.");
		perspective = new ValueElement3();
		return perspective;
	}
		
	/** Set <perspective> element */
	private void setPerspective(ValueElement3 value)
	{
		perspective = value;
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
		// Built as an ExtensionList2 so that the cast in setExtLst succeeds for values made here.
		extLst = new ExtensionList2();
		return extLst;
	}
		
	/** Set <extLst> element */
	private void setExtLst(ExtensionBase value)
	{
		// Any ExtensionBase that is not an ExtensionList2 makes this cast throw
		// ClassCastException; null passes the cast and clears the child.
		extLst = (ExtensionList2)value;
	}
		
	/** Get <rotX> element */
	public ByteValue2 getRotX() { return rotX; }
		
	/** Get <hPercent> element */
	public ScaleElement getHPercent() { return hPercent; }
		
	/** Get <rotY> element */
	public IntegerValue getRotY() { return rotY; }
		
	/** Get <depthPercent> element */
	public BubbleScale2 getDepthPercent() { return depthPercent; }
		
	/** Get <rAngAx> element */
	public BoolElement getRAngAx() { return rAngAx; }
		
	/** Get <perspective> element */
	public ValueElement3 getPerspective() { return perspective; }
		
	/** Get <extLst> element */
	public ExtensionBase getExtLst() { return extLst; }

	/**
	 * Hands a value to its owner.
	 */
	public abstract static class View3DConsumer extends com.aspose.slides.ms.convert.MulticastDelegate
	{
		/**
		 * Unlike ViewConsumer3D, this delegate declares only accept, with no startAccept or
		 * finishAccept helpers.
		 */
		public abstract void accept(View3D view3D);
	}
}
