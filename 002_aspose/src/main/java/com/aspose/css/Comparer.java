package com.aspose.css;

public interface Comparer {
    /**
     * The interface fixes no ordering rule. Implementers define what the returned int means.
     */
    int compare(String str, String other);
}
