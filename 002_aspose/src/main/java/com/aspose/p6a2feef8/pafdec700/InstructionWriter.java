/*
 * Copies values read from a CommonBordersAndPadding and a few other property objects onto a Box as
 * keyed attributes, using only static methods and no state of its own. Most writers skip zero,
 * null or default values, so only meaningful entries reach the box. Side indices 0 to 3 map the
 * same way throughout: lengths go to CLASS, CONST, BREAK and CATCH, and border styles go to THIS,
 * VOID, GOTO and LONG. writeReferences chains the style pass and the length pass.
 */
package com.aspose.p6a2feef8.pafdec700;

import com.aspose.p6a2feef8.fontlookup.FontDescriptor;
import com.aspose.drawing.nodes.style.CommonBordersAndPadding;
import com.aspose.engine.nodes.properties.Declaration;
import com.aspose.engine.nodes.properties.Modifiers;
import com.aspose.drawing.nodes.style.PropertyValue;
import com.aspose.engine.nodes.properties.Operation;
import com.aspose.engine.attributes.Attribute;
import com.aspose.engine.attributes.Extent;
import com.aspose.slides.runtime.system.Flag;
import com.aspose.engine.attributes.PrivateAttribute;
import com.aspose.drawing.internal.AttributeKey;
import com.aspose.drawing.internal.Box;
import com.aspose.engine.values.Offset;
import com.aspose.engine.values.PackageName;
import com.aspose.render.layout.LengthContext;
import com.aspose.engine.resources.Proxy;
import com.aspose.slides.ms.lang.TypeConverter;

public class InstructionWriter {
	private InstructionWriter() {
	}

	/**
	 * startFlag only affects side 2 and endFlag only side 3, while sides 0 and 1 are always read
	 * with false. Unlike writeKeywordClasses, lengths are written only when positive, so a
	 * negative value is dropped here.
	 */
	public static void writeKeywordFlags(Box box, CommonBordersAndPadding sizes, boolean startFlag, boolean endFlag, LengthContext settings) {
		int startBreak = sizes.getLengthValue(2, startFlag, settings);
		if (startBreak > 0) {
			box.setAttribute(AttributeKey.BREAK, TypeConverter.toValue(startBreak));
		}

		int startCatch = sizes.getLengthValue(3, endFlag, settings);
		if (startCatch > 0) {
			box.setAttribute(AttributeKey.CATCH, TypeConverter.toValue(startCatch));
		}

		int keywordClass = sizes.getLengthValue(0, false, settings);
		if (keywordClass > 0) {
			box.setAttribute(AttributeKey.CLASS, TypeConverter.toValue(keywordClass));
		}

		int keywordConst = sizes.getLengthValue(1, false, settings);
		if (keywordConst > 0) {
			box.setAttribute(AttributeKey.CONST, TypeConverter.toValue(keywordConst));
		}

		// These go through writeKeywordOperand, which also needs a positive width, so a brush
		// alone yields no attribute on this path.
		writeKeywordOperand(box, sizes, startFlag, 2, Attribute.KIND_DEFAULT, AttributeKey.GOTO);
		writeKeywordOperand(box, sizes, endFlag, 3, Attribute.KIND_DEFAULT, AttributeKey.LONG);
		writeKeywordOperand(box, sizes, false, 0, Attribute.KIND_DEFAULT, AttributeKey.THIS);
		writeKeywordOperand(box, sizes, false, 1, Attribute.KIND_DEFAULT, AttributeKey.VOID);
	}

	/**
	 * side selects which of the four entries of sizes to read, key names the attribute it is
	 * stored under, and kind passes unchanged into the Attribute.
	 */
	private static void writeKeywordOperand(Box box, CommonBordersAndPadding sizes, boolean startFlag, int side, int kind, int key) {
		int thickness = sizes.getStyleWidth(side, startFlag);
		if (thickness > 0) {
			box.setAttribute(key, new Attribute(sizes.getBorderStyle(side), thickness, sizes.getBorderColor(side).toArgb(), kind, sizes.getBorderBrush(side)));
		}
	}

