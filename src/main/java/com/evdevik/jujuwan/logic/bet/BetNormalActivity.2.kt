package com.evdevik.jujuwan.logic.bet

import android.annotation.SuppressLint
import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.evdevik.jujuwan.R
import com.evdevik.jujuwan.adapter.bet.BaseRecyclerViewAdapter
import com.evdevik.jujuwan.adapter.bet.BetDiyMode2Adapter
import com.evdevik.jujuwan.adapter.bet.BetModeAdapter
import com.evdevik.jujuwan.adapter.bet.BetMultipleAdapter
import com.evdevik.jujuwan.adapter.bet.BetRoundAdapter
import com.evdevik.jujuwan.base.BaseActivity
import com.evdevik.jujuwan.entity.BetMode
import com.evdevik.jujuwan.entity.Speed28BetInfo
import com.evdevik.jujuwan.entity.Speed28CustomPatter
import com.evdevik.jujuwan.ui.dialog.BetDiyMoreDialog
import com.evdevik.jujuwan.ui.dialog.BetMoreDialog
import com.evdevik.jujuwan.ui.viewpager.BaseViewPagerAdapterForView
import java.util.ArrayList

@SuppressLint("CustomSplashScreen")
class BetNormalActivity : BaseActivity(), View.OnClickListener ,BetRoundAdapter.OnViewClickListener,BetRoundAdapter.OnEditChangeListener{

    var betType = 111
        private set
    private var phaseId = ""
    var modes = ArrayList<String>()
    var modeDatas = ArrayList<BetMode>()
    var multipleDatas = ArrayList<Float>()
    private var roundDatas = ArrayList<Speed28BetInfo>()
    var myModeDatas = ArrayList<Speed28CustomPatter>()

    lateinit var firstModAdapter: BetModeAdapter
    lateinit var myModAdapter: BetDiyMode2Adapter
    lateinit var betMultipleAdapter: BetMultipleAdapter
    lateinit var betRoundAdapter: BetRoundAdapter

