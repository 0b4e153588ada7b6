/*
 * Gson fills this holder by field name from the category page's answer, and fields the JSON omits
 * stay null. Each FirstLevelBean reuses CategoryNewBean's SecondLevelBean for its children, so
 * this answer and the type tree share one child type.
 */
package com.calmevex.training.module.category.bean;

import java.util.List;

/**
 * Category page answer: the first-level categories and the advertising images above them.
 */
public class CategoryBean {
    private List<FirstLevelBean> firstLevel;
    private List<TypeAdvertisingImageBean> typeAdvertisingImage;

    public List<FirstLevelBean> getFirstLevel() {
        return firstLevel;
    }

    public void setFirstLevel(List<FirstLevelBean> firstLevel) {
        this.firstLevel = firstLevel;
    }

    public List<TypeAdvertisingImageBean> getTypeAdvertisingImage() {
        return typeAdvertisingImage;
    }

    public void setTypeAdvertisingImage(List<TypeAdvertisingImageBean> typeAdvertisingImage) {
        this.typeAdvertisingImage = typeAdvertisingImage;
    }

    /**
     * One first-level category and its child types.
     */
    public static class FirstLevelBean {
        private String name;
        /**
         * Has no setter, so only JSON parsing fills it. CategoryOneAdapter hands the list straight
         * to each row's grid.
         */
        private List<CategoryNewBean.TreeTypes.SecondLevelBean> children;

        public List<CategoryNewBean.TreeTypes.SecondLevelBean> getChildren() {
            return children;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * One advertising image.
     */
    public static class TypeAdvertisingImageBean {
        private String imageAddress;

        public String getImageAddress() {
            return imageAddress;
        }

        public void setImageAddress(String imageAddress) {
            this.imageAddress = imageAddress;
        }
    }
}
