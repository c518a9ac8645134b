/*
 * Builds a ShapeDefinition for an integer shape type on its first request and keeps it in a static
 * dictionary shared by every caller. The static block seeds a null entry for each ShapeType value.
 * getHandler treats null as not built, runs the factory the switch picks for the type, stores the
 * result under that type and returns what the dictionary then holds. Later calls for the same type
 * return the stored object without entering the switch. Types -1 and 5 are filled together and
 * share one instance, and nothing in the class removes or resets an entry.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;

class ShapeHandlerCache
{
	/// Collection of cached shape handlers
	private static Dictionary<Integer, ShapeDefinition> handlers = new Dictionary<Integer, ShapeDefinition>();

	/**
	 * Runs once, when the class is initialized and before any getHandler call can run, so every
	 * ShapeType key already exists when the first lookup happens.
	 */
	static
	{
		// getValues yields the ShapeType values as longs; each one is narrowed to int to match the
		// Integer keys that getHandler is called with.
		for (long type : (Iterable<Long>)com.aspose.slides.ms.System.Enum.getValues(com.aspose.slides.internal.conversion.TypeHelper.typeOf(ShapeType.class)))
		{
			// Storing null runs no factory here, so each type's factory runs only when getHandler
			// first asks for that type; a value outside ShapeType gets no seeded key from this
			// loop.
			handlers.addItem((int)type, null);
		}
	}

	/// Gets cached shape handler for given shape type.
	/// Type of the shape whose handler is required.
	/// Shape handler for given shape type. Handler is cached if it wasn't requested before.
	public static ShapeDefinition getHandler(int shapeType)
	{
		ShapeDefinition definition;
		// The key is the raw int the caller passes, with no conversion to ShapeType, so it must
		// match a seeded or switch-listed value exactly.
		definition = handlers.get_Item(shapeType);

		// A null value is read as not yet built. A factory that returns null leaves the key null,
		// so every later call for that type runs the factory again. If a factory throws, set_Item
		// is skipped, the key stays null, the exception leaves getHandler, and the next call
		// retries.
		if (definition == null)
		{

			// The labels cover -1 and every integer from 1 to 187, so values such as 0 or 188
			// reach default; the compiler rejects duplicate labels, so each type has exactly one
			// branch.
			switch (shapeType)
			{
				// The empty -1 label falls through into case 5. Trace: getHandler(-1) on an empty
				// cache builds the type 5 definition, stores it under 5, copies that reference to
				// -1 and returns it; a later getHandler(5) finds it non-null and returns the same
				// object without calling the factory again.
				case -1:
				case 5:
					// -1 shares the handler of shape type 5
					handlers.set_Item(5, ShapeDefinitionCase5.createDefinition());
					// Copying the reference from key 5, rather than calling the factory a second
					// time, is what gives the two keys one shared instance instead of two
					// separately built ones.
					handlers.set_Item(-1, handlers.get_Item(5));
					break;
				// From here on, every branch stores under shapeType rather than a fixed number, so
				// the stored key always equals the type requested and no other key is touched.
				case 1:
					handlers.set_Item(shapeType, DefaultLineStyleSetOne.createDefaults());
					break;
				case 2:
					handlers.set_Item(shapeType, DefaultLineStyleSetTwo.createDefaults());
					break;
				// Every break matters: without the one after case 3, getHandler(3) would fall into
				// case 4 and overwrite key 3 with the ShapeDefinitionCase4 result.
				case 3:
					handlers.set_Item(shapeType, ShapeDefinitionCase3.createDefinition());
					break;
				case 4:
					handlers.set_Item(shapeType, ShapeDefinitionCase4.createDefinition());
					break;
				// set_Item takes a ShapeDefinition, so whichever factory a case calls, whatever
				// its class or method name, must return ShapeDefinition or a subtype for this
				// class to compile; the same holds for every factory below.
				case 6:
					handlers.set_Item(shapeType, ShapeGeometryFactory.createGeometry());
					break;
				case 7:
					handlers.set_Item(shapeType, GeometryPresets.createPresetGeometry());
					break;
				case 8:
					handlers.set_Item(shapeType, ShapeDefinitionCase8.createDefinition());
					break;
				// The cached object is handed to every caller, so a change a caller makes to, say,
				// the type 9 definition is seen by every later getHandler(9) call for the life of
				// the class.
				case 9:
					handlers.set_Item(shapeType, PresetGeometryTwoAdj.createTwoAdjPreset());
					break;
				case 10:
					handlers.set_Item(shapeType, ShapeDefinitionCase10.createDefinition());
					break;
				case 11:
					handlers.set_Item(shapeType, PresetShapeTableThree.create());
					break;
				case 12:
					handlers.set_Item(shapeType, PresetShapeTableTwo.create());
					break;
				case 13:
					handlers.set_Item(shapeType, ShapeDefinitionCase13.createDefinition());
					break;
				// Type 14 calls a getDefinition method, as do types 87, 120 and 121; the method
				// name does not change caching, which depends only on the returned value being
				// non-null.
				case 14:
					handlers.set_Item(shapeType, PresetShapeGeometryDefinitions.getDefinition());
					break;
				case 15:
					handlers.set_Item(shapeType, PolygonGeometryFactory.createGeometry());
					break;
				case 16:
					handlers.set_Item(shapeType, ShapeDefinitionCase16.createDefinition());
					break;
				case 17:
					handlers.set_Item(shapeType, ShapeDefinitionCase17.createDefinition());
					break;
				case 18:
					handlers.set_Item(shapeType, ShapeDefinitionCase18.createDefinition());
					break;
				case 19:
					handlers.set_Item(shapeType, ShapeDefinitionCase19.createDefinition());
					break;
				case 20:
					handlers.set_Item(shapeType, ShapeDefinitionCase20.createDefinition());
					break;
				// Each ShapeDefinitionCaseN class is called from a single case in this switch, the
				// one for type N, so a change to one of them reaches only that type through this
				// cache.
				case 21:
					handlers.set_Item(shapeType, ShapeDefinitionCase21.createDefinition());
					break;
				case 22:
					handlers.set_Item(shapeType, ShapeDefinitionCase22.createDefinition());
					break;
				case 23:
					handlers.set_Item(shapeType, ShapeDefinitionCase23.createDefinition());
					break;
				case 24:
					handlers.set_Item(shapeType, ShapeDefinitionCase24.createDefinition());
					break;
				case 25:
					handlers.set_Item(shapeType, ShapeDefinitionCase25.createDefinition());
					break;
				// Types 26 through 33 use separate factory classes rather than numbered ones; the
				// cache never inspects what they return and only stores the reference under the
				// type.
				case 26:
					handlers.set_Item(shapeType, SingleAdjustWedgeGeometry.createGeometry());
					break;
				case 27:
					handlers.set_Item(shapeType, SingleAdjustArcGeometry.createGeometry());
					break;
				case 28:
					handlers.set_Item(shapeType, DualAdjustBentConnectorGeometry.createGeometry());
					break;
				case 29:
					handlers.set_Item(shapeType, DualAdjustCurvedConnectorGeometry.createGeometry());
					break;
				case 30:
					handlers.set_Item(shapeType, DualAdjCornerPresetGeometry.createGeometry());
					break;
				case 31:
					handlers.set_Item(shapeType, SingleAdjPresetGeometry.createGeometry());
					break;
				case 32:
					handlers.set_Item(shapeType, DualAdjMirrorPresetGeometry.createGeometry());
					break;
				case 33:
					handlers.set_Item(shapeType, DualAdjPresetGeometry.createGeometry());
					break;
				// Type 34 goes back to a numbered class; moving a type to another factory needs
				// only its own case line changed, since nothing else here refers to the factory.
				case 34:
					handlers.set_Item(shapeType, ShapeDefinitionCase34.createDefinition());
					break;
				case 35:
					handlers.set_Item(shapeType, TextRectGeometryDefinition.create());
					break;
				case 36:
					handlers.set_Item(shapeType, ShapeDefinitionCase36.createDefinition());
					break;
				case 37:
					handlers.set_Item(shapeType, ShapeDefinitionCase37.createDefinition());
					break;
				case 38:
					handlers.set_Item(shapeType, RoundRectGeometry.createGeometry());
					break;
				case 39:
					handlers.set_Item(shapeType, ShapeDefinitionCase39.createDefinition());
					break;
				case 40:
					handlers.set_Item(shapeType, ShapeDefinitionCase40.createDefinition());
					break;
				case 41:
					handlers.set_Item(shapeType, CharBytesTable.create());
					break;
				case 42:
					handlers.set_Item(shapeType, PieGeometryFactory.createGeometry());
					break;
				case 43:
					handlers.set_Item(shapeType, PresetGeometrySingleAdj.createSingleAdjPreset());
					break;
				case 44:
					handlers.set_Item(shapeType, ShapeDefinitionCase44.createDefinition());
					break;
				case 45:
					handlers.set_Item(shapeType, ShapeDefinitionCase45.createDefinition());
					break;
				case 46:
					handlers.set_Item(shapeType, ShapeDefinitionCase46.createDefinition());
					break;
				case 47:
					handlers.set_Item(shapeType, ShapeDefinitionCase47.createDefinition());
					break;
				case 48:
					handlers.set_Item(shapeType, ShapeDefinitionCase48.createDefinition());
					break;
				case 49:
					handlers.set_Item(shapeType, PresetGeometryTwoAdjWide.createTwoAdjWidePreset());
					break;
				case 50:
					handlers.set_Item(shapeType, ShapeDefinitionCase50.createDefinition());
					break;
				case 51:
					handlers.set_Item(shapeType, ShapeDefinitionCase51.createDefinition());
					break;
				case 52:
					handlers.set_Item(shapeType, ShapeDefinitionCase52.createDefinition());
					break;
				// Trace for type 53: the first call finds null, runs
				// ShapeDefinitionCase53.createDefinition, stores the result, breaks, and returns
				// it from the final lookup; the second call takes the cache-hit return and never
				// enters the switch.
				case 53:
					handlers.set_Item(shapeType, ShapeDefinitionCase53.createDefinition());
					break;
				case 54:
					handlers.set_Item(shapeType, ShapeDefinitionCase54.createDefinition());
					break;
				case 55:
					handlers.set_Item(shapeType, ShapeDefinitionCase55.createDefinition());
					break;
				case 56:
					handlers.set_Item(shapeType, ShapeDefinitionCase56.createDefinition());
					break;
				case 57:
					handlers.set_Item(shapeType, ShapeDefinitionCase57.createDefinition());
					break;
				case 58:
					handlers.set_Item(shapeType, ShapeDefinitionCase58.createDefinition());
					break;
				case 59:
					handlers.set_Item(shapeType, ShapeDefinitionCase59.createDefinition());
					break;
				case 60:
					handlers.set_Item(shapeType, ShapeDefinitionCase60.createDefinition());
					break;
				case 61:
					handlers.set_Item(shapeType, ShapeDefinitionCase61.createDefinition());
					break;
				case 62:
					handlers.set_Item(shapeType, ShapeDefinitionCase62.createDefinition());
					break;
				// Types 63 and 108 use FourAdjustPresetWithPathGeometry and
				// FourAdjustPresetGeometry respectively; they are distinct keys with distinct
				// factories, so their cached objects are not shared the way those of -1 and 5 are.
				case 63:
					handlers.set_Item(shapeType, FourAdjustPresetWithPathGeometry.createGeometry());
					break;
				case 64:
					handlers.set_Item(shapeType, ShapeDefinitionCase64.createDefinition());
					break;
				case 65:
					handlers.set_Item(shapeType, ShapeDefinitionCase65.createDefinition());
					break;
				case 66:
					handlers.set_Item(shapeType, ShapeDefinitionCase66.createDefinition());
					break;
				case 67:
					handlers.set_Item(shapeType, ShapeDefinitionCase67.createDefinition());
					break;
				case 68:
					handlers.set_Item(shapeType, ShapeDefinitionCase68.createDefinition());
					break;
				case 69:
					handlers.set_Item(shapeType, ShapeDefinitionCase69.createDefinition());
					break;
				case 70:
					handlers.set_Item(shapeType, ShapeDefinitionCase70.createDefinition());
					break;
				case 71:
					handlers.set_Item(shapeType, ShapeDefinitionCase71.createDefinition());
					break;
				// Each factory class used for types 72 through 78 appears in one case only, so its
				// result is cached under that single type.
				case 72:
					handlers.set_Item(shapeType, PresetShapeGeometryB.createGeometry());
					break;
				case 73:
					handlers.set_Item(shapeType, ShapeOneAdjustA.createDefinition());
					break;
				case 74:
					handlers.set_Item(shapeType, PresetGeometryDefinitionsB.createGeometry());
					break;
				case 75:
					handlers.set_Item(shapeType, ShapeDefinitionCase75.createDefinition());
					break;
				case 76:
					handlers.set_Item(shapeType, PresetShapeTableOne.create());
					break;
				case 77:
					handlers.set_Item(shapeType, PresetShapeGeometryA.createGeometry());
					break;
				case 78:
					handlers.set_Item(shapeType, PresetShapeDefinitions.create());
					break;
				case 79:
					handlers.set_Item(shapeType, ShapeDefinitionCase79.createDefinition());
					break;
				case 80:
					handlers.set_Item(shapeType, PresetGeometryData.createPresetGeometry());
					break;
				case 81:
					handlers.set_Item(shapeType, ShapePresetData.createPresets());
					break;
				case 82:
					handlers.set_Item(shapeType, ShapeDefinitionCase82.createDefinition());
					break;
				case 83:
					handlers.set_Item(shapeType, ShapeDefinitionCase83.createDefinition());
					break;
				case 84:
					handlers.set_Item(shapeType, PresetGeometryFactory2.createPresetGeometry());
					break;
				case 85:
					handlers.set_Item(shapeType, PresetGeometryFactory3.createGeometry());
					break;
				case 86:
					handlers.set_Item(shapeType, ShapePresetFactory.createShapeDefinition());
					break;
				case 87:
					handlers.set_Item(shapeType, AdjustableShapeGeometryDefinitions.getDefinition());
					break;
				case 88:
					handlers.set_Item(shapeType, ArcGeometry.createGeometry());
					break;
				case 89:
					handlers.set_Item(shapeType, ArcPresetGeometry.createGeometry());
					break;
				case 90:
					handlers.set_Item(shapeType, ShapeDefinitionCase90.createDefinition());
					break;
				case 91:
					handlers.set_Item(shapeType, ArrowShapeGeometry.createGeometry());
					break;
				// Case labels are matched by value, so the order of these cases has no effect on
				// which branch runs; only the label and its break decide that.
				case 92:
					handlers.set_Item(shapeType, ShapeDefinitionCase92.createDefinition());
					break;
				case 93:
					handlers.set_Item(shapeType, CurvedArrowGeometry.createGeometry());
					break;
				case 94:
					handlers.set_Item(shapeType, ShapeDefinitionCase94.createDefinition());
					break;
				case 95:
					handlers.set_Item(shapeType, ShapeDefinitionCase95.createDefinition());
					break;
				case 96:
					handlers.set_Item(shapeType, ShapeDefinitionCase96.createDefinition());
					break;
				case 97:
					handlers.set_Item(shapeType, ShapeDefinitionCase97.createDefinition());
					break;
				case 98:
					handlers.set_Item(shapeType, ShapeDefinitionCase98.createDefinition());
					break;
				case 99:
					handlers.set_Item(shapeType, ShapeDefinitionCase99.createDefinition());
					break;
				case 100:
					handlers.set_Item(shapeType, ThreeAdjustPresetGeometry.createGeometry());
					break;
				case 101:
					handlers.set_Item(shapeType, ShapeNoAdjustA.createDefinition());
					break;
				// Types 101 through 104 take definitions from four different classes, so they are
				// four separate entries with no aliasing between them.
				case 102:
					handlers.set_Item(shapeType, ShapeOneAdjustB.createDefinition());
					break;
				case 103:
					handlers.set_Item(shapeType, ShapeTwoAdjust.createDefinition());
					break;
				case 104:
					handlers.set_Item(shapeType, ShapeThreeAdjust.createDefinition());
					break;
				case 105:
					handlers.set_Item(shapeType, ShapeDefinitionCase105.createDefinition());
					break;
				case 106:
					handlers.set_Item(shapeType, ShapeDefinitionCase106.createDefinition());
					break;
				case 107:
					handlers.set_Item(shapeType, ShapeDefinitionCase107.createDefinition());
					break;
				case 108:
					handlers.set_Item(shapeType, FourAdjustPresetGeometry.createGeometry());
					break;
				case 109:
					handlers.set_Item(shapeType, HuffmanCoder.create());
					break;
				case 110:
					handlers.set_Item(shapeType, PresetGeometryDefinitionsA.createGeometry());
					break;
				case 111:
					handlers.set_Item(shapeType, Gb18030DecodeTable.create());
					break;
				case 112:
					handlers.set_Item(shapeType, ShapeDefinitionCase112.createDefinition());
					break;
				case 113:
					handlers.set_Item(shapeType, ShapeDefinitionCase113.createDefinition());
					break;
				case 114:
					handlers.set_Item(shapeType, BitState.create());
					break;
				case 115:
					handlers.set_Item(shapeType, ThreeStepConnectorGeometry.createGeometry());
					break;
				case 116:
					handlers.set_Item(shapeType, ShapeDefinitionFactory.createShapeDefinition());
					break;
				case 117:
					handlers.set_Item(shapeType, ShapeDefinitionCase117.createDefinition());
					break;
				case 118:
					handlers.set_Item(shapeType, ShapeDefinitionCase118.createDefinition());
					break;
				case 119:
					handlers.set_Item(shapeType, ShapeDefinitionCase119.createDefinition());
					break;
				case 120:
					handlers.set_Item(shapeType, PresetShapeDefinitions2.getDefinition());
					break;
				case 121:
					handlers.set_Item(shapeType, PresetShapeDefinitionsPartial.getDefinition());
					break;
				case 122:
					handlers.set_Item(shapeType, ShapeDefinitionCase122.createDefinition());
					break;
				case 123:
					handlers.set_Item(shapeType, ShapeDefinitionCase123.createDefinition());
					break;
				case 124:
					handlers.set_Item(shapeType, ShapeDefinitionCase124.createDefinition());
					break;
				case 125:
					handlers.set_Item(shapeType, ShapeDefinitionCase125.createDefinition());
					break;
				case 126:
					handlers.set_Item(shapeType, ShapeDefinitionCase126.createDefinition());
					break;
				case 127:
					handlers.set_Item(shapeType, ShapeDefinitionCase127.createDefinition());
					break;
				case 128:
					handlers.set_Item(shapeType, ShapeDefinitionCase128.createDefinition());
					break;
				case 129:
					handlers.set_Item(shapeType, ShapeDefinitionCase129.createDefinition());
					break;
				case 130:
					handlers.set_Item(shapeType, ShapeDefinitionCase130.createDefinition());
					break;
				case 131:
					handlers.set_Item(shapeType, ShapeDefinitionCase131.createDefinition());
					break;
				case 132:
					handlers.set_Item(shapeType, ShapeDefinitionCase132.createDefinition());
					break;
				// ShapePresetGeometry1 to 9 are spread over types 133 to 159, each used once, for
				// example ShapePresetGeometry4 for 133 and ShapePresetGeometry1 for 159, so their
				// numbers do not follow the type numbers.
				case 133:
					handlers.set_Item(shapeType, ShapePresetGeometry4.createPresetGeometry());
					break;
				case 134:
					handlers.set_Item(shapeType, ShapePresetGeometry9.createPresetGeometry());
					break;
				case 135:
					handlers.set_Item(shapeType, ShapeDefinitionCase135.createDefinition());
					break;
				case 136:
					handlers.set_Item(shapeType, ShapeDefinitionCase136.createDefinition());
					break;
				case 137:
					handlers.set_Item(shapeType, ShapePresetGeometry7.createPresetGeometry());
					break;
				case 138:
					handlers.set_Item(shapeType, ShapeDefinitionCase138.createDefinition());
					break;
				case 139:
					handlers.set_Item(shapeType, ShapeDefinitionCase139.createDefinition());
					break;
				case 140:
					handlers.set_Item(shapeType, ShapeDefinitionCase140.createDefinition());
					break;
				case 141:
					handlers.set_Item(shapeType, ShapeDefinitionCase141.createDefinition());
					break;
				case 142:
					handlers.set_Item(shapeType, ShapeDefinitionCase142.createDefinition());
					break;
				case 143:
					handlers.set_Item(shapeType, ShapePresetGeometry3.createPresetGeometry());
					break;
				case 144:
					handlers.set_Item(shapeType, ShapeDefinitionCase144.createDefinition());
					break;
				case 145:
					handlers.set_Item(shapeType, ShapeDefinitionCase145.createDefinition());
					break;
				case 146:
					handlers.set_Item(shapeType, ShapeDefinitionCase146.createDefinition());
					break;
				case 147:
					handlers.set_Item(shapeType, ShapeDefinitionCase147.createDefinition());
					break;
				case 148:
					handlers.set_Item(shapeType, ShapePresetGeometry2.createPresetGeometry());
					break;
				case 149:
					handlers.set_Item(shapeType, ShapeDefinitionCase149.createDefinition());
					break;
				case 150:
					handlers.set_Item(shapeType, ShapePresetGeometry8.createPresetGeometry());
					break;
				case 151:
					handlers.set_Item(shapeType, ShapeDefinitionCase151.createDefinition());
					break;
				case 152:
					handlers.set_Item(shapeType, ShapeDefinitionCase152.createDefinition());
					break;
				case 153:
					handlers.set_Item(shapeType, ShapeDefinitionCase153.createDefinition());
					break;
				case 154:
					handlers.set_Item(shapeType, ShapeDefinitionCase154.createDefinition());
					break;
				case 155:
					handlers.set_Item(shapeType, ShapeDefinitionCase155.createDefinition());
					break;
				case 156:
					handlers.set_Item(shapeType, ShapeDefinitionCase156.createDefinition());
					break;
				case 157:
					handlers.set_Item(shapeType, ShapePresetGeometry6.createPresetGeometry());
					break;
				case 158:
					handlers.set_Item(shapeType, ShapePresetGeometry5.createPresetGeometry());
					break;
				case 159:
					handlers.set_Item(shapeType, ShapePresetGeometry1.createPresetGeometry());
					break;
				case 160:
					handlers.set_Item(shapeType, ShapeDefinitionCase160.createDefinition());
					break;
				case 161:
					handlers.set_Item(shapeType, ShapeDefaults.createDefaults());
					break;
				// Type 162 calls createDefaultLayout rather than createDefinition on its numbered
				// class, so renaming that method means editing this branch alone.
				case 162:
					handlers.set_Item(shapeType, ShapeDefinitionCase162.createDefaultLayout());
					break;
				case 163:
					handlers.set_Item(shapeType, ChartTemplates.createChartTemplates());
					break;
				case 164:
					handlers.set_Item(shapeType, ShapeDefinitionCase164.createDefinition());
					break;
				case 165:
					handlers.set_Item(shapeType, ShapeNoAdjustB.createDefinition());
					break;
				case 166:
					handlers.set_Item(shapeType, ShapeDefinitionCase166.createDefinition());
					break;
				case 167:
					handlers.set_Item(shapeType, ExtendedPresetTables.create());
					break;
				case 168:
					handlers.set_Item(shapeType, ShapeDefinitionCase168.createDefinition());
					break;
				case 169:
					handlers.set_Item(shapeType, ChartTemplates2.create());
					break;
				case 170:
					handlers.set_Item(shapeType, PresetTables.create());
					break;
				case 171:
					handlers.set_Item(shapeType, DefaultTables.create());
					break;
				case 172:
					handlers.set_Item(shapeType, ArcGeometryDefinition.create());
					break;
				case 173:
					handlers.set_Item(shapeType, PresetShapeDefinitions3.buildDefinitions());
					break;
				// Types 173, 175 and 179 call build methods; like the create and get methods
				// elsewhere, each runs only when the key is still null.
				case 174:
					handlers.set_Item(shapeType, ShapeDefinitionCase174.createDefinition());
					break;
				case 175:
					handlers.set_Item(shapeType, PresetGeometryGuides.buildDefaultGuides());
					break;
				case 176:
					handlers.set_Item(shapeType, ShapeDefinitionCase176.createDefinition());
					break;
				case 177:
					handlers.set_Item(shapeType, ShapeDefinitionCase177.createDefinition());
					break;
				case 178:
					handlers.set_Item(shapeType, ShapeDefinitionCase178.createDefinition());
					break;
				case 179:
					handlers.set_Item(shapeType, PresetGeometryFactory.buildPresetGeometry());
					break;
				case 180:
					handlers.set_Item(shapeType, ShapeDefinitionCase180.createDefinition());
					break;
				case 181:
					handlers.set_Item(shapeType, ShapeDefinitionCase181.createDefinition());
					break;
				case 182:
					handlers.set_Item(shapeType, SimpleShapePresetFactory.createSimpleShapeDefinition());
					break;
				case 183:
					handlers.set_Item(shapeType, ComplexPresetGeometry.createGeometry());
					break;
				case 184:
					handlers.set_Item(shapeType, ShapeDefinitionCase184.createDefinition());
					break;
				case 185:
					handlers.set_Item(shapeType, PresetGeometryPlain.createGeometry());
					break;
				case 186:
					handlers.set_Item(shapeType, PresetGeometryBevel.createGeometry());
					break;
				case 187:
					handlers.set_Item(shapeType, ShapeDefinitionCase187.createDefinition());
					break;
				// An unlisted type gets no exception and no stored value: control goes on to the
				// final lookup, so a type such as 0 gets whatever the dictionary holds for it.
				default:
					break;
			}
			// Returning the dictionary value rather than a local is what lets the -1 branch return
			// the object stored under 5. For a type seeded by the static block that reaches
			// default, this is the null placeholder, so callers can get null.
			return handlers.get_Item(shapeType);
		}
		// Cache hit: no factory runs, and the caller gets the same object the first successful
		// call stored.
		return definition;
	}

}
