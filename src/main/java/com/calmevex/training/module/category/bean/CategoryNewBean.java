package com.calmevex.training.module.category.bean;

import java.util.List;

/**
 * A type tree: top-level types, each with its child types.
 */
public class CategoryNewBean {
    /**
     * Gson maps the fields by name. A rename needs a matching JSON key, or the field stays null.
     */
    private List<TreeTypes> treeTypes;

    public List<TreeTypes> getTreeTypes() {
        return treeTypes;
    }

    public void setTreeTypes(List<TreeTypes> treeTypes) {
        this.treeTypes = treeTypes;
    }

    /**
     * One top-level type and its children.
     */
    public static class TreeTypes {
        private String name;
        /**
         * The children of this top-level type, nested one level deep.
         */
        private List<SecondLevelBean> children;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<SecondLevelBean> getChildren() {
            return children;
        }

        public void setChildren(List<SecondLevelBean> children) {
            this.children = children;
        }

        /**
         * One child type. Its id is a String because it is sent as the typeId parameter.
         */
        public static class SecondLevelBean {
            private String id;
            /**
             * Shown in the category grid, and sent as "SearchTag" when the child is tapped.
             */
            private String name;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
