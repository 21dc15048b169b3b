package com.galnolio.playtq.onboarding.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.galnolio.playtq.viewmodels.SharedViewModel

/**
 * "View all" of the demo game's end screen: every question of the demo match, whether the user
 * got it right, and its correct answer, from the learnings that OnboardingPlayAnytime hands to
 * sharedModel. Back returns to the end screen.
 */
class Leaderboard : Fragment() {

    private lateinit var rounds: LinearLayout

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        rounds = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL; setPadding(48, 48, 48, 48) }
        return ScrollView(context).apply { setBackgroundColor(android.graphics.Color.WHITE); addView(rounds) }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        ViewModelProviders.of(requireActivity()).get(SharedViewModel::class.java).learning.observe(viewLifecycleOwner, Observer { learnings ->
            rounds.removeAllViews()
            learnings?.forEach { (correct, round) ->
                val answer = round.question?.options?.firstOrNull { it.correct }?.option ?: ""
                rounds.addView(TextView(context).apply {
                    text = "${round.index + 1}/${round.total} ${round.question?.text}\n" +
                            "${if (correct) "Right" else "Wrong"}: $answer\n"
                })
            }
        })
    }
}
