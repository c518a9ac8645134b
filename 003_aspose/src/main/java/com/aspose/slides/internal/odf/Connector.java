package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

/** 
 <p>Represents an element with move and resize flags and from and to positions.</p>
*/
public class Connector extends ElementReader
{
	private boolean moveLocked;
	private boolean resizeLocked;
	private GridPosition fromPoint;
	private GridPosition toPoint;
	/**
	 * Key order fixes the switch cases: 0 and 1 are the lock attributes, 2 and 3 the from and to
	 * children.
	 */
	private static final com.aspose.slides.internal.conversion.NameIndex connectorKeys = new com.aspose.slides.internal.conversion.NameIndex("fMove", "fResize", "from", "to");
	
	/**
	 Reads an element from the stream.
	 
	 @param reader The stream reader.
	*/
	public Connector(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		// Both locks start false, so an element with no fMove or fResize attribute reads as
		// unlocked.
		this.resetFlags();
		this.readAttributes(reader,new AttributeHandler() {
		@Override
		public boolean handle(String name, String value) {
				switch (Connector.connectorKeys.indexOf(name))
				{
					case 0:
						moveLocked = NumberParser.parseBoolean(value);
						return true;
					case 1:
						resizeLocked = NumberParser.parseBoolean(value);
						return true;
					default:
						break;
				} 
				return false;
					} 
					});
 
		this.readChildren(reader,new ChildHandler2() 
				{
							@Override
							public boolean handle(XmlReader child) {
								switch (Connector.connectorKeys.indexOf(reader.getLocalName()))
				{
					case 2:
						fromPoint = new GridPosition(reader);
						break;
					case 3:
						toPoint = new GridPosition(reader);
						break;
					default:
						return false;
				}
 
				return true;
					} 
					});
	}
	
	public Connector()
	{
		this.resetFlags();
		// The parameterless form creates both positions, so writeElement can always emit from and
		// to.
		fromPoint = new GridPosition();
		toPoint = new GridPosition();
	}
	
	private void resetFlags()
	{
		this.moveLocked = false;
		this.resizeLocked = false;
	}
	
	/**
	 Writes element to the stream.
	 
	 @param prefix The namespace prefix.
	 @param writer The UriMappingXmlReader instance.
	 @param name The local name of the element.
	*/
	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String name)
	{
		writer.writeAttribute(prefix, name, null);
		// A false lock is the default and is left out of the output.
		if (this.moveLocked != false)
		{
			writer.writeUriAttribute("fMove", (this.moveLocked == true ? "1" : "0"));
		}
 
		if (this.resizeLocked != false)
		{
			writer.writeUriAttribute("fResize", (this.resizeLocked == true ? "1" : "0"));
		}
 
		// The from and to children are written after the attributes, since no attribute can follow
		// child content.
		this.fromPoint.writeTo("a", writer, "from");
		this.toPoint.writeTo("a", writer, "to");
		writer.endElement();
	}
}
