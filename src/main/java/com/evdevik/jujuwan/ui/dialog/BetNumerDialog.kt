/*
 * Builds a dialog that fills a phase label, four number views and a reward label from strings
 * given to chained setters, and can tint them for one of five game codes. Each setter writes into
 * a view found once in init and returns the Builder, so the calls can come in any order. setType
 * picks one drawable and colour set per code. setSecond starts a countdown that closes the dialog
 * on its own, and the dismiss override cancels that countdown so that closing the dialog by hand
 * leaves no timer running. Clicks go through onClick, which dismisses before it notifies
 * OnCheckListener.
 */
package com.evdevik.jujuwan.ui.dialog

import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

import com.evdevik.common.action.AnimAction
import com.evdevik.common.dialog.BaseDialog
import com.evdevik.common.utils.MyCountDownTimer
import com.evdevik.jujuwan.R

class BetNumerDialog {

    class Builder(activity: FragmentActivity) : BaseDialog.Builder<Builder>(activity), View.OnClickListener {
        /**
         * Receives only OnAgree. When it is null, a click just closes the dialog.
         */
        private var mListener: OnCheckListener? = null

        /**
         * These views are nullable and are filled from findViewById in init. Every setter uses
         * safe calls, so if an id is missing from the layout, that setter does nothing instead of
         * crashing.
         */
        private var phase_tv: TextView? = null
        private var number_1: TextView? = null
        private var number_2: TextView? = null
        private var number_3: TextView? = null
        private var add_1: TextView? = null
        private var add_2: TextView? = null
        private var equal : TextView? = null
        private var number_4:TextView? = null
        private var reward_tv:TextView? = null

        /**
         * Stays unassigned unless a countdown is wanted. Reading it before assignment throws
         * UninitializedPropertyAccessException, which is why dismiss checks isInitialized first.
         */
        private lateinit var timer: MyCountDownTimer

        // 111 Speed28  222 Luck28  333 Luck16 444 Canada28  555 Sgp28
        private var type  = 111

        /**
         * Inflates dialog_bet_number with the IOS animation style and stores every view that the
         * setters later change.
         */
        init {

            setContentView(R.layout.dialog_bet_number)
            setAnimStyle(AnimAction.IOS)

            phase_tv = findViewById(R.id.phase_tv)

            number_1 = findViewById(R.id.number_1)
            number_2 = findViewById(R.id.number_2)
            number_3 = findViewById(R.id.number_3)

            add_1 = findViewById(R.id.add_1)
            add_2 = findViewById(R.id.add_2)
            equal = findViewById(R.id.equal)
            number_4 = findViewById(R.id.number_4)

            reward_tv = findViewById(R.id.reward_tv)

        }


        /**
         * Stores the callback that onClick calls for know_tv. A later call replaces the earlier
         * listener.
         */
        fun setOnCheckListener(listener: OnCheckListener): Builder {
            mListener = listener
            return this
        }

        /**
         * Each text setter overwrites the text of one view, so if it is called twice, only the
         * last value stays.
         */
        fun setPhaseTv(phase:String):Builder{
            phase_tv?.text = phase

            return this

        }

        fun setNumber1(number:String):Builder{
            number_1?.text = number

            return this

        }

        fun setNumber2(number:String):Builder{
            number_2?.text = number

            return this

        }

        fun setNumber3(number:String):Builder{
            number_3?.text = number

            return this

        }

        /**
         * Works like the other text setters. setType styles this view only through its background.
         */
        fun setNumber4(number:String):Builder{
            number_4?.text = number

            return this

        }

        /**
         * The amount arrives as a finished string, and no number or currency formatting is done
         * here.
         */
        fun setMoney(money:String):Builder{
           reward_tv?.text = money

            return this

        }

