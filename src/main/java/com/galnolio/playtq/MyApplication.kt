/*
 * Sets up app-wide services when the process starts. It builds and injects the Dagger component,
 * installs logging and crash reporting, configures Firestore, chat, analytics, a global RxJava
 * error handler and TrueTime sync, and preloads seven sound effects into one shared SoundPool. The
 * stream-id fields hold the ids that SoundPool.load returns, and the play methods pass them back
 * to SoundPool.play, so those methods depend on onCreate having run. It also lazily caches an IO
 * scheduler and two RemoteDataService instances.
 */
package com.galnolio.playtq

import android.app.Application
import android.content.Context
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.RingtoneManager
import android.media.SoundPool
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.Uri
import android.os.Build
import android.util.Log

import androidx.multidex.MultiDex

import com.galnolio.playtq.data.APIServiceFactory
import com.galnolio.playtq.data.service.RemoteDataService
import com.galnolio.playtq.di.DaggerTQComponent
import com.galnolio.playtq.di.TQComponent
import com.galnolio.playtq.utils.Common
import com.galnolio.playtq.utils.OnlineStatus
import com.galnolio.playtq.utils.Prefs
import com.galnolio.playtq.utils.TQAnalytics
import com.crashlytics.android.Crashlytics
import com.google.firebase.FirebaseApp
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.FirebaseFirestoreSettings
import com.instacart.library.truetime.TrueTimeRx
import com.zopim.android.sdk.api.ZopimChat

import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector

import io.fabric.sdk.android.Fabric
import io.reactivex.Scheduler
import io.reactivex.functions.BiConsumer
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers

import java.util.Date

import javax.inject.Inject

import timber.log.Timber

class MyApplication : Application(), HasAndroidInjector {
    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Any>

    lateinit var appComponent: TQComponent

    /**
     * Sample ids from SoundPool.load; each stays 0 until onCreate loads its sound.
     */
    internal var sendMessageStreamId = 0
    internal var tapStreamId = 0
    internal var wrongStreamId = 0
    internal var rightStreamId = 0
    internal var playGameStreamId = 0
    internal var startGameStreamId = 0
    internal var useExtraLifeStreamId = 0

    // Returns true if any network is connected or the active one is.
    fun isNetworkAvailable(): Boolean {
        val manager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        if (manager != null) {
            // Every network is scanned first, so a connected non-default network counts; the
            // active network is checked only when none is CONNECTED.
            val allNetworkInfo = manager.allNetworkInfo
            if (allNetworkInfo != null) {
                for (anInfo in allNetworkInfo) {
                    if (anInfo.detailedState == NetworkInfo.DetailedState.CONNECTED) {
                        return true
                    }
                }
            }
            val activeNetworkInfo = manager.activeNetworkInfo
            return activeNetworkInfo != null && activeNetworkInfo.isConnected
        }
        return false
    }

    internal var tqAnalyticsTracker: TQAnalytics? = null

    // Obtain the analytics instance.
    val analyticsTracker: TQAnalytics?
        @Synchronized get() {
            tqAnalyticsTracker = TQAnalytics.with(this)
            return tqAnalyticsTracker
        }

    private var scheduler: Scheduler? = null


    private var remoteAPIDataService: RemoteDataService? = null
    private var remoteCFxDataService: RemoteDataService? = null

