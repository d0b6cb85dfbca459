// Stand-in for the Sigmob ad SDK internals (com.sigmob.sdk, obfuscated names as its drift-ad classes a.b and a.c
// call them): no network; a drift ad is answered by a local ad unit, loads, shows and closes.
package com.sigmob.sdk.base.models;

public enum SigmobError {
    ERROR_SIGMOB_REQUEST(600100), ERROR_SIGMOB_NO_FILL(600102), ERROR_SIGMOB_FILE_DOWNLOAD(600103),
    ERROR_SIGMOB_AD_PLAY(600104);

    private final int errorCode;

    SigmobError(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
