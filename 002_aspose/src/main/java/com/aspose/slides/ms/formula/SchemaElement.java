package com.aspose.slides.ms.formula;

import com.aspose.slides.ms.convert.Decimal;
import com.aspose.slides.ms.convert.formula.QualifiedNameBase;

/**
 * An element particle: the qualified name a child element must have to match it.
 */
class SchemaElement extends SchemaParticle {
    private final QualifiedNameBase qualifiedName;

    SchemaElement(QualifiedNameBase qualifiedName, Decimal minOccurs, Decimal maxOccurs) {
        super(minOccurs, maxOccurs);
        this.qualifiedName = qualifiedName;
    }

    QualifiedNameBase getQualifiedName() {
        return qualifiedName;
    }
}
