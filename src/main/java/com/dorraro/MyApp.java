package com.dorraro;

import android.app.Application;

import androidx.multidex.MultiDex;

import com.dorraro.data.StatusRepository;

public class MyApp extends Application {

    /**
     * Assigned in onCreate, which runs before any activity starts; activities read it directly.
     */
    public static StatusRepository repository;

    @Override
    public void onCreate() {
        super.onCreate();
        // Loads the app's secondary dex files where the runtime does not do it itself
        MultiDex.install(this);
        repository = new StatusRepository(this);
    }

}
