// Stand-in for the Easemob IM SDK (com.hyphenate): callback that hands back a value.
package com.hyphenate;

public interface EMValueCallBack<T> {
    void onSuccess(T value);

    void onError(int error, String errorMsg);
}
