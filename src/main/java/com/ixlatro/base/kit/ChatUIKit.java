package com.ixlatro.base.kit;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

/** The IM screens' shared parts: view models that live as long as the app. */
public class ChatUIKit {
    private static final ViewModelStore appScope = new ViewModelStore();

    public static <T extends ViewModel> T getAppScopeViewModel(Class<T> modelClass) {
        return new ViewModelProvider(appScope, new ViewModelProvider.NewInstanceFactory()).get(modelClass);
    }
}
