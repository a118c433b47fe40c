/*
 * Supplies ChatPresenter instances: nine providers, eight chat interactors plus a DiskDataStore,
 * are held in fields, and get() forwards them to provideInstance, which resolves each one and
 * calls the nine-argument presenter constructor. The same argument order (send text, messages,
 * audio, image, send image, send audio, send emoticon, clear unread badge, disk store) runs
 * through the constructor, get, provideInstance, create and newChatPresenter, so adding or
 * removing a dependency means editing all five lists together.
 */
package com.telvanex.kidswatch360.presentation.chat;

import com.telvanex.kidswatch360.data.disk.DiskDataStore;
import com.telvanex.kidswatch360.domain.interactors.settings.chat.ClearUnreadBadgeInteractor;
import com.telvanex.kidswatch360.domain.interactors.settings.chat.GetChatAudioInteractor;
import com.telvanex.kidswatch360.domain.interactors.settings.chat.GetChatImageInteractor;
import com.telvanex.kidswatch360.domain.interactors.settings.chat.GetChatMessagesInteractor;
import com.telvanex.kidswatch360.domain.interactors.settings.chat.SendAudioInteractor;
import com.telvanex.kidswatch360.domain.interactors.settings.chat.SendEmoticonInteractor;
import com.telvanex.kidswatch360.domain.interactors.settings.chat.SendImageInteractor;
import com.telvanex.kidswatch360.domain.interactors.settings.chat.SendTextInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatPresenter_Factory implements Factory<ChatPresenter> {

    /**
     * Providers are stored unresolved; the constructor calls none of them, so nothing is created
     * until get() runs.
     */
    private final Provider<SendTextInteractor> sendTextInteractorProvider;

    private final Provider<GetChatMessagesInteractor> getChatMessagesInteractorProvider;

    private final Provider<GetChatAudioInteractor> getChatAudioInteractorProvider;

    private final Provider<GetChatImageInteractor> getChatImageInteractorProvider;

    private final Provider<SendImageInteractor> sendImageInteractorProvider;

    private final Provider<SendAudioInteractor> sendAudioInteractorProvider;

    private final Provider<SendEmoticonInteractor> sendEmoticonInteractorProvider;

    private final Provider<ClearUnreadBadgeInteractor> clearUnreadBadgeInteractorProvider;

    /**
     * The only dependency that is not an interactor; it always comes last, after the eight
     * interactors.
     */
    private final Provider<DiskDataStore> diskDataStoreProvider;

    /**
     * Stores providers without null checks; a null one is only detected when get() dereferences
     * it.
     */
    public ChatPresenter_Factory(Provider<SendTextInteractor> sendTextInteractorProvider,
                                 Provider<GetChatMessagesInteractor> getChatMessagesInteractorProvider,
                                 Provider<GetChatAudioInteractor> getChatAudioInteractorProvider,
                                 Provider<GetChatImageInteractor> getChatImageInteractorProvider,
                                 Provider<SendImageInteractor> sendImageInteractorProvider,
                                 Provider<SendAudioInteractor> sendAudioInteractorProvider,
                                 Provider<SendEmoticonInteractor> sendEmoticonInteractorProvider,
                                 Provider<ClearUnreadBadgeInteractor> clearUnreadBadgeInteractorProvider,
                                 Provider<DiskDataStore> diskDataStoreProvider) {
        // Plain assignments; the fields are final, so the set of providers is fixed for the
        // factory's lifetime.
        this.sendTextInteractorProvider = sendTextInteractorProvider;
        this.getChatMessagesInteractorProvider = getChatMessagesInteractorProvider;
        this.getChatAudioInteractorProvider = getChatAudioInteractorProvider;
        this.getChatImageInteractorProvider = getChatImageInteractorProvider;
        this.sendImageInteractorProvider = sendImageInteractorProvider;
        this.sendAudioInteractorProvider = sendAudioInteractorProvider;
        this.sendEmoticonInteractorProvider = sendEmoticonInteractorProvider;
        this.clearUnreadBadgeInteractorProvider = clearUnreadBadgeInteractorProvider;
        this.diskDataStoreProvider = diskDataStoreProvider;
    }

    /**
     * Delegates to the static provideInstance so the factory and direct static callers share one
     * construction path. Each call creates a new ChatPresenter.
     */
    @Override
    public ChatPresenter get() {
        // Passes the fields unchanged; swapping two of them would not compile, since every
        // parameter type in this list is distinct.
        return provideInstance(sendTextInteractorProvider,
                getChatMessagesInteractorProvider,
                getChatAudioInteractorProvider,
                getChatImageInteractorProvider,
                sendImageInteractorProvider,
                sendAudioInteractorProvider,
                sendEmoticonInteractorProvider,
                clearUnreadBadgeInteractorProvider, diskDataStoreProvider);
    }

    /**
     * Resolves the providers, then constructs the presenter; if one get() throws, the providers
     * after it are not asked and no presenter is made. For example, with unscoped providers two
     * calls yield two presenters, each possibly with its own interactors, while scoped providers
     * would let them share.
     */
    public static ChatPresenter provideInstance(Provider<SendTextInteractor> sendTextInteractorProvider,
                                                Provider<GetChatMessagesInteractor> getChatMessagesInteractorProvider,
                                                Provider<GetChatAudioInteractor> getChatAudioInteractorProvider,
                                                Provider<GetChatImageInteractor> getChatImageInteractorProvider,
                                                Provider<SendImageInteractor> sendImageInteractorProvider,
                                                Provider<SendAudioInteractor> sendAudioInteractorProvider,
                                                Provider<SendEmoticonInteractor> sendEmoticonInteractorProvider,
                                                Provider<ClearUnreadBadgeInteractor> clearUnreadBadgeInteractorProvider,
                                                Provider<DiskDataStore> diskDataStoreProvider) {
        // Java evaluates these get() calls left to right, so the text-send provider is resolved
        // first and the disk store last.
        return new ChatPresenter(sendTextInteractorProvider.get(),
                getChatMessagesInteractorProvider.get(),
                getChatAudioInteractorProvider.get(),
                getChatImageInteractorProvider.get(),
                sendImageInteractorProvider.get(),
                sendAudioInteractorProvider.get(),
                sendEmoticonInteractorProvider.get(),
                clearUnreadBadgeInteractorProvider.get(), diskDataStoreProvider.get());
    }

    /**
     * Same result as calling the constructor; the returned factory resolves nothing until get() is
     * invoked.
     */
    public static ChatPresenter_Factory create(Provider<SendTextInteractor> sendTextInteractorProvider,
                                               Provider<GetChatMessagesInteractor> getChatMessagesInteractorProvider,
                                               Provider<GetChatAudioInteractor> getChatAudioInteractorProvider,
                                               Provider<GetChatImageInteractor> getChatImageInteractorProvider,
                                               Provider<SendImageInteractor> sendImageInteractorProvider,
                                               Provider<SendAudioInteractor> sendAudioInteractorProvider,
                                               Provider<SendEmoticonInteractor> sendEmoticonInteractorProvider,
                                               Provider<ClearUnreadBadgeInteractor> clearUnreadBadgeInteractorProvider,
                                               Provider<DiskDataStore> diskDataStoreProvider) {
        // The returned factory holds exactly the providers passed in, and each later get() reads
        // from them again.
        return new ChatPresenter_Factory(sendTextInteractorProvider,
                getChatMessagesInteractorProvider,
                getChatAudioInteractorProvider,
                getChatImageInteractorProvider,
                sendImageInteractorProvider,
                sendAudioInteractorProvider,
                sendEmoticonInteractorProvider,
                clearUnreadBadgeInteractorProvider, diskDataStoreProvider);
    }

    /**
     * Builds a presenter from already-resolved dependencies, bypassing providers entirely; the
     * caller must supply all nine in constructor order, and no argument is checked here.
     */
    public static ChatPresenter newChatPresenter(SendTextInteractor sendTextInteractor,
                                                 GetChatMessagesInteractor getChatMessagesInteractor,
                                                 GetChatAudioInteractor getChatAudioInteractor,
                                                 GetChatImageInteractor getChatImageInteractor,
                                                 SendImageInteractor sendImageInteractor,
                                                 SendAudioInteractor sendAudioInteractor,
                                                 SendEmoticonInteractor sendEmoticonInteractor,
                                                 ClearUnreadBadgeInteractor clearUnreadBadgeInteractor, DiskDataStore diskDataStore) {
        // Returns a new presenter on each call; no instance is cached.
        return new ChatPresenter(sendTextInteractor,
                getChatMessagesInteractor,
                getChatAudioInteractor,
                getChatImageInteractor,
                sendImageInteractor,
                sendAudioInteractor,
                sendEmoticonInteractor,
                clearUnreadBadgeInteractor, diskDataStore);
    }
}
