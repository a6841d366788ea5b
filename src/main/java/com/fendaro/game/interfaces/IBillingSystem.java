/*
 * Declares purchase, purchase-check, consume and price calls, each keyed by an item SKU string.
 */
package com.fendaro.game.interfaces;

public interface IBillingSystem {
    boolean purchaseItem(String itemSKU);
    boolean checkIsPurchase(String itemSKU, boolean isConsumable);
    void consumePurchase(String itemSKU);
    double getCost(String itemSKU);
}
