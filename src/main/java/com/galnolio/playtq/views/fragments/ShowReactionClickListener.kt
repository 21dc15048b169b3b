/*
 * Reaction-popup click handler that reports a show-post reaction to the callback and then
 * dismisses the popup.
 */
package com.galnolio.playtq.views.fragments

import android.view.View
import android.widget.PopupWindow
import com.galnolio.playtq.models.NewsFeedReactionType

internal class ShowReactionClickListener(
    private val newsFeedReactionClickListener: (NewsFeedReactionType) -> Unit,
    private val moreReaction: PopupWindow
) : View.OnClickListener {
    override fun onClick(v: View?) {
        newsFeedReactionClickListener(NewsFeedReactionType.SHOW_POST)
        moreReaction.dismiss()
    }

}
