/*
 * Immutable pair of the order id and product id taken from the data object of the server's answer.
 */
package com.welretia.sdk.server.json;

/**
 * The order that the order server created for WelretiaSDK.newOrder.
 */
public class NewOrderData {
    private final String cpOrderId;
    private final String productId;

    /**
     * Built in newOrder from data.cp_order_id and data.product_id; getString throws if either is
     * missing, so both are present here.
     */
    public NewOrderData(String cpOrderId, String productId) {
        this.cpOrderId = cpOrderId;
        this.productId = productId;
    }

    public String getCpOrderId() {
        return cpOrderId;
    }

    public String getProductId() {
        return productId;
    }
}
