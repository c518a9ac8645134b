/*
 * Holds a point count, an ordered list of PointList levels and an optional extension list, all
 * read from child elements, and writes them back in that order under the c prefix. readElement
 * dispatches each child by name through childNames and skips unknown ones. initCallbacks binds
 * factory and setter callbacks to private create and set methods, so other code can build children
 * through the getters. The create methods refuse a second ptCount or extLst, while levels only
 * accumulate. reset() must have created the levels list before any level is read or added.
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
 Multi-level string data.
 </summary>
*/
public class MultiLevelStrData extends ElementBase2
{
	/**
	 <summary>
	 Point count.
	 </summary>
	*/
	private LongValue ptCount;
	/**
	 <summary>
	 Levels.
	 </summary>
	*/
	private List<PointList> levels;
	/**
	 <summary>
	 Extension list.
	 </summary>
	*/
	private ExtensionList2 extLst;
	
	@Override
	protected void readElement(XmlReader reader)
	{
		// Kept so the loop stops at this element's own end tag rather than at a child's.
		String elementName = reader.getName();
		parseAttributes(reader);
		// An empty element has no children and no end tag, so nothing more is read and levels
		// stays as reset() left it.
		if (reader.isEmptyElement())
		{
			return;
		}
		boolean skipElement = false;
		// When the previous pass skipped an unknown child, the current node is examined again
		// without moveNext, unless isSkipped() is true.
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
				case PtCountIdx:
					// A second ptCount child replaces the first here, unlike createPtCount, which
					// throws.
					ptCount = new LongValue(reader);
					break;
				case LevelIdx:
					// Each lvl child becomes a new PointList appended in document order. This
					// needs levels to be non-null, which reset() provides.
					PointList level = new PointList(reader);
					levels.addItem(level);
					break;
				case ExtLstIdx:
					extLst = new ExtensionList2(reader);
					break;
				default:
					reader.skip();
					// The flag makes the next loop test look at the current node before any
					// moveNext.
					skipElement = true;
					break;
			}
		}
	}
	
	/**
	 * No attributes are read, so every attribute on this element is ignored.
	 */
	private void parseAttributes(XmlReader reader)
	{
	}
	
	public MultiLevelStrData(XmlReader reader) {
		super(reader);
	}
	
	public MultiLevelStrData() {
	}
	
	private static final int PtCountIdx = 0;
	private static final int LevelIdx = 1;
	private static final int ExtLstIdx = 2;
	private static final NameIndex childNames = new NameIndex("ptCount", "lvl", "extLst");
	@Override
	protected void reset()
	{
		// levels starts empty here. readElement, createLevel and addLevel all append to it, so
		// they fail on a null list if reset() has not run.
		levels = new List<PointList>();
	}
	
	@Override
	protected void initCallbacks()
	{
		// Each callback forwards to a private method of this instance, so the factory and setter
		// getters return null until initCallbacks has run.
		ptCountFactory = new LongValue.LongValueFactory() {
			@Override
			public LongValue create() {
				return MultiLevelStrData.this.createPtCount();
			}
		};
		ptCountSetter = new LongValue.LongValueSetter() {
			@Override
			public void assign(LongValue child) {
				MultiLevelStrData.this.setPtCount(child);
			}
		};
		levelFactory = new PointList.PointSupplierCallback() {
			@Override
			public PointList supply() {
				return MultiLevelStrData.this.createLevel();
			}
		};
		levelSetter = new PointList.PointCallback() {
			@Override
			public void apply(PointList child) {
				MultiLevelStrData.this.addLevel(child);
			}
		};
		extLstFactory = new ExtensionBase.ExtensionFactory() {
			@Override
			public ExtensionBase create() {
				return MultiLevelStrData.this.createExtLst();
			}
		};
		extLstSetter = new ExtensionBase.ExtensionSetter() {
			@Override
			public void apply(ExtensionBase child) {
				MultiLevelStrData.this.setExtLst(child);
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
		if (ptCount != null)
		{
			// Child elements always use the c prefix, whatever prefix this element was written
			// with. ptCount and extLst are left out when null.
			ptCount.writeElement("c", writer, "ptCount");
		}
		// Levels are written in the order they were added, each named lvl. An empty list writes no
		// lvl element.
		Iterator<PointList> iterator = levels.iterator();
		while (iterator.hasNext())
		{
			iterator.next().writeElement("c", writer, "lvl");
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
		// Rejects a second ptCount with SystemException. The new LongValue is stored before it is
		// returned, so the caller fills in the instance already held here.
		if (ptCount != null)
			throw new SystemException("Only one <ptCount> element can be added.");
		ptCount = new LongValue();
		return ptCount;
	}
	/**
	 * Unlike createPtCount, this replaces any existing value without a check, and null removes
	 * ptCount from the output.
	 */
	private void setPtCount(LongValue value) {
		ptCount = value;
	}
	private PointList.PointSupplierCallback levelFactory;
	
	public PointList.PointSupplierCallback getLevelFactory()
	{
		return levelFactory;
	}
	
	private PointList.PointCallback levelSetter;
	
	public PointList.PointCallback getLevelSetter()
	{
		return levelSetter;
	}
	private PointList createLevel() {
		// The new level is appended before it is returned, so writeElement writes it even if the
		// caller never fills it in.
		PointList value = new PointList();
		levels.addItem(value);
		return value;
	}
	private void addLevel(PointList value) {
		// There is no duplicate check, so the same PointList added twice is written twice.
		levels.addItem(value);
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
		// The cast throws ClassCastException if value is an ExtensionBase other than
		// ExtensionList2. Null passes the cast and clears the field.
		extLst = (ExtensionList2)value;
	}
	
	public LongValue getPtCount()
	{
		return ptCount;
	}

	public PointList[] getLevels()
	{
		return levels.toArray(new PointList[0]);
	}

	/**
	 * The getter returns the base type ExtensionBase, though the field always holds an
	 * ExtensionList2 or null.
	 */
	public ExtensionBase getExtLst()
	{
		return extLst;
	}
	
	/**
	 <summary>
	 Used to supply target instances of the MultiLevelStrData.
	 </summary>
	*/
	public static abstract class Supplier extends MulticastDelegate {
		
		public abstract MultiLevelStrData create();
		
		/**
		 * invoke() pushes the created element onto this delegate so awaitResult can read it with
		 * peekResult.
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
		 * endInvoke completes the call before peekResult is read. The cast expects the
		 * MultiLevelStrData pushed by createAsync.
		 */
		public final MultiLevelStrData awaitResult(AsyncResult result) {
			AsyncInvoker.endInvoke(this, result);
			return (MultiLevelStrData)peekResult();
		}
	}
	
	public static abstract class Applier extends MulticastDelegate {
		
		public abstract void apply(MultiLevelStrData value);
		
		/**
		 * The element is captured in the AsyncCall and handed to apply when invoke() runs.
		 */
		public final AsyncResult applyAsync(final MultiLevelStrData value, final StreamContext context, Object state) {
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
		
		public abstract void apply(MultiLevelStrData value);
		
		public final AsyncResult applyAsync(final MultiLevelStrData value, final StreamContext context, Object state) {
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
