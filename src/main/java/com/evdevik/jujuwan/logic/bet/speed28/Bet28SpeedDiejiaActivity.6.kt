/*
 * Runs a bet-entry screen. Each row of betRoundAdapter.datas holds one round's bet state: checked,
 * defaultAccount, lastTimeAccount and realAccount. betRoundAdapter.diejiaMap holds per-position
 * items keyed by row index. Row taps and amount edits change a single row and then call
 * setTotalAccount, which recomputes the adapter's mTotalTheory and the matching total from the
 * adapter's totalAccount. Rows with a lastTimeAccount above zero are kept checked at that amount
 * through reset, tap and map application. The setting buttons open other activities for the
 * selected position under request code 10000, and the remaining buttons pass a label to
 * setPattern.
 */
package com.evdevik.jujuwan.logic.bet.speed28

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evdevik.jujuwan.R
import com.evdevik.jujuwan.adapter.bet.BetRoundAdapter
import com.evdevik.jujuwan.base.BaseActivity

class Bet28SpeedDiejiaActivity : BaseActivity(), View.OnClickListener, BetRoundAdapter.OnViewClickListener, BetRoundAdapter.OnEditChangeListener {

    private val mKeyboardUtil by lazy { KeyboardUtil(this) }

    private var mPeriodNum: String = "" //期号

    /**
     * Not private and lateinit, so reading it before it is assigned throws
     * UninitializedPropertyAccessException; every method below depends on it.
     */
    lateinit var betRoundAdapter: BetRoundAdapter

    private lateinit var mAccountRemain: TextView

    private lateinit var mAccountBet: TextView

    private lateinit var mRecyclerView: RecyclerView

    private lateinit var mETMultiple: EditText

    private lateinit var mETMatching: EditText

    private lateinit var mTVMatching: TextView

    private lateinit var mCopyMultiple: CheckBox

    /**
     * Rows with no previous bet are checked at defaultAccount only when the map entry at the same
     * index has type AXW_01; other rows of that kind are left as they were. Rows already bet are
     * forced to checked at lastTimeAccount. The list is then refreshed and scrolled to the
     * selection.
     */
    private fun setAdapterMap(map: Map<Int, AbstractDiejiaItem>?) {
        for (i in betRoundAdapter.datas.indices) {
            var betInfo = betRoundAdapter.datas[i]
            if (betInfo.lastTimeAccount <= 0) {

                // Evaluates to null when the map is null or has no key i, so no branch runs and
                // the row is untouched.
                when (map?.get(i)?.type) {

                    DiAdapterName.AXW_01->{//AXW
                        betInfo.checked = true
                        betInfo.realAccount = betInfo.defaultAccount
                    }
                }
            } else {
                betInfo.checked = true
                betInfo.realAccount = betInfo.lastTimeAccount
            }

            betRoundAdapter.datas[i] = betInfo

        }
        betRoundAdapter.notifyDataSetChanged()
        scrollToPositionWithOffset()
    }

    /**
     * Puts the row before the selection half the list's height from the top, e.g. selectedPosition
     * 5 with height 800 shows item 4 at offset 400. The cast requires the RecyclerView to use a
     * LinearLayoutManager.
     */
    internal fun scrollToPositionWithOffset() {
        val position = betRoundAdapter.selectedPosition

        (mRecyclerView.getLayoutManager() as LinearLayoutManager).scrollToPositionWithOffset(position - 1,mRecyclerView.height/2)
    }

