/*
 * Builds data messages from key/value pairs, passes them to
 * FcmFireBaseMessagingService.onMessageReceived and reads back what the shadow NotificationManager
 * holds. When a message carries all five keys and the user is not flagged premium, it posts one
 * notification. That notification's images arrive later from a MockWebServer, so the test polls
 * its remote views until both images have loaded. A message missing a key posts nothing, and so
 * does the full promotion once is_premium is set.
 */
package com.syrato.languagetranslator.voicetranslation.voicechat.smartscan.firebase.Fcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.google.firebase.messaging.RemoteMessage;
import com.syrato.languagetranslator.voicetranslation.voicechat.smartscan.R;

import java.awt.image.BufferedImage;
import java.time.Duration;
import java.util.List;

import javax.imageio.ImageIO;

import billing.PremiumPrefs;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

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
        // Cleared so that no PremiumPrefs object left by an earlier test carries over.
        PremiumPrefs.instance = null;
        service = Robolectric.buildService(FcmFireBaseMessagingService.class).create().get();
    }

    private List<Notification> deliver(String... keysAndValues) {
        Bundle data = new Bundle();
        // Arguments are read as key, value pairs; an odd count makes keysAndValues[i + 1] throw
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < keysAndValues.length; i += 2) {
            data.putString(keysAndValues[i], keysAndValues[i + 1]);
        }
        service.onMessageReceived(new RemoteMessage(data));
        // Idles so that anything the service posted to the main looper has run before the
        // notifications are read.
        shadowOf(Looper.getMainLooper()).idle();
        NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(manager).getAllNotifications();
    }

    /**
     * Index 1 holds the icon URL, 7 the feature image URL and 9 the app_url the notification
     * opens; the first test replaces 1 and 7 with mock server URLs.
     */
    private static final String[] PROMOTION = {"icon", "https://example.org/i.png", "title", "New app",
            "short_desc", "Try it", "feature", "https://example.org/f.png",
            "app_url", "https://play.google.com/store/apps/details?id=org.example.promoted"};

    private static Buffer png(int width, int height) throws Exception {
        Buffer png = new Buffer();
        // Encodes a black image of the given size as a PNG straight into an okio Buffer, which
        // then serves as a response body.
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", png.outputStream());
        return png;
    }

    private static int imageWidth(View views, int id) {
        Drawable image = ((ImageView) views.findViewById(id)).getDrawable();
        // Returns 0 while the view holds no bitmap, including a null drawable, so the polling loop
        // can tell a loaded image from one still pending.
        return image instanceof BitmapDrawable ? ((BitmapDrawable) image).getBitmap().getWidth() : 0;
    }

    @Test
    public void dataMessageWithAllKeysPostsThePromotionWithItsImagesForAnUnpaidUser() throws Exception {
        // Widths 7 and 9 tell the two images apart and add up to 16, the total the polling loop
        // waits for.
        Buffer icon = png(7, 5), feature = png(9, 5);
        MockWebServer images = new MockWebServer();
        images.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().setBody(request.getPath().equals("/icon.png") ? icon : feature);
            }
        });
        String[] promotion = PROMOTION.clone();
        promotion[1] = images.url("/icon.png").toString();
        promotion[7] = images.url("/feature.png").toString();
        List<Notification> posted = deliver(promotion);
        assertEquals(1, posted.size());
        Notification notification = posted.get(0);
        // The channel id comes out equal to the title value.
        assertEquals("New app", notification.getChannelId());
        assertTrue((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0);
        assertEquals("https://play.google.com/store/apps/details?id=org.example.promoted",
                shadowOf(notification.contentIntent).getSavedIntent().getDataString());

        View views = null;
        // Runs up to 500 rounds of a 10 ms sleep plus 10 ms of looper time. Each round inflates
        // the notification's RemoteViews afresh to see which images have been set, and the loop
        // stops once both widths are present.
        for (int i = 0; i < 500 && (views == null || imageWidth(views, R.id.iv_icon) + imageWidth(views, R.id.iv_feature) != 16); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));  // Picasso batches its results
            views = notification.contentView.apply(service, new FrameLayout(service));
        }
        assertEquals(7, imageWidth(views, R.id.iv_icon));
        assertEquals(9, imageWidth(views, R.id.iv_feature));
        images.shutdown();
    }

    @Test
    public void missingKeyOrPremiumPostsNothing() {
        // This message lacks the feature key, so nothing is posted even for an unpaid user.
        assertEquals(0, deliver("icon", "i", "title", "t", "short_desc", "s", "app_url", PROMOTION[9]).size());
        // commit() writes synchronously, so the premium flag is in place before the next delivery.
        new PremiumPrefs(service).prefs.edit().putBoolean("is_premium", true).commit();
        assertEquals(0, deliver(PROMOTION).size());
    }
}
