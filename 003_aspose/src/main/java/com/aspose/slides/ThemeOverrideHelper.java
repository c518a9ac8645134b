/*
 * Loads and saves a presentation entity's override theme through package relationships. Loading
 * always clears the entity's current override theme first. Saving writes the theme and links it
 * from the given relationship collection only when the entity has its override theme enabled.
 */
package com.aspose.slides;

import com.aspose.slides.internal.packaging2.Part;
import com.aspose.slides.internal.packaging2.Relationship;
import com.aspose.slides.internal.packaging2.RelationshipCollection;
import com.aspose.slides.internal.packaging2.RelationshipTypes;

class ThemeOverrideHelper
{
	static void loadOverrideTheme(IOverrideThemeManager presEntity, ControlContext2 context)
	{
		presEntity.getOverrideTheme().clear();
		Relationship[] overrideThemeRels = context.getSlideContainer().getByType(RelationshipTypes.OVERRIDE_THEME);
		// Only the first override-theme relationship is read; when there is none, the override
		// theme stays cleared.
		if (overrideThemeRels.length > 0)
		{
			new OverrideThemeSerializer(overrideThemeRels[0].getTargetPart(), context.getContext()).loadOverrideTheme(presEntity);
		}
	}

	static void applyOverrideTheme(IOverrideThemeManager presEntity, RelationshipCollection root, ChartLoadContext context)
	{
		if (presEntity.isOverrideThemeEnabled())
		{
			// The theme is written before its handle is looked up in the context's theme handles
			// for the relationship.
			PptxSerializer.writeOverrideTheme(presEntity.getOverrideTheme(), context);
			root.addRelationshipTo(context.getThemeHandles().get_Item(presEntity.getOverrideTheme()));
		}
	}
}
