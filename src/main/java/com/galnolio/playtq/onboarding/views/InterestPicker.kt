/*
 * Shows an onboarding screen where the user taps interest chips, laid out in wrapping rows, and
 * submits them once at least three are picked. On setup it fills the top-level interests list from
 * the JSON saved in Prefs. If that list is still empty, it falls back to the bundled JSON from
 * Util, then adds one InterestItem per interest to the Groupie adapter. Each tap comes back
 * through interestSelected, which toggles the id in the top-level selected list and enables or
 * disables the sign-up button. Pressing the button resolves the ids to Interest objects, submits
 * them through the view model, adds the PleaseWait screen and logs analytics.
 */
package com.galnolio.playtq.onboarding.views

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DefaultItemAnimator
import com.galnolio.playtq.R
import com.galnolio.playtq.databinding.OnboardingInterestPickerBinding
import com.galnolio.playtq.onboarding.OnboardingActivity
import com.galnolio.playtq.onboarding.adapter.InterestItem
import com.galnolio.playtq.onboarding.model.Interest
import com.galnolio.playtq.onboarding.util.Util
import com.galnolio.playtq.onboarding.viewmodel.OnboardingViewModel
import com.galnolio.playtq.utils.Prefs
import com.galnolio.playtq.utils.TQAnalytics
import com.galnolio.playtq.views.fragments.BaseScreen
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.google.gson.Gson
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.ViewHolder
import timber.log.Timber
import javax.inject.Inject
import androidx.lifecycle.ViewModelProvider

class InterestPicker : BaseScreen(){
    companion object{
        const val TAG: String = "InterestPickerScreen"

        /**
         * Looks up the id of the interest at this position in the selected list; the position must
         * be a valid index into interests, or the lookup throws.
         */
        fun getInterest(position: Int):Boolean{
            return selected.contains(interests[position].id)
        }
    }

    private lateinit var binding: OnboardingInterestPickerBinding
    @Inject
    lateinit var viewModelFactory1: ViewModelProvider.Factory
    /**
     * The view model is scoped to this fragment and built by the injected factory, so the
     * injection in onAttach must run before its first use.
     */
    private val onboardingViewModel by viewModels<OnboardingViewModel>({this}, { viewModelFactory1 })
    private val adapterM = GroupAdapter<ViewHolder>()
    private val handler = Handler()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = OnboardingInterestPickerBinding.inflate(inflater, container, false)

        return binding.root
    }
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        sharedModel.onboarding = true

        // Row direction with flex-start alignment lets the chips wrap onto new lines, aligned to
        // the start edge.
        val layoutManager = FlexboxLayoutManager(context)
        layoutManager.flexDirection = FlexDirection.ROW
        layoutManager.justifyContent = JustifyContent.FLEX_START

        binding.interests.layoutManager = layoutManager
        binding.interests.itemAnimator = DefaultItemAnimator()
        binding.interests.adapter = adapterM

        // Saved interests come first; the bundled list is the fallback when none could be read
        try {
            // Any exception while reading or parsing the saved JSON lands in the catch, which
            // still calls showInterests so the bundled list can fill in.
            val interestsJson = Prefs.with(context!!).interests
            val gson = Gson()
            interests = ArrayList(listOf(*gson.fromJson(interestsJson, Array<Interest>::class.java)))
            showInterests()
        }catch (ex: Exception){
            showInterests()
        }

        binding.signUp.setOnClickListener {
            // Clearing first stops repeated presses from stacking duplicates; ids with no matching
            // interest are dropped, and the order follows the order of selection.
            selectedInterest.clear()
            selected.forEach {
                interests.firstOrNull{ interest ->
                        interest.id == it
                }?.let {interest ->
                    selectedInterest.add(interest)
                }
            }

            onboardingViewModel.submitInterests(Prefs.with(context!!).userId, selectedInterest)
            val pleaseWait = PleaseWait()
            activity?.supportFragmentManager?.beginTransaction()?.add(R.id.onboarding_host, pleaseWait, "PleaseWaitScreen")?.commit()

            var selected = ""
            selectedInterest.forEach {interest ->
                selected += "${interest.name};"
            }
            selected.removeSuffix(";")

            val params: MutableMap<String, Any> = mutableMapOf()
            // For example, three picks give total "3" and interests as a list of those three
            // names.
            params.put("total", selectedInterest.size.toString())
            params.put("interests", selectedInterest.map {interest -> interest.name }.toList())

            track(TQAnalytics.INTERESTS_SELECTED, params)
        }

        track(TQAnalytics.INTERESTS_PAGEVIEW_ONB)
    }

    private fun showInterests(){
        if (interests.isEmpty()) {
            try {
                val json = Util.loadJSONInterest(context!!)
                val gson = Gson()
                interests = ArrayList(listOf(*gson.fromJson(json, Array<Interest>::class.java)))
            } catch (ex: Exception) {
                Timber.e(ex)
            }
        }

        interests.forEach {
            // Each item gets a callback that passes back the tapped model and its adapter
            // position.
            val item = InterestItem(context!!, it, interestSelected = { model, position ->
                interestSelected(model, position)
            })

            adapterM.add(item)
        }
    }

    private fun interestSelected(interest: Interest, pos: Int){
        // Toggles the id and sends the new state to the item as the change payload; a null id is
        // stored as an empty string.
        if(selected.contains(interest.id)){
            adapterM.notifyItemChanged(pos, false)
            selected.remove(interest.id)
        }else{
            adapterM.notifyItemChanged(pos, true)
            selected.add(interest.id ?: "")
        }

        // With two picks the button stays disabled; the third tap enables it, and deselecting back
        // down to two disables it again.
        if (selected.size >= 3){
            binding.signUp.background = ContextCompat.getDrawable(context!!, R.drawable.onboarding_background_blue)
            binding.signUp.isEnabled = true
        }else{
            binding.signUp.background = ContextCompat.getDrawable(context!!, R.drawable.disabled_background_join_game)
            binding.signUp.isEnabled = false
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears any pending callbacks on the handler so none run after the fragment is destroyed.
        handler.removeCallbacksAndMessages(null)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (activity as OnboardingActivity).onboardingComponent.inject(this)
    }

    private fun track(type: String, map: Map<String, Any>? = null){
        // Logs only while the fragment has a context; otherwise the event is skipped.
        context?.let {
            TQAnalytics.with(it).logEvent(type, map)
        }
    }
}

/**
 * These top-level lists outlive any single fragment instance and are shared with getInterest.
 * selected holds ids, and selectedInterest holds the objects resolved when the button is pressed.
 */
val selected: MutableList<String> = mutableListOf()
val selectedInterest: MutableList<Interest> = mutableListOf()
var interests: MutableList<Interest> = mutableListOf()
