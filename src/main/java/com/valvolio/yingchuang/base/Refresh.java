/*
 * Callback contract for request results, with one required success method and an optional failure
 * hook.
 */
package com.valvolio.yingchuang.base;

/**
 * Receives the outcome of an HttpUtil request. onRefresh gets the task id given to HttpUtil and
 * the server envelope as (Integer code, String data, String message); onError is called when the
 * request failed or the reply could not be read (a default no-op, since some receivers, such as
 * FloatViewService, do not act on failures).
 */
public interface Refresh {
    /**
     * taskId lets one receiver tell apart several requests it started.
     */
    void onRefresh(int taskId, Object... obj);

    default void onError() {
    }
}