	/**
	 * Writes the four side styles, then all four lengths through writeDefaults with no skip flags.
	 * A side whose createReference result is null is left untouched on the box, not cleared.
	 */
	public static void writeReferences(Box box, CommonBordersAndPadding shapes, LengthContext settings) {
		Attribute thisAttr = createReference(shapes, 0);
		if (thisAttr != null) {
			box.setAttribute(AttributeKey.THIS, thisAttr);
		}

		Attribute voidAttr = createReference(shapes, 1);
		if (voidAttr != null) {
			box.setAttribute(AttributeKey.VOID, voidAttr);
		}

		Attribute gotoAttr = createReference(shapes, 2);
		if (gotoAttr != null) {
			box.setAttribute(AttributeKey.GOTO, gotoAttr);
		}

		Attribute longAttr = createReference(shapes, 3);
		if (longAttr != null) {
			box.setAttribute(AttributeKey.LONG, longAttr);
		}

		writeDefaults(box, shapes, settings);
	}

	/**
	 * Runs the same style pass as writeReferences but without the length pass. Each skip flag
	 * suppresses only its own side, and createReference is still evaluated for skipped sides.
	 */
	public static void writeReferencesUnless(Box box, CommonBordersAndPadding shapes, boolean thisSkip, boolean voidSkip, boolean gotoSkip, boolean longSkip, LengthContext settings) {
		Attribute thisAttr = createReference(shapes, 0);
		if (thisAttr != null && !thisSkip) {
			box.setAttribute(AttributeKey.THIS, thisAttr);
		}

		Attribute voidAttr = createReference(shapes, 1);
		if (voidAttr != null && !voidSkip) {
			box.setAttribute(AttributeKey.VOID, voidAttr);
		}

		Attribute gotoAttr = createReference(shapes, 2);
		if (gotoAttr != null && !gotoSkip) {
			box.setAttribute(AttributeKey.GOTO, gotoAttr);
		}

		Attribute longAttr = createReference(shapes, 3);
		if (longAttr != null && !longSkip) {
			box.setAttribute(AttributeKey.LONG, longAttr);
		}
	}

	/**
	 * A zero or negative declaration size leaves the box unchanged.
	 */
	public static void writePrivate(Box box, Declaration declaration, LengthContext settings) {
		if (declaration.getSize() > 0) {
			PrivateAttribute attr = new PrivateAttribute(declaration.getName(), declaration.getSize(), declaration.getColor().toArgb());
			box.setAttribute(AttributeKey.PRIVATE, attr);
		}
	}

	/**
	 * skipFlags must hold at least four entries, with index i matching the i-th BorderInfo
	 * argument. A true flag selects KIND_ALTERNATE rather than suppressing the side; only a zero
	 * width leaves a side unset.
	 */
	public static void writeReferenceFlags(Box box, CommonBordersAndPadding.BorderInfo infoState, CommonBordersAndPadding.BorderInfo infoWrite, CommonBordersAndPadding.BorderInfo infoLambda, CommonBordersAndPadding.BorderInfo infoThrow, boolean[] skipFlags) {
		Attribute thisAttr = createFlaggedReference(infoState, skipFlags[0]);
		if (thisAttr != null) {
			box.setAttribute(AttributeKey.THIS, thisAttr);
		}

		Attribute voidAttr = createFlaggedReference(infoWrite, skipFlags[1]);
		if (voidAttr != null) {
			box.setAttribute(AttributeKey.VOID, voidAttr);
		}

		Attribute gotoAttr = createFlaggedReference(infoLambda, skipFlags[2]);
		if (gotoAttr != null) {
			box.setAttribute(AttributeKey.GOTO, gotoAttr);
		}

		Attribute longAttr = createFlaggedReference(infoThrow, skipFlags[3]);
		if (longAttr != null) {
			box.setAttribute(AttributeKey.LONG, longAttr);
		}
	}

	private static void writeDefaults(Box box, CommonBordersAndPadding shapes, LengthContext settings) {
		writeKeywordClasses(box, shapes, false, false, false, false, settings);
	}

