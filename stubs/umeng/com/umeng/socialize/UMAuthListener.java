// Stand-in for the Umeng share and social log-in SDK (com.umeng.socialize): nothing leaves the device. A share
// answers that it was cancelled unless a test has set another answer with UMShareAPI.setShareAnswer; a social
// log-in answers with an account of the stand-in's own.
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public interface UMAuthListener {
    void onStart(SHARE_MEDIA platform);

    void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data);

    void onError(SHARE_MEDIA platform, int action, Throwable t);

    void onCancel(SHARE_MEDIA platform, int action);
}
