/*
 * Shows an about screen: on start it fills the device-id row, the installed version name and four
 * group-number rows, then reacts to taps on those rows. initData runs refreshDeviceInfo and
 * getQQNumber. getQQNumber stores the server reply in jujuqqInfo, which the four group rows in
 * onClick read later, so those taps do nothing until that request has succeeded. Tapping the
 * version row runs getUpdateInfo, which compares the server's version code with the installed one
 * and then either opens UpdateDialog or shows a toast. The two text links open CommomWebView with
 * a fixed title and address passed as extras.
 */
package com.evdevik.jujuwan.logic.my

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.evdevik.common.utils.QQUtil
import com.evdevik.common.utils.ToastUtil
import com.evdevik.jujuwan.R
import com.evdevik.jujuwan.base.BaseActivity
import com.evdevik.jujuwan.base.BaseApplication
import com.evdevik.jujuwan.config.ConfigInfo
import com.evdevik.jujuwan.entity.DownLoadEntity
import com.evdevik.jujuwan.entity.QqInfo
import com.evdevik.jujuwan.logic.webview.CommomWebView
import com.evdevik.jujuwan.ui.dialog.UpdateDialog
import com.evdevik.jujuwan.utils.MobileInfoUtil
import com.hjq.permissions.OnPermission
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.http.network.NetWorkManager
import com.http.network.callback.ACallback
import com.http.network.download.ApkUtils
import kotlinx.android.synthetic.main.activity_about.*

