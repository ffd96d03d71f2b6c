/*
 * Mutable holder for one purchase request. WelretiaSDK.newOrder URL-encodes each field into the
 * order query, and a null field is sent as an empty value.
 */
package com.welretia.sdk;

/**
 * What the game fills in for IPay.pay. The price is in yuan, as a whole number string such as "6".
 */
public class PayParams {
    private String productId;
    private String productName;
    /**
     * The price stays a string and is never parsed here; in the test a price of "6" reaches the
     * channel as 600 fen and comes back to onPaid as 6.0.
     */
    private String price;
    /**
     * The game's own order id, which PayResult.getCpOrderId returns again, as the test checks with
     * cp-1.
     */
    private String cpOrderId;

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getCpOrderId() {
        return cpOrderId;
    }

    public void setCpOrderId(String cpOrderId) {
        this.cpOrderId = cpOrderId;
    }
}
