/*
 * Holds a list of ConfigItemCollection children and moves them between XML and memory. readElement
 * walks the children of the current element, builds a ConfigItemCollection from the reader for
 * each config-item-set child and skips any other child. writeElement emits the list back out in
 * list order under the given name. Items can also enter the list through the producer callback,
 * which creates and appends an empty item, or through the action callback, which appends a given
 * one. The nested delegate types wrap one ConfigItemSets operation each for begin/end style
 * invocation through AsyncInvoker.
 */
package com.aspose.slides.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.lang.StringSwitchMap;

public class ConfigItemSets extends ElementBase2 {
	/**
	 * Children in the order they were read or added; writeElement and getConfigItems both walk
	 * this list, and reset replaces it with a fresh empty one.
	 */
	private List<ConfigItemCollection> configItems;

	/**
	 * Handed out by getConfigItemFactory and getConfigItemHandler; both stay null until
	 * initCallbacks assigns them.
	 */
	private ConfigItemCollection.CollectionProducerTask configItemFactory;
	private ConfigItemCollection.CollectionActionTask configItemHandler;

	@Override
	protected void readElement(XmlReader reader) {
		// The element's own name is kept so the loop stops at its matching end tag rather than at
		// the end tag of some child.
		String path = reader.getName();
		readAttributes(reader);

		// A self-closing element has no children and no end tag, so looping here would read on
		// into the parent's nodes.
		if (reader.isEmptyElement()) {
			return;
		}

		// Set after reader.skip(), which already leaves the reader on the next node; the flag
		// makes the loop test that node instead of calling read() and passing over it.
		boolean readAhead = false;
		// Node type 1 starts a child element, 15 ends an element.
		while ((readAhead && !reader.isEof() || reader.read()) &&
				(reader.getNodeType() != XmlNodeType.EndElement || !(StringHelper.areEqual(reader.getName(), path)))) {
			readAhead = false;
			if (reader.getNodeType() == XmlNodeType.Element) {
				switch (elementNames.indexOf(reader.getName())) {
					// Each config-item-set child becomes a new entry after any earlier ones, and
					// repeated children are all kept; readAhead stays false, so the next pass
					// calls read().
					case 0: ConfigItemCollection configItem = new ConfigItemCollection(reader); configItems.addItem(configItem); break;
					default: reader.skip(); readAhead = true; break;
				}
			}
		
		}

	}

	private void readAttributes(XmlReader reader) {
		// Nothing is read from the attributes of this element.
	}
	
	public ConfigItemSets(XmlReader reader) {
		super(reader);
	}

	public ConfigItemSets() {
		super();
	}

	@Override
	protected void reset() {
		this.configItems = new List<ConfigItemCollection>();
	}

	@Override
	protected void initCallbacks() {
		this.configItemFactory = new ConfigItemCollection.CollectionProducerTask() {
			@Override
			public ConfigItemCollection produce() {
				return ConfigItemSets.this.createConfigItem();
			}
		};

		this.configItemHandler = new ConfigItemCollection.CollectionActionTask() {
			@Override
			public void apply(ConfigItemCollection configItem) {
				ConfigItemSets.this.addConfigItem(configItem);
			}
		};
	}

	@Override
	protected void finish() {
	}

	@Override
	public void writeElement(String uri, XmlWriter writer, String path) {
		writer.writeStartElement(uri,path, null);
		// Each child is written with the fixed first argument config and the name config-item-set,
		// whatever uri and path this element got; an empty list still yields the start and end
		// tags.
		for (ConfigItemCollection configItem : this.configItems) {
			configItem.writeElement("config", writer, "config-item-set");
		}
		writer.writeEndElement();
	}

	public ConfigItemCollection.CollectionProducerTask getConfigItemFactory() {
		return this.configItemFactory;
	}

	public ConfigItemCollection.CollectionActionTask getConfigItemHandler() {
		return this.configItemHandler;
	}

	/**
	 * Backs configItemFactory: the new empty item is appended before it is returned, so the caller
	 * fills an object the list already holds.
	 */
	private ConfigItemCollection createConfigItem() {
		ConfigItemCollection configItem =  new ConfigItemCollection();
		configItems.addItem(configItem);
		return configItem;
	}

