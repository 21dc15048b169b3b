/*
 * Provides chat helpers for a screen: it sizes a chat panel as a fraction of screen height, binds
 * a list to a group adapter, and runs @-mention autocomplete on an input field. onCreate caches
 * the display metrics that every height method reads, so those methods must run after it. In
 * setupMentions a text watcher records the range of the last space-separated word; when a
 * suggestion is clicked, the listener replaces that range with the formatted name and recolors
 * every mention stored so far. addClickableParts styles one chat line as a name followed by its
 * message.
 */
package com.galnolio.playtq.playanytime.views

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextWatcher
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.DisplayMetrics
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galnolio.playtq.R
import com.galnolio.playtq.adapters.SuggestionAdapter
import com.galnolio.playtq.models.Comment
import com.galnolio.playtq.models.Suggestion
import com.galnolio.playtq.utils.Common
import com.galnolio.playtq.utils.Prefs
import com.galnolio.playtq.views.fragments.BaseScreen
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.ViewHolder

abstract class ChatSection : BaseScreen() {

  lateinit var linearLayoutManager: LinearLayoutManager

  private lateinit var displayMetrics: DisplayMetrics

  var suggestionAdapter: SuggestionAdapter? = null

  private var searchQuery: String? = null

  val adapter = GroupAdapter<ViewHolder>()

  /**
   * Start and end (exclusive) of the word being typed, set on each text change and read by the
   * suggestion click; -1 until the first change.
   */
  private var mentionStartIndex = -1

  private var mentionEndIndex = -1

  val messages: MutableList<Comment> = ArrayList()

