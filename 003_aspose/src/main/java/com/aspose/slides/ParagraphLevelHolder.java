/*
 * Keeps one style level list, built from the level index given to the constructor, with the first
 * level's bullet index set to zero. Callers can shift level formatting up one level with
 * propagateLevels and read the list back with getLevels.
 */
package com.aspose.slides;

import com.aspose.slides.ms.System.Nullable;

final class ParagraphLevelHolder {
    ParagraphLevelHolder(int resIdx, ColorMapOwner cmo) {
        ownerCmo = cmo;
        tabLevel = resIdx;

        levelList = new com.aspose.slides.internal.encryption.StyleLevelList();

        levelList.initialize(tabLevel, false);

        if (levelList.getLevels().size() > 0) {
            levelList.getLevels().get_Item(0).getCharacterProperties().setBulletIndex(new Nullable<Byte>((byte)0));
        }
    }

    final void propagateLevels() {
        // The loop runs from high to low so that each level gets its neighbour's value before that
        // neighbour is overwritten. Levels A,B,C,D,E become A,A,B,C,D, and a pair is skipped when
        // either side is null.
        for (int i = 4; i > 0; i--) {
            if (levelList.getLevels().get_Item(i) != null && levelList.getLevels().get_Item(i - 1) != null) {
                levelList.getLevels().get_Item(i).copyFrom(levelList.getLevels().get_Item(i - 1));
            }
        }
    }

    final com.aspose.slides.internal.encryption.StyleLevelList getLevels() {
        return levelList;
    }

    private int tabLevel;
    private ColorMapOwner ownerCmo;
    private com.aspose.slides.internal.encryption.StyleLevelList levelList;
}
