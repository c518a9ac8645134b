package com.aspose.slides.internal.openxml;

/**
 * The name of the product that a licence must list, for License.checkProductFamily. It holds no
 * name in this build (null), so no licence can name this product; licences are refused earlier in
 * any case, when their signature is checked.
 */
final class ProductRegistry {
    private ProductRegistry() {
    }

    /**
     * The product name a licence must list; null: none is held.
     */
    static final String currentProduct = null;
}