    /**
     * 按投注类型设置样式，构建模式、自定义方案、倍率和投注列表并绑定点击事件
     */
    @SuppressLint("SetTextI18n", "ClickableViewAccessibility")
    override fun initView() {
        // phaseId is required; starting this screen without the phaseId extra throws here.
        phaseId = intent.getStringExtra("phaseId")!!
        // 111 is the default when no type extra is given, so the styling below falls back to the
        // first game's theme.
        betType = intent.getIntExtra("type", 111)
        setTitle(intent.getStringExtra("title"))

        // 111 极速28, 222 幸运28, 333 幸运16, 444 加拿大28, 555 新加坡28
        when (betType) {
            111 -> {
                findViewById<TextView>(R.id.last_phase).setTextColor(resources.getColorStateList(R.color.lable_suoha_28_speed_color))
                findViewById<TextView>(R.id.last_phase).background = ContextCompat.getDrawable(this, R.drawable.lable_bet_suoha_28_speed)
                findViewById<TextView>(R.id.suoha).setTextColor(resources.getColorStateList(R.color.lable_suoha_28_speed_color))
                findViewById<TextView>(R.id.suoha).background = ContextCompat.getDrawable(this, R.drawable.lable_bet_suoha_28_speed)
                findViewById<AppCompatButton>(R.id.bet_btn).background = ContextCompat.getDrawable(this, R.drawable.btn_4dp_28_speed)
                findViewById<ImageView>(R.id.my_mode_layout).setImageResource(R.mipmap.bet_diy_bg_28_speed)
            }
            222 -> {
                findViewById<TextView>(R.id.last_phase).setTextColor(resources.getColorStateList(R.color.lable_suoha_28_luck_color))
                findViewById<TextView>(R.id.last_phase).background = ContextCompat.getDrawable(this, R.drawable.lable_bet_suoha_28_luck)
                findViewById<TextView>(R.id.suoha).setTextColor(resources.getColorStateList(R.color.lable_suoha_28_luck_color))
                findViewById<TextView>(R.id.suoha).background = ContextCompat.getDrawable(this, R.drawable.lable_bet_suoha_28_luck)
                findViewById<AppCompatButton>(R.id.bet_btn).background = ContextCompat.getDrawable(this, R.drawable.btn_4dp_28_luck)
                findViewById<ImageView>(R.id.my_mode_layout).setImageResource(R.mipmap.bet_diy_bg_28_luck)
            }
            333 -> {
                findViewById<TextView>(R.id.last_phase).setTextColor(resources.getColorStateList(R.color.lable_suoha_16_luck_color))
                findViewById<TextView>(R.id.last_phase).background = ContextCompat.getDrawable(this, R.drawable.lable_bet_suoha_16_luck)
                findViewById<TextView>(R.id.suoha).setTextColor(resources.getColorStateList(R.color.lable_suoha_16_luck_color))
                findViewById<TextView>(R.id.suoha).background = ContextCompat.getDrawable(this, R.drawable.lable_bet_suoha_16_luck)
                findViewById<AppCompatButton>(R.id.bet_btn).background = ContextCompat.getDrawable(this, R.drawable.btn_4dp_16_luck)
                findViewById<ImageView>(R.id.my_mode_layout).setImageResource(R.mipmap.bet_diy_bg_16_luck)
            }
            444 -> {
                findViewById<TextView>(R.id.last_phase).setTextColor(resources.getColorStateList(R.color.lable_suoha_28_canada_color))
                findViewById<TextView>(R.id.last_phase).background = ContextCompat.getDrawable(this, R.drawable.lable_bet_suoha_28_canada)
                findViewById<TextView>(R.id.suoha).setTextColor(resources.getColorStateList(R.color.lable_suoha_28_canada_color))
                findViewById<TextView>(R.id.suoha).background = ContextCompat.getDrawable(this, R.drawable.lable_bet_suoha_28_canada)
                findViewById<AppCompatButton>(R.id.bet_btn).background = ContextCompat.getDrawable(this, R.drawable.btn_4dp_28_canada)
                findViewById<ImageView>(R.id.my_mode_layout).setImageResource(R.mipmap.bet_diy_bg_28_canada)
            }
            555 -> {
                findViewById<TextView>(R.id.last_phase).setTextColor(resources.getColorStateList(R.color.lable_suoha_28_sgp_color))
                findViewById<TextView>(R.id.last_phase).background = ContextCompat.getDrawable(this, R.drawable.lable_bet_suoha_28_sgp)
                findViewById<TextView>(R.id.suoha).setTextColor(resources.getColorStateList(R.color.lable_suoha_28_sgp_color))
                findViewById<TextView>(R.id.suoha).background = ContextCompat.getDrawable(this, R.drawable.lable_bet_suoha_28_sgp)
                findViewById<AppCompatButton>(R.id.bet_btn).background = ContextCompat.getDrawable(this, R.drawable.btn_4dp_28_sgp)
                findViewById<ImageView>(R.id.my_mode_layout).setImageResource(R.mipmap.bet_diy_bg_28_sgp)
            }
        }

        findViewById<TextView>(R.id.simple_mode).setOnClickListener(this)
        findViewById<FrameLayout>(R.id.refresh).setOnClickListener(this)
        findViewById<ImageView>(R.id.my_mode_layout).setOnClickListener(this)
        findViewById<TextView>(R.id.suoha).setOnClickListener(this)
        findViewById<TextView>(R.id.last_phase).setOnClickListener(this)
        findViewById<AppCompatButton>(R.id.bet_btn).setOnClickListener(this)

        // ViewPager
        val viewPagerAdapter = BaseViewPagerAdapterForView()

        // 第一页 28 模式选择
        findViewById<ViewPager>(R.id.view_pager).adapter = viewPagerAdapter

        // Page 0 is the preset mode grid and page 1 is the saved scheme grid; the arrow points
        // toward the other page.
        findViewById<ViewPager>(R.id.view_pager).addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener(){
            @SuppressLint("UseCompatLoadingForDrawables")
            override fun onPageSelected(position: Int) {
                if (position == 0){
                    findViewById<ImageView>(R.id.my_mode_arrow).setImageResource(R.mipmap.arrow_right_white)
                }else{
                    findViewById<ImageView>(R.id.my_mode_arrow).setImageResource(R.mipmap.arrow_left_white)
                }
            }

        })

