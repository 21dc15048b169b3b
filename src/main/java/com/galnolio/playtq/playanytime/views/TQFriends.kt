/*
 * Shows a pageable, searchable list of the user's friends. Tapping a friend either opens their
 * profile or starts a game with them. onActivityCreated sets up the list, the search box and
 * pull-to-refresh, shows any cached local friends, then calls refresh to fetch page 0 from
 * profileViewModel. Scrolling near the end calls loadMoreItems for later pages. Every fetched user
 * is kept in users, which filter searches and rebuilds the adapter from. LOCAL_FRIENDS_AVAILABLE
 * decides whether an empty page 0 result may replace the cached list.
 */
package com.galnolio.playtq.playanytime.views

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galnolio.playtq.R
import com.galnolio.playtq.databinding.PlayAnytimeTqFriendsBinding
import com.galnolio.playtq.feed.adapter.ProgressItem
import com.galnolio.playtq.models.User
import com.galnolio.playtq.models.UserProfileActions
import com.galnolio.playtq.playanytime.adapter.FriendItem
import com.galnolio.playtq.utils.Prefs
import com.galnolio.playtq.utils.TQAnalytics
import com.galnolio.playtq.utils.Utils
import com.galnolio.playtq.views.fragments.BaseScreen
import com.google.gson.Gson
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.ViewHolder
import java.util.Locale
import timber.log.Timber

class TQFriends : BaseScreen() {
  companion object {
    var TAG = "TQFriendScreen"
      private set
  }



