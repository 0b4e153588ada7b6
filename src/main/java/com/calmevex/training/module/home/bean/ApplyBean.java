/*
 * Describes one trial activity as a list of images, a list of goods and a countdown, with every
 * nested class also Serializable so the whole object can be passed between screens.
 */
package com.calmevex.training.module.home.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A trial activity: its images, the goods handed out and the time left to apply. It is
 * Serializable because it is passed to ApplyDetailsActivity as "data".
 */
public class ApplyBean implements Serializable {
    /**
     * A fixed serialVersionUID keeps a serialized ApplyBean readable as long as its fields stay
     * compatible, instead of relying on a computed class hash.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 0 until the activity is loaded.
     */
    private int id;
    /**
     * Milliseconds until the activity ends.
     */
    private long betweenEndTimeMills;
    /**
     * Each entry gives one image address; the list order is the order in which the images come.
     */
    private List<Imgs> imgs;
    /**
     * The goods list may hold several entries, each with its own name, count, price and spec.
     */
    private List<ActivityGoods> activityGoods;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * A long is needed: an int of milliseconds overflows after 2,147,483,647 ms, about 24.8 days,
     * a span an activity can exceed.
     */
    public long getBetweenEndTimeMills() {
        return betweenEndTimeMills;
    }

    public void setBetweenEndTimeMills(long betweenEndTimeMills) {
        this.betweenEndTimeMills = betweenEndTimeMills;
    }

    public List<Imgs> getImgs() {
        return imgs;
    }

    public void setImgs(List<Imgs> imgs) {
        this.imgs = imgs;
    }

    public List<ActivityGoods> getActivityGoods() {
        return activityGoods;
    }

    public void setActivityGoods(List<ActivityGoods> activityGoods) {
        this.activityGoods = activityGoods;
    }

    /**
     * One activity image.
     */
    public static class Imgs implements Serializable {
        /**
         * Serializing an ApplyBean also writes the elements of its lists, so every nested class
         * must be Serializable or the write fails with NotSerializableException.
         */
        private static final long serialVersionUID = 1L;

        private String imgUrl;

        public String getImgUrl() {
            return imgUrl;
        }
    }

    /**
     * One of the goods handed out in the activity.
     */
    public static class ActivityGoods implements Serializable {
        private static final long serialVersionUID = 1L;

        private String logo;
        private String goodsName;
        /**
         * A plain int, so it reads as 0 until a value is set.
         */
        private int goodsCount;
        /**
         * The price is kept as text, exactly as it is to be shown, with no arithmetic on it here.
         */
        private String goodsPrice;
        private String spec;

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public int getGoodsCount() {
            return goodsCount;
        }

        public void setGoodsCount(int goodsCount) {
            this.goodsCount = goodsCount;
        }

        public String getGoodsPrice() {
            return goodsPrice;
        }

        public void setGoodsPrice(String goodsPrice) {
            this.goodsPrice = goodsPrice;
        }

        public String getSpec() {
            return spec;
        }

        public void setSpec(String spec) {
            this.spec = spec;
        }
    }
}
