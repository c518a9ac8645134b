/*
 * Models a whole-column reference in a formula, with an optional sheet name and an absolute or
 * relative column index. offsetBy turns a relative index into an absolute one against a given
 * cell. The other methods resolve, compare and print the reference as A1 or R1C1-style text.
 */
package com.aspose.slides;

import com.aspose.slides.ms.System.Int32Utils;
import com.aspose.slides.ms.System.StringUtils;

class CellColumnReference implements IReference {
	@Override
	public final String getSheetName() {
		return name;
	}

	/**
	 * Null when the two-argument constructor is used, since only the three-argument form sets it.
	 */
	private String name;

	public final int getIndex() {
		return columnIndex;
	}

	private final int columnIndex;

	@Override
	public final boolean isAbsolute() {
		return absolute;
	}

	private final boolean absolute;

	public CellColumnReference(int columnIndex, boolean absolute) {
		this.columnIndex = columnIndex;
		this.absolute = absolute;
	}

	public CellColumnReference(int columnIndex, boolean absolute, String name) {
		this(columnIndex, absolute);
		this.name = name;
	}

	@Override
	public final IReference offsetBy(CellReference address) {
		// A relative index is an offset from the given cell's column: offset 2 at column 5 gives
		// 7. An absolute index is kept as is, and the returned reference is always absolute.
		int resolvedIndex = isAbsolute() ? getIndex() : address.getColumn().getIndex() + getIndex();
		// Any sum at or below zero throws, such as offset -5 at column 5.
		if (resolvedIndex <= 0) {
			throw new CellInvalidFormulaException("Calculated column number of an absolute reference has invalid value.");
		}

		return new CellColumnReference(resolvedIndex, true, getSheetName());
	}

	@Override
	public final CellReference resolveAddress(CellReference address) {
		// Throws when this column is the given cell's own column. Otherwise it keeps that cell's
		// row and uses this column's index.
		if (getIndex() == address.getColumn().getIndex()) {
			throw new CellCircularReferenceException("", address.toString());
		}
		return new CellReference(address.getRow().getIndex(), getIndex(), getSheetName());
	}

	@Override
	public final boolean dependsOn(CellReference address) {
		return (getIndex() == address.getColumn().getIndex());
	}

	public final boolean equalsReference(CellColumnReference other) {
		return StringUtils.areEqual(getSheetName(), other.getSheetName()) && (getIndex() == other.getIndex()) && (isAbsolute() == other.isAbsolute());
	}

	@Override
	public final String toA1Reference(CellReference address) {
		if (isAbsolute()) {
			String columnLetters = CellAddressFormatter.indexToColumnLetters(getIndex());
			return StringUtils.concat("$", columnLetters, ":$", columnLetters);
		}
		String columnLetters = CellAddressFormatter.indexToColumnLetters(getIndex() + address.getColumn().getIndex());
		return StringUtils.concat(columnLetters, ":", columnLetters);
	}

	@Override
	public final FormulaBody accept(ReferenceVisitor visitor) {
		return visitor.visitColumn(this);
	}

	@Override
	public String toString() {
		// Absolute 3 gives C3, relative -2 gives C[-2], and relative 0 stays just C.
		String text = "C";

		if (isAbsolute()) {
			text = StringUtils.concatWithInt(text, getIndex());
		} else {

			if (getIndex() != 0) {
				text = StringUtils.concatTwo(text, StringUtils.concat("[", Int32Utils.toString(getIndex()), "]"));
			}
		}
		return text;
	}

}
