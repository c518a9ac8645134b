/*
 * Wraps a single child layout element together with a layout host, forwarding layout and rendering
 * to that child. The ParamHelper constructor creates a LineHost, resolves the child from the
 * document and attaches it. It then runs a layout pass that collects the child's runs into a flat
 * list, summing their widths into total, and renders that whole list back through the child. Most
 * LayoutElement methods return fixed answers or pass their input straight through.
 */
package com.aspose.slides.internal.layout2;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.host.LayoutHost;
import com.aspose.slides.internal.host.LineHost;
import com.aspose.slides.internal.host.WordBreaker;
import com.aspose.slides.internal.items.ItemReader;
import com.aspose.slides.internal.items.LayoutItem;
import com.aspose.slides.internal.items.RangeCursor;
import com.aspose.slides.internal.layout.ArgumentInfo;
import com.aspose.slides.internal.layout.ComplexScriptRun;
import com.aspose.slides.internal.layout.DocumentContainer;
import com.aspose.slides.internal.layout.FlagOption;
import com.aspose.slides.internal.layout.LayoutFrame;
import com.aspose.slides.internal.layout.LayoutNode;
import com.aspose.slides.internal.layout.LayoutRun;
import com.aspose.slides.internal.layout.ListRange;
import com.aspose.slides.internal.layout.ParamHelper;
import com.aspose.slides.internal.measure.CaseRef;
import com.aspose.slides.internal.source.ImportSource;
import com.aspose.slides.ms.System.StringExtensions;

public class PartContext extends LayoutNode implements LayoutElement
{
	private LayoutHost context;
	private int total;

	public PartContext(LayoutHost js, ArgumentInfo node)
	{
		context = js;
		this.node = node;
	}

	public PartContext(ParamHelper browser, ImportSource tag)
	{
		node = browser;
		context = new LineHost();
		try
		{
			ArgumentInfo e = browser.getDocument().getArgument(tag);
			attach(e);
			runLayoutPass(e);
		}
		catch (InvalidOperationException ex)
		{
			throw ex;
		}
	}

	private ArgumentInfo node;
	/**
	 * The field initializers run before either constructor body, so child stays null until attach
	 * receives a non-null argument.
	 */
	private LayoutElement child = null;

	@Override
	public void reset()
	{
	}

	private void runLayoutPass(ArgumentInfo node)
	{
		int optimumRun = 1000000;
		int idealWidth = 14000;
		int runWidth = 12000;
		int minimumWidth = 2000;
		int delta = (idealWidth - runWidth - minimumWidth) / 2;
		runWidth += delta;
		minimumWidth += delta;
		int spring = minimumWidth;
		total = 0;
		// Layout uses a container built with 2, with scale and flag off and limit 1000000.
		// Rendering below uses a separate container built with 0 and with break mode 256 set.
		DocumentContainer context = new DocumentContainer(2);
		context.setScale(new FlagOption(false));
		context.setFlag(new FlagOption(false));
		context.setLimit(optimumRun);

		List contents = layout(context, 135);
		if (minimumWidth - runWidth > spring)
		{
			int overflow = minimumWidth - runWidth;
		}
		context = new DocumentContainer(0);
		context.setBreakMode(256, true);
		context.setScale(new FlagOption(false));
		context.setFlag(new FlagOption(false));
		// node here is the attached argument, shadowing the field, and every collected run is
		// rendered as one range.
		node.render(new ListRange<>(contents, 0, contents.size()), context);
	}

	@Override
	public void render(ItemReader<ComplexScriptRun> iter, DocumentContainer context)
	{
		// The host must be a CaseRef. Its width is saved and restored around the child's render,
		// so width changes the child makes to it do not last, and the child gets a container built
		// from the caller's with offset 0.
		int A = ((CaseRef) this.context).getWidth();
		context = new DocumentContainer(context);
		context.setOffset(0.0);
		child.render(iter, context);
		((CaseRef) this.context).setWidth(A);
	}

	public final int getTotal()
	{
		return total;
	}

