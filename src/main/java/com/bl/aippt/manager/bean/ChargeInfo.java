package com.bl.aippt.manager.bean;

/**
 * One VIP plan as the plans query (2007) sends it. productType "3" is the lifetime plan;
 * quantity is the plan's length in months; prices are yuan as text.
 */
public class ChargeInfo {

    public String productId;
    public String productType;
    public String title;
    public String quantity;
    public String price;
    public String promotionPrice;

    public String getProductType() {
        return productType;
    }

    public String getTitle() {
        return title;
    }

    public String getQuantity() {
        return quantity;
    }

    public String getPrice() {
        return price;
    }

    public String getPromotionPrice() {
        return promotionPrice;
    }
}
