package com.evdevik.jujuwan.logic.bet

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.viewpager.widget.ViewPager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evdevik.jujuwan.R
import com.evdevik.jujuwan.adapter.bet.BaseRecyclerViewAdapter
import com.evdevik.jujuwan.adapter.bet.BetDiyMode2Adapter
import com.evdevik.jujuwan.adapter.bet.BetMultipleAdapter
import com.evdevik.jujuwan.adapter.bet.BetRoundSimpleAdapter
import com.evdevik.jujuwan.adapter.bet.BetSimpleModeAdapter
import com.evdevik.jujuwan.base.BaseActivity
import com.evdevik.jujuwan.config.BetConfig
import com.evdevik.jujuwan.entity.BetMode
import com.evdevik.jujuwan.entity.Speed28BetInfo
import com.evdevik.jujuwan.ui.dialog.BetDiyMoreDialog
import com.evdevik.jujuwan.ui.viewpager.BaseViewPagerAdapterForView

// Bet screen: sets up the views and adapters on init, with the click handling for the
// simple modes, the custom modes, the multiple ratios and the round list.
class BetSimpleActivity : BaseActivity(), View.OnClickListener,
        BetRoundSimpleAdapter.OnViewClickListener, BetRoundSimpleAdapter.OnEditChangeListener {

    private var phaseId = ""
    var betType = 111
    var simpleModeDatas = arrayListOf<BetMode>()
    lateinit var simpleModAdapter: BetSimpleModeAdapter
    lateinit var myModAdapter: BetDiyMode2Adapter
    var multipleDatas = arrayListOf<Float>()
    lateinit var betMultipleAdapter: BetMultipleAdapter
    private var roundDatas = arrayListOf<Speed28BetInfo>()
    lateinit var betRoundAdapter: BetRoundSimpleAdapter

    override fun initView() {
        // phaseId is required. Starting this screen without the extra throws here.
        phaseId = intent.getStringExtra("phaseId")!!
        // 111 is used when no type is passed. A type outside the cases below keeps the layout's
        // default background and image.
        betType = intent.getIntExtra("type",111)
        title = intent.getStringExtra("title")
        // Button and custom-mode background per game type
        when (betType) {
            111 -> {
                findViewById<AppCompatButton>(R.id.bet_btn).background = ContextCompat.getDrawable(this, R.drawable.btn_4dp_28_speed)
                findViewById<ImageView>(R.id.my_mode_layout).setImageResource(R.mipmap.bet_diy_bg_28_speed)
            }
            222 -> {
                findViewById<AppCompatButton>(R.id.bet_btn).background = ContextCompat.getDrawable(this, R.drawable.btn_4dp_28_luck)
                findViewById<ImageView>(R.id.my_mode_layout).setImageResource(R.mipmap.bet_diy_bg_28_luck)
            }
            333 -> {
                findViewById<AppCompatButton>(R.id.bet_btn).background = ContextCompat.getDrawable(this, R.drawable.btn_4dp_16_luck)
                findViewById<ImageView>(R.id.my_mode_layout).setImageResource(R.mipmap.bet_diy_bg_16_luck)
            }
            444 -> {
                findViewById<AppCompatButton>(R.id.bet_btn).background = ContextCompat.getDrawable(this, R.drawable.btn_4dp_28_canada)
                findViewById<ImageView>(R.id.my_mode_layout).setImageResource(R.mipmap.bet_diy_bg_28_canada)
            }
            555 -> {
                findViewById<AppCompatButton>(R.id.bet_btn).background = ContextCompat.getDrawable(this, R.drawable.btn_4dp_28_sgp)
                findViewById<ImageView>(R.id.my_mode_layout).setImageResource(R.mipmap.bet_diy_bg_28_sgp)
            }
        }
        findViewById<FrameLayout>(R.id.refresh).setOnClickListener(this)
        findViewById<ImageView>(R.id.my_mode_layout).setOnClickListener(this)
        findViewById<AppCompatButton>(R.id.bet_btn).setOnClickListener(this)

        //custom bet model
        val viewPager = BaseViewPagerAdapterForView()
        findViewById<ViewPager>(R.id.view_pager).adapter = viewPager
        findViewById<ViewPager>(R.id.view_pager).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            // The simple modes are page 0 and the custom modes page 1. The arrow points toward the
            // other page.
            override fun onPageSelected(position: Int) {
                if (position == 0) {
                    findViewById<ImageView>(R.id.my_mode_arrow).setImageResource(R.mipmap.arrow_right_white)
                } else {
                    findViewById<ImageView>(R.id.my_mode_arrow).setImageResource(R.mipmap.arrow_left_white)
                }
            }

        })
        buildSimpleData()
        val conView = RecyclerView(this)
        // Four columns. Gaps are filled by moving items between spans, so cells of uneven height
        // do not leave holes.
        val staggeredGridLayoutManager = StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL)
        staggeredGridLayoutManager.gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS
        conView.layoutManager = staggeredGridLayoutManager
        simpleModAdapter = BetSimpleModeAdapter(simpleModeDatas)
        simpleModAdapter.setType(betType)
        conView.adapter = simpleModAdapter
        simpleModAdapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
                // This name first unchecks every other mode, then applies its own operation.
                // Tapping it again repeats the operation and does not toggle it off.
                if (simpleModeDatas[position].name == "\u53cd\u9009") {
                    for (j in 0 until simpleModeDatas.size) {
                        simpleModeDatas[j].checked = false
                    }
                    simpleModeDatas[position].checked = true
                    setOperation(simpleModeDatas[position].name)
                    simpleModAdapter.notifyDataSetChanged()
                } else if (simpleModeDatas[position].checked) {
                    simpleModeDatas[position].checked = false
                    setOperation("\u6e05\u96f6")
                    simpleModAdapter.notifyDataSetChanged()
                } else {
                    for (j in 0 until simpleModeDatas.size) {
                        simpleModeDatas[j].checked = false
                    }
                    // Both names run as operations, but one of them leaves nothing checked
                    // afterwards while the other stays checked.
                    when (simpleModeDatas[position].name) {
                        "\u6e05\u96f6","\u5168\u5305" -> {
                            if (simpleModeDatas[position].name == "\u6e05\u96f6") {
                                simpleModeDatas[position].checked = false
                            } else {
                                simpleModeDatas[position].checked = true
                            }
                            setOperation(simpleModeDatas[position].name)
                            simpleModAdapter.notifyDataSetChanged()
                        }
                        "\u4e0a\u671f" -> {
                            onClickLastPeriod()
                        }
                        // Matched by the entry at index 8 of BetConfig.BET_28_SIMPLE rather than
                        // by a literal, so it follows that table.
                        BetConfig.BET_28_SIMPLE[8] -> {
                            onClickSuoHa()
                        }
                        else -> {
                            simpleModeDatas[position].checked = true
                            setPattern(simpleModeDatas[position].name)
                            simpleModAdapter.notifyDataSetChanged()
                        }
                    }
                    // The reverse also holds: choosing a simple mode unchecks all custom modes.
                    // myModAdapter is assigned further down in initView, before any click can
                    // reach this listener.
                    if (myModAdapter.datas.isNotEmpty()) {
                        for (j in 0 until myModAdapter.datas.size) {
                            myModAdapter.datas[j].isChecked = false
                        }
                        myModAdapter.notifyDataSetChanged()
                    }
                }
            }
        })

        // Page order follows the order of addView. The simple grid must be added first to be page
        // 0.
        viewPager.addView(conView)

        val myView = RecyclerView(this)
        myView.layoutManager = GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false)

        myModAdapter = BetDiyMode2Adapter(this)
        myModAdapter.setType(betType)
        myView.adapter = myModAdapter
        myModAdapter.setOnItemClickListener(object : BaseRecyclerViewAdapter.OnItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                if (myModAdapter.datas.size > 0) {
                    // When the list holds more entries than maxSize, the grid shows a fixed
                    // layout: the 11th cell opens the dialog with the full list and the 12th opens
                    // the custom screen. Every other position maps straight to a list entry.
                    if (myModAdapter.datas.size > myModAdapter.maxSize) {
                        val n = position + 1
                        if (n == 12) {
                            startBetCustomActivity()
                            return
                        }
                        if (n == 11) {
                            BetDiyMoreDialog.Builder(this@BetSimpleActivity)
                                    .seModeType(betType)
                                    .setDiyMode(myModeDatas)
                                    .setOnCheckListener(DiyCheckListener(this@BetSimpleActivity))
                                    .show()
                            return
                        }
                    } else {
                        // Otherwise the custom screen is reached from the one extra cell drawn
                        // just past the last entry. With 3 entries, position 3 is that cell.
                        if (position == myModAdapter.datas.size) {
                            startBetCustomActivity()
                            return
                        }
                    }

                    // Held before the flags change, so the check below reads the state the entry
                    // had when tapped.
                    val pa = myModAdapter.datas[position]

                    if(pa.isChecked){
                        myModAdapter.datas[position].isChecked = false
                        setOperation("\u6e05\u96f6")
                        myModAdapter.notifyDataSetChanged()
                    }else{
                        for (j in 0 until myModAdapter.datas.size) {
                            myModAdapter.datas[j].isChecked = false
                        }
                        myModAdapter.datas[position].isChecked = true
                        myModAdapter.notifyDataSetChanged()

                        // Only rounds with lastTimeAccount <= 0 are cleared and refilled. Rounds
                        // with a positive lastTimeAccount keep their selection and amount.
                        for(bi in 0 until betRoundAdapter.datas.size){
                            if(betRoundAdapter.datas[bi].lastTimeAccount  <= 0){
                                betRoundAdapter.datas[bi].isChecked = false
                                betRoundAdapter.datas[bi].realAccount = 0L
                                // Each digitandbeans entry is read as a list of [round number,
                                // amount]. A round is checked with that amount when its number
                                // matches. If a number appears twice, the later entry wins.
                                for(ui in 0 until pa.digitandbeans.size){
                                    if(betRoundAdapter.datas[bi].number.toInt() == ((pa.digitandbeans[ui] as List<*>)[0] as Number).toLong().toInt()){
                                        betRoundAdapter.datas[bi].isChecked = true
                                        betRoundAdapter.datas[bi].realAccount = ((pa.digitandbeans[ui] as List<*>)[1] as Number).toLong()
                                    }
                                }
                            }
                        }
                        // The total is recomputed after the amounts change and before the list
                        // redraws, so both show the same figures.
                        setTotalAccount()
                        betRoundAdapter.notifyDataSetChanged()
                        scrollToPositionWithOffset()
                    }
                    // Picking or clearing a custom mode always drops any simple-mode selection, so
                    // only one kind stays checked at a time.
                    for (j in 0 until simpleModAdapter.datas.size) {
                        simpleModAdapter.datas[j].checked = false
                    }
                    simpleModAdapter.notifyDataSetChanged()
                } else {
                    startBetCustomActivity()
                    return
                }
            }

        })
        viewPager.addView(myView)
        // Notified only after both pages are added, so the pager counts two pages.
        viewPager.notifyDataSetChanged()
        buildMultiple()
        findViewById<RecyclerView>(R.id.recycler_ratio).layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        betMultipleAdapter = BetMultipleAdapter(multipleDatas)
        betMultipleAdapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
                // The ratio comes from the tapped value. The -1 goes with it as the second
                // argument.
                setRatio(multipleDatas[position], -1)
            }
        })
        findViewById<RecyclerView>(R.id.recycler_ratio).adapter = betMultipleAdapter

        // Seven columns of rounds.
        findViewById<RecyclerView>(R.id.recycler).layoutManager = GridLayoutManager(this, 7, GridLayoutManager.VERTICAL, false)
        betRoundAdapter = BetRoundSimpleAdapter(roundDatas)
        betRoundAdapter.setType(betType)
        betRoundAdapter.setOnViewClickListener(this)
        findViewById<RecyclerView>(R.id.recycler).adapter = betRoundAdapter
    }

}
