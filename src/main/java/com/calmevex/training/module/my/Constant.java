/*
 * Shared keys and codes for picking and viewing images: intent extra names, request and result
 * codes, and a five-picture selection limit.
 */
package com.calmevex.training.module.my;

public class Constant {

    public static final String POSITION     = "position";
    public static final String IMG_LIST      = "img_list";
    public static final String PIC_PATH = "pic_path";
    public static final int REQUEST_CODE_MAIN = 10;
    public static final int RESULT_CODE_VIEW_IMG = 11;

    /**最大选择图片数量*/
    public static final int MAX_SELECT_PIC_NUM =  5;

}
