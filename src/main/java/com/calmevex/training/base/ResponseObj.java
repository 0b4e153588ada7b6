package com.calmevex.training.base;

/**
 * The envelope of every server answer: code 0 is success, msg the server's message, data the payload.
 */
public class ResponseObj<T> {
    /**
     * 0 means success. Any other value is a failure, such as the account codes AccountException
     * carries.
     */
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
