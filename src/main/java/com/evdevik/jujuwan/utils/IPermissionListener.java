/*
 * Implementations receive the outcome through whichever of the two methods the requesting code
 * calls.
 */
package com.evdevik.jujuwan.utils;

/**
 * Answer to a permission request: agree() when every permission asked is granted, else refuse().
 */
public interface IPermissionListener {
    void agree();

    void refuse();
}
