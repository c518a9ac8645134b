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

/** 
 <p>Holds the table:id attribute and the optional cell-address and change-track-table-cell child elements.</p> */
public class ChangeTrackTableCell extends ElementBase2
{
	private String tableId;
	private CellAddress cellAddress;
	private TableCell changeTrackTableCell;
	private CellAddress.CellAddressFactory cellAddressFactory;
	private CellAddress.CellAddressSetter cellAddressSetter;
	private TableCell.TableCellSupplier changeTrackTableCellFactory;
	private TableCell.TableCellConsumer changeTrackTableCellSetter;
	/**
	 * Indices 0 and 1 are child element local names, and 2 is the qualified attribute name. The
	 * case labels below depend on this order.
	 */
	private static final StringSwitchMap ATTRIBUTE_NAMES = new StringSwitchMap("cell-address", "change-track-table-cell", "table:id");
	
	/**
	 * Attributes are read first, then children up to this element's own end node. A repeated child
	 * replaces the earlier one, and unknown attributes are ignored.
	 */
	@Override protected void readElement(XmlReader reader)
	{
		// Taken before parseAttributes moves the reader onto an attribute.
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
				// Children are matched by local name only, whatever their prefix.
				switch (ChangeTrackTableCell.ATTRIBUTE_NAMES.indexOf(reader.getLocalName()))
				{
					case 0:
						cellAddress = new CellAddress(reader);
						break;
					case 1:
						changeTrackTableCell = new TableCell(reader);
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
			// Matched by qualified name, so an id under another prefix is ignored.
			switch (ChangeTrackTableCell.ATTRIBUTE_NAMES.indexOf(getAttributeName(reader)))
			{
				case 2:
					tableId = reader.getValue();
					break;
			}
		}
		// Returns the reader to the element so that isEmptyElement and the child loop work on it.
		reader.moveToElement();
	}
	
	public ChangeTrackTableCell(XmlReader reader)
	{
		super(reader);
	}
	
	public ChangeTrackTableCell()
	{
	}
	
	/**
	 * Nothing here has a default, so every field stays null until it is read or set.
	 */
	@Override protected void reset()
	{
	}
	
	@Override protected void initCallbacks()
	{
		
		cellAddressFactory = new CellAddress.CellAddressFactory()
		{
			@Override
			public CellAddress invoke()
			{
				return ChangeTrackTableCell.this.createCellAddress();
			}
		};
		
		
		cellAddressSetter = new CellAddress.CellAddressSetter()
		{
			@Override
			public void invoke(CellAddress cellAddress)
			{
				ChangeTrackTableCell.this.setCellAddress(cellAddress);
			}
		};
		
		
		changeTrackTableCellFactory = new TableCell.TableCellSupplier()
		{
			@Override
			public TableCell compute()
			{
				return ChangeTrackTableCell.this.createChangeTrackTableCell();
			}
		};
		
		
		changeTrackTableCellSetter = new TableCell.TableCellConsumer()
		{
			@Override
			public void execute(TableCell tableCell)
			{
				ChangeTrackTableCell.this.setChangeTrackTableCell(tableCell);
			}
		};
	}
	
	/**
	 * Both children stay null until they are parsed, created through a factory or set.
	 * writeElement tests each for null.
	 */
	@Override protected void finish()
	{
	}
	
	/**
	 * Writes only what is non-null. With nothing set, the result is an element with no attributes
	 * and no children.
	 */
	@Override
	public void writeElement(String prefix, XmlWriter writer, String qName)
	{
		writer.writeStartElement(prefix, qName, null);
		if (tableId != null) {writer.writeAttributeString("table:id", tableId);}
		if (cellAddress != null) {cellAddress.writeElement("table", writer, "cell-address");}
		if (changeTrackTableCell != null) {changeTrackTableCell.writeElement("table", writer, "change-track-table-cell");}
		writer.writeEndElement();
	}
	
	public CellAddress.CellAddressFactory getCellAddressFactory()
	{
		return cellAddressFactory;
	}
	
