package braverio.acerfid;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Started when an NFC tag is discovered, while auto launch leaves it enabled: opens MainActivity.
 */
public class LaunchActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
