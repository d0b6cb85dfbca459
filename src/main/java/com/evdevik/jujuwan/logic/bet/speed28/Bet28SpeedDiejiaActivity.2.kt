package com.evdevik.jujuwan.logic.bet.speed28

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.evdevik.common.utils.LogUtil
import com.evdevik.common.utils.ToastUtil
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
import com.evdevik.jujuwan.logic.bet.BetMyModesActivity
import com.evdevik.jujuwan.ui.dialog.BetDiyMoreDialog
import com.evdevik.jujuwan.ui.dialog.BetMoreDialog
import com.evdevik.jujuwan.ui.viewpager.BaseViewPagerAdapterForView

/**
 * Betting screen for one game type. It has two pages of preset and custom bet patterns, a strip of
 * multipliers, and a list of rounds that the selected pattern fills in.
 */
class Bet28SpeedDiejiaActivity : BaseActivity(), View.OnClickListener, BetRoundAdapter.OnViewClickListener, BetRoundAdapter.OnEditChangeListener {


        var betType = 111
            private set

        lateinit var firstModAdapter: BetModeAdapter
        lateinit var betMultipleAdapter: BetMultipleAdapter
        lateinit var betRoundAdapter: BetRoundAdapter

        val modeDatas = ArrayList<BetMode>()
        val multipleDatas = ArrayList<Float>()
        private val roundDatas = ArrayList<Speed28BetInfo>()

        lateinit var myModAdapter: BetDiyMode2Adapter

