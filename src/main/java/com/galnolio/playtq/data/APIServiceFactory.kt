package com.galnolio.playtq.data

import com.galnolio.playtq.data.service.RemoteDataService
import com.galnolio.playtq.utils.Common
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object APIServiceFactory {

    /**
     * A REST client on the base URL api (baseUrl unless given), with Gson bodies and Rx results. A
     * token that is not blank goes on every request as "Authorization: Bearer <token>".
     */
    fun createAPIService(
        token: String = "",
        baseUrl: String = Common.cloudFxAPIEndpoint,
        api: String = baseUrl
    ): RemoteDataService {
        val client = OkHttpClient.Builder()
            .addInterceptor { chain ->
                val request = chain.request().newBuilder()
                if (token.isNotBlank()) request.header("Authorization", "Bearer $token")
                chain.proceed(request.build())
            }
            .build()
        return Retrofit.Builder()
            .baseUrl(api)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(RemoteDataService::class.java)
    }
}
