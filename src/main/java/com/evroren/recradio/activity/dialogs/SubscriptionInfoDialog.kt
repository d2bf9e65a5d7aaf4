/*
 * Fills a bottom sheet from the user's premium info once its view exists. onViewCreated calls
 * setSubscriptionInfo, which reads the user decoded from JSON in the arguments and the binding
 * that onCreateView returned. The period chooses month or year artwork. The cancel flag chooses
 * between an end-of-subscription notice and price-and-date text with a cancel button. Each button
 * dismisses the sheet and calls a host callback, which is skipped when unset.
 */
package com.evroren.recradio.activity.dialogs

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson
import com.evroren.recradio.data.model.user.User
import com.evroren.recradio.databinding.SubscriptionInfoDialogBinding
import com.evroren.recradio.util.StringUtils
import com.evroren.recradio2.R

/**
 * Shows the premium status of the given user, kept in the arguments so a recreated dialog has it
 * back. The host assigns the callbacks before showing.
 */
class SubscriptionInfoDialog() : BottomSheetDialogFragment() {

    /**
     * Stores the user as Gson JSON under EXTRA_USER, while the no-arg constructor stays available
     * for the framework to recreate the sheet.
     */
    constructor(user: User) : this() {
        arguments = Bundle().apply { putString(EXTRA_USER, Gson().toJson(user)) }
    }

    companion object {
        const val TAG = "SubscriptionInfoDialog"
        private const val EXTRA_USER = "user"
    }

    /**
     * The user is decoded on first access, and requireArguments throws if the sheet was built
     * without the user constructor.
     */
    val user: User by lazy { Gson().fromJson(requireArguments().getString(EXTRA_USER), User::class.java) }

    /**
     * This is lazy, so onCreateView and setSubscriptionInfo work on the same single inflated view.
     */
    private val binding by lazy { SubscriptionInfoDialogBinding.inflate(layoutInflater) }

    private fun setSubscriptionInfo(){
        binding.termsOfServiceTv.setOnClickListener {
            dismiss()
            onAgreement?.invoke()
        }
        // Only a period equal to Month, ignoring case, picks the month art. A null period, or any
        // other value such as Year, falls to the year branch.
        if (user.premiumInfo.period != null && user.premiumInfo.period.equals("Month", true)){
            binding.subscriptionStatusImageView.setImageResource(R.drawable.ic_premium_month_big)
            binding.nameSubscriptionTv.text =
                resources.getString(R.string.text_text_on_status_premium_month)
        } else {
            binding.subscriptionStatusImageView.setImageResource(R.drawable.ic_premium_year_big)
            binding.nameSubscriptionTv.text =
                resources.getString(R.string.text_text_on_status_premium_year)
        }
        // When renewal is cancelled, the cancel button is hidden and the text turns red and shows
        // the end date.
        if(user.premiumInfo.isIsCancel){
            binding.cancelSubscription.visibility = View.GONE
            binding.subscriptionInfoTv.setTextColor(Color.parseColor("#EB281D"))
            binding.subscriptionInfoTv.text = "Подписка заканчивается, автоматическое продление отменено. Подписка прекратится с ${
                StringUtils.convertDateTime(
                    user.premiumInfo.dateTime
                )
            }"
        }else{
            binding.cancelSubscription.visibility = View.VISIBLE
            binding.subscriptionInfoTv.setTextColor(Color.parseColor("#7A7A7A"))
            // If price or dateTime is null, the info text keeps whatever the layout already holds.
            if(user.premiumInfo.price != null && user.premiumInfo.dateTime != null){
                binding.subscriptionInfoTv.text = String.format(
                    requireActivity().resources.getString(R.string.text_text_two_status_premium),
                    user.premiumInfo.price,
                    StringUtils.convertDateTime(user.premiumInfo.dateTime)
                )
            }
            // Here the callback runs before dismiss, the reverse of the order used by the terms
            // link.
            binding.cancelSubscription.setOnClickListener {
                onCancelSubscription?.invoke()
                dismiss()
            }
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setSubscriptionInfo()


    }

    /**
     * These handlers are plain fields, so a recreated sheet has them null, while the user survives
     * through the arguments.
     */
    var onAgreement:(() -> Unit)? = null
    var onCancelSubscription:(() -> Unit)? = null
    var goToAddSubscription:(() -> Unit)? = null

}