    override fun initView() {
        // Throws at start-up if the launching intent has no "phaseNumber" extra.
        phaseNumber = intent.getStringExtra("phaseNumber")!!
        // Only 111, 222 and 333 get their own colours and drawables below; any other value keeps
        // the layout defaults but is still passed to every adapter.
        betType = intent.getIntExtra("type", 111)
        when(betType){

            111-> {
                findViewById<TextView>(R.id.last_phase).setTextColor(resources.getColorStateList(R.color.lable_suoha_28_speed_color))
                findViewById<TextView>(R.id.last_phase).background = ContextCompat.getDrawable(this, R.drawable.lable_bet_suoha_28_speed)
                findViewById<TextView>(R.id.suoha).setTextColor(resources.getColorStateList(R.color.lable_suoha_28_speed_color))
                findViewById<TextView>(R.id.suoha).background = ContextCompat.getDrawable(this, R.drawable.lable_bet_suoha_28_speed)
                findViewById<AppCompatButton>(R.id.bet_btn).background =
                        ContextCompat.getDrawable(this, R.drawable.btn_4dp_28_speed)

                    findViewById<ImageView>(R.id.my_mode_layout).setImageResource(R.mipmap.bet_diy_bg_28_speed)


            }
            222-> {
                findViewById<TextView>(R.id.last_phase).setTextColor(resources.getColorStateList(R.color.lable_suoha_28_luck_color))
                findViewById<TextView>(R.id.last_phase).background = ContextCompat.getDrawable(this, R.drawable.lable_bet_suoha_28_luck)
                findViewById<TextView>(R.id.suoha).setTextColor(resources.getColorStateList(R.color.lable_suoha_28_luck_color))
                findViewById<TextView>(R.id.suoha).background = ContextCompat.getDrawable(this, R.drawable.lable_bet_suoha_28_luck)
                findViewById<AppCompatButton>(R.id.bet_btn).background =
                        ContextCompat.getDrawable(this, R.drawable.btn_4dp_28_luck)

                    findViewById<ImageView>(R.id.my_mode_layout).setImageResource(R.mipmap.bet_diy_bg_28_luck)
            }

            333-> {
                findViewById<TextView>(R.id.last_phase).setTextColor(resources.getColorStateList(R.color.lable_suoha_16_luck_color))
                findViewById<TextView>(R.id.last_phase).background = ContextCompat.getDrawable(this, R.drawable.lable_bet_suoha_16_luck)
                findViewById<TextView>(R.id.suoha).setTextColor(resources.getColorStateList(R.color.lable_suoha_16_luck_color))
                findViewById<TextView>(R.id.suoha).background = ContextCompat.getDrawable(this, R.drawable.lable_bet_suoha_16_luck)
                findViewById<AppCompatButton>(R.id.bet_btn).background =
                        ContextCompat.getDrawable(this, R.drawable.btn_4dp_16_luck)

                    findViewById<ImageView>(R.id.my_mode_layout).setImageResource(R.mipmap.bet_diy_bg_16_luck)
            }

        }
        findViewById<TextView>(R.id.simple_mode).setOnClickListener(this)
        findViewById<ImageView>(R.id.my_mode_layout).setOnClickListener(this)
        findViewById<TextView>(R.id.suoha).setOnClickListener(this)
        findViewById<TextView>(R.id.last_phase).setOnClickListener(this)
        findViewById<AppCompatButton>(R.id.bet_btn).setOnClickListener(this)
        // Pages are added in order, so page 0 is the preset grid and page 1 is the custom-pattern
        // grid.
        val adapter = BaseViewPagerAdapterForView()
        findViewById<ViewPager>(R.id.view_pager).adapter = adapter



        // Always builds the preset list with 111, whatever betType was read from the intent.
        buildBetMode(111)
        //初始化经典模式
        val recyclerView = RecyclerView(this)
        // Presets are laid out six to a row.
        recyclerView.layoutManager = GridLayoutManager(this, 6, GridLayoutManager.VERTICAL, false)

        firstModAdapter = BetModeAdapter(modeDatas)
        firstModAdapter.setType(betType)
        recyclerView.adapter = firstModAdapter
        firstModAdapter.setOnItemClickListener { adpater, view, position ->
            if (modeDatas[position].name == "更多"){
                BetMoreDialog.Builder(this).setDefaultMode(this.modes).seModeType(betType)
                        .setOnCheckListener(MoreCheckListener(this,position)).show()
            }else if (modeDatas[position].name == "叠加") {
                // "叠加" is a toggle rather than a pattern, and its checked mark mirrors the repeat
                // flag.
                repeat= !repeat
                modeDatas[position].checked = repeat
                firstModAdapter.notifyDataSetChanged()
            }else if (modeDatas[position].name == "清零" ){
                repeat = false
                setOperation(modeDatas[position].name)
                for (i in 0 until modeDatas.size){
                    modeDatas[i].checked = false
                }
                firstModAdapter.notifyDataSetChanged()
            } else if(modeDatas[position].name == "全包" ||modeDatas[position].name == "反选" ){
                repeat= false
                setOperation(modeDatas[position].name)
                for (i in 0 until modeDatas.size){
                    modeDatas[i].checked = false
                }
                modeDatas[position].checked = true
                firstModAdapter.notifyDataSetChanged()
            }else
            {
                // Tapping a checked preset unchecks it and clears the bet. It does not undo only
                // that one pattern.
                if (modeDatas[position].checked){
                    //取消勾选

                        modeDatas[position].checked = false
                        setOperation("清零")

                }else{

                    // Without stacking, selection is single: other presets are unchecked and the
                    // mode list is reset before adding this one. With stacking, the pattern is
                    // added to what is already chosen.
                    if (!repeat){
                        for (i in 0 until modeDatas.size){
                            modeDatas[i].checked = false
                        }

                    }

                    modeDatas[position].checked = true
                    if (!repeat)
                        modes.clear()
                    modes.add(modeDatas[position].name)
                    setPattern(modeDatas[position].name,repeat)

                }
                firstModAdapter.notifyDataSetChanged()

                         //清空自定义
                if (myModAdapter.datas.isNotEmpty()){
                    // A preset choice replaces any custom pattern, so all custom checks are
                    // dropped.
                    for (i in 0 until myModAdapter.datas.size){
                        (myModAdapter.datas[i] as Speed28CustomPatter).isChecked = false
                    }
                    myModAdapter.notifyDataSetChanged()
                }
            }

        }
        adapter.addView(recyclerView)
        val recyclerView2 = RecyclerView(this)
        // Custom patterns are laid out four to a row.
        recyclerView2.layoutManager = GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false)
        myModAdapter = BetDiyMode2Adapter(this)
        myModAdapter.setType(betType)
        recyclerView2.adapter = myModAdapter
        //设置myMode的点击事件
        myModAdapter.setOnItemClickListener(object : BaseRecyclerViewAdapter.OnItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                LogUtil.e("BetDiyModeAdapter","当前点击的item："+position)
                // With no saved custom patterns, any tap opens the page for managing them.
                if (myModAdapter.datas.size >0){
                    // When there are more patterns than maxSize, the 11th and 12th cells (indexes
                    // 10 and 11) act as "more" and "my modes" entries rather than patterns. All
                    // other positions index into datas directly.
                    if (myModAdapter.datas.size > myModAdapter.maxSize){
                        LogUtil.e("BetDiyModeAdapter","总数的item："+myModAdapter.datas.size)

                        if ((position + 1) == 12){
                            startActivity(BetMyModesActivity::class.java)
                        }else if ((position + 1)  == 11){
                           ToastUtil.shortshow(this@Bet28SpeedDiejiaActivity,"点击了更多")
                            BetDiyMoreDialog.Builder(this@Bet28SpeedDiejiaActivity).setDiyMode(myModeDatas)
                                    .setOnCheckListener(DiyMoreCheckListener(this@Bet28SpeedDiejiaActivity)).show()
                        }else {

                            if ((myModAdapter.datas[position] as Speed28CustomPatter).isChecked){
                                //取消勾选

                                (myModAdapter.datas[position] as Speed28CustomPatter).isChecked = false
                                setOperation("清零")
                                myModAdapter.notifyDataSetChanged()
                            }else {
                                for (i in 0 until  myModAdapter.datas.size ){
                                    (myModAdapter.datas[i]as  Speed28CustomPatter).isChecked = false

                                }
                                (myModAdapter.datas[position]as  Speed28CustomPatter).isChecked = true
                                myModAdapter.notifyDataSetChanged()
                                //下注
                                for (i in 0 until betRoundAdapter.datas.size ){
                                    // Only rounds whose lastTimeAccount is zero or below are reset
                                    // and refilled. Rounds with a positive lastTimeAccount keep
                                    // their current checked state and amount.
                                    if ((betRoundAdapter.datas[i]as Speed28BetInfo).lastTimeAccount <=0){
                                        (betRoundAdapter.datas[i] as  Speed28BetInfo).checked = false
                                        (betRoundAdapter.datas[i] as  Speed28BetInfo).realAccount = 0
                                        for (j in 0 until  (myModAdapter.datas[position] as  Speed28CustomPatter).digitandbeans.size){
                                            // Each digitandbeans entry is a pair: element 0 is the
                                            // round index and element 1 is the amount. For
                                            // example, the pair ("3", "500") checks round 3 and
                                            // sets its realAccount to 500. Rounds not named in any
                                            // pair stay unchecked with amount 0.
                                            if (i == ((myModAdapter.datas[position] as  Speed28CustomPatter).digitandbeans[j][0] ).toInt()){
                                                (betRoundAdapter.datas[i]as  Speed28BetInfo).checked = true
                                                (betRoundAdapter.datas[i]as  Speed28BetInfo).realAccount = (myModAdapter.datas[position] as  Speed28CustomPatter).digitandbeans[j][1].toLong()
                                            }
                                        }
                                    }

                                }
                                // The total is recomputed after all rows are filled and before the
                                // list is redrawn, so the displayed sum matches the new amounts.
                                setTotalAccount()
                                betRoundAdapter.notifyDataSetChanged()
                                scrollToPositionWithOffset()
                                // A custom choice replaces any preset, so every preset check is
                                // cleared. Unlike the preset branch, the repeat flag is left as it
                                // is.
                                for (i in 0 until firstModAdapter.datas.size ){
                                    (firstModAdapter.datas[i]as  BetMode).checked  = false

                                }
                                firstModAdapter.notifyDataSetChanged()
                            }


                        }


                    }else{
                        // At or below maxSize, the cell one past the last pattern opens the page
                        // for managing patterns.
                        if (position == myModAdapter.datas.size)
                            startActivity(BetMyModesActivity::class.java)
                        else{

                            // Tapping an already checked custom pattern unchecks it and clears the
                            // whole bet.
                            if ((myModAdapter.datas[position] as Speed28CustomPatter).isChecked){
                                //取消勾选
                                (myModAdapter.datas[position] as Speed28CustomPatter).isChecked = false
                                setOperation("清零")
                                myModAdapter.notifyDataSetChanged()
                            }else {
                                for (i in 0 until  myModAdapter.datas.size ){
                                    (myModAdapter.datas[i]as  Speed28CustomPatter).isChecked = false

                                }
                                (myModAdapter.datas[position]as  Speed28CustomPatter).isChecked = true
                                myModAdapter.notifyDataSetChanged()
                                //下注
                                for (i in 0 until betRoundAdapter.datas.size ){
                                    // Same fill rule as above: only rounds with lastTimeAccount of
                                    // zero or less are rewritten from the pattern's index and
                                    // amount pairs.
                                    if ((betRoundAdapter.datas[i]as Speed28BetInfo).lastTimeAccount <=0){
                                        (betRoundAdapter.datas[i] as  Speed28BetInfo).checked = false
                                        (betRoundAdapter.datas[i] as  Speed28BetInfo).realAccount = 0
                                        for (j in 0 until  (myModAdapter.datas[position] as  Speed28CustomPatter).digitandbeans.size){
                                            if (i == ((myModAdapter.datas[position] as  Speed28CustomPatter).digitandbeans[j][0] ).toInt()){
                                                (betRoundAdapter.datas[i]as  Speed28BetInfo).checked = true
                                                (betRoundAdapter.datas[i]as  Speed28BetInfo).realAccount = (myModAdapter.datas[position] as  Speed28CustomPatter).digitandbeans[j][1].toLong()
                                            }
                                        }
                                    }

                                }
                                setTotalAccount()
                                betRoundAdapter.notifyDataSetChanged()
                                scrollToPositionWithOffset()
                                for (i in 0 until firstModAdapter.datas.size ){
                                    (firstModAdapter.datas[i]as  BetMode).checked  = false

                                }
                                firstModAdapter.notifyDataSetChanged()



                            }


                        }

                    }
                }else{
                    startActivity(BetMyModesActivity::class.java)
                }



            }
        })
        adapter.addView(recyclerView2)
        // Notified once after both pages are added, so the pager sees two pages.
        adapter.notifyDataSetChanged()

        // Fills multipleDatas before the adapter is built from it.
        buildMultiple()
        //初始化倍数
        findViewById<RecyclerView>(R.id.recycler_ratio).layoutManager = LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false)
        betMultipleAdapter = BetMultipleAdapter(multipleDatas)
        betMultipleAdapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener{
            override fun onItemClick(adpater: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // The multiplier tapped is passed on as a Float value from the list.
                val ratio = multipleDatas[position]
                setRatio(ratio,-1)
            }

        })
        findViewById<RecyclerView>(R.id.recycler_ratio).adapter = betMultipleAdapter
        //初始化下注
        findViewById<RecyclerView>(R.id.recycler).layoutManager = LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false)
        // roundDatas is private and handed to the adapter. The click handlers above read rows
        // through betRoundAdapter.datas and cast each one to Speed28BetInfo.
        betRoundAdapter = BetRoundAdapter(roundDatas)
        betRoundAdapter.setType(betType)
        // This activity receives round-row clicks and amount edits through the two listener
        // interfaces it implements.
        betRoundAdapter.setOnViewClickListener(this)
        betRoundAdapter.setOnEditChangeListener(this)
        findViewById<RecyclerView>(R.id.recycler).adapter = betRoundAdapter
    }

    /**
     * Initialised at construction, so it holds "" until initView overwrites it from the intent.
     */
    private var phaseNumber = ""

}
