/*
 * Models a shape element: an optional modelId attribute plus child parts for non-visual and shape
 * properties, and optional style, text body, text transform and extension list. Reading takes the
 * modelId attribute first, then hands each child element by name to its own parser. Writing emits
 * the attribute and the parts under the dsp prefix in a fixed order and skips optional parts that
 * are null. Paired factory and setter callbacks, built in initCallbacks, let outside code create
 * each optional part once or replace it. The nested ShapeAction hands a call on a shape to
 * AsyncInvoker.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.lookup.StringIndexTable;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.convert.StreamContext;

public class Shape2 extends ParsingElement
{
	private String modelId;
	private ShapeNonVisualProps nonVisualProps;
	private ShapeProperties2 shapeProps;
	private StyleReferences style;
	private TextBody txBody;
	private ShapeTransform txXfrm;
	private ExtensionList extList;

	/**
	 * Each callback pair forwards to a private create method, which throws if the part already
	 * exists, and a set method, which overwrites it unconditionally.
	 */
	private StyleReferences.StyleValueCallback styleFactory;
	private StyleReferences.StyleApplyCallback styleSetter;
	private TextBody.BuilderAction txBodyFactory;
	private TextBody.ParseAction txBodySetter;
	private ShapeTransform.TransformFactoryAction txXfrmFactory;
	private ShapeTransform.TransformWriteAction txXfrmSetter;
	private ExtensionBase.ExtensionFactory extListFactory;
	private ExtensionBase.ExtensionSetter extListSetter;

	/**
	 * One table serves both elements and attributes: indexes 0 to 5 are child element names, and
	 * 6, modelId, is matched only by readAttributes.
	 */
	private static final StringIndexTable shapeTags = new StringIndexTable("nvSpPr", "spPr", "style", "txBody", "txXfrm",
			"extLst", "modelId");

	@Override
	protected void readElement(XmlReader reader)
	{
		final String elementName = reader.getLocalName();
		// Attributes are read while the reader is still on the start tag; readAttributes ends with
		// moveToElement, so isEmptyElement below sees the element again.
		readAttributes(reader);

		if (reader.isEmptyElement())
			return;
		// Marks that reader.skip() has already advanced to the next node, so that node is tested
		// without another read; an unknown child followed by txBody still gets txBody parsed.
		boolean skipValue = false;
		// Node type 15 is the end element, 1 a start element.
		while ((skipValue && !reader.isEof() || reader.read()) && (reader.getNodeType() != XmlNodeType.EndElement
				|| !StringHelper.areEqual(reader.getLocalName(), elementName)))
		{
			skipValue = false;
			if (reader.getNodeType() == XmlNodeType.Element)
			{
				switch (shapeTags.indexOf(reader.getLocalName()))
				{
					case 0:
						this.nonVisualProps = new ShapeNonVisualProps(reader);
						break;
					case 1:
						this.shapeProps = new ShapeProperties2(reader);
						break;
					case 2:
						this.style = new StyleReferences(reader);
						break;
					case 3:
						this.txBody = new TextBody(reader);
						break;
					case 4:
						this.txXfrm = new ShapeTransform(reader);
						break;
					case 5:
						this.extList = new ExtensionList(reader);
						break;
					// Covers unknown names, and also a child element called modelId, since index 6
					// has no case here.
					default:
						reader.skip();
						skipValue = true;
						break;
				}
			}
		}
	}

	private void readAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			// Namespace declarations arrive as attributes with prefix xmlns; they are passed over
			// so they cannot match a table entry.
			if ("xmlns".equals(reader.getPrefix()))
				continue;
			// Only index 6 is acted on; an attribute that shares a child element name, such as
			// spPr, matches 0 to 5 and is ignored.
			switch (shapeTags.indexOf(getAttributeName(reader)))
			{
				case 6:
					this.modelId = reader.getValue();
					break;
			}
		}

		reader.moveToElement();
	}

	public Shape2(XmlReader reader)
	{
		super(reader);
	}

	public Shape2()
	{
	}

	@Override
	protected void reset()
	{
	}

	@Override
	protected void initCallbacks()
	{
		this.styleFactory = new StyleReferences.StyleValueCallback()
		{
			@Override
			public StyleReferences compute()
			{
				return createStyle();
			}
		};
		this.styleSetter = new StyleReferences.StyleApplyCallback()
		{
			@Override
			public void apply(StyleReferences style)
			{
				setStyle(style);
			}
		};
		this.txBodyFactory = new TextBody.BuilderAction()
		{
			@Override
			public TextBody create()
			{
				return createTxBody();
			}
		};
		this.txBodySetter = new TextBody.ParseAction()
		{
			@Override
			public void apply(TextBody txBody)
			{
				setTxBody(txBody);
			}
		};
		this.txXfrmFactory = new ShapeTransform.TransformFactoryAction()
		{
			@Override
			public ShapeTransform compute()
			{
				return createTxXfrm();
			}
		};
		this.txXfrmSetter = new ShapeTransform.TransformWriteAction()
		{
			@Override
			public void apply(ShapeTransform txXfrm)
			{
				setTxXfrm(txXfrm);
			}
		};
		this.extListFactory = new ExtensionBase.ExtensionFactory()
		{
			@Override
			public ExtensionBase create()
			{
				return createExtList();
			}
		};
		this.extListSetter = new ExtensionBase.ExtensionSetter()
		{
			@Override
			public void apply(ExtensionBase ext)
			{
				setExtList(ext);
			}
		};
	}

	@Override
	protected void finish()
	{
		this.nonVisualProps = new ShapeNonVisualProps();
		this.shapeProps = new ShapeProperties2();
	}

	@Override
	public void writeElement(String ns, XmlWriter writer, String name)
	{
		writer.writeStartElement(ns, name, null);
		// nonVisualProps and shapeProps are written below without a null check, so they must come
		// from reading or from finish.
		writer.writeAttribute("modelId", this.modelId);
		this.nonVisualProps.writeElement("dsp", writer, "nvSpPr");
		// Unlike the other parts, the shape properties are emitted through writeTo rather than
		// writeElement.
		this.shapeProps.writeTo("dsp", writer, "spPr");
		// The optional parts follow in the order style, txBody, txXfrm, extLst, and each is left
		// out when null.
		if (this.style != null)
		{
			this.style.writeElement("dsp", writer, "style");
		}
		if (this.txBody != null)
		{
			this.txBody.writeElement("dsp", writer, "txBody");
		}
		if (this.txXfrm != null)
		{
			this.txXfrm.writeElement("dsp", writer, "txXfrm");
		}
		if (this.extList != null)
		{
			this.extList.writeElement("dsp", writer, "extLst");
		}
		writer.writeEndElement();
	}

	@Override
	public StyleReferences.StyleValueCallback getStyleFactory()
	{
		return this.styleFactory;
	}

	@Override
	public StyleReferences.StyleApplyCallback getStyleSetter()
	{
		return this.styleSetter;
	}

	private StyleReferences createStyle()
	{
		// The new instance is returned so the caller can fill it in place; a second create throws,
		// but setStyle can still replace or clear it.
		if (this.style != null)
		{
			throw new SystemException("Only one <style> element can be added.");
		}
		this.style = new StyleReferences();
		return this.style;
	}

	private void setStyle(StyleReferences style)
	{
		this.style = style;
	}

	@Override
	public TextBody.BuilderAction getTxBodyFactory()
	{
		return this.txBodyFactory;
	}

	@Override
	public TextBody.ParseAction getTxBodySetter()
	{
		return this.txBodySetter;
	}

	private TextBody createTxBody()
	{
		if (this.txBody != null)
		{
			throw new SystemException("Only one <txBody> element can be added.");
		}
		this.txBody = new TextBody();
		return this.txBody;
	}

	private void setTxBody(TextBody txBody)
	{
		this.txBody = txBody;
	}

	public ShapeTransform.TransformFactoryAction getTxXfrmFactory()
	{
		return this.txXfrmFactory;
	}

	public ShapeTransform.TransformWriteAction getTxXfrmSetter()
	{
		return this.txXfrmSetter;
	}

	private ShapeTransform createTxXfrm()
	{
		if (this.txXfrm != null)
		{
			throw new SystemException("Only one <txXfrm> element can be added.");
		}
		this.txXfrm = new ShapeTransform();
		return this.txXfrm;
	}

	private void setTxXfrm(ShapeTransform txXfrm)
	{
		this.txXfrm = txXfrm;
	}

	public ExtensionBase.ExtensionFactory getExtLstFactory()
	{
		return this.extListFactory;
	}

	public ExtensionBase.ExtensionSetter getExtLstSetter()
	{
		return this.extListSetter;
	}

	private ExtensionBase createExtList()
	{
		if (this.extList != null)
		{
			throw new SystemException("Only one <extLst> element can be added.");
		}
		this.extList = new ExtensionList();
		return this.extList;
	}

	private void setExtList(ExtensionBase ext)
	{
		// An argument that is not an ExtensionList makes this cast throw ClassCastException; null
		// removes the list from output.
		this.extList = (ExtensionList)ext;
	}

	public String getModelId()
	{
		return this.modelId;
	}

	public void setModelId(String modelId)
	{
		this.modelId = modelId;
	}

	@Override
	public NonVisualElement getNonVisualProperties()
	{
		return this.nonVisualProps;
	}

	@Override
	public ShapeProperties2 getShapeProps()
	{
		return this.shapeProps;
	}

	@Override
	public StyleReferences getStyle()
	{
		return this.style;
	}

	@Override
	public TextBody getTxBody()
	{
		return this.txBody;
	}

	public ShapeTransform getTxXfrm()
	{
		return this.txXfrm;
	}

	public ExtensionBase getExtList()
	{
		return this.extList;
	}

	public static abstract class ShapeAction extends MulticastDelegate
	{
		public abstract void apply(Shape2 target);

		/**
		 * Wraps apply(shape) in an AsyncCall carrying the given context and state and starts it
		 * through AsyncInvoker.beginInvoke; the returned AsyncResult is what complete expects.
		 */
		public final AsyncResult schedule(final Shape2 shape, StreamContext context, Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
			{
				@Override
				public void invoke()
				{
					Shape2.ShapeAction.this.apply(shape);
				}
			});
		}

		/**
		 * Passes the result from schedule to AsyncInvoker.endInvoke on this same delegate.
		 */
		public final void complete(AsyncResult awaitable)
		{
			AsyncInvoker.endInvoke(this, awaitable);
		}
	}
}
