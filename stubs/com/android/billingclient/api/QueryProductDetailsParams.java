package com.android.billingclient.api;

import java.util.List;

/** Stand-in for the billing service: the products a product details query asks for. */
public class QueryProductDetailsParams {
  final List<Product> products;

  private QueryProductDetailsParams(List<Product> products) {
    this.products = products;
  }

  /** A new builder. */
  public static Builder a() {
    return new Builder();
  }

  public static class Builder {
    private List<Product> products;

    public Builder setProductList(List<Product> products) {
      this.products = products;
      return this;
    }

    /** Builds the params. */
    public QueryProductDetailsParams a() {
      // Accepts any list, null, empty or of mixed types, where the store's builder throws.
      return new QueryProductDetailsParams(products);
    }
  }

  /** One asked product: its id and type. */
  public static class Product {
    final String productId;
    final String productType;

    private Product(String productId, String productType) {
      this.productId = productId;
      this.productType = productType;
    }

    /** A new builder. */
    public static Builder a() {
      return new Builder();
    }

    public static class Builder {
      private String productId;
      private String productType;

      /** Sets the product id. */
      public Builder b(String productId) {
        this.productId = productId;
        return this;
      }

      /** Sets the product type. */
      public Builder c(String productType) {
        this.productType = productType;
        return this;
      }

      /** Builds the product. */
      public Product a() {
        // Builds even with a null id or type, where the store's builder throws.
        return new Product(productId, productType);
      }
    }
  }
}
