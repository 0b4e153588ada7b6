package com.calmevex.training.module.home.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * Home page answer: the list of feed sections shown by HomeMultiItemAdapter.
 */
public class HomeObj {
    private List<HomeBean> data;

    public List<HomeBean> getData() {
        return data;
    }

    public void setData(List<HomeBean> data) {
        this.data = data;
    }

    /**
     * One home section. type is the section layout (1 to 17) and is also the adapter item type;
     * name is the section title; imgVo holds its items.
     */
    public static class HomeBean implements MultiItemEntity {
        private int type;
        private String name;
        /**
         * Sent back with type and name when the section asks for another batch.
         */
        private int show1;
        /**
         * The section's items. How they are drawn depends on type.
         */
        private List<VideoBean> imgVo;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getShow1() {
            return show1;
        }

        public void setShow1(int show1) {
            this.show1 = show1;
        }

        public List<VideoBean> getImgVo() {
            return imgVo;
        }

        public void setImgVo(List<VideoBean> imgVo) {
            this.imgVo = imgVo;
        }

        /**
         * The section type picks the row layout.
         */
        @Override
        public int getItemType() {
            // Ties the row layout to the server's section code, so every type sent needs a layout
            // in the adapter.
            return type;
        }
    }
}
