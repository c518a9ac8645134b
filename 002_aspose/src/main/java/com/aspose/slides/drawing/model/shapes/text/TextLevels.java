package com.aspose.slides.drawing.model.shapes.text;

import com.aspose.slides.ms.System.ArrayBase;

/**
 Paragraph properties of the default level and of nine text levels. Each level inherits from 
 the previous one; the first level inherits from the default level.
 */

public class TextLevels {
	private LevelProperties defaultLevel;
	/**
	 * Nine levels, at indexes 0 to 8.
	 */
	private LevelProperties[] levels = new LevelProperties[9];
	
	/**
	 * Both the level objects and their property bags get a parent, so each of the two chains links
	 * level i to level i - 1.
	 */
	public TextLevels() {
		for (int i = 0; i < ArrayBase.wrap(levels).getLength(); i++) {
			levels[i] = new LevelProperties();
			levels[i].setLevel(i);

			if (i > 0) {
				levels[i].setParent(levels[i - 1]);
				levels[i].getProperties().setParent(levels[i - 1].getProperties());
			}
		}

		// Created after the loop. Level 0 is linked to it last, which ends both chains at the
		// default level.
		defaultLevel = new LevelProperties();
		levels[0].setParent(defaultLevel);
		levels[0].getProperties().setParent(defaultLevel.getProperties());
	}
	
	/**
	 Returns level with the given number
	 */
	public LevelProperties getLevel(int index) {
		// The index is zero-based, so getLevel(0) returns the same object as getLevel1. Values
		// outside 0 to 8 throw ArrayIndexOutOfBoundsException.
		return levels[index];
	}

	/**
	 Gets the default level
	 */
	public LevelProperties getDefaultLevel() {
		return defaultLevel;
	}

	/**
	 Level 1 paragraph properties
	 */
	public LevelProperties getLevel1() {
		return levels[0];
	}

	/**
	 Level 2 paragraph properties
	 */
	public LevelProperties getLevel2() {
		return levels[1];
	}

	/**
	 Level 3 paragraph properties
	 */
	public LevelProperties getLevel3() {
		return levels[2];
	}

	/**
	 Level 4 paragraph properties
	 */
	public LevelProperties getLevel4() {
		return levels[3];
	}

	/**
	 Level 5 paragraph properties
	 */
	public LevelProperties getLevel5() {
		return levels[4];
	}

	/**
	 Level 6 paragraph properties
	 */
	public LevelProperties getLevel6() {
		return levels[5];
	}

	/**
	 Level 7 paragraph properties
	 */
	public LevelProperties getLevel7() {
		return levels[6];
	}

	/**
	 Level 8 paragraph properties
	 */
	public LevelProperties getLevel8() {
		return levels[7];
	}

	/**
	 Level 9 paragraph properties
	 */
	public LevelProperties getLevel9() {
		return levels[8];
	}
}