  private lateinit var binding: PlayAnytimeTqFriendsBinding
  private val linearLayoutManager = LinearLayoutManager(context)
  private lateinit var rootView: View
  /**
   * refresh resets this to 0 and loadMoreItems increments it before requesting. A null result
   * steps it back, so the next scroll asks for the same page again.
   */
  private var currentPage = 0
  private var lastPage = false
  /**
   * Set while a later page is being fetched, so the scroll listener starts no second request until
   * the observer clears it.
   */
  private var isLoading = false
  private val mAdapter = GroupAdapter<ViewHolder>()
  private val users = arrayListOf<User>()
  /**
   * Becomes false only when no cached friends exist at start. While it is true, refresh ignores an
   * empty network result and keeps the cached rows.
   */
  private var LOCAL_FRIENDS_AVAILABLE = true
  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    binding = DataBindingUtil.inflate(inflater,R.layout.play_anytime_tq_friends, container, false)
    rootView = binding.root
    return binding.root
  }

  private val scrollListener = object : RecyclerView.OnScrollListener() {
    override fun onScrolled(tqRecyclerView: RecyclerView, dx: Int, dy: Int) {
      super.onScrolled(tqRecyclerView, dx, dy)
      val visibleItemCount = linearLayoutManager.childCount
      val total = linearLayoutManager.itemCount
      val firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition()

      if (!isLoading)
        // Triggers when the last visible row is within five of the end. For example, 10 visible
        // rows starting at position 12 with 25 total gives 10 + 12 + 5 = 27 >= 25, which triggers.
        if (visibleItemCount + firstVisibleItemPosition + 5 >= total) {
          // A negative first position means no rows are laid out. Lists of fewer than 25 rows
          // never page further.
          if(firstVisibleItemPosition >= 0 && total >= 25)
            loadMoreItems()
        }

    }
  }

  private val progressItem = ProgressItem()

  fun loadMoreItems() {
    isLoading = true
    // Posted because RecyclerView rejects adapter changes made inside a scroll callback. The
    // last-item check keeps the spinner from being added twice.
    binding.tqRecyclerView.post {
      if(mAdapter.getItem(mAdapter.itemCount-1) != progressItem)
        mAdapter.add(progressItem)
    }



    profileViewModel.getFriends(Prefs.with(context!!).userId,
      ++currentPage).observe(this@TQFriends, Observer {
      if (it != null) {
        if(mAdapter.getItem(mAdapter.itemCount-1) == progressItem)
          mAdapter.remove(progressItem)

        Timber.e("More friends are %s ", Gson().toJson(it))
        // An empty page sets lastPage. Its rows, if any, are still appended to users and the
        // adapter.
        if (it.isEmpty()) lastPage = true
        users.addAll(it)
        updateList(it)
      }else{
        currentPage--
      }
      isLoading=false
    })

  }

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    hideSoftKeyboard(binding.searchFriends,context!!)



    val recyclerView = binding.tqRecyclerView
    recyclerView.layoutManager = linearLayoutManager
    recyclerView.adapter = mAdapter
    recyclerView.itemAnimator = null
    recyclerView.addOnScrollListener(scrollListener)

    val shimmer = binding.shimmer
    shimmer.visibility = View.VISIBLE
    shimmer.startShimmerAnimation()


    binding.searchFriends.addTextChangedListener(object : TextWatcher {
      override fun afterTextChanged(s: Editable?) {
        if(s != null) filter(s.toString())
      }

      override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

      override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    })

    binding.swipe.setColorSchemeColors(resources.getColor(R.color.colorPrimary))
    binding.swipe.setOnRefreshListener {
      refresh()
    }


    val localFriends = profileViewModel.getLocalFriends()
    if(localFriends.isEmpty()){
      LOCAL_FRIENDS_AVAILABLE = false
    }else{
      setupFriends(localFriends)
    }


    refresh()
  }

  private fun refresh() {
    currentPage = 0
    // Observed with viewLifecycleOwner, unlike loadMoreItems, which observes with the fragment
    // itself.
    profileViewModel.getFriends(Prefs.with(context!!).userId, 0).observe(viewLifecycleOwner, Observer {
      if(binding.swipe.isRefreshing)
        binding.swipe.isRefreshing = false
      if(it != null){
        // With no cached list, any result, even an empty one, replaces the content and so can show
        // the empty view.
        if(!LOCAL_FRIENDS_AVAILABLE){
          users.clear()
          mAdapter.clear()
          setupFriends(it)
        }else{
          // An empty result leaves the cached local friends on screen.
          if(it.isEmpty()){}else{
            users.clear()
            mAdapter.clear()
            Timber.e("Refreshing man")
            setupFriends(it)
          }
        }

      }
    })
  }


  /**
   * Appends one FriendItem per user to the adapter without clearing it. The parameter shadows the
   * users field.
   */
  private fun updateList(users: List<User>) {
    if (users.isNotEmpty()) {
      for (user in users) {
        mAdapter.add(FriendItem(user, ::selectedUser))
      }
    }
  }

  /**
   * Matches case-insensitive substrings of the name using the default locale, so "an" matches
   * "Anna". Users with a null name never match. An empty query restores every user in users.
   */
  fun filter(query: String) {
    if (!TextUtils.isEmpty(query)) {
      mAdapter.clear()
      for (user in users) {
        if (user.name?.toLowerCase(Locale.getDefault())?.contains(query.toLowerCase(Locale.getDefault())) == true) {
          val item = FriendItem(user, ::selectedUser)
          mAdapter.add(item)
        }
      }
    } else {
      mAdapter.clear()
      updateList(users)
    }
    mAdapter.notifyDataSetChanged()
  }


  /**
   * Callers must clear users and the adapter first, because this appends to both. An empty list
   * hides the search box and the list and shows the empty view.
   */
  private fun setupFriends(users: List<User>) {
    binding.shimmer.visibility = View.GONE
    binding.shimmer.stopShimmerAnimation()

    if (users.isEmpty()) {
      binding.empty.visibility = View.VISIBLE
      binding.searchFriends.visibility = View.GONE
      binding.tqRecyclerView.visibility = View.GONE
    } else {
      binding.tqRecyclerView.visibility = View.VISIBLE
      binding.searchFriends.visibility = View.VISIBLE
      binding.empty.visibility = View.GONE
      this.users.addAll(users)
      updateList(users)
    }
  }


  /**
   * SHOW_PROFILE opens the friend's profile. Any other action, including null, tries to start a
   * game.
   */
  private fun selectedUser(user: User, action: UserProfileActions?) {
    hideSoftKeyboard(binding.searchFriends,context!!)

    when (action) {
      UserProfileActions.SHOW_PROFILE -> {
        showProfile(user.uid,user.name)
      }
      else -> {
        if (Utils.isConnected(context)) {
          // canUserPlay receives energyPurchase as its callback. InitiatePlay is added on top of
          // main_host_fragment only when it returns true.
          if (canUserPlay { energyPurchase(it) }) {
              val manager = activity?.supportFragmentManager
              val play = InitiatePlay().apply {
                // The chosen user is passed as JSON under the PlayAnytime.PLAY_WITH key.
                arguments = bundleOf(PlayAnytime.PLAY_WITH to Gson().toJson(user))
              }
              manager?.beginTransaction()
                ?.add(R.id.main_host_fragment, play, "InitiatePlayScreen")
                ?.addToBackStack("InitiatePlayScreen")
                ?.commit()
          }
        } else {
          showDialog(null, "You are currently offline, check your internet connection.")
        }
        // Logged for every play tap, even when offline or when play was not started.
        val properties = mapOf("Click Source" to "ngfriends tab", "Recipient ID" to user.uid.toString())
        context?.let {
          TQAnalytics.with(it).logEvent(TQAnalytics.PLAY_USER_CLICKED, properties)
        }
      }
    }
  }

  /**
   * Reports the outcome of the energy purchase started by canUserPlay through the screen's toast
   * views.
   */
  private fun energyPurchase(success: Boolean) {
    if(success){
      showToast("Energy purchased successfully.",binding.toast, binding.toastText)
    }else{
      showToast("Unable to purchase energy. Try again.",binding.toast, binding.toastText)
    }
  }
}