        /**
         * Restyles the number and operator views for one game code. Each branch gives number_1 to
         * number_3 the code's _uncheck round drawable and sets their text colour to the code's
         * colour, gives add_1, add_2 and equal the same colour, and gives number_4 the round
         * drawable without the _uncheck suffix. For example, setType(444) sets
         * round_canada_28_uncheck on three views, bet_canada_28 on six text colours and
         * round_canada_28 on number_4. A code other than 111, 222, 333, 444 or 555 matches no
         * branch and leaves the layout's styling as it is.
         */
        fun setType(type:Int):Builder{

            when(type){
                111 -> {

                    number_1?.background = ContextCompat.getDrawable(getActivity(), R.drawable.round_speed_28_uncheck)

                    number_1?.setTextColor(ContextCompat.getColor(getActivity(),R.color.bet_speed_28))
                    add_1?.setTextColor(ContextCompat.getColor(getActivity(),R.color.bet_speed_28))
                    number_2?.background = ContextCompat.getDrawable(getActivity(), R.drawable.round_speed_28_uncheck)

                    number_2?.setTextColor(ContextCompat.getColor(getActivity(),R.color.bet_speed_28))
                    add_2?.setTextColor(ContextCompat.getColor(getActivity(),R.color.bet_speed_28))

                    number_3?.background = ContextCompat.getDrawable(getActivity(), R.drawable.round_speed_28_uncheck)

                    number_3?.setTextColor(ContextCompat.getColor(getActivity(),R.color.bet_speed_28))
                    equal?.setTextColor(ContextCompat.getColor(getActivity(),R.color.bet_speed_28))
                    // number_4 is the only number view whose text colour setType never changes, so
                    // it keeps the colour from the layout.
                    number_4?.background = ContextCompat.getDrawable(getActivity(), R.drawable.round_speed_28)

                }

                // Makes the same assignments as the 111 branch; only the drawable and colour
                // resources differ. When you edit one branch, keep all five in step.
                222 -> {

                    number_1?.background = ContextCompat.getDrawable(getActivity(), R.drawable.round_luck_28_uncheck)

                    number_1?.setTextColor(ContextCompat.getColor(getActivity(),R.color.bet_luck_28))
                    add_1?.setTextColor(ContextCompat.getColor(getActivity(),R.color.bet_luck_28))
                    number_2?.background = ContextCompat.getDrawable(getActivity(), R.drawable.round_luck_28_uncheck)

                    number_2?.setTextColor(ContextCompat.getColor(getActivity(),R.color.bet_luck_28))
                    add_2?.setTextColor(ContextCompat.getColor(getActivity(),R.color.bet_luck_28))

                    number_3?.background = ContextCompat.getDrawable(getActivity(), R.drawable.round_luck_28_uncheck)

                    number_3?.setTextColor(ContextCompat.getColor(getActivity(),R.color.bet_luck_28))
                    equal?.setTextColor(ContextCompat.getColor(getActivity(),R.color.bet_luck_28))
                    number_4?.background = ContextCompat.getDrawable(getActivity(), R.drawable.round_luck_28)

                }

                333 -> {

                    number_1?.background = ContextCompat.getDrawable(getActivity(), R.drawable.round_luck_16_uncheck)

                    number_1?.setTextColor(ContextCompat.getColor(getActivity(),R.color.bet_luck_16))
                    add_1?.setTextColor(ContextCompat.getColor(getActivity(),R.color.bet_luck_16))
                    number_2?.background = ContextCompat.getDrawable(getActivity(), R.drawable.round_luck_16_uncheck)

                    number_2?.setTextColor(ContextCompat.getColor(getActivity(),R.color.bet_luck_16))
                    add_2?.setTextColor(ContextCompat.getColor(getActivity(),R.color.bet_luck_16))

                    number_3?.background = ContextCompat.getDrawable(getActivity(), R.drawable.round_luck_16_uncheck)

                    number_3?.setTextColor(ContextCompat.getColor(getActivity(),R.color.bet_luck_16))
                    equal?.setTextColor(ContextCompat.getColor(getActivity(),R.color.bet_luck_16))
                    number_4?.background = ContextCompat.getDrawable(getActivity(), R.drawable.round_luck_16)

                }

                444 -> {

                    number_1?.background = ContextCompat.getDrawable(getActivity(), R.drawable.round_canada_28_uncheck)

                    number_1?.setTextColor(ContextCompat.getColor(getActivity(),R.color.bet_canada_28))
                    add_1?.setTextColor(ContextCompat.getColor(getActivity(),R.color.bet_canada_28))
                    number_2?.background = ContextCompat.getDrawable(getActivity(), R.drawable.round_canada_28_uncheck)

                    number_2?.setTextColor(ContextCompat.getColor(getActivity(),R.color.bet_canada_28))
                    add_2?.setTextColor(ContextCompat.getColor(getActivity(),R.color.bet_canada_28))

                    number_3?.background = ContextCompat.getDrawable(getActivity(), R.drawable.round_canada_28_uncheck)

                    number_3?.setTextColor(ContextCompat.getColor(getActivity(),R.color.bet_canada_28))
                    equal?.setTextColor(ContextCompat.getColor(getActivity(),R.color.bet_canada_28))
                    number_4?.background = ContextCompat.getDrawable(getActivity(), R.drawable.round_canada_28)

                }

                // Last known code; there is no else branch, so an unmatched value falls through
                // silently.
                555 ->{

                    number_1?.background = ContextCompat.getDrawable(getActivity(), R.drawable.round_sgp_28_uncheck)

                    number_1?.setTextColor(ContextCompat.getColor(getActivity(),R.color.bet_sgp_28))
                    add_1?.setTextColor(ContextCompat.getColor(getActivity(),R.color.bet_sgp_28))
                    number_2?.background = ContextCompat.getDrawable(getActivity(), R.drawable.round_sgp_28_uncheck)

                    number_2?.setTextColor(ContextCompat.getColor(getActivity(),R.color.bet_sgp_28))
                    add_2?.setTextColor(ContextCompat.getColor(getActivity(),R.color.bet_sgp_28))

                    number_3?.background = ContextCompat.getDrawable(getActivity(), R.drawable.round_sgp_28_uncheck)

                    number_3?.setTextColor(ContextCompat.getColor(getActivity(),R.color.bet_sgp_28))
                    equal?.setTextColor(ContextCompat.getColor(getActivity(),R.color.bet_sgp_28))
                    number_4?.background = ContextCompat.getDrawable(getActivity(), R.drawable.round_sgp_28)

                }


            }


            // Returns the builder whether or not a branch matched, so an unknown code does not
            // break a call chain.
            return this

        }

