package com.evdevik.jujuwan.logic.bet

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.evdevik.common.utils.MoneyTextUtil
import com.evdevik.jujuwan.R
import com.evdevik.jujuwan.adapter.bet.BetModeAdapter
import com.evdevik.jujuwan.adapter.bet.BetMultipleAdapter
import com.evdevik.jujuwan.adapter.bet.BetRoundAdapter
import com.evdevik.jujuwan.base.BaseActivity
import com.evdevik.jujuwan.entity.BetMode
import com.evdevik.jujuwan.entity.Speed28BetInfo
import com.evdevik.jujuwan.ui.dialog.BetMoreDialog
import com.evdevik.jujuwan.ui.viewpager.BaseViewPagerAdapterForView

// This file shows part 1 of 5 of the class BetCustomActivity. It covers the
// activity's setup of its views, adapters and click handling, and its data loading.
// Members of the class used here and declared in other parts:
//   private fun getTemplateData()
//   private fun buildBetMode()
//   private fun buildMultiple()
//   private fun initRoundData(betType: Int)
//   private fun setRatio(pattern: Float, position: Int)
//   private fun setTotalAccount()
//   private fun scrollToPositionWithOffset()
//   private fun setOperation(pattern: String)
//   fun setPattern(pattern: String)
class BetCustomActivity: BaseActivity(), View.OnClickListener, BetRoundAdapter.OnViewClickListener ,
    BetRoundAdapter.OnEditChangeListener{
    companion object{
        const val BET_RESULT_ADD = 0
        const val BET_RESULT_MODIFY = 1
     }

    lateinit var betRoundAdapter: BetRoundAdapter
    lateinit var betMultipleAdapter: BetMultipleAdapter
    lateinit var firstModAdapter: BetModeAdapter

    var listdata:ArrayList<Int> = arrayListOf()
    var modeDatas: ArrayList<BetMode> = arrayListOf()
    var multipleDatas: ArrayList<Float> = arrayListOf()
    var roundDatas: ArrayList<Speed28BetInfo> = arrayListOf()
    var modes: ArrayList<String> = arrayListOf()

    // 模板id
    var id = 0
    // 修改模子
    var viewType = 0;
    var betType = 111

    override fun initView() {
        // Both extras fall back to defaults, so a missing "type" gives 111 and a missing
        // "viewtype" gives add mode (0).
        betType = intent.getIntExtra("type",111)
        viewType = intent.getIntExtra("viewtype", 0)
        if (viewType == 0){
            titleBar?.setTitle("新增模式")
        }else{
            // The template id is read only in edit mode, so in add mode it stays 0 and initData
            // skips loading a template.
            id = intent.getIntExtra("id",0)
            titleBar?.setTitle("编辑模式")
        }

       findViewById<AppCompatButton>(R.id.suoha).setOnClickListener(this)
       findViewById<AppCompatButton>(R.id.save_btn).setOnClickListener(this)

        val modeAdapter = BaseViewPagerAdapterForView();

        val viewPager: ViewPager = findViewById(R.id.view_pager);
        viewPager.adapter = modeAdapter;
        // The mode list must be filled before BetModeAdapter is built on the same modeDatas list.
        buildBetMode()
        val firstModelView = RecyclerView(this);
        firstModelView.layoutManager= GridLayoutManager(this@BetCustomActivity,6, GridLayoutManager.VERTICAL,false);
        firstModAdapter = BetModeAdapter(modeDatas)
        firstModAdapter.setType(betType)
        firstModelView.adapter= firstModAdapter
        // Mode taps keep at most one item checked. "更多" opens a dialog seeded with the current
        // modes without changing checks.
        firstModAdapter.setOnItemClickListener { adapter, view, position ->
            if (modeDatas[position].name == "更多"){
                BetMoreDialog.Builder(this@BetCustomActivity)
                    .setDefaultMode(modes)
                    .seModeType(betType)
                    .setOnCheckListener(BetMoreCheckListener(this@BetCustomActivity)).show()
            }else  if (modeDatas[position].name == "反选"){
                // "反选" becomes the only checked item and is applied as an operation, not a
                // pattern.
                for (item in modeDatas.indices){
                    modeDatas[item].checked = false
                }
                modeDatas[position].checked = true
                setOperation("反选")
                firstModAdapter.notifyDataSetChanged()
            }else
            if (modeDatas[position].checked){
                modeDatas[position].checked = false
                setOperation("清零")
                firstModAdapter.notifyDataSetChanged()
            }else{
                // Every other tap clears all checks first, keeping the selection exclusive.
                for (item in modeDatas.indices){
                    modeDatas[item].checked = false
                }
                // An ordinary mode becomes the only entry in modes, which is what the "更多" dialog
                // later receives.
                if (modeDatas[position].name != "清零" && modeDatas[position].name != "全包"){
                    modeDatas[position].checked = true
                    modes.clear()
                    modes.add(modeDatas[position].name)
                    setPattern(modeDatas[position].name)
                    firstModAdapter.notifyDataSetChanged()
                }else{
                    // "清零" is never left checked, while "全包" stays checked as the active
                    // operation.
                    if (modeDatas[position].name == "清零"){
                        modeDatas[position].checked = false
                    }else
                        modeDatas[position].checked = true
                    setOperation(modeDatas[position].name!!)
                    firstModAdapter.notifyDataSetChanged()
                }
            }

        }
        modeAdapter.addView(firstModelView);
        modeAdapter.notifyDataSetChanged()



        // 金额
        buildMultiple()

        val recycMultipleView = findViewById<RecyclerView>(R.id.recycler_ratio)
        recycMultipleView.layoutManager= LinearLayoutManager(this@BetCustomActivity,RecyclerView.HORIZONTAL,false)
        betMultipleAdapter = BetMultipleAdapter(multipleDatas)
        betMultipleAdapter.setOnItemClickListener { adapter, view, position ->
            // 处理选择金额输入
            setRatio(multipleDatas[position], -1)
        }
        findViewById<RecyclerView>(R.id.recycler_ratio).adapter = betMultipleAdapter

        // 输入框
        val layoutManager= LinearLayoutManager(this@BetCustomActivity);
        layoutManager.orientation = RecyclerView.VERTICAL
        findViewById<RecyclerView>(R.id.recycler).layoutManager= layoutManager
        betRoundAdapter = BetRoundAdapter(roundDatas)
        betRoundAdapter.setType(betType)
        betRoundAdapter.setOnViewClickListener(this)
        betRoundAdapter.setOnEditChangeListener(this)

        findViewById<RecyclerView>(R.id.recycler).adapter = betRoundAdapter
    }
    override fun initData() {
        findViewById<TextView>(R.id.bet_bean_tv).text = MoneyTextUtil.addComma("0")
        // An id of 0 means no template, as in add mode.
        if (id!=0)
        {
            getTemplateData()
        }
        // The round rows must exist before the passed-in amounts below are copied onto them.
        initRoundData(betType)

        // 传回已经选择的值
        if (viewType == 0){
            if (intent.getIntegerArrayListExtra("list") != null){
                listdata.addAll(intent.getIntegerArrayListExtra("list")!!)
                if (listdata.size>0){
                    // The loop runs over the adapter's rows and indexes listdata by the same
                    // position, so listdata needs at least as many entries as there are rows.
                    for (item in betRoundAdapter.datas.indices){
                        // Only positive amounts are applied; a row with 0 keeps its default amount
                        // and stays unchecked.
                        if (listdata[item] > 0){
                            betRoundAdapter.datas[item].realAccount = listdata[item]
                            betRoundAdapter.datas[item].checked = true
                        }

                    }
                }
            }
        }


        // The total is computed only after the passed-in amounts are applied, so it includes them.
        setTotalAccount()
        scrollToPositionWithOffset()
        betRoundAdapter.notifyDataSetChanged()
    }

}
