/*
 * Opens the camera once every requested permission is granted; partial grants and denials do
 * nothing.
 */
package com.evdevik.jujuwan.chat

import com.hjq.permissions.OnPermission

class MyItemClickPermissionListener(private val listener: FrEaseChatFragment<*>.MyItemClickListener) :
    OnPermission {
    override fun hasPermission(granted: MutableList<String>, isAll: Boolean) {
        if (isAll) {
            listener.fragment.selectPicFromCamera()
        }
    }

    override fun noPermission(denied: MutableList<String>, quick: Boolean) {
    }
}
