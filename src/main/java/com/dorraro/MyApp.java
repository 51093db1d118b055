package com.dorraro;

import android.app.Application;

import com.dorraro.data.StatusRepository;

public class MyApp extends Application {

    /**
     * Assigned in onCreate, which runs before any activity starts; activities read it directly.
     */
    public static StatusRepository repository;

    @Override
    public void onCreate() {
        super.onCreate();
        // Initialise the bundled library with this application
        c.m.a.k(this);
        repository = new StatusRepository(this);
    }

}
