/*
 * Hosts the onboarding flow. It builds its own dependency component from the application's
 * component, injects the view model factory, and then shows the splash fragment in the onboarding
 * host container. While the activity is alive, it observes the interests fetched by the view model
 * and saves them as JSON in preferences. Each time the window gains focus, it reapplies the
 * full-screen immersive flags.
 */
package com.galnolio.playtq.onboarding

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.galnolio.playtq.MyApplication
import com.galnolio.playtq.R
import com.galnolio.playtq.databinding.OnboardingMainBinding
import com.galnolio.playtq.onboarding.di.OnboardingComponent
import com.galnolio.playtq.onboarding.viewmodel.OnboardingViewModel
import com.galnolio.playtq.onboarding.views.Splash
import com.galnolio.playtq.utils.Prefs
import com.google.gson.Gson
import javax.inject.Inject

class OnboardingActivity : AppCompatActivity() {

    lateinit var onboardingComponent: OnboardingComponent

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val onboardingViewModel: OnboardingViewModel by viewModels { viewModelFactory }


    private lateinit var binding: OnboardingMainBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        val appComponent = (applicationContext as MyApplication).appComponent
        onboardingComponent = appComponent.onboardingComponent().create()
        // Injection comes before super.onCreate so that viewModelFactory is set before the lazy
        // viewModels delegate first reads it.
        onboardingComponent.inject(this)
        super.onCreate(savedInstanceState)


        binding = DataBindingUtil.setContentView(this, R.layout.onboarding_main)

        // The observer is bound to this activity's lifecycle; each non-null result replaces the
        // stored interests JSON, and a null emission writes nothing.
        onboardingViewModel.fetchInterest("hello").observe(this, Observer {
            it?.apply {
                // The labelled this is needed because inside apply, this refers to the fetched
                // value, not the activity.
                val prefs = Prefs.with(this@OnboardingActivity)
                prefs.interests = Gson().toJson(it)
            }
        })
        val splashScreen = Splash()
        supportFragmentManager.beginTransaction()
            .add(R.id.onboarding_host, splashScreen, "SplashScreen")
            .commit()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Reapplied on each focus gain. IMMERSIVE_STICKY lets a swipe show the bars only briefly,
        // the LAYOUT flags lay content out as if the bars were hidden so it doesn't shift, and
        // LOW_PROFILE dims them.
        if (hasFocus) {
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_LOW_PROFILE or
                    View.SYSTEM_UI_FLAG_FULLSCREEN
        }
    }
}
