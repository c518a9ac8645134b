package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.internal.odf.AcceptanceConverter;

/** 
 <p>A changed region: the table:id, table:acceptance-state and table:rejecting-change-id attributes and the cell-address, change-info, dependencies, deletions and previous child elements.</p>  <p>The acceptance state defaults to pending.</p> */
public class ChangedRegion extends ElementBase2
{
	private String tableId;
	private int acceptanceState;
	private String rejectingChangeId;
	private CellAddress cellAddress;
	private ChangeInfo changeInfo;
	private Dependencies dependencies;
	private Deletions deletions;
	private ChangeTrackCell previous;
	private Dependencies.DependenciesFactoryTask dependenciesFactory;
	private Dependencies.DependenciesApplyTask dependenciesSetter;
	private Deletions.DeletionsFactoryTask deletionsFactory;
	private Deletions.DeletionsApplyTask deletionsSetter;
	/**
	 * Derived through AcceptanceConverter.parse so it equals what reading "pending" yields.
	 * writeElement omits table:acceptance-state exactly when the state equals this value.
	 */
	public static final int PENDING_STATE = AcceptanceConverter.parse("pending");
	/**
	 * Indices 0 to 4 are child element local names, and 5 to 7 are qualified attribute names. The
	 * case labels below depend on this order.
	 */
	private static final StringSwitchMap ATTRIBUTE_NAMES = new StringSwitchMap("cell-address", "change-info", "dependencies", "deletions", "previous", "table:id", "table:acceptance-state", "table:rejecting-change-id");
	
	/**
	 * Attributes are read first, then children up to this element's own end node. A parsed
	 * cell-address, change-info or previous child replaces the instance made in initChildren, and
	 * a repeated child replaces the earlier one.
	 */
	@Override protected void readElement(XmlReader reader)
	{
		// Taken before the reader moves onto the attributes.
		String elementName = reader.getLocalName();
		parseAttributes(reader);
		// A self-closing element has no end tag, so reading on would consume the parent's content.
		if (reader.isEmptyElement()) {return;}
		int verif = 0;
		// Reads the child elements up to this element's end tag.
		while ((verif != 0 && !reader.isEof()) || reader.read())
		{
			verif = 0;
			if (reader.getNodeType() == XmlNodeType.EndElement) {if (StringExtensions.areEqual(reader.getLocalName(), elementName)) {return;}}
			else if (reader.getNodeType() == XmlNodeType.Element)
			{
				// Children are matched by local name only.
				switch (ChangedRegion.ATTRIBUTE_NAMES.indexOf(reader.getLocalName()))
				{
					case 0:
						cellAddress = new CellAddress(reader);
						break;
					case 1:
						changeInfo = new ChangeInfo(reader);
						break;
					case 2:
						dependencies = new Dependencies(reader);
						break;
					case 3:
						deletions = new Deletions(reader);
						break;
					case 4:
						previous = new ChangeTrackCell(reader);
						break;
					default: reader.skip(); verif = 1; break;
				}
			}
		}
	}
	
