/*
 * Converts between a one-byte effect code and a shape-type number, in both directions.
 * fromEffectCode maps codes 1–18 and 21–38 to code plus 135, codes 39 and 40 to 154 and 155, and
 * codes 19 and 20 to 174 and 175. applyEffect goes the other way: it reads the shape type from the
 * paragraph frame's data record, reduces it to a code with toEffectCode, and stores that code as
 * the effect type on the transform of the context's second text frame. The reverse table mirrors
 * the forward one, adds one extra source value, and returns -1 instead of 1 for anything it does
 * not know.
 */
package com.aspose.slides;

import com.aspose.slides.internal.encryption.ShapeProperties;

class EffectTypeMapper {
    /**
     * Returns the shape-type number for a code through a fixed table. For example, code 5 gives
     * 140 (5 + 135), code 39 gives 154, and code 19 gives 174. Any code outside 1–40, including 0
     * and negative bytes, falls to the default and returns 1.
     */
    static int fromEffectCode(byte code) {
        int result;
        switch(code) {
            case 1:
                result = 136;
                break;
            case 2:
                result = 137;
                break;
            case 3:
                result = 138;
                break;
            case 4:
                result = 139;
                break;
            case 5:
                result = 140;
                break;
            case 6:
                result = 141;
                break;
            case 7:
                result = 142;
                break;
            case 8:
                result = 143;
                break;
            case 9:
                result = 144;
                break;
            case 10:
                result = 145;
                break;
            case 11:
                result = 146;
                break;
            case 12:
                result = 147;
                break;
            case 13:
                result = 148;
                break;
            case 14:
                result = 149;
                break;
            case 15:
                result = 150;
                break;
            case 16:
                result = 151;
                break;
            case 17:
                result = 152;
                break;
            case 18:
                result = 153;
                break;
            // Codes 21–38 keep the +135 offset, so 21 gives 156. The numbers 154 and 155 that 19
            // and 20 would have produced are handed to codes 39 and 40 further down.
            case 21:
                result = 156;
                break;
            case 22:
                result = 157;
                break;
            case 23:
                result = 158;
                break;
            case 24:
                result = 159;
                break;
            case 25:
                result = 160;
                break;
            case 26:
                result = 161;
                break;
            case 27:
                result = 162;
                break;
            case 28:
                result = 163;
                break;
            case 29:
                result = 164;
                break;
            case 30:
                result = 165;
                break;
            case 31:
                result = 166;
                break;
            case 32:
                result = 167;
                break;
            case 33:
                result = 168;
                break;
            case 34:
                result = 169;
                break;
            case 35:
                result = 170;
                break;
            case 36:
                result = 171;
                break;
            case 37:
                result = 172;
                break;
            case 38:
                result = 173;
                break;
            // Codes 39 and 40 take the 154–155 slot that the +135 offset would otherwise have
            // given to 19 and 20.
            case 39:
                result = 154;
                break;
            case 40:
                result = 155;
                break;
            // Codes 19 and 20 continue past 38's result of 173, giving 174 and 175.
            case 19:
                result = 174;
                break;
            case 20:
                result = 175;
                break;
            // Any unmapped code yields 1, not an error, so callers cannot tell an unknown code
            // from one that maps to 1.
            default:
                result = 1;
        }

        return result;
    }

    /**
     * Reads the frame's data record first and then writes the converted code into the transform.
     * Neither the frame, its record nor the transform is null-checked here, so each of them must
     * exist. When the record carries no shape flags, the stored effect type is -1.
     */
    public static void applyEffect(ParagraphContext context) {
        ShapeProperties shapeContainer = context.getFrame().getDataRecord();
        context.getTextFrame2().textFrameFormat.getTransformInternal().setEffectType(toEffectCode(shapeContainer));
    }

    /**
     * Inverse of fromEffectCode. The null check on getShapeFlags comes first because the switch
     * dereferences the flags. A missing flags object returns -1, the same value as an unknown
     * shape type.
     */
    private static byte toEffectCode(ShapeProperties shapeContainer) {
        if (shapeContainer.getShapeFlags() == null) {
            return -1;
        } else {
            byte result;
            switch(shapeContainer.getShapeFlags().getShapeType()) {
                case 136:
                    result = 1;
                    break;
                case 137:
                    result = 2;
                    break;
                case 138:
                    result = 3;
                    break;
                case 139:
                    result = 4;
                    break;
                case 140:
                    result = 5;
                    break;
                case 141:
                    result = 6;
                    break;
                case 142:
                    result = 7;
                    break;
                case 143:
                    result = 8;
                    break;
                case 144:
                    result = 9;
                    break;
                case 145:
                    result = 10;
                    break;
                case 146:
                    result = 11;
                    break;
                case 147:
                    result = 12;
                    break;
                case 148:
                    result = 13;
                    break;
                case 149:
                    result = 14;
                    break;
                case 150:
                    result = 15;
                    break;
                case 151:
                    result = 16;
                    break;
                case 152:
                    result = 17;
                    break;
                case 153:
                    result = 18;
                    break;
                case 156:
                    result = 21;
                    break;
                case 157:
                    result = 22;
                    break;
                case 158:
                    result = 23;
                    break;
                case 159:
                    result = 24;
                    break;
                case 160:
                    result = 25;
                    break;
                case 161:
                    result = 26;
                    break;
                case 162:
                    result = 27;
                    break;
                case 163:
                    result = 28;
                    break;
                case 164:
                    result = 29;
                    break;
                case 165:
                    result = 30;
                    break;
                case 166:
                    result = 31;
                    break;
                case 167:
                    result = 32;
                    break;
                case 168:
                    result = 33;
                    break;
                case 169:
                    result = 34;
                    break;
                case 170:
                    result = 35;
                    break;
                case 171:
                    result = 36;
                    break;
                case 172:
                    result = 37;
                    break;
                case 173:
                    result = 38;
                    break;
                case 174:
                    result = 19;
                    break;
                case 175:
                    result = 20;
                    break;
                case 154:
                    result = 39;
                    break;
                case 155:
                    result = 40;
                    break;
                // Shape type 188 also maps to 23, so 158 and 188 both produce code 23.
                // fromEffectCode(23) returns 158, which means 188 does not survive a round trip.
                case 188:
                    result = 23;
                    break;
                // Shape types outside the table return -1. The caller then stores -1 as the effect
                // type.
                default:
                    result = -1;
            }

            return result;
        }
    }
}
