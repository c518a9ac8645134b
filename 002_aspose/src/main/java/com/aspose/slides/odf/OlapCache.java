/*
 * Holds up to five optional child parts of an XML element and moves them between the reader,
 * calling code and the writer. readElement builds each known child from the reader, chosen by its
 * name's position in childElementNames, and skips unknown children; no attributes are read.
 * initCallbacks fills the supplier and consumer fields with callbacks that route to the private
 * create and set methods. A supplier makes, stores and returns a new empty child and refuses a
 * second one, while a consumer replaces the child outright. writeElement writes whichever children
 * are non-null, in a fixed order.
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
import com.aspose.slides.ms.lang.StringSwitchMap;

public class OlapCache extends ElementBase2
{
	/**
	 * Each child field stays null until it is read, created or set, and writeElement skips null
	 * children.
	 */
	private ElementGroup entries;
	private SetsElement sets;
	private QueryList queryCache;
	private ServerFormatsElement serverFormats;
	private ExtensionList5 extList;
	/**
	 * These callback fields are null until initCallbacks assigns them, and the getters below
	 * return them as they are.
	 */
	private ElementGroup.Supplier entriesSupplier;
	private ElementGroup.Action entriesConsumer;
	private SetsElement.SetsSupplier setsSupplier;
	private SetsElement.SetsConsumer setsConsumer;
	private QueryList.QueryListSupplier queryCacheSupplier;
	private QueryList.QueryListApplier queryCacheConsumer;
	private ServerFormatsElement.ServerFormatsSupplier serverFormatsSupplier;
	private ServerFormatsElement.ServerFormatsConsumer serverFormatsConsumer;
	private ExtensionList5.ExtensionFactory extListSupplier;
	private ExtensionList5.ExtensionProcessor extListConsumer;
	/**
	 * Positions in this list are the case numbers in readElement, e.g. "queryCache" is 2 and
	 * "extLst" is 4.
	 */
	private static final StringSwitchMap childElementNames = new StringSwitchMap("entries", "sets", "queryCache", "serverFormats", "extLst");
	
	@Override
	protected void readElement(XmlReader reader)
	{
		String qName = reader.getLocalName();
		readAttributes(reader);
		if (reader.isEmptyElement())
			return;
		boolean unknownChildElement = false;
		// Reads child nodes until the end tag of this element (node type 15); unknown child elements are skipped.
		while ((unknownChildElement && !reader.skip() || reader.read()) && (reader.getNodeType() != XmlNodeType.EndElement || !StringHelper.areEqual(reader.getLocalName(), qName)))
		{
			unknownChildElement = false;
			if (reader.getNodeType() == XmlNodeType.Element)
			{
				switch (childElementNames.indexOf(reader.getLocalName()))
				{
					// Each known child is built by its type's reader constructor. A repeated child
					// name simply replaces the earlier object here, with no duplicate check like
					// the one in the create methods.
					case 0:
						this.entries = new ElementGroup(reader);
						break;
					case 1:
						this.sets = new SetsElement(reader);
						break;
					case 2:
						this.queryCache = new QueryList(reader);
						break;
					case 3:
						this.serverFormats = new ServerFormatsElement(reader);
						break;
					case 4:
						this.extList = new ExtensionList5(reader);
						break;
					// Unknown names are skipped on the next loop test instead of being parsed.
					default:
						unknownChildElement = true;
						break;
				}
			}
		}
	}
	/**
	 * Empty, so any attributes on the element are ignored.
	 */
	private void readAttributes(final XmlReader reader)
	{
	}
	public OlapCache(XmlReader reader)
	{
		super(reader);
	}
	public OlapCache()
	{
	}
	@Override
	protected void reset()
	{
	}
	@Override
	protected void initCallbacks()
	{
		// Each supplier defers to a create method, so a second call throws while that child
		// exists; each consumer defers to a set method.
		this.entriesSupplier = new ElementGroup.Supplier()
		{
			@Override
			public ElementGroup get()
			{
				return OlapCache.this.createEntries();
			}
		};
		this.entriesConsumer = new ElementGroup.Action()
		{
			@Override
			public void execute(ElementGroup object)
			{
				OlapCache.this.setEntries(object);
			}
		};
		this.setsSupplier = new SetsElement.SetsSupplier()
		{
			@Override
			public SetsElement produce()
			{
				return OlapCache.this.createSets();
			}
		};
		this.setsConsumer = new SetsElement.SetsConsumer()
		{
			@Override
			public void accept(SetsElement object)
			{
				OlapCache.this.setSets(object);
			}
		};
		this.queryCacheSupplier = new QueryList.QueryListSupplier()
		{
			@Override
			public QueryList produce()
			{
				return OlapCache.this.createQueryCache();
			}
		};
		this.queryCacheConsumer = new QueryList.QueryListApplier()
		{
			@Override
			public void apply(QueryList object)
			{
				OlapCache.this.setQueryCache(object);
			}
		};
		this.serverFormatsSupplier = new ServerFormatsElement.ServerFormatsSupplier()
		{
			@Override
			public ServerFormatsElement produce()
			{
				return OlapCache.this.createServerFormats();
			}
		};
		this.serverFormatsConsumer = new ServerFormatsElement.ServerFormatsConsumer()
		{
			@Override
			public void accept(ServerFormatsElement object)
			{
				OlapCache.this.setServerFormats(object);
			}
		};
		this.extListSupplier = new ExtensionList5.ExtensionFactory()
		{
			@Override
			public ExtensionList5 create()
			{
				return OlapCache.this.createExtList();
			}
		};
		this.extListConsumer = new ExtensionList5.ExtensionProcessor()
		{
			@Override
			public void process(ExtensionList5 object)
			{
				OlapCache.this.setExtList(object);
			}
		};
	}
	@Override
	protected void finish()
	{
	}
	@Override
	public void writeElement(String prefix, XmlWriter writer, String name)
	{
		// Children are written with the ssml prefix in the order entries, sets, queryCache,
		// serverFormats, extLst, whatever order they were read or added in.
		writer.writeStartElement(prefix, name, null);
		if (this.entries != null)
			this.entries.writeElement("ssml", writer, "entries");
		// sets and serverFormats are written through writeTo, and the other three children through
		// writeElement.
		if (this.sets != null)
			this.sets.writeTo("ssml", writer, "sets");
		if (this.queryCache != null)
			this.queryCache.writeElement("ssml", writer, "queryCache");
		if (this.serverFormats != null)
			this.serverFormats.writeTo("ssml", writer, "serverFormats");
		if (this.extList != null)
			this.extList.writeElement("ssml", writer, "extLst");
		writer.writeEndElement();
	}
	public ElementGroup.Supplier getEntriesSupplier()
	{
		return this.entriesSupplier;
	}
	public ElementGroup.Action getEntriesConsumer()
	{
		return this.entriesConsumer;
	}
	/**
	 * Example: the first call stores and returns a new empty ElementGroup, and a second call
	 * throws SystemException because entries is then non-null. After setEntries(null), it can be
	 * created again.
	 */
	private ElementGroup createEntries()
	{
		if (this.entries != null)
			throw new SystemException("Only one <entries> element can be added.");
		this.entries = new ElementGroup();
		return this.entries;
	}
	/**
	 * Replaces entries with no check, so it can also clear the child with null or overwrite one
	 * made by createEntries.
	 */
	private void setEntries(final ElementGroup value)
	{
		this.entries = value;
	}
	public SetsElement.SetsSupplier getSetsSupplier()
	{
		return this.setsSupplier;
	}
	public SetsElement.SetsConsumer getSetsConsumer()
	{
		return this.setsConsumer;
	}
	private SetsElement createSets()
	{
		if (this.sets != null)
			throw new SystemException("Only one <sets> element can be added.");
		this.sets = new SetsElement();
		return this.sets;
	}
	private void setSets(final SetsElement value)
	{
		this.sets = value;
	}
	public QueryList.QueryListSupplier getQueryCacheSupplier()
	{
		return this.queryCacheSupplier;
	}
	public QueryList.QueryListApplier getQueryCacheConsumer()
	{
		return this.queryCacheConsumer;
	}
	/**
	 * Same one-instance rule as createEntries: it throws while queryCache is non-null.
	 */
	private QueryList createQueryCache()
	{
		if (this.queryCache != null)
			throw new SystemException("Only one <queryCache> element can be added.");
		this.queryCache = new QueryList();
		return this.queryCache;
	}
	private void setQueryCache(final QueryList value)
	{
		this.queryCache = value;
	}
	public ServerFormatsElement.ServerFormatsSupplier getServerFormatsSupplier()
	{
		return this.serverFormatsSupplier;
	}
	public ServerFormatsElement.ServerFormatsConsumer getServerFormatsConsumer()
	{
		return this.serverFormatsConsumer;
	}
	private ServerFormatsElement createServerFormats()
	{
		if (this.serverFormats != null)
			throw new SystemException("Only one <serverFormats> element can be added.");
		this.serverFormats = new ServerFormatsElement();
		return this.serverFormats;
	}
	private void setServerFormats(final ServerFormatsElement value)
	{
		this.serverFormats = value;
	}
	public ExtensionList5.ExtensionFactory getExtListSupplier()
	{
		return this.extListSupplier;
	}
	public ExtensionList5.ExtensionProcessor getExtListConsumer()
	{
		return this.extListConsumer;
	}
	/**
	 * Same rule for extList; a child read by readElement also counts, so calling this after
	 * reading an extLst throws.
	 */
	private ExtensionList5 createExtList()
	{
		if (this.extList != null)
			throw new SystemException("Only one <extLst> element can be added.");
		this.extList = new ExtensionList5();
		return this.extList;
	}
	private void setExtList(final ExtensionList5 value)
	{
		this.extList = value;
	}
	public ElementGroup getEntries()
	{
		return this.entries;
	}
	public SetsElement getSets()
	{
		return this.sets;
	}
	public QueryList getQueryCache()
	{
		return this.queryCache;
	}
	public ServerFormatsElement getServerFormats()
	{
		return this.serverFormats;
	}
	public ExtensionList5 getExtList()
	{
		return this.extList;
	}
	/**
	 * Delegate wrapper: schedule starts accept on the given OlapCache through AsyncInvoker, and
	 * awaitResult completes the call with the returned AsyncResult.
	 */
	public static abstract class CacheApplier extends MulticastDelegate
	{
		public abstract void accept(OlapCache obj);

		public final AsyncResult schedule(final OlapCache obj, final StreamContext streamContext, Object context)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, context) {
				@Override
				public void invoke() {
					CacheApplier.this.accept(obj);
				}
			});
		}

		public final void awaitResult(AsyncResult result)
		{
		    AsyncInvoker.endInvoke(this, result);
		}
	}

	/**
	 * Same shape as CacheApplier but calls invoke instead of accept.
	 */
	public static abstract class CacheConsumer extends MulticastDelegate
	{
		public abstract void invoke(OlapCache obj);

		public final AsyncResult schedule(final OlapCache obj, final StreamContext streamContext, Object context)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, context) {
				@Override
				public void invoke() {
					CacheConsumer.this.invoke(obj);
				}
			});
		}

		public final void awaitResult(AsyncResult result)
		{
		    AsyncInvoker.endInvoke(this, result);
		}
	}

	/**
	 * Its scheduled call stores the cache that create returns with pushResult; awaitResult ends
	 * the call and returns that cache through peekResult.
	 */
	public static abstract class CacheCreator extends MulticastDelegate
	{

		public abstract OlapCache create();

		public final AsyncResult schedule(final StreamContext streamContext, Object context)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, context) {
				@Override
				public void invoke() {
					CacheCreator.this.pushResult(CacheCreator.this.create());
				}
			});
		}

		public final OlapCache awaitResult(AsyncResult result)
		{
		    AsyncInvoker.endInvoke(this, result);
		    return (OlapCache)peekResult();
		}
	}
}
