package com.aspose.slides;

import com.aspose.slides.ms.System.StringExtensions;

class OdpCurrentStyleContext {
	/**
	 * Null and empty names all map to the shared EMPTY instance, whose size is 0. Callers can
	 * therefore compare the result with defaultContext() by reference.
	 */
	public static OdpCurrentStyleContext create(String name, int positionNumberParent) {
		if (StringExtensions.isNullOrEmpty(name))
			return OdpCurrentStyleContext.defaultContext();
		else
			return new OdpCurrentStyleContext(name, positionNumberParent);
	}

	private static final OdpCurrentStyleContext EMPTY = new OdpCurrentStyleContext(null, 0);

	protected OdpCurrentStyleContext(String name, int indexPosition) {
		this.name = name;
		this.size = indexPosition;
	}

	private final int size;
	public final int getOutlineLevel() {
		return this.size;
	}

	private final String name;
	public final String getStyleId() {
		return this.name;
	}

	public static OdpCurrentStyleContext defaultContext() {
		return EMPTY;
	}

}
