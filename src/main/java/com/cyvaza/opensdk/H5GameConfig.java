/*
 * Holds the settings for starting the game SDK: identity strings, exit mode, permission flag, and
 * the ad and exit listeners. The constructor is private, so outside this class an instance comes
 * only from Builder.build(). build() copies each field through the builder's getters, and those
 * getters run ParamChecker on appid, uid, uname, uimg, sign and adPlayListener. These checks
 * therefore happen when build() runs, not when values are set. The chained setters on the built
 * object return this and do no checks.
 */
package com.cyvaza.opensdk;

import sdk.game.util.ParamChecker;

public class H5GameConfig {

  public String appid;
  public String uid;
  public String uname;
  public String deviceId;
  public String uimg;
  public String sign;

  public int directExit = 0;
  public boolean checkPermission = true;
  public H5GameListener adPlayListener;
  public H5GameExitListener exitListener;

  public H5GameListener getAdPlayListener() {
    return adPlayListener;
  }

  public String getAppid() {
    return appid;
  }

  public boolean getCheckPermission() {
    return checkPermission;
  }

  public String getDeviceId() {
    return deviceId;
  }

  public int getDirectExit() {
    return directExit;
  }

  public H5GameExitListener getExitListener() {
    return exitListener;
  }

  public String getSign() {
    return sign;
  }

  public String getUid() {
    return uid;
  }

  public String getUimg() {
    return uimg;
  }

  public String getUname() {
    return uname;
  }

  public H5GameConfig setAdPlayListener(H5GameListener adPlayListener) {
    this.adPlayListener = adPlayListener;
    return this;
  }

  public H5GameConfig setAppid(String appid) {
    this.appid = appid;
    return this;
  }

  public H5GameConfig setCheckPermission(boolean checkPermission) {
    this.checkPermission = checkPermission;
    return this;
  }

  public H5GameConfig setDeviceId(String deviceId) {
    this.deviceId = deviceId;
    return this;
  }

  public H5GameConfig setDirectExit(int exit) {
    this.directExit = exit;
    return this;
  }

  public H5GameConfig setExitListener(H5GameExitListener exitListener) {
    this.exitListener = exitListener;
    return this;
  }

  public H5GameConfig setSign(String sign) {
    this.sign = sign;
    return this;
  }

  public H5GameConfig setUid(String uid) {
    this.uid = uid;
    return this;
  }

  public H5GameConfig setUimg(String uimg) {
    this.uimg = uimg;
    return this;
  }

  public H5GameConfig setUname(String uname) {
    this.uname = uname;
    return this;
  }

  /**
   * Private so that outside callers can get an instance only through Builder.build(), which
   * applies the checks.
   */
  private H5GameConfig() {
    // hide constructor
  }

  /**
   * Collects values through chained setters that only store them; nothing is validated until
   * build().
   */
  public static class Builder {
    public String appid;
    public String uid;
    public String uname;
    public String deviceId;
    public String uimg;
    public String sign;
    /**
     * These defaults reach the config when the caller never sets them: directExit 0 and
     * checkPermission true.
     */
    public int directExit = 0;
    public boolean checkPermission = true;
    public H5GameListener adPlayListener;
    public H5GameExitListener exitListener;

    /**
     * The getters run in the chained order: appid is checked first, then uid, uname, uimg, sign
     * and finally adPlayListener. deviceId and exitListener may stay null and are copied as they
     * are. Calling build() twice gives two separate configs that hold the same listener
     * references.
     */
    public H5GameConfig build() {
      return new H5GameConfig()
          .setAppid(getAppid())
          .setUid(getUid())
          .setUname(getUname())
          .setDeviceId(getDeviceId())
          .setUimg(getUimg())
          .setSign(getSign())
          .setDirectExit(getDirectExit())
          .setCheckPermission(getCheckPermission())
          .setAdPlayListener(getAdPlayListener())
          .setExitListener(getExitListener());
    }

    /**
     * This listener is required but is checked only for null, while the required string getters
     * use checkNotEmpty.
     */
    public H5GameListener getAdPlayListener() {
      ParamChecker.checkNotNull(adPlayListener, "adPlayListener不能为空！");
      return adPlayListener;
    }

    public String getAppid() {
      ParamChecker.checkNotEmpty(appid, "appid不能为空！");
      return appid;
    }

    public boolean getCheckPermission() {
      return checkPermission;
    }

    /**
     * Optional: there is no check, so a null deviceId is copied into the config.
     */
    public String getDeviceId() {
      return deviceId;
    }

    public int getDirectExit() {
      return directExit;
    }

    /**
     * Optional like deviceId; a null exit listener passes through build() without a check.
     */
    public H5GameExitListener getExitListener() {
      return exitListener;
    }

    public String getSign() {
      ParamChecker.checkNotEmpty(sign, "sign不能为空！");
      return sign;
    }

    public String getUid() {
      ParamChecker.checkNotEmpty(uid, "uid不能为空！");
      return uid;
    }

    public String getUimg() {
      ParamChecker.checkNotEmpty(uimg, "uimg不能为空！");
      return uimg;
    }

    public String getUname() {
      ParamChecker.checkNotEmpty(uname, "uname不能为空！");
      return uname;
    }

    public Builder setAdPlayListener(H5GameListener adPlayListener) {
      this.adPlayListener = adPlayListener;
      return this;
    }

    public Builder setAppid(String appid) {
      this.appid = appid;
      return this;
    }

    public Builder setCheckPermission(boolean checkPermission) {
      this.checkPermission = checkPermission;
      return this;
    }

    public Builder setDeviceId(String deviceId) {
      this.deviceId = deviceId;
      return this;
    }

    public Builder setDirectExit(int exit) {
      this.directExit = exit;
      return this;
    }

    public Builder setExitListener(H5GameExitListener exitListener) {
      this.exitListener = exitListener;
      return this;
    }

    public Builder setSign(String sign) {
      this.sign = sign;
      return this;
    }

    public Builder setUid(String uid) {
      this.uid = uid;
      return this;
    }

    public Builder setUimg(String uimg) {
      this.uimg = uimg;
      return this;
    }

    public Builder setUname(String uname) {
      this.uname = uname;
      return this;
    }
  }
}
