/*
 * Splits widely spaced single-line clusters of a block into one cluster per text piece, then
 * writes every cluster, picture and group area of the block into the context's current output
 * node. applyLayout always runs flattenRuns first, so its loop walks the rebuilt children rather
 * than the original ones. Clusters go to emitShape, which opens a Box, hands each non-picture
 * element to an inline TextLayouter one at a time, restores the previous current node and lays out
 * the cluster's pictures after it. The context's current node is the shared state: emitShape swaps
 * it and must put it back before anything else writes.
 */
package com.aspose.recognition;

import com.aspose.document.nodes.AttributeMap;
import com.aspose.document.nodes.Box;
import com.aspose.layout.nodes.OutputNode;
import com.aspose.document.nodes.Run;
import com.aspose.layout.text.Cluster;
import com.aspose.layout.text.GroupArea;
import com.aspose.layout.text.LayoutBlock;
import com.aspose.layout.text.LayoutElement;
import com.aspose.layout.text.LinePosition;
import com.aspose.layout.text.PictureNode;
import com.aspose.layout.text.PlacementLine;
import com.aspose.layout.text.StreamContext;
import com.aspose.layout.text.TextLayoutBuilder;
import com.aspose.layout.text.TextLine;
import com.aspose.layout.text.TextPiece;
import com.aspose.geometry.ShapeComparer;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.drawing.TextMeasurer;
import com.aspose.slides.ms.convert.ImageOutputException;

import java.util.Iterator;

/** 
 Lays out the clusters, pictures and group areas of a block, splitting widely spaced single-line text first.
*/
public class TableDrawer extends LineLayouter
{
	/**
	 * Inline TextLayouter created once per drawer; emitShape sends it one single-element cluster
	 * at a time.
	 */
	private TextLayouter layoutWriter;

	/** 
	 Initializes the TableDrawer class.
	 
	 @param context The recognition context.
	*/
	public TableDrawer(RecognitionContext context)
	{
		super(context);
		layoutWriter = new TextLayouter(context);
		layoutWriter.setInline(true);
	}

	@Override
	protected boolean applyLayout(LayoutBlock top, StreamContext ignore)
	{
		boolean ok = true;

		flattenRuns(top);

		for (LinePosition p : (Iterable<LinePosition>) top)
		{
			// The three type checks are independent, so an item matching none of them writes
			// nothing.
			if (!ignore.containsRun(p))
			{
				Cluster origin = com.aspose.slides.ms.lang.TypeConverter.as(p.getItem(), Cluster.class);
				if (origin != null)
				{
					emitShape(origin);
				}

				PictureNode img = com.aspose.slides.ms.lang.TypeConverter.as(p.getItem(), PictureNode.class);
				if (img != null)
				{
					layoutParagraph(img);
				}

				GroupArea pattern = com.aspose.slides.ms.lang.TypeConverter.as(p.getItem(), GroupArea.class);
				if (pattern != null)
				{
					emitBitmap(pattern);
				}
			}
		}

		return ok;
	}

	// splits single-line clusters whose pieces lie at least a scaled space apart into one cluster per piece
	private static void flattenRuns(LayoutBlock top)
	{
		// The builder collects the replacement children in the original order; the measurer is
		// disposed once the loop ends.
		TextLayoutBuilder builder = new TextLayoutBuilder();
		TextMeasurer measurer = new TextMeasurer();

		for (LinePosition p : (Iterable<LinePosition>) top)
		{
			Cluster origin = com.aspose.slides.ms.lang.TypeConverter.as(p.getItem(), Cluster.class);
			if (origin != null)
			{
				// A cluster is split only if it has exactly one group whose first element is a
				// non-special TextLine with a size other than one.
				if (origin.groupCount() == 1)
				{
					TextLine line = com.aspose.slides.ms.lang.TypeConverter.as(origin.getGroup(0).getElement(0), TextLine.class);
					if (line != null && line.getSize() != 1 && !line.isSpecial())
					{
						// Threshold is the width of a space in the first piece's formatting times
						// the cluster spacing; for example, a 4-unit space with spacing 1.5 gives
						// 6.
						float space = measurer.measure(" ", ((TextPiece)line.getElement(0)).getFormatting()).getWidth()
							* origin.getSpacing();

						boolean separateRun = false;
						for (int endCount = 1; endCount < line.getSize(); endCount++)
						{
							// A single adjacent pair scoring at or above the threshold splits the
							// whole line.
							if (ShapeComparer.overlapScore((TextPiece)line.getElement(endCount - 1), (TextPiece)line.getElement(endCount)) >= space)
							{
								separateRun = true;
								break;
							}
						}

						if (separateRun)
						{
							// Each piece, then each overflow run, becomes its own one-element
							// cluster.
							for (LinePosition q : (Iterable<LinePosition>) line)
							{
								Cluster copy = new Cluster();
								copy.addElement(q.getItem());
								builder.addElement(copy);
							}

							for (LinePosition q : (Iterable<LinePosition>) line.getOverflowRuns())
							{
								Cluster copy = new Cluster();
								copy.addElement(q.getItem());
								builder.addElement(copy);
							}

							// The original position becomes a filler and is skipped, so the
							// unsplit cluster is not added to the builder as well.
							p.replaceWithFiller();
							continue;
						}
					}
				}
			}
			builder.addElement(p.getItem());
		}
		measurer.dispose();

		// Children are cleared before the builder is installed, so the block holds only the
		// rebuilt sequence.
		top.clearChildren();
		top.setBuilder(builder);
	}

	private void emitShape(Cluster origin)
	{
		OutputNode saved = context.getCurrent();

		AttributeMap map = createAttributes(origin);
		Box box = new Box(map);

		// The box is attached first and then made current, so layoutWriter writes into it.
		context.getCurrent().addChild(box);
		context.setCurrent(box);

		List inlineText = new List();

		for (int i = 0; i < origin.groupCount(); i++)
		{
			PlacementLine line = origin.getGroup(i);

			// pictures are laid out after the box, everything else goes into it
			for (int j = 0; j < line.getSize(); j++)
			{
				LayoutElement item = line.getElement(j);

				if (item instanceof PictureNode)
				{
					inlineText.addItem((PictureNode)item);
				}
				else
				{
					Cluster drawer = new Cluster();
					drawer.addElement(item);
					drawer.setParent(origin);

					// A failed element throws instead of returning false, which aborts the whole
					// layout.
					if (!layoutWriter.tryRecognize(drawer))
					{
						throw new ImageOutputException("Please report exception.");
					}
				}
			}
		}

		// Restored before the collected pictures are laid out, so they land beside the box, not
		// inside it.
		context.setCurrent(saved);
		context.setOffset((Float)map.getAttribute(7)
			+ origin.getTransform().getDepth());

		Iterator iterator = inlineText.iterator();
		while (iterator.hasNext())
		{
			layoutParagraph((PictureNode)iterator.next());
		}
	}

	private void emitBitmap(GroupArea pattern)
	{
		// The group area is wrapped in a Run and appended to the current node.
		context.getCurrent().addChild(new Run(pattern));
	}
}
