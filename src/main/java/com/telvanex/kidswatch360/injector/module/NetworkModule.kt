/*
 * Builds the HTTP stack in order: resource values give certificate material and timeouts,
 * SSLHandler turns the certificate material into an SSL context, OkHttp combines that with the
 * timeouts and logging, Retrofit adds the base URL and converters, and APIService is the proxy the
 * repositories call. Every step is a singleton, so all requests share one client and its
 * connection pool.
 */
package com.telvanex.kidswatch360.injector.module

import android.app.Application

import com.google.gson.GsonBuilder
import com.telvanex.kidswatch360.BuildConfig
import com.telvanex.kidswatch360.R
import com.telvanex.kidswatch360.data.api.response.account.RegisterResponse
import com.telvanex.kidswatch360.data.api.services.APIService
import com.telvanex.kidswatch360.data.api.utils.SSLHandler
import com.telvanex.kidswatch360.presentation.utils.RegisterResponseSerializer

import dagger.Module
import dagger.Provides

import java.util.concurrent.TimeUnit

import javax.inject.Named
import javax.inject.Singleton

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

@Module
class NetworkModule {

    /**
     * Named qualifiers keep these String bindings apart; a consumer must use exactly the same name
     * to receive the matching value.
     */
    @Singleton
    @Provides
    @Named("pemFile")
    fun providePemFile(context: Application) = context.resources.getString(R.string.clientCertPEM)

    @Singleton
    @Provides
    @Named("certFile")
    fun provideCertFile(context: Application) = context.resources.getString(R.string.clientCertP12)

    @Singleton
    @Provides
    @Named("certPass")
    fun provideCertPassword(context: Application) = context.resources.getString(R.string.clientCertP12Password)

    /**
     * Both integers are read as seconds below, so a resource value of 30 gives a 30-second limit.
     */
    @Singleton
    @Provides
    @Named("socketTimeout")
    fun provideSocketTimeout(context: Application): Int = context.resources.getInteger(R.integer.socketTimeout)

    @Singleton
    @Provides
    @Named("connectionTimeout")
    fun provideConnectionTimeout(context: Application): Int = context.resources.getInteger(R.integer.connectionTimeout)

    @Singleton
    @Provides
    internal fun provideSSLHandler(context: Application, @Named("pemFile") pemFile: String, @Named("certFile") certFile: String, @Named("certPass") certPassword: String) =
        SSLHandler(context, pemFile, certFile, certPassword)

    @Singleton
    @Provides
    fun provideLoggingInterceptor(): HttpLoggingInterceptor = HttpLoggingInterceptor().apply {
        // The logging level is fixed at build time through BuildConfig.
        level = BuildConfig.LEVEL_LOGS
    }

    @Singleton
    @Provides
    internal fun provideOkHttpClient(sslHandler: SSLHandler, loggingInterceptor: HttpLoggingInterceptor, @Named("socketTimeout") socketTimeout: Int, @Named("connectionTimeout") connectionTimeout: Int): OkHttpClient {
        val okHttpClient = OkHttpClient().newBuilder()
            .readTimeout(socketTimeout.toLong(), TimeUnit.SECONDS)
            .connectTimeout(connectionTimeout.toLong(), TimeUnit.SECONDS)
            .addInterceptor(loggingInterceptor)

        // If sslContext is null, the builder keeps OkHttp's default socket factory and trust
        // manager.
        val sslContext = sslHandler.sslContext

        sslContext?.let {
            okHttpClient.sslSocketFactory(it.socketFactory, sslHandler.getTrustManager())
        }

        return okHttpClient.build()
    }

    @Singleton
    @Provides
    internal fun provideRetrofitClient(client: OkHttpClient): Retrofit {

        val gson = GsonBuilder().apply {
            registerTypeAdapter(RegisterResponse::class.java, RegisterResponseSerializer())
        }

        // Scalars is registered before Gson, and Retrofit uses the first factory that accepts a
        // type, so String and primitive bodies stay raw while other types are parsed as JSON;
        // Retrofit rejects a base URL whose path does not end with a slash.
        return Retrofit.Builder().baseUrl(BuildConfig.HOST)
            .client(client).addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(gson.create()))
            .build()
    }

    @Singleton
    @Provides
    fun provideApiService(retrofit: Retrofit): APIService = retrofit.create(APIService::class.java)
}
