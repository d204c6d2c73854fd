// Stand-in for the MoPub ads SDK, which can't be reached here: no ad service is called.
package com.mopub.common;

public interface SdkInitializationListener {

    void onInitializationFinished();
}
