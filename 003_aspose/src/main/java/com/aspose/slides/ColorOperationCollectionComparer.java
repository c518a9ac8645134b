/*
 * Compares color operation collections item by item in order, and hashes them the same way,
 * passing each item to ColorOperationComparer.
 */
package com.aspose.slides;

class ColorOperationCollectionComparer
		extends ComparerBase<IColorOperationCollection, ColorOperationCollectionComparer> {
	public static final ColorOperationCollectionComparer INSTANCE = new ColorOperationCollectionComparer();

	@Override
	protected boolean areValuesEqual(IColorOperationCollection x, IColorOperationCollection y) {
		if (x.size() != y.size()) {
			return false;
		}
		for (int i = 0; i < x.size(); i++) {
			IColorOperation subX = x.get_Item(i);
			IColorOperation subY = y.get_Item(i);
			if (!ColorOperationComparer.INSTANCE.equals(subX, subY)) {
				return false;
			}
		}
		return true;
	}

	@Override
	protected int hashValue(IColorOperationCollection value) {
		// An empty collection hashes to 0. Otherwise each item folds in as last*486187739 plus its
		// hash, with int overflow wrapping; one item with hash h gives 17*486187739 + h.
		if (value.size() == 0)
			return 0;
		int last = 17;

		for (int i = 0; i < value.size(); i++) {
			last = last * 486187739 + ColorOperationComparer.INSTANCE.hashOfObject(value.get_Item(i));
		}
		return last;
	}

}