    private val TAG = MyApplication::class.java.simpleName

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // MultiDex.install must run here, before onCreate, so that classes in secondary dex files
        // can be loaded.
        MultiDex.install(this)
    }

    override fun onCreate() {

        super.onCreate()

        // The component is built and injected first, so dispatchingAndroidInjector is set before
        // any component asks androidInjector().
        appComponent = DaggerTQComponent
            .factory()
            .create(this)

        appComponent.inject(this)

        Timber.plant(Timber.DebugTree())

        Fabric.with(this, Crashlytics())
        // MyApplication.instance returns this application from here on.
        sApp = this

        // Firestore settings must be applied before the instance is used for anything else, or
        // Firestore throws; that is why this comes before any query.
        FirebaseApp.initializeApp(this)
        val firestore = FirebaseFirestore.getInstance()
        val settings = FirebaseFirestoreSettings.Builder()
            .setTimestampsInSnapshotsEnabled(true)
            .build()
        firestore.firestoreSettings = settings

        ZopimChat.init("YOUR_ZOPIM_ACCOUNT_KEY")

        tqAnalyticsTracker = TQAnalytics.with(this)

        // This pool allows 3 streams; on Lollipop and above it is released and replaced by a
        // Builder pool with game audio attributes and the same 3-stream cap.
        sp = SoundPool(3, AudioManager.STREAM_MUSIC, 0)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val audioAttrib = AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_GAME)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build()

            sp?.release()
            sp = SoundPool.Builder()
                .setMaxStreams(3)
                .setAudioAttributes(audioAttrib).build()

        }


        // RxJava errors that cannot be delivered to a subscriber go to this global handler and are
        // logged instead of reaching the default handler.
        RxJavaPlugins.setErrorHandler { e -> Timber.e(e) }

        // The time sync runs asynchronously on the IO scheduler; success and failure are only
        // logged here.
        TrueTimeRx.build()
            .initializeRx("time.apple.com")
            .subscribeOn(Schedulers.io())
            .subscribe(BiConsumer<Date, Throwable> { date, e ->
                if (e != null) {
                    e.printStackTrace()
                    Log.e(
                        javaClass.simpleName,
                        "TrueTime was NOT initialized and we have an error: " + e.localizedMessage
                    )
                } else {
                    Log.e(
                        javaClass.simpleName,
                        "TrueTime was initialized and we have a time: $date"
                    )
                }
            })

        // load returns the id at once while decoding continues in the background, so a play call
        // made too soon may stay silent.
        sendMessageStreamId = sp!!.load(this, R.raw.send_message, 1)
        tapStreamId = sp!!.load(this, R.raw.tap, 1)
        rightStreamId = sp!!.load(this, R.raw.correct, 1)
        wrongStreamId = sp!!.load(this, R.raw.wrong, 1)
        playGameStreamId = sp!!.load(this, R.raw.play_game, 1)
        startGameStreamId = sp!!.load(this, R.raw.start_game, 1)
        useExtraLifeStreamId = sp!!.load(this, R.raw.use_extra_life, 1)

        OnlineStatus.connect(Prefs.with(this).accessToken)
    }


    fun playUseExtraLifeSoundFx() {
        // Both channel volumes are 1, priority is 1, loop 0 plays the sample once and rate 1 is
        // normal speed; the other play methods use the same values.
        sp!!.play(useExtraLifeStreamId, 1f, 1f, 1, 0, 1f)
    }

    fun playStartGameSoundFx() {
        sp!!.play(startGameStreamId, 1f, 1f, 1, 0, 1f)
    }

    fun playInApp(){

        val soundUri :Uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        // This sound comes from the system default notification sound, not the pool; getRingtone
        // may return null, and the safe call then skips playback.
        RingtoneManager.getRingtone(this, soundUri)?.play()
    }

    fun playGameSoundFx() {
        sp!!.play(playGameStreamId, 1f, 1f, 1, 0, 1f)
    }


    fun playTapSoundFx() {
        sp!!.play(tapStreamId, 1f, 1f, 1, 0, 1f)
    }

    fun playRightSoundFx() {
        sp!!.play(rightStreamId, 1f, 1f, 1, 0, 1f)
    }

    fun playWrongSoundFx() {
        sp!!.play(wrongStreamId, 1f, 1f, 1, 0, 1f)
    }

    fun playSendMessageSoundFx() {
        sp!!.play(sendMessageStreamId, 1f, 1f, 1, 0, 1f)
    }

    fun pauseSoundFx() {
        if(sp != null)
            // autoPause pauses every active stream in the shared pool.
            sp!!.autoPause()
    }

    fun subscribeScheduler() : Scheduler?{
        // Defaults lazily to Schedulers.io(); once setScheduler has been called, later calls
        // return the scheduler it set.
        if (scheduler == null) {
            scheduler = Schedulers.io()
        }
        return scheduler
    }

    fun setScheduler(scheduler: Scheduler) {
        this.scheduler = scheduler
    }

    fun getRemoteCFxDataService(token : String): RemoteDataService {
        // The first token passed creates the cached service; later calls return that same service
        // even when given a different token.
        if (remoteCFxDataService == null) {
            remoteCFxDataService = APIServiceFactory.createAPIService(token, Common.cloudFxAPIEndpoint)
        }
        return remoteCFxDataService!!
    }

    fun getRemoteAPIDataService(token : String): RemoteDataService {
        // Cached the same way as the CFx service, but built on the factory's default endpoint.
        if (remoteAPIDataService == null) {
            remoteAPIDataService = APIServiceFactory.createAPIService(token)
        }
        return remoteAPIDataService!!
    }

    override fun androidInjector(): AndroidInjector<Any> {
        return dispatchingAndroidInjector
    }

    companion object {

        /**
         * Assigned in onCreate.
         */
        private var sApp: MyApplication? = null

        /**
         * Held in the companion, so every MyApplication reference shares this single pool.
         */
        private var sp: SoundPool? = null

        /**
         * Returns the application stored by onCreate; if read before that, it constructs a new
         * MyApplication and stores it.
         */
        val instance: MyApplication get() {
            if (sApp == null)
                sApp = MyApplication()
            return sApp!!
        }

        private operator fun get(context: Context): MyApplication {
            // The cast throws ClassCastException if the application context is not a
            // MyApplication.
            return context.applicationContext as MyApplication
        }

        fun create( context : Context ) : MyApplication {
            // Sets up Crashlytics and tags reports with Common.getUUID before returning the
            // application behind the given context.
            Fabric.with(context, Crashlytics())
            Crashlytics.setUserIdentifier(Common.getUUID(context))
            return MyApplication[context]
        }

    }
}
