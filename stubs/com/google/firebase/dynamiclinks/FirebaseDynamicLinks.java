// Stand-in for com.google.firebase.dynamiclinks.FirebaseDynamicLinks (Firebase Dynamic Links, not served by Maven Central).
// The Dynamic Links service is gone. A long link (one that names its deep link in the "link"
// query parameter) still resolves from the link itself; a short link would need the service
// and fails; an Intent never carries pending link data here, so it resolves to null. As in the
// SDK, getInstance() needs the default FirebaseApp (FirebaseApp.initializeApp).
package com.google.firebase.dynamiclinks;

import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

public class FirebaseDynamicLinks {
    private static FirebaseDynamicLinks instance;

    private final FirebaseApp app;

    private FirebaseDynamicLinks(FirebaseApp app) {
        this.app = app;
    }

    public static synchronized FirebaseDynamicLinks getInstance() {
        return getInstance(FirebaseApp.getInstance());
    }

    public static synchronized FirebaseDynamicLinks getInstance(FirebaseApp app) {
        if (instance == null || instance.app != app) {
            instance = new FirebaseDynamicLinks(app);
        }
        return instance;
    }

    public Task<PendingDynamicLinkData> getDynamicLink(Intent intent) {
        return Tasks.forResult(null);
    }

    public Task<PendingDynamicLinkData> getDynamicLink(Uri dynamicLink) {
        if (dynamicLink == null) {
            return Tasks.forException(new IllegalArgumentException("dynamic link is null"));
        }
        String deepLink = dynamicLink.isHierarchical() ? dynamicLink.getQueryParameter("link") : null;
        if (deepLink == null || deepLink.isEmpty()) {
            return Tasks.forException(new IllegalStateException(
                    "The Dynamic Links service is not reachable to resolve " + dynamicLink));
        }
        return Tasks.forResult(new PendingDynamicLinkData(deepLink, System.currentTimeMillis()));
    }
}
