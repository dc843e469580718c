package com.syrato.languagetranslator.voicetranslation.voicechat.smartscan.firebase.Fcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Looper;

import com.google.firebase.messaging.RemoteMessage;

import java.util.List;

import billing.PremiumPrefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FcmFireBaseMessagingServiceTest {
    private FcmFireBaseMessagingService service;

    @Before
    public void setUp() {
        PremiumPrefs.instance = null;
        service = Robolectric.buildService(FcmFireBaseMessagingService.class).create().get();
    }

    private List<Notification> deliver(String... keysAndValues) {
        Bundle data = new Bundle();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            data.putString(keysAndValues[i], keysAndValues[i + 1]);
        }
        service.onMessageReceived(new RemoteMessage(data));
        shadowOf(Looper.getMainLooper()).idle();
        NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(manager).getAllNotifications();
    }

    private static final String[] PROMOTION = {"icon", "https://example.org/i.png", "title", "New app",
            "short_desc", "Try it", "feature", "https://example.org/f.png",
            "app_url", "https://play.google.com/store/apps/details?id=org.example.promoted"};

    @Test
    public void dataMessageWithAllKeysPostsThePromotionForAnUnpaidUser() {
        List<Notification> posted = deliver(PROMOTION);
        assertEquals(1, posted.size());
        Notification notification = posted.get(0);
        assertEquals("New app", notification.getChannelId());
        assertTrue((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0);
        assertEquals("https://play.google.com/store/apps/details?id=org.example.promoted",
                shadowOf(notification.contentIntent).getSavedIntent().getDataString());
    }

    @Test
    public void missingKeyOrPremiumPostsNothing() {
        assertEquals(0, deliver("icon", "i", "title", "t", "short_desc", "s", "app_url", PROMOTION[9]).size());
        new PremiumPrefs(service).prefs.edit().putBoolean("is_premium", true).commit();
        assertEquals(0, deliver(PROMOTION).size());
    }
}
