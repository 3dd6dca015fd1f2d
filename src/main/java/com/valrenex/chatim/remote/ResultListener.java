/*
 * Callback interface that delivers a string result together with a ChatManager.Result value.
 */
package com.valrenex.chatim.remote;

public interface ResultListener {
    void onResult(String result, ChatManager.Result ret);
}