	@Override
	public LayoutHost getContext(LayoutHost context)
	{
		// The argument is ignored, and this element's own host is returned.
		return this.context;
	}

	@Override
	public void renderTo(LayoutHost target)
	{
		context.add(target);
	}

	@Override
	public void setNode(ArgumentInfo node)
	{
		this.node = node;
	}

	@Override
	public ArgumentInfo getNode()
	{
		return node;
	}

	@Override
	public boolean isDone()
	{
		return false;
	}

	public void onComplete(boolean layoutPass)
	{
	}

	@Override
	public boolean accepts(int anchor)
	{
		return false;
	}

	@Override
	public List<ArgumentInfo> getChildren()
	{
		// The list holds only the child, which is null if nothing has been attached.
		List children = new List<>(1);
		children.addItem(child);
		return children;
	}

	@Override
	public void attach(ArgumentInfo node)
	{
		if (node == null)
			return;
		// The back reference is set before the cast, so a node that is not a LayoutElement already
		// points here when the ClassCastException is thrown.
		node.setNode(this);
		child = (LayoutElement) node;
	}

	@Override
	public List<LayoutItem> layout(DocumentContainer context, int container)
	{
		List<LayoutItem> result = new List<LayoutItem>();
		child.reset();
		// Loops until the child reports done and skips null batches, so it relies on the child
		// finishing.
		while (!child.isDone())
		{
			List<LayoutItem> list = child.layout(context, container);
			if (list != null)
			{
				// flatten ranges into single runs
				while (list.size() > 0)
				{
					LayoutItem item = list.get_Item(0);
					list.removeAt(0);
					// Range items are expanded into the runs of their frame; any other item must
					// be a LayoutRun.
					if (item.isRange())
					{
						LayoutFrame frame = item.getFrame();
						ItemReader iter = new RangeCursor<>(frame);
						while (iter.hasNext())
						{
							LayoutRun item2 = (LayoutRun) iter.nextItem();
							// total is reset only in runLayoutPass, so further layout calls keep
							// adding to it.
							total += item2.getWidth();
							result.addItem(item2);
						}
					}
					else
					{
						LayoutRun item2 = (LayoutRun) item;
						total += item2.getWidth();
						result.addItem(item2);
					}
				}
			}
		}
		onComplete(true);
		return result;
	}

	@Override
	public final List<LayoutItem> passThrough(List<LayoutItem> span)
	{
		return span;
	}

	@Override
	public final List<LayoutItem> passThroughAll(List<LayoutItem> span, int stop)
	{
		return passThrough(span);
	}

	@Override
	public final String describe(ComplexScriptRun state)
	{
		return StringExtensions.Empty;
	}

	@Override
	public final void configure(ComplexScriptRun state, LayoutConstraints constraints)
	{
	}

	@Override
	public final boolean markIncomplete(List<LayoutItem> span)
	{
		return false;
	}

	@Override
	public final boolean canContinue(List<LayoutItem> span, int stop)
	{
		return markIncomplete(span);
	}

	@Override
	public List<LayoutItem> layoutFrom(List<LayoutItem> container, int startAt)
	{
		return null;
	}

	@Override
	public final List<LayoutItem> layoutRange(List<LayoutItem> container, int start, int limit)
	{
		// limit is ignored, and layoutFrom returns null here.
		return layoutFrom(container, start);
	}

	@Override
	public ParamHelper getParamHelper()
	{
		return node.getParamHelper();
	}

	@Override
	public int getMaxWidth()
	{
		return context.getWidth();
	}

	@Override
	public int getDepth()
	{
		return context.getHeight();
	}

	@Override
	public boolean isStopped()
	{
		return false;
	}

	@Override
	public boolean needsSplit()
	{
		// A LineHost counts as short, so instances built from a ParamHelper report both short and
		// needing a split.
		return isShort() || ValueConverter.isInstanceOf(context, WordBreaker.class);
	}

	@Override
	public boolean isShort()
	{
		return ValueConverter.isInstanceOf(context, LineHost.class);
	}

	@Override
	public ComplexScriptRun transform(ComplexScriptRun bidi)
	{
		return bidi;
	}
}
