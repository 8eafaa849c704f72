package com.wellemex.libdatarepository.manager;

import com.jalvivan.lib_net.core.RetrofitManager;
import com.wellemex.libdatarepository.api.UserApiService;
import com.wellemex.libdatarepository.repository.UserRepository;

/**
 * Entry to the app's data. init() runs after RetrofitManager.initRetrofit and builds the
 * repositories on the Retrofit made there.
 */
public class RepositoryManager {
    private static final RepositoryManager INSTANCE = new RepositoryManager();
    private UserRepository userRepository;

    public static RepositoryManager getInstance() {
        return INSTANCE;
    }

    public void init() {
        userRepository = new UserRepository(RetrofitManager.create(UserApiService.class));
    }

    public UserRepository getUserRepository() {
        return userRepository;
    }
}
