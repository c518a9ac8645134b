package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.lang.StringSwitchMap;

// -------------------------------------------------------------------------------------------------------------------
/**<summary>
 * Workbook element with an <c>r:id</c> attribute and optional sheetNames, definedNames and sheetDataSet children.
 *</summary>*/
public class Workbook extends ElementBase2
{
	// --- Fields ---
	// Relationship identifier (attribute: r:id).
	private String relationshipId;

	// Optional sheet name list (element: sheetNames).
	private SheetNameList sheetNames;
	// Optional defined names (element: definedNames).
	private DefinedNames2 definedNames;

	// Optional sheet data set (element: sheetDataSet).
	private SheetDataList sheetDataSet;

	private SheetNameList.ElementFactory sheetNamesSupplier;
	private SheetNameList.ElementMutator sheetNamesSetter;
	private DefinedNames2.DefinedNamesFactory definedNamesSupplier;
	private DefinedNames2.DefinedNamesAction definedNamesSetter;
	private SheetDataList.ElementFactory sheetDataSetSupplier;
	private SheetDataList.ElementMutator sheetDataSetSetter;

	// ---- Constants ----
	private static final StringSwitchMap CHILD_TAGS = new StringSwitchMap("sheetNames", "definedNames", "sheetDataSet", "r:id");

	// --- Constructors ---
	public Workbook(XmlReader r)
	{
		super(r);
	}

	/**<summary>
	 * Creates an empty instance that can be populated programmatically.
	 *</summary>*/
	public Workbook()
	{
	}

	// --- Initialisation & events ---
	@Override
	protected void reset()
	{

	}

	@Override
	protected void initCallbacks()
	{
		this.sheetNamesSupplier = new SheetNameList.ElementFactory() {
			@Override
			public SheetNameList create()
			{
				return addSheetNames();
			}
		};
		this.sheetNamesSetter = new SheetNameList.ElementMutator() {
			@Override
			public void apply(SheetNameList value)
			{
				setSheetNames(value);
			}
		};
		this.definedNamesSupplier = new DefinedNames2.DefinedNamesFactory() {
			@Override
			public DefinedNames2 create()
			{
				return addDefinedNames();
			}
		};
		this.definedNamesSetter = new DefinedNames2.DefinedNamesAction() {
			@Override
			public void apply(DefinedNames2 value)
			{
				setDefinedNames(value);
			}
		};
		this.sheetDataSetSupplier = new SheetDataList.ElementFactory() {
			@Override
			public SheetDataList create()
			{
				return addSheetDataSet();
			}
		};
		this.sheetDataSetSetter = new SheetDataList.ElementMutator() {
			@Override
			public void apply(SheetDataList value)
			{
				setSheetDataSet(value);
			}
		};

	}

	@Override
	protected void finish()
	{
	}

	// --- DOM building ---
	/**<summary>
	 * Reads XML attributes for <c>Workbook</c>.
	 *</summary>*/
	private void readAttributes(XmlReader r)
	{
		while (r.moveToNextAttribute())
		{
			// Namespace declarations carry the xmlns prefix and are not workbook data.
			if ("xmlns".equals(r.getPrefix()))
			{
				continue;
			}
			switch (CHILD_TAGS.indexOf(getAttributeName(r)))
			{
				// Attribute: r:id
				case 3:
					relationshipId = r.getValue();
					break;
				default:
					break;
			}
		}
		// Returns the reader to the element node so that isEmptyElement in readElement refers to
		// the workbook.
		r.moveToElement();
	}

	/**<summary>
	 * Reads the element's attributes and child elements.
	 *</summary>*/
	@Override
	protected void readElement(XmlReader r)
	{
		// Captured before the reader moves onto attributes; it names the closing node that ends
		// the child loop.
		String localElementName = r.getLocalName();
		readAttributes(r);

		// A self-closing workbook has no children and no closing node, so reading further would
		// consume the following siblings.
		if (r.isEmptyElement())
		{
			return;
		}

		boolean bypassMode = false;
		// When bypassMode is set, the next pass re-examines the current node instead of calling
		// read(), while the reader is not at end of file.
		while ((bypassMode && !r.isEof()) || r.read())
		{
			bypassMode = false;

			// Stops at a node of type 15 with this element's local name, ignoring the prefix.
			if (!(r.getNodeType() != XmlNodeType.EndElement || !StringHelper.areEqual(r.getLocalName(), localElementName)))
			{
				break;
			}

			if (!(r.getNodeType() == XmlNodeType.Element))
			{
				continue;
			}

			switch (CHILD_TAGS.indexOf(r.getLocalName()))
			{
				// Element: sheetNames
				case 0:
					// A repeated sheetNames replaces the earlier one; the same holds for
					// definedNames and sheetDataSet.
					this.sheetNames = new SheetNameList(r);
					break;
				// Element: definedNames
				case 1:
					this.definedNames = new DefinedNames2(r);
					break;
				// Element: sheetDataSet
				case 2:
					this.sheetDataSet = new SheetDataList(r);
					break;
				// Unsupported element; force bypass of read.
				default:
					r.skip();
					bypassMode = true;
					break;
			}
		}
	}

