/*
 * Shows the steps of a reward task in a RecyclerView and picks one of six layouts by item type:
 * text inputs, image upload, QR code with save, read-only image, copy-to-clipboard text and
 * external link. Saved answers come in through setJsonArray. Each step finds its answers by
 * "stepid" and by a key made of a prefix plus a field id. A rewardStatus of 0 or 1 makes the
 * inputs read-only and turns off image picking. Edits and chosen images are not kept here: they go
 * out through the listeners, and choosing an image runs permission request, photo picker, then
 * dealImg.
 */
package com.evdevik.jujuwan.adapter.reward

import android.Manifest
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.FragmentActivity

import com.alibaba.fastjson.JSONArray
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fr.image.ImageLoader
import com.evdevik.common.utils.FileUtil
import com.evdevik.common.utils.QRCodeUtil
import com.evdevik.common.utils.ToastUtil
import com.evdevik.common.view.ClipViewLayout
import com.evdevik.jujuwan.R
import com.evdevik.jujuwan.entity.RewardTaskInfo
import com.evdevik.jujuwan.entity.RewardTaskInfo.TaskDetailBean.RaidersListBean
import com.evdevik.jujuwan.ui.photo.PhotoActivity
import com.evdevik.jujuwan.utils.IPermissionListener
import com.evdevik.jujuwan.utils.PermissionUtil
import com.evdevik.jujuwan.utils.PhotoUtil
import com.tbruyelle.rxpermissions2.RxPermissions

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.io.File

/**
 * Each bean's item type selects one of the layouts registered in the constructor, and convert
 * branches on that same number.
 */
class RewardStepListAdapter : BaseMultiItemQuickAdapter<RewardTaskInfo.TaskDetailBean.RaidersListBean, BaseViewHolder> {

    /**
     * Saved answers, one object per step, holding "stepid" and keys such as "input<id>" or
     * "submitimgurl<id>". When null, no row is prefilled.
     */
    private var jsonArray: JSONArray? = null
    /**
     * Read only while binding. A value of 0 or 1 locks editing; the default -1 leaves rows
     * editable.
     */
    private var rewardStatus: Int = -1
    private var datas: List<RewardTaskInfo.TaskDetailBean.RaidersListBean>

    /**
     * The RxPermissions instance is built once from the activity and shared by every permission
     * request in the upload and QR rows.
     */
    constructor(activity: FragmentActivity, datas: List<RewardTaskInfo.TaskDetailBean.RaidersListBean>) : super(datas) {
        this.datas = datas
        rxPermission = RxPermissions(activity)
        this.activity = activity

        // Type numbers match the branches in convert: 0 image, 1 copy, 2 QR, 3 link, 5 upload, 6
        // text.
        addItemType(2, R.layout.item_reward_form_qr)
        addItemType(5, R.layout.item_reward_form_img)
        addItemType(6, R.layout.item_reward_form_text)
        addItemType(0, R.layout.item_reward_form_show_img)
        addItemType(1, R.layout.item_reward_form_copy)
        addItemType(3, R.layout.item_reward_form_link)
    }

    /**
     * Called on every keystroke with the field's whole current text.
     */
    internal var editChangelistener: OnEditChangeListener? = null
    internal var rxPermission: RxPermissions
    internal var activity: FragmentActivity


    /**
     * Rebinds every row so text fields and upload previews show the new saved answers.
     */
    fun setJsonArray(jsonArray: JSONArray) {
        this.jsonArray = jsonArray
        notifyDataSetChanged()
    }

    /**
     * Calls no notify method, so rows already bound keep their old editable state until they are
     * bound again.
     */
    fun setRewardStatus(rewardStatus: Int) {
        this.rewardStatus = rewardStatus
    }