        // 模式选择
        buildBetMode()
        // The mode grid is added to the pager first so it becomes page 0, matching the arrow logic
        // above.
        val recyclerView = RecyclerView(this)
        recyclerView.layoutManager = GridLayoutManager(this, 6, RecyclerView.VERTICAL, false)
        firstModAdapter = BetModeAdapter(modeDatas)
        firstModAdapter.setType(betType)
        recyclerView.adapter = firstModAdapter
        firstModAdapter.setOnItemClickListener { adapter, view, position ->
            if (modeDatas[position].name == "更多") {
                // 更多模式
                BetMoreDialog.Builder(this).setDefaultMode(modes)
                    .seModeType(betType)
                    .setOnCheckListener(BetMoreCheckListener(this@BetNormalActivity))
                    .show()
            } else if (modeDatas[position].name == "反选") {
                // Invert always leaves only itself highlighted and applies setOperation to the
                // current bets instead of replacing them with a pattern.
                modeDatas.indices.forEach {
                    modeDatas[it].checked = false
                }
                modeDatas[position].checked = true
                setOperation("反选")
                firstModAdapter.notifyDataSetChanged()
            } else {
                // Tapping an already selected preset deselects it and clears all bets rather than
                // reapplying the pattern.
                if (modeDatas[position].checked) {
                    // 选中状态 再次点击取消
                    modeDatas[position].checked = false
                    setOperation("清零")
                    firstModAdapter.notifyDataSetChanged()
                } else {
                    modeDatas.indices.forEach {
                        modeDatas[it].checked = false
                    }
                    // Clearing and select-all are actions, not patterns: clearing leaves nothing
                    // highlighted, select-all stays highlighted, and neither goes into modes.
                    if (modeDatas[position].name == "清零" || modeDatas[position].name == "全包") {
                        if (modeDatas[position].name == "清零") {
                            modeDatas[position].checked = false
                        }else{
                            modeDatas[position].checked = true
                        }
                        setOperation(modeDatas[position].name)
                        firstModAdapter.notifyDataSetChanged()
                    } else {
                        modeDatas[position].checked = true
                        // modes holds only the single preset just picked; the list is handed to
                        // the more-modes dialog as its default selection.
                        modes.clear()
                        modes.add(modeDatas[position].name)
                        setPattern(modeDatas[position].name)
                        firstModAdapter.notifyDataSetChanged()

                    }

                    // 清除diy选择
                    if (myModAdapter!!.datas.isNotEmpty()) {
                        myModAdapter!!.datas.indices.forEach {
                            myModAdapter!!.datas[it].isChecked = false
                        }
                        myModAdapter!!.notifyDataSetChanged()
                    }

                }
            }
        }
        // Pages are added in order and the pager is notified once after both are in place.
        viewPagerAdapter.addView(recyclerView)


