package com.evdevik.jujuwan;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.fr.jjw";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "flavor_release";
  public static final int VERSION_CODE = 155;
  public static final String VERSION_NAME = "2.5.5";
}
