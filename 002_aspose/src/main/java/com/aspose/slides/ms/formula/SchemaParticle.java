package com.aspose.slides.ms.formula;

import com.aspose.slides.ms.convert.Decimal;
import com.aspose.slides.ms.convert.DecimalValue;

/**
 * A particle of a schema content model (element, wildcard or group) with its occurrence bounds,
 * as checked by the validation states. An unbounded maxOccurs is Decimal.MAX_VALUE.
 */
abstract class SchemaParticle {
    private static final SchemaParticle EMPTY = new EmptyParticle();

    private final Decimal minOccurs;
    private final Decimal maxOccurs;

    protected SchemaParticle(Decimal minOccurs, Decimal maxOccurs) {
        this.minOccurs = minOccurs;
        this.maxOccurs = maxOccurs;
    }

    /**
     * The particle that allows no content, used once a particle has reached its maxOccurs.
     */
    static SchemaParticle getEmpty() {
        return EMPTY;
    }

    Decimal getValidatedMinOccurs() {
        return minOccurs;
    }

    Decimal getValidatedMaxOccurs() {
        return maxOccurs;
    }

    /**
     * The empty particle: it occurs exactly zero times.
     */
    private static final class EmptyParticle extends SchemaParticle {
        EmptyParticle() {
            super(DecimalValue.fromInt(0), DecimalValue.fromInt(0));
        }
    }
}