	/**
	 * Any nonzero length is written here, including negatives. Each skip flag is forwarded to
	 * getLengthValue for its side rather than suppressing the write.
	 */
	public static void writeKeywordClasses(Box box, CommonBordersAndPadding shapes, boolean thisSkip, boolean voidSkip, boolean gotoSkip, boolean longSkip, LengthContext settings) {
		int thisSize = shapes.getLengthValue(0, thisSkip, settings);
		if (thisSize != 0) {
			box.setAttribute(AttributeKey.CLASS, TypeConverter.toValue(thisSize));
		}

		int voidSize = shapes.getLengthValue(1, voidSkip, settings);
		if (voidSize != 0) {
			box.setAttribute(AttributeKey.CONST, TypeConverter.toValue(voidSize));
		}

		int gotoSize = shapes.getLengthValue(2, gotoSkip, settings);
		if (gotoSize != 0) {
			box.setAttribute(AttributeKey.BREAK, TypeConverter.toValue(gotoSize));
		}

		int longSize = shapes.getLengthValue(3, longSkip, settings);
		if (longSize != 0) {
			box.setAttribute(AttributeKey.CATCH, TypeConverter.toValue(longSize));
		}
	}

	/**
	 * Returns null only when the width is zero and there is no brush, so a zero-width side with a
	 * brush still yields an attribute of width 0.
	 */
	private static Attribute createReference(CommonBordersAndPadding shapes, int state) {
		int width = shapes.getStyleWidth(state, false);
		if (width == 0 && shapes.getBorderBrush(state) == null) {
			return null;
		}
		return new Attribute(shapes.getBorderStyle(state), width, shapes.getBorderColor(state).toArgb(), Attribute.KIND_DEFAULT, shapes.getBorderBrush(state));
	}

	private static Attribute createFlaggedReference(CommonBordersAndPadding.BorderInfo state, boolean flag) {
		int width = state.getWidth();
		if (width != 0) {
			return new Attribute(state.getLineStyle(), width, state.getColor().toArgb(), (flag ? Attribute.KIND_ALTERNATE : Attribute.KIND_PLAIN), state.brush);
		}
		return null;
	}

	/**
	 * Stores the instruction under BYTE whenever the element has content; spec, owner, width and
	 * offsets are filled only when an owner exists. The space given to each Offset is preferred
	 * (width) or strategy (height) minus the node's scaled size, and the resolved value is shifted
	 * by edge or pivot. For example, preferred 200 and scaled width 50 give 150; if startEdge
	 * resolves to 75 against that and edge is 10, the start offset is 85.
	 */
	public static void writeInstruction(Box result, CommonBordersAndPadding element, LengthContext theme, int edge, int pivot, int preferred, int strategy) {
		if (!element.hasContent()) {
			return;
		}

		AttributeKey.Instruction instruction = new AttributeKey.Instruction();
		instruction.setOpcode(element.rawValue.toArgb());
		instruction.mirrored = element.mirrored;
		instruction.setGradient(element.getGradient());
		if (element.getOwner() != null) {
			instruction.setSpec(element.spec);
			instruction.setOwner(element.getOwner());
			instruction.setWidth(element.width);

			// The start offset needs opcode 96 or 114 and the end offset needs 96 or 113, so only
			// 96 allows both. Each also needs a positive inner size on its axis.
			if (element.startEdge != null && (instruction.getOpcode() == 96 || instruction.getOpcode() == 114) && result.getInnerWidth() > 0) {
				Offset shift = new Offset(theme, 9, preferred - instruction.getNode().getMetrics().getScaledWidth());
				instruction.setStartOffset(edge + element.startEdge.getValue(shift));
			}

			if (element.endEdge != null && (instruction.getOpcode() == 96 || instruction.getOpcode() == 113) && result.getInnerHeight() > 0) {
				Offset shift = new Offset(theme, 10, strategy - instruction.getNode().getMetrics().getScaledHeight());
				instruction.setEndOffset(pivot + element.endEdge.getValue(shift));
			}
		}

		result.setAttribute(AttributeKey.BYTE, instruction);
	}