  /**
   * Start and end (exclusive) of each inserted mention, covering the "@" and the name but not the
   * trailing space; entries are only appended in this class.
   */
  private val mentionedIndex: MutableList<Pair<Int, Int>> = ArrayList()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // context!! throws if the fragment is not attached.
    displayMetrics = context!!.resources.displayMetrics
  }

  fun setupChatListView(relativeLayout: RelativeLayout, recyclerView: RecyclerView) {
    //Chat list height as a fraction of the screen height, smaller on low-density screens
    val multiplier =
      if (displayMetrics.scaledDensity >= 2.5) 0.25 else 0.15
    // Example: heightPixels 2000 at scaledDensity 3.0 gives 0.25 and 500 px; at 2.0 it gives 0.15
    // and 300 px.
    val chatListViewHeight =
      (displayMetrics.heightPixels * multiplier).toInt()
    // The cast requires the panel's parent to be a RelativeLayout, otherwise it throws
    // ClassCastException.
    val videoChatParams = relativeLayout.layoutParams as RelativeLayout.LayoutParams
    // Keeps the left, top and right margins and sets only the bottom margin to 0.
    videoChatParams.setMargins(
      videoChatParams.leftMargin,
      videoChatParams.topMargin,
      videoChatParams.rightMargin,
      0
    )
    videoChatParams.height = chatListViewHeight
    relativeLayout.layoutParams = videoChatParams
    relativeLayout.requestLayout()

    linearLayoutManager = LinearLayoutManager(context)
    linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
    recyclerView.layoutManager = linearLayoutManager
    // The list's size does not depend on its content, since its height was fixed above.
    recyclerView.setHasFixedSize(true)
    recyclerView.adapter = adapter
    recyclerView.itemAnimator = DefaultItemAnimator()
  }

  fun setupMentions(input: EditText, suggestionBox: RecyclerView) {
    suggestionAdapter =
      SuggestionAdapter(context!!, card = null, clickListener = { suggestion ->

        val text = input.text.toString()
        val name = Common.getNameFormat(suggestion.name)

        val mentionAfterString =
          text.replaceRange(mentionStartIndex, mentionEndIndex, "@$name ").toString()

        mentionedIndex.add(Pair(mentionStartIndex, mentionStartIndex + 1 + name.length))

        val mentionedText = SpannableStringBuilder(mentionAfterString)

        // Highlight every mention made so far
        for (index in mentionedIndex) {
          // A stored range that lies beyond the new text makes setSpan throw; that mention is then
          // left without color.
          try {
            mentionedText.setSpan(
              ForegroundColorSpan(Color.BLUE),
              index.first, index.second,
              Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
          } catch (e: Exception) {
          }
        }

        input.setText(mentionedText)
        input.setSelection(mentionAfterString.length)
      })

    input.addTextChangedListener(object : TextWatcher {
      override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

      override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

      override fun afterTextChanged(s: Editable?) {
        s?.let {
          // A trailing space ends the current word, so suggestions are hidden.
          if (s.toString().endsWith(" ") || s.toString().isEmpty()) {
            suggestionBox.visibility = View.GONE
          }

          // Example: "hey @bo" gives "@bo" and "hey " gives an empty string.
          searchQuery = if (s.toString().split(" ").isNotEmpty()) {
            s.toString().split(" ").last().trim()
          } else {
            s.toString().trim()
          }

          // Because the query is the last word, its last occurrence is where that word starts.
          // Example: "a @b" gives start 2 and end 4; an empty query gives the text length.
          mentionStartIndex = s.toString().lastIndexOf(searchQuery!!)
          mentionEndIndex = mentionStartIndex.plus(searchQuery!!.length)

          if (searchQuery == "@") {
            suggestionBox.visibility = View.VISIBLE
            suggestionAdapter!!.filter("")
          }

          // A lone "@" also matches here, so the filter gets the empty string a second time.
          if (searchQuery!!.startsWith("@")) {
            suggestionBox.visibility = View.VISIBLE
            val suggestionSubstringAfterAt = searchQuery!!.substring(1)
            suggestionAdapter!!.filter(suggestionSubstringAfterAt)
          }
        }
      }
    })

    suggestionBox.layoutManager = LinearLayoutManager(suggestionBox.context)

    suggestionBox.itemAnimator = DefaultItemAnimator()

    suggestionBox.adapter = suggestionAdapter

    suggestionBox.addItemDecoration(
      DividerItemDecoration(suggestionBox.context!!, DividerItemDecoration.VERTICAL)
    )

    // Each time the friend list for the stored user id arrives, it is added to the adapter, for as
    // long as this fragment's lifecycle is active.
    directMessageViewModel.getFriendsSuggestion(
      Prefs.with(context!!).userId
    ).observe(this, Observer {
      it?.let { suggestionAdapter!!.addUsers(it) }
    })
  }

  /**
   * method: show soft keyboard
   */
  fun showKeyboard(mEtSearch: EditText, context: Context) {
    mEtSearch.requestFocus()
    val keyboard = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // Focus is requested first so that the keyboard attaches to this field.
    keyboard.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0)
  }

  /**
   * Builds a suggestion from the author of each comment.
   */
  fun extractSuggestion(comments: List<Comment>): List<Suggestion> {
    // One entry per comment, in order: an author who wrote several comments appears several times,
    // and an empty list gives an empty list.
    val suggestions: MutableList<Suggestion> = ArrayList()
    comments.forEach { comment ->
      val suggestion = Suggestion()
      suggestion.name = comment.name
      suggestion.photo = comment.photo
      suggestion.userId = comment.userId
      suggestion.highScore = comment.highScore
      suggestions.add(suggestion)
    }
    return suggestions
  }

  /**
   * Increase chat layout height.
   */
  fun increaseChatLayoutHeight(relativeLayout: RelativeLayout) {
    // Unlike setupChatListView, this cast requires the parent to be a LinearLayout.
    val videoChatParams = relativeLayout.layoutParams as LinearLayout.LayoutParams
    // Uses a fixed 35% whatever the density. Example: 2000 px gives 700 px.
    val chatListViewHeight =
      (displayMetrics.heightPixels * 0.35).toInt()
    videoChatParams.setMargins(
      videoChatParams.leftMargin,
      videoChatParams.topMargin,
      videoChatParams.rightMargin,
      0
    )
    videoChatParams.height = chatListViewHeight
    relativeLayout.layoutParams = videoChatParams
    relativeLayout.requestLayout()
  }

  /**
   * Decrease chat layout height.
   */
  fun decreaseChatLayoutHeight(relativeLayout: RelativeLayout) {
    // Example: at scaledDensity 2.5 with 2000 px this gives 0.2 and 400 px, less than the 0.25
    // that setupChatListView uses.
    val multiplier =
      if (displayMetrics.scaledDensity >= 2.5) 0.2 else 0.15
    val chatListViewHeight =
      (displayMetrics.heightPixels * multiplier).toInt()
    val videoChatParams = relativeLayout.layoutParams as LinearLayout.LayoutParams
    videoChatParams.setMargins(
      videoChatParams.leftMargin,
      videoChatParams.topMargin,
      videoChatParams.rightMargin,
      0
    )
    videoChatParams.height = chatListViewHeight
    relativeLayout.layoutParams = videoChatParams
    relativeLayout.requestLayout()
  }

  /**
   * Example: name "Ann" and text "hi" give "Ann hi": indices 0 to 3 are bold in chatOwnerColor, 4
   * to 6 are white, and the space at 3 gets neither style.
   */
  fun addClickableParts(name: String, text: String): SpannableStringBuilder {
    val string = "$name $text"
    val stringLength = string.length
    val sName = SpannableStringBuilder(string)
    sName.setSpan(StyleSpan(Typeface.BOLD), 0, name.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    sName.setSpan(object : ClickableSpan() {
      override fun updateDrawState(ds: TextPaint) {
        ds.isUnderlineText = false
        ds.color = context!!.resources.getColor(R.color.chatOwnerColor)
      }

      // Both click handlers are empty, so the spans only change how the text is drawn.
      override fun onClick(widget: View) {}
    }, 0, name.length, 0)

    sName.setSpan(object : ClickableSpan() {
      override fun updateDrawState(ds: TextPaint) {
        ds.isUnderlineText = false
        ds.color = context!!.resources.getColor(R.color.white)
      }

      override fun onClick(widget: View) {}
    }, name.length + 1, stringLength, 0)

    return sName
  }
}
