/*
 * Maps a shape type number to a newly built preset shape for a given shape context, through one
 * static switch. Each call constructs a fresh instance, so two calls with the same number never
 * hand back the same object or the same adjust values. The instance is returned with no adjust
 * values filled yet; PresetShapeBase.getAdjustValues creates them and fills in the preset's
 * defaults on its first call. Any number without a case, including zero, negatives and anything
 * above 187, falls to the default branch and throws ArgumentOutOfRangeException.
 */
package com.aspose.slides.presetgeometry;

import com.aspose.slides.runtime.system.ArgumentOutOfRangeException;

/**
 * Builds the preset shape of a shape type number (the codes of {@link AutoShapeType}) for a shape
 * context. Each preset class reports its number through getTypeId; this table is that mapping
 * read the other way.
 */
public final class PresetShapeFactory {
    /**
     * Private and empty so that no instance can be made; create is static and the factory keeps no
     * state between calls.
     */
    private PresetShapeFactory() {
    }

    /**
     * Returns a new preset shape of the given type in the given context, with its default adjust
     * values. A type number without a preset class throws ArgumentOutOfRangeException.
     */
    public static PresetShapeBase create(int shapeType, ShapeContext context) {
        // The switch is the whole lookup: the matching case constructs its class with the given
        // context and returns at once, so no case falls through into the next. Within 1 to 187 the
        // numbers 7, 11, 13, 37, 48, 49, 74, 80, 81, 96, 108, 120, 123, 128, 161, 169 and 171 have
        // no case and throw.
        switch (shapeType) {
            case 1:
                return new FlatPathShape(context);
            case 2:
                return new OpenPathShape(context);
            // TriangleGeometry2 here and TriangleGeometry under 148 are separate classes bound to
            // separate numbers, so swapping the two lines changes both shapes.
            case 3:
                return new TriangleGeometry2(context);
            case 4:
                return new SmileyPreset(context);
            case 5:
                return new PlainGeometry2(context);
            case 6:
                return new Parallelogram(context);
            // The number 7 has no case, so create(7, context) reaches the default branch and
            // throws instead of building a shape.
            case 8:
                return new OctagonGeometry(context);
            case 9:
                return new ChevronShape(context);
            case 10:
                return new GuidedShapeHV(context);
            // 11 is skipped between 10 and 12, and 13 between 12 and 14; both throw.
            case 12:
                return new FlipHandleShape(context);
            case 14:
                return new Gear6(context);
            case 15:
                return new PresetGeometry15(context);
            case 16:
                return new PresetShape16(context);
            case 17:
                return new PresetShape17(context);
            case 18:
                return new PresetShape18(context);
            case 19:
                return new PresetShape19(context);
            case 20:
                return new PresetShape20(context);
            case 21:
                return new PresetGeometry21(context);
            case 22:
                return new PresetGeometry22(context);
            // Class names do not follow the numbers: 21 and 22 build PresetGeometry21 and
            // PresetGeometry22, but 23 builds PresetGeometry232, so check the case label rather
            // than inferring a number from a name.
            case 23:
                return new PresetGeometry232(context);
            case 24:
                return new PresetGeometry24(context);
            case 25:
                return new PresetGeometry25(context);
            case 26:
                return new OneAdjustRingGeometry(context);
            case 27:
                return new SingleAdjustGeometry(context);
            case 28:
                return new TwoAdjustBandGeometry(context);
            case 29:
                return new TwoAdjustArcGeometry(context);
            // RingGeometry2 here and RingGeometry under 158 are different classes; the suffix does
            // not tell which number a class serves.
            case 30:
                return new RingGeometry2(context);
            case 31:
                return new TrapezoidGeometry2(context);
            case 32:
                return new ChevronGeometry(context);
            case 33:
                return new DoubleArrowGeometry(context);
            case 34:
                return new ArcGeometry(context);
            case 35:
                return new PlainShape(context);
            case 36:
                return new Teardrop(context);
            // 37 has no case, so asking for it throws rather than returning the shape of a
            // neighbouring number.
            case 38:
                return new SingleAdjustShape(context);
            case 39:
                return new BevelShape2(context);
            case 40:
                return new BlockArcShape(context);
            case 41:
                return new ThreeAdjustGeometry2(context);
            case 42:
                return new PresetGeometry42(context);
            case 43:
                return new FrameShape(context);
            case 44:
                return new ChordPreset(context);
            case 45:
                return new TwoAdjustPreset(context);
            case 46:
                return new DualAdjustGeometry(context);
            case 47:
                return new PresetGeometry47(context);
            // Both 48 and 49 are skipped; the sequence resumes at 50.
            case 50:
                return new ThreeAdjustAltGeometry(context);
            case 51:
                return new TwoAdjustShape2(context);
            case 52:
                return new DoubleAdjustShape(context);
            case 53:
                return new TripleAdjustShapeB(context);
            case 54:
                return new TripleAdjustShapeA(context);
            case 55:
                return new ThreeAdjustGeometry3(context);
            case 56:
                return new FourAdjustPreset(context);
            case 57:
                return new TrapezoidPreset(context);
            case 58:
                return new QuadAdjustGeometryA(context);
            case 59:
                return new PresetGeometry59(context);
            case 60:
                return new FourAdjustShape2(context);
            case 61:
                return new QuadAdjustGeometryB(context);
            case 62:
                return new FourAdjustGeometry3(context);
            case 63:
                return new FourAdjustGeometry(context);
            case 64:
                return new FiveAdjustShape2(context);
            case 65:
                return new FiveAdjustPresetGeometry(context);
            case 66:
                return new FiveAdjustShape(context);
            case 67:
                return new FiveAdjustShapePreset(context);
            case 68:
                return new ThreeAdjustShapeGeometryC(context);
            case 69:
                return new ThreeAdjustShapeGeometryB(context);
            case 70:
                return new ThreeAdjustShapeGeometryD(context);
            case 71:
                return new ThreeAdjustShapeGeometryA(context);
            case 72:
                return new DualAdjustShape(context);
            case 73:
                return new PieGeometry(context);
            // 74 is skipped, so a caller stepping through numbers from 73 upward meets an
            // exception before reaching 75.
            case 75:
                return new StarShapeGeometry(context);
            case 76:
                return new TripleSegmentShape(context);
            case 77:
                return new Can2(context);
            case 78:
                return new BevelShape(context);
            case 79:
                return new CalloutGeometry(context);
            // 80 and 81 have no case; CanShapeGeometry here is a different class from Can2 under
            // 77 and CanShape under 165.
            case 82:
                return new CanShapeGeometry(context);
            case 83:
                return new WideOneAdjustGeometry(context);
            case 84:
                return new CornerTabGeometry(context);
            case 85:
                return new TwoHandleShape(context);
            case 86:
                return new ChordGeometry(context);
            case 87:
                return new Chord(context);
            case 88:
                return new TwoAdjustPresetGeometry(context);
            case 89:
                return new TwoAdjustShape(context);
            case 90:
                return new OneAdjustPreset(context);
            case 91:
                return new PiePreset(context);
            case 92:
                return new TwoAdjustArcPreset(context);
            case 93:
                return new StarPreset(context);
            case 94:
                return new OneAdjustWedgeGeometry(context);
            case 95:
                return new OneAdjustArcGeometry(context);
            // 96 has no case; it throws like every other gap.
            case 97:
                return new PlainGeometry(context);
            case 98:
                return new OneAdjustGeometry(context);
            case 99:
                return new TwoAdjustGeometry(context);
            case 100:
                return new ThreeAdjustGeometry(context);
            case 101:
                return new CloudGeometry(context);
            case 102:
                return new RibbonGeometry(context);
            case 103:
                return new DoubleRibbonGeometry(context);
            case 104:
                return new TripleRibbonGeometry(context);
            case 105:
                return new FourAdjustShapeGeometry(context);
            case 106:
                return new SixAdjustShapeGeometry(context);
            case 107:
                return new EightAdjustShapeGeometry(context);
            // 108 is skipped between 107 and 109.
            case 109:
                return new Pentagon(context);
            case 110:
                return new OctoAdjustShape(context);
            case 111:
                return new FourAdjustGeometry2(context);
            case 112:
                return new SixAdjustAltGeometry(context);
            case 113:
                return new EightAdjustGeometry(context);
            case 114:
                return new FourAdjustShape(context);
            case 115:
                return new SixAdjustGeometry(context);
            case 116:
                return new EightAdjustShape(context);
            case 117:
                return new PresetGeometry117(context);
            case 118:
                return new PresetGeometry118(context);
            case 119:
                return new PresetGeometry119(context);
            // 120 has no case; PresetGeometry, the class with no suffix, is bound to 121.
            case 121:
                return new PresetGeometry(context);
            case 122:
                return new ArcPreset(context);
            // 123 is skipped, so only 122 and 124 around it build shapes.
            case 124:
                return new TripleAdjustAltShape(context);
            case 125:
                return new TripleAdjustShape(context);
            case 126:
                return new ThreeAdjustShapePreset(context);
            case 127:
                return new SingleAdjustShape2(context);
            // 128 has no case; the next shape is PresetGeometry129, whose suffix does match its
            // number.
            case 129:
                return new PresetGeometry129(context);
            case 130:
                return new PresetGeometry130(context);
            case 131:
                return new PieGeometry2(context);
            case 132:
                return new SimpleBoxGeometry(context);
            case 133:
                return new DiamondGeometry(context);
            case 134:
                return new PentagonGeometry(context);
            case 135:
                return new FrameSquareGeometry(context);
            case 136:
                return new CheckerboardGeometry(context);
            case 137:
                return new StarGeometry(context);
            case 138:
                return new ComplexStarGeometry(context);
            case 139:
                return new MoonGeometry(context);
            case 140:
                return new HexagonGeometry(context);
            case 141:
                return new CornerFrameGeometry(context);
            case 142:
                return new NotchedBlockGeometry(context);
            case 143:
                return new CircleGeometry(context);
            case 144:
                return new BracketGeometry(context);
            case 145:
                return new BlockArcGeometry(context);
            case 146:
                return new FlowChartGeometry(context);
            case 147:
                return new QuadrantGridGeometry(context);
            case 148:
                return new TriangleGeometry(context);
            case 149:
                return new LightningGeometry(context);
            // Parallelogram under 6 and ParallelogramGeometry here are distinct classes with
            // distinct numbers.
            case 150:
                return new ParallelogramGeometry(context);
            case 151:
                return new SmallWedgeGeometry(context);
            case 152:
                return new FoldedCornerGeometry2(context);
            case 153:
                return new ArrowBlockGeometry(context);
            case 154:
                return new PieQuadrantGeometry(context);
            case 155:
                return new StepsGeometry(context);
            case 156:
                return new SplitArrowGeometry(context);
            case 157:
                return new ArrowGeometry(context);
            case 158:
                return new RingGeometry(context);
            case 159:
                return new CurvedRibbonGeometry(context);
            case 160:
                return new TrapezoidGeometry(context);
            // 161 is skipped between 160 and 162.
            case 162:
                return new MultiPathGeometry(context);
            case 163:
                return new DoubleFrameGeometry(context);
            case 164:
                return new PresetGeometry164(context);
            case 165:
                return new CanShape(context);
            case 166:
                return new WedgeGeometry(context);
            case 167:
                return new CubeShape(context);
            case 168:
                return new PresetGeometryBuilder(context);
            // 169 has no case, and 171 is skipped again right after this one, so 170 stands alone
            // between two gaps.
            case 170:
                return new MultiPathShapeGeometry(context);
            case 172:
                return new PresetShapeNoAdjust(context);
            case 173:
                return new AdjustableShapeGeometry173(context);
            case 174:
                return new AdjustableShapeGeometry174(context);
            case 175:
                return new GearGeometry(context);
            case 176:
                return new GridShape(context);
            case 177:
                return new OneAdjustShape(context);
            case 178:
                return new OneAdjustGridShape(context);
            case 179:
                return new ThreeAdjustShape(context);
            case 180:
                return new TwoAdjustShape3(context);
            case 181:
                return new ThreeAdjustGridShape(context);
            case 182:
                return new FoldedCornerGeometry(context);
            case 183:
                return new SpiralGeometry(context);
            case 184:
                return new StrokeGeometry(context);
            case 185:
                return new GridPresetC(context);
            // A new preset needs a case with an unused number; a repeated case label would not
            // compile, so each number can map to at most one class.
            case 186:
                return new GridPresetB(context);
            case 187:
                return new GridPresetA(context);
            // Reached by every number without a case above, including 0, negatives and anything
            // past 187; nothing is constructed before the throw.
            default:
                // The exception names the parameter, shapeType, not the rejected value, so a
                // caller that needs the failing number must record it itself.
                throw new ArgumentOutOfRangeException("shapeType");
        }
    }
}
