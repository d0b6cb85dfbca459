package com.evdevik.jujuwan.logic.bet.speed28

import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.evdevik.jujuwan.R
import com.evdevik.jujuwan.adapter.bet.BetModeAdapter
import com.evdevik.jujuwan.adapter.bet.BetMultipleAdapter
import com.evdevik.jujuwan.adapter.bet.BetRoundAdapter
import com.evdevik.jujuwan.base.BaseActivity
import com.evdevik.jujuwan.config.BetConfig
import com.evdevik.jujuwan.entity.BetMode
import com.evdevik.jujuwan.entity.Speed28BetInfo
import com.evdevik.jujuwan.ui.dialog.BetMoreDialog
import com.evdevik.jujuwan.ui.viewpager.BaseViewPagerAdapterForView

class Bet28CustomActivity : BaseActivity(), View.OnClickListener, BetRoundAdapter.OnViewClickListener, BetRoundAdapter.OnEditChangeListener {
    var roundDatas: ArrayList<Speed28BetInfo> = arrayListOf()
    lateinit var betRoundAdapter: BetRoundAdapter

    var modeDatas: ArrayList<BetMode> = arrayListOf()
    lateinit var firstModAdapter: BetModeAdapter
    var modes = arrayListOf<String>()
    var multipleDatas = arrayListOf<Float>()
    var viewtype = 0
    var repeat = false

    lateinit var betMultipleAdapter: BetMultipleAdapter

    override fun initView() {
        // If no "viewtype" extra is given, the value defaults to 0.
        viewtype = intent.getIntExtra("viewtype", 0)
        titleBar?.setTitle("新增模式")
        findViewById<AppCompatButton>(R.id.save_btn).setOnClickListener(this)
        val viewPagerAdapter = BaseViewPagerAdapterForView()
        findViewById<ViewPager>(R.id.view_pager).adapter = viewPagerAdapter

        buildBetMode(111)
        val firstModeRecycler = RecyclerView(this)
        firstModeRecycler.layoutManager = GridLayoutManager(this, 6, GridLayoutManager.VERTICAL, false)
        firstModAdapter = BetModeAdapter(modeDatas)
        firstModeRecycler.adapter = firstModAdapter
        firstModAdapter.setOnItemClickListener { _, _, position ->
            if (modeDatas[position].name == "更多") {
                BetMoreDialog.Builder(this)
                    .setDefaultMode(modes)
                    .setOnCheckListener { isChecked ->
                        if (isChecked) {
                            // The dialog's result decides this entry's check state. The name is
                            // then sent to both setOperation and setPattern, with repeat forced to
                            // false.
                            modeDatas[position].checked = true
                        } else {
                            modeDatas[position].checked = false
                        }
                        setOperation(modeDatas[position].name)
                        setPattern(modeDatas[position].name, false)
                    }
                    .show()
            } else {
                // "叠加" only flips the repeat flag and its own check mark. It runs no operation, so
                // the round data is left unchanged.
                if (modeDatas[position].name == "叠加") {
                    repeat = !repeat
                    modeDatas[position].checked = repeat
                    firstModAdapter.notifyDataSetChanged()
                } else if (modeDatas[position].name == "清零") {
                    // "清零" also turns off "叠加", so the next pattern starts from a single
                    // selection.
                    repeat = false
                    setOperation(modeDatas[position].name)
                    for (mode in modeDatas) {
                        mode.checked = false
                    }
                    firstModAdapter.notifyDataSetChanged()
                } else if (modeDatas[position].name == "全包" || modeDatas[position].name == "反选") {
                    // "全包" and "反选" turn off "叠加" and leave only themselves checked, because they
                    // replace the whole selection.
                    repeat = false
                    setOperation(modeDatas[position].name)
                    for (mode in modeDatas) {
                        mode.checked = false
                    }
                    modeDatas[position].checked = true
                    firstModAdapter.notifyDataSetChanged()
                } else {
                    // Tapping an entry that is already checked unchecks it and runs the "清零"
                    // operation. Any pattern applied earlier is cleared, not just this one.
                    if (modeDatas[position].checked) {
                        modeDatas[position].checked = false
                        setOperation("清零")
                    } else {
                        // Without "叠加", only one pattern stays checked at a time. With it, the new
                        // pattern is passed with repeat = true and the earlier ones stay checked.
                        if (!repeat) {
                            for (mode in modeDatas) {
                                mode.checked = false
                            }
                        }
                        modeDatas[position].checked = true
                        setPattern(modeDatas[position].name, repeat)
                    }
                    firstModAdapter.notifyDataSetChanged()
                }
            }
        }
        viewPagerAdapter.addView(firstModeRecycler)
        viewPagerAdapter.notifyDataSetChanged()

        buildMultiple()
        findViewById<RecyclerView>(R.id.recycler_ratio).layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        betMultipleAdapter = BetMultipleAdapter(multipleDatas)
        betMultipleAdapter.setOnItemClickListener { _, _, position ->
            setRatio(multipleDatas[position], -1)
        }
        findViewById<RecyclerView>(R.id.recycler_ratio).adapter = betMultipleAdapter
        findViewById<RecyclerView>(R.id.recycler).layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        betRoundAdapter = BetRoundAdapter(roundDatas)
        betRoundAdapter.onViewClickListener = this
        betRoundAdapter.onEditChangeListener = this
        findViewById<RecyclerView>(R.id.recycler).adapter = betRoundAdapter
    }

    override fun initData() {
        initRoundData()
        betRoundAdapter.notifyDataSetChanged()
    }

    override fun onViewClick(type: Int, view: View, position: Int) {
        // A type of -1 means the row itself was tapped. Any other type is used as an index into
        // BetConfig.BET_MULTIPLE and applies that multiple to this row only.
        if (type != -1) {
            setRatio(BetConfig.BET_MULTIPLE[type], position)
        } else {
            // Rows with a positive lastTimeAccount cannot be toggled here, so their checked state
            // and realAccount stay as they are.
            if ((betRoundAdapter.datas[position] as Speed28BetInfo).lastTimeAccount > 0) return
            if ((betRoundAdapter.datas[position] as Speed28BetInfo).isChecked) {
                (betRoundAdapter.datas[position] as Speed28BetInfo).isChecked = false
                (betRoundAdapter.datas[position] as Speed28BetInfo).realAccount = 0L
            } else {
                (betRoundAdapter.datas[position] as Speed28BetInfo).isChecked = true
                (betRoundAdapter.datas[position] as Speed28BetInfo).realAccount = (betRoundAdapter.datas[position] as Speed28BetInfo).defaultAccount
            }
            // The total is recalculated before the list is refreshed, so the refreshed rows and
            // the total agree.
            setTotalAccount()
            betRoundAdapter.notifyDataSetChanged()
        }
    }
}
