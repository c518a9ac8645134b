/*
 * Lays out the blocks of a math paragraph. The constructor creates one layout node per block.
 * layout then positions those nodes for a content width and alignment code, and renderChild draws
 * them after translating to a given point. layout has to run before renderChild so that node
 * offsets, position and extent are set. Several blocks are stacked vertically and aligned
 * horizontally one by one. Afterwards every node is shifted so the first node's box lines up with
 * its union with the parent script box.
 */
package com.aspose.slides;

import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.convert.MathHelper;

import java.util.Iterator;

class MathParagraphLayouter {
	public final MathParagraph paragraph;
	public final FormatContext context;
	private final MathLayoutNode[] children;
	/**
	 * Set by layout. The getter returns this same object, so callers see later layouts and can
	 * change it.
	 */
	private FloatPoint position = new FloatPoint();

	public final FloatPoint getPosition() {
		return position;
	}

	private LayoutBox extent = new LayoutBox();

	public final LayoutBox getExtent() {
		return extent.copy();
	}

	private void setExtent(LayoutBox value) {
		extent = value.copy();
	}

	/**
	 * Picks a horizontal offset from the alignment code: 2 gives the whole free width, 3 and 4
	 * give half of it, and any other code gives 0. For example, with content width 100 and a child
	 * 60 wide, free is 40, so code 2 gives 40, code 3 gives 20 and code 1 gives 0.
	 */
	private static float pickOffset(int alignment, float free, float half) {
		switch (alignment) {
			case 2 : {
				return free;
			}
			case 3 :
			case 4 : {
				return half;
			}
			default : {
				return 0.0F;
			}
		}
	}

	MathParagraphLayouter(MathParagraph paragraph, FormatContext context, LayoutState2 state) {
		this.paragraph = paragraph;
		this.context = context;
		FloatPoint.ZERO.copyTo(position);
		// The array is sized from getCount but filled by iteration, so the count and the number of
		// blocks the iterator yields must agree.
		children = new MathLayoutNode[paragraph.getCount()];
		int i = 0;

		final Iterator blockIterator = paragraph.iterator();
		try {
			for (MathBlock block : new Iterable<MathBlock>() { public Iterator<MathBlock> iterator() { return blockIterator; } }) {
				// Each block is laid out with its own state.copy() rather than the shared state
				// object.
				children[i++] = context.layoutElement(block, context, state.copy());
			}
		}
		finally
		{
			if (ValueConverter.isDisposableIterator(blockIterator, IDisposable.class))
			{
				((IDisposable)blockIterator).dispose();
			}
		}
	}

	public final void renderChild(TextStyleKey style, FloatPoint position) {
		// The translation is applied inside a GraphicsScope over style.first. That scope is
		// disposed in finally even if drawing a child throws.
		IDisposable scope = new GraphicsScope(style.first);
		try {
			style.first.translateTransform(position.x, position.y);
			MathLayoutNode.applyToChildren(style.duplicate(), com.aspose.slides.ms.System.ArrayHelper.asGenericList(children));
		}
		finally {
			if (scope != null) {
				scope.dispose();
			}
		}
	}

	public final void layout(FloatPoint contentSize, int alignment, FloatBox parentScript, float scaleDown) {
		// arrange reports its starting point through this one-element array and may replace the
		// element. The value is therefore copied back into position afterwards instead of relying
		// on the reference.
		FloatPoint[] startingPoint = new FloatPoint[] { this.position };
		LayoutBox extent = this.arrange(contentSize.copy(), startingPoint, alignment, parentScript.copy(), scaleDown).copy();
		startingPoint[0].copyTo(this.position);
		if (children.length > 0) {
			MathLayoutNode firstChild = children[0];
			FloatBox firstChildBox = firstChild.getBoxMetrics().transform.copy();
			FloatBox firstChildScriptBox = this.offsetPoint(firstChildBox.copy(), parentScript.copy(), scaleDown).copy();
			// Compares the first node's box after scaleDown and union with parentScript against
			// its own box. For example, a union offset of 12, a box offset of 8 and a node y of 0
			// give a shift of 4. That shift is added to position, to every node's y and to the
			// extent's offset.
			float offsetShift = firstChildScriptBox.offset - firstChildBox.offset - firstChild.getOffset().y;
			this.getPosition().y += offsetShift;
			for (MathLayoutNode child : this.children) {
				FloatPoint offset = child.getOffset().copy();
				offset.y += offsetShift;
				child.setOffset(offset.copy());
			}
			extent.transform.offset += offsetShift;
		}
		this.setExtent(extent.copy());
	}

