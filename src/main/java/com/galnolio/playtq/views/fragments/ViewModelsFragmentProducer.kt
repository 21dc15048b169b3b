/*
 * Returns the same Fragment on every call, so it can serve wherever a Fragment or
 * ViewModelStoreOwner producer is expected.
 */
package com.galnolio.playtq.views.fragments

import androidx.fragment.app.Fragment

class ViewModelsFragmentProducer(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
