// Stand-in for the Sigmob ad SDK internals (com.sigmob.sdk, obfuscated names as its drift-ad classes a.b and a.c
// call them): no network; a drift ad is answered by a local ad unit, loads, shows and closes.
// Landing screen of an ad click: shows the ad unit's placement and closes on back.
package com.sigmob.sdk.base.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.sigmob.sdk.base.models.BaseAdUnit;

public class AdActivity extends Activity {
    public static void b(Context context, Class<?> activityClass, BaseAdUnit adUnit, long broadcastIdentifier) {
        Intent intent = new Intent(context, activityClass);
        intent.putExtra("AD_UNIT_KEY", adUnit);
        intent.putExtra("broadcastIdentifier", broadcastIdentifier);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseAdUnit unit = (BaseAdUnit) getIntent().getSerializableExtra("AD_UNIT_KEY");
        TextView text = new TextView(this);
        text.setText("AD " + (unit == null ? "" : unit.getAdslot_id()));
        setContentView(text);
    }
}