    /**
     * 设置投注总理
     */
    internal fun setTotalAccount() {
        var totalAccount = betRoundAdapter.totalAccount
        // The "step" extra scales the total and defaults to 500 when absent, so totalAccount 3
        // gives mTotalTheory 1500.
        val step = intent.getLongExtra("step",500)

        val totalTheory = totalAccount * step
        betRoundAdapter.mTotalTheory = totalTheory

        betRoundAdapter.notifyDataSetChanged()

        // 设置合买金额
        val matchingMoney = mETMatching.text.toString()
        // Empty text, "0" and "." all count as no matching value; any other text goes to toFloat,
        // which throws NumberFormatException for text such as "1.2.3".
        if (!(matchingMoney.isEmpty()
            || matchingMoney == "0"
            || matchingMoney == ".")) {

            // For example, totalAccount 4 with the field "2.5" gives 10.0, passed through
            // CommonUtils.moneyFormat into total_money_unit.
            val matchingDiejia = totalAccount.toFloat() * matchingMoney.toFloat()
            mTVMatching.text = String.format(getString(R.string.total_money_unit), CommonUtils.moneyFormat(matchingDiejia.toFloat()))
        } else mTVMatching.text = String.format(getString(R.string.total_money_unit), 0)

        // 合买金额与总金额相同时标红
        if (matchingMoney == totalAccount.toString()) {
            // The check compares text, so "3" matches a totalAccount of 3 but "3.0" does not.
            mETMatching.setTextColor(Color.parseColor("#FF0000"))
            mTVMatching.setTextColor(Color.parseColor("#FF0000"))
        } else {
            mETMatching.setTextColor(Color.parseColor("#666666"))
            mTVMatching.setTextColor(Color.parseColor("#666666"))
        }
    }

    /**
     * isLongClick is ignored. The cast throws if the row is not a Speed28DiejiaInfo. A newly
     * checked row takes defaultAccount, which may be 0 after an edit or a reset.
     */
    override fun onViewClick(position: Int, isLongClick: Boolean) {
        val betInfo = betRoundAdapter.datas[position] as Speed28DiejiaInfo
        if (betInfo.checked) {
            // 上次已投注的不可取消
            if(betInfo.lastTimeAccount>0){
                betInfo.checked = true
                betInfo.realAccount = betInfo.lastTimeAccount
                setTotalAccount()
                ToasterUtil.toast(this@Bet28SpeedDiejiaActivity, "任意位期号已经押注,无法取消")
            }else{
                betInfo.checked = false
                betInfo.realAccount = 0
            }
        } else {
            betInfo.checked = true
            betInfo.realAccount = betInfo.defaultAccount
        }

        betRoundAdapter.datas[position] = betInfo
        setTotalAccount()
        betRoundAdapter.notifyDataSetChanged()
    }

    /**
     * Keeps the typed amount in range and mirrors it into defaultAccount and realAccount. For
     * example, "250" is clamped to "100" and the row is checked at 100, "7" gives a checked row at
     * 7, and "00" parses to 0 and leaves the row unchecked at 0.
     */
    override fun onEditChange(position: Int, editText: EditText) {
        val betInfo = betRoundAdapter.datas[position] as Speed28DiejiaInfo
        val currentText = editText.text.toString()
        when {
            currentText == "0" -> {
                // Text "0" is rewritten unchanged and then falls through to the shared step, which
                // sets both amounts to 0 without changing checked.
                editText.setText("0")
                editText.setSelection(currentText.length)
            }
            // Cleared text becomes "0" with the row unchecked. Since the field is no longer empty,
            // realAccount is set to defaultAccount, which is 0.
            currentText == "" -> {
                betInfo.checked = false
                editText.setText("0")
                // currentText is empty here, so the cursor goes to index 0, before the inserted
                // "0".
                editText.setSelection(currentText.length)
                betInfo.defaultAccount = 0
                when {
                    editText.text.toString().isEmpty() -> {
                        betInfo.realAccount = 0
                    }

                    else -> {
                        betInfo.realAccount = betInfo.defaultAccount
                    }
                }
                // Returns before the list refresh and setTotalAccount, so the totals are not
                // recomputed for a cleared field.
                return
            }
            else -> {
                when {
                    // toLong throws NumberFormatException for text that is not a whole number,
                    // such as "1.5".
                    currentText.toLong()> 100 -> {
                        betInfo.checked = true
                        editText.setText("100")
                        editText.setSelection(editText.text.toString().length)
                        betInfo.defaultAccount = 100
                    }
                    currentText.toLong()> 0 -> betInfo.checked = true
                    else -> {
                        betInfo.checked = false
                    }
                }
            }
        }
        when {
            // Reads the field again because the clamp above may have replaced it; the parsed value
            // becomes both defaultAccount and realAccount.
            editText.text.toString().isEmpty() -> {
                betInfo.realAccount = 0
            }

            else -> {
                betInfo.defaultAccount = editText.text.toString().toLong()
                betInfo.realAccount = betInfo.defaultAccount
            }
        }
        betRoundAdapter.notifyDataSetChanged()
        setTotalAccount()
    }

