package com.alvefen.tclapplication.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.application.MyApplication;
import com.alvefen.tclapplication.customs.CustomEditTextField;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The API channel screen shows the chosen channel's server, API, type and web host in its fields
 * (through the view model its layout binds); with nothing stored, that is the "prod" channel.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class ApiChannelActivityTest {

    @Test
    public void fieldsShowTheChosenChannel() {
        ApiChannelActivity activity = Robolectric.buildActivity(ApiChannelActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("api.shop.example", ((CustomEditTextField) activity.findViewById(R.id.etServerIP)).getString());
        assertEquals("ios", ((CustomEditTextField) activity.findViewById(R.id.etServerAPI)).getString());
        assertEquals("prod", ((CustomEditTextField) activity.findViewById(R.id.etServerType)).getString());
        assertEquals("shop.example", ((CustomEditTextField) activity.findViewById(R.id.etServerWebPort)).getString());
    }
}
