/*
 * Lays out a node's children as rows, one per child. Each row gets an equal share of param 15, a Y
 * offset that grows row by row, and a width and X offset that change by a fixed step from row to
 * row. The settings come from the LayoutParameters behind getLayoutParams. For each child, the
 * source, target and sibling grandchildren found by name get sizes, offsets and adjustments
 * through applyNodeGeometry. The first layoutNodes call after onReset also runs every child's own
 * algorithm and returns false; later calls skip that work and return true.
 */
package com.aspose.slides;

import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.convert.MathHelper;
import com.aspose.slides.ms.System.Strings;
import com.aspose.slides.ms.lang.TypeConverter;

import java.util.Iterator;

class CycleLayoutAlgorithm extends LayoutBase
{
	/**
	 * Set by the first layoutNodes pass and cleared only by onReset. It gates both the grandchild
	 * geometry and the child layouts.
	 */
	private boolean finished;
	
	public boolean getFinished()
	{
		return finished;
	}
	
	private LayoutParameters getConfig()
	{
		return (LayoutParameters)getLayoutParams();
	}
	
	@Override
	protected void onReset()
	{
		finished = false;
	}
	
	@Override
	public boolean layoutNodes(LayoutNode layoutNode)
	{
		LayoutParameters cfg = getConfig();
		
		int nodeCount = layoutNode.getChildren().size();

		double availablePixelDiameter;
		// With no children the geometry is skipped, which also keeps the divisions by nodeCount
		// below from dividing by zero.
		if (nodeCount > 0)
		{
			availablePixelDiameter = layoutNode.getParamValue(61);
			double availablePixelWidth = layoutNode.getParamValue(15);
			double pixelParentDiameter;
			double pixelChordDiameter;
			double precomputedTanValue;

			// Param 23 is clamped to 0..1 and then splits param 61. With 100 and 0.4, the chord
			// part is 100 − 40 = 60 and the parent part is 40.
			double LikeF_cycleConstant = layoutNode.getParamValue(23);
			if (LikeF_cycleConstant > 1.0)
				LikeF_cycleConstant = 1.0;
			else if (LikeF_cycleConstant < 0.0)
				LikeF_cycleConstant = 0.0;

			pixelChordDiameter = availablePixelDiameter - availablePixelDiameter * LikeF_cycleConstant;
			pixelParentDiameter = availablePixelDiameter - pixelChordDiameter;

			// This is the per-row step: a chord part of 60 over 3 children gives 10. Each row's
			// width changes by twice the step and its X offset by one step.
			precomputedTanValue = pixelChordDiameter / (2 * nodeCount);

			double accPixelChordDiameter;
			double accPixelOffsetX, accPixelOffsetY, accPixelWidth;

			accPixelOffsetY = 0;

			if (cfg.getDirection2() == 0)
				accPixelOffsetX = pixelParentDiameter;
			else
				accPixelOffsetX = 0;

			// With direction 0 and primaryLevel 1, X starts at 40 + 30 − 10 = 60 and width at 20,
			// so three rows get widths 20, 40, 60 and X 60, 50, 40. Otherwise rows start at the
			// full chord part and shrink: widths 60, 40, 20 and X 40, 50, 60.
			if (cfg.getPrimaryLevel() == 1)
			{
				accPixelOffsetX = accPixelOffsetX + pixelChordDiameter / 2 - precomputedTanValue;
				accPixelWidth = 2.0*precomputedTanValue;
			}
			else
			{
				accPixelWidth = pixelChordDiameter;
			}

			// Equal share of param 15 per child. For example, 90 over 3 gives 30, which is also
			// how far each next row moves down (Y 0, 30, 60).
			accPixelChordDiameter = availablePixelWidth / nodeCount;

			for (int i = 0; i < nodeCount; i++)
			{
				LayoutNode curNode = (LayoutNode)layoutNode.getChildren().get_Item(i);

				curNode.setParamValue(15, accPixelChordDiameter);

				double s = 0;

				LayoutNode targetNode = findNodeByName(cfg.getTargetNodeType(), curNode.getChildren());

				// The row's X offset stays 0 when direction is 0 and the child has a target node;
				// otherwise it takes the stepped offset.
				if ((cfg.getDirection2() == 1) || ((cfg.getDirection2() == 0) && (targetNode == null)))
					s = accPixelOffsetX;

				curNode.getShapeInfo().setOffset(s, accPixelOffsetY);

				if (!finished)
				{
					LayoutNode sourceNode = findNodeByName(cfg.getSourceNodeType(), curNode.getChildren());

					LayoutNode siblingNode = findNodeByName(cfg.getSiblingNodeType(), curNode.getChildren());

					if (sourceNode != null)
					{
						if (cfg.getPrimaryLevel() == 4)
							sourceNode.getShapeInfo().setRotation(180.0);

						GeometryShape geom = sourceNode.getShapeInfo().getGeometry();

						// For shape type 8, adjustment 0 gets 100000 × step over the larger of the
						// row share and width, for example 100000·10/30 ≈ 33333 before the cast.
						if (geom.getShapeType() == 8)
							geom.getAdjustments().get_Item(0).setRawValue(TypeConverter.castToInt64(100000.0*precomputedTanValue/MathHelper.max(accPixelChordDiameter, accPixelWidth), 14));

						double pixelArcLength;
						pixelArcLength = accPixelWidth/2;
						// When the row sits at X 0 because of its target node, the stepped offset
						// is added back here.
						if ((cfg.getDirection2() == 0) && (targetNode != null))
							pixelArcLength = pixelArcLength + accPixelOffsetX;

						applyNodeGeometry(sourceNode, accPixelWidth, accPixelChordDiameter, pixelArcLength);
					}
					// Parent part plus half the chord width the row leaves unused plus one step,
					// e.g. 40 + (60 − 20)/2 + 10 = 70.
					double pixelConeHeight = pixelParentDiameter + (pixelChordDiameter - accPixelWidth) / 2.0 + precomputedTanValue;

					if (targetNode != null)
					{
						if (cfg.getPrimaryLevel() == 1)
							targetNode.getShapeInfo().setRotation(180.0);

						GeometryShape geom = targetNode.getShapeInfo().getGeometry();

						if (geom.getShapeType() == 9)
						{
							int adjIdx;
							int nonAdjIdx;

							// The ratio goes to adjustment 1 when primaryLevel is 4 with direction
							// 0, or when primaryLevel is not 4 with direction 1; otherwise it goes
							// to adjustment 0. The other adjustment is zeroed.
							if (cfg.getPrimaryLevel() == 4)
							{
								adjIdx = (cfg.getDirection2() == 0) ? 1 : 0;
								nonAdjIdx = (cfg.getDirection2() == 0) ? 0 : 1;
							}
							else
							{
								adjIdx = (cfg.getDirection2() == 0) ? 0 : 1;
								nonAdjIdx = (cfg.getDirection2() == 0) ? 1 : 0;
							}

							geom.getAdjustments().get_Item(adjIdx).setRawValue(TypeConverter.castToInt64(100000.0*precomputedTanValue/MathHelper.max(accPixelChordDiameter, pixelConeHeight), 14));
							geom.getAdjustments().get_Item(nonAdjIdx).setRawValue(0L);
						}
						double pixelArcLength = pixelConeHeight/2;
						// For example, a cone height of 70 gives 35, and direction 1 adds width
						// minus step: 35 + 20 − 10 = 45.
						if (cfg.getDirection2() == 1)
							pixelArcLength += accPixelWidth - precomputedTanValue;

						applyNodeGeometry(targetNode, pixelConeHeight, accPixelChordDiameter, pixelArcLength);
					}

					if (siblingNode != null)
					{
						GeometryShape geom = siblingNode.getShapeInfo().getGeometry();

						if (geom.getShapeType() == 9)
						{
							geom.getAdjustments().get_Item(0).setRawValue(0L);
							geom.getAdjustments().get_Item(1).setRawValue(0L);
						}

						double pixelConeHeight1;
						// Flow mode 0 uses the cone height less one step; any other mode uses the
						// parent part.
						if (cfg.getFlowMode() == 0)
							pixelConeHeight1 = pixelConeHeight - precomputedTanValue;
						else
							pixelConeHeight1 = pixelParentDiameter;

						double pixelArcLength = pixelConeHeight1/2;
						if (cfg.getDirection2() == 1)
							pixelArcLength += accPixelWidth;

						if ((cfg.getFlowMode() == 1) && (cfg.getDirection2() == 1))
							pixelArcLength += pixelConeHeight - precomputedTanValue - pixelConeHeight1;

						applyNodeGeometry(siblingNode, pixelConeHeight1, accPixelChordDiameter, pixelArcLength);
					}
				}

				// Step all three accumulators only after the row is written, so the first row uses
				// the starting values.
				accPixelOffsetY += accPixelChordDiameter;
				accPixelWidth = accPixelWidth + ((cfg.getPrimaryLevel() == 1 ? 2 : -2)*precomputedTanValue);
				accPixelOffsetX = accPixelOffsetX + ((cfg.getPrimaryLevel() == 1 ? -1 : 1)*precomputedTanValue);
			}
		}

		// The first pass runs each child's own algorithm and disposes the iterator if it is
		// disposable, even when a child throws.
		if (!finished)
		{
			Iterator iterator = layoutNode.getChildren().iterator();
			try
			{
				while (iterator.hasNext())
				{
					LayoutNode n = (LayoutNode)iterator.next();
					n.getChildAlgorithm().applyLayout(n);
				}
			}
			finally
			{
				if (TypeConverter.isInstanceOf(iterator, IDisposable.class))
					((IDisposable)iterator).dispose();
			}

			// False on the first pass and true on every later call, until onReset clears the flag.
			finished = true;
			return false;
		}

		return finished;
	}
	
	/**
	 * Writes params 61, 15 and 8 from the three arguments, and param 10 as half of valueParam2.
	 */
	private void applyNodeGeometry(LayoutNode node, double valueParam1, double valueParam2, double valueOffset)
	{	
		node.setParamValue(61, valueParam1);
		node.setParamValue(15, valueParam2);

		node.setParamValue(8, valueOffset);
		node.setParamValue(10, valueParam2/2);

	}
	
	/**
	 * Returns the first node whose layout definition name matches, or null when none does. The
	 * finally block disposes the iterator on every exit, including the early return.
	 */
	private LayoutNode findNodeByName(String name, SmartArtNodeList nodes)
	{
		Iterator iterator = nodes.iterator();
		try
		{
			while (iterator.hasNext())
			{
				LayoutNode n = (LayoutNode)iterator.next();
				if (Strings.equals(n.getLayoutDefinition().getName(), name))
					return n;
			}

			return null;
		}
		finally
		{
			if (TypeConverter.isInstanceOf(iterator, IDisposable.class))
				((IDisposable)iterator).dispose();
		}
	}
}