    /**
     * Sets multiple on each AXW_01 entry that is a Speed28AXWDInfo and has lastTimeAccount 0.
     * Entries already bet keep their multiple. A null map skips the loop but still refreshes the
     * view and the totals.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun onSetMultiple(multiple:Long) {
        var map = betRoundAdapter.diejiaMap
        if(map!=null){
            for (entry in map.entries) {
                when (entry.value.type) {
                    DiAdapterName.AXW_01 -> { //AXW
                        if(entry.value is Speed28AXWDInfo){
                            //判断是否已经投注，如果已经投注则不设置。
                            if(entry.value.lastTimeAccount==0L){
                                var axwdInfo = entry.value as Speed28AXWDInfo
                                axwdInfo.multiple = multiple
                            }
                        }
                    }
                }
            }
        }
        betRoundAdapter.notifyDataSetChanged()
        setTotalAccount()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.reset_dice->{
                // The map is rebuilt first so that setAdapterMap below applies the new entries.
                // Because defaultAccount has just been zeroed, an unbet row whose new entry is
                // AXW_01 ends up checked with realAccount 0.
                betRoundAdapter.initDiejiaMap()
                for (i in betRoundAdapter.datas.indices) {
                    val betInfo = betRoundAdapter.datas[i]
                    // Unbet rows are cleared, and rows bet last time are restored to
                    // lastTimeAccount for both amounts.
                    if (betInfo.lastTimeAccount <= 0) {
                        betInfo.checked = false
                        betInfo.defaultAccount = 0
                        betInfo.realAccount = 0
                    } else {
                        betInfo.checked = true
                        betInfo.defaultAccount = betInfo.lastTimeAccount
                        betInfo.realAccount = betInfo.lastTimeAccount
                    }
                    betRoundAdapter.datas[i] = betInfo

                }
                setAdapterMap(betRoundAdapter.diejiaMap)
                setTotalAccount()
                betRoundAdapter.notifyDataSetChanged()
            }
            R.id.set_diejia_i -> {
                // Stops before building the intent when the map is missing, so the settings screen
                // never opens without data.
                if(null==betRoundAdapter.diejiaMap){
                    ToasterUtil.toast(this@Bet28SpeedDiejiaActivity, "未获取到期号，请关闭该页面之后重试")
                    return
                }
                // The entry may be null when selectedPosition has no key. All three settings
                // buttons share request code 10000.
                var currentItem = betRoundAdapter.diejiaMap?.get(betRoundAdapter.selectedPosition);
                var intent = Intent();
                intent.setClass(this,DiejiaI1SetActivity::class.java)
                // 传递当前对象
                intent.putExtra("future", currentItem);
                startActivityForResult(intent, 10000);

            }
            R.id.set_diejia_i2 -> {
                if(null==betRoundAdapter.diejiaMap){
                    ToasterUtil.toast(this@Bet28SpeedDiejiaActivity, "未获取到期号，请关闭该页面之后重试")
                    return
                }
                var currentItem = betRoundAdapter.diejiaMap?.get(betRoundAdapter.selectedPosition);
                var intent = Intent();
                intent.setClass(this,DiejiaI2SetActivity::class.java)
                // 传递当前对象
                intent.putExtra("future", currentItem);
                startActivityForResult(intent, 10000);
            }
            R.id.set_axw_double ->{
                if(null==betRoundAdapter.diejiaMap){
                    ToasterUtil.toast(this@Bet28SpeedDiejiaActivity, "未获取到期号，请关闭该页面之后重试")
                    return
                }

                // The cast throws if the selected entry is missing or is not a Speed28AXWDInfo;
                // the null check above only covers the map itself.
                var currentAXWD = betRoundAdapter.diejiaMap?.get(betRoundAdapter.selectedPosition) as Speed28AXWDInfo;
                // recordIndex is whatever text the remaining-balance view currently shows.
                var recordIndex = this.mAccountRemain.text.toString();
                var intent = Intent();
                intent.setClass(this,AxwDoubleSetActivity::class.java)
                // 传递当前对象
                intent.putExtra("currentAXWD", currentAXWD.copy());
                intent.putExtra("recordIndex",recordIndex);
                startActivityForResult(intent, 10000);
            }
            R.id.tv_copy_multiple-> {
                // When checked, the multiple comes from the field, with 1 used for text that is
                // not a whole number (empty or "2.5"). When unchecked, every editable AXW entry
                // goes back to 1.
                if(mCopyMultiple.isChecked){
                    onSetMultiple(mETMultiple.text.toString().toLongOrNull() ?: 1L)
                }
                else
                    onSetMultiple(1L);
                setTotalAccount();
            }
            //中
            R.id.peripheral_mid -> {
                // Each pattern button passes its own label with false to setPattern and does not
                // recompute the totals here.
                setPattern("中", false)
            }

            //单
            R.id.number_single -> {
                setPattern("单", false)
            }

            //双
            R.id.number_double -> {
                setPattern("双", false)
            }

            //大
            R.id.number_big -> {
                setPattern("大", false)
            }

            //小
            R.id.number_small -> {
                setPattern("小", false)

            }

            //0尾
            R.id.number_tail_zero -> {
                setPattern("0尾", false)
            }

            //1尾
            R.id.number_tail_one -> {
                setPattern("1尾", false)

            }

            //2尾
            R.id.number_tail_two -> {
                setPattern("2尾", false)
            }

            //3尾
            R.id.number_tail_three -> {
                setPattern("3尾", false)
            }

            //4尾
            R.id.number_tail_four -> {
                setPattern("4尾", false)
            }

            //5尾
            R.id.number_tail_five -> {
                setPattern("5尾", false)
            }

            //6尾
            R.id.number_tail_six -> {
                setPattern("6尾", false)
            }

            //7尾
            R.id.number_tail_seven -> {
                setPattern("7尾", false)
            }

            //8尾
            R.id.number_tail_eight -> {
                setPattern("8尾", false)
            }

            //9尾
            R.id.number_tail_nine -> {
                setPattern("9尾", false)
            }

            //边
            R.id.number_peripheral -> {
                setPattern("边", false)
            }

            //单边
            R.id.number_single_peripheral -> {
                setPattern("单边", false)
            }

            //双边
            R.id.number_double_peripheral -> {
                setPattern("双边", false)
            }

            //大单
            R.id.number_big_single -> {
                setPattern("大单", false)
            }

            //大双
            R.id.number_big_double -> {
                setPattern("大双", false)
            }

            //大尾
            R.id.number_big_tail -> {
                setPattern("大尾", false)
            }

            //大边
            R.id.number_big_peripheral -> {
                setPattern("大边", false)
            }


            //小单
            R.id.number_small_single -> {
                setPattern("小单", false)
            }

            //小双
            R.id.number_small_double -> {
                setPattern("小双", false)
            }

            //小尾
            R.id.number_small_tail -> {
                setPattern("小尾", false)
            }

            //小边
            R.id.number_small_peripheral -> {
                setPattern("小边", false)
            }

            //3余0
            R.id.number_three_zero -> {
                // The remainder buttons for 3, 4 and 5 follow the same pattern, one label per
                // button, down to the last.
                setPattern("3余0", false)
            }

            //3余1
            R.id.number_three_one -> {
                setPattern("3余1", false)
            }

            //3余2
            R.id.number_three_two -> {
                setPattern("3余2", false)
            }

            //4余0
            R.id.number_four_zero -> {
                setPattern("4余0", false)
            }

            //4余1
            R.id.number_four_one -> {
                setPattern("4余1", false)
            }

            //4余2
            R.id.number_four_two -> {
                setPattern("4余2", false)
            }

            //4余3
            R.id.number_four_three -> {
                setPattern("4余3", false)
            }

            //5余0
            R.id.number_five_zero -> {
                setPattern("5余0", false)
            }

            //5余1
            R.id.number_five_one -> {
                setPattern("5余1", false)
            }

            //5余2
            R.id.number_five_two -> {
                setPattern("5余2", false)
            }

            //5余3
            R.id.number_five_three -> {
                setPattern("5余3", false)
            }

            //5余4
            R.id.number_five_four -> {
                setPattern("5余4", false)
            }
        }
    }
}
