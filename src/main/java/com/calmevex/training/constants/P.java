/*
 * String keys for the selected and first-shown item and image positions, each defined once here
 * for shared use.
 */
package com.calmevex.training.constants;

public interface P {
    String CURRENT_ITEM_POSITION = "current_item_position";//当前选中的item的下标
    String CURRENT_IAMGE_POSITION = "current_item_image_position";//当前选中图片的下标
    String START_ITEM_POSITION = "start_item_position";//第一个显示出的item的下标
    String START_IAMGE_POSITION = "start_item_image_position";//第一个显示出的图片的下标
}
