/*
 * Base class for SmartArt layout algorithms. A static factory maps an algorithm type code to one
 * of ten concrete subclasses and attaches settings built from the same input. addNode records each
 * node and makes this algorithm that node's layout manager, and the context is found lazily and
 * then cached. The constraint methods walk a node's rule sets, gather value, minimum and maximum
 * in ChangeItem entries per target and attribute, and write the results back with setLocalValue.
 * Static helpers provide the scaling check, alignment offsets and the layout-needed test that
 * subclasses share.
 */
package com.aspose.slides;
import com.aspose.slides.ms.convert.drawing.Dimension2;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.TypeCheck;
import com.aspose.slides.internal.odf.Algorithm;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.IndexMath;
import com.aspose.slides.ms.System.ObjectEquality;
import com.aspose.slides.ms.System.StringExtensions;

import java.util.Iterator;

abstract class SmartArtAlgorithm extends SmartArtAlgorithmBase {
	/**
	 * Private and assigned only in createAlgorithm, so an instance made any other way keeps it
	 * null.
	 */
	private FormulaBase settings;

	/**
	 * Type codes 0 through 9 each select one subclass. Any other code throws before settings are
	 * assigned, so every algorithm this method returns has settings.
	 */
	public static SmartArtAlgorithm createAlgorithm(Algorithm inputAlg) {
		SmartArtAlgorithm alg = null;
		switch (inputAlg.getType()) {
		case 0:
			alg = new ShapeLayoutUpdater();
			break;
		case 1:
			alg = new ConnectorRouter2();
			break;
		case 2:
			alg = new RadialLayoutAlgorithm();
			break;
		case 3:
			alg = new RadialAlgorithm();
			break;
		case 4:
			alg = new DataLabelLayout5();
			break;
		case 5:
			alg = new CycleAlgorithm();
			break;
		case 6:
			alg = new TreeLayoutAlgorithm();
			break;
		case 7:
			alg = new GridFlowAlgorithm();
			break;
		case 8:
			alg = new TextAlgorithm();
			break;
		case 9:
			alg = new SmartArtTextFitter();
			break;
		default:
			throw new PptxException("Unsuppotred SmartArt layout algorithm");
		}
		alg.settings = FormulaBase.create(inputAlg);
		return alg;
	}

	private List<LayoutNode> nodes;
	private AlgorithmContext context;

	/**
	 * Only factors below 0.9999 count as a real shrink: 0.5 returns true, while 0.99995, 1 or 2
	 * return false. NaN and positive infinity also return false.
	 */
	protected static boolean isScaleNeeded(double scale) {
		return scale < 0.9999;
	}

	public final FormulaBase getSettings() {
		return settings;
	}

	public boolean supportsAutoFit() {
		return false;
	}

	public boolean supportsChildSizing() {
		return true;
	}

	public boolean isReversed() {
		return false;
	}

	/**
	 * Always the inverse of isReversed, so a subclass that overrides isReversed changes both
	 * answers.
	 */
	public boolean isDirected() {
		return !isReversed();
	}

	/**
	 * If findContext returns null, nothing is cached and the lookup runs again on the next call.
	 */
	public final AlgorithmContext getContext() {
		if (context == null)
			context = findContext(AlgorithmContext.class);
		return context;
	}

	public final List<LayoutNode> getNodes() {
		if (nodes == null)
			nodes = new List<LayoutNode>();
		return nodes;
	}

	public abstract boolean layoutNode(LayoutNode node);

	/**
	 * The layout node is laid out by this algorithm.
	 */
	@Override
	public void addNode(LayoutNode point, ChartNode origin) {
		// The node is listed first and then bound to this algorithm, so iterating getNodes visits
		// nodes in the order they were added.
		getNodes().addItem(point);
		point.setLayoutManager(this);
	}

	public void resetNode(LayoutNode node) {
	}

	/**
	 * Each factor is the target size divided by the node's resolved stat: a resolved width of 50
	 * over a resolved X of 100 gives 0.5, which is applied to every child with code 61. A factor
	 * of 1 or more is skipped. A zero resolved stat gives infinity or NaN, which is never applied.
	 * Returns true when either axis was scaled.
	 */
	public boolean scaleChildren(LayoutNode node, Dimension2 resolved) {
		double scaleX = resolved.getWidth() / node.getStats().getResolvedX();
		double scaleY = resolved.getHeight() / node.getStats().getResolvedY();
		Iterator iterator = node.getChildren().iterator();
		try {
			while (iterator.hasNext()) {
				LayoutNode child = (LayoutNode) iterator.next();
				if (isScaleNeeded(scaleX))
					child.applyScaleTo(scaleX, 61);
				if (isScaleNeeded(scaleY))
					child.applyScaleTo(scaleY, 15);
			}
		} finally {
			// Runs even if scaling a child throws, so a disposable iterator is always released.
			if (TypeCheck.isInstance(iterator, IDisposable.class))
				((IDisposable) iterator).dispose();
		}
		return (isScaleNeeded(scaleX) || isScaleNeeded(scaleY));
	}