	// --- Serialisation ---
	/**<summary>
	 * Writes the element with its attributes and children for <c>Workbook</c>.
	 *</summary>*/
	@Override
	public void writeElement(String prefix, XmlWriter w, String localName)
	{
		// Children follow in the fixed order sheetNames, definedNames, sheetDataSet, each only
		// when non-null, whatever the input order was.
		w.writeStartElement(prefix, localName, null);
		// Attribute: r:id
		w.writeAttribute("r:id", this.relationshipId);
		// Element: sheetNames
		if (sheetNames != null)
		{
			// Children always get the ssml prefix, whatever prefix was passed for the workbook.
			this.sheetNames.writeElement("ssml", w, "sheetNames");
		}
		// Element: definedNames
		if (definedNames != null)
		{
			this.definedNames.writeElement("ssml", w, "definedNames");
		}
		// Element: sheetDataSet
		if (sheetDataSet != null)
		{
			this.sheetDataSet.writeElement("ssml", w, "sheetDataSet");
		}
		w.writeEndElement();
	}

	// --- Nested helpers (processors, factories) ---
	/**<summary>
	 * Processor abstraction for <c>Workbook</c>.
	 *</summary>*/
	public abstract static class WorkbookProcessor extends MulticastDelegate
	{
		public abstract void process(Workbook sharedData);

		public final AsyncResult start(Workbook sharedData, StreamContext context, Object state)
		{
			// Runs process on sharedData through AsyncInvoker; hand the returned AsyncResult to
			// finish to wait for it.
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
				@Override
				public void invoke()
				{
					WorkbookProcessor.this.process(sharedData);
				}
			});
		}

		public final void finish(AsyncResult task)
		{
			AsyncInvoker.endInvoke(this, task);
		}
	}

	/**<summary>
	 * Writer abstraction for <c>Workbook</c>.
	 *</summary>*/
	public abstract static class WorkbookWriter extends MulticastDelegate
	{
		public abstract void process(Workbook sharedData);

		public final AsyncResult start(Workbook sharedData, StreamContext context, Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
				@Override
				public void invoke()
				{
					WorkbookWriter.this.process(sharedData);
				}
			});
		}

		public final void finish(AsyncResult task)
		{
			AsyncInvoker.endInvoke(this, task);
		}
	}

	/**<summary>
	 * Factory used to construct <c>Workbook</c> instances.
	 *</summary>*/
	public static abstract class WorkbookFactory extends MulticastDelegate
	{
		public abstract Workbook create();

		public final AsyncResult start(StreamContext context, Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
				@Override
				public void invoke()
				{
					WorkbookFactory.this.pushResult(WorkbookFactory.this.create());
				}
			});
		}

		public final Workbook finish(AsyncResult task)
		{
			AsyncInvoker.endInvoke(this, task);
			// Returns the Workbook that create() pushed during start; pass the AsyncResult that
			// start returned.
			return (Workbook)peekResult();
		}
	}

	// --- Accessor methods ---
	/**<summary>
	 * Gets the supplier for <c>sheetNames</c> subelements.
	 *</summary>*/
	public SheetNameList.ElementFactory getSheetNamesSupplier()
	{
		return sheetNamesSupplier;
	}

	/**<summary>
	 * Provides the mutator that stores every <c>sheetNames</c> subelement.
	 *</summary>*/
	public SheetNameList.ElementMutator getSheetNamesSetter()
	{
		return sheetNamesSetter;
	}

	private SheetNameList addSheetNames()
	{
		// The supplier refuses a second sheetNames; the setter and readElement overwrite without
		// this check. The same rule holds for definedNames and sheetDataSet.
		if (this.sheetNames != null)
		{
			throw new SystemException("Only one <sheetNames> element can be added.");
		}
		this.sheetNames = new SheetNameList();
		return sheetNames;
	}

	/**
	 * Accepts null, which leaves sheetNames out of the written output.
	 */
	private void setSheetNames(SheetNameList value)
	{
		this.sheetNames = value;
	}

	/**<summary>
	 * Gets the supplier for <c>definedNames</c> subelements.
	 *</summary>*/
	public DefinedNames2.DefinedNamesFactory getDefinedNamesSupplier()
	{
		return definedNamesSupplier;
	}

	/**<summary>
	 * Provides the mutator that stores every <c>definedNames</c> subelement.
	 *</summary>*/
	public DefinedNames2.DefinedNamesAction getDefinedNamesSetter()
	{
		return definedNamesSetter;
	}

	private DefinedNames2 addDefinedNames()
	{
		if (this.definedNames != null)
		{
			throw new SystemException("Only one <definedNames> element can be added.");
		}
		this.definedNames = new DefinedNames2();
		return definedNames;
	}

	private void setDefinedNames(DefinedNames2 value)
	{
		this.definedNames = value;
	}

	/**<summary>
	 * Gets the supplier for <c>sheetDataSet</c> subelements.
	 *</summary>*/
	public SheetDataList.ElementFactory getSheetDataSetSupplier()
	{
		return sheetDataSetSupplier;
	}

	/**<summary>
	 * Provides the mutator that stores every <c>sheetDataSet</c> subelement.
	 *</summary>*/
	public SheetDataList.ElementMutator getSheetDataSetSetter()
	{
		return sheetDataSetSetter;
	}

	private SheetDataList addSheetDataSet()
	{
		if (this.sheetDataSet != null)
		{
			throw new SystemException("Only one <sheetDataSet> element can be added.");
		}
		this.sheetDataSet = new SheetDataList();
		return sheetDataSet;
	}

	private void setSheetDataSet(SheetDataList value)
	{
		this.sheetDataSet = value;
	}

	/**<summary>
	 * Gets the <c>r:id</c> property.
	 *</summary>*/
	public String getRelationshipId()
	{
		return relationshipId;
	}

	public void setRelationshipId(String value)
	{
		this.relationshipId = value;
	}

	public SheetNameList getSheetNames()
	{
		return sheetNames;
	}

	public DefinedNames2 getDefinedNames()
	{
		return definedNames;
	}

	public SheetDataList getSheetDataSet()
	{
		return sheetDataSet;
	}

}
