package com.aspose.slides;

import com.aspose.slides.ms.System.Int32Utils;
import com.aspose.slides.ms.System.StringUtils;

class CellColumnReference implements IReference {
	@Override
	public final String getName() {
		return name;
	}

	private String name;

	public final int getColumnIndex() {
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
	public final IReference resolveAgainst(CellAddress address) {
		// A relative index is an offset added to the address's column, and the result is always
		// absolute. Example: column 5 with offset -2 resolves to 3. Zero or below throws.
		int resolvedIndex = isAbsolute() ? getColumnIndex() : address.getColumn().getIndex() + getColumnIndex();
		if (resolvedIndex <= 0) {
			throw new CellInvalidFormulaException("Calculated column number of an absolute reference has invalid value.");
		}

		return new CellColumnReference(resolvedIndex, true, getName());
	}

	@Override
	public final CellAddress toCellReference(CellAddress address) {
		// A whole-column reference that contains the cell itself would be circular.
		if (getColumnIndex() == address.getColumn().getIndex()) {
			throw new CellCircularReferenceException("", address.toString());
		}
		return new CellAddress(address.getRow().getIndex(), getColumnIndex(), getName());
	}

	@Override
	public final boolean isSameColumnAs(CellAddress address) {
		return (getColumnIndex() == address.getColumn().getIndex());
	}

	public final boolean equalsReference(CellColumnReference other) {
		return StringUtils.areEqual(getName(), other.getName()) && (getColumnIndex() == other.getColumnIndex()) && (isAbsolute() == other.isAbsolute());
	}

	@Override
	public final String toFormulaString(CellAddress address) {
		// Absolute references give a "$X:$X" range; relative ones add the offset to the address
		// column first.
		if (isAbsolute()) {
			String columnLetters = CellAddressFormatter.indexToColumnLetters(getColumnIndex());
			return StringUtils.concat("$", columnLetters, ":$", columnLetters);
		}
		String columnLetters = CellAddressFormatter.indexToColumnLetters(getColumnIndex() + address.getColumn().getIndex());
		return StringUtils.concat(columnLetters, ":", columnLetters);
	}

	@Override
	public final FormulaValue accept(FormulaVisitor visitor) {
		return visitor.visit(this);
	}

	@Override
	public String toString() {
		// Absolute gives "C" plus the index. Relative gives "C[offset]", or just "C" for a zero
		// offset.
		String text = "C";

		if (isAbsolute()) {
			text = StringUtils.concatWithInt(text, getColumnIndex());
		} else {

			if (getColumnIndex() != 0) {
				text = StringUtils.concatTwo(text, StringUtils.concat("[", Int32Utils.toString(getColumnIndex()), "]"));
			}
		}
		return text;
	}

}
