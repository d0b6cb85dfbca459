/*
 * Declares image-picking entry points whose behaviour is set by annotations rather than code here.
 * One method takes a photo with the camera. The other two open the gallery through
 * ZhihuImagePickerActivity as an activity, not a fragment. Each returns an Observable of Result
 * for the caller to subscribe to.
 */
package com.evdevik.jujuwan.ui.photo

import android.content.Context
import com.qingmei2.rximagepicker.entity.Result
import com.qingmei2.rximagepicker.entity.sources.Camera
import com.qingmei2.rximagepicker.entity.sources.Gallery
import com.qingmei2.rximagepicker.ui.ICustomPickerConfiguration
import com.qingmei2.rximagepicker_extension_zhihu.ui.ZhihuImagePickerActivity
import io.reactivex.Observable

interface ZhihuImagePicker {

    @Camera
    fun openCamera(context: Context): Observable<Result>

    /**
     * Carries the same annotation as openGalleryAsDracula, so any difference between the two comes
     * only from the config the caller passes.
     */
    @Gallery(openAsFragment = false, componentClazz = ZhihuImagePickerActivity::class)
    fun openGalleryAsNormal(
        context: Context,
        config: ICustomPickerConfiguration
    ): Observable<Result>

    @Gallery(openAsFragment = false, componentClazz = ZhihuImagePickerActivity::class)
    fun openGalleryAsDracula(
        context: Context,
        config: ICustomPickerConfiguration
    ): Observable<Result>
}
