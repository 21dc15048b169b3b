/*
 * A screen where the user enters a special game code. The join button is enabled only while the
 * field holds non-blank text, and the button, the Enter key and the IME send action all call
 * joinGame. joinGame normalises the code, shows a progress dialog that cannot be dismissed by the
 * user, and observes the view model's validity check. A null result dismisses the dialog and shows
 * a toast; otherwise getReadyForGame chooses an outcome from the schedule's two live flags. Only
 * when both flags are set does it pass the code and schedule to the shared view model and, after
 * one second, open LiveGameActivity.
 */
package com.galnolio.playtq.livegame.view

import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer

import com.galnolio.playtq.R
import com.galnolio.playtq.databinding.SpecialGameBinding
import com.galnolio.playtq.feed.view.MainActivity
import com.galnolio.playtq.models.GameSchedule
import com.galnolio.playtq.views.fragments.BaseScreen

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import net.yslibrary.android.keyboardvisibilityevent.util.UIUtil

class SpecialGameScreen : BaseScreen() {

    private lateinit var binding: SpecialGameBinding
    /**
     * Assigned only in joinGame, so the dismiss calls in the observer and in getReadyForGame
     * depend on joinGame having run first.
     */
    private lateinit var dialog: ProgressDialog

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = SpecialGameBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        bindViews()
    }

    private fun bindViews(){
        binding.gameCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int,
                                           after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int,
                                       count: Int) {
                // Text that is empty or only whitespace disables the button and shows the disabled
                // background. Any visible character re-enables it with the red background.
                if (s.isEmpty() || s.isBlank()) {
                    binding.joinButton.isEnabled = false
                    binding.joinButton.background = ContextCompat.getDrawable(context!!, R.drawable.disabled_background)
                } else {
                    binding.joinButton.isEnabled = true
                    binding.joinButton.background = ContextCompat.getDrawable(context!!, R.drawable.red_button_background)
                }
            }

            override fun afterTextChanged(s: Editable) {

            }
        })

        binding.joinButton.setOnClickListener {
            joinGame()
        }

        // Enter is handled only on ACTION_DOWN, so the matching key-up event does not trigger a
        // second join.
        binding.gameCode.setOnKeyListener { _, keyCode, event ->
            if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
                joinGame()
                true
            } else false
        }

        // Returns true only for IME_ACTION_SEND, so other editor actions keep their default
        // handling.
        binding.gameCode.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                joinGame()
                true
            } else false
        }

        binding.closeOnMore.setOnClickListener {
            UIUtil.hideKeyboard(activity)
            activity!!.supportFragmentManager.popBackStack()
        }
    }

    private fun joinGame(){
        // For example, "  AbC1 " becomes "abc1", which is both the code that gets verified and the
        // code passed on to the live game.
        val gameCode = binding.gameCode.text.toString().trim().toLowerCase()

        // Needed because the Enter key and IME paths can still fire while the join button is
        // disabled.
        if (gameCode.isBlank()) return

        UIUtil.hideKeyboard(activity)

        dialog = ProgressDialog(context, R.style.progressDialog)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        dialog.setMessage("Verifying Code...")
        dialog.show()

        // The observer is bound to the view lifecycle. A null result is treated as an invalid
        // code.
        gameViewModel.isSpecialGameValid(gameCode).observe(viewLifecycleOwner, Observer { result ->
            if (result != null) {
                getReadyForGame(result, gameCode)
            } else {
                dialog.dismiss()
                Toast.makeText(context, "Invalid game code", Toast.LENGTH_LONG).show()
            }
        })
    }

    private fun getReadyForGame(gameSchedule: GameSchedule, gameCode: String){
        // Both flags set means join now. Chat live but game not live means the game has ended. Any
        // other combination shows the scheduled start time.
        if (gameSchedule.isGameChatLive && gameSchedule.isGameLive) {
            binding.gameStart.visibility = View.INVISIBLE
            gameViewShareModel.postSpecialGame(gameCode)
            gameViewShareModel.setGameSchedule(gameSchedule)

            // The dialog stays up for one second before the activity opens. The isAdded check
            // stops it starting from a fragment that has since been detached.
            Handler().postDelayed({
                if (isAdded) {
                    dialog.dismiss()
                    val gameIntent = Intent(context, LiveGameActivity::class.java)
                    gameIntent.putExtra(MainActivity.SPECIAL_GAME_CODE, gameCode)
                    startActivity(gameIntent)
                    activity?.overridePendingTransition(R.anim.slide_from_right_into_view, R.anim.slide_to_left_out_of_view)
                }
            }, 1000L)
        } else if (gameSchedule.isGameChatLive && !gameSchedule.isGameLive) {
            dialog.dismiss()
            binding.gameStart.visibility = View.VISIBLE
            binding.gameStart.text = context!!.resources.getString(R.string.game_ended)
        } else {
            dialog.dismiss()
            binding.gameStart.visibility = View.VISIBLE
            // A null startTime is formatted as epoch 0. The time is shown on a 12-hour clock with
            // English AM/PM in the device's default time zone.
            val gameStartFormat = SimpleDateFormat("hh:mm a", Locale.ENGLISH)
            binding.gameStart.text =
                    context!!.resources.getString(
                        R.string.game_start,
                        gameStartFormat.format(Date(gameSchedule.startTime ?: 0L))
                    )
        }
    }


    companion object {
        val TAG = "SpecialGameScreen"
    }
}
