/*
 * Holds a formula string, an optional MultiLevelStrData cache and an optional extension list read
 * from child elements. It writes them back as f, multiLvlStrCache and extLst under the c prefix.
 * readElement reads the formula as text, joining the text of successive nodes up to an end
 * element, and hands the cache and extension list to their own reading constructors. initCallbacks
 * binds factory and setter callbacks whose create methods allow one cache and one extension list
 * each. The nested Supplier, Applier and Setter wrap create or apply for AsyncInvoker.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.internal.conversion.NameIndex;

/**
 <summary>
 Multi-level string reference.
 </summary>
*/
public class MultiLevelStrRef extends ElementBase2
{
	/**
	 <summary>
	 Formula.
	 </summary>
	*/
	private String formula;
	/**
	 <summary>
	 Multi-level string cache.
	 </summary>
	*/
	private MultiLevelStrData multiLvlStrCache;
	/**
	 <summary>
	 Extension list.
	 </summary>
	*/
	private ExtensionList2 extLst;
	
	@Override
	protected void readElement(XmlReader reader)
	{
		// Stored so that only this element's own end tag ends the loop.
		String elementName = reader.getName();
		parseAttributes(reader);
		if (reader.isEmptyElement())
		{
			return;
		}
		boolean skipElement = false;
		// After a skipped child the current node is checked again without moveNext, unless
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
				case FormulaIdx:
					// The first text read is kept, and for a non-empty f element the text of each
					// later node is appended. If readText returns "Sheet" and then "1!A1", formula
					// becomes "Sheet1!A1".
					formula = reader.readText();
					if (!reader.isEmptyElement())
					{
						// Each step moves first and then appends that node's text. The loop stops
						// on the first EndElement reached.
						while (reader.getNodeType() != XmlNodeType.EndElement)
						{
							reader.moveNext();
							formula = StringHelper.concat(formula, reader.readText());
						}
					}
					break;
				case MultiLvlStrCacheIdx:
					// A repeated multiLvlStrCache child replaces the earlier one here; only
					// createMultiLvlStrCache rejects a second.
					multiLvlStrCache = new MultiLevelStrData(reader);
					break;
				case ExtLstIdx:
					extLst = new ExtensionList2(reader);
					break;
				default:
					reader.skip();
					// The flag keeps the next test from calling moveNext before the current node
					// is looked at.
					skipElement = true;
					break;
			}
		}
	}
	
	private void parseAttributes(XmlReader reader)
	{
	}
	
	public MultiLevelStrRef(XmlReader reader) {
		super(reader);
	}
	
	public MultiLevelStrRef() {
	}
	
	private static final int FormulaIdx = 0;
	private static final int MultiLvlStrCacheIdx = 1;
	private static final int ExtLstIdx = 2;
	private static final NameIndex childNames = new NameIndex("f", "multiLvlStrCache", "extLst");
	/**
	 * There are no list fields here, so nothing has to be created before reading.
	 */
	@Override
	protected void reset()
	{
	}
	
	@Override
	protected void initCallbacks()
	{
		// The callbacks call back into this instance's private methods, and the getters return
		// null until initCallbacks has run.
		multiLvlStrCacheFactory = new MultiLevelStrData.Supplier() {
			@Override
			public MultiLevelStrData create() {
				return MultiLevelStrRef.this.createMultiLvlStrCache();
			}
		};
		multiLvlStrCacheSetter = new MultiLevelStrData.Setter() {
			@Override
			public void apply(MultiLevelStrData child) {
				MultiLevelStrRef.this.setMultiLvlStrCache(child);
			}
		};
		extLstFactory = new ExtensionBase.ExtensionFactory() {
			@Override
			public ExtensionBase create() {
				return MultiLevelStrRef.this.createExtLst();
			}
		};
		extLstSetter = new ExtensionBase.ExtensionSetter() {
			@Override
			public void apply(ExtensionBase child) {
				MultiLevelStrRef.this.setExtLst(child);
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
		// f is always written and comes first, even when formula is null. How null text comes out
		// is decided by writeTextElement.
		writeTextElement("c", writer, "f", formula, false);
		// The cache and extension list are written only when present, in this order, and always
		// with the c prefix.
		if (multiLvlStrCache != null)
		{
			multiLvlStrCache.writeElement("c", writer, "multiLvlStrCache");
		}
		if (extLst != null)
		{
			extLst.writeElement("c", writer, "extLst");
		}
		writer.writeEndElement();
	}
	
	private MultiLevelStrData.Supplier multiLvlStrCacheFactory;
	
	public MultiLevelStrData.Supplier getMultiLvlStrCacheFactory()
	{
		return multiLvlStrCacheFactory;
	}
	
	private MultiLevelStrData.Setter multiLvlStrCacheSetter;
	
	public MultiLevelStrData.Setter getMultiLvlStrCacheSetter()
	{
		return multiLvlStrCacheSetter;
	}
	private MultiLevelStrData createMultiLvlStrCache() {
		// A second cache through the factory throws SystemException. The new instance is stored
		// before it is returned, so the caller fills in the one held here.
		if (multiLvlStrCache != null)
			throw new SystemException("Only one <multiLvlStrCache> element can be added.");
		multiLvlStrCache = new MultiLevelStrData();
		return multiLvlStrCache;
	}
	private void setMultiLvlStrCache(MultiLevelStrData value) {
		// Replaces any cache without a check, and null removes it from the output.
		multiLvlStrCache = value;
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
		// Follows the same one-only rule as the cache factory.
		if (extLst != null)
			throw new SystemException("Only one <extLst> element can be added.");
		extLst = new ExtensionList2();
		return extLst;
	}
	private void setExtLst(ExtensionBase value) {
		// The cast fails with ClassCastException for an ExtensionBase that is not an
		// ExtensionList2.
		extLst = (ExtensionList2)value;
	}
	
	public String getFormula()
	{
		return formula;
	}

	/**
	 * Any string, including null, is kept as given and is later passed to writeTextElement as the
	 * f text.
	 */
	public void setFormula(String value)
	{
		formula = value;
	}
	
	public MultiLevelStrData getMultiLvlStrCache()
	{
		return multiLvlStrCache;
	}

	public ExtensionBase getExtLst()
	{
		return extLst;
	}
	
	/**
	 <summary>
	 Used to supply target instances of the MultiLevelStrRef.
	 </summary>
	*/
	public static abstract class Supplier extends MulticastDelegate {
		
		public abstract MultiLevelStrRef create();
		
		/**
		 * invoke() pushes the result of create onto this delegate, where awaitResult reads it with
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
		 * endInvoke must return before peekResult is read. The cast expects a MultiLevelStrRef
		 * from createAsync.
		 */
		public final MultiLevelStrRef awaitResult(AsyncResult result) {
			AsyncInvoker.endInvoke(this, result);
			return (MultiLevelStrRef)peekResult();
		}
	}
	
	public static abstract class Applier extends MulticastDelegate {
		
		public abstract void apply(MultiLevelStrRef value);
		
		/**
		 * apply receives the element that was captured when the call was set up.
		 */
		public final AsyncResult applyAsync(final MultiLevelStrRef value, final StreamContext context, Object state) {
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
		
		public abstract void apply(MultiLevelStrRef value);
		
		public final AsyncResult applyAsync(final MultiLevelStrRef value, final StreamContext context, Object state) {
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