	public CellAddress.CellAddressSetter getCellAddressSetter()
	{
		return cellAddressSetter;
	}
	
	/**
	 * Throws SystemException when a cell-address already exists, so the factory cannot replace a
	 * child read from input. Only the setter can replace it.
	 */
	private CellAddress createCellAddress()
	{
		if (cellAddress != null) {throw new SystemException("Only one <cell_address> element can be added.");}
		cellAddress = new CellAddress();
		return cellAddress;
	}
	
	/**
	 * Passing null removes the child from the output.
	 */
	private void setCellAddress(CellAddress cellAddress)
	{
		this.cellAddress = cellAddress;
	}
	
	public TableCell.TableCellSupplier getChangeTrackTableCellFactory()
	{
		return changeTrackTableCellFactory;
	}
	
	public TableCell.TableCellConsumer getChangeTrackTableCellSetter()
	{
		return changeTrackTableCellSetter;
	}
	
	/**
	 * Same contract as createCellAddress, for the change-track-table-cell child.
	 */
	private TableCell createChangeTrackTableCell()
	{
		if (changeTrackTableCell != null) {throw new SystemException("Only one <change_track_table_cell> element can be added.");}
		changeTrackTableCell = new TableCell();
		return changeTrackTableCell;
	}
	
	/**
	 * Passing null removes the child from the output.
	 */
	private void setChangeTrackTableCell(TableCell cell)
	{
		changeTrackTableCell = cell;
	}
	
	public String getTableId()
	{
		return tableId;
	}
	
	public void setTableId(String value)
	{
		tableId = value;
	}
	
	public CellAddress getCellAddress()
	{
		return cellAddress;
	}
	
	public TableCell getChangeTrackTableCell()
	{
		return changeTrackTableCell;
	}
	/** 
	 <p>Represents a method that has a <strong>ChangeTrackTableCell</strong> 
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
		public abstract void invoke(final ChangeTrackTableCell target);
		
		/** 
		 <p>Starts an asynchronous call of <strong>invoke</strong>.</p> 
		*/
		public final AsyncResult beginInvoke(final ChangeTrackTableCell target, final StreamContext callback, final Object state) {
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
	 <p>Represents a method that has a <strong>ChangeTrackTableCell</strong> 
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
		public abstract void invoke(final ChangeTrackTableCell target);
		
		/** 
		 <p>Starts an asynchronous call of <strong>invoke</strong>.</p> 
		*/
		public final AsyncResult beginInvoke(final ChangeTrackTableCell target, final StreamContext callback, final Object state) {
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
	 <strong>ChangeTrackTableCell</strong>. The <strong>invoke</strong> method 
	 is a placeholder for a method that will be specified at run time.</p> 
	*/
	public static abstract class Producer extends MulticastDelegate
	{
		/** 
		 <p>Depicts the <strong>invoke</strong> method. The <strong>invoke</strong> method is a placeholder 
		 for a method that will be specified at run time.</p> 
		 @return The <strong>ChangeTrackTableCell</strong> result.
		*/
		public abstract ChangeTrackTableCell invoke();
		
		/** 
		 <p>Starts an asynchronous call of <strong>invoke</strong>.</p> 
		*/
		public final AsyncResult beginInvoke(final StreamContext callback, final Object state) {
			return AsyncInvoker.beginInvoke(
				new AsyncCall(this, callback, state) {
					@Override public void invoke() {
						// The result is stored on this object so that endInvoke can read it back.
						Producer.this.pushResult(Producer.this.invoke());
					}
				}
			);
		}
		/** 
		 <p>Waits for the asynchronous call to end.</p> 
		 @return The <strong>ChangeTrackTableCell</strong> result.
		*/
		public final ChangeTrackTableCell endInvoke(final AsyncResult asyncResult) {
			// The wait comes before peekResult so that the value stored by execute is the one
			// returned.
			AsyncInvoker.endInvoke(this, asyncResult);
			return (ChangeTrackTableCell)peekResult();
		}
	}
}
