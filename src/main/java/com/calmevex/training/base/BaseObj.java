package com.calmevex.training.base;

/**
 * Plain server answer: the envelope's message, and a data field kept as its JSON text. MyCallBack
 * hands one over when the envelope carries no data, and copies the message onto subclasses.
 */
public class BaseObj {
    private String msg;
    /**
     * A String, so this type fits every answer, whatever the shape of its data.
     */
    private String data;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
