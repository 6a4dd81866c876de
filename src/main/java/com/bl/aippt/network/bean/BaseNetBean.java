package com.bl.aippt.network.bean;

/**
 * A query answer with one object: {"status":"0","data":{...}}.
 */
public class BaseNetBean<T> {

    private T data;

    public T getData() {
        return data;
    }
}
