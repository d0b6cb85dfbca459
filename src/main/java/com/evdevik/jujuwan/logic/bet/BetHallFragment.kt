/*
 * Builds the bet hall tab from three parts. Five tiles each start BetActivity with a numeric
 * betType, a horizontal list holds one H5 game entry, and a label shows the bean balance. Both
 * launch paths first check the cached user from UserUtil and send a logged-out user to
 * LoginActivity instead. The balance is read from that same cached user on first load and again
 * whenever the fragment becomes visible, with no network call here. The H5 path configures the SDK
 * with the user's identity, then opens its game platform.
 */
package com.evdevik.jujuwan.logic.bet

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.blankj.utilcode.util.EncryptUtils
import com.cyvaza.opensdk.H5GameConfig
import com.cyvaza.opensdk.H5GameSdk
import com.evdevik.common.utils.MoneyTextUtil
import com.evdevik.jujuwan.MainActivity
import com.evdevik.jujuwan.R
import com.evdevik.jujuwan.adapter.bet.BetHallGameAdapter
import com.evdevik.jujuwan.base.BaseFragment
import com.evdevik.jujuwan.base.UserUtil
import com.evdevik.jujuwan.entity.H5Game
import com.evdevik.jujuwan.logic.game.h5game.TTAdGameListener
import com.evdevik.jujuwan.logic.login.LoginActivity

/**
 * 投注大厅, the main screen's third tab: the five bet games (speed 28, lucky 28, happy 16, Canada 28
 * and Singapore 28, types 111 to 555), each opening BetActivity on its page, where the chat room is
 * reached too; and the H5 mini games, opened through the H5 game SDK.
 */
class BetHallFragment : BaseFragment<MainActivity>(), View.OnClickListener {

    companion object {
        fun newInstance(): BetHallFragment = BetHallFragment()
    }

    /**
     * Filled once in initView with a single entry and handed to the game list adapter.
     */
    private val games = ArrayList<H5Game>()

    override fun getLayoutId(): Int = R.layout.fragment_bet_hall

    override fun getTitleId(): Int = R.id.bet_hall_title

    override fun initView() {
        requireView().findViewById<View>(R.id.bet_hall_speed28).setOnClickListener(this)
        requireView().findViewById<View>(R.id.bet_hall_lucky28).setOnClickListener(this)
        requireView().findViewById<View>(R.id.bet_hall_happy16).setOnClickListener(this)
        requireView().findViewById<View>(R.id.bet_hall_canada28).setOnClickListener(this)
        requireView().findViewById<View>(R.id.bet_hall_sgp28).setOnClickListener(this)

        games.add(H5Game(resources.getString(R.string.classes_bet_hall_h5_game), R.mipmap.icon_my_game, ""))
        val recyclerView = requireView().findViewById<RecyclerView>(R.id.bet_hall_games)
        recyclerView.layoutManager = LinearLayoutManager(bindingActivity, LinearLayoutManager.HORIZONTAL, false)
        val adapter = BetHallGameAdapter(games)
        // Ignores which item was tapped; every row opens the same H5 game platform.
        adapter.setOnItemClickListener(BaseQuickAdapter.OnItemClickListener { _, _, _ -> startH5Game() })
        recyclerView.adapter = adapter
    }

    override fun initData() {
        showBeans()
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        // Back from a game or an exchange the balance may have changed.
        showBeans()
    }

    private fun showBeans() {
        val user = UserUtil.getInstance(bindingActivity).userEntity
        // The view lookup is null-safe, so a call while no view exists skips the update. A missing
        // user or subscriber shows 0 rather than leaving the label blank.
        view?.findViewById<TextView>(R.id.bet_hall_beans)?.text =
            MoneyTextUtil.addComma((user?.subScriber?.beans ?: 0L).toString())
    }

    private fun startBet(betType: Int) {
        // Only the presence of a cached user is checked here; the bet type itself is not
        // validated.
        if (UserUtil.getInstance(bindingActivity).userEntity == null) {
            startActivity(LoginActivity::class.java)
            return
        }
        val intent = Intent(bindingActivity, BetActivity::class.java)
        // Sent under the key betType, with one of the five codes chosen in onClick.
        intent.putExtra("betType", betType)
        startActivity(intent)
    }

    private fun startH5Game() {
        val user = UserUtil.getInstance(bindingActivity).userEntity
        if (user == null) {
            startActivity(LoginActivity::class.java)
            return
        }
        // The SDK asks for the app's id and a sign of app id, user and key (placeholders, as the other
        // partners' keys in the code), and the avatar's whole URL.
        val appId = "YOUR_H5GAME_APPID"
        val config = H5GameConfig.Builder()
            .setAppid(appId)
            .setSign(EncryptUtils.encryptMD5ToString(appId + user.id + "YOUR_H5GAME_KEY").lowercase())
            .setUid(user.id.toString())
            .setUname(user.username)
            .setUimg("https://www.image-host.example" + user.subScriber?.headerUrl)
            .setAdPlayListener(TTAdGameListener(bindingActivity))
            .build()
        // init runs on every tap, immediately before the launch, so the SDK always receives the
        // current user's details.
        H5GameSdk.init(bindingActivity, config)
        H5GameSdk.startGamePlatform(bindingActivity)
    }

    override fun onClick(v: View?) {
        // Ids not listed here fall through without action, and so does a null view.
        when (v?.id) {
            R.id.bet_hall_speed28 -> startBet(111)
            R.id.bet_hall_lucky28 -> startBet(222)
            R.id.bet_hall_happy16 -> startBet(333)
            R.id.bet_hall_canada28 -> startBet(444)
            R.id.bet_hall_sgp28 -> startBet(555)
        }
    }
}