class AboutActivity : BaseActivity() ,  View.OnClickListener {
    // Holds the last successful group-info reply. It stays null while the request is pending or
    // after it fails, and onClick checks it before looking up a group key.
    private var jujuqqInfo: QqInfo? = null
    // Set by the download listener just before the file is handed to ApkUtils.openDownloadFile.
    // Being lateinit, reading it before any download has finished throws.
    lateinit var apkFileName : String
    override fun initView() {
        version_layout.setOnClickListener(this)
        device_layout.setOnClickListener(this)
        couple_layout .setOnClickListener(this)
        chess_layout .setOnClickListener(this)
        mobile_layout .setOnClickListener(this)
        happy_layout .setOnClickListener(this)
        test_tv .setOnClickListener(this)
        // Both links build the same kind of Intent: the page title and address travel as
        // ConfigInfo extras for CommomWebView to read.
        user_agreement .setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                var mInt : Intent = Intent(this@AboutActivity,CommomWebView::class.java)
                mInt.putExtra(ConfigInfo.ROUTER_WEB_NAME, "用户协议")
                mInt.putExtra(ConfigInfo.ROUTER_WEB_URL, "http://m.portal.example/#/userProtocol")
                this@AboutActivity.startActivity(mInt)
            }
        })
        privacy_policy .setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                var mInt : Intent = Intent(this@AboutActivity,CommomWebView::class.java)
                mInt.putExtra(ConfigInfo.ROUTER_WEB_NAME, "隐私政策")
                mInt.putExtra(ConfigInfo.ROUTER_WEB_URL, "http://m.portal.example/#/userProtocol")
                this@AboutActivity.startActivity(mInt)
            }
        })

    }

    // Fills the device-id row and the installed version name, then starts the group-number
    // request.
    override fun initData() {
        refreshDeviceInfo()
        version_name.setText(ApkUtils.getVersionName(this))
        getQQNumber()
    }

    // Fetches the newest published version. A reply whose code is 1 is acted on and any other code
    // is ignored silently, while request failures go to checkCode and a toast.
    private fun getUpdateInfo() {

        NetWorkManager.GET("user/public/latest/version")
            .tag(this!!)
            .request(object : ACallback<DownLoadEntity>() {

                @SuppressLint("SetTextI18n")
                override fun onSuccess(downL: DownLoadEntity) {
                    when (downL.code) {
                        1 -> {
                            val versionInfo = downL.data
                            val apkUrl = versionInfo.downloadUrl
                            val versionName = versionInfo.versionName
                            val updateMsg = versionInfo.updateMsg
                            val versionCode = ApkUtils.getVersionCode(this@AboutActivity)
                            // An update is offered only when the server code is strictly higher.
                            // For example, server 12 against installed 11 opens the dialog, while
                            // 11 against 11 shows the up-to-date toast.
                            if (versionInfo.versionCode > versionCode) {
                                // The force flag comes from the outer reply, not from its data
                                // object. The listener below runs once the dialog's download has
                                // finished.
                                UpdateDialog.Builder(activity as FragmentActivity)
                                    .setVersionName("V$versionName")
                                    .setForceUpdate(downL.isForceUpgrade)
                                    .setUpdateLog(updateMsg)

                                    .setDownloadUrl(apkUrl)
                                    .setDownloadListener(object :
                                        UpdateDialog.Builder.OnDownLoadListener {
                                        override fun onSuccess(fileName: String) {
                                            apkFileName = fileName
                                            // 未允许安装未知来源应用时跳转到设置页
                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                                // From API 26 the app needs the per-app permission
                                                // to install packages. When it is missing, the
                                                // system settings page for this package is opened
                                                // with INSTALL_PERMISS_CODE as the request code.
                                                val isGranted = packageManager.canRequestPackageInstalls()
                                                if (!isGranted) {
                                                    val packageURI: Uri = Uri.parse("package:$packageName")
                                                    val intent =
                                                        Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI)
                                                    this@AboutActivity.startActivityForResult(intent, ConfigInfo.INSTALL_PERMISS_CODE)
                                                }
                                            }
                                            // Runs whether or not the settings page was just
                                            // opened, using the file name saved in apkFileName.
                                            ApkUtils.openDownloadFile(apkFileName)

                                        }

                                        override fun onFail() {

                                        }

                                    }).show()
                            } else {
                                ToastUtil.shortshow(this@AboutActivity, "当前已是最新版本")

                            }

                        }
                        else -> {
                        }

                    }
                }

                override fun onFail(errCode: Int, errMsg: String) {
                    checkCode(errCode, errMsg)
                    ToastUtil.shortshow(this@AboutActivity, errMsg)
                }
            })

    }

    // Requests the public group info with type 1 and maps each entry's id to a row: ids 1, 2, 3
    // and 4 fill the four group labels and any other id is skipped. When two entries share an id,
    // the later entry's number is shown.
    private fun getQQNumber(){
        NetWorkManager.ApiGet("user/public/api/personalcenter/publicinfo")
            .addParam("type", "1")
            .tag(this)
            .request(object : ACallback<QqInfo>() {
                override fun onSuccess(data: QqInfo) {
                    jujuqqInfo = data
                    jujuqqInfo?.let {  qqinfo ->
                        for ( qq : QqInfo.QqInfoBean in qqinfo.qqInfo ){
                            if(qq.id == 1){
                                qun_xinren.text = qq.qq

                            }
                            if(qq.id == 2){
                                qun_chess.text = qq.qq
                            }
                            if(qq.id == 3){
                                qun_mobile.text = qq.qq
                            }
                            if(qq.id == 4){
                                qun_happy.text = qq.qq
                            }
                        }
                    }
                }

                override fun onFail(errCode: Int, errMsg: String) {
                    checkCode(errCode, errMsg)
                    ToastUtil.shortshow(this@AboutActivity,errMsg)
                }
            })
    }


    // Above API 28 the row is relabelled OAID and shows the value held by BaseApplication, or a
    // fixed notice when that device does not support it. On older versions it asks for
    // READ_PHONE_STATE and shows the IMEI only if every requested permission is granted; when
    // denied, the row is left untouched.
    private fun refreshDeviceInfo() {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            findViewById<TextView>(R.id.device_name).text = "OAID"
            if (BaseApplication.supportOaid) {
                device_id.text = BaseApplication.oaid
            } else {
                device_id.text = "该10.0设备暂不支持OAID"
            }
        } else {
            XXPermissions.with(this)
                .permission(Permission.READ_PHONE_STATE)
                .request(object : OnPermission {
                    override fun hasPermission(
                        granted: MutableList<String?>,
                        isAll: Boolean
                    ) {
                        if (isAll) {
                            findViewById<TextView>(R.id.device_name).text = "IMEI"
                            device_id.text = MobileInfoUtil.getIMEI(this@AboutActivity)
                        }
                    }

                    override fun noPermission(
                        denied: MutableList<String?>,
                        quick: Boolean
                    ) {
                    }

                })


        }

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_about
    }

    override fun getTitleId(): Int {
        return R.id.title_bar
    }

    // The four group rows share one pattern: when a reply is stored, they call QQUtil.joinQQGroup
    // with the key of every entry whose id matches (1 to 4). Duplicate ids therefore trigger more
    // than one call, and no match does nothing.
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.version_layout ->{
                getUpdateInfo()
            }
            R.id.device_layout ->{
                // Copies whatever the device-id label currently shows, which depends on which
                // branch of refreshDeviceInfo filled it.
                val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText("Label", device_id.text)
                clipboard.setPrimaryClip(clip)
                ToastUtil.shortshow(getActivity(),"复制成功")
            }
            R.id.couple_layout ->{
                jujuqqInfo?.let {
                    jujuqqInfo?.qqInfo?.forEach {
                        if(1==it.id) {
                            QQUtil.joinQQGroup(this, it.key)
                        }
                    }
                }
            }
            R.id.chess_layout ->{
                jujuqqInfo?.let {
                    jujuqqInfo?.qqInfo?.forEach {
                        if(2==it.id) {
                            QQUtil.joinQQGroup(this, it.key)
                        }
                    }
                }
            }
            R.id.mobile_layout ->{
                jujuqqInfo?.let {
                    jujuqqInfo?.qqInfo?.forEach {
                        if(3==it.id) {
                            QQUtil.joinQQGroup(this, it.key)
                        }
                    }
                }
            }
            R.id.happy_layout ->{
                jujuqqInfo?.let {
                    jujuqqInfo?.qqInfo?.forEach {
                        if(4==it.id) {
                            QQUtil.joinQQGroup(this, it.key)
                        }
                    }
                }
            }

        }
    }

}
