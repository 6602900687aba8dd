/*
 * Application entry point that restores the saved user and settings through SwingVariable as soon
 * as the process starts.
 */
package com.syrorex.webapp;

import android.app.Application;

import com.syrorex.webapp.system.resource.SwingVariable;

public class SwingApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        SwingVariable.resetDataByUserData(this);
    }
}
