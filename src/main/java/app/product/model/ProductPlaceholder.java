/*
 * Declares an empty public class with no fields or methods.
 */
package app.product.model;

public class ProductPlaceholder {
}