	public void adjustNode(LayoutNode node, double sign) {
	}

	public DoubleVector computeNodeSize(LayoutNode node) {
		// The two ranges are summed and then scaled per axis: a summed range of (0.6, 0.2) on a
		// 200 by 100 node gives (120, 20).
		DoubleVector range = DoubleVector.add(node.getScaleRange(), node.getOffsetRange()).copy();
		return new DoubleVector(range.getDx() * node.getStats().getWidth(),
				range.getDy() * node.getStats().getHeight());
	}

	public boolean isSizeAdjustable(int code) {
		return false;
	}

	public void applyConstraints(LayoutNode node) {
		if (node.getRules() == null)
			return;

		ChangeItem change = null;
		ShapeEntryCollection targets = new ShapeEntryCollection();

		// Each rule multiplies the node's own referenced value by getMinConstraint. The rule is
		// passed over when approxEquals is false for the current and final values, or when a rule
		// on an ancestor already targets this node for the same attribute.
		for (LayoutConnection rule : node.getRules().getSelfFromSelfRules()) {
			double scale = node.getMinConstraint(rule);
			double value = node.getValue(rule.getRefType()) * scale;
			double baseValue = node.getFinalValue(rule.getRefType()) * scale;
			if (!approxEquals(value, baseValue) || isConstrainedByAncestor(node, rule.getType()))
				continue;

			// targets is new on each call, so rules in this call that share an attribute merge
			// into one ChangeItem.
			change = targets.findOrCreate(node, rule.getType());

			switch (rule.getOperation()) {
			case 3:
				change.setValue(value);
				break;
			case 4:
				change.setMinimum(value);
				break;
			default:
				change.setMaximum(value);
				break;
			}
			// The maximum is written even for operations 3 and 4, so the value that lands depends
			// on how ChangeItem handles setValue and setMinimum.
			node.setLocalValue(rule.getType(), change.getMaximum());
		}
	}

	private static boolean isConstrainedByAncestor(LayoutNode node, int attribute) {
		// Attribute codes accepted by isRoundedShapeCode are never treated as held by an ancestor.
		// For any other code, every parent up to the root is checked.
		if (ShapeGeometry.isRoundedShapeCode(attribute)) {
			return false;
		} else {
			LayoutNode firstParent = node.getParentNode();
			for (LayoutNode parent = firstParent; parent != null; parent = parent.getParentNode())
				if (isConstrainedBy(attribute, parent, node))
					return true;

			return false;
		}
	}

	/**
	 * The second argument is the node whose children rules are searched, and the third is the node
	 * looked for among their targets. The search stops at the first match.
	 */
	private static boolean isConstrainedBy(int attribute, LayoutNode node, LayoutNode ancestor) {
		if (node.getRules() == null)
			return false;

		boolean isConstrained = false;
		for (LayoutConnection constraint : node.getRules().getChildrenRules()) {
			if (constraint.getType() == attribute) {
				if (constraint.findTargets(node).containsItem(ancestor)) {
					isConstrained = true;
					break;
				}
			}
		}
		return isConstrained;
	}

	/**
	 * Only operation 2 rules can write, and only when both approxEquals checks pass and
	 * isSizeAdjustable accepts the attribute. The base isSizeAdjustable always returns false, so
	 * here nothing is written and the result stays true.
	 */
	public boolean propagateConstraints(LayoutNode node) {
		boolean result = true;
		if (node.getRules() == null)
			return result;
		for (LayoutConnection constraint : node.getRules().getSelfFromChildrenRules()) {
			LayoutNode source = constraint.findFirstRefTarget(node);
			if (source == null || !isLayoutNeeded(source))
				continue;
			double scale = node.getMinConstraint(constraint);
			double value = source.getEffectiveValue(constraint.getRefType()) * scale;
			double refValue = source.getFinalValue(constraint.getRefType()) * scale;
			if (!approxEquals(value, refValue))
				continue;
			double orgValue = node.getValue(constraint.getType());
			if (constraint.getOperation() != 2 || !approxEquals(value, orgValue)
					|| !isSizeAdjustable(constraint.getType()))
				continue;

			node.setLocalValue(constraint.getType(), value);
			// result becomes false once any write leaves the node's value exactly equal to the
			// written value.
			result &= (node.getValue(constraint.getType()) != value);
		}
		return result;
	}

