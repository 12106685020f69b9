/*
 * Generic response wrapper: an integer status plus a typed data payload, filled in by Gson.
 */
package com.zalvaren.shoppingguide.net;

/**
 * 接口返回: status为0时成功
 */
public class ApiResponse<T> {
    private int status;
    private T data;

    /**
     * A status of 0 with null data still counts as failure, so a caller that checks this first
     * gets non-null data from getData.
     */
    public boolean isSuccess() {
        return status == 0 && data != null;
    }

    public T getData() {
        return data;
    }
}
