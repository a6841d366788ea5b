package com.fendaro.game.desktop;

import com.badlogic.gdx.Gdx;
import com.fendaro.game.interfaces.IBillingSystem;

import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for the platform's billing service. Nothing is ever paid on the desktop: a purchase is
 * only logged and answered false, and no SKU counts as paid unless a test marks it with
 * markPaid. It has no price list, so every cost is 0.
 */
public class DesktopBillingSystem implements IBillingSystem {

    private static final String TAG = "Billing";

    private final Set<String> paid = new HashSet<String>();

    /**
     * For tests only: marks the SKU as paid until it is consumed.
     */
    public synchronized void markPaid(String itemSKU) {
        paid.add(itemSKU);
    }

    @Override
    public boolean purchaseItem(String itemSKU) {
        Gdx.app.log(TAG, "purchaseItem " + itemSKU);
        return false;
    }

    @Override
    public synchronized boolean checkIsPurchase(String itemSKU, boolean isConsumable) {
        return paid.contains(itemSKU);
    }

    @Override
    public synchronized void consumePurchase(String itemSKU) {
        Gdx.app.log(TAG, "consumePurchase " + itemSKU);
        paid.remove(itemSKU);
    }

    @Override
    public double getCost(String itemSKU) {
        return 0;
    }
}
