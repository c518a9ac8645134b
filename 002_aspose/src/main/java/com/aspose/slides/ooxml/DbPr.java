package com.aspose.slides.ooxml;

import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.formula.XmlValues;
import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.odf.ElementBase2;

/**
 * The database properties (dbPr) of a data connection: the connection string, the command text,
 * the server command and the command type (CT_DbPr).
 */
public class DbPr extends ElementBase2
{
	/**
	 * The command type when the attribute is absent (2, a SQL statement).
	 */
	public static final long DEFAULT_COMMAND_TYPE = 2;

	private String connection;
	private String command;
	private String serverCommand;
	private long commandType;

	/**
	 * The case numbers of readAttributes depend on this order.
	 */
	private static final StringSwitchMap NAMES = new StringSwitchMap("connection", "command", "serverCommand", "commandType");

	public DbPr(XmlReader reader)
	{
		super(reader);
	}

	public DbPr()
	{
	}

	@Override
	protected void reset()
	{
		connection = null;
		command = null;
		serverCommand = null;
		commandType = DEFAULT_COMMAND_TYPE;
	}

	@Override
	protected void initCallbacks()
	{
	}

	@Override
	protected void finish()
	{
	}

	/**
	 * Reads the attributes; the element has no children, so any content up to the end tag is
	 * skipped.
	 */
	@Override
	protected void readElement(XmlReader reader)
	{
		String localName = reader.getLocalName();
		readAttributes(reader);
		if (reader.isEmptyElement())
			return;
		// Node type 15 ends an element.
		while (reader.read() && !(reader.getNodeType() == XmlNodeType.EndElement && StringHelper.areEqual(reader.getLocalName(), localName)))
		{
		}
	}

	private void readAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			// Namespace declarations are not data attributes.
			if ("xmlns".equals(reader.getPrefix()) || "xmlns".equals(reader.getName()))
				continue;
			switch (NAMES.indexOf(getAttributeName(reader)))
			{
				case 0:
					connection = reader.getValue();
					break;
				case 1:
					command = reader.getValue();
					break;
				case 2:
					serverCommand = reader.getValue();
					break;
				case 3:
					commandType = XmlValues.parseLong(reader.getValue());
					break;
				default:
					break;
			}
		}
		reader.moveToElement();
	}

	/**
	 * Writes the attributes that are set; the command type only when it is not the default.
	 */
	@Override
	public void writeElement(String prefix, XmlWriter writer, String name)
	{
		writer.writeStartElement(prefix, name, null);
		if (connection != null)
			writer.writeAttributeString("connection", connection);
		if (command != null)
			writer.writeAttributeString("command", command);
		if (serverCommand != null)
			writer.writeAttributeString("serverCommand", serverCommand);
		if (commandType != DEFAULT_COMMAND_TYPE)
			writer.writeAttributeString("commandType", XmlValues.formatLong(commandType));
		writer.writeEndElement();
	}

	/**
	 * Produces a DbPr.
	 */
	public abstract static class DbPrSupplier extends MulticastDelegate
	{
		public abstract DbPr produce();
	}

	/**
	 * Receives a DbPr.
	 */
	public abstract static class DbPrHandler extends MulticastDelegate
	{
		public abstract void visit(DbPr item);
	}
}
