package com.calmevex.training.module.socialCircle.event;

/**
 * Opens the payment sheet for one purchase: the series id, its name, the price and the buy type.
 */
public class PopwindowBuyEvent {

    private String seriesId;
    private String name;
    private String price;
    private String type;

    /**
     * Argument order is seriesId, name, price, type. All four are strings, so a swap still
     * compiles.
     */
    public PopwindowBuyEvent(String seriesId, String name, String price, String type) {
        this.seriesId = seriesId;
        this.name = name;
        this.price = price;
        this.type = type;
    }

    public String getSeriesId() {
        return seriesId;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getType() {
        return type;
    }
}