	/**
	 * Works like writeInstruction, but the space is derived from the box itself: inner size plus
	 * both paddings on that axis, minus the scaled node size, with no outside edge added. For
	 * example, inner width 100, paddings of 5 each and scaled width 30 give 80.
	 */
	public static void writeInstructionWithOffsets(Box box, CommonBordersAndPadding node, LengthContext theme) {
		if (!node.hasContent()) {
			return;
		}

		AttributeKey.Instruction instruction = new AttributeKey.Instruction();
		instruction.setOpcode(node.rawValue.toArgb());
		instruction.mirrored = node.mirrored;
		instruction.setGradient(node.getGradient());
		if (node.getOwner() != null) {
			instruction.setSpec(node.spec);
			instruction.setOwner(node.getOwner());
			instruction.setWidth(node.width);

			if (node.startEdge != null && (instruction.getOpcode() == 96 || instruction.getOpcode() == 114) && box.getInnerWidth() > 0) {
				int extent = box.getInnerWidth() + node.getStartPadding(false, theme) + node.getEndPadding(false, theme) - instruction.getNode().getMetrics().getScaledWidth();
				Offset shift = new Offset(theme, 9, extent);
				instruction.setStartOffset(node.startEdge.getValue(shift));
			}

			if (node.endEdge != null && (instruction.getOpcode() == 96 || instruction.getOpcode() == 113) && box.getInnerHeight() > 0) {
				int extent = box.getInnerHeight() + node.getBeforePadding(false, theme) + node.getAfterPadding(false, theme) - instruction.getNode().getMetrics().getScaledHeight();
				Offset shift = new Offset(theme, 10, extent);
				instruction.setEndOffset(node.endEdge.getValue(shift));
			}
		}

		box.setAttribute(AttributeKey.BYTE, instruction);
	}

	/**
	 * Stores start and end as given, then what is left of each after subtracting that side's width
	 * and padding. For example, start 20, width 2 and padding 8 give 10 under FINAL. If start
	 * equals width plus padding, FINAL is not written at all.
	 */
	public static void writeSizes(Box box, CommonBordersAndPadding sizes, int start, int end, LengthContext theme) {
		if (start != 0) {
			box.setAttribute(AttributeKey.SHORT, TypeConverter.toValue(start));
		}

		int direction = start - sizes.getStartWidth(false) - sizes.getStartPadding(false, theme);
		if (direction != 0) {
			box.setAttribute(AttributeKey.FINAL, TypeConverter.toValue(direction));
		}

		if (end != 0) {
			box.setAttribute(AttributeKey.SUPER, TypeConverter.toValue(end));
		}

		int traversal = end - sizes.getEndWidth(false) - sizes.getEndPadding(false, theme);
		if (traversal != 0) {
			box.setAttribute(AttributeKey.FLOAT, TypeConverter.toValue(traversal));
		}
	}

	/**
	 * Resolves the left and right lengths against settings and passes them to writeSizes as start
	 * and end.
	 */
	public static void writeOperation(Box result, CommonBordersAndPadding sizes, Operation element, LengthContext settings) {
		int start = element.left.getValue(settings);
		int end = element.right.getValue(settings);
		writeSizes(result, sizes, start, end, settings);
	}

	/**
	 * Adds to the base size a positive anchor times grow, or a zero or negative anchor times
	 * shrink, converted to int with mode 14; a null extent gives 0. For example, size 100, anchor
	 * 0.5 and grow 40 give 120, and anchor -0.25 with shrink 40 gives 90.
	 */
	public static int computeOffset(double anchor, Extent edge) {
		if (edge == null) {
			return 0;
		}

		int offset = edge.getSize();
		if (anchor > 0) {
			offset += TypeConverter.toInt(anchor * edge.getGrow(), 14);
		} else {
			offset += TypeConverter.toInt(anchor * edge.getShrink(), 14);
		}
		return offset;
	}

	/**
	 * Both extents share one anchor; a zero result is not written, so either key may stay unset.
	 */
	public static void writeThrowWhile(Box box, double anchor, Extent first, Extent second) {
		writeOffsetToken(box, AttributeKey.THROW, first, anchor);
		writeOffsetToken(box, AttributeKey.WHILE, second, anchor);
	}

