package com.calmevex.training.module.my.bean;

/**
 * Lucky-draw answer. Only the image entries shown by LuckDrawAdapter are modelled.
 */
public class Lucky {

    /**
     * One image of the lucky-draw grid.
     */
    public static class ImgVoBean {

        /**
         * Address of one grid image, loaded as given.
         */
        private String iconUrl;

        public String getIconUrl() {
            return iconUrl;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }
    }
}