	public boolean solveConstraints(LayoutNode node) {
		boolean changed = true;

		if (node.getRules() == null)
			return changed;

		// Shared by every rule in this call, so several rules hitting the same target and
		// attribute update one ChangeItem.
		ShapeEntryCollection tempTargets = new ShapeEntryCollection();

		for (LayoutConnection rule : node.getRules().getChildrenRules()) {
			LayoutNode source = rule.findFirstRefTarget(node);
			if (source == null || !isLayoutNeeded(source))
				continue;

			Iterator iterator = rule.findTargets(node).iterator();
			try {
				while (iterator.hasNext()) {
					LayoutNode target = (LayoutNode) iterator.next();
					double scale = node.getMinConstraint(rule);
					double value = source.getValue(rule.getRefType()) * scale;
					double baseValue = source.getFinalValue(rule.getRefType()) * scale;

					// Operation 4 rules go on even when approxEquals is false for the source's
					// current and final values.
					if (!approxEquals(value, baseValue) && rule.getOperation() != 4)
						continue;

					double orgValue = target.getValue(rule.getType());
					if (!approxEquals(value, orgValue))
						continue;

					ChangeItem change = tempTargets.findOrCreate(target, rule.getType());
					boolean override = true;
					switch (rule.getOperation()) {
					case 3:
						change.setValue(value);
						break;
					case 4:
						change.setMinimum(value);
						break;
					case 2:
						change.setMaximum(value);
						break;
					default:
						// override is false only when the type is 3 and isRoundedShapeCode accepts
						// both the type and the reference type.
						override = (rule.getType() != 3 || !ShapeGeometry.isRoundedShapeCode(rule.getType())
								|| !ShapeGeometry.isRoundedShapeCode(rule.getRefType()));
						// For operations other than 1, the maximum is set when the target's
						// magnitude exceeds the source value's magnitude or the target is 0. For
						// example, orgValue -8 with value 5 qualifies, but orgValue 3 with value 5
						// does not.
						if (rule.getOperation() != 1 && (IndexMath.abs(orgValue) > IndexMath.abs(value)
								|| orgValue == 0) && override)
							change.setMaximum(value);
						break;
					}

					// A write happens only when approxEquals is false for the merged maximum and
					// this rule's value. changed turns false if the target's value then equals
					// that value exactly.
					if (!approxEquals(change.getMaximum(), value)) {
						target.setLocalValue(rule.getType(), change.getMaximum());
						changed &= (target.getValue(rule.getType()) != value);
					}
				}
			} finally {
				if (TypeCheck.isInstance(iterator, IDisposable.class))
					((IDisposable) iterator).dispose();
			}
		}
		return changed;
	}

	@Override
	public String toString() {
		// Yields the runtime class name, " - ", then the context name, or an empty name when no
		// context is found.
		String contextName = getContext() != null ? getContext().getName() : StringExtensions.EMPTY;
		return StringExtensions.concat(ObjectEquality.getType(this).getName(), " - ", contextName);
	}

	protected static boolean approxEquals(double a, double b) {
		// Every constraint method above branches on this delegated ShapeGeometry result.
		return ShapeGeometry.isNotAxisAligned(a, b);
	}

	protected static DoubleVector computeAdjustment(LayoutNode node, int horzAlign, int vertAlign) {
		SmartArtNode data = node.getStats();
		Dimension2 minimal = new Dimension2(data.getScaledWidth(), data.getScaledHeight());
		Dimension2 original = new Dimension2(data.getResolvedX(), data.getResolvedY());
		Dimension2 effective = new Dimension2(data.getEffectiveWidth(), data.getEffectiveHeight());

		// Offsets apply only when the effective size is at least the resolved size. Code 2 gives
		// half the slack over the scaled size and code 3 gives all of it: effective width 200 with
		// scaled width 150 gives 25 or 50. Other codes give 0.
		double dx = 0;
		if (effective.getWidth() >= original.getWidth()) {
			switch (horzAlign) {
			case 2:
				dx = (effective.getWidth() - minimal.getWidth()) / 2;
				break;
			case 3:
				dx = effective.getWidth() - minimal.getWidth();
				break;
			default:
				break;
			}
		}

		double dy = 0;
		if (effective.getHeight() >= original.getHeight()) {
			switch (vertAlign) {
			case 2:
				dy = (effective.getHeight() - minimal.getHeight()) / 2;
				break;
			case 3:
				dy = effective.getHeight() - minimal.getHeight();
				break;
			default:
				break;
			}
		}
		return new DoubleVector(dx, dy);
	}

	protected static void applyAdjustment(LayoutNode node, int horzAlign, int vertAlign) {
		DoubleVector position = computeAdjustment(node, horzAlign, vertAlign).copy();
		// Alignment 0 keeps the current X or Y. Any other code moves to the computed offset, which
		// is 0 for codes other than 2 and 3.
		DoubleVector place = new DoubleVector(horzAlign == 0 ? node.getStats().getX() : position.getDx(),
				vertAlign == 0 ? node.getStats().getY() : position.getDy());
		node.getStats().moveTo(place.copy());
	}

	protected static boolean isLayoutNeeded(LayoutNode node) {
		if (node.isResizable())
			return true;

		// A node that cannot be resized needs layout only if it has at least one child and, on
		// each axis, either a non-zero scale stat or a non-zero value for that axis's code. Code
		// 61 pairs with ScaleX and code 15 with ScaleY, the same codes scaleChildren applies.
		return node.getChildren().size() > 0 && (node.getStats().getScaleX() != 0 || node.getValue(61) != 0)
				&& (node.getStats().getScaleY() != 0 || node.getValue(15) != 0);

	}

}