	private void parseAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			// Namespace declarations are skipped.
			if ("xmlns".equals(reader.getPrefix())) {continue;}
			switch (ChangedRegion.ATTRIBUTE_NAMES.indexOf(getAttributeName(reader)))
			{
				case 5:
					tableId = reader.getValue();
					break;
				case 6:
					// The value goes to AcceptanceConverter.parse as written; only "pending" is known
					// here to give PENDING_STATE.
					acceptanceState = AcceptanceConverter.parse(reader.getValue());
					break;
				case 7:
					rejectingChangeId = reader.getValue();
					break;
			}
		}
		// Returns the reader to the element so that isEmptyElement and the child loop work on it.
		reader.moveToElement();
	}
	
	public ChangedRegion(XmlReader reader)
	{
		super(reader);
	}
	
	public ChangedRegion()
	{
	}
	
	/**
	 * Only the acceptance state has a default. The id strings stay null until read or set.
	 */
	@Override protected void reset()
	{
		acceptanceState = PENDING_STATE;
	}
	
	@Override protected void initCallbacks()
	{
		
		dependenciesFactory = new Dependencies.DependenciesFactoryTask()
		{
			@Override
			public Dependencies create()
			{
				return ChangedRegion.this.createDependencies();
			}
		};
		
		
		dependenciesSetter = new Dependencies.DependenciesApplyTask()
		{
			@Override
			public void apply(Dependencies dependencies)
			{
				ChangedRegion.this.setDependencies(dependencies);
			}
		};
		
		
		deletionsFactory = new Deletions.DeletionsFactoryTask()
		{
			@Override
			public Deletions create()
			{
				return ChangedRegion.this.createDeletions();
			}
		};
		
		
		deletionsSetter = new Deletions.DeletionsApplyTask()
		{
			@Override
			public void apply(Deletions deletions)
			{
				ChangedRegion.this.setDeletions(deletions);
			}
		};
	}
	
	/**
	 * writeElement writes these three children unconditionally and no setter exists for them, so
	 * they must exist from the start.
	 */
	@Override protected void finish()
	{
		cellAddress = new CellAddress();
		changeInfo = new ChangeInfo();
		previous = new ChangeTrackCell();
	}
	
	/**
	 * Output order is table:id always, the acceptance state only when not pending, and the
	 * rejecting change id only when not null. Then come cell-address, change-info under the office
	 * prefix, dependencies and deletions when present, and previous.
	 */
	@Override
	public void writeElement(String prefix, XmlWriter writer, String qName)
	{
		writer.writeStartElement(prefix, qName, null);
		writer.writeAttributeString("table:id", tableId);
		if (acceptanceState != PENDING_STATE) {writer.writeAttributeString("table:acceptance-state", AcceptanceConverter.format(acceptanceState));}
		if (rejectingChangeId != null) {writer.writeAttributeString("table:rejecting-change-id", rejectingChangeId);}
		cellAddress.writeElement("table", writer, "cell-address");
		changeInfo.writeElement("office", writer, "change-info");
		if (dependencies != null) {dependencies.writeElement("table", writer, "dependencies");}
		if (deletions != null) {deletions.writeElement("table", writer, "deletions");}
		previous.writeElement("table", writer, "previous");
		writer.writeEndElement();
	}
	
	public Dependencies.DependenciesFactoryTask getDependenciesFactory()
	{
		return dependenciesFactory;
	}
	
	public Dependencies.DependenciesApplyTask getDependenciesSetter()
	{
		return dependenciesSetter;
	}
	
	/**
	 * Throws SystemException when dependencies already exist, so the factory attaches at most one.
	 * The setter skips this check.
	 */
	private Dependencies createDependencies()
	{
		if (dependencies != null) {throw new SystemException("Only one <dependencies> element can be added.");}
		dependencies = new Dependencies();
		return dependencies;
	}
	
	/**
	 * Passing null removes the child from the output.
	 */
	private void setDependencies(Dependencies dependencies)
	{
		this.dependencies = dependencies;
	}
	
	public Deletions.DeletionsFactoryTask getDeletionsFactory()
	{
		return deletionsFactory;
	}
	
	public Deletions.DeletionsApplyTask getDeletionsSetter()
	{
		return deletionsSetter;
	}
	
	/**
	 * Same contract as createDependencies, for the deletions child.
	 */
	private Deletions createDeletions()
	{
		if (deletions != null) {throw new SystemException("Only one <deletions> element can be added.");}
		deletions = new Deletions();
		return deletions;
	}
	
	/**
	 * Passing null removes the child from the output.
	 */
	private void setDeletions(Deletions deletions)
	{
		this.deletions = deletions;
	}
	
	public String getTableId()
	{
		return tableId;
	}
	
	public void setTableId(String value)
	{
		tableId = value;
	}
	
	public int getAcceptanceState()
	{
		return acceptanceState;
	}
	
	public void setAcceptanceState(int value)
	{
		acceptanceState = value;
	}
	
	public String getRejectingChangeId()
	{
		return rejectingChangeId;
	}
	
	public void setRejectingChangeId(String value)
	{
		rejectingChangeId = value;
	}
	
	public CellAddress getCellAddress()
	{
		return cellAddress;
	}
	
	public ChangeInfo getChangeInfo()
	{
		return changeInfo;
	}
	
	public Dependencies getDependencies()
	{
		return dependencies;
	}
	
	public Deletions getDeletions()
	{
		return deletions;
	}
	
	public ChangeTrackCell getPrevious()
	{
		return previous;
	}
	/** 
	 <p>Represents a method that has a <strong>ChangedRegion</strong> 
	 parameter and it does not return any value. the <strong>invoke</strong> method 
	 is a placeholder for a method that will be specified at run time.</p> 
	*/
	public static abstract class Action extends MulticastDelegate
	{
		/** 
		 <p>Depicts the <strong>invoke</strong> method. The <strong>invoke</strong> method is a placeholder 
		 for a method that will be specified at run time.</p> 
		 @param target - the destination object.
		*/
		public abstract void invoke(final ChangedRegion target);
		
		/** 
		 <p>Starts an asynchronous call of <strong>invoke</strong>.</p> 
		*/
		public final AsyncResult beginInvoke(final ChangedRegion target, final StreamContext callback, final Object state) {
			return AsyncInvoker.beginInvoke(
				new AsyncCall(this, callback, state) {
					@Override public void invoke() {
						Action.this.invoke(target);
					}
				}
			);
		}
		/** 
		 <p>Waits for the asynchronous call to end.</p> 
		*/
		public final void endInvoke(final AsyncResult asyncResult) {
			AsyncInvoker.endInvoke(this, asyncResult);
		}
	}
	/** 
	 <p>Represents a method that has a <strong>ChangedRegion</strong> 
	 parameter and it does not return any value. The <strong>invoke</strong> method 
	 is a placeholder for a method that will be specified at run time.</p> 
	*/
	public static abstract class Consumer extends MulticastDelegate
	{
		/** 
		 <p>Depicts the <strong>invoke</strong> method. The <strong>invoke</strong> method is a placeholder 
		 for a method that will be specified at run time.</p> 
		 @param target - the destination object.
		*/
		public abstract void invoke(final ChangedRegion target);
		
		/** 
		 <p>Starts an asynchronous call of <strong>invoke</strong>.</p> 
		*/
		public final AsyncResult beginInvoke(final ChangedRegion target, final StreamContext callback, final Object state) {
			return AsyncInvoker.beginInvoke(
				new AsyncCall(this, callback, state) {
					@Override public void invoke() {
						Consumer.this.invoke(target);
					}
				}
			);
		}
		/** 
		 <p>Waits for the asynchronous call to end.</p> 
		*/
		public final void endInvoke(final AsyncResult asyncResult) {
			AsyncInvoker.endInvoke(this, asyncResult);
		}
	}
	/** 
	 <p>Represents a method that has no parameters and returns a 
	 <strong>ChangedRegion</strong>. The <strong>invoke</strong> method 
	 is a placeholder for a method that will be specified at run time.</p> 
	*/
	public static abstract class Producer extends MulticastDelegate
	{
		/** 
		 <p>Depicts the <strong>invoke</strong> method. The <strong>invoke</strong> method is a placeholder 
		 for a method that will be specified at run time.</p> 
		 @return The <strong>ChangedRegion</strong> result.
		*/
		public abstract ChangedRegion invoke();
		
		/** 
		 <p>Starts an asynchronous call of <strong>invoke</strong>.</p> 
		*/
		public final AsyncResult beginInvoke(final StreamContext callback, final Object state) {
			return AsyncInvoker.beginInvoke(
				new AsyncCall(this, callback, state) {
					@Override public void invoke() {
						Producer.this.pushResult(Producer.this.invoke());
					}
				}
			);
		}
		/** 
		 <p>Waits for the asynchronous call to end.</p> 
		 @return The <strong>ChangedRegion</strong> result.
		*/
		public final ChangedRegion endInvoke(final AsyncResult asyncResult) {
			AsyncInvoker.endInvoke(this, asyncResult);
			return (ChangedRegion)peekResult();
		}
	}
}