        val recyclerView1 = RecyclerView(this)
        recyclerView1.layoutManager = GridLayoutManager(this, 4, RecyclerView.VERTICAL, false)
        myModAdapter = BetDiyMode2Adapter(this)
        myModAdapter.setType(betType)
        recyclerView1.adapter = myModAdapter
        myModAdapter.setOnItemClickListener(object : BaseRecyclerViewAdapter.OnItemClickListener {

            override fun onItemClick(itemView: View, position: Int) {

                if (myModAdapter.datas.size > 0) {
                    // 模式和添加方案

                    if (myModAdapter.datas.size > myModAdapter.maxSize) {
                        // When the saved schemes outnumber maxSize, the grid is truncated: the
                        // 11th cell (index 10) opens the full scheme list and the 12th (index 11)
                        // adds a new scheme, so positions 0 to 9 are real schemes.
                        if (position + 1 == 12) {
                            // 添加方案
                            startBetCustomActivity()
                            return
                        } else if (position + 1 == 11) {
                            // 方案列表
                            BetDiyMoreDialog.Builder(this@BetNormalActivity)
                                .seModeType(betType)
                                .setDiyMode(myModeDatas)
                                .setOnCheckListener(BetDiyCheckListener(this@BetNormalActivity))
                                .show()
                            return
                        }
                    } else {
                        // When every scheme fits, the cell right after the last scheme (index
                        // equal to datas.size) is the add button, so it must return before
                        // datas[position] is read, which would be out of range.
                        if (position == myModAdapter.datas.size) {
                            // 添加方案
                            startBetCustomActivity()
                            return
                        }
                    }

                    // Reached only for positions that map to a real scheme, since both trailing
                    // control cells return early above.
                    val departEntity = myModAdapter.datas[position]

                    if (departEntity.isChecked) {
                        // 选中状态 再次点击取消
                        myModAdapter.datas[position].isChecked = false
                        setOperation("清零")
                        myModAdapter.notifyDataSetChanged()
                    } else {
                        myModAdapter.datas.indices.forEach {
                            myModAdapter.datas[it].isChecked = false
                        }

                        myModAdapter.datas[position].isChecked = true
                        myModAdapter.notifyDataSetChanged()

                        // Rows are reset and refilled from the scheme before totals are
                        // recomputed, so setTotalAccount must run after this loop to see the new
                        // amounts.
                        betRoundAdapter.datas.indices.forEach { itl ->
                            val entity = betRoundAdapter.datas[itl]
                            // Only rows with no amount from the previous round are rewritten; rows
                            // where lastTimeAccount is above zero keep their current checked state
                            // and realAccount untouched by the chosen scheme.
                            if(entity.lastTimeAccount<=0){
                                entity.checked = false
                                entity.realAccount = 0
                                departEntity.digitandbeans.indices.forEach { itd ->
                                    val numInt = ((departEntity.digitandbeans[itd] as List<*>)[0] as Number).toLong().toInt()
                                    if (entity.number.toInt() == numInt){
                                        entity.checked = true
                                        entity.realAccount  =   ((departEntity.digitandbeans[itd]  as List<*>)[1] as Number).toLong()
                                    }
                                }
                            }
                        }
                        setTotalAccount()
                        betRoundAdapter.notifyDataSetChanged()

                        // 选中定位一下
                        scrollToPositionWithOffset()
                    }

                    // 清除模式
                    for (index in 0 until firstModAdapter.datas.size) {
                        firstModAdapter.datas[index].checked = false
                    }
                    firstModAdapter.notifyDataSetChanged()

                } else {
                    // 添加方案
                    startBetCustomActivity()
                }
            }

        })
        viewPagerAdapter.addView(recyclerView1)
        viewPagerAdapter.notifyDataSetChanged()

        buildMultiple()
        // 倍率
        findViewById<RecyclerView>(R.id.recycler_ratio).layoutManager =
            LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        // setRatio is given -1 as its second argument when the multiplier comes from this row.
        betMultipleAdapter = BetMultipleAdapter(multipleDatas)
        betMultipleAdapter.setOnItemClickListener { adapter, view, position ->
            // 设置倍率
            setRatio(multipleDatas[position], -1)
        }
        findViewById<RecyclerView>(R.id.recycler_ratio).adapter = betMultipleAdapter


        findViewById<RecyclerView>(R.id.recycler).layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        // betRoundAdapter is created last, but the click handlers above only use it on a tap,
        // after it has been assigned.
        betRoundAdapter = BetRoundAdapter(roundDatas)
        betRoundAdapter.setType(betType)
        betRoundAdapter.setOnViewClickListener(this)
        betRoundAdapter.setOnEditChangeListener(this)
        findViewById<RecyclerView>(R.id.recycler).adapter = betRoundAdapter
    }

    /**
     * 跳转自定义模式页面
     */
    private fun startBetCustomActivity() {
        // A custom scheme is built from the current round rows, so it is refused when there are
        // none.
        if (betRoundAdapter.datas.size <=0){
            showToast("投注数据异常")
            return
        }
        val intent = Intent(this, BetDiyModeActivity::class.java)
        // The whole round list is passed on so the custom-scheme screen can build a scheme from
        // the same rows; the result comes back with request code 234.
        intent.putExtra("model", betRoundAdapter.datas)
        intent.putExtra("type", betType)
        intent.putExtra("title", this@BetNormalActivity.intent.getStringExtra("title"))
        startActivityForResult(intent, 234)
    }

}