        /**
         * The countdown starts here, not when the dialog is shown, so calling this late in the
         * chain gives the user the most time. The total is seconds × 1000L, so 30 gives 30000 ms
         * with a 1000 ms step. The Long literal keeps the product in Long, so large second counts
         * do not overflow Int.
         */
        fun setSecond(sencond:Int):Builder{

            timer = object :MyCountDownTimer(sencond * 1000L,1000){
                // Ticks are ignored, and nothing on screen counts down.
                override fun onTick(millisUntilFinished: Long) {

                }

                // Closes through the overridden dismiss, which cancels this same timer before the
                // base dismiss runs.
                override fun onFinish() {
                    dismiss()

                }

            }

            timer.start()

            return this

        }

        /**
         * dismiss runs first, which also stops any countdown, and only then is OnAgree called for
         * know_tv. A click on any other view only closes the dialog.
         */
        override fun onClick(v: View?) {
            dismiss()
            when (v?.id) {
                R.id.know_tv -> mListener?.OnAgree()

            }

        }

        /**
         * Both onClick and the countdown's onFinish reach this method, so after a manual close, a
         * pending countdown cannot fire onFinish again.
         */
        override fun dismiss() {
            // the timer only exists once setSecond has been called
            if (::timer.isInitialized) {
                timer.cancel()
            }
            super.dismiss()
        }
    }

    /**
     * Callback for the confirm action. onClick calls it only after the dialog has been dismissed.
     */
    interface OnCheckListener {
        fun OnAgree()
    }

}
