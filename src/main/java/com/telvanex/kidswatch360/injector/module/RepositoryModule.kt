/*
 * Binds each domain repository interface to its data-layer implementation, so callers depend on
 * the interface and only this module names the concrete class. Every implementation receives the
 * same singleton APIService and DiskDataStore, and each repository is itself a singleton created
 * on first request.
 */
package com.telvanex.kidswatch360.injector.module

import com.telvanex.kidswatch360.data.api.services.APIService
import com.telvanex.kidswatch360.data.disk.DiskDataStore
import com.telvanex.kidswatch360.data.disk.database.TelvanexDatabase
import com.telvanex.kidswatch360.data.repository.AccountRepositoryImpl
import com.telvanex.kidswatch360.data.repository.ChatRepositoryImpl
import com.telvanex.kidswatch360.data.repository.CommandRepositoryImpl
import com.telvanex.kidswatch360.data.repository.ContactsRepositoryImpl
import com.telvanex.kidswatch360.data.repository.DevicesRepositoryImpl
import com.telvanex.kidswatch360.data.repository.LocateRepositoryImpl
import com.telvanex.kidswatch360.data.repository.SettingsRepositoryImpl
import com.telvanex.kidswatch360.data.repository.TelvanexRepositoryImpl
import com.telvanex.kidswatch360.domain.repository.AccountRepository
import com.telvanex.kidswatch360.domain.repository.ChatRepository
import com.telvanex.kidswatch360.domain.repository.CommandRepository
import com.telvanex.kidswatch360.domain.repository.ContactsRepository
import com.telvanex.kidswatch360.domain.repository.DevicesRepository
import com.telvanex.kidswatch360.domain.repository.LocateRepository
import com.telvanex.kidswatch360.domain.repository.SettingsRepository
import com.telvanex.kidswatch360.domain.repository.TelvanexRepository

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class RepositoryModule {

    /**
     * Constructor arguments come in the order service, then disk store, and every implementation
     * here takes them in that order.
     */
    @Singleton
    @Provides
    fun providesTelvanexRepository(
        apiMo2o: APIService,
        diskDataStore: DiskDataStore
    ): TelvanexRepository =
        TelvanexRepositoryImpl(apiMo2o, diskDataStore)

    /**
     * Because the DiskDataStore instance is shared, anything one repository writes through it
     * lands in the same store the others read.
     */
    @Singleton
    @Provides
    fun providesAccountRepository(
        apiMo2o: APIService,
        diskDataStore: DiskDataStore
    ): AccountRepository =
        AccountRepositoryImpl(apiMo2o, diskDataStore)

    @Singleton
    @Provides
    fun providesSettingsRepository(
        apiMo2o: APIService,
        diskDataStore: DiskDataStore
    ): SettingsRepository =
        SettingsRepositoryImpl(apiMo2o, diskDataStore)

    /**
     * Swapping an implementation, for example for a fake in tests, only needs a change in the
     * provider body; consumers keep asking for the interface.
     */
    @Singleton
    @Provides
    fun providesDevicesRepository(
        apiMo2o: APIService,
        diskDataStore: DiskDataStore
    ): DevicesRepository =
        DevicesRepositoryImpl(apiMo2o, diskDataStore)

    @Singleton
    @Provides
    fun providesLocateRepository(
        apiMo2o: APIService,
        diskDataStore: DiskDataStore
    ): LocateRepository =
        LocateRepositoryImpl(apiMo2o, diskDataStore)

    /**
     * Singleton scope means one instance for the lifetime of AppComponent, so any state a
     * repository holds lives as long as the application.
     */
    @Singleton
    @Provides
    fun providesCommandRepository(
        apiMo2o: APIService,
        diskDataStore: DiskDataStore
    ): CommandRepository =
        CommandRepositoryImpl(apiMo2o, diskDataStore)

    /**
     * Adding a repository needs a provider of this form here and an interface to request; without
     * it, injecting that interface fails at compile time.
     */
    @Singleton
    @Provides
    fun providesContactsRepository(
        apiMo2o: APIService,
        diskDataStore: DiskDataStore
    ): ContactsRepository =
        ContactsRepositoryImpl(apiMo2o, diskDataStore)

    /**
     * The only repository given the Room database; it receives the same singleton TelvanexDatabase
     * built in AppModule.
     */
    @Singleton
    @Provides
    fun providesChatRepository(
        apiMo2o: APIService,
        diskDataStore: DiskDataStore,
        database: TelvanexDatabase
    ): ChatRepository =
        ChatRepositoryImpl(apiMo2o, diskDataStore, database)
}
