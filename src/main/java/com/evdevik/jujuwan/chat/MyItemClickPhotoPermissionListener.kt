/*
 * Once all requested permissions are granted, opens the photo picker and sends the chosen image;
 * partial grants, denials and a null uri lead to no message.
 */
package com.evdevik.jujuwan.chat

import android.net.Uri
import com.evdevik.jujuwan.utils.PhotoUtil
import com.hjq.permissions.OnPermission

class MyItemClickPhotoPermissionListener(private val listener: FrEaseChatFragment<*>.MyItemClickListener) :
    OnPermission {
    override fun hasPermission(granted: MutableList<String>, isAll: Boolean) {
        if (isAll) {
            PhotoUtil.openPhotoRx(listener.fragment.bindingActivity,
                object : PhotoUtil.OnSelectPicListener {
                    override fun onSelect(uri: Uri?) {
                        if (uri != null) {
                            val realPath =
                                PhotoUtil.getRealFilePath(listener.fragment.bindingActivity, uri)
                            // sendImageMessage gets the path resolved by getRealFilePath, not the
                            // content uri itself.
                            listener.fragment.sendImageMessage(realPath)
                        }
                    }
                })
        }
    }

    override fun noPermission(denied: MutableList<String>, quick: Boolean) {
    }

}
