package com.aspose.slides.ms.formula;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.convert.Decimal;

/**
 * A wildcard particle (any): accepts elements by namespace. The namespace constraint is the
 * schema's list: "##any", "##other" (any namespace but the target one), or a space-separated list
 * of URIs and the tokens "##local" (no namespace) and "##targetNamespace".
 */
class SchemaAny extends SchemaParticle {
    private final String targetNamespace;
    private final int processContents;
    private final List<String> resolvedNamespaces = new List<String>();
    private boolean hasValueAny;
    private boolean hasValueLocal;
    private boolean hasValueOther;
    private boolean hasValueTargetNamespace;

    /**
     * @param namespaces      the namespace constraint; null or empty means "##any"
     * @param targetNamespace the target namespace of the schema
     * @param processContents how matched content is validated (lax, skip or strict code)
     */
    SchemaAny(String namespaces, String targetNamespace, int processContents, Decimal minOccurs, Decimal maxOccurs) {
        super(minOccurs, maxOccurs);
        this.targetNamespace = targetNamespace == null ? "" : targetNamespace;
        this.processContents = processContents;

        String list = namespaces == null ? "" : namespaces.trim();
        if (list.length() == 0 || "##any".equals(list)) {
            hasValueAny = true;
        } else if ("##other".equals(list)) {
            hasValueOther = true;
        } else {
            for (String token : list.split("\\s+")) {
                if ("##local".equals(token)) {
                    hasValueLocal = true;
                } else if ("##targetNamespace".equals(token)) {
                    hasValueTargetNamespace = true;
                } else {
                    resolvedNamespaces.addItem(token);
                }
            }
        }
    }

    int getProcessContents() {
        return processContents;
    }

    String getTargetNamespace() {
        return targetNamespace;
    }

    /**
     * The namespace URIs listed explicitly.
     */
    List<String> getResolvedNamespaces() {
        return resolvedNamespaces;
    }

    boolean hasValueAny() {
        return hasValueAny;
    }

    boolean hasValueLocal() {
        return hasValueLocal;
    }

    boolean hasValueOther() {
        return hasValueOther;
    }

    boolean hasValueTargetNamespace() {
        return hasValueTargetNamespace;
    }
}