	private static void writeOffsetToken(Box box, int key, Extent operand, double anchor) {
		int offset = computeOffset(anchor, operand);
		if (offset != 0) {
			box.setAttribute(key, TypeConverter.toValue(offset));
		}
	}

	public static void writeNoOp(Box entry, int state, int command) {
	}

	/**
	 * Both values are written unconditionally, so node must not be null.
	 */
	public static void writeForInt(Box result, FontDescriptor node) {
		result.setAttribute(AttributeKey.FOR, node.getSpec());
		result.setAttribute(AttributeKey.INT, TypeConverter.toValue(node.getSize()));
	}

	/**
	 * A null mods writes nothing. Each present modifier sets a true marker key beside its value
	 * key, so a false static value is still stored under STATIC with ELSE set. Native only sets
	 * its marker.
	 */
	public static void writeModifiers(Box node, Modifiers mods) {
		if (mods != null) {
			if (mods.hasVisibility()) {
				node.setAttribute(AttributeKey.CASE, TypeConverter.toValue(true));
				node.setAttribute(AttributeKey.PUBLIC, TypeConverter.toValue(mods.getVisibility()));
			}

			if (mods.hasReturnValue()) {
				node.setAttribute(AttributeKey.CHAR, TypeConverter.toValue(true));
				node.setAttribute(AttributeKey.RETURN, TypeConverter.toValue(mods.getReturnValue()));
			}

			if (mods.hasStatic()) {
				node.setAttribute(AttributeKey.ELSE, TypeConverter.toValue(true));
				node.setAttribute(AttributeKey.STATIC, TypeConverter.toValue(mods.isStatic()));
			}

			if (mods.isNative()) {
				node.setAttribute(AttributeKey.NATIVE, TypeConverter.toValue(true));
			}
		}
	}

	public static void writeSwitch(Box entry, Proxy sizeField) {
		if (sizeField != null) {
			entry.setAttribute(AttributeKey.SWITCH, sizeField);
		}
	}

	public static void writeTry(Box box, String name) {
		if (name != null && name.length() > 0) {
			box.setAttribute(AttributeKey.TRY, name);
		}
	}

	public static void writePackage(Box box, PackageName node) {
		if (node != null) {
			box.setAttribute(AttributeKey.PACKAGE, node);
		}
	}

	/**
	 * Keyword 95 writes nothing; any other keyword is stored as its number.
	 */
	public static void writeContinue(Box writer, PropertyValue def) {
		if (def != null && def.getKeyword() != 95) {
			writer.setAttribute(AttributeKey.CONTINUE, TypeConverter.toValue(def.getKeyword()));
		}
	}

	public static void writeStrictfp(Box box, PackageName node) {
		if (node != null) {
			box.setAttribute(AttributeKey.STRICTFP, node);
		}
	}

	/**
	 * The state is written unconditionally, even when zero, unlike writeAbstract.
	 */
	public static void writeVolatile(Box container, int state) {
		container.setAttribute(AttributeKey.VOLATILE, TypeConverter.toValue(state));
	}

	public static void writeInterface(Box container, int state) {
		container.setAttribute(AttributeKey.INTERFACE, TypeConverter.toValue(state));
	}

	/**
	 * Only keyword 149 triggers the write, and the stored value is that constant rather than
	 * anything else read from node.
	 */
	public static void writeProtected(Box entry, PropertyValue node) {
		if (node != null && node.getKeyword() == 149) {
			entry.setAttribute(AttributeKey.PROTECTED, TypeConverter.toValue(149));
		}
	}

	public static void writeTransient(Box entry, PropertyValue node) {
		if (node != null && node.getKeyword() == 149) {
			entry.setAttribute(AttributeKey.TRANSIENT, TypeConverter.toValue(149));
		}
	}

	public static void writeAbstract(Box writer, int state) {
		if (state != 0) {
			writer.setAttribute(AttributeKey.ABSTRACT, TypeConverter.toValue(state));
		}
	}
}
