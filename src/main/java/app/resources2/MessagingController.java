/*
 * Declares the calls a messaging implementation must provide, taking the Application, Activities,
 * plain strings, a Firebase RemoteMessage or a RewardsSection; getStoredItems returns CrmPromotion
 * items, getToken a String, isReady a boolean, and the rest return nothing.
 */
package app.resources2;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import java.util.List;

import app.rewards2.CrmPromotion;
import app.rewards2.RewardsSection;

public interface MessagingController {
    void initialize(Application application);
    boolean isReady();
    void onActivityCreated(Activity activity);
    void onActivityResumed(Activity activity);
    void setScreen(String screenName);
    void trackEvent(String eventName);
    void setUserId(String userId);
    void flush();
    void clear();
    void start();
    void reset();
    String getToken();
    void saveToken(String token);
    void onMessageReceived(Context context, com.google.firebase.messaging.RemoteMessage event);
    List<CrmPromotion> getStoredItems(RewardsSection type);
}
