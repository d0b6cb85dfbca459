// Stand-in for the OpenInstall attribution SDK (com.fm.openinstall): receives the install parameters.
package com.fm.openinstall.listener;

import com.fm.openinstall.model.AppData;

public abstract class AppInstallAdapter {
    public abstract void onInstall(AppData appData);
}
