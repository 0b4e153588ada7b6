package com.calmevex.training.module.player.constants;

/**
 *  播放器参数
 */
public class PlayParameter {

    /**
     * 鉴权方式
     * vidAuth:请求鉴权信息playAuth来获取视频播放地址。
     * vidSts：请求STS_TOKEN和CUSTOM_TOKEN来获取视频播放地址。
     * vidMps: 请求MpsAccessKeyId、MpsAccessKeySecret、MpsSecurityToken来获取视频播放地址。
     * url: 本地和网络视频播放地址。
     */
    public static String PLAY_PARAM_TYPE = "vidsts";

    /*=========================vidsts方式播放=================================*/

    /**
     * 点播账号访问AK_ID
     **/
    public static String PLAY_PARAM_AK_ID = "";
    /**
     * 点播账号访问AK_SECRE
     * 警告：该参数是保密信息，客户端不应存放该信息，应由服务端获取STS和CUST_TOKEN
     */
    public static String PLAY_PARAM_AK_SECRE = "";

    /**
     * 点播视频ID
     */
    public static String PLAY_PARAM_VID = "";


    /**
     *  视频播放凭证
     */
    public static String PLAY_PARAM_SCU_TOKEN = "";

    /*=========================url方式播放=================================*/

    /**
     * 测试视频
     */
    public static String PLAY_PARAM_URL = "http://player.alicdn.com/video/aliyunmedia.mp4";
}