    override fun convert(helper: BaseViewHolder?, item: RaidersListBean?) {
        // Keeps holders out of the recycled pool, so the inflated fields and listeners added below
        // stay with their own row.
        helper?.setIsRecyclable(false)
        val index = helper?.getView<TextView>(R.id.index_tv)
        // The step number is one-based: layoutPosition 2 shows "3".
        index?.text = (helper?.layoutPosition?.plus(1)).toString()
        val stepName = helper?.getView<TextView>(R.id.step_name)
        stepName?.text = item?.stepName
        when (helper?.itemViewType) {
            6 -> {//文本输入
                item?.apply {
                    val errorView = helper.getView<TextView>(R.id.error_tv)
                    val editLayout = helper.getView<LinearLayout>(R.id.edit_layout)
                    var view: View? = null
                    // Clears fields inflated by an earlier bind so that rebinding does not stack
                    // duplicates.
                    editLayout.removeAllViews()
                    (0 until input.size).map { position ->
                        view = LayoutInflater.from(mContext).inflate(R.layout.item_reward_form_text_edittext, null)
                        val editView = view?.findViewById<EditText>(R.id.edit_view)
                        // 已提交或已完成时输入框只读
                        if (rewardStatus == 0 || rewardStatus == 1) {
                            editView?.isFocusable = false
                            editView?.isFocusableInTouchMode = false
                        }

                        // Scans every saved object. For the one whose stepid matches, it reads
                        // "input" plus the field id, so id 7 reads "input7". If several objects
                        // match, the last one wins.
                        if (jsonArray != null) {
                            (0 until jsonArray!!.size).map { indexIn ->
                                val jsonObject = jsonArray!!.getJSONObject(indexIn)
                                if (jsonObject.getIntValue("stepid") == stepid) {
                                    // The text is set before the TextWatcher is attached below, so
                                    // prefilling never reports a change.
                                    editView?.setText(jsonObject.getString("input" + input[position].id))
                                }
                            }
                        }

                        editView?.hint = input[position].desc
                        editView?.addTextChangedListener(object : TextWatcher {
                            override fun afterTextChanged(s: Editable?) {
                            }

                            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                            }

                            // Sends the step id, the field's id (not its index) and the full text,
                            // not just the changed part.
                            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                                val str = editView?.text?.toString()
                                editChangelistener?.onChange(stepid, input[position].id, str!!)
                            }
                        })
                        // Only gaining focus is reported, with the row's current layout position.
                        editView?.onFocusChangeListener = View.OnFocusChangeListener { view, b ->
                            if (b) {
                                listener?.onFocus(helper.layoutPosition)
                            }
                        }
                        editLayout.addView(view)
                    }
                }
            }
            5 -> {//文件
                // imageUrl holds the saved submission URL found below and is what the preview
                // opens when tapped.
                item?.let { raidersListBean ->
                    var imageUrl: String? = null
                    helper.addOnClickListener(R.id.step_img)
                    helper.addOnClickListener(R.id.upload_layout)
                    helper.addOnClickListener(R.id.show_task_img)
                    helper.addOnClickListener(R.id.change_img)
                    val stepImg = helper.getView<ImageView>(R.id.step_img)
                    val uploadLayout = helper.getView<FrameLayout>(R.id.upload_layout)
                    val imgLayout = helper.getView<FrameLayout>(R.id.img_layout)
                    val showTaskImg = helper.getView<ImageView>(R.id.show_task_img)
                    val changeImg = helper.getView<TextView>(R.id.change_img)
                    val errorTv = helper.getView<TextView>(R.id.img_error_tv)
                    ImageLoader.loadImage(stepImg, raidersListBean.stepImg)
                    // Tapping the sample image opens it in the single-image viewer.
                    stepImg.setOnClickListener {
                        val intent = Intent(mContext, PhotoActivity::class.java)
                        intent.putExtra(PhotoActivity.SINGLE_IMG, raidersListBean.stepImg)
                        mContext.startActivity(intent)
                    }


                    // Only the first submit slot is looked up, as "submitimgurl" plus its id. A
                    // non-empty URL swaps the upload placeholder for the preview.
                    if (jsonArray != null) {
                        (0 until jsonArray!!.size).map { index ->
                            val jsonObject = jsonArray!!.getJSONObject(index)
                            if (jsonObject.getIntValue("stepid") == raidersListBean.stepid) {
                                imageUrl = jsonObject.getString("submitimgurl" + raidersListBean.submitimgurl[0].id)
                                if (!TextUtils.isEmpty(imageUrl)) {
                                    ImageLoader.loadImage(showTaskImg, imageUrl)
                                    uploadLayout.visibility = View.GONE
                                    imgLayout.visibility = View.VISIBLE
                                }
                            }
                        }
                    }

                    // Picking or changing an image is wired up only when the status is neither 0
                    // nor 1.
                    if (rewardStatus != 0 && rewardStatus != 1) {

                        // Read permission, then the photo picker, then dealImg. A refusal or a
                        // null uri does nothing.
                        uploadLayout.setOnClickListener {
                            PermissionUtil.requestPermission(rxPermission, object : IPermissionListener {
                                override fun refuse() {
                                }

                                override fun agree() {
                                    PhotoUtil.openPhotoRx(activity, object : PhotoUtil.OnSelectPicListener {
                                        override fun onSelect(uri: Uri?) {
                                            uri?.let {
                                                dealImg(raidersListBean, uploadLayout, imgLayout, it)
                                            }
                                        }

                                    })
                                }
                            }, Manifest.permission.READ_EXTERNAL_STORAGE)
                        }
                        // Same flow as the upload placeholder, so replacing an image goes through
                        // the same size checks.
                        changeImg.setOnClickListener {
                            PermissionUtil.requestPermission(rxPermission, object : IPermissionListener {
                                override fun refuse() {
                                }

                                override fun agree() {
                                    PhotoUtil.openPhotoRx(activity, object : PhotoUtil.OnSelectPicListener {
                                        override fun onSelect(uri: Uri?) {
                                            uri?.let { dealImg(raidersListBean, uploadLayout, imgLayout, it) }
                                        }

                                    })
                                }

                            }, Manifest.permission.READ_EXTERNAL_STORAGE)
                        }
                    }

                    // Opens the viewer with imageUrl, the URL read from the saved answers during
                    // this bind.
                    showTaskImg.setOnClickListener {
                        val intent = Intent(activity, PhotoActivity::class.java)
                        intent.putExtra(PhotoActivity.SINGLE_IMG, imageUrl)
                        activity.startActivity(intent)
                    }
                }
            }
            2 -> {//二维码
                helper.addOnClickListener(R.id.down_qr_layout)
                val qrImg = helper.getView<ImageView>(R.id.qr_img)
                // The dp_120 dimension is converted to pixels and used for both sides, so the QR
                // bitmap is square.
                val res = mContext.resources.getDimension(R.dimen.dp_120).toInt()
                val bitmap = QRCodeUtil.createQRCodeBitmap(item?.stepImg, res, res)
                qrImg.setImageBitmap(bitmap)
                // After write permission, the bitmap made during this bind is saved to the
                // gallery.
                helper.getView<FrameLayout>(R.id.down_qr_layout).setOnClickListener {
                    PermissionUtil.requestPermission(rxPermission, object : IPermissionListener {
                        override fun refuse() {

                        }

                        override fun agree() {
                            FileUtil.saveToSystemGallery(mContext, bitmap)
                        }

                    }, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                }
            }

            0 -> {//图片
                helper.getView<ImageView>(R.id.step_img)?.let { stepImg ->
                    if (TextUtils.isEmpty(item?.stepImg)) {
                        stepImg.visibility = View.GONE
                    } else {
                        ImageLoader.loadImage(stepImg, item?.stepImg)
                        stepImg.setOnClickListener {
                            val intent = Intent(mContext, PhotoActivity::class.java)
                            intent.putExtra(PhotoActivity.SINGLE_IMG, item?.stepImg)
                            mContext.startActivity(intent)
                        }
                    }

                }
            }

            1 -> {//复制
                val copyLayout = helper.getView<FrameLayout>(R.id.copy_layout)
                // Copies the step's text as plain text and confirms with a toast.
                copyLayout.setOnClickListener {
                    //获取剪贴板管理器：
                    val cm = mContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    // 创建普通字符型ClipData
                    val mClipData = ClipData.newPlainText("Label", item?.text)
                    // 将ClipData内容放到系统剪贴板里。
                    cm.setPrimaryClip(mClipData)
                    ToastUtil.shortshow(mContext, "  " + item?.text + "  已复制到剪切板")
                }
            }

            3 -> {//链接
                // Opens the step text as a URI with a VIEW intent, and the system picks the app
                // that handles it.
                helper.getView<FrameLayout>(R.id.link_layout)?.apply {
                    setOnClickListener {
                        val intent = Intent()
                        intent.action = "android.intent.action.VIEW"
                        val contentUrl = Uri.parse(item?.text)
                        intent.data = contentUrl
                        mContext.startActivity(intent)
                    }
                }
            }
        }
    }

    /**
     * Turns the uri into a file path on an IO thread. Files up to 1,048,576 bytes are used as they
     * are. Larger ones are decoded within 720x1280 bounds and saved again, and the saved copy must
     * also fit under that limit. Any error message appears as a toast on the main thread.
     */
    fun dealImg(item: RaidersListBean, uploadLayout: FrameLayout, imgLayout: FrameLayout, uri: Uri) {
        Observable
                .create<File> {
                    val path = PhotoUtil.getRealFilePath(mContext, uri)
                    if (TextUtils.isEmpty(path)) {
                        it.onError(Throwable("获取本地图片失败"))
                    } else {
                        val file = File(path)
                        // Example: a 3,000,000-byte photo is downsampled. If the saved copy is
                        // 400,000 bytes, it is emitted; if it is still over 1,048,576, an error is
                        // raised.
                        if (file.length() > 1024 * 1024) {//大于1M压缩后再判断
                            val sampledBitmap = ClipViewLayout.decodeSampledBitmap(path, 720, 1280)
                            if (sampledBitmap == null) {
                                it.onError(Throwable("图片压缩失败"))
                            } else {
                                val fileSaved = FileUtil.saveRewardToSystemGallery(mContext, sampledBitmap)
                                if (fileSaved.length() > 1024 * 1024) {//压缩后仍大于1M
                                    it.onError(Throwable("单张照片仅限10M"))
                                } else {
                                    it.onNext(fileSaved)
                                }

                            }
                        } else {
                            it.onNext(file)
                        }
                    }
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<File> {
                    // The Disposable is not kept, so the work finishes even if the row leaves the
                    // screen.
                    override fun onSubscribe(d: Disposable) {
                    }

                    // Shows the preview area and passes the file path to the image listener. The
                    // preview ImageView is not loaded here.
                    override fun onNext(file: File) {
                        uploadLayout.visibility = View.GONE
                        imgLayout.visibility = View.VISIBLE
                        // The id of the first submit slot, the same slot used when prefilling.
                        val id = item.submitimgurl[0].id
                        imageChangelistener?.onImageChose(item.stepid, id, file.path)
                    }

                    override fun onError(e: Throwable) {
                        ToastUtil.shortshow(mContext, e.message)
                    }

                    override fun onComplete() {
                    }
                })
    }


    /**
     * Lets the host react when a text field in a row gains focus.
     */
    fun interface OnEditFocusListener {
        fun onFocus(position: Int)
    }

    internal var listener: OnEditFocusListener? = null

    fun setOnEditFocusListener(listener: OnEditFocusListener) {
        this.listener = listener
    }

    /**
     * Despite its name, inputPosition receives the field id from the bean, not the field's index.
     */
    fun interface OnEditChangeListener {
        fun onChange(stepId: Int, inputPosition: Int, text: String)
    }

    fun setOnEditChangeListener(listener: OnEditChangeListener) {
        this.editChangelistener = listener
    }


    /**
     * While this is null, a chosen image only changes the row's layout and its path goes nowhere.
     */
    private var imageChangelistener: OnImageChangeListener? = null

    interface OnImageChangeListener {
        /**
         * filePath is a local file: either the original pick or the downsampled copy saved by
         * FileUtil.
         */
        fun onImageChose(stepId: Int, inputPosition: Int, filePath: String)
    }

    fun setOnImageChangeListener(listener: OnImageChangeListener) {
        this.imageChangelistener = listener
    }
}