	private LayoutBox arrange(FloatPoint contentSize, FloatPoint[] startingPoint, int alignment, FloatBox parentScript, float scaleDown) {
		MathLayoutNode[] children = this.children;

		// Offsets are reset to zero before each node lays out its children, so an earlier layout
		// leaves no stale offsets.
		for (MathLayoutNode child : children) {
			child.setOffset(FloatPoint.ZERO.copy());
			child.layoutChildren(contentSize.copy());
		}

		LayoutBox arranged;
		if (children.length == 0) {
			// With no blocks, both the starting point and the box collapse to zero.
			FloatPoint.ZERO.copyTo(startingPoint[0]);
			LayoutBox result = new LayoutBox();
			result.width = 0.0F;
			result.transform = new FloatBox(0.0F, 0.0F);
			arranged = result;
		} else {
			if (children.length == 1) {
				MathLayoutNode child = children[0];
				LayoutBox box = child.getBoxMetrics().copy();
				// free is negative when the block is wider than the content, which moves it left
				// under codes 2, 3 and 4. The width is raised to the content width only when free
				// is positive and the alignment is not 1.
				float free = contentSize.x - box.width;
				float offset = pickOffset(alignment, free, free / 2.0F);
				startingPoint[0] = new FloatPoint(offset, 0.0F);
				child.setOffset(startingPoint[0].copy());
				LayoutBox result2 = new LayoutBox();
				box.transform.copyTo(result2.transform);
				result2.width = box.width;
				if (alignment != 1 && free > 0.0F) {
					result2.width = contentSize.x;
				}

				arranged = result2;
			} else {
				// alignment 4 centres the widest line and aligns the others to it
				int childAlignment = alignment;
				float preOffset = 0.0F;
				if (alignment == 4) {
					float align = 0.0F;
					int l = 0;

					while (l < children.length) {
						align = MathHelper.max(align, children[l].getBoxMetrics().width);
						l++;
					}

					// For example, content width 100 with a widest line of 80 gives a preOffset of
					// 10. Code 1 falls through to the default 0, so every line then starts at x
					// 10.
					align = contentSize.x - align;
					preOffset = pickOffset(3, align, align / 2.0F);
					childAlignment = 1;
				}

				FloatPoint minPoint = new FloatPoint(Float.MAX_VALUE, Float.MAX_VALUE);
				// Starts at the lowest finite float, so the first line always sets maxRight.
				float maxRight = -3.4028235E38F;
				float contentHeight = 0.0F;

				for (int i = 0; i < children.length; i++) {
					MathLayoutNode child = children[i];
					LayoutBox childBox = child.getBoxMetrics().copy();
					FloatBox firstOffsetChildBox = childBox.transform.copy();
					// Only lines after the first are shifted by scaleDown and merged with
					// parentScript. The first line keeps its own box, and layout adjusts it
					// afterwards.
					if (i > 0) {
						this.offsetPoint(childBox.transform.copy(), parentScript.copy(), scaleDown).copyTo(firstOffsetChildBox);
					}

					float free = contentSize.x - childBox.width;
					float offsetX = preOffset + pickOffset(childAlignment, free, free / 2.0F);
					// offsetY is how far the merge moved the line's offset. contentHeight adds up
					// each line's box end, so the lines stack in array order.
					float offsetY = firstOffsetChildBox.offset - childBox.transform.offset;
					child.setOffsetXY(offsetX, offsetY + contentHeight);
					contentHeight += firstOffsetChildBox.getEnd();
					minPoint.x = MathHelper.min(minPoint.x, offsetX);
					minPoint.y = MathHelper.min(minPoint.y, offsetY);
					maxRight = MathHelper.max(maxRight, offsetX + childBox.width);
				}

				minPoint.copyTo(startingPoint[0]);
				LayoutBox result3 = new LayoutBox();
				// The width runs from the leftmost start to the furthest right edge. For example,
				// lines at x 10 with widths 80 and 50 give 80.
				result3.width = maxRight - minPoint.x;
				result3.transform = new FloatBox(contentHeight, 0.0F);
				if (alignment != 1 && contentSize.x > result3.width) {
					result3.width = contentSize.x;
				}

				arranged = result3;
			}
		}

		return arranged;
	}

	private FloatBox offsetPoint(FloatBox first, FloatBox script, float scaleDown) {
		// first is changed in place before the union. Both callers pass copies, so their own boxes
		// stay unchanged.
		first.offset += scaleDown;
		return FloatBox.union(script.copy(), first.copy());
	}
}
