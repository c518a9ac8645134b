/*
 * Holds an ordered list of author names taken from the children named "author" of one XML element,
 * and writes them back as one "author" child each. readElement walks the children until the end
 * tag whose local name matches the opening one, gathering author text and skipping every other
 * element whole, while addAuthor appends names from code. Every member that touches the list needs
 * reset to have created it first, since nothing else assigns it.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.ms.convert.AsyncResult;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.internal.conversion.NameIndex;

public class AuthorList extends ElementBase2
{
	/**
	 * Author names in document order; duplicates are kept and each becomes its own child on write.
	 */
	private List<String> authors;

	@Override
	protected void readElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		String elementName = reader.getLocalName();
            boolean _continue = false;
			readAttributes(reader);
			if (reader.isEmptyElement())
			{
			return;
			}
			// when set, the next pass stays on the current node instead of reading on
			while ((_continue && !reader.isEOF() || reader.read()) && (reader.getNodeType() != XmlNodeType.EndElement || !StringHelper.isEqual(reader.getLocalName(), elementName)))
			{
				_continue = false;
			if (reader.getNodeType() != XmlNodeType.Element)
			{
				continue;
			}
				switch (_attributeOptNames.indexOf(reader.getLocalName()))
				{
        
					// Index 0 of _attributeOptNames is "author"; the text of every node read after
					// the start tag, up to and including its end tag, is joined into one name. A
					// self-closing author element is not added at all, so it is lost on a round
					// trip.
					case 0:
					{
						String author = reader.getText();
						if (!reader.isEmptyElement())
						{
							while (reader.getNodeType() != XmlNodeType.EndElement)
							{
								reader.read();
								author = StringHelper.concat(author, reader.getText());
							}
							authors.addItem(author);
						}
						break;
					}
        
					default:
					{
						// skip moves past the whole unknown subtree and leaves the reader on the
						// node after it, so the loop must not call read again before looking at
						// that node.
						reader.skip();
						_continue = true;
						break;
					}
				}
			}
	}
	private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
		{
	}

	/**
	 * The position of each name is what the switch cases test, so reordering these names changes
	 * which case handles them.
	 */
	private static final NameIndex _attributeOptNames = new NameIndex("author");

	public AuthorList(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		super(reader);
	}

	public AuthorList()
	{
	}

	@Override
	protected void reset()
	{
		authors = new List<String>();
	}

	@Override
	protected void initCallbacks()
	{
	}

	@Override
	protected void finish()
	{
	}

	@Override
	public void writeElement(String ns, com.aspose.slides.ms.System.Xml.XmlWriter writer, String elementName)
	{
		writer.writeStartElement(ns, elementName, null);
		// Names come out in the order they were read or added.
		for (String author : authors)
		{
			writeTextElement("ssml", writer, "author", author, true);
		}
		writer.writeEndElement();
	}

	public void addAuthor(String author)
	{
		authors.addItem(author);
	}

	public String[] getAuthors()
	{
		return authors.toArray(new String[0]);
	}

	/**
	 * Each start method wraps the abstract call in an AsyncCall given to AsyncInvoker.beginInvoke;
	 * endCreate waits through endInvoke and then returns, via peekResult, the AuthorList that
	 * invoke pushed.
	 */
	public static abstract class AuthorListFactory extends MulticastDelegate
	{
		public abstract AuthorList create();

		public final AsyncResult startCreate(StreamContext streamContext, Object asyncState)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, asyncState)
				{
					@Override
					public void invoke()
					{
			pushResult(create());
					}
				});
		}

		public final AuthorList endCreate(AsyncResult stepResult)
		{
			AsyncInvoker.endInvoke(this, stepResult);
			return (AuthorList)peekResult();
		}
	}

	public static abstract class AuthorListHandler extends MulticastDelegate
	{
		public abstract void handle(AuthorList authorlist);

		public final AsyncResult startHandle(AuthorList obj, StreamContext streamContext, Object asyncState)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, asyncState)
				{
					@Override
					public void invoke()
					{
			handle(obj);
					}
				});
		}

		public final void endHandle(AsyncResult stepResult)
		{
			AsyncInvoker.endInvoke(this, stepResult);
		}
	}

	public static abstract class AuthorListProcessor extends MulticastDelegate
	{
		public abstract void process(AuthorList authorlist);

		public final AsyncResult startProcess(AuthorList obj, StreamContext streamContext, Object asyncState)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, asyncState)
				{
					@Override
					public void invoke()
					{
			process(obj);
					}
				});
		}

		public final void endProcess(AsyncResult stepResult)
		{
			AsyncInvoker.endInvoke(this, stepResult);
		}
	}
}
