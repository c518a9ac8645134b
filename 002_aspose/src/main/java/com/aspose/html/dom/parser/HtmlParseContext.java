/*
 * Runs the TreeBuilder over a Settings input for an HtmlDocumentLoader, either building a whole
 * document or parsing a fragment whose nodes are adopted into an existing element. Each parse or
 * parseInto call creates a fresh TreeBuilder and keeps it in a field. abort, appendAll and
 * appendLines act on the builder from the most recent call, so one of those calls has to happen
 * first. A running flag is raised for the length of each parse and reported through
 * isIgnoreWhitespace.
 */
package com.aspose.html.dom.parser;

import com.aspose.p7cce53cf.dom.HtmlDocumentLoader;
import com.aspose.p7cce53cf.dom.XmlElement;
import com.aspose.p7cce53cf.dom2.Configurable;
import com.aspose.p7cce53cf.dom2.Node2;
import com.aspose.p7cce53cf.dom2.Node3;
import com.aspose.p7cce53cf.dom2.NodeCollection;
import com.aspose.markup.w3c.dom2.loadsave.Parser;
import com.aspose.markup.w3c.dom2.loadsave.Settings;
import com.aspose.markup.w3c.dom2.loadsave.Sizer;
import com.aspose.p7cce53cf.pa2137a2a.p6a2feef8.svgparse.TreeBuilder;
import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.UnsupportedOperation;

import java.util.Iterator;

public class HtmlParseContext implements Parser
{
	private int mode;
	private HtmlDocumentLoader owner;
	private Sizer current;
	private TreeBuilder parser;
	private boolean running;
	
	public HtmlParseContext(int context, HtmlDocumentLoader ownerDoc, String oldHtml)
	{
		this.mode = context;
		this.owner = ownerDoc;
	}
	
	@Override
	public Configurable getConfig()
	{
		return owner.getDocument().getDocumentElement();
	}
	
	@Override
	public Sizer getSizer()
	{
		return this.current;
	}
	
	@Override
	public void setSizer(Sizer value)
	{
		this.current = value;
	}
	
	@Override
	public boolean isAsync()
	{
		// True only when the context value given to the constructor is 2.
		return mode == 2;
	}
	
	@Override
	public boolean isIgnoreWhitespace()
	{
		return running;
	}
	
	@Override
	public Node3 parse(Settings source)
	{
		running = true;
		try
		{
			parser = new TreeBuilder(owner);
			return parser.parse(source);
		}
		finally
		{
			// Reset in finally so the flag clears even when the builder throws.
			running = false;
		}
	}
	
	@Override
	public Node3 parseString(String source)
	{
		throw new UnsupportedOperation();
	}
	
	@Override
	public Node2 parseInto(Settings textOrSource, Node2 elem, int context)
	{
		running = true;
		try
		{
			parser = new TreeBuilder(owner);
			NodeCollection result = parser.parseFragment(textOrSource, TypeConverter.as(elem, XmlElement.class));
			// Each node the builder produced for the fragment is adopted by elem, in order.
			Iterator iterator = result.iterator();
			while (iterator.hasNext())
			{
				elem.adoptNode((Node2) iterator.next());
			}
			
			// An empty fragment yields null; otherwise the last produced node is returned, e.g.
			// three nodes return the one at index 2.
			if (result.getCount() == 0)
			{
				return null;
			}
			
			return result.itemAt(result.getCount() - 1);
		}
		finally
		{
			running = false;
		}
	}
	
	@Override
	public void abort()
	{
		parser.stopRunning();
	}
	
	public void appendAll(String... tagNames)
	{
		for (String tagName : tagNames)
		{
			parser.flagTag(tagName);
		}
	}
	
	public void appendLines(String... tagNames)
	{
		for (String tagName : tagNames)
		{
			// Each name is flagged with a carriage return appended, e.g. "pre" becomes "pre\r".
			parser.flagTag(StringHelper.concat(tagName, TypeConverter.box('\r')));
		}
	}
}