	/**
	 * Backs configItemHandler; no check is made here for an item that is already in the list.
	 */
	private void addConfigItem(ConfigItemCollection configItem) {
		configItems.addItem(configItem);
	}

	/**
	 * The zero-length array supplies the element type for toArray.
	 */
	public ConfigItemCollection[] getConfigItems() {
		ConfigItemCollection[] tempVar = new ConfigItemCollection[0];
		return configItems.toArray(tempVar);
	}

	/**
	 * Index 0 selects the config-item-set branch in readElement; any other name falls to the
	 * default branch and is skipped.
	 */
	private static final StringSwitchMap elementNames = new StringSwitchMap("config-item-set");

	/**
	 * execute holds the work; beginExecute captures the argument in an AsyncCall and passes it to
	 * AsyncInvoker with the caller's callback and state, and endExecute hands the returned
	 * AsyncResult back to endInvoke.
	 */
	public static abstract class ConfigExecuteOp extends MulticastDelegate {
		public abstract void execute(ConfigItemSets configItemSets);

		public final AsyncResult beginExecute(final ConfigItemSets configItemSets, StreamContext callback, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, callback, state) {
                @Override
                public void invoke() {
                    ConfigExecuteOp.this.execute(configItemSets);
                }
            });
        }

		public final void endExecute(AsyncResult asyncState) {
			AsyncInvoker.endInvoke(this, asyncState);
		}
    }

	/**
	 * Same begin/end shape as ConfigExecuteOp, with apply as the wrapped call.
	 */
	public static abstract class ConfigApplyOp extends MulticastDelegate {
		public abstract void apply(ConfigItemSets configItemSets);

		public final AsyncResult beginApply(final ConfigItemSets configItemSets, StreamContext callback, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, callback, state) {
                @Override
                public void invoke() {
                    ConfigApplyOp.this.apply(configItemSets);
                }
            });
		}

		public final void endApply(AsyncResult asyncState) {
			AsyncInvoker.endInvoke(this, asyncState);
		}
	}

	public static abstract class ConfigCreateOp extends MulticastDelegate {
		public abstract ConfigItemSets create();

		public final AsyncResult beginCreate(StreamContext callback, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, callback, state) {
            	@Override
            	public void invoke() {
            		// create()'s return value is stored with pushResult so endCreate can fetch it.
            		ConfigCreateOp.this.pushResult(ConfigCreateOp.this.create());
            	}
            });
		}

		public final ConfigItemSets endCreate(AsyncResult asyncState) {
			// endInvoke runs before peekResult, so the result is read only after that call
			// returns.
			AsyncInvoker.endInvoke(this, asyncState);
			return (ConfigItemSets)peekResult();
		}
	}

	/**
	 * Produces a ConfigItemSets; the delegate the document elements use.
	 */
	public abstract static class ElementFactory extends MulticastDelegate
	{
		public abstract ConfigItemSets create();

		/**
		 * Same pattern as ConfigCreateOp under shorter names: begin pushes create()'s result and
		 * end returns it cast to ConfigItemSets.
		 */
		public final AsyncResult begin(StreamContext context, Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
			{
				@Override
				public void invoke()
				{
					ElementFactory.this.pushResult(ElementFactory.this.create());
				}
			});
		}

		public final ConfigItemSets end(AsyncResult result)
		{
			AsyncInvoker.endInvoke(this, result);
			return (ConfigItemSets) peekResult();
		}
	}

	/**
	 * Receives a ConfigItemSets; the delegate the document elements use.
	 */
	public abstract static class ElementSetter extends MulticastDelegate
	{
		public abstract void apply(ConfigItemSets value);

		/**
		 * value is captured when begin is called, so apply receives that object; end takes only
		 * the AsyncResult.
		 */
		public final AsyncResult begin(final ConfigItemSets value, StreamContext context, Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
			{
				@Override
				public void invoke()
				{
					ElementSetter.this.apply(value);
				}
			});
		}

		public final void end(AsyncResult result)
		{
			AsyncInvoker.endInvoke(this, result);
		}
	}
}
